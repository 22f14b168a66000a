/*
 * Shows an editable visit-summary form for one plan: a title row followed by eight text inputs.
 * The form is loaded from apiV4/Task/get_visit_info and saved through apiV4/Task/add_visit_info.
 * onViewCreated reads the ids from the arguments and starts the load. The callback then either
 * fills the inputs with stored content or builds the blank form. setUpdataimage turns each input's
 * key and value into a JSON object and posts it. The save path reads the value field of the same
 * ItemInputForm objects the adapter displays, so items is the shared state between loading,
 * showing and saving.
 */
package com.taldavan.serviceapp.ui.qspage.workpage.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.taldavan.form.Item.ItemInputForm;
import com.taldavan.form.Item.ItemSampsummary;
import com.taldavan.form.Item.ItemTitleForm;
import com.taldavan.form.viewbinder.ItemTitleFormViewBinder;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.EventBusVisitCustomer;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.multitype.Inquest;
import com.taldavan.serviceapp.multitype.SampleOldDataBean;
import com.taldavan.serviceapp.multitype.Samplexiaojiebean;
import com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage.Paimaicontract;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

public class SamplesummaryFragment extends Fragment {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_down_load_phone)
    TextView tvDownLoadPhone;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private CompositeDisposable compositeDisposable;
    private Items items;
    private MultiTypeAdapter adapter;
    private Unbinder bind;
    private Bitmap bitmap;
    /**
     * Sent as plan_id to both endpoints and passed on to Paimaicontract; it is null until
     * onViewCreated parses the arguments.
     */
    private String taskId;
    private String subjectId;

    /**
     * Both ids go into the arguments bundle, and parseArguments reads them back under the same
     * keys.
     */
    public static SamplesummaryFragment newInstance(String subject_id, String task_id) {
        SamplesummaryFragment sampling = new SamplesummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subject_id);
        bundle.putString("task_id", task_id);
        sampling.setArguments(bundle);
        return sampling;
    }



    private void parseArguments(Bundle bundle) {
        taskId = bundle.getString("task_id");
        subjectId = bundle.getString("subject_id");

    }

    /**
     * Registers one binder per row type: ItemInputForm rows use item_input_sample and
     * ItemTitleForm rows use item_title_sample. Items and adapter live as long as the fragment,
     * not the view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        items = new Items();
        adapter = new MultiTypeAdapter();
        adapter.register(ItemInputForm.class, new ItemSampsummary(R.layout.item_input_sample));
        adapter.register(ItemTitleForm.class, new ItemTitleFormViewBinder(R.layout.item_title_sample));

    }

    /**
     * Returns the unbinder from the latest ButterKnife.bind, which is null after onDestroyView has
     * run.
     */
    public Unbinder getBind() {
        return bind;
    }

    public void setBind(Unbinder bind) {
        this.bind = bind;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_samplesummary, container, false);
        bind = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Nulling bind after unbinding keeps a repeated call from unbinding twice, which the binder
     * rejects with IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    /**
     * Order matters here: parseArguments must fill taskId before getvisitinfo sends it as plan_id.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvList.setAdapter(adapter);
        parseArguments(getArguments());


        getvisitinfo();

    }

    /**
     * Builds the blank form used when the server has no saved data: one title and eight empty
     * inputs. Their keys become the JSON keys that setUpdataimage sends. Like the loaded path,
     * it clears items first.
     */
    private void initDataTest() {
        items.clear();

        items.add(new ItemTitleForm("咨询问题汇总"));

        List<Inquest.Field> ls = new ArrayList<>();
        Inquest inquest = new Inquest();
        inquest.typeName = "typeName";

        Inquest.Field field = new Inquest.Field();
        field.field = "account";
        field.name = "有无户口";
        field.value = "";
        ls.add(field);



        Inquest.Field field1 = new Inquest.Field();
        field1.field = "tax";
        field1.name = "税率情况";
        field1.value = "";
        ls.add(field1);

        Inquest.Field field2 = new Inquest.Field();
        field2.field = "property";
        field2.name = "产权及户口";
        field2.value = "";
        ls.add(field2);

        Inquest.Field field3 = new Inquest.Field();
        field3.field = "purchase";
        field3.name = "限购政策";
        field3.value = "";
        ls.add(field3);

        Inquest.Field field4 = new Inquest.Field();
        field4.field = "loan";
        field4.name = "贷款服务";
        field4.value = "";
        ls.add(field4);

        Inquest.Field field5 = new Inquest.Field();
        field5.field = "object";
        field5.name = "标的房产";
        field5.value = "";
        ls.add(field5);

        Inquest.Field field6 = new Inquest.Field();
        field6.field = "case";
        field6.name = "案件本身";
        field6.value = "";
        ls.add(field6);

        Inquest.Field field7 = new Inquest.Field();
        field7.field = "summary";
        field7.name = "现场看样小结";
        field7.value = "";
        ls.add(field7);
        inquest.fields = ls;

        // listType and list are never assigned here, so type and options copy whatever
        // Inquest.Field holds by default. value is not copied, which leaves every input empty.
        for (int i = 0; i < inquest.fields.size(); i++) {
            Inquest.Field field8 = inquest.fields.get(i);
            ItemInputForm itemInputForm = new ItemInputForm(field8.name);
            itemInputForm.key = (field8.field);
            itemInputForm.type = (field8.listType);
            itemInputForm.options = (field8.list);
            items.add(itemInputForm);
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    private void lightStatusBar(Boolean bo) {
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getActivity().getWindow();
            if (bo) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(0);
            }
        }
    }


    /**
     * Posts plan_id and the JSON content string, and the HTTP library maps the reply to
     * Samplexiaojiebean. On status 200 the server message is shown and an EventBusVisitCustomer
     * with code 3 is broadcast. Any other status only shows the message, and HTTP or network
     * failures show the HttpException prompt.
     */
    public void getaddvisitinfo(String content) {
        QsHttp.instance().QsHttpPost("apiV4/Task/add_visit_info").param("plan_id", taskId)
                .param("content", content)
                .buildAndExecute(new QSHttpCallback<Samplexiaojiebean>() {


                    @Override
                    public void onStart() {
                        super.onStart();

                    }


                    @Override
                    public void onEnd() {
                        super.onEnd();

                    }

                    @Override
                    public void onComplete(Samplexiaojiebean data) {

                        // Any exception thrown while handling the reply is printed and otherwise
                        // swallowed, so the user sees nothing.
                        try {


                            if (data.status == 200) {


                                ToastUtils.showToast(data.message);
                                EventBus.getDefault().post(new EventBusVisitCustomer("", 3));

                            } else {
                                ToastUtils.showToast(data.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        ToastUtils.showToast(e.getPrompt());

                    }
                });
    }

    /**
     * The reply arrives as a raw string and is parsed here with Gson. Status 200 with null data
     * means nothing is stored yet, so the blank form is built. Status 200 with data broadcasts the
     * same code-3 event as a save and rebuilds the form with the stored values. Any other status
     * shows the server message.
     */
    public void getvisitinfo() {
        QsHttp.instance().QsHttpPost("apiV4/Task/get_visit_info").param("plan_id", taskId)
                .buildAndExecute(new QSHttpCallback<String>() {


                    @Override
                    public void onStart() {
                        super.onStart();

                    }


                    @Override
                    public void onEnd() {
                        super.onEnd();

                    }

                    @Override
                    public void onComplete(String result) {

                        // Malformed JSON or a null content object throws inside this block; the
                        // exception is printed and no message is shown.
                        try {

                            SampleOldDataBean detailsbean = new Gson().fromJson(result, SampleOldDataBean.class);
                            if (detailsbean.status == 200) {

                                if (detailsbean.data == null) {
                                    initDataTest();
                                } else {
                                    EventBus.getDefault().post(new EventBusVisitCustomer("", 3));
                                    // items is cleared before rebuilding so that a second load
                                    // does not duplicate rows.
                                    items.clear();
                                    SampleOldDataBean.DataDTO data = detailsbean.data;
                                    String account = data.content.account;

                                    items.add(new ItemTitleForm("咨询问题汇总"));

                                    List<Inquest.Field> ls = new ArrayList<>();
                                    Inquest inquest = new Inquest();
                                    inquest.typeName = "typeName";

                                    Inquest.Field field = new Inquest.Field();
                                    field.field = "account";
                                    field.name = "有无户口";
                                    field.value = account;
                                    ls.add(field);

                                    Inquest.Field field1 = new Inquest.Field();
                                    field1.field = "tax";
                                    field1.name = "税率情况";
                                    field1.value = data.content.tax;
                                    ls.add(field1);

                                    Inquest.Field field2 = new Inquest.Field();
                                    field2.field = "property";
                                    field2.name = "产权及户口";
                                    field2.value = data.content.property;
                                    ls.add(field2);

                                    Inquest.Field field3 = new Inquest.Field();
                                    field3.field = "purchase";
                                    field3.name = "限购政策";
                                    field3.value = data.content.purchase;
                                    ls.add(field3);

                                    Inquest.Field field4 = new Inquest.Field();
                                    field4.field = "loan";
                                    field4.name = "贷款服务";
                                    field4.value = data.content.loan;
                                    ls.add(field4);

                                    Inquest.Field field5 = new Inquest.Field();
                                    field5.field = "object";
                                    field5.name = "标的房产";
                                    field5.value = data.content.object;
                                    ls.add(field5);

                                    Inquest.Field field6 = new Inquest.Field();
                                    field6.field = "case";
                                    field6.name = "案件本身";
                                    field6.value = data.content.caseX;
                                    ls.add(field6);

                                    Inquest.Field field7 = new Inquest.Field();
                                    field7.field = "summary";
                                    field7.name = "看样小结";
                                    field7.value = data.content.summary;
                                    ls.add(field7);
                                    inquest.fields = ls;

                                    // Unlike the blank form, value is copied here so the inputs
                                    // show the stored text; options is not set on this path.
                                    for (int i = 0; i < inquest.fields.size(); i++) {
                                        Inquest.Field field8 = inquest.fields.get(i);
                                        ItemInputForm itemInputForm = new ItemInputForm(field8.name);
                                        itemInputForm.key = (field8.field);
                                        itemInputForm.type = (field8.listType);
                                        itemInputForm.value = (field8.value);
                                        items.add(itemInputForm);
                                    }
                                    adapter.setItems(items);
                                    adapter.notifyDataSetChanged();

                                }
                            } else {
                                ToastUtils.showToast(detailsbean.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        ToastUtils.showToast(e.getPrompt());

                    }
                });
    }


    /**
     * Walks items and maps each ItemInputForm key to its value, using "" for a null or empty
     * value; title rows are skipped. For example, text in account with all other inputs empty
     * gives an object with eight keys, seven of them "". Key order follows HashMap iteration, not
     * screen order, and a repeated key keeps its last value. Nothing is sent when items is null.
     */
    public void setUpdataimage() {
        Map map = new HashMap();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof ItemInputForm) {
                    ItemInputForm userData = (ItemInputForm) items.get(i);
                    String value = "";
                    if (!TextUtils.isEmpty(userData.value)) {
                        value = userData.value;
                    }
                    map.put(userData.key, value);
                }
            }
            getaddvisitinfo(new Gson().toJson(map));
        }
    }

    /**
     * Opens file_download with a fixed address; the plan id travels separately as an extra.
     */
    public void setdownload() {
        file_download("https://pages.example/visit_table/?token...t=ios&plan_id=133355");
    }

    /**
     * Starts Paimaicontract with url as web_url and taskId as plan_id, plus two fixed string
     * extras. getActivity must be non-null, so this must only be called while the fragment is
     * attached.
     */
    public void file_download(String url) {

        Intent i = new Intent(getActivity(), Paimaicontract.class);
        i.putExtra("is_open_title", "11");
        i.putExtra("is_title_service", "adssdfds");
        i.putExtra("web_url", url);
        i.putExtra("plan_id", taskId);
        getActivity().startActivity(i);
    }

}
