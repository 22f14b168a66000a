/*
 * Shows a subject's due-diligence form as an expandable list of groups and fields, fills it with
 * saved values, and posts edited values back. Once the view exists, the field definitions are
 * fetched, and the end of that request starts the fetch of saved facts. Those facts are merged
 * into a rebuilt list that is handed to the adapter. setEdit is the outside entry point: true
 * rebuilds the list as editable, while false saves the adapter's rows and then fetches the facts
 * again.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Inquest;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.adapter.ExpandableAdapterView;
import com.taldavan.serviceapp.adapter.FloatItemDecoration;
import com.taldavan.serviceapp.entity.EventBusInquestBean;
import com.taldavan.serviceapp.entity.Outinfobean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.inter.OnItemViewClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;

public class InquestcreateDataFragment extends Fragment implements OnItemViewClickListener {
    /**
     * Read from the "subject_id" argument in onViewCreated; both fetches return early while it is
     * null, and a save sends it as "object_id".
     */
    private String subjectId;
    /**
     * Created in initrecyclerview once the field list arrives; setNetDataui2 and saveInquestData
     * use it and are reached only after inquestold is set.
     */
    private ExpandableAdapterView expandableListAdapter;
    private Unbinder unbinder;
    @BindView(R.id.rv_list)
    RecyclerView dataListView;
    /**
     * Looked up by id in onCreateView rather than bound; shown when the field list is empty, with
     * tv_qiandao_jilu shown otherwise.
     */
    private View date_list;

    @BindView(R.id.button)
    Button button;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.tv_qiandao_jilu)
    TextView tv_qiandao_jilu;
    private Items items;
    private FloatItemDecoration floatItemDecoration;
    private  CompositeDisposable compositeDisposable;
    /**
     * Field definitions grouped by type, as last received; null until the first successful field
     * fetch, and checked by setNetDataui, setNetDataui2 and setEdit.
     */
    private List<Inquest> inquestold;
    /**
     * Saved values keyed by each field's identifier (Field.field). It starts empty so a rebuild
     * before the facts arrive gives null values, and each fact fetch replaces it whole.
     */
    private Map<String,String> data_get_upline = new HashMap<>();
    private List<Inquest> inquestold2;

    /**
     * Both ids go into the arguments so they survive recreation; parseArguments reads back
     * "subject_id".
     */
    public static InquestcreateDataFragment newInstance(String subjectId, String taskId) {
        InquestcreateDataFragment fragment =  new InquestcreateDataFragment();
        Bundle args = new Bundle();
        args.putString("subject_id", subjectId);
        args.putString("task_id", taskId);
        fragment.setArguments(args);
        return fragment;
    }

    private void parseArguments(Bundle args) {
        subjectId = args.getString("subject_id");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here so that requests started in onViewCreated have a container. It is cleared
        // in onDestroyView and onDestroy.
        compositeDisposable = new CompositeDisposable();
        items = new Items();
    }

    /**
     * Builds a new adapter on outinfoList, which holds no saved values, and registers this
     * fragment for item clicks; runs after each successful field fetch.
     */
    private void initrecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        dataListView.setLayoutManager(linearLayoutManager);

         expandableListAdapter = new ExpandableAdapterView(getActivity(), outinfoList );
        dataListView.setAdapter(expandableListAdapter);
        expandableListAdapter.setOnItemViewClickListener(this);
        button2.setOnClickListener((View v) ->{
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_create_list,container,false);
        // The returned Unbinder comes from InquestcreateDataFragment_ViewBinding and is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        date_list = view.findViewById(R.id.date_list);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // subjectId is set here, just before the first request that needs it.
        parseArguments(getArguments());
        remoteInquestField();//调尽职调查的接口获取信息
    }

     private List<Outinfobean> outinfoList = new ArrayList<>();
     private List<Outinfobean> outinfoListWithValues = null;
    private Boolean editable = false;
    /**
     * doFinally starts the facts fetch after the fields request succeeds or fails. It runs after
     * the success callback, so setNetDataui2 finds the adapter already built.
     */
    private void remoteInquestField() {
        if (subjectId == null) {return;}

        compositeDisposable.add(Retrofits.lpyService()
                .inquestFields(subjectId).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    remoteInquestFact();//获取事实
                })
                .subscribe(
                        inquest -> {
                            // For example, an empty response shows date_list and still builds an
                            // adapter with no groups.
                            if (inquest.size() == 0) {
                                date_list.setVisibility(View.VISIBLE);
                                tv_qiandao_jilu.setVisibility(View.GONE);
                            } else {
                                tv_qiandao_jilu.setVisibility(View.VISIBLE);
                                date_list.setVisibility(View.GONE);
                            }
                            inquestold = inquest;
                            setNetDataui();//设置列表页展示

                        },
                        ErrorHandlers.displayErrorAction(getContext())
                ));
    }
    /**
     * Maps each Inquest group to an Outinfobean with one Ininfobean per field, setting title from
     * name, identifier from field, input type from tagType and the edit flag from editable. Only
     * the first group starts expanded. Rows are appended to outinfoList before the adapter is
     * built.
     */
    private void setNetDataui() {
        if (inquestold==null){
            return;
        }
        for (int i = 0; i < inquestold.size(); i++) {
            Outinfobean outinfobean = new Outinfobean();
            outinfobean.setLeftitemname(inquestold.get(i).typeName);
            ArrayList<Outinfobean.Ininfobean> ininfobeanslist = new ArrayList<>();
            if (i==0){
                outinfobean.setExpand(true);
            }

            Inquest inquest = inquestold.get(i);
            for (int j = 0; j < inquestold.get(i).fields.size(); j++) {
                Outinfobean.Ininfobean ininfobean= new Outinfobean.Ininfobean();
                String name = inquest.fields.get(j).name;
                ininfobean.setIninfotitletwo(inquest.fields.get(j).name);
                ininfobean.setIninfocontenttwo(inquest.fields.get(j).field);
                ininfobean.setIninfotype(inquest.fields.get(j).tagType);
                ininfobean.setIs_edit(editable);

                String tagtype = inquest.fields.get(j).tagType;
                if (!TextUtils.isEmpty(tagtype)){
                    // Only a tagType of exactly "select" gets options: each entry of the field's
                    // list map becomes one SelectData, with the map key as option key and the map
                    // value as label.
                    if ("select".equals(tagtype)){
                        Map<String, String> stringStringMap = inquest.fields.get(j).list;
                        ArrayList<Outinfobean.Ininfobean.SelectData> selectDatas = new ArrayList<>();
                        for (Map.Entry<String,String> entry: stringStringMap.entrySet()
                                ) {
                            Outinfobean.Ininfobean.SelectData selectData = new Outinfobean.Ininfobean.SelectData();
                            selectData.setKey_select(entry.getKey());
                            selectData.setValue_select(entry.getValue());
                            selectDatas.add(selectData);
                        }
                        ininfobean.setSelectData(selectDatas);
                    }
                }
                ininfobeanslist.add(ininfobean);

            }
            outinfobean.setCities(ininfobeanslist);
            outinfoList.add(outinfobean);

        }
        initrecyclerview();//初始化列表页
    }
    /**
     * Rebuilds the same structure as setNetDataui into a fresh list, adds each field's saved value
     * from data_get_upline and passes the list to the adapter with setData. The rows take whatever
     * editable holds at that moment. With inquestold null it leaves an empty list and does not
     * touch the adapter.
     */
    private void setNetDataui2() {
        outinfoListWithValues=new ArrayList<>();
        if (inquestold==null){
            return;
        }
        for (int i = 0; i < inquestold.size(); i++) {
            Outinfobean outinfobean = new Outinfobean();
            outinfobean.setLeftitemname(inquestold.get(i).typeName);
            ArrayList<Outinfobean.Ininfobean> ininfobeanslist = new ArrayList<>();
            if (i==0){
                outinfobean.setExpand(true);
            }
            String key="";
            Inquest inquest = inquestold.get(i);
            for (int j = 0; j < inquestold.get(i).fields.size(); j++) {
                Outinfobean.Ininfobean ininfobean= new Outinfobean.Ininfobean();
                String name = inquest.fields.get(j).name;
                ininfobean.setIninfotitletwo(inquest.fields.get(j).name);
                ininfobean.setIninfocontenttwo(inquest.fields.get(j).field);
                ininfobean.setIninfotype(inquest.fields.get(j).tagType);
                String key1 = inquest.fields.get(j)==null?"":inquest.fields.get(j).field;
                ininfobean.setValue(data_get_upline.get(key1));
                ininfobean.setIs_edit(editable);
                String tagType = inquest.fields.get(j).tagType;
                if (!TextUtils.isEmpty(tagType)) {
                    // For select fields the stored value is an option key, translated here to its
                    // label. With a stored "2" and a list of {"1":"A","2":"B"}, value becomes
                    // "B" and value_key keeps "2". If the stored key is not among the options,
                    // value becomes null.
                    if ("select".equals(tagType)){
                        ininfobean.setValue(inquest.fields.get(j).field);
                        Map<String, String> list = inquest.fields.get(j).list;
                        ArrayList<Outinfobean.Ininfobean.SelectData> selectDatas = new ArrayList<>();
                        for (Map.Entry<String,String> entry: list.entrySet()
                             ) {
                            Outinfobean.Ininfobean.SelectData selectData = new Outinfobean.Ininfobean.SelectData();
                            selectData.setKey_select(entry.getKey());
                            selectData.setValue_select(entry.getValue());
                             key = inquest.fields.get(j).field;
                            selectDatas.add(selectData);
                        }
                        String s1 = list.get(data_get_upline.get(key1));
                        ininfobean.setValue_key(data_get_upline.get(key1));
                        ininfobean.setValue(s1);
                        ininfobean.setSelectData(selectDatas);
                    }
                }
                ininfobeanslist.add(ininfobean);

            }
            outinfobean.setCities(ininfobeanslist);
            outinfoListWithValues.add(outinfobean);

        }
        // saveInquestData reads these rows back through getObjects.
        expandableListAdapter.setData(outinfoListWithValues);
    }

    /**
     * Fetches the saved values as a flat map unwrapped by HttpResultFunc, stores it and rebuilds
     * the list; runs after the fields request and after each successful save.
     */
    private void remoteInquestFact() {
        if (subjectId == null) {return;}
        compositeDisposable.add(Retrofits.lpyService()
                .inquestFact(subjectId).map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        inquest -> {
                            data_get_upline = inquest;
                            setNetDataui2();//设置事实
                        },
                        ErrorHandlers.displayErrorAction(getContext())
                ));
    }
    /**
     * Reads the rows back from the adapter, regroups them into Inquest objects and flattens those
     * into one map of identifier to value next to "object_id", posted in a single request. On
     * success it posts an EventBusInquestBean, shows a toast and refetches the facts.
     */
    private void saveInquestData() {
        HashMap<String, String> data_post = new HashMap<>();
        data_post.put("object_id",subjectId);
        //将之前的数据转化为提交上去的数据结构

        //获取adapter数据
        List<Object> objects = expandableListAdapter.getObjects();


        inquestold2 = new ArrayList<>();
        // Only Outinfobean entries are converted; any other object from the adapter is skipped.
        for (int j=0;j<objects.size();j++){
            Inquest inquest = new Inquest();
            Object items = objects.get(j);
            List<Inquest.Field> field = new ArrayList<>();
            if(items instanceof  Outinfobean){
                Outinfobean build = (Outinfobean)items;
                inquest.typeName = build.getLeftitemname();
                List<Outinfobean.Ininfobean> ininfobeanList = build.getCities();
                for (int k=0;k<ininfobeanList.size();k++){
                    Inquest.Field  field2 = new Inquest.Field();
                    // A non-empty value_key marks a chosen option, which is tagged "select" with
                    // that key in key_select. Every other field, including a select with nothing
                    // chosen, is tagged "input" with its shown value.
                    if(!TextUtils.isEmpty(ininfobeanList.get(k).getValue_key())){
                        Map<String, String> map = new HashMap<>();
                        String value = ininfobeanList.get(k).getValue();
                        String value_key = ininfobeanList.get(k).getValue_key();
                        map.put(value_key,value);
                        field2.list = map;
                        field2.tagType = ininfobeanList.get(k).getIninfotype();
                        field2.name= ininfobeanList.get(k).getIninfotitletwo();
                        field2.field = ininfobeanList.get(k).getIninfocontenttwo();
                        field2.value = ininfobeanList.get(k).getValue();
                        field2.key_select = value_key;
                        field2.listType = "select";
                    }else{
                        field2.tagType = ininfobeanList.get(k).getIninfotype();
                        field2.name = ininfobeanList.get(k).getIninfotitletwo();
                        field2.field = ininfobeanList.get(k).getIninfocontenttwo();
                        field2.value = ininfobeanList.get(k).getValue();
                        field2.listType = "input";
                    }
                    field.add(field2);
                }
                inquest.fields = field;
                inquestold2.add(inquest);
            }

        }
        //解析postdata
        for (int m = 0; m < inquestold2.size(); m++) {
            List<Inquest.Field> fields = inquestold2.get(m).fields;
            String typeName = inquestold2.get(m).typeName;

            for (int i = 0; i <fields.size();  i++) {
                Inquest.Field field = fields.get(i);
                String field1 = field.field;
                String type = field.type;
                String tagType = field.tagType;
                Map<String, String> list = field.list;
                String listType = field.listType;
                String key_select = field.key_select;
                String name = field.name;
                String value = "";
                if(listType.equals("select")){
                    value = key_select;
                }else{
                    value = field.value;
                }
                data_post.put(field1,value);
            }

        }


        compositeDisposable.add(Retrofits.lpyService()
                .saveInquestData(data_post)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        inquest -> {
                            EventBus.getDefault().post(new EventBusInquestBean("", 1));
                            Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                            // setEdit already set editable to false, so the refetched facts
                            // rebuild a read-only list.
                            changeEditStatus(false);
                        },
                        ErrorHandlers.displayErrorAction(getContext())
                ));
    }
    /**
     * Refetches the facts so the list is rebuilt with the current editable value; an exception
     * thrown while starting the request is printed, not rethrown.
     */
    private void changeEditStatus(Boolean isEditable){
        try {
            remoteInquestFact();//获取事实
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() drops pending requests but keeps the container usable if the view is created
        // again.
        compositeDisposable.clear();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && ! compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void setOnViewClickListener(View view, int position, Outinfobean.Ininfobean detailData) {

    }
    /**
     * Does nothing until the field list has arrived. true rebuilds the list as editable. false
     * saves, and the list is rebuilt read-only only after the save succeeds and the facts are
     * refetched.
     */
    public void setEdit(boolean isEdit) {
        if (inquestold == null){
            return;
        }
        if (isEdit) {
            this.editable = isEdit;
            setNetDataui2();//设置事实
        } else {
            this.editable = isEdit;
            saveInquestData();
        }
    }

}
