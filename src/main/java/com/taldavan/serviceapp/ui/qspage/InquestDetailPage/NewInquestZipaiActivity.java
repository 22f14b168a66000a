/*
 * Assignment page like InquestZipaiActivity, except that the adapter reports row taps through the
 * Inquestface callbacks registered in initrecyclerview rather than through EventBus. getData loads
 * the people list into `of` and creates the adapter. Each tap records the person id and row,
 * toggles that row in the adapter's isSelected or isrightSelected map, clears the other side's
 * selection, and loads the person's items through productList. Submit assigns the task to the last
 * tapped person with zipairen, which broadcasts a refresh action and closes the page on success.
 */
package com.taldavan.serviceapp.ui.qspage.InquestDetailPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.taldavan.serviceapp.entity.Outinfobean;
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

import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

/**
 * 指派页面
 */
public class NewInquestZipaiActivity extends ToolbarActivity implements OnItemViewClickListener,newzipaiadapter.Inquestface{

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
    private newzipaiadapter expandableListAdapter;

    private String subjectId;
    private String taskId;
    private String day;

    private String partner;
    private List<Fragment> fragmentList;
    private Boolean finished = false;
    private TabMenuPagerAdapter adapter;
    private String inquestId;

    private int imessage1_select;
    private int message_number;
    /**
     * Set by both tap callbacks and read by the submit click; it is null until the first tap.
     */
    private String zp_id;
    private Boolean is_open = true;
    int select = 0;
    int select_click = 0;


    /**
     * Puts the subject id, task id and day as string extras, under the keys parseIntent reads
     * back.
     */
    public static void start(Context context, String s, String task_id,String day) {
        Intent intent = new Intent(context, NewInquestZipaiActivity.class);
        intent.putExtra("subject_id", s);
        intent.putExtra("task_id",task_id);
        intent.putExtra("day",day);
        context.startActivity(intent);
    }

    private void parseIntent() {
        // 获取上一个界面传过来的参数
        taskId = getIntent().getStringExtra("task_id");
        subjectId = getIntent().getStringExtra("subject_id");
        day = getIntent().getStringExtra("day");
    }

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
        ButterKnife.bind(this);
        setToolbarnew();
        setToolbarTitle(R.string.title_inquest_detail_zipai);

        //防止内存泄漏
        compositeDisposable = new CompositeDisposable();
        stringUtil = new Strings();
        parseIntent();
        // The adapter, and so every tap callback, exists only after this request succeeds.
        getData();

    }

    private void forceUpdate() {
        finish();
    }



    private void initrecyclerview() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        dataListView.setLayoutManager(layoutManager);

        expandableListAdapter = new newzipaiadapter(this, of, -1);
        dataListView.setAdapter(expandableListAdapter);
        expandableListAdapter.setOnItemViewClickListener(this);
        // Registers this activity for inquestselectcolor and inquestnotchangecolor, which drive
        // all selection and loading below.
        expandableListAdapter.setnewzipaiadapterListener(this);
    }


    @Override
    public void setOnViewClickListener(View v, int position, Outinfobean.Ininfobean ininfobean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != compositeDisposable && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    /**
     * Submits the zp_id from the most recent tap callback; appBar clicks match no case and are
     * ignored.
     */
    @OnClick({R.id.appBar, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                zipairen(zp_id);
                break;
        }
    }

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
                        // A status other than 200 leaves the list empty and creates no adapter; on
                        // success the raw data is kept in signInsdata.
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
     * False after a left-side tap and true after a right-side tap; productList passes it to the
     * adapter with the loaded items.
     */
    private boolean is_change_color = false;

    private synchronized void productList(String message, String zp_id, int page, int pageSize) {
        // Row and flag are copied at call time, so the response is applied to the row that was
        // tapped even if another tap changes the fields before it arrives.
        final int row = point_init;
        final boolean changeColor = is_change_color;

        compositeDisposable.add(Retrofits.lpyService().task_inquest_zipai(day, zp_id, page, pageSize)
                .map(new HttpResultFunc<List<Practicalductbean>>())
                .doOnSubscribe(d -> {
                        showLoadingDialog(); //显示正在加载对话框
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dismissLoadingDialog())
                .subscribe(result -> {
                    // The adapter stores the items for that row, and the full refresh redraws the
                    // selection changes made in the callbacks too.
                    expandableListAdapter.setitempoint(result, row,changeColor);
                    expandableListAdapter.notifyDataSetChanged();

                }, ErrorHandlers.displayErrorAction(this)));
    }


    private synchronized void zipairen(String zp_id) {

        Disposable disposable = Retrofits.lpyService().assign_people(taskId, zp_id)
                // doOnSubscribe()在订阅时于调用线程（主线程）执行，请求发出前显示加载框。
                .doOnSubscribe(d -> {
                        showLoadingDialog(); // 显示正在加载的对话框
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dismissLoadingDialog()) // 当HttpResult接收到网络返回结果时，取消加载框
                .subscribe(result -> {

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

    /**
     * Row index of the most recent tap, read by productList when a request starts.
     */
    private int point_init;

    /**
     * Left-side tap: clears any right-side selection, then toggles this row's isSelected entry.
     * For example, with row 2 selected, tapping row 5 sets row 2 false and row 5 true, stores 5 in
     * is_old_left and shows submit. Tapping row 5 again sets it false, resets is_old_left to 0 and
     * hides submit.
     */
    @Override
    public void inquestselectcolor(int point_init, String zp_id) {
        this.zp_id = zp_id;
        this.point_init = point_init;
        is_change_color = false;
        // isSelected must already hold an entry for this row; a missing entry gives null and fails
        // when unboxed in the check below.
        Boolean is_select = expandableListAdapter.isSelected.get(point_init);

        expandableListAdapter.isrightSelected.put(is_old_right,false);

        is_old_right = 0;

            if (is_select) {
                is_old_left = 0;
                expandableListAdapter.isSelected.put(point_init,false);
                tvSubmit.setVisibility(View.GONE);
            } else {
                expandableListAdapter.isSelected.put(is_old_left,false);
                is_old_left = point_init;
                expandableListAdapter.isSelected.put(point_init,true);
                tvSubmit.setVisibility(View.VISIBLE);
            }
            // Items load for the tapped person whether the row was just selected or deselected.
            productList("", zp_id, 1,10);

    }
    /**
     * 0 stands for no previous row, so clearing the previous row after a reset writes false for
     * row 0.
     */
    private int is_old_left =0;
    private int is_old_right =0;

    /**
     * Right-side tap: clears the left selection, then toggles this row's isrightSelected entry in
     * the same way as inquestselectcolor. Submit is hidden whatever the outcome, so a right-side
     * tap alone never offers submission.
     */
    @Override
    public void inquestnotchangecolor(int point_init,String zp_id) {
        this.zp_id = zp_id;
        this.point_init = point_init;
        is_change_color = true;
       // Unselects the left row before the right-side toggle, so a selection on one side is always
       // cleared when the other side is tapped.
       expandableListAdapter.isSelected.put(is_old_left,false);

       is_old_left = 0;
        //              当选择这个的时候 我们把所选的变了
        Boolean is_select_right = expandableListAdapter.isrightSelected.get(point_init);

            if (is_select_right) {
                is_old_right = 0;
                expandableListAdapter.isrightSelected.put(point_init,false);
            } else {
                expandableListAdapter.isrightSelected.put(is_old_right,false);
                is_old_right = point_init;
                expandableListAdapter.isrightSelected.put(point_init,true);
            }
            productList("", zp_id, 1,10);
            // Runs after the request is queued, so submit stays hidden even while the items are
            // still loading.
            tvSubmit.setVisibility(View.GONE);
        }




}
