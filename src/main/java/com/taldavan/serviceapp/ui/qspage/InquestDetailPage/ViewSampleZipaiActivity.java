/*
 * Loads a list of people from the assign_page endpoint and shows each as an expandable row in a
 * RecyclerView through zipaiadapter, then lets the user assign the task to one of them. getData
 * fills the shared row list `of` and the cached `signInsdata` once; EventBus ShoworHideBean
 * messages later drive productList, which rebuilds every row from that cache and attaches the
 * sample items fetched for the chosen id and `day`. Message numbers 0, 3 and 4 also show or hide
 * the submit button. Submitting sends the first expanded row's id with the task id to
 * visit_people, and on status 200 broadcasts and closes. All network subscriptions share one
 * CompositeDisposable, which is disposed in onDestroy along with the EventBus unregister.
 */
package com.taldavan.serviceapp.ui.qspage.InquestDetailPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.ViewingSampleBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.adapter.zipaiadapter.zipaiadapter;
import com.taldavan.serviceapp.entity.Outinfobean;
import com.taldavan.serviceapp.entity.ShoworHideBean;
import com.taldavan.serviceapp.entity.ZipaiBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.inter.OnItemViewClickListener;
import com.taldavan.serviceapp.ui.subject.TabMenuPagerAdapter;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

public class ViewSampleZipaiActivity extends ToolbarActivity implements OnItemViewClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.dataListView)
    RecyclerView dataListView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private String subjectId;
    private TabMenuPagerAdapter adapter;
    private List<Fragment> fragmentList;
    private Strings stringUtil;
    private CompositeDisposable compositeDisposable;
    private String taskId;
    private String partner;

    private Boolean finished = false;
    private List<ZipaiBean.DataDTO> signInsdata;
    private List<Outinfobean> of = new ArrayList<>();
    private zipaiadapter expandableListAdapter;

    int select = 0;
    int select_click = 0;
    private Boolean is_open;
    private int message_number;
    private String day;

    /**
     * Puts the three values in the Intent that parseIntent reads back; note that `subject_id_two`
     * is stored under the "task_id" key, which later becomes the first argument of visit_people.
     */
    public static void start(Context context, String subject_id, String subject_id_two, String day) {
        Intent intent = new Intent(context, ViewSampleZipaiActivity.class);
        intent.putExtra("subject_id", subject_id);
        intent.putExtra("task_id", subject_id_two);
        intent.putExtra("day", day);
        context.startActivity(intent);
    }


    // 接受intent，包括订单号
    private void parseIntent() {
        taskId = getIntent().getStringExtra("task_id");
        subjectId = getIntent().getStringExtra("subject_id");
        day = getIntent().getStringExtra("day");
    }


    private int imessage1_select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before any message can arrive lets onGetMessage receive ShoworHideBean posts
        // on the main thread; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_kanyang_detail_zipai);

        compositeDisposable = new CompositeDisposable();
        stringUtil = new Strings();
        parseIntent();
        // parseIntent must run first because productList and zipairen read `day` and `taskId` from
        // the fields it sets.
        getData();
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_inquest_zipai;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    public void setOnViewClickListener(View v, int buttonId, Outinfobean.Ininfobean position) {

    }


    private void forceUpdate() {
        finish();
    }


    /**
     * The message text must be a decimal integer, since Integer.parseInt throws otherwise. Number
     * 0 shows the submit button, 1 changes nothing, and 3 sets both select flags to 3, hides the
     * button and reloads. Number 4 always reloads with select 4. If the last click was 3, is_open
     * is forced to false first, so the button ends up visible. Otherwise the button's visibility
     * follows the message's is_open value. Any other number is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ShoworHideBean message) {
        String imessage1 = message.getMessage();
        imessage1_select = Integer.parseInt(imessage1);
        is_open = message.is_open;//这个是全局是否全局显示隐藏
        String gameid = message.id;

        if (message.message_number == 0) {
            tvSubmit.setVisibility(View.VISIBLE);
        } else if (message.message_number == 1) {
        } else if (message.message_number == 3) {
            select = 3;
            select_click = 3;
            // For message 3, select stays 3 during the reload, so every rebuilt row gets
            // is_change_color false.
            productList(imessage1, gameid, 1, 10);
            tvSubmit.setVisibility(View.GONE);//点击了定向发布,其他全部全部隐藏
        } else if (message.message_number == 4) {

            Log.i("tags", "4444444");

            // The two branches differ only in forcing is_open to false. As a result the following
            // check always takes the visible branch, and productList then expands every row.
            if (select_click == 3) {
                is_open = false;
                select_click = 4;
                if (is_open) {
                    tvSubmit.setVisibility(View.GONE);
                } else {
                    tvSubmit.setVisibility(View.VISIBLE);//点击了展开,按钮显示
                }
                select = 4;
                productList(imessage1, gameid, 1, 10);
            } else {
                select_click = 4;
                if (is_open) {
                    tvSubmit.setVisibility(View.GONE);
                } else {
                    tvSubmit.setVisibility(View.VISIBLE);//点击了展开,按钮显示
                }
                select = 4;
                productList(imessage1, gameid, 1, 10);
            }
        }
    }

    /**
     * Only called from a successful getData. Until that happens expandableListAdapter stays null,
     * and the submit click and productList both depend on it.
     */
    private void initrecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        dataListView.setLayoutManager(linearLayoutManager);
        expandableListAdapter = new zipaiadapter(this, of, 2);
        dataListView.setAdapter(expandableListAdapter);
        expandableListAdapter.setOnItemViewClickListener(this);
        // A pool size of 0 for view type 2 means holders of that type are dropped when they scroll
        // off instead of being reused for another position.
        dataListView.getRecycledViewPool().setMaxRecycledViews(2, 0);//去掉二级的缓冲器
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing cancels any pending productList or zipairen request, so their callbacks do not
        // touch views or call finish after the activity is gone.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @OnClick({R.id.appBar, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appBar:
                break;
            case R.id.tv_submit:
                // Scans in order and stops at the first Outinfobean whose isExpand is true. Only
                // that row's id is submitted, and nothing is sent if no row is expanded.
                List<Object> objects = expandableListAdapter.getObjects();
                for (int i = 0; i < objects.size(); i++) {
                    Object object = objects.get(i);
                    if (object instanceof Outinfobean) {
                        Outinfobean parentDataBean = (Outinfobean) object;
                        if (parentDataBean.isExpand()) {
                            String leftitemname = parentDataBean.getLeftitemname();
                            String id = parentDataBean.getId();
                            zipairen(id);
                            break;
                        }
                    }
                }
                break;

        }
    }

    /**
     * The loading dialog opens in onStart and closes in onEnd. On status 200, each DataDTO becomes
     * a row with its name, image and id, plus an empty child list. Rows are appended without
     * clearing `of`, so this is meant to run once per activity. For a non-200 status the list and
     * adapter are left unset.
     */
    public void getData() {
        QsHttp.instance().QsHttpPost("apiV4/Task/assign_page")
                .buildAndExecute(new QSHttpCallback<ZipaiBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete(ZipaiBean o) {
                        if (o.status == 200) {
                            // Kept so that productList can rebuild the parent rows later without
                            // fetching the people again.
                            signInsdata = o.data;
                            for (int s = 0; s < o.data.size(); s++) {
                                Outinfobean outinfobean = new Outinfobean();
                                outinfobean.setLeftitemname(o.data.get(s).realname);
                                outinfobean.setImg_url(o.data.get(s).imgUrl);
                                outinfobean.setId(o.data.get(s).id);
                                outinfobean.setCities(new ArrayList<Outinfobean.Ininfobean>());
                                of.add(outinfobean);
                            }
                            initrecyclerview();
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
     * Rebuilds `of` from the cached signInsdata, so getData must already have succeeded. The
     * request is sent with `day`, the message's id and the page values. When is_open is false,
     * each row is marked expanded and gets its own copy of every returned item as children. When
     * is_open is true, rows get no children. For example, 3 people and 2 results with is_open
     * false give 3 expanded rows, each with 2 children whose all_time is 2.
     */
    private synchronized void productList(String groupby_item, String gameid, int page, int pageSize) {
        compositeDisposable.add(
                Retrofits.lpyService()
                        .task_visit_zipai(day, gameid, page, pageSize)
                        .map(new HttpResultFunc<List<ViewingSampleBean>>())
                        .doOnSubscribe(disposable -> showLoadingDialog())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> dismissLoadingDialog())
                        .subscribe(result -> {
                            // Clearing and refilling the same list object that the adapter was
                            // built with keeps both in step before setData redraws.
                            of.clear();
                            for (int s = 0; s < signInsdata.size(); s++) {
                                Outinfobean outinfobean = new Outinfobean();
                                outinfobean.setLeftitemname(signInsdata.get(s).realname);
                                outinfobean.setImg_url(signInsdata.get(s).imgUrl);
                                outinfobean.setId(signInsdata.get(s).id);
                                ArrayList<Outinfobean.Ininfobean> inininfobeans = new ArrayList<>();
                                // select is 4 only after a message 4, which turns on the colour
                                // change for every rebuilt row.
                                if (select == 4) {
                                    outinfobean.setIs_change_color(true);
                                } else {
                                    outinfobean.setIs_change_color(false);
                                }
                                if (!is_open) {
                                    outinfobean.setExpand(true);
                                    for (int i = 0; i < result.size(); i++) {
                                        Outinfobean.Ininfobean ininfobean = new Outinfobean.Ininfobean();
                                        ininfobean.setIninfotitletwo(result.get(i).objectTitle);
                                        ininfobean.setIninfocontenttwo(result.get(i).startTime);
                                        ininfobean.setIninfotype(result.get(i).planId);
                                        ininfobean.setIs_edit(false);
                                        // Every child records the total result count, so all
                                        // children in a reload share the same value.
                                        ininfobean.setAll_time(result.size());
                                        inininfobeans.add(ininfobean);
                                    }
                                }
                                outinfobean.setCities(inininfobeans);
                                of.add(outinfobean);
                            }
                            expandableListAdapter.setData(of);
                        }, ErrorHandlers.displayErrorAction(this))

        );
    }

    /**
     * Sends the task id and the chosen row id. A 200 status broadcasts the action and then closes
     * the page. Any other status keeps the page open and shows the server message. Transport
     * errors go to ErrorHandlers.
     */
    private synchronized void zipairen(String id) {
        compositeDisposable.add(
                Retrofits.lpyService().visit_people(taskId, id)
                        .doOnSubscribe(disposable -> showLoadingDialog())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> dismissLoadingDialog())
                        .subscribe(result -> {

                            if (result.status == 200) {
                                Intent intent = new Intent();
                                // Sent before finish, so receivers registered for this action
                                // learn that the assignment succeeded.
                                intent.setAction("com.info.not_zipai_reface");
                                sendBroadcast(intent);

                                finish();
                            } else {
                                ToastUtils.showToast(result.message);
                            }
                        }, ErrorHandlers.displayErrorAction(this))

        );
    }
}
