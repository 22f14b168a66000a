/*
 * Shows a form for creating a visit task on a subject and posts it to the server. onCreate builds
 * the form rows in a fixed order and gives them to a multi-type adapter. It also starts two
 * requests: one fills the user picker and one loads the subject's base data using the subject_id
 * intent extra. The create button collects the rows' current values into a parameter map. It
 * submits only after the base data has loaded. Every request is held in one CompositeDisposable,
 * which is cleared in onDestroy.
 */
package com.taldavan.serviceapp.ui.subject.visit;

import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.VisitDetail;
import com.taldavan.form.Item.ItemInputForm;
import com.taldavan.form.Item.ItemOptionForm;
import com.taldavan.form.Item.ItemTextForm;
import com.taldavan.form.Item.ItemTitleForm;
import com.taldavan.form.Option;
import com.taldavan.form.type.InputType;
import com.taldavan.form.type.OptionType;
import com.taldavan.form.viewbinder.ItemInputFormViewBinder;
import com.taldavan.form.viewbinder.ItemOptionFormViewBinder;
import com.taldavan.form.viewbinder.ItemTextFormViewBinder;
import com.taldavan.form.viewbinder.ItemTitleFormViewBinder;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class VisitCreateActivity extends ToolbarActivity {

    /**
     * The adapter's backing list. The row objects inside it are changed in place and then redrawn
     * with notifyDataSetChanged.
     */
    private Items items;
    private MultiTypeAdapter adapter;

    /**
     * createVisitTask reads these row objects for the request, taking value from the text and
     * input rows and optionValue1 from the option rows.
     */
    private ItemTextForm itemId;
    private ItemTextForm itemName;
    private ItemOptionForm itemUser;
    private ItemOptionForm itemTime;
    private ItemInputForm itemAddress;
    private ItemInputForm itemCount;
    private ItemOptionForm itemStatus;
    private ItemOptionForm itemType;
    private ItemOptionForm itemAuth;

    private String subjectId;
    /**
     * Stays null until visitBase succeeds. While it is null, createVisitTask will not submit.
     */
    private VisitDetail visitDetail;
    private CompositeDisposable compositeDisposable;

    @BindView(R.id.rv_list)
    RecyclerView itemListView;
    @BindView(R.id.btn_create)
    Button createVisitButton;

    /**
     * If the extra is missing, subjectId stays null, so no base data loads and creating is
     * blocked.
     */
    private void parseIntent() {
        subjectId = getIntent().getStringExtra("subject_id");
    }

    /**
     * Creates itemUser right away with an empty list, then fills that same list when the request
     * comes back.
     */
    private void subjectVisitUserList() {
        ArrayList<Option> userTimes = new ArrayList<>();
        compositeDisposable.add(Retrofits.lpyService().departmentList()
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accompanies -> {
                    // Each entry from departmentList becomes an Option built from its realname and
                    // id.
                    for(int i = 0; i < accompanies.size(); i++) {
                        userTimes.add(new Option(accompanies.get(i).realname, accompanies.get(i).id));
                    }
                }, ErrorHandlers.displayErrorAction(VisitCreateActivity.this), () -> {
                    // Runs only on completion, not after an error. It assigns the same list
                    // instance again and redraws, so the picker shows the loaded users.
                    itemUser.options1 = userTimes;
                    adapter.notifyDataSetChanged();
                }));

        // The callbacks are delivered through observeOn to the main thread, so they run after
        // onCreate returns. By then itemUser is already set.
        itemUser = new ItemOptionForm(getString(R.string.inquest_user), OptionType.TEXT, userTimes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_visit_create);
        ButterKnife.bind(this);

        // Created before any request so that every subscription can be added to it.
        compositeDisposable = new CompositeDisposable();

        // Must run before items.add(itemUser), since this is the call that creates itemUser.
        // Calling it later would add null to the list.
        subjectVisitUserList();

        // Fixed choices with string codes: status uses "1" and "0", type uses "2" and "3", and
        // auth uses "0" and "1".
        ArrayList<Option> taskStatus = new ArrayList<>();
        taskStatus.add(new Option("已完成", "1"));
        taskStatus.add(new Option("未完成", "0"));

        ArrayList<Option> watchType = new ArrayList<>();
        watchType.add(new Option("普通看样", "2"));
        watchType.add(new Option("特殊看样", "3"));

        ArrayList<Option> watchAuth = new ArrayList<>();
        watchAuth.add(new Option("实名制", "0"));
        watchAuth.add(new Option("非实名制", "1"));

        itemId = new ItemTextForm(getString(R.string.auction_id));
        itemName = new ItemTextForm(getString(R.string.auction_name));

        // The time row takes an OptionType.TIME and no option list.
        itemTime = new ItemOptionForm(getString(R.string.visit_time), OptionType.TIME);
        itemStatus = new ItemOptionForm(getString(R.string.visit_status), OptionType.TEXT, taskStatus);
        itemType = new ItemOptionForm(getString(R.string.visit_type), OptionType.TEXT, watchType);
        itemAuth = new ItemOptionForm(getString(R.string.visit_auth), OptionType.TEXT, watchAuth);


        itemAddress = new ItemInputForm(getString(R.string.visit_address));
        itemCount = new ItemInputForm(getString(R.string.visit_count), InputType.NUMBER);

        items = new Items();
        items.add(itemId);
        items.add(itemName);
        // Separates the id and name rows, which are filled from the server response, from the
        // fields below it.
        items.add(new ItemTitleForm());
        items.add(itemAddress);
        items.add(itemCount);
        items.add(itemTime);
        items.add(itemStatus);
        items.add(itemType);
        items.add(itemUser);
        items.add(itemAuth);

        adapter = new MultiTypeAdapter(items);
        adapter.register(ItemTextForm.class, new ItemTextFormViewBinder());
        adapter.register(ItemInputForm.class, new ItemInputFormViewBinder());
        adapter.register(ItemOptionForm.class, new ItemOptionFormViewBinder());
        adapter.register(ItemTitleForm.class, new ItemTitleFormViewBinder());
        itemListView.setAdapter(adapter);

        createVisitButton.setOnClickListener(v -> {
            createVisitTask();
        });

        // Runs after the form is built but must come before subjectVisitBase, which reads
        // subjectId.
        parseIntent();

        subjectVisitBase();
    }

    private void subjectVisitBase() {
        // With no subject id, visitDetail stays null, so pressing create only shows the toast.
        if(subjectId == null) {
            return;
        }

        compositeDisposable.add(Retrofits.lpyService().visitBase(subjectId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(visitDetail -> {
                    // Kept for createVisitTask, which needs its auctionId and courtId.
                    this.visitDetail = visitDetail;
                    itemId.value = visitDetail.auctionId;
                    itemName.value = visitDetail.title;
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(VisitCreateActivity.this)));
    }

    private void createVisitTask() {
        // Blocks submitting before the base data arrives or after its load failed. The user has to
        // reopen the screen.
        if (visitDetail == null) {
            Toast.makeText(this, "看样任务基本信息获取失败，请重新进入", Toast.LENGTH_SHORT).show();
            return;
        }
        // The keys are request field names. Values are taken as they are from the rows, so a row
        // the user never touched may send null.
        HashMap<String, Object> params = new HashMap<>();
        params.put("object_id", subjectId);
        params.put("object_title", itemName.value);

        params.put("auction_id", visitDetail.auctionId);
        params.put("court_id", visitDetail.courtId);

        params.put("user_id", itemUser.optionValue1);
        // task_type and type_id both come from itemType, so the two fields always carry the same
        // code.
        params.put("task_type", itemType.optionValue1);

        params.put("start_time", itemTime.optionValue1);
        params.put("address", itemAddress.value);

        params.put("type_id", itemType.optionValue1);
        params.put("status", itemStatus.optionValue1);

        params.put("is_realon", itemAuth.optionValue1);
        // The count is sent as the entered value, with no parsing or range check here.
        params.put("max_count", itemCount.value);

        compositeDisposable.add(Retrofits.lpyService()
                .createVisit(params)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageTip -> {
                    Toast.makeText(VisitCreateActivity.this, R.string.create_success, Toast.LENGTH_SHORT).show();
                    finish();
                }, ErrorHandlers.displayErrorAction(VisitCreateActivity.this)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() cancels pending requests so their callbacks don't update this destroyed
        // activity.
        if(compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_create;
    }
}
