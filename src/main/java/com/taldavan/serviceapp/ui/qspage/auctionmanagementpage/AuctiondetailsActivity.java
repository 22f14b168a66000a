/*
 * Shows one auction subject: a header filled from a single detail request, and three fragments
 * (NewSubjectinformationFragment, SampleviewingtaskFragment, SampleinformationFragment) in a
 * ViewPager driven by a MagicIndicator tab bar. The toolbar's lbEdit icon and tvSave text change
 * with the selected page and with the entruse_select edit flag. A tvSave click either toggles the
 * first fragment's edit mode or opens CreateViewingSampleActivity, whose result refreshes the
 * viewing-task list. EventBus messages from elsewhere reset or forward edit state. A global-layout
 * listener treats a large drop in visible height as the soft keyboard and hides tvSave until that
 * height returns.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.adapter.ViewPagerAdapter;
import com.taldavan.serviceapp.entity.EntrustedObjectBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.ui.subject.SubjectDetailActivity;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.weight.AutofitViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

public class AuctiondetailsActivity extends ToolbarActivity {
    private final String TAG = SubjectDetailActivity.class.getSimpleName();
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_case_id)
    TextView tvCaseId;
    @BindView(R.id.tab_menu)
    MagicIndicator tabMenu;
    @BindView(R.id.vp_main)
    AutofitViewPager vpMain;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.tv_shiyong_type)
    TextView tvShiyongType;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private List<Fragment> fragmentList;
    private ViewPagerAdapter adapter;

    private Strings stringUtil;
    private Unbinder unbind;

    private List<String> mDataList;
    private String subjectId;
    private NewSubjectinformationFragment subjectinformationfragment;
    private SampleviewingtaskFragment practicalFragment;
    private SampleinformationFragment sampleinformation;
    /**
     * Index of the page last reported by onPageSelected. tvSave clicks and the keyboard handler
     * dispatch on it, and an EventBus message with number 0 resets it to 0.
     */
    private int select_page_number = 0;
    @BindView(R.id.lb_edit)
    ImageView lbEdit;
    /**
     * True while the first page is in edit mode. The lbEdit click sets it and an EventBus message
     * with number 0 clears it; setEdit and the keyboard handler use it to choose between showing
     * lbEdit and tvSave on page 0.
     */
    protected Boolean entruse_select = false;
    private RelativeLayout mChildOfContent;
    /**
     * Visible height from the previous layout pass. possiblyResizeChildOfContent acts only when
     * the height changes, so repeated layouts at the same height do nothing.
     */
    private int usableHeightPrevious;
    @BindView(R.id.tv_paimai_pingtai)
    TextView tvPaimaiPingtai;
    @BindView(R.id.tv_anpai)
    TextView tvAnpai;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Cleared after the first global layout, so the initial layout never re-shows tvSave through
     * the slide-in animation.
     */
    private boolean is_firesh=true;
    /**
     * Launches this screen with the id stored under subject_id, the key parseArgBundler reads
     * back.
     */
    public static void start(Context context, String subjectId) {
        Intent intent = new Intent(context, AuctiondetailsActivity.class);
        intent.putExtra("subject_id", subjectId);
        context.startActivity(intent);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_auction_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come before every later step, since the toolbar setup, tab setup and detail
        // request all touch the bound views.
        unbind = ButterKnife.bind(this);
        setToolbarTitle(R.string.auction_details);
        setToolbarnew();
        EventBus.getDefault().register(this);
        stringUtil = new Strings();
        // subjectId has to be read before setupTabLayout because each fragment is created with it.
        // A missing extra leaves it null, which the fragments receive and remoteSubjectDetail
        // rejects.
        parseArgBundler();
        setupTabLayout();
        remoteSubjectDetail();

        //监听键盘弹出
        mChildOfContent = rlRoot;
        // Every layout pass of the root view reruns the keyboard check.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
    }
    @Override
    protected boolean canBack() {
        return true;
    }
    private void setupTabLayout() {
        fragmentList = new ArrayList<>();
        // The order of additions fixes the page indexes 0, 1 and 2 that setEdit, changechlidPage
        // and onGetMessage switch on. The fields keep direct references so the activity can call
        // into each fragment.
        subjectinformationfragment = NewSubjectinformationFragment.newInstance(subjectId);
        fragmentList.add(subjectinformationfragment);
        practicalFragment = SampleviewingtaskFragment.newInstance(subjectId);
        fragmentList.add(practicalFragment);
        sampleinformation = SampleinformationFragment.newInstance(subjectId);
        fragmentList.add(sampleinformation);
        // Titles must match fragmentList one to one, since the tab bar counts and labels its pages
        // from this list.
        mDataList = Arrays.asList("标的信息", "看样任务","看样信息");
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        // With three pages, a limit of 3 keeps every page retained once created, so switching tabs
        // does not destroy any page's view.
        vpMain.setOffscreenPageLimit(3);
        vpMain.setAdapter(adapter);
        // Called after the adapter is set and mDataList is filled, because the navigator reads
        // both.
        initMagicIndicator2();
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i("state", position + "-----onPageSelected");
                // Recorded before setEdit so that later tvSave clicks act on the visible page.
                select_page_number = position;
                setEdit(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void parseArgBundler() {
        subjectId = getIntent().getStringExtra("subject_id");
    }

    private Disposable disposable;

    private void remoteSubjectDetail() {
        // Without an id no request is made, and the header keeps its layout defaults.
        if (this.subjectId == null) {
            Log.e(TAG, "subject id is null");
            return;
        }
        // HttpResultFunc unwraps the response, and delivery on the main thread lets the lambda
        // write to views directly. Errors go to the shared display handler, and the Disposable is
        // kept so onDestroy can cancel the request.
        disposable = Retrofits.lpyService().auction_detail(subjectId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // The image skips Glide's memory cache, gets 20 px rounded corners, and shows
                    // a placeholder until it loads.
                    Glide.with(this).load(entity.imgPath)
                            .skipMemoryCache(true)
                            .placeholder(R.mipmap.xiangqing_image)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                            .into(ivMap);
                    tvLabel.setText("|"+"\t\t"+entity.court);
                    tvTitle.setText(entity.objectTitle + "");
                    tvShiyongType.setText(entity.secondClassText + "");
                    // The case id is shown as PM followed by the auction id; for example, 123
                    // gives PM123.
                    tvCaseId.setText("PM"+entity.auctionId + "");
                    tvPaimaiPingtai.setText(entity.fromWhereText + "");
                    // The visit-status text chooses the colour and background of tvAnpai.
                    setTextBg(entity.visitStatusText,tvAnpai,this);
                }, ErrorHandlers.displayErrorAction(this));
    }
    /**
     * Styles tv_bg for one of three visit-status texts by setting the text, a colour and a
     * background drawable. Any other text leaves the view untouched, including its current text.
     */
    public static void setTextBg(String visitstetus,TextView tv_bg,Context context){
        switch (visitstetus){
            case "待安排":
                tv_bg.setText(visitstetus);
                tv_bg.setTextColor(context.getResources().getColor(R.color.color_FF60B2EF));
                tv_bg.setBackgroundResource(R.drawable.bg_item_enable_service_charge_greent);
                break;
            case "不安排":
                tv_bg.setText(visitstetus);
                tv_bg.setTextColor(context.getResources().getColor(R.color.color_9EB5C3));
                tv_bg.setBackgroundResource(R.drawable.bg_item_enable_service_charge_gray);
                break;
            case "已安排":
                tv_bg.setText(visitstetus);
                tv_bg.setTextColor(context.getResources().getColor(R.color.color_82C138));
                tv_bg.setBackgroundResource(R.drawable.bg_item_enable_service_charge_82c138);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a detail request still in flight, so its callback cannot write to views that
        // unbind is about to null.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (null != unbind) {
            unbind.unbind();
        }

        // Matches the register call in onCreate, so EventBus stops delivering to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread because it changes view visibility. Number 0 ends first-page
     * editing: it resets the page index and the flag, shows lbEdit again and calls
     * setsaveold(true) on the first fragment. Number 1 switches the viewing-task fragment into
     * edit mode, and other numbers are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EntrustedObjectBean event) {
        if (event.message_number == 0) {
            select_page_number = 0;
            entruse_select=false;
            lbEdit.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.GONE);
            subjectinformationfragment.setsaveold(true);
        } else if (event.message_number == 1) {
            practicalFragment.setEdit(true);
        }
    }

    /**
     * Hides the keyboard, then sets the toolbar actions for a page. Page 0 shows tvSave labelled
     * save only while entruse_select is true, and lbEdit otherwise. Page 1 always shows tvSave
     * labelled create_kanyang, and page 2 shows neither.
     */
    public void setEdit(int count) {
        hideSoftKeyboard(this);
        switch (count) {
            case 0:
                if (count == 0) {
                    if(entruse_select){
                        lbEdit.setVisibility(View.GONE);
                        tvSave.setVisibility(View.VISIBLE);
                    }else {
                        lbEdit.setVisibility(View.VISIBLE);
                        tvSave.setVisibility(View.GONE);
                    }
                }
                tvSave.setText(getResources().getString(R.string.save));
                break;
            case 1:
                tvSave.setVisibility(View.VISIBLE);
                lbEdit.setVisibility(View.GONE);
                tvSave.setText(getResources().getString(R.string.create_kanyang));
                break;
            case 2:
                tvSave.setVisibility(View.GONE);
                lbEdit.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles a tvSave click. On page 0 it passes !entruse_select to the first fragment, so while
     * editing it passes false; the flag itself is not cleared here. On page 1 it opens
     * CreateViewingSampleActivity for the current subject with tagtype 0 and request code 1001.
     */
    public void changechlidPage(int count) {
        switch (count) {
            case 0:
                if (subjectinformationfragment != null)
                    subjectinformationfragment.setEdit(!entruse_select);
                break;
            case 1:
                startActivityForResult(new Intent(this, CreateViewingSampleActivity.class)
                        .putExtra("subjectId", subjectId)
                        .putExtra("tagtype", 0), 1001);
                break;
        }

    }


    /**
     * lbEdit turns on first-page editing and swaps the icon for tvSave. tvSave defers to
     * changechlidPage with the page recorded by onPageSelected.
     */
    @OnClick({R.id.lb_edit, R.id.tv_save, R.id.iv_map})
    public void onViewClicked(View view) {
         switch (view.getId()) {
            case R.id.lb_edit:
                entruse_select = true;
                if (subjectinformationfragment != null)
                    subjectinformationfragment.setEdit(entruse_select);
                lbEdit.setVisibility(View.GONE);
                tvSave.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_save:
                changechlidPage(select_page_number);
                break;
        }
    }

    private void initMagicIndicator2() {
        MagicIndicator magicIndicator = findViewById(R.id.tab_menu);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        // Adjust mode spreads the titles evenly across the width instead of letting them scroll.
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
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title click moves the pager, and that page change in turn drives
                        // onPageSelected and the indicator.
                        vpMain.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 48 width rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(48.0f);
                indicator.setYOffset(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#ff1890ff"));
                indicator.setRoundRadius(4.0f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Makes the indicator follow pager scrolling and page selection.
        ViewPagerHelper.bind(magicIndicator, vpMain);
    }

    /**
     * Refreshes the viewing-task list when the result code is RESULT_OK or 1001, whatever the
     * request code. Other results, such as a cancel, leave the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            practicalFragment.setRefreshList();
        } else if (resultCode == 1001) {
            practicalFragment.setRefreshList();
        }
    }

    /**
     * 监听键盘弹出
     */

    private void possiblyResizeChildOfContent() {
        // Example: a root height of 2000 and a visible height of 1200 give a difference of 800,
        // above 2000/4 = 500, so the keyboard counts as open and tvSave is hidden. A visible
        // height of 1900 gives 100, so tvSave slides back in. That happens only after the first
        // layout, and only on page 1 or on page 0 while editing, the cases where setEdit shows it.
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != this.usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) { //键盘弹起
                tvSave.setVisibility(View.GONE);
            } else {
                if(!is_firesh && (select_page_number == 1 || (select_page_number == 0 && entruse_select)))
                setshowText();
            }
            // Asks for a new layout of the root view after the visibility change.
            mChildOfContent.requestLayout(); //布局变动
            this.usableHeightPrevious = usableHeightNow;
        }
        is_firesh=false;
    }

    //得到可見layout高度

    private int computeUsableHeight() {

        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height in pixels of the window area not covered by system bars or the keyboard.
        return r.bottom - r.top;
    }
    public void setshowText(){
        Animation go_up = AnimationUtils.loadAnimation(AuctiondetailsActivity.this, R.anim.bottom_in);
        // Replaces the animation's own duration with 240 ms.
        go_up.setDuration(240);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.startAnimation(go_up);
    }
    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View currentFocusedView = activity.getCurrentFocus();
        if (null != currentFocusedView) {
            ((InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocusedView
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
