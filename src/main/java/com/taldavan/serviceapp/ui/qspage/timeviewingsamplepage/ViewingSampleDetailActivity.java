/*
 * Shows one viewing-sample visit task: header details, a live clock, a tabbed pager of child
 * fragments, and a bottom button bar whose contents depend on the selected tab. On create it reads
 * the subject and plan ids from the Intent and fetches the visit record. It then fills the header
 * and builds three or four tabs, depending on the record's secondary class text. Page selection,
 * EventBus messages and the soft keyboard drive which action views are shown, mostly through
 * setEdit, which reads the shared fields ifDone, visitId, is_show_three and select_page_number.
 * Finishing the task posts to the server, updates the header locally and broadcasts an EventBus
 * event on success.
 */
package com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage;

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
import android.view.animation.TranslateAnimation;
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
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.VisitbaseBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.adapter.ViewPagerAdapter;
import com.taldavan.serviceapp.entity.EntrustedObjectBean;
import com.taldavan.serviceapp.entity.EventBusVisitCustomer;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.ui.SignActivity;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.CreatePracticalActivity;
import com.taldavan.serviceapp.ui.qspage.workpage.fragment.SamplesummaryFragment;
import com.taldavan.serviceapp.ui.subject.visit.VisitCustomerFragment;
import com.taldavan.serviceapp.ui.subject.visit.VisitImageFragment;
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

/**
 * Fields marked with BindView stay null until ButterKnife.bind runs in onCreate, so no method may
 * touch them before that call.
 */
public class ViewingSampleDetailActivity extends ToolbarActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R.id.rv_button_layout)
    RelativeLayout rvButtonLayout;
    private ViewPagerAdapter adapter;
    @BindView(R.id.vp_main)
    AutofitViewPager vpMain;
    @BindView(R.id.tab_menu)
    MagicIndicator tabMenu;
    @BindView(R.id.tv_adve)
    TextView tvAdve;
    @BindView(R.id.tv_waiqing_name)
    TextView tv_waiqing_name;
    @BindView(R.id.starting)
    TextView starting;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_task_type_success)
    TextView tvTaskTypeSuccess;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_kaoqing)
    TextView tvKaoqing;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout_onlooker)
    LinearLayout layoutOnlooker;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.tv_gather_and_watch)
    TextView tvGatherAndWatch;
    @BindView(R.id.lv_icon_point)
    ImageView lvIconPoint;
    @BindView(R.id.tv_shiyong_type)
    TextView tvShiyongType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_shap)
    LinearLayout layoutShap;
    @BindView(R.id.tv_time_set)
    TextView tvTimeSet;
    @BindView(R.id.lb_edit)
    ImageView lbEdit;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_over_task)
    TextView tvOverTask;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_down_load_phone)
    TextView tvDownLoadPhone;
    @BindView(R.id.tip_court)
    TextView tipCourt;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    /**
     * Pager pages and their tab titles, kept index-aligned: entry i of mDataList labels fragment
     * i.
     */
    private List<Fragment> fragmentList;
    private List<String> mDataList;
    /**
     * Handles for the detail request, the clock ticker and the finish request, released in
     * onDestroy.
     */
    private Disposable disposable;
    private Disposable timeDisposable;
    private Disposable overDisposable;
    /**
     * Starts as the Intent extra and is replaced by objectId once the detail request returns.
     */
    private String subjectId = "";
    /**
     * Logged-in user's id from preferences; compared with visitId to decide whether this user may
     * sign in on page 0.
     */
    private String user_id;
    /**
     * Index of the page currently shown in the pager; tv_save uses it to decide what saving means.
     */
    private int select_page_number = 0;
    private String planid;
    private String visitId;
    private Boolean finished = false;
    /**
     * Completion flag from the server. setEdit acts only on 0 (open) or 1 (done); inquest_over
     * sets it to 1 after a successful finish.
     */
    private int ifDone;
    private Fragment qsinquest;
    private QsViewingSampleFragment fragment;
    private int ifDone_rlcircle;
    /**
     * The initializer runs after finished is set, so this starts as false; it becomes true only
     * when the edit icon is tapped.
     */
    protected Boolean entruse_select = finished;
    /**
     * Starts false like entruse_select and becomes true only through an EventBus message numbered
     * 3; nothing in this class resets it.
     */
    Boolean is_show_three = finished;

    /**
     * Callers must pass plan_id. Without it planid is null and remoteInvestDetail returns without
     * loading anything, so the tabs are never built.
     */
    public static void start(Context context, String subject_id, String plan_id) {
        Intent intent = new Intent(context, ViewingSampleDetailActivity.class);
        intent.putExtra("subject_id", subject_id);
        intent.putExtra("plan_id", plan_id);
        context.startActivity(intent);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_inquest_kanyan;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    private void parseIntent() {
        Intent intent = getIntent();
        subjectId = intent.getStringExtra("subject_id");
        planid = intent.getStringExtra("plan_id");
    }

    private SamplesummaryFragment samplesummaryFragment;
    private Strings stringUtil;

    /**
     * The order matters. Views are bound first, parseIntent must run before remoteInvestDetail
     * reads planid, and mChildOfContent must be assigned before the layout listener can call
     * computeUsableHeight on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_visit_detail);
        stringUtil = new Strings();
        user_id = PrefUtils.getString(ViewingSampleDetailActivity.this, "id");
        parseIntent();
        remoteInvestDetail();
        EventBus.getDefault().register(this);
        mChildOfContent = rlRoot;
        //给最外层布局加上监听
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();//做键盘弹起的处理
            }
        });
        setTime();
    }

    /**
     * Delivered on the main thread, so views can be changed directly. If the summary page is not
     * showing, only the flag is stored, and setEdit applies it when page 3 is next selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusVisitCustomer busVisitCustomer) {
        if (busVisitCustomer.message_number == 3) {
            is_show_three = true;
            if (select_page_number == 3) {
                setEdit(3);
            }
        }
    }

    private RelativeLayout mChildOfContent;
    /**
     * Visible height seen on the previous layout pass. It starts at 0, so the first pass always
     * runs the check.
     */
    private int usableHeightPrevious;

    /**
     * Runs on every global layout but acts only when the visible height changes. With a root
     * height of 2000 and a visible height of 1200, the difference of 800 exceeds 2000/4 = 500, so
     * the keyboard counts as open and the button bar is hidden. At a visible height of 1950 the
     * difference of 50 is not over 500, so the bar slides back in.
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // 高度差超过总高度的四分之一时视为软键盘已弹出
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                rvButtonLayout.setVisibility(View.GONE);
            } else {
                setshowText();
            }
            mChildOfContent.requestLayout(); //请求重新布局
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Makes the button bar visible before animating it, because an animation on a GONE view is not
     * drawn. The duration set here replaces the one in the bottom_in resource.
     */
    public void setshowText() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        animation.setDuration(240);
        rvButtonLayout.setVisibility(View.VISIBLE);
        rvButtonLayout.startAnimation(animation);
    }

    public void sethideText() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f);
        animation.setDuration(500);
    }

    /**
     * Height of the window area not covered by system UI or the soft keyboard, taken from the
     * visible display frame.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);// 全屏模式下：直接返回r.bottom，r.top其实是状态栏的高度
    }

    /**
     * Type 0 builds four pages (sign-in, images, customer sign-in, summary); any other type builds
     * the first three. samplesummaryFragment is assigned only on the four-page path, so the
     * summary actions in changechlidPage and onViewClicked depend on that layout.
     */
    private void setupTabLayout(int type) {
        fragmentList = new ArrayList<>();
        if (type == 0) {
            String[] cases = new String[]{"任务签到", "图片信息", "客户签到", "看样小结"};
            fragment = QsViewingSampleFragment.newInstance(planid, planid);
            fragmentList.add(fragment);
            fragmentList.add(VisitImageFragment.newInstance(subjectId, planid));
            fragmentList.add(VisitCustomerFragment.newInstance(subjectId, planid));
            samplesummaryFragment = SamplesummaryFragment.newInstance(subjectId, planid);
            fragmentList.add(samplesummaryFragment);
            mDataList = Arrays.asList(cases);
        } else {
            String[] noTabCase = new String[]{"任务签到", "图片信息", "客户签到"};
            fragment = QsViewingSampleFragment.newInstance(planid, planid);
            fragmentList.add(fragment);
            fragmentList.add(VisitImageFragment.newInstance(subjectId, planid));
            fragmentList.add(VisitCustomerFragment.newInstance(subjectId, planid));
            mDataList = Arrays.asList(noTabCase);
        }
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        // A limit of 4 covers every page in either layout, so no fragment is destroyed while
        // swiping.
        vpMain.setOffscreenPageLimit(4);
        vpMain.setAdapter(adapter);
        // The indicator reads mDataList, so it must be set up after the title list is filled.
        initMagicIndicator2();
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.i("state", position + "-----onPageSelected");
                select_page_number = position;
                setEdit(position);
            }
        });
    }

    /**
     * Hides the keyboard, then sets which action views show for the given page. Page 0 shows the
     * sign-in circle only to the visit's own user while the task is open. Pages 1 and 2 hide all
     * actions. Page 3 shows the save bar, and also the download button once is_show_three is set.
     */
    public void setEdit(int position) {
        hideSoftKeyboard(ViewingSampleDetailActivity.this);
        switch (position) {
            case 0:
                // Before the detail response arrives, visitId is null, so equals returns false and
                // the non-owner branch runs.
                if (user_id.equals(visitId)) {
                    if (ifDone == 1) {
                        rlCircle.setVisibility(View.GONE);
                        lbEdit.setVisibility(View.GONE);
                        tvSave.setVisibility(View.GONE);
                        llBottom.setVisibility(View.GONE);
                    } else if (ifDone == 0) {
                        rlCircle.setVisibility(View.VISIBLE);
                        lbEdit.setVisibility(View.GONE);
                        tvSave.setVisibility(View.GONE);
                        llBottom.setVisibility(View.GONE);
                    }
                } else {
                    rlCircle.setVisibility(View.GONE);
                    lbEdit.setVisibility(View.GONE);
                    tvSave.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                }
                tvSave.setBackgroundResource(R.color.color_FF1890FF);
                break;
            case 1:
                if (position == 1) {
                    if (entruse_select) {
                        lbEdit.setVisibility(View.GONE);
                        tvSave.setVisibility(View.GONE);
                    } else {
                        lbEdit.setVisibility(View.GONE);
                        tvSave.setVisibility(View.GONE);
                    }
                }
                rlCircle.setVisibility(View.GONE);
                tvSave.setText(getResources().getString(R.string.save));
                llBottom.setVisibility(View.GONE);
                tvSave.setBackgroundResource(R.color.color_FF1890FF);
                break;
            case 2:
                rlCircle.setVisibility(View.GONE);
                tvSave.setVisibility(View.GONE);
                lbEdit.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                break;
            case 3:
                if (is_show_three) {
                    rlCircle.setVisibility(View.GONE);
                    tvSave.setVisibility(View.VISIBLE);
                    lbEdit.setVisibility(View.GONE);
                    tvSave.setText(getResources().getString(R.string.button_save));
                    llBottom.setVisibility(View.VISIBLE);
                    tvDownLoadPhone.setVisibility(View.VISIBLE);
                    tvDownLoadPhone.setBackgroundResource(R.color.color_FF1890FF);
                    tvSave.setBackgroundResource(R.color.colors_FF46BCBD);
                } else {
                    rlCircle.setVisibility(View.GONE);
                    tvSave.setVisibility(View.VISIBLE);
                    lbEdit.setVisibility(View.GONE);
                    tvSave.setText(getResources().getString(R.string.button_save));
                    llBottom.setVisibility(View.VISIBLE);
                    tvSave.setBackgroundResource(R.color.color_FF1890FF);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Maps the shared save button to a per-page action: page 1 opens CreatePracticalActivity, page
     * 3 delegates to the summary fragment, and pages 0 and 2 do nothing. Any index outside 0 to 3
     * throws IllegalStateException.
     */
    public void changechlidPage(int position) {
        switch (position) {
            case 0:
                break;
            case 1:
                startActivity(new Intent(this, CreatePracticalActivity.class));
                break;
            case 2:
                break;
            case 3:
                samplesummaryFragment.setUpdataimage();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + position);
        }
    }

    /**
     * Returns early when ClickUtil.isFastClick reports a rapid repeat, so one tap cannot start two
     * dialogs or activities.
     */
    @OnClick({R.id.tv_over_task, R.id.rl_circle, R.id.lb_edit, R.id.tv_save, R.id.tv_down_load_phone, R.id.lb_edit})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_over_task:
                // Asks for confirmation first. Only the positive button calls inquest_over, and
                // the negative button just closes the dialog.
                final DetailinfoDialog alertDialog = new DetailinfoDialog(
                        this).builder();
                alertDialog.setMsg("").setPositiveButton("1111", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inquest_over();
                    }
                }).setNegativeButton("222", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
                break;
            case R.id.rl_circle:
                // Request code 1000 is matched in onActivityResult to refresh the sign-in list
                // when SignActivity returns.
                Intent intent = new Intent(this, SignActivity.class);
                intent.putExtra("task_id", planid);
                intent.putExtra("task_type", 2);
                startActivityForResult(intent, 1000);
                break;
            case R.id.lb_edit:
                // Swaps the edit icon for the save button and records that edit mode was entered.
                entruse_select = true;
                lbEdit.setVisibility(View.GONE);
                tvSave.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_save:
                changechlidPage(select_page_number);
                break;
            case R.id.tv_down_load_phone:
                samplesummaryFragment.setdownload();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                break;
            // Refreshes on any result code, including a cancelled sign-in, so the list is reloaded
            // whenever SignActivity closes.
            case 1000:
                if (fragment != null) {
                    fragment.setRefeshList(subjectId);
                }
                break;
        }
    }

    /**
     * Loads the visit record and fills the header. The response overwrites visitId, subjectId and
     * planid, so child fragments built afterwards receive the server's ids rather than the
     * Intent's. If ifDone is neither 0 nor 1, the status views keep their layout defaults.
     */
    private void remoteInvestDetail() {
        if (planid == null) return;
        disposable = Retrofits.lpyService()
                .visit_base(planid)
                .map(new HttpResultFunc<VisitbaseBean>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(lpyBaseBean -> {
                    visitId = lpyBaseBean.visitId;
                    subjectId = lpyBaseBean.objectId;
                    planid = lpyBaseBean.plainId;
                    tvShiyongType.setText(lpyBaseBean.secondClassText);
                    tvTitle.setText(lpyBaseBean.objectTitle);
                    tvTime.setText(lpyBaseBean.startTime);
                    tipCourt.setText(lpyBaseBean.courtName);
                    tv_waiqing_name.setText(lpyBaseBean.userRealName);
                    ifDone = lpyBaseBean.ifDone;
                    if (lpyBaseBean.ifDone == 1) {
                        rlCircle.setVisibility(View.GONE);
                        tvTaskTypeSuccess.setText(lpyBaseBean.ifDoneText);
                        tvTaskTypeSuccess.setTextColor(getResources().getColor(R.color.color_46BCBD));
                        lvIconPoint.setImageResource(R.mipmap.practleftbutton_bg_success);
                        tvOverTask.setVisibility(View.GONE);
                    } else if (lpyBaseBean.ifDone == 0) {
                        rlCircle.setVisibility(View.VISIBLE);
                        tvTaskTypeSuccess.setText(lpyBaseBean.ifDoneText);
                        tvTaskTypeSuccess.setTextColor(getResources().getColor(R.color.color_FFED7070));
                        lvIconPoint.setImageResource(R.mipmap.practleftbutton_bg);
                        tvOverTask.setVisibility(View.VISIBLE);
                    }
                    Glide.with(this).load(lpyBaseBean.imgPath).error(R.mipmap.xiangqing_image).placeholder(R.mipmap.xiangqing_image).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMap);
                    // Runs before setupTabLayout, which is fine because setEdit only touches
                    // header and bottom views. The page listener added later does not fire for the
                    // initial page 0, so this call sets its state.
                    setEdit(0);
                    // Only these two secondClassText values get the summary tab; every other
                    // value, including null, gets the three-tab layout.
                    if ("住宅用房".equals(lpyBaseBean.secondClassText) || "商业用房".equals(lpyBaseBean.secondClassText)) {
                        setupTabLayout(0);
                    } else {
                        setupTabLayout(1);
                    }
                }, ErrorHandlers.displayErrorAction(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in onCreate. Every held subscription is disposed.
        EventBus.getDefault().unregister(this);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
        if (overDisposable != null && !overDisposable.isDisposed()) {
            overDisposable.dispose();
        }
    }

    //    MagicIndicator
    private void initMagicIndicator2() {
        // CommonNavigator draws tab titles and an underline for the pager. In adjust mode the
        // titles share the full width instead of scrolling.
        MagicIndicator magicIndicator = findViewById(R.id.tab_menu);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against the adapter being queried before the title list exists.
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
                        // Tapping a title switches the pager, which in turn fires onPageSelected
                        // and setEdit.
                        vpMain.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width given below instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(48);
                indicator.setYOffset(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#ff1890ff"));
                indicator.setRoundRadius(4);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager scrolls and page changes.
        ViewPagerHelper.bind(magicIndicator, vpMain);
    }

    /*** 收起键盘*/
    public static void hideSoftKeyboard(Activity activity) {
        // Only acts when some view holds focus, because its window token is needed to close the
        // keyboard; otherwise nothing happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    private void inquest_over() {
        if (planid == null) return;
        // Unlike the detail request, this response is not mapped through HttpResultFunc, so the
        // raw status and message fields are checked here.
        overDisposable = Retrofits.lpyService()
                .visit_over(planid)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(lpyBaseBean -> {
                    if (lpyBaseBean.status == 200) {
                        // Updates local state to match the finished task so that later setEdit(0)
                        // calls hide the sign-in circle without refetching.
                        ifDone = 1;
                        tvTaskTypeSuccess.setText("已完成");
                        tvTaskTypeSuccess.setTextColor(getResources().getColor(R.color.color_46BCBD));
                        lvIconPoint.setImageResource(R.mipmap.practleftbutton_bg_success);
                        tvOverTask.setVisibility(View.GONE);
                        rlCircle.setVisibility(View.GONE);
                        // Tells other EventBus subscribers that the task state changed.
                        EventBus.getDefault().post(new EntrustedObjectBean("", 1));
                    } else {
                        // Any status other than 200 shows the server's message and leaves the task
                        // marked as open.
                        ToastUtils.showToast(lpyBaseBean.message);
                    }
                }, ErrorHandlers.displayErrorAction(this));
    }


    private void setTime() {
        // Emits immediately and then once per second on the io scheduler. Each tick is moved to
        // the main thread before the text view is updated, and the ticker runs until onDestroy
        // disposes it.
        timeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Formats the current wall-clock time as 24-hour hours:minutes:seconds, so
                    // 14:05:09 appears as shown.
                    CharSequence charSequence = DateFormat.format("HH:mm:ss", System.currentTimeMillis());
                    tvTimeSet.setText(charSequence);
                });
    }
}
