/*
 * Shows one inquest task: it posts the assign id from the launch intent to the inquest_base
 * endpoint, fills the header views from the reply, and only then builds a four-tab pager of
 * fragments. A shared set of bottom controls (rlCircle, tvSave, lbEdit) is reconfigured by setEdit
 * whenever the tab changes, and clicks on them are routed by the current tab index through
 * changechlidPage. The fragment fields stay null until a successful reply has run setupTabLayout.
 * A global layout listener detects the soft keyboard to hide or slide back the save button. A
 * one-second clock feeds tvTimeSet, and onDestroy releases both Rx subscriptions and the EventBus
 * registration.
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

public class InquestDetailActivity extends ToolbarActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab_menu)
    MagicIndicator tabMenu;
    @BindView(R.id.vp_main)
    AutofitViewPager vpMain;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shiyong_type)
    TextView tvShiyongType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_adve)
    TextView tvAdve;
    @BindView(R.id.tv_task_type_success)
    TextView tvTaskTypeSuccess;
    @BindView(R.id.tv_waiqing_name)
    TextView tvCourt;
    @BindView(R.id.tip_court)
    TextView tipCourt;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_kaoqing)
    TextView tvKaoqing;
    @BindView(R.id.lv_icon_point)
    ImageView lvIconPoint;
    @BindView(R.id.tv_down_load_phone)
    TextView tvDownLoadPhone;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.lb_edit)
    ImageView lbEdit;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.tv_gather_and_watch)
    TextView tvGatherAndWatch;
    @BindView(R.id.layout_shap)
    LinearLayout layoutShap;
    @BindView(R.id.layout_onlooker)
    LinearLayout layoutOnlooker;
    @BindView(R.id.tv_time_set)
    TextView tvTimeSet;
    @BindView(R.id.rv_button_layout)
    RelativeLayout rvButtonLayout;
    @BindView(R.id.tv_over_task)
    TextView tvOverTask;
    @BindView(R.id.starting)
    TextView starting;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;
    /**
     * Kept as fields so toolbar clicks, bus events and activity results can call into these pages;
     * they are null until setupTabLayout runs after the first successful reply.
     */
    private QsInquestTaskSignFragment qsinquest;
    private InquestDataFragment inquestdatafragments;
    private InquestPanoFragment inquestpano;

    /**
     * Starts as the "subject_id" extra and is overwritten with the server's objectId before the
     * tabs are built; inquest_over sends it.
     */
    private String object_id;
    /**
     * Read from the "assign_id" extra, not a separate task extra, and sent to SignActivity as
     * "task_id".
     */
    private String taskId;
    private String subjectId;
    private String partner;
    private String inquestassignId;

    private InquestcreateDataFragment inquestcreatedata;
    private List<Fragment> fragmentList;//fragmet nei rong list
    private List<String> mDataList;// tab titles
    private ViewPagerAdapter adapter;

    /**
     * entruse_select below copies this initial false, so the data tab starts out of edit mode.
     */
    private Boolean finished = false;
    private Strings stringUtil;
    /**
     * Index 0..3 of the visible tab, set in onPageSelected; both the click routing and the
     * keyboard handler read it.
     */
    private int select_page_number = 0;
    /**
     * True while the data tab (index 1) is being edited: it selects save versus edit icon on that
     * tab and whether the save button slides back after the keyboard closes.
     */
    protected Boolean entruse_select = finished;
    /**
     * Owner id from the server reply, compared in setEdit case 0 with user_id, the id stored in
     * preferences under "id".
     */
    private String userId = "";
    private String assign_id;
    private Disposable disposable;
    private Disposable timeDisposable;
    private RelativeLayout mChildOfContent;
    /**
     * True only until the first layout pass, so the initial layout never animates the save button
     * in.
     */
    private boolean is_firesh = true;
    /**
     * Starts at 0, so the first measured height always counts as a change.
     */
    private int usableHeightPrevious;
    private String user_id;
    /**
     * Server completion flag: 0 shows the finish and circle buttons; inquest_over sets it to 1.
     */
    private int ifDone;

    /**
     * Delivered on the main thread; message_number 1 leaves edit mode and reapplies the tab-1
     * control state (edit icon shown, save hidden). Any other number is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusInquestBean bean) {
        if (bean.message_number == 1) {
            entruse_select = false;
            setEdit(1);
        }
    }

    /**
     * Fragment order fixes the tab indices used by setEdit, changechlidPage and onActivityResult:
     * 0 sign-in, 1 data, 2 images, 3 panorama.
     */
    private void setupTabLayout() {
        fragmentList = new ArrayList<Fragment>();
        qsinquest = QsInquestTaskSignFragment.newInstance(object_id, assign_id);
        fragmentList.add(qsinquest);
        inquestdatafragments = InquestDataFragment.newInstance(object_id);
        fragmentList.add(inquestdatafragments);
        fragmentList.add(InquestImageFragment.newInstance(object_id, assign_id));
        inquestpano = InquestPanoFragment.newInstance(object_id, assign_id);
        fragmentList.add(inquestpano);
        // Must hold one title per fragment; the navigator's getCount and getTitleView read this
        // list.
        mDataList = Arrays.asList("任务签到", "实勘信息", "图片信息", "全景图片");
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        // A limit of 4 with four pages keeps every fragment resident, so the stored references
        // stay attached while other tabs are shown.
        vpMain.setOffscreenPageLimit(4);
        vpMain.setAdapter(adapter);
        // Called after mDataList is assigned, because the navigator adapter reads it to size and
        // label the tabs.
        initMagicIndicator2();
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.i("state", position + "-----onPageSelected");
                // Stored before setEdit so later clicks and keyboard events use the new tab.
                select_page_number = position;
                setEdit(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Asks for confirmation before finishing the task; the positive button calls inquest_over,
        // the negative only closes the dialog, and ClickUtil drops rapid repeat taps.
        tvOverTask.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            DetailinfoDialog dialog = new DetailinfoDialog(InquestDetailActivity.this).builder();
            dialog.setMsg("")
                    .setPositiveButton("1111", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
     * Hides the keyboard, then sets the three bottom controls for the given tab. In case 0, with
     * ifDone 0, rlCircle shows only when the owner matches: userId "42" and user_id "42" make it
     * visible, and any other user_id hides it. When ifDone is not 0, rlCircle is left as
     * setInquestData or inquest_over set it, which is hidden.
     */
    public void setEdit(int position) {
        //隐藏键盘
        hideSoftKeyboard(this);
        switch (position) {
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
                        rlCircle.setVisibility(View.GONE);
                        lbEdit.setVisibility(View.GONE);
                        tvSave.setVisibility(View.GONE);
                    } else {
                        tvSave.setVisibility(View.GONE);
                        lbEdit.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                if (position == 1) {
                    if (entruse_select) {
                        lbEdit.setVisibility(View.GONE);
                        tvSave.setVisibility(View.VISIBLE);
                    } else {
                        lbEdit.setVisibility(View.VISIBLE);
                        tvSave.setVisibility(View.GONE);
                    }
                }
                rlCircle.setVisibility(View.GONE);
                // tvSave is shared by tabs 1 and 3, so each sets its own label when selected.
                tvSave.setText(getResources().getString(R.string.save));
                break;
            case 2:
                rlCircle.setVisibility(View.GONE);
                tvSave.setVisibility(View.GONE);
                lbEdit.setVisibility(View.GONE);
                break;
            case 3:
                rlCircle.setVisibility(View.GONE);
                tvSave.setVisibility(View.VISIBLE);
                lbEdit.setVisibility(View.GONE);
                tvSave.setText(getResources().getString(R.string.quanjing_updata));
                break;
        }
    }

    /**
     * Runs the action for the current tab. Tab 0 opens SignActivity for request 1000. Tab 1 passes
     * !entruse_select, which is false, to the data fragment only while editing. Tab 2 does
     * nothing. Tab 3 asks the panorama page to upload. Any index outside 0..3 throws.
     */
    public void changechlidPage(int select_page_number) {
        switch (select_page_number) {
            case 0:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(InquestDetailActivity.this, SignActivity.class);
                intent.putExtra("task_id", taskId);
                // Passed with the task id to SignActivity.
                intent.putExtra("task_type", 1);
                startActivityForResult(intent, 1000);
                break;
            case 1:
                if (entruse_select) {
                    if (null != inquestdatafragments) {
                        inquestdatafragments.setEdit(!entruse_select);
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
     * lb_edit enters edit mode on the data fragment and swaps the edit icon for save; rl_circle
     * and tv_save both delegate to changechlidPage for the current tab.
     */
    @OnClick({R.id.lb_edit, R.id.tv_save, R.id.lb_edit, R.id.rl_circle})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.lb_edit:
                entruse_select = true;
                inquestdatafragments.setEdit(entruse_select);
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
     * Stores the object id under "subject_id" and the assign id under "assign_id", the keys
     * parseIntent reads back.
     */
    public static void start(Context context, String object_id, String assign_id) {
        Intent intent = new Intent(context, InquestDetailActivity.class);
        intent.putExtra("subject_id", object_id);
        intent.putExtra("assign_id", assign_id);
        context.startActivity(intent);
    }

    /**
     * taskId and assign_id both come from the same "assign_id" extra.
     */
    private void parseIntent() {
        taskId = getIntent().getStringExtra("assign_id");
        object_id = getIntent().getStringExtra("subject_id");
        assign_id = getIntent().getStringExtra("assign_id");
    }

    /**
     * Order matters: views are bound before starting is written, the bus is registered before
     * events can arrive, and parseIntent runs before setInquestData needs assign_id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        starting.setText("勘验时间 :");
        setToolbarTitle(R.string.title_inquest_detail);
        EventBus.getDefault().register(this);
        stringUtil = new Strings();
        parseIntent();
        user_id = PrefUtils.getString(this, "id");
        PrefUtils.getString(this, "user_job");
        setInquestData(assign_id);
        // The root layout is watched so every layout pass can check whether the keyboard has
        // opened or closed.
        mChildOfContent = rlRoot;
        // 监听屏幕变化
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        setTime();

    }

    /**
     * Disposing stops the request callback and the clock from touching views after destruction;
     * the unregister pairs with the register in onCreate.
     */
    @Override
    protected void onDestroy() {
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
     * Builds the tab strip: one title per mDataList entry, with adjust mode spreading them evenly.
     * Tapping a title moves the pager, which fires onPageSelected. ViewPagerHelper.bind keeps the
     * indicator in step with pager scrolling.
     */
    private void initMagicIndicator2() {
        MagicIndicator magicIndicator = findViewById(R.id.tab_menu);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF1890FF"));
                simplePagerTitleView.setTextSize(15.0f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpMain.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;

            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // In MODE_EXACTLY the underline keeps this fixed width under each title, whatever
                // the title's length.
                int width = 48;
                indicator.setLineWidth(width);
                // The 1 dp offset is converted to pixels for the current screen density.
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
     * Posts assign_id and, on status 200, fills the header, records ifDone, applies the tab-0
     * controls, then replaces object_id and assign_id with server values and builds the tabs. On
     * another status only the message is toasted and no tabs are built. Exceptions while applying
     * the reply are caught and printed, and transport failures show the error prompt.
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
                    public void onComplete(InquestDetailMySeleBean bean) {
                        try {
                            if (bean.status == 200) {
                                // Set before setEdit(0) below, which compares it with user_id.
                                userId = bean.data.userId;
                                inquestassignId = bean.data.assignId + "";
                                InquestDetailMySeleBean.DataDTO data = bean.data;
                                tvTitle.setText(data.objectTitle);
                                tvShiyongType.setText(data.secondClassText);
                                RequestOptions requestOptions1 = RequestOptions
                                        .bitmapTransform(new RoundedCorners(40));
                                requestOptions1.error(R.mipmap.xiangqing_image);
                                Glide.with(InquestDetailActivity.this)
                                        .load(data.imgPath)
                                        .apply(requestOptions1)
                                        .into(ivMap);
                                RequestOptions requestOptions = RequestOptions
                                        .bitmapTransform(new RoundedCorners(6))
                                        .override(300, 300);
                                requestOptions.error(R.mipmap.xiangqing_image);
                                Glide.with(InquestDetailActivity.this)
                                        .load(data.imgPath)
                                        .apply(requestOptions)
                                        .into(ivMap);
                                tvTime.setText(data.startTime);
                                tipCourt.setText(data.courtName);
                                tvCourt.setText(data.userName);
                                // Stored before setEdit(0) reads it to decide the tab-0 controls.
                                ifDone = data.ifDone;
                                if (data.ifDone == 0) {
                                    tvTaskTypeSuccess.setText(data.ifDoneText);
                                    tvTaskTypeSuccess.setTextColor(getResources().getColor(R.color.color_ED7070));
                                    tvTaskTypeSuccess.setText(data.ifDoneText);
                                    lvIconPoint.setImageResource(R.mipmap.practleftbutton_bg);
                                    tvOverTask.setVisibility(View.VISIBLE);
                                    rlCircle.setVisibility(View.VISIBLE);
                                } else {
                                    tvTaskTypeSuccess.setText(data.ifDoneText);
                                    tvTaskTypeSuccess.setTextColor(getResources().getColor(R.color.color_46BCBD));
                                    lvIconPoint.setImageResource(R.mipmap.practleftbutton_bg_success);
                                    tvOverTask.setVisibility(View.GONE);
                                    rlCircle.setVisibility(View.GONE);
                                }
                                // Applies the initial tab-0 state, since the pager starts on index
                                // 0 and onPageSelected is not called for it.
                                setEdit(0);
                                // Assigned before setupTabLayout, because each fragment's
                                // newInstance receives these fields.
                                object_id = bean.data.objectId + "";
                                InquestDetailActivity.this.assign_id = bean.data.assignId + "";
                                setupTabLayout();
                            } else {
                                ToastUtils.showToast(bean.message);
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


    //勘验完成
    final void inquest_over() {
        if (object_id == null) {
            return;
        }
        disposable = Retrofits.lpyService()
                .inquest_over(object_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.status == 200) {
                        ifDone = 1;
                        ToastUtils.showToast("已完成");
                        tvTaskTypeSuccess.setText("已完成");
                        tvTaskTypeSuccess.setTextColor(getResources().getColor(R.color.color_46BCBD));
                        lvIconPoint.setImageResource(R.mipmap.practleftbutton_bg_success);
                        tvOverTask.setVisibility(View.GONE);
                        rlCircle.setVisibility(View.GONE);
                        EventBus.getDefault().post(new EntrustedObjectBean("", 1));
                    } else {
                        ToastUtils.showToast(result.message);
                    }
                }, ErrorHandlers.displayErrorAction(this));
    }

    /**
     * Compares the visible frame height with the root view height; a gap over a quarter of the
     * root means the keyboard is up. For example, with a root of 2000 and a visible height of
     * 1200, the gap of 800 exceeds 500, so save is hidden. A visible height of 1950 leaves a gap
     * of 50, so save slides back on tab 3, or on tab 1 while editing. Nothing happens unless the
     * height changed.
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘弹出，输入框获取焦点
                tvSave.setVisibility(View.GONE);
            } else {
                //键盘隐藏
                if (!is_firesh && (select_page_number == 3 || (select_page_number == 1 && entruse_select))) {
                    setshowText();
                }
            }
            // Re-lays out the root after the save button's visibility may have changed.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
        // Cleared on every pass, even when the height is unchanged, so only the very first pass is
        // suppressed.
        is_firesh = false;
    }


    /**
     * Height of the window area still visible, which shrinks when the keyboard covers part of it.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    /**
     * Loads the bottom_in animation, shortens it to 240 ms, makes tvSave visible and then starts
     * it.
     */
    public void setshowText() {
        //从底部向上滑动
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        animation.setDuration(240);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.startAnimation(animation);
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        // 得到当前界面的焦点控件
        View view = activity.getCurrentFocus();
        if (view != null) {
            // 得到输入管理器对象
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏软键盘
        }
    }

    /**
     * Supplies the layout resource to ToolbarActivity.
     */
    @Override
    protected int layoutRes() {
        return R.layout.activity_inquest;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    /**
     * Request 1000 comes from the SignActivity launch in changechlidPage and refreshes the sign-in
     * page whatever the result code. Request 10001 updates the panorama page only when tab 3 is
     * current.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (null != qsinquest) {
                    qsinquest.setRefesh();
                }
                break;
            case 10001:
                if (select_page_number == 3) {
                    inquestpano.setpaizhaoimage();
                }
                break;
            default:

                break;
        }
    }

    /**
     * Emits at once and then every second; each tick formats the current time as HH:mm:ss on the
     * main thread. It runs until onDestroy disposes it.
     */
    private void setTime() {
        timeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    CharSequence timeStr = DateFormat.format("HH:mm:ss", System.currentTimeMillis());
                    tvTimeSet.setText(timeStr);
                });
    }
}
