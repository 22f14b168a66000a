/*
 * Shows the people a task can be assigned to and submits the chosen assignment. onCreate reads the
 * task id, subject id and day from the intent and calls getData. getData loads the people list,
 * fills the shared row list `of`, and only then creates the adapter. ShoworHideBean events
 * arriving over EventBus set the selection state, and productList rebuilds `of` with the loaded
 * items under the rows. The submit button takes the first expanded row and posts the assignment
 * through zipairen, which broadcasts a refresh action and closes the page on success.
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
import com.taldavan.api.type.Practicalductbean;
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
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

/**
 * 指派页面
 */
public class InquestZipaiActivity extends ToolbarActivity implements OnItemViewClickListener {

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
    private zipaiadapter expandableListAdapter;

    private String subjectId;
    private String taskId;
    private String day;

    private String partner;
    private List<Fragment> fragmentList;
    private Boolean finished = false;
    private TabMenuPagerAdapter adapter;
    private String inquestId;
    private Boolean is_open;
    private int imessage1_select;
    private int message_number;

    /**
     * Starts NewInquestZipaiActivity with the subject id, task id and day as string extras, under
     * the same keys both activities' parseIntent reads.
     */
    public static void start(Context context, String s, String task_id, String day) {
        Intent intent = new Intent(context, NewInquestZipaiActivity.class);
        intent.putExtra("subject_id", s);
        intent.putExtra("task_id", task_id);
        intent.putExtra("day", day);
        context.startActivity(intent);
    }

    /**
     * Must run before any request is sent, since productList sends day and zipairen sends taskId;
     * an absent extra leaves its field null.
     */
    private void parseIntent() {
        // 获取上一个界面传过来的参数
        taskId = getIntent().getStringExtra("task_id");
        subjectId = getIntent().getStringExtra("subject_id");
        day = getIntent().getStringExtra("day");
    }

    /**
     * Row list shared by getData, productList and the adapter; productList clears and refills this
     * same instance rather than replacing it.
     */
    private List<Outinfobean> of = new ArrayList<>();

    @Override
    protected int layoutRes() {
        return R.layout.activity_inquest_zipai;
    }

    private Strings stringUtil;

    /**
     * 内存泄漏
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any event can matter and unregistered in onDestroy; onGetMessage is
        // delivered on the main thread while the page is alive.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setToolbarnew();
        setToolbarTitle(R.string.title_inquest_detail_zipai);

        //防止内存泄漏
        compositeDisposable = new CompositeDisposable();
        stringUtil = new Strings();
        parseIntent();
        // The adapter is created only when this request succeeds, so the event handlers and the
        // submit click depend on it having finished.
        getData();//获取数据

    }

    private void forceUpdate() {
        finish();
    }

    /**
     * Branches on message_number: 0 shows submit, 1 does nothing, 3 and 4 record the state and
     * reload the list for the event's id, and any other value is ignored. getMessage must hold a
     * decimal integer, because parseInt throws NumberFormatException otherwise; the parsed value
     * later feeds all_time in productList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ShoworHideBean showorHideBean) {
        String message = showorHideBean.getMessage();
        imessage1_select = Integer.parseInt(message);
        String id = showorHideBean.id;
        is_open = showorHideBean.is_open;
        if (showorHideBean.message_number == 0) {
            //第一次进来如果一个都不选的话
            tvSubmit.setVisibility(View.VISIBLE);
        } else if (showorHideBean.message_number == 1) {
        } else if (showorHideBean.message_number == 3) {
            // select drives the row highlight in productList, and select_click remembers that this
            // click was a 3 so a following 4 takes the first branch below.
            select = 3;
            select_click = 3;
            productList(message, id, 1, 10);
        } else if (showorHideBean.message_number == 4) {
            Log.i("tags", "4444444");
            //代表未指派选中
            if (select_click == 3) {   //如果之前是选择了自动质检的 那么未指派默认是关着的 点击之后才会开  如果之前是未指派 那么点击之后就会关着
                // Forcing is_open to false means the check just below always shows submit, and
                // productList expands every row with the loaded items.
                is_open = false;
                select_click = 4;
                if (is_open) {
                    tvSubmit.setVisibility(View.GONE);
                } else {
                    tvSubmit.setVisibility(View.VISIBLE);
                }
                select = 4;
                productList(message, id, 1, 10);
            } else {
                // Here the event's own is_open decides: true hides submit and leaves rows
                // collapsed in productList, false shows it and expands them.
                select_click = 4;
                if (is_open) {
                    tvSubmit.setVisibility(View.GONE);
                } else {
                    tvSubmit.setVisibility(View.VISIBLE);
                }
                select = 4;
                productList(message, id, 1, 10);
            }

        }

    }

    /**
     * Only 3 and 4 are ever assigned after the initial 0, and productList tests only for 4, which
     * turns the highlight on.
     */
    int select = 0;//之前的状态
    int select_click = 0;//点击时候的状态


    /**
     * Runs once getData has filled `of`; the adapter receives that same list, which productList
     * later rebuilds and hands back through setData.
     */
    private void initrecyclerview() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        dataListView.setLayoutManager(layoutManager);

        expandableListAdapter = new zipaiadapter(this,of,1);
        dataListView.setAdapter(expandableListAdapter);
        expandableListAdapter.setOnItemViewClickListener(this);
        // View type 2 keeps no recycled holders, so rows of that type are always created anew
        // instead of reused with stale state.
        dataListView.getRecycledViewPool().setMaxRecycledViews(2, 0);
    }

    @Override
    public void setOnViewClickListener(View v, int position, Outinfobean.Ininfobean ininfobean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Disposing cancels any request still in flight so its callbacks do not touch views of a
        // destroyed page.
        if (null != compositeDisposable && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    /**
     * appBar clicks also arrive here but match no case, so they do nothing.
     */
    @OnClick({R.id.appBar, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                List<Object> itemobservables = expandableListAdapter.getObjects();
                // Only Outinfobean entries are checked, and the first one with isExpand true
                // supplies the id for zipairen and ends the handler. When productList expands rows
                // it expands all of them, so unless the adapter changes that state the first
                // person in the list is the one assigned.
                for (int i = 0; i < itemobservables.size(); i++) {
                    Object itemobservable = itemobservables.get(i);
                    if (itemobservable instanceof Outinfobean) {

                        Outinfobean outinfobean = (Outinfobean) itemobservable;

                        String outerId = outinfobean.getId();
                        if (outinfobean.isExpand()) {
                            String leftName = outinfobean.getLeftitemname();
                            String id = outinfobean.getId();
                            zipairen(id);
                            return;
                        }
                    }
                }
                // Reached only when no row is expanded; no request is sent in that case.
                ToastUtils.showToast("---" + inquestId);

                break;
        }
    }

    /**
     * Posts to the assign page endpoint; onStart and onEnd show and hide the loading dialog around
     * the call whatever its outcome.
     */
    public void getData() {
        QsHttp.instance()
                .QsHttpPost("apiV4/Task/assign_page")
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
                    public void onComplete(ZipaiBean infoBean) {
                        // Any status other than 200 leaves `of` empty and creates no adapter. On
                        // success the raw data is kept in signInsdata so productList can rebuild
                        // rows later, and every row starts with an empty child list.
                        if (infoBean.status == 200) {
                            signInsdata = infoBean.data;
                            for (int i = 0; i < infoBean.data.size(); i++) {
                                Outinfobean outinfobean = new Outinfobean();
                                outinfobean.setLeftitemname(infoBean.data.get(i).realname);
                                outinfobean.setImg_url(infoBean.data.get(i).imgUrl);
                                outinfobean.setId(infoBean.data.get(i).id);
                                ArrayList<Outinfobean.Ininfobean> objectObjectArrayList = new ArrayList<>();
                                outinfobean.setCities(objectObjectArrayList);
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
    private List<ZipaiBean.DataDTO> signInsdata;
    /**
     * Fetches one page of items for the given person id and the intent's day, then rebuilds every
     * person row from signInsdata. The message parameter is not read; the parsed value comes from
     * imessage1_select instead.
     */
    private synchronized void productList(String message, String zp_id, int page, int pageSize) {

        // HttpResultFunc unwraps the response into the item list before it reaches subscribe;
        // doOnSubscribe runs on the calling main thread before the request is sent.
        compositeDisposable.add(Retrofits.lpyService().task_inquest_zipai(day, zp_id, page, pageSize)
                .map(new HttpResultFunc<List<Practicalductbean>>())
                .doOnSubscribe(d -> {
                        // Runs on subscribe, on the calling main thread, before the request.
                        // doFinally dismisses the dialog after either success or error.
                        showLoadingDialog(); //显示正在加载对话框
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dismissLoadingDialog())
                .subscribe(result -> {
                    // Rows are rebuilt from signInsdata, so this needs getData to have succeeded
                    // first; the event's id only chooses which items are fetched.
                    of.clear();
                    for (int i = 0; i < signInsdata.size(); i++) {
                        Outinfobean outinfobean = new Outinfobean();
                        outinfobean.setLeftitemname(signInsdata.get(i).realname);
                        outinfobean.setImg_url(signInsdata.get(i).imgUrl);
                        outinfobean.setId(signInsdata.get(i).id);
                        ArrayList<Outinfobean.Ininfobean> objectObjectArrayList = new ArrayList<>();
                        // Highlight is on only when the latest event was a 4.
                        if (select == 4) {
                            outinfobean.setIs_change_color(true);
                        } else {
                            outinfobean.setIs_change_color(false);
                        }
                        // When is_open is true the row stays collapsed with no children. When it
                        // is false every row is expanded and receives a copy of every item in
                        // result.
                        if (is_open) {
                        } else {
                            outinfobean.setExpand(true);
                            for (int j = 0; j < result.size(); j++) {
                                Outinfobean.Ininfobean iniinfo2 = new Outinfobean.Ininfobean();
                                iniinfo2.setIninfotitletwo(result.get(j).objectTitle);
                                iniinfo2.setIninfocontenttwo(result.get(j).startTime);
                                iniinfo2.setIninfotype(result.get(j).assignId);
                                iniinfo2.setIs_edit(false);
                                iniinfo2.setInquestId(result.get(j).inquestId);
                                // For example, with 3 items returned and a message of "2", each
                                // child gets all_time 5.
                                iniinfo2.setAll_time(result.size() + imessage1_select);
                                objectObjectArrayList.add(iniinfo2);
                            }
                        }
                        outinfobean.setCities(objectObjectArrayList);
                        of.add(outinfobean);
                    }
                    // Hands the rebuilt list to the adapter, which replaces the rows shown.
                    expandableListAdapter.setData(of);


                }, ErrorHandlers.displayErrorAction(this)));
    }


    /**
     * Assigns taskId to the given person id; network or parse errors go to ErrorHandlers, which
     * reports them on this activity.
     */
    private synchronized void zipairen(String zp_id) {

        Disposable disposable = Retrofits.lpyService().assign_people(taskId, zp_id)
                // doOnSubscribe()在订阅时于调用线程（主线程）执行，请求发出前显示加载框。
                .doOnSubscribe(d -> {
                        showLoadingDialog(); // 显示正在加载的对话框
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dismissLoadingDialog()) // 当HttpResult接收到网络返回结果时，取消加载框
                .subscribe(result -> {

                    // Status 200 broadcasts the refresh action and closes the page; any other
                    // status shows the server message and leaves the page open.
                    if (result.status == 200) {
                        Intent mIntent = new Intent();
                        // 设置intent的Action属性
                        mIntent.setAction("com.info.not_zipai_reface");
                        // 发送广播
                        sendBroadcast(mIntent);
                        finish();
                    } else {
                        ToastUtils.showToast(result.message);
                    }
                }, ErrorHandlers.displayErrorAction(this));
        compositeDisposable.add(disposable);

    }


}
