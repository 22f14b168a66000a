/*
 * Shows the details of one announcement-posting task and hosts its two work pages, a sign-in page
 * and a posting page, in a swipeable tab view. onCreate reads the assignment id from the launch
 * intent and posts it to the task endpoint; only a successful response fills the header, sets the
 * done state and builds the two fragments, so `qsinquest` and `inquestpano` stay null until then.
 * Ownership is decided by comparing the logged-in user id from preferences with the task owner id
 * from the server, and it controls the floating action button and the finish-task button. EventBus
 * messages, camera results and sign-in results feed back into the header and the fragments, while
 * an Rx timer refreshes an on-screen clock every second until the activity is destroyed.
 */
package com.taldavan.serviceapp.ui.qspage.workpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.adapter.ViewPagerAdapter;
import com.taldavan.serviceapp.entity.EventBusInquestBean;
import com.taldavan.serviceapp.entity.InquestDetailMySeleBean;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.ui.SignActivity;
import com.taldavan.serviceapp.ui.qspage.InquestDetailPage.QsAnnounctInquestTaskSignFragment;
import com.taldavan.serviceapp.ui.qspage.workpage.fragment.InAnnountcenentFragment;
import com.taldavan.serviceapp.util.ClickUtil;
import com.taldavan.serviceapp.util.DetailinfoDialog;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.TakePhoneUtilsNew;
import com.taldavan.serviceapp.util.ToastUtils;
import com.taldavan.serviceapp.util.UriUtils;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

/**
 * Views are bound by ButterKnife in onCreate, so no bound field may be used before
 * `ButterKnife.bind(this)` runs.
 */
public class AnnouncementdetailsActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shiyong_type)
    TextView tvShiyongType;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_adve)
    TextView tvAdve;
    @BindView(R.id.tv_gather_and_watch)
    TextView tvGatherAndWatch;
    @BindView(R.id.layout_onlooker)
    LinearLayout layoutOnlooker;
    @BindView(R.id.tv_kaoqing)
    TextView tvKaoqing;

    @BindView(R.id.iv_map)
    ImageView ivMap;
    private Boolean finished = false;
    /**
     * Index of the tab currently shown (0 sign-in, 1 posting), kept by the page listener so the
     * floating button knows which action to run.
     */
    private int select_page_number = 0;


    @BindView(R.id.layout_shap)
    LinearLayout layoutShap;
    @BindView(R.id.tv_over_task)
    TextView tvOverTask;
    private Disposable disposable;
    @BindView(R.id.lb_back)
    ImageButton lb_back;
    @BindView(R.id.tip_court)
    TextView tipCourt;
    @BindView(R.id.tv_waiqing_name)
    TextView tvCourt;

    @BindView(R.id.starting)
    TextView starting;
    /**
     * Set to true by the edit button and reset to false when EventBus message 1 arrives.
     */
    protected Boolean entruse_select = false;
    @BindView(R.id.tv_task_type_success)
    TextView tvTaskTypeSuccess;

    /**
     * Puts the same caller value into both extras of the intent; `parseIntent` later reads
     * `assign_id` into both `taskId` and `assign_id`, and `subject_id` into `object_id`.
     */
    public static void start(Context aty, String id, String canceningID) {
        Intent intent = new Intent(aty, AnnouncementdetailsActivity.class);
        intent.putExtra("subject_id", id);
        intent.putExtra("assign_id", canceningID);
        aty.startActivity(intent);
    }

    private RelativeLayout mChildOfContent;
    /**
     * Visible window height from the previous layout pass, used to react only when the height
     * actually changes.
     */
    private int usableHeightPrevious;

    /**
     * Assignment id passed to the sign-in screen; unlike `assign_id` it is not replaced by the
     * server response.
     */
    private String taskId;
    private String subjectId;
    private String object_id;
    /**
     * 0 while the task is open, 1 once it is finished; set from the server and from EventBus
     * message 1300, and it gates the floating and finish-task buttons.
     */
    private int ifDone = 0;

    private void parseIntent() {
        taskId = getIntent().getStringExtra("assign_id");
        object_id = getIntent().getStringExtra("subject_id");
        assign_id = getIntent().getStringExtra("assign_id");
    }

    private TakePhoneUtilsNew takePhoneUtils;

    @BindView(R.id.vp_main)
    AutofitViewPager vpMain;
    @BindView(R.id.tab_menu)
    MagicIndicator tabMenu;
    @BindView(R.id.lv_icon_point)
    ImageView lvIconPoint;
    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R.id.rv_button_layout)
    RelativeLayout rvButtonLayout;

    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_time_set)
    TextView tvTimeSet;


    /**
     * Set-up order matters: views are bound first, the intent is parsed before the request that
     * needs `assign_id`, and EventBus registration here must be paired with unregistration in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.announcement_details_activity);
        ButterKnife.bind(this);
        this.takePhoneUtils = new TakePhoneUtilsNew(this);
        starting.setText("任务时间 :");
        title.setText(R.string.z_t_g_g_d);
        lb_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnnouncementdetailsActivity.this.onBackPressed();
            }
        });
        EventBus.getDefault().register(this);
        stringUtil = new Strings();
        parseIntent();
        tvOverTask.setVisibility(View.GONE);
        // Logged-in user id, compared later with the owner id from the server to decide what this
        // user may do.
        user_id = PrefUtils.getString(this, "id");
        PrefUtils.getString(this, "user_job");
        setInquestData(assign_id);
        mChildOfContent = rlRoot;
        // Runs on every layout pass of the root view so that changes in visible height, such as
        // the soft keyboard opening or closing, are noticed.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                                ViewTreeObserver.OnGlobalLayoutListener() {
                                                                                    @Override
                                                                                    public void onGlobalLayout() {
                                                                                        possiblyResizeChildOfContent();
                                                                                    }
                                                                                });
        // Starts the one-second clock; its subscription is kept in `disposable` so onDestroy can
        // stop it.
        setTime();
        setToolbarnew();
    }


    /**
     * Configures status and navigation bar colours through ImmersionBar; `fitsSystemWindows(true)`
     * keeps the content from drawing under the status bar.
     */
    public void setToolbarnew() {
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .barColor(R.color.black)
                .statusBarDarkFont(true)
                .statusBarColorTransform(R.color.orange)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColorTransform(R.color.orange)
                .barColorTransform(R.color.orange)
                .fitsSystemWindows(true)
                .fullScreen(false);
        immersionBar.init();
    }

    /**
     * Delivered on the main thread, so it may touch views directly: 1 closes edit mode and hides
     * the floating button, 1200 opens the camera, and 1300 marks the task done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusInquestBean event) {
        if (event.message_number == 1) {
            entruse_select = false;
            setEdit(1);
        } else if (event.message_number == 1200) {
            takePohhone();
        } else if (event.message_number == 1300) {
            // Applies the same look as a done task loaded from the server and then tells the
            // sign-in fragment to stop refreshing; `qsinquest` exists only after the tabs were
            // built.
            ifDone = 1;
            tvTaskTypeSuccess.setText("已完成");
            tvTaskTypeSuccess.setTextColor(getResources().getColor(R.color.color_46BCBD));
            lvIconPoint.setImageResource(R.mipmap.practleftbutton_bg_success);
            tvOverTask.setVisibility(View.GONE);
            rlCircle.setVisibility(View.GONE);
            qsinquest.notRefershing();
        }
    }


    private List<String> mDataList;
    private ClipPagerTitleView clipPagerTitleView;

    /**
     * Builds the tab strip above the pager from `mDataList` and links it to `vpMain` so swiping
     * and tapping stay in sync.
     */
    private void initMagicIndicator3() {
        MagicIndicator magicIndicator = findViewById(R.id.tab_menu);
        magicIndicator.setBackgroundResource(R.drawable.bg_task_check);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of sizing them to
        // their text.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#FF94CBFF"));
                // The clip colour is painted over the part of the title covered by the moving
                // indicator, so a title changes colour gradually during a swipe.
                clipPagerTitleView.setClipColor(Color.parseColor("#FF1890FF"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpMain.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a rounded, semi-transparent bar as tall as the whole strip, so
                // it looks like a pill behind the selected title; with a border width of 0 the
                // first computed line height also equals the strip height.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.dp_46);
                float borderWidth = UIUtil.dip2px(context, 0);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(20);
                indicator.setYOffset(borderWidth);
                indicator.setLineHeight(navigatorHeight);
                indicator.setColors(Color.parseColor("#22189fff"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpMain);
    }

    private QsAnnounctInquestTaskSignFragment qsinquest;
    private ViewPagerAdapter adapter;

    /**
     * Must run only after the server response, because both fragments receive `object_id`,
     * `assign_id` and `userId_flag` taken from it.
     */
    private void setupTabLayout() {
        fragmentList = new ArrayList<>();
        qsinquest = QsAnnounctInquestTaskSignFragment.newInstance(object_id, assign_id);
        fragmentList.add(qsinquest);
        inquestpano = InAnnountcenentFragment.newInstance(object_id, assign_id, userId_flag);
        fragmentList.add(inquestpano);
        mDataList = Arrays.asList("任务签到", "张贴公告");
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        // A limit of 2 keeps both pages alive, so the fragment references held here stay usable
        // while the other tab is shown.
        vpMain.setOffscreenPageLimit(2);
        vpMain.setAdapter(adapter);
        initMagicIndicator3();
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select_page_number = position;
                setEdit(position);
                if (ifDone == 0) {
                    if (position == 0) {
                        tvOverTask.setVisibility(View.GONE);
                    } else {
                        tvOverTask.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only the task owner may finish the task; others get a toast, repeated taps are
        // debounced, and the positive button of the confirmation dialog calls `inquest_over`.
        tvOverTask.setOnClickListener(view -> {
            if (!userId.equals(user_id)) {
                ToastUtils.showToast(getResources().getString(R.string.not_permissoin_notset));
                return;
            }
            if (ClickUtil.isFastClick()) {
                return;
            }
            final DetailinfoDialog dialog = new DetailinfoDialog(AnnouncementdetailsActivity.this).builder();
            dialog
                    .setMsg("")
                    .setPositiveButton("1111", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            inquest_over();

                        }
                    })
                    .setNegativeButton("222", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            dialog.show();


        });
    }

    /**
     * Updates the floating button for the given page and hides the keyboard first. On page 0 an
     * owner sees it only while the task is open, and a non-owner never sees it; when the owner's
     * task is done, it is left as it was. Page 1 always hides it.
     */
    public void setEdit(int number) {
        hideSoftKeyboard(AnnouncementdetailsActivity.this);
        switch (number) {
            case 0:
                if (userId.equals(user_id)) {
                    if (ifDone == 0)
                        rlCircle.setVisibility(View.VISIBLE);
                } else {
                    rlCircle.setVisibility(View.GONE);
                }
                break;
            case 1:
                rlCircle.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Runs when the floating button is tapped. Page 0 opens the sign-in screen for a result with
     * request code 1000, which onActivityResult uses to refresh the sign-in fragment. Page 1 only
     * applies the tap debounce. Any other index throws, because the pager holds just two pages.
     */
    public void changechlidPage(int position) {
        switch (position) {
            case 0:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(AnnouncementdetailsActivity.this, SignActivity.class);
                intent.putExtra("task_id", taskId);
                // The sign-in screen receives the assignment id and task type 9.
                intent.putExtra("task_type", 9);
                startActivityForResult(intent, 1000);
                break;
            case 1:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + position);
        }
    }

    /**
     * Asks the posting fragment to upload its images; it does nothing when `object_id` is null.
     */
    final void inquest_over() {
        if (object_id == null)
            return;
        inquestpano.setUpdataimage();
    }

    /**
     * Stops the clock so it no longer updates views after destroy, and unregisters from EventBus
     * to match the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    private String inquestassignId;

    /**
     * Posts the assignment id to the task endpoint. A status of 200 fills the header and builds
     * the tabs; any other status shows the server's message, and a transport failure shows the
     * error prompt. Any exception thrown while handling the response is caught and printed, so the
     * tabs are not built in that case.
     */
    public void setInquestData(String assign_id) {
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

                    @Override
                    public void onComplete(InquestDetailMySeleBean rst) {
                        try {
                            if (rst.status == 200) {
                                // The owner id must be stored before `setEdit(0)` and before
                                // `userId_flag` is computed, since both compare it with `user_id`.
                                userId = rst.data.userId;
                                inquestassignId = rst.data.assignId + "";
                                InquestDetailMySeleBean.DataDTO data = rst.data;
                                tvTitle.setText(data.objectTitle);
                                tvShiyongType.setText(data.secondClassText);

                                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(40));
                                options.error(R.mipmap.xiangqing_image);
                                Glide.with(AnnouncementdetailsActivity.this)
                                        .load(data.imgPath)
                                        .apply(options)
                                        .into(ivMap);
                                // Both loads target `ivMap`, and Glide cancels an earlier request
                                // for the same view, so this load, with 6-pixel corners and a
                                // 300×300 size, decides what is shown.
                                options = RequestOptions.bitmapTransform(new RoundedCorners(6))
                                        .override(300, 300);
                                options.error(R.mipmap.xiangqing_image);
                                Glide.with(AnnouncementdetailsActivity.this)
                                        .load(data.imgPath)
                                        .apply(options)
                                        .into(ivMap);
                                tvTime.setText(data.startTime);
                                tipCourt.setText(data.courtName);
                                tvCourt.setText(data.userName);
                                // An open task (0) shows the status text in red with the plain
                                // marker and the floating button; any other value shows it in the
                                // done colour and hides both action buttons.
                                ifDone = data.ifDone;
                                if (data.ifDone == 0) {
                                    tvTaskTypeSuccess.setText(data.ifDoneText);
                                    tvTaskTypeSuccess.setTextColor(getResources().getColor(R.color.color_ED7070));
                                    tvTaskTypeSuccess.setText(data.ifDoneText);
                                    lvIconPoint.setImageResource(R.mipmap.practleftbutton_bg);
                                    rlCircle.setVisibility(View.VISIBLE);
                                } else {
                                    tvTaskTypeSuccess.setText(data.ifDoneText);
                                    tvTaskTypeSuccess.setTextColor(getResources().getColor(R.color.color_46BCBD));
                                    lvIconPoint.setImageResource(R.mipmap.practleftbutton_bg_success);
                                    tvOverTask.setVisibility(View.GONE);
                                    rlCircle.setVisibility(View.GONE);
                                }
                                setEdit(0);
                                // The ids from the response replace those from the intent; numbers
                                // become strings by concatenation, so 42 becomes "42".
                                object_id = rst.data.objectId + "";
                                AnnouncementdetailsActivity.this.assign_id = rst.data.assignId + "";
                                // 1 when the logged-in user owns the task and 0 otherwise; passed
                                // to the posting fragment.
                                userId_flag = userId.equals(user_id) ? 1 : 0;
                                setupTabLayout();
                            } else {
                                ToastUtils.showToast(rst.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        super.onFailure(error);
                        ToastUtils.showToast(error.getPrompt());
                    }
                });
    }

    private InAnnountcenentFragment inquestpano;
    private int position_select = 0;
    private String assign_id;
    private List<Fragment> fragmentList;
    /**
     * Both ids start as empty strings rather than null, so the `equals` checks in the click
     * handlers and in `setEdit` always run without a null check.
     */
    private String user_id = "";
    private String userId = "";
    private int userId_flag = 0;

    /**
     * Compares the visible window height with the root view height to tell whether the keyboard is
     * showing. With a root of 2000 px and a visible height of 1900 px, the difference of 100 is
     * within a quarter (500), so the keyboard counts as hidden. With a visible height of 1100 px,
     * the difference of 900 means the keyboard is open. Work happens only when the height differs
     * from the last pass.
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // keyboard hidden: the visible height is close to the full root height
            if (heightDifference <= (usableHeightSansKeyboard / 4)) {
                if (!is_firesh) {
                    setshowText();
                }
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
        // Cleared after every pass, so `setshowText` is skipped only on the very first layout.
        is_firesh = false;
    }

    /**
     * Height of the part of the window not covered by system bars or the keyboard.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    public void setshowText() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        animation.setDuration(240);
    }

    /**
     * True only until the first layout pass has been handled.
     */
    private boolean is_firesh = true;

    /**
     * Does nothing when no view has focus, because the window token is taken from the focused
     * view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from the sign-in screen refreshes the sign-in fragment whatever the result
        // code; the null check covers a return before the tabs were built.
        if (requestCode == 1000) {
            if (null != qsinquest) {
                qsinquest.setRefesh();
            }
        } else {
            // Other request codes are handled only when the result is RESULT_OK.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 10001:
                        // The photo path comes from the Uri that `takePhoneUtils` recorded when it
                        // opened the camera, not from the returned intent, and it is handed to the
                        // posting fragment.
                        String filePath = UriUtils.getPathForUri(this, takePhoneUtils.getmCameraUri());
                        Uri origUri = data != null ? data.getData() : null;
                        inquestpano.setpaizhaoimage(filePath);
                        break;
                }
            }
        }
    }

    private Strings stringUtil;

    /**
     * Emits at once and then every second, computing on the io scheduler and updating the clock
     * text on the main thread.
     */
    private void setTime() {
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    CharSequence time = DateFormat.format("HH:mm:ss", System.currentTimeMillis());
                    tvTimeSet.setText(time);
                });
    }

    /**
     * The floating button runs the action for the current tab, and the edit button only sets
     * `entruse_select`.
     */
    @OnClick({R.id.rl_circle, R.id.lb_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_circle:
                changechlidPage(select_page_number);
                break;

            case R.id.lb_edit:
                entruse_select = true;
                break;
        }
    }

    /**
     * Opens the camera through `takePhoneUtils`; the result comes back in onActivityResult.
     */
    public void takePohhone() {
        takePhoneUtils.camera(this);
    }
}
