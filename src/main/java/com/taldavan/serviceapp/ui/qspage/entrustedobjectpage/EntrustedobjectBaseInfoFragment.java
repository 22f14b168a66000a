/*
 * Shows and edits the base information of one subject, identified by the "subject_id" argument, as
 * a RecyclerView form with four rows: a region picker, a detailed address input, a case number
 * block and an applicant list. onCreate builds the region cascade from area.json and creates the
 * row objects, and onViewCreated attaches the adapter and fetches the record, copying its fields
 * into those rows. setEdit(true) unlocks the rows, while setEdit(false) collects the row values
 * into a map, posts a save and then fetches again, which locks the rows. Applicants are added or
 * edited through NewSubjectCreateApplicantActivity with request code 1, and `position` records
 * which list slot the result fills. Every subscription goes into compositeDisposable, which is
 * cleared in onDestroy.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Applicant;
import com.taldavan.api.type.SubjectInfo;
import com.taldavan.form.Item.BaseItemForm;
import com.taldavan.form.Item.ItemInputForm;
import com.taldavan.form.Item.ItemOptionForm;
import com.taldavan.form.Option;
import com.taldavan.form.Province;
import com.taldavan.form.type.OptionType;
import com.taldavan.form.viewbinder.ItemInputFormViewBinder;
import com.taldavan.form.viewbinder.ItemOptionFormViewBinder;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.EntrustedObjectBean;
import com.taldavan.serviceapp.entity.ItemApplicants;
import com.taldavan.serviceapp.entity.ItemCase;
import com.taldavan.serviceapp.entity.ItemContent;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.ItemApplicantsItemViewBinder;
import com.taldavan.serviceapp.multitype.ItemCaseItemViewBinder;
import com.taldavan.serviceapp.multitype.ItemContentViewBinder;
import com.taldavan.serviceapp.util.ClickUtil;
import com.taldavan.serviceapp.util.GetJsonDataUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The applicant row binder receives this fragment and calls it back for applicant click, delete
 * and add events.
 */
public class EntrustedobjectBaseInfoFragment extends Fragment implements ItemContentViewBinder.ApplicantItemClickListener {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;
    /**
     * Holds the four row objects in display order; the adapter is built over this same list, so
     * changing a row's fields and calling notifyDataSetChanged redraws it.
     */
    private Items items;
    private String subjectId;
    private ItemOptionForm itemArea;
    private ItemInputForm itemAddress;
    private ItemCase itemCase;
    private ItemApplicants itemApplicants;
    private MultiTypeAdapter adapter;
    private Boolean editable = false;
    /**
     * Last fetched record; it stays null until the first fetch succeeds, and subjectBaseInfoSave
     * refuses to run without it.
     */
    private SubjectInfo subjectInfo;
    /**
     * After a fetch this is the same list object as itemApplicants.applicants, so edits made here
     * show up in the applicant row.
     */
    private ArrayList<Applicant>applicantList;
    /**
     * Slot that the next activity result writes to; a value equal to the list size means append.
     */
    private int position;
    @BindView(R.id.rv_list)
    RecyclerView itemListView;

    public static EntrustedobjectBaseInfoFragment newInstance(String param1) {
        EntrustedobjectBaseInfoFragment fragment = new EntrustedobjectBaseInfoFragment();
        Bundle args = new Bundle();
        args.putString("subject_id", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads back the key that newInstance stored.
     */
    private void getBunderArg(Bundle bundle) {
        subjectId = bundle.getString("subject_id");
    }

    /**
     * Builds three parallel nested lists indexed by province, then by city, then by area; for
     * example mAreaOptions.get(2).get(0) holds the area options for the first city of the third
     * province.
     */
    private void subjectAddressData() {
        ArrayList<ArrayList<Option>>mCityOptions = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<Option>>> mAreaOptions = new ArrayList<>();
        String JsonData = new GetJsonDataUtil().getJson(getContext(), "area.json");
        ArrayList<Province> data = new ArrayList<>();
        ArrayList<Option> mProvinceOptions = new ArrayList<>();
        //解析数据
        try {
            JSONArray dataJson = new JSONArray(JsonData);
            Gson gson = new Gson();
            for (int i = 0; i < dataJson.length(); i++) {
                Province entity = gson.fromJson(dataJson.optJSONObject(i).toString(), Province.class);
                data.add(entity);
                mProvinceOptions.add(new Option(entity.name,entity.code));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Second pass that splits each parsed province into its city list and its per-city area
        // lists.
        for (int i = 0; i < data.size(); i++) {
            ArrayList<Option> mOptions = new ArrayList<>();
            ArrayList<ArrayList<Option>> mLabels = new ArrayList<>();
            for (int c = 0; c < data.get(i).city.size(); c++) {
                String name = data.get(i).city.get(c).name;
                String value = data.get(i).city.get(c).code;
                mOptions.add(new Option(name,value));
                ArrayList<Option> labels = new ArrayList<>();
                for (int a = 0; a < data.get(i).city.get(c).area.size(); a++) {
                    String areaName = data.get(i).city.get(c).area.get(a).name;
                    String areaValue = data.get(i).city.get(c).area.get(a).code;
                    labels.add(new Option(areaName,areaValue));
                }
                mLabels.add(labels);
            }
            mCityOptions.add(mOptions);
            mAreaOptions.add(mLabels);
        }

        // itemArea is only assigned here, so this method must run before onCreate adds the rows to
        // items.
        itemArea = new ItemOptionForm("所在区域",OptionType.TEXT,mProvinceOptions,mCityOptions,mAreaOptions);
    }
    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        //过程中若有异步，RxJava用来管理异步后在最后统一取消订阅
        compositeDisposable = new CompositeDisposable();
        //加载地址
        subjectAddressData();
        //列表表单
        itemCase = new ItemCase("执行案号");
        itemAddress = new ItemInputForm("详细地址");
        itemApplicants = new ItemApplicants();
        items = new Items();
        // The order of these adds sets the on-screen row order.
        items.add(itemArea); // ItemOptionForm
        items.add(itemAddress); // ItemInputForm  详细地址EditText
        items.add(itemCase); // ItemCase  执行案号
        items.add(itemApplicants);//ItemApplicants
        adapter = new MultiTypeAdapter(items);
        // Each row class is mapped to its binder; only the applicant binder is given this fragment
        // as a listener.
        adapter.register(ItemOptionForm.class, new ItemOptionFormViewBinder(R.layout.item_spinner));
        adapter.register(ItemInputForm.class, new ItemInputFormViewBinder(R.layout.item_input));
        adapter.register(ItemApplicants.class, new ItemApplicantsItemViewBinder(this));
        adapter.register(ItemCase.class, new ItemCaseItemViewBinder());
        // subjectId must be set before onViewCreated starts the fetch; newInstance supplies the
        // bundle.
        getBunderArg(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_entrustdobject, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before the fetch, so notifyDataSetChanged in the callback
        // refreshes rows that are already visible.
        itemListView.setAdapter(adapter);//recyclerview列表加载
        remoteSubjectBaseInfo();//加载基本信息
    }

    /**
     * 获取标的基本信息
     */
    private void remoteSubjectBaseInfo() {

        // Locks the rows on every fetch, so a reload after a save returns the form to read-only.
        changeEditStatus(false);
        // object_base is unwrapped by HttpResultFunc and observed on the main thread, because the
        // subscriber updates the rows and the adapter.
        Disposable disposable = Retrofits.lpyService().object_base(subjectId)
                .map(new HttpResultFunc<SubjectInfo>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subjectInfoOptional -> {
                    subjectInfo = subjectInfoOptional;
                    itemArea.value = subjectInfoOptional.area;
                    itemArea.optionValue1 = subjectInfoOptional.provinceCode;
                    itemArea.optionValue2 = subjectInfoOptional.cityCode;
                    itemArea.optionValue3 = subjectInfoOptional.areaCode;
                    itemAddress.value = subjectInfoOptional.address;
                    itemCase.year = subjectInfoOptional.caseYear;
                    itemCase.court = subjectInfoOptional.courtCode;
                    itemCase.casestr = subjectInfoOptional.caseType;
                    itemCase.codenumber = subjectInfoOptional.caseCode;
                    itemCase.content = subjectInfoOptional.content;
                    // Both fields point to the same list, so later add, set and remove calls
                    // affect what the row displays.
                    itemApplicants.applicants = subjectInfoOptional.applicants;
                    applicantList =subjectInfoOptional.applicants;
                    adapter.notifyDataSetChanged();

                    // Each successful load posts an EntrustedObjectBean("", 0) on the default
                    // EventBus.
                    EntrustedObjectBean entrustedObjectBean = new EntrustedObjectBean("", 0);
                    EventBus.getDefault().post(entrustedObjectBean);
                }, ErrorHandlers.displayErrorAction(getContext()));
        compositeDisposable.add(disposable);
    }

    /**
     * 保存标的信息
     */

    private void subjectBaseInfoSave() {

        // Saving does nothing until a record has been fetched.
        if (subjectInfo == null) {
            // BaseInfo未获取到，提交错误
            return;
        }
        // Keys are the server field names; optionValue1 to optionValue3 hold the province, city
        // and area codes that the fetch filled in.
        HashMap map = new HashMap<>();
        map.put("object_id", subjectId);
        map.put("province_code", itemArea.optionValue1);
        map.put("city_code", itemArea.optionValue2);
        map.put("area_code", itemArea.optionValue3);
        map.put("object_address", itemAddress.value);
        map.put("case_year", itemCase.year);
        map.put("court_code", itemCase.court);
        map.put("case_type", itemCase.casestr);
        map.put("case_code", itemCase.codenumber);
        map.put("other_info", itemCase.content);
        map.put("applicant_array",applicantList);
        Disposable disposable = Retrofits.lpyService().object_save(map)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    // After a successful save the record is fetched again, which reloads the
                    // values and locks the rows.
                    remoteSubjectBaseInfo();
                }, ErrorHandlers.displayErrorAction(getContext()));
        compositeDisposable.add(disposable);
    }

    /**
     *
     * @param editable item是否可编辑
     */
    private void changeEditStatus(Boolean editable) {
        this.editable = editable;

        // Null only before onCreate has run.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                // Only rows that are BaseItemForm instances get enable toggled; the other rows
                // keep their state.
                if (items.get(i) instanceof BaseItemForm) {
                    ((BaseItemForm) items.get(i)).enable = editable;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
    /*
    某个申请请求人被点击
     */
    @Override
    public void onApplicantItemClick(ItemContent itemo, int position) {
        // A click is ignored when ClickUtil.isFastClick reports true.
        if (ClickUtil.isFastClick()) {
            return;
        }

        // Stores the clicked index so the returned applicant replaces that entry.
        this.position=position;
        // Copies the row's fields into an Applicant and sends it as the "applicant" extra to
        // prefill the activity.
        Applicant applicant = new Applicant(itemo.name,itemo.contact,itemo.value,itemo.type);
        Intent intent = new Intent(this.getContext(),NewSubjectCreateApplicantActivity.class);
        intent.putExtra("applicant",applicant);
        // Request code 1 is the case handled in onActivityResult.
        startActivityForResult(intent,1);
    }

    /*
    某个申请请求人的删除按钮被点击
     */
    @Override
    public void onApplicantDelClick(int position) {
        // Removes the entry from the list that the applicant row shows after a fetch.
        applicantList.remove(position);
        adapter.notifyDataSetChanged();
    }

    /*
    申请请求人列表右上添加按钮被点击
     */
    @Override
    public void onApplicantAddClick() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (applicantList==null){
            // Created when no applicants came from the server, so the result has a list to go
            // into.
            applicantList = new ArrayList<>();
        }
        // Setting position to the size makes the result an append; with 3 applicants, position 3
        // leads to add rather than set.
        position=applicantList.size();
        Intent intent = new Intent(this.getContext(),NewSubjectCreateApplicantActivity.class);
        startActivityForResult(intent,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results leave the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Applicant aply = intent.getExtras().getParcelable("applicant");
                    // An index at or past the end appends; an index inside the list replaces it,
                    // so clicking row 1 leads to set(1, aply).
                    if (position>=applicantList.size()){
                        applicantList.add(aply);
                    }
                    else {
                        applicantList.set(position,aply);
                    }

                    // Reassigned because onApplicantAddClick may have created a new list that the
                    // row does not yet reference.
                    itemApplicants.applicants=applicantList;
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the itemListView binding so the destroyed view is not kept.
        unbinder.unbind();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // clear disposes pending requests so their callbacks do not run after destruction.
            compositeDisposable.clear();
        }
    }

    /**
     * true unlocks the rows; false starts a save, and the rows stay editable until the reload
     * after it succeeds.
     */
    public void setEdit(Boolean enable) {
        if (enable) {
            changeEditStatus(true);
        } else {
            subjectBaseInfoSave();
        }
    }

}
