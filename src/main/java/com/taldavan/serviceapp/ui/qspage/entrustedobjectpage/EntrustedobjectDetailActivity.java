/*
 * Shows the detail screen of one entrusted object. It reads the subject id, title and court from
 * the launching Intent, fetches the object detail with Retrofit and RxJava to fill the header
 * views, and hosts four fragments in a ViewPager with a MagicIndicator tab strip. The current page
 * index in select_page_number decides the label and visibility of the single action button tvSave
 * through setEdit, and what changechlidPage does when that button is tapped. The pencil icon
 * lbEdit puts page 0 into edit mode through entruse_select. EventBus messages of type
 * EntrustedObjectBean reset that state or turn on edit in one fragment, and a global layout
 * listener hides tvSave while the soft keyboard takes more than a quarter of the screen.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.cardview.widget.CardView;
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
import com.taldavan.api.type.SasObjectDetail;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.adapter.ViewPagerAdapter;
import com.taldavan.serviceapp.entity.EntrustedObjectBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.ui.subject.AuctionCreateActivity;
import com.taldavan.serviceapp.ui.subject.SubjectDetailActivity;
import com.taldavan.serviceapp.util.ClickUtil;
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

public class EntrustedobjectDetailActivity extends ToolbarActivity {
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
    @BindView(R.id.tv_courd_name)
    TextView tv_courd_name;
    @BindView(R.id.lb_edit)
    ImageView lbEdit;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    private String subjectId;
    private String title1;
    private String court;
    private String biaodiwu_id;
    private List<Fragment> fragmentList;//存放容器
    private ViewPagerAdapter adapter;
    private List<String> mDataList;
    private MagicIndicator magicIndicator;
    private EntrustedobjectBaseInfoFragment entrustedobjectBaseInfoFragment;
    private PracticalFragment practicalFragment;
    private KeyinfoFragment keyinfoFragment;
    private AuctionmanagementFragment auctionmanagementFragment;
    @BindView(R.id.car_change)
    CardView carchange;
    @BindView(R.id.vp_car_layout)
    LinearLayout vp_car_layout;
    @BindView(R.id.view_line)
    View view_line;
    private RelativeLayout mChildOfContent;
    /**
     * Last visible window height seen by possiblyResizeChildOfContent; it starts at 0, so the
     * first layout pass always counts as a change.
     */
    private int usableHeightPrevious;
    private Strings stringUtil;

    /**
     * Puts the three extras under the keys that parseArgBundler reads back; a null subjectId makes
     * remoteSubjectDetail log and skip the fetch.
     */
    public static void start(Context ctx, String subjectId, String subjectname, String titletet) {
        Intent intent = new Intent(ctx, EntrustedobjectDetailActivity.class);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("title", subjectname);
        intent.putExtra("courd_name", titletet);
        ctx.startActivity(intent);
    }

    /**
     * Index of the page the action button works on (0 to 3), set by onPageSelected and by
     * onGetMessage and read when tv_save is tapped.
     */
    private int select_page_number = 0;
    @Override
    protected int layoutRes() {
        return R.layout.activity_entrusted_detail;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    private Disposable disposable;
    /**
     * True while the base-info page is in edit mode; the lb_edit click sets it and a message with
     * message_number 0 clears it; as a boxed Boolean it is unboxed wherever it is tested.
     */
    protected Boolean entruse_select = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and click handlers, which every later step here relies on.
        ButterKnife.bind(this);
        this.setToolbarTitle(R.string.title_entrustedobject_detail);
        // Paired with unregister in onDestroy so messages stop arriving once the screen is gone.
        EventBus.getDefault().register(this);
        stringUtil = new Strings();
        // Must run before remoteSubjectDetail and setupTabLayout, which use subjectId; the fetch
        // is asynchronous, so KeyinfoFragment gets the title and court from the Intent, not the
        // fetched ones.
        parseArgBundler();
        remoteSubjectDetail();
        setupTabLayout();
        mChildOfContent = rlRoot;
        // Every layout pass of the root goes through possiblyResizeChildOfContent, which is how
        // the keyboard opening or closing is noticed.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });

    }
    /**
     * True until the first call of possiblyResizeChildOfContent ends, so the very first layout
     * pass never slides tvSave in.
     */
    private boolean is_firesh = true;

    private void setupTabLayout() {
        // The order of adds fixes the page indices: 0 EntrustedobjectBaseInfoFragment, 1
        // PracticalFragment, 2 KeyinfoFragment, 3 AuctionmanagementFragment, which mDataList,
        // setEdit and changechlidPage all follow.
        fragmentList = new ArrayList<>();
        entrustedobjectBaseInfoFragment = EntrustedobjectBaseInfoFragment.newInstance(subjectId);
        fragmentList.add(entrustedobjectBaseInfoFragment);
        practicalFragment = PracticalFragment.newInstance(subjectId);
        fragmentList.add(practicalFragment);
        keyinfoFragment = KeyinfoFragment.newInstance(subjectId, title1, court);
        fragmentList.add(keyinfoFragment);
        auctionmanagementFragment = AuctionmanagementFragment.newInstance(subjectId);
        fragmentList.add(auctionmanagementFragment);

        mDataList = Arrays.asList("基本信息", "外勤信息", "钥匙信息", "拍卖管理");
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        // With four pages, a limit of 4 makes ViewPager create all of them up front and keep them
        // while swiping.
        vpMain.setOffscreenPageLimit(4);
        vpMain.setAdapter(adapter);
        // Must follow the mDataList assignment, which its adapter reads; it also assigns
        // magicIndicator, used a few lines below.
        initMagicIndicator2();
        vpMain.setBackgroundColor(getResources().getColor(R.color.color_fff7fbff));
        carchange.setCardElevation(0);
        carchange.setRadius(0);
        vp_car_layout.setBackgroundColor(getResources().getColor(R.color.color_fff7fbff));
        // Replaces the white background set inside initMagicIndicator2.
        magicIndicator.setBackgroundColor(Color.parseColor("#fff7fbff"));
        view_line.setVisibility(View.GONE);
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.i("state", i + "-----onPageSelected");
                select_page_number = i;
                setEdit(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private void parseArgBundler() {
        subjectId = getIntent().getStringExtra("subject_id");
        title1 = getIntent().getStringExtra("title");
        court = getIntent().getStringExtra("courd_name");
    }

    /**
     * Unwraps the response through HttpResultFunc and updates the views on the main thread, while
     * errors go to ErrorHandlers; the Disposable is kept so onDestroy can cancel a request still
     * pending.
     */
    private void remoteSubjectDetail() {
        if (subjectId == null) {
            Log.e(TAG, "subject id is null");
            return;
        }
        disposable = Retrofits.lpyService().SasObject_object_detail(subjectId).map(new HttpResultFunc<SasObjectDetail>()).observeOn(AndroidSchedulers.mainThread()).subscribe(subject -> {
            title1 = subject.title;
            court = subject.court;
            // biaodiwu_id stays null until this response arrives; pages 1 and 2 pass it on when
            // tv_save is tapped.
            biaodiwu_id = subject.id;
            Glide.with(this).load(subject.imgPath).placeholder(R.mipmap.xiangqing_image).error(R.mipmap.xiangqing_image).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMap);
            // Example: id 12 and court X give the label "WT12 | X" with tab characters around the
            // bar.
            tvLabel.setText("WT" + subject.id + "\t|\t" + subject.court);
            tvTitle.setText(subject.title);
            tv_courd_name.setText(subject.judgeName + " (执行法官)");
            tvShiyongType.setText(subject.secondClassText);

        }, ErrorHandlers.displayErrorAction(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending detail request so its callback cannot touch the views of a destroyed
        // activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(final EntrustedObjectBean  courtname) {
        if (courtname.message_number == 0) {
            select_page_number = 0;
            entruse_select = false;
            lbEdit.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.GONE);
            String a=courtname.message;
            // TextUtils.isEmpty is true for null, so equals is never called on a null message.
            if(!TextUtils.isEmpty(a)&&a.equals("ent")){
                auctionmanagementFragment.setEdit(true);
                // Sets the page to 3 without moving the pager, so the next tv_save tap opens the
                // auction create screen whichever page is shown.
                select_page_number=3;
                setEdit(3);
            }
        } else if (courtname.message_number == 1) {
            practicalFragment.setEdit(true);
        } else if (courtname.message_number == 2) {
            keyinfoFragment.setEdit(true);
        } else {
            auctionmanagementFragment.setEdit(true);
        }
    }

    /**
     * On page 0 it shows the pencil, or tvSave once edit mode is on. Pages 1 to 3 always show
     * tvSave with a create label, and an index outside 0 to 3 changes nothing.
     */
    public void setEdit(int postion) {
        switch (postion) {
            case 0:
                if(postion==0){
                    if(entruse_select){
                        lbEdit.setVisibility(View.GONE);
                        tvSave.setVisibility(View.VISIBLE);
                    }else{
                        lbEdit.setVisibility(View.VISIBLE);
                        tvSave.setVisibility(View.GONE);
                    }
                }
                tvSave.setText(getResources().getString(R.string.save));
                break;
            case 1:
                tvSave.setVisibility(View.VISIBLE);
                lbEdit.setVisibility(View.GONE);
                tvSave.setText(getResources().getString(R.string.create_parter));
                break;
            case 2:
                tvSave.setVisibility(View.VISIBLE);
                lbEdit.setVisibility(View.GONE);
                tvSave.setText(getResources().getString(R.string.create_key_list));
                break;
            case 3:
                tvSave.setVisibility(View.VISIBLE);
                lbEdit.setVisibility(View.GONE);
                tvSave.setText(getResources().getString(R.string.create_paimai));
                break;
        }


    }

    /**
     * Runs the tv_save action for the given page; the keyboard is hidden first, even when
     * ClickUtil then rejects the tap as too fast.
     */
    public void changechlidPage(int selctpage) {
        hideSoftKeyboard(this);
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (selctpage) {
            case 0:
                // On page 0 a tap only acts in edit mode, where it passes false to the base
                // fragment's setEdit.
                if (entruse_select) {
                    entrustedobjectBaseInfoFragment.setEdit(!entruse_select);
                }
                break;
            case 1:
                Intent intent = new Intent(EntrustedobjectDetailActivity.this, ChangeCreatePracticalActivity.class);
                intent.putExtra("objecttitile", tvTitle.getText().toString());
                // biaodiwu_id is still null here if the detail fetch has not returned yet.
                intent.putExtra("inquestassignId", biaodiwu_id);
                intent.putExtra("tagtype",0);
                startActivity(intent);
                break;
            case 2:

                Intent key_intent = new Intent(EntrustedobjectDetailActivity.this, CreatekeyrecordActivity.class);
                key_intent.putExtra("weituo_biaohao", biaodiwu_id);
                key_intent.putExtra("title_name", title1);
                key_intent.putExtra("tagtype",0);
                startActivity(key_intent);
                break;
            case 3:
                Intent in = new Intent(EntrustedobjectDetailActivity.this, AuctionCreateActivity.class);
                // Page 3 passes the id taken from the Intent rather than the fetched one.
                in.putExtra("subject_id", subjectId);
                startActivity(in);
                break;
        }
    }

    @OnClick({R.id.tv_save, R.id.iv_map, R.id.lb_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_map:
                break;
            case R.id.lb_edit:
                entruse_select = true;
                entrustedobjectBaseInfoFragment.setEdit(entruse_select);
                lbEdit.setVisibility(View.GONE);
                tvSave.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_save:
                changechlidPage(select_page_number);
                break;
        }
    }

    private void initMagicIndicator2() {
        magicIndicator = findViewById(R.id.tab_menu);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.25 keeps the selected title a quarter of the width from the left when the
        // strip scrolls.
        commonNavigator.setScrollPivotX(0.25f);
        //设置是否左右自适应
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while mDataList is null and one title per entry otherwise.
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
                        // Moving the pager fires onPageSelected, which also updates tvSave.
                        vpMain.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width of 48 pixels set next, not at the
                // title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(48);
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 1));
                linePagerIndicator.setColors(Color.parseColor("#ff1890ff"));
                linePagerIndicator.setRoundRadius(4f);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, vpMain);
    }


    /**
     * Example: a root of 2000 px with 1200 px visible gives a difference of 800, above 500, so the
     * keyboard counts as open and tvSave is hidden. At 1900 px visible the difference of 100 is
     * below the quarter, so tvSave slides back in, but only after the first pass and when a page
     * other than 0 is shown or edit mode is on.
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                tvSave.setVisibility(View.GONE);
            } else {
                if (!is_firesh && (select_page_number != 0 || entruse_select)) {
                    setshowText();
                }
            }
            // Lays the root out again so it fits the new visible height.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
        is_firesh = false;
    }
    /**
     * Height of the window area left visible, from the visible display frame, which shrinks while
     * the keyboard is up.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
    /**
     * The label is whatever setEdit set last; only visibility and the 240 ms bottom_in animation
     * are applied here.
     */
    public void setshowText() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        animation.setDuration(240);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.startAnimation(animation);
    }
    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        final View v = activity.getCurrentFocus();
        if (v == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
