/*
 * Shows one inspection task: a header filled from a server request, a clock that ticks every
 * second, and four tab pages (sign-in, inspection info, images, panoramas) in a ViewPager with a
 * MagicIndicator tab bar. onCreate reads the subject and assignment ids from the Intent and posts
 * them to the task-detail endpoint, and the tabs and their fragments are built only after that
 * reply succeeds, using the ids the server returned. The selected page index, the done flag and
 * the edit flag are shared state. setEdit reads them to decide which of the round action button,
 * edit icon and save button are visible, and the click handlers route through changechlidPage
 * using the same index. A layout listener on the root hides the save button while the soft
 * keyboard is up and brings it back afterwards, and the finish-task dialog, EventBus messages and
 * returned activity results all update the same state.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.api.config.Retrofits;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.adapter.ViewPagerAdapter;
import com.taldavan.serviceapp.entity.EntrustedObjectBean;
import com.taldavan.serviceapp.entity.EventBusInquestBean;
import com.taldavan.serviceapp.entity.InquestDetailMySeleBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.ui.SignActivity;
import com.taldavan.serviceapp.ui.qspage.InquestDetailPage.QsInquestTaskSignFragment;
import com.taldavan.serviceapp.util.ClickUtil;
import com.taldavan.serviceapp.util.DetailinfoDialog;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.ToastUtils;
import com.taldavan.serviceapp.weight.AutofitViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

/**
 * 勘验任务详情
 */
public class TryChangeInquestDetailActivity extends ToolbarActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.vp_main)
    AutofitViewPager vpMain;
    @BindView(R.id.starting)
    TextView starting;
    @BindView(R.id.tip_court)
    TextView tipCourt;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_adve)
    TextView tvAdve;
    @BindView(R.id.layout_shap)
    LinearLayout layoutShap;
    @BindView(R.id.tv_down_load_phone)
    TextView tvDownLoadPhone;
    @BindView(R.id.layout_onlooker)
    LinearLayout layoutOnlooker;
    /**
     * Despite the field name, this view receives the task's userName in setInquestData, while
     * tipCourt receives courtName.
     */
    @BindView(R.id.tv_waiqing_name)
    TextView tvCourt;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_over_task)
    TextView tvOverTask;
    /**
     * Round action button whose clicks go through changechlidPage with the selected page index;
     * setEdit shows it only on page 0 and only while ifDone is 0.
     */
    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R.id.lv_icon_point)
    ImageView lvIconPoint;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shiyong_type)
    TextView tvShiyongType;
    @BindView(R.id.tv_task_type_success)
    TextView tvTaskTypeSuccess;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_kaoqing)
    TextView tvKaoqing;
    /**
     * Rewritten once a second with the current time by the subscription started in setTime.
     */
    @BindView(R.id.tv_time_set)
    TextView tvTimeSet;
    @BindView(R.id.rv_button_layout)
    RelativeLayout rvButtonLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Serves as the save button on the info page and as the panorama upload button on page 3;
     * setEdit swaps its label, and the keyboard listener hides it while typing.
     */
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.lb_edit)
    ImageView lbEdit;
    @BindView(R.id.tv_gather_and_watch)
    TextView tvGatherAndWatch;
    @BindView(R.id.tab_menu)
    MagicIndicator tabMenu;
    /***
     * Tab标题集合
     */
    private List<String> mDataList;
    private Strings stringUtil;
    private ViewPagerAdapter adapter;
    private List<Fragment> fragmentList;
    /**
     * Read from the same assign_id extra as assign_id, but unlike assign_id it is never replaced
     * by the server value; it is what the sign-in screen receives.
     */
    private String taskId;
    /**
     * Starts as the subject_id extra and is overwritten with the server's objectId before the tabs
     * are built, so the fragments and inquest_over use the server value.
     */
    private String object_id;
    private String assign_id;
    private String partner;
    private String subjectId;
    /**
     * Info-page fragment; stays null until setupTabLayout runs, which happens only after a
     * successful detail request.
     */
    private InquestcreateDataFragment inquestcreatedata;
    private QsInquestTaskSignFragment qsinquest;
    private InquestDataFragment inquestdatafragments;
    private String user_id;
    /**
     * Holds the finish-task request so onDestroy can cancel it.
     */
    private Disposable disposable;
    //时钟计时器
    private Disposable timeDisposable;
    /**
     * 0 while the task is in progress and 1 once done; set from the server reply and by a
     * successful inquest_over, and read by setEdit for page 0.
     */
    private int ifDone;
    private InquestPanoFragment inquestpano;
    private String inquestassignId;
    private Boolean finished = false;
    /**
     * Index of the page the ViewPager last reported as selected, starting at 0; the click router,
     * the keyboard listener and onActivityResult all branch on it.
     */
    private int select_page_number = 0;
    /**
     * 是否可编辑
     */
    protected Boolean entruse_select = finished;


    /**
     * 启动勘验详情页
     *
     * @param mContext  上下文
     * @param subjectId 标的物
     * @param assignId  任务ID
     */
    public static void start(Context mContext, String subjectId, String assignId) {
        // Both ids travel as string extras that parseIntent reads back.
        Intent intent = new Intent(mContext, TryChangeInquestDetailActivity.class);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("assign_id", assignId);
        mContext.startActivity(intent);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_inquest;
    }

    private void parseIntent() {
        taskId = getIntent().getStringExtra("assign_id");
        object_id = getIntent().getStringExtra("subject_id");
        assign_id = getIntent().getStringExtra("assign_id");
    }


    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView field is null until this bind runs, so it must come before any view such
        // as starting is used.
        ButterKnife.bind(this);
        starting.setText("勘验时间 :");
        setToolbarTitle(R.string.title_inquest_detail);
        // Paired with unregister in onDestroy; without this registration onGetMessage never
        // receives events.
        EventBus.getDefault().register(this);
        stringUtil = new Strings();
        parseIntent();
        user_id = PrefUtils.getString(this, "id");
        PrefUtils.getString(TryChangeInquestDetailActivity.this, "user_job");
        // Asynchronous: the header, the tabs and their fragments appear only once this request's
        // callback succeeds.
        setInquestData(assign_id);
        mChildOfContent = rlRoot;
        // The root layout is checked on every global layout pass, so keyboard show and hide can be
        // detected from the shrinking visible frame.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        // Starts the one-second clock, which is disposed in onDestroy.
        setTime();
    }

    /**
     * True only until the first layout callback finishes, which stops the very first pass from
     * sliding the save button in.
     */
    private boolean is_firesh = true;

    /**
     * @param bean 事件消息，message_number 为 1 时退出编辑状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onGetMessage(EventBusInquestBean bean) {
        // Any other message number is ignored. Clearing the edit flag and rerunning setEdit(1)
        // swaps the save button back to the edit icon, whichever page is showing.
        if (bean.message_number == 1) {
            entruse_select = false;
            setEdit(1);
        }
    }


    /**
     * 设置Tab
     */
    private void setupTabLayout() {
        // The order of pages here fixes the indexes used everywhere else (0 sign-in, 1 info, 2
        // images, 3 panoramas), and mDataList must list its titles in the same order.
        fragmentList = new ArrayList<>();
        qsinquest = QsInquestTaskSignFragment.newInstance(object_id, assign_id);
        fragmentList.add(qsinquest);
        inquestcreatedata = InquestcreateDataFragment.newInstance(object_id, assign_id);
        fragmentList.add(inquestcreatedata);
        Fragment inquestImageFragment = InquestImageFragment.newInstance(object_id, assign_id);
        fragmentList.add(inquestImageFragment);
        inquestpano = InquestPanoFragment.newInstance(object_id, assign_id);
        fragmentList.add(inquestpano);
        mDataList = Arrays.asList("任务签到", "实勘信息", "图片信息", "全景图片");
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        // Up to four off-screen pages are kept, so none of the four fragments is destroyed when
        // swiping between tabs.
        vpMain.setOffscreenPageLimit(4);
        vpMain.setAdapter(adapter);
        // Must run after mDataList is set, because the navigator adapter reads its titles from it.
        initMagicIndicator2();
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i("state", position + "-----onPageSelected");
                // Recorded before setEdit so that later clicks and the keyboard listener act on
                // the new page.
                select_page_number = position;
                setEdit(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The finish-task button opens a confirmation dialog. Only its positive button calls
        // inquest_over; the negative button just dismisses it. ClickUtil drops rapid repeat taps.
        tvOverTask.setOnClickListener(view -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            DetailinfoDialog taskAlertDialog2 = new DetailinfoDialog(TryChangeInquestDetailActivity.this).builder();
            taskAlertDialog2.setMsg("").setPositiveButton("1111", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inquest_over();
                }
            }).setNegativeButton("222", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    taskAlertDialog2.dismiss();
                }
            });
            taskAlertDialog2.show();
        });
    }


    /**
     * Hides the keyboard first, then sets the visibility of the round button, edit icon and save
     * button for the given page index. Indexes outside 0–3 change nothing. On page 0, when ifDone
     * is not 0, the round button keeps whatever visibility it already had.
     */
    public void setEdit(int select_page_number) {
        hideSoftKeyboard(TryChangeInquestDetailActivity.this);
        switch (select_page_number) {
            case 0:
                if (userId.equals(user_id)) {
                    if (ifDone == 0) {
                        rlCircle.setVisibility(View.VISIBLE);
                        lbEdit.setVisibility(View.GONE);
                        tvSave.setVisibility(View.GONE);
                    } else {
                        tvSave.setVisibility(View.GONE);
                        lbEdit.setVisibility(View.GONE);
                    }
                } else {
                    if (ifDone == 0) {
                        rlCircle.setVisibility(View.VISIBLE);
                        lbEdit.setVisibility(View.GONE);
                        tvSave.setVisibility(View.GONE);
                    } else {
                        tvSave.setVisibility(View.GONE);
                        lbEdit.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                if (select_page_number == 1) {
                    // On the info page the edit flag picks the control: true shows the save button
                    // and false shows the edit icon.
                    if (entruse_select) {
                        lbEdit.setVisibility(View.GONE);
                        tvSave.setVisibility(View.VISIBLE);

                    } else {
                        lbEdit.setVisibility(View.VISIBLE);
                        tvSave.setVisibility(View.GONE);
                    }
                }
                rlCircle.setVisibility(View.GONE);
                tvSave.setText(getResources().getString(R.string.save));
                break;
            case 2:
                rlCircle.setVisibility(View.GONE);
                tvSave.setVisibility(View.GONE);
                lbEdit.setVisibility(View.GONE);
                break;
            case 3:
                rlCircle.setVisibility(View.GONE);
                // Page 3 always shows the save button, relabelled as the panorama upload action.
                tvSave.setVisibility(View.VISIBLE);
                lbEdit.setVisibility(View.GONE);
                tvSave.setText(getResources().getString(R.string.quanjing_updata));
                break;
        }
    }

    /**
     * Performs the action behind the round or save button for the page index. Page 0 starts the
     * sign-in screen with request code 1000, and onActivityResult answers that code by refreshing
     * the sign-in fragment. Page 1, when editing, passes false to the info fragment's setEdit.
     * Page 2 does nothing, page 3 asks the panorama fragment to upload, and any other index
     * throws.
     */
    public void changechlidPage(int select_page_number) {
        switch (select_page_number) {
            case 0:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent signIntent = new Intent(this, SignActivity.class);
                signIntent.putExtra("task_id", taskId);
                signIntent.putExtra("task_type", 1);
                startActivityForResult(signIntent, 1000);
                break;
            case 1:
                if (entruse_select) {
                    if (inquestcreatedata != null) {
                        inquestcreatedata.setEdit(!entruse_select);
                    }
                }
                break;
            case 2:
                break;
            case 3:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                inquestpano.setUpdataimage();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + select_page_number);
        }

    }


    /**
     * The edit icon turns on edit mode in the info fragment and swaps itself for the save button;
     * the round button and the save button both hand off to changechlidPage with the current page.
     */
    @OnClick({R.id.lb_edit, R.id.tv_save, R.id.lb_edit, R.id.rl_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lb_edit:
                entruse_select = true;
                inquestcreatedata.setEdit(entruse_select);
                lbEdit.setVisibility(View.GONE);
                tvSave.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_circle:
                changechlidPage(select_page_number);
                break;
            case R.id.tv_save:
                changechlidPage(select_page_number);
                break;
        }
    }

    /**
     * 完成任务调用
     */
    final void inquest_over() {
        // Without a subject id there is nothing to finish, so no request is sent.
        if (object_id == null) {
            return;
        }

        // Results are delivered on the main thread so the views below can be updated directly;
        // errors go to the shared error display.
        disposable = Retrofits.lpyService().inquest_over(object_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On status 200, ifDone becomes 1 so a later setEdit(0) no longer shows the
                    // round button; the status label also switches to the done colour and icon,
                    // and the finish and round buttons are hidden. Any other status shows the
                    // server message.
                    if (result.status == 200) {
                        //设置状态
                        ifDone = 1;
                        ToastUtils.showToast("已完成");
                        tvTaskTypeSuccess.setText("已完成");
                        tvTaskTypeSuccess.setTextColor(getResources().getColor(R.color.color_46BCBD));
                        lvIconPoint.setImageResource(R.mipmap.practleftbutton_bg_success);
                        tvOverTask.setVisibility(View.GONE);
                        rlCircle.setVisibility(View.GONE);
                        // Broadcasts an EntrustedObjectBean with number 1 so other EventBus
                        // subscribers can react to the finished task.
                        EventBus.getDefault().post(new EntrustedObjectBean("", 1));
                    } else {
                        ToastUtils.showToast(result.message);
                    }
                }, ErrorHandlers.displayErrorAction(this));
    }

    @Override
    protected void onDestroy() {
        // Both RxJava subscriptions are cancelled so no callback touches the views of a destroyed
        // activity, and the EventBus registration from onCreate is undone.
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化MagicIndicator2
     */
    private void initMagicIndicator2() {
        // Builds the tab strip with one title per mDataList entry. Tapping a title switches the
        // ViewPager to that index, and ViewPagerHelper.bind keeps the indicator line following the
        // ViewPager's scrolling.
        MagicIndicator magicIndicator = findViewById(R.id.tab_menu);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        // Adjust mode spreads the four titles across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-checked so the navigator reports zero tabs if it asks before the titles
                // exist.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF1890FF"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpMain.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed line width set below rather than
                // at the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(48);
                indicator.setYOffset(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#ff1890ff"));
                indicator.setRoundRadius(4);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpMain);
    }


    /**
     * 任务所属用户ID
     */
    private String userId = "";

    /**
     * 获取勘验下的任务信息
     *
     * @param assign_id
     */
    public void setInquestData(String assign_id) {
        //开始网络请求
        QsHttp.instance().QsHttpPost("apiV4/Task/inquest_base")
                .param("assign_id", assign_id)
                .buildAndExecute(new QSHttpCallback<InquestDetailMySeleBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    // Runs when the detail request returns. On status 200 it fills the header and
                    // records userId and ifDone. It then sets the status label colour and the
                    // finish and round buttons by ifDone (0 in progress, 1 done) and applies
                    // setEdit(0). Finally it overwrites object_id and assign_id with the server's
                    // ids and builds the tabs from them. Other statuses show the server message.
                    // Any exception inside is caught and only printed, so a malformed reply leaves
                    // the screen partly filled.
                    @Override
                    public void onComplete(InquestDetailMySeleBean bean) {
                        try {
                            if (bean.status == 200) {
                                userId = bean.data.userId;
                                inquestassignId = String.valueOf(bean.data.assignId);
                                InquestDetailMySeleBean.DataDTO data = bean.data;
                                tvTitle.setText(data.objectTitle);
                                tvShiyongType.setText(data.secondClassText);
                                // Glide rounds the image corners with a radius of 40 and falls
                                // back to the placeholder if loading fails.
                                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(40));
                                options.error(R.mipmap.xiangqing_image);
                                Glide.with(TryChangeInquestDetailActivity.this).load(data.imgPath).apply(options).into(ivMap);
                                RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(6)).override(300, 300);
                                options2.error(R.mipmap.xiangqing_image);
                                Glide.with(TryChangeInquestDetailActivity.this).load(data.imgPath).apply(options2).into(ivMap);
                                tvTime.setText(data.startTime);
                                tipCourt.setText(data.courtName);
                                tvCourt.setText(data.userName);
                                ifDone = data.ifDone;
                                //0为进行中  //1为已完成
                                if (data.ifDone == 0) {
                                    tvTaskTypeSuccess.setText(data.ifDoneText);
                                    tvTaskTypeSuccess.setTextColor(getResources().getColor(R.color.color_ED7070));
                                    tvTaskTypeSuccess.setText(data.ifDoneText);
                                    lvIconPoint.setImageResource(R.mipmap.practleftbutton_bg);
                                    //结束任务布局显示状态
                                    tvOverTask.setVisibility(View.VISIBLE);
                                    rlCircle.setVisibility(View.VISIBLE);

                                } else {
                                    tvTaskTypeSuccess.setText(data.ifDoneText);
                                    tvTaskTypeSuccess.setTextColor(getResources().getColor(R.color.color_46BCBD));
                                    lvIconPoint.setImageResource(R.mipmap.practleftbutton_bg_success);
                                    //结束任务布局显示状态
                                    tvOverTask.setVisibility(View.GONE);
                                    rlCircle.setVisibility(View.GONE);
                                }
                                // Page 0 is the first page shown, so its controls are set now that
                                // ifDone is known.
                                setEdit(0);
                                // The ids must be replaced before setupTabLayout, which hands them
                                // to every fragment.
                                object_id = bean.data.objectId + "";
                                TryChangeInquestDetailActivity.this.assign_id = bean.data.assignId + "";
                                setupTabLayout();
                            } else {
                                ToastUtils.showToast(bean.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(HttpException error) {
                        super.onFailure(error);
                        // Network or HTTP failures only show the error prompt, and the tabs are
                        // never built in that case.
                        ToastUtils.showToast(error.getPrompt());
                    }

                });

    }


    /**
     * Visible height at the last change; it starts at 0, so the first layout pass always counts as
     * a change.
     */
    private int usableHeightPrevious;
    private RelativeLayout mChildOfContent;

    //根据软键盘显示状态隐藏或显示底部按钮
    private void possiblyResizeChildOfContent() {
        // Compares the window's visible height with the root view's full height. For example, a
        // 2000 px root with 1200 px visible gives a difference of 800, which is above 2000/4 =
        // 500, so the keyboard counts as open and save is hidden. With 1900 px visible the
        // difference is 100, so the keyboard counts as closed. Nothing is done unless the visible
        // height actually changed.
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                tvSave.setVisibility(View.GONE);
            } else {
                // keyboard probably just became hidden
                if (!is_firesh && (select_page_number == 3 || (select_page_number == 1 && entruse_select))) {
                    // Save slides back in only on the pages that use it, the panorama page or the
                    // info page while editing, and never on the first pass.
                    setshowText();
                }
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
        // Cleared after every pass, so only the first layout callback is exempt.
        is_firesh = false;
    }

    /**
     * Returns the height of the part of the window that stays visible, measured from the frame
     * getWindowVisibleDisplayFrame fills in.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    /**
     * Makes the save button visible and plays the bottom_in animation over 240 ms.
     */
    public void setshowText() {
        Animation animation_bg = AnimationUtils.loadAnimation(this,
                R.anim.bottom_in);
        animation_bg.setDuration(240);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.startAnimation(animation_bg);
    }

    /**
     * @Description: 隐藏输入法键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Nothing happens if no view holds focus, since the keyboard is hidden through the focused
        // view's window token.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 接收签到及拍照结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param intent      数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1000 is the sign-in request started in changechlidPage, and the fragment null check
        // covers a result that arrives before the tabs exist. Code 10001 is handled only while the
        // panorama page is selected.
        if (requestCode == 1000 && qsinquest != null) {
            qsinquest.setRefesh();
        } else if (requestCode == 10001 && select_page_number == 3) {
            inquestpano.setpaizhaoimage();
        }
    }

    /**
     * 设置时间
     */
    private void setTime() {
        // interval(0, 1, SECONDS) fires at once and then every second, and each tick formats the
        // current time as 24-hour HH:mm:ss on the main thread.
        timeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    CharSequence charSequence = DateFormat.format("HH:mm:ss", System.currentTimeMillis());
                    tvTimeSet.setText(charSequence);
                });
    }
}
