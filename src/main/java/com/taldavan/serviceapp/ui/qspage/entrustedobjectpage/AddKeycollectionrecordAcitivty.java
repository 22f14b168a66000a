/*
 * Screen for adding a usage record for an entrusted object's key. It reads the key id, number,
 * title, court and a type flag from the launching Intent and shows the number, title and court.
 * The user picks a usage type, a returned or not-returned state, a key count and three times, all
 * through one shared TimePickUtil dialog. select_time records which time row opened the dialog, so
 * setTime writes the chosen date to the matching label and millisecond field. A global layout
 * listener hides the save button while the soft keyboard covers more than a quarter of the window.
 * On save the form is validated and posted, and a 200 status either returns result 1 or opens the
 * key list.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.taldavan.api.config.HttpResult;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.ui.qspage.keycollectionlistpage.KeycollectionlistActivity;
import com.taldavan.serviceapp.util.TimePickUtil;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.util.ToastUtils;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import org.song.http.framework.HttpException;
import org.song.http.framework.RequestParams;
import org.song.http.framework.util.QSHttpCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements TimePickUtil.TimeListener so the shared picker can hand each chosen date back to
 * setTime.
 */
public class AddKeycollectionrecordAcitivty extends ToolbarActivity implements TimePickUtil.TimeListener {
    /**
     * Points at rlRoot once onCreate runs; its visible window frame is measured to tell whether
     * the soft keyboard is open.
     */
    private RelativeLayout mChildOfContent;
    @BindView(R.id.tv_guihuan_time)
    TextView tvGuihuanTime;

    @BindView(R.id.et_user_local)
    EditText etUserLocal;
    @BindView(R.id.tv_shiji_time)
    TextView tvShijiTime;

    @BindView(R.id.tv_lin_time)
    TextView tvLinTime;

    @BindView(R.id.tv_key_add)
    TextView tvKeyAdd;

    @BindView(R.id.tv_recode_number)
    TextView tvRecodeNumber;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rl_shiji_time)
    RelativeLayout rlShijiTime;

    @BindView(R.id.rl_linyong_time)
    RelativeLayout rlLinyongTime;

    @BindView(R.id.rl_guihuan_time)
    RelativeLayout rlGuihuanTime;

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @BindView(R.id.ll_content_layout)
    LinearLayout llContentLayout;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tv_yiguihuan)
    TextView tvYiguihuan;

    @BindView(R.id.tv_return_company)
    TextView tvReturnCompany;

    @BindView(R.id.tv_add_remove)
    TextView tvAddRemove;

    @BindView(R.id.tv_code_address)
    TextView tvCodeAddress;

    @BindView(R.id.tv_subject_court)
    TextView tvSubjectCourt;


    @BindView(R.id.tv_look_task)
    TextView tvLookTask;
    @BindView(R.id.inquest_tv_used)
    TextView inquestTvUsed;
    private Unbinder bind;
    @BindView(R.id.tv_it_item_subject_name)
    TextView tvItItemSubjectName;

    /**
     * Set to 0 or 1 together with useDesc by the two usage-type buttons.
     */
    private int ifuser_type;//使用类型
    private String key_id;
    private String key_bianhao;
    private String key_title;
    private String key_courd;

    /**
     * Which time row opened the picker: 0 for collection time, 1 for expected return time and 2
     * for actual return time. setTime reads it to choose where the date goes.
     */
    private int select_time = 0;

    /**
     * 1 after the returned button is tapped and 0 after the not-returned button; it stays 0 and is
     * sent as 0 if neither is tapped.
     */
    private int ifBack = 0;
    /**
     * Null until one of the two usage buttons is tapped; SaveDate refuses to submit while it is
     * empty.
     */
    private String useDesc;//使用说明
    private long millseconds;

    @BindView(R.id.tv_title_left_subject)
    TextView tvTitleLeftSubject;
    @BindView(R.id.tv_title_left_subject_court)
    TextView tvTitleLeftSubjectCourt;
    @BindView(R.id.tv_title_left_return_time)
    TextView tvTitleLeftReturnTime;
    @BindView(R.id.tv_title_left_key_number)
    TextView tvTitleLeftKeyNumber;
    @BindView(R.id.tv_title_left_user_local)
    TextView tvTitleLeftUserLocal;
    @BindView(R.id.tv_title_left_subject_name)
    TextView tvTitleLeftSubjectName;
    @BindView(R.id.tv_title_left_used_description)
    TextView tvTitleLeftUsedDescription;
    @BindView(R.id.tv_title_left_collection_time)
    TextView tvTitleLeftCollectionTime;

    @BindView(R.id.tv_title_left_about_return_time)
    TextView tvTitleLeftAboutReturnTime;

    @BindView(R.id.tv_title_left_return_to_company)
    TextView tvTitleLeftReturnToCompany;
    /**
     * Taken from the Intent, -1 when the extra is absent. Only 1 makes a successful save finish
     * with a result instead of opening the key list.
     */
    private int type;

    @Override
    protected int layoutRes() {
        return R.layout.add_key_collection_details_page;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    private TimePickerView pvTime1;
    private TimePickUtil timePickUtil;

    /**
     * All three start at the current time in onCreate and are replaced by setTime.
     * timeclicklistener reads them so the picker reopens at the last chosen value.
     */
    private Long millseconds_getTime;//领用时间
    private Long millseconds_backTime;//实际归还时间
    private Long millseconds_expectBackTime;//预计归还时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKnife到Activity
        bind = ButterKnife.bind(this);
        setToolbarTitle(R.string.add_key_collection_record);

        // These must be set before the timeclicklistener calls below, which pass them in and read
        // them when a row is tapped.
        millseconds_expectBackTime = System.currentTimeMillis();
        millseconds_backTime = System.currentTimeMillis();
        millseconds_getTime = System.currentTimeMillis();

        setToolbarnew();

        Intent intent = getIntent();
        key_id = intent.getStringExtra("key_id");
        key_bianhao = intent.getStringExtra("key_bianhao");
        key_title = intent.getStringExtra("key_title");
        key_courd = intent.getStringExtra("key_courd");
        type = intent.getIntExtra("type", -1);

        tvCodeAddress.setText(key_bianhao + "");

        tvItItemSubjectName.setText(key_title);
        tvSubjectCourt.setText(key_courd);
        //选择日期
        initTimePicker1();

        // 底部按钮监听键盘高度的变化
        mChildOfContent = rlRoot;
        // Fires on every layout pass. possiblyResizeChildOfContent compares heights, so it only
        // changes the UI when the visible height actually changes.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });

        // Indices 0, 1 and 2 match the branches in setTime and the field lookup in
        // timeclicklistener, so each row edits its own label and time.
        timeclicklistener(rlLinyongTime, 0, millseconds_getTime, getResources().getString(R.string.please_select_lingyong_time));
        timeclicklistener(rlGuihuanTime, 1, millseconds_expectBackTime, getResources().getString(R.string.please_select_about_break_time));
        timeclicklistener(rlShijiTime, 2, millseconds_backTime, getResources().getString(R.string.please_select_break_time));
    }

    /**
     * Key count shown in tvRecodeNumber. It starts at 0. Add taps raise it, and remove stops at 1:
     * two adds give 2, then three removes leave 1.
     */
    int select = 0;

    /**
     * ButterKnife routes taps on all seven listed views to this one method, which is split by view
     * id.
     */
    @OnClick({R.id.tv_return_company, R.id.tv_key_add, R.id.inquest_tv_used, R.id.tv_look_task, R.id.tv_yiguihuan, R.id.tv_save, R.id.tv_add_remove})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two usage buttons act as a two-way toggle: the tapped one gets blue text and the
            // blue background, and the other is reset to grey. Both labels are rewritten with
            // their fixed strings.
            case R.id.inquest_tv_used:
                ifuser_type = 0;
                useDesc = getResources().getString(R.string.kanyan);
                inquestTvUsed.setText(getResources().getString(R.string.kanyan));
                inquestTvUsed.setTextColor(getResources().getColor(R.color.color_FF1890FF));
                inquestTvUsed.setBackgroundResource(R.drawable.bg_item_enable_service_charge_1890ff);
                tvLookTask.setText(getResources().getString(R.string.kanyang));
                tvLookTask.setTextColor(getResources().getColor(R.color.color_FF6B6B6B));
                tvLookTask.setBackgroundResource(R.drawable.bg_item_enable_key_collectiono);
                break;

            case R.id.tv_look_task:
                ifuser_type = 1;
                useDesc = getResources().getString(R.string.kanyang);
                tvLookTask.setText(getResources().getString(R.string.kanyang));
                tvLookTask.setTextColor(getResources().getColor(R.color.color_FF1890FF));
                tvLookTask.setBackgroundResource(R.drawable.bg_item_enable_service_charge_1890ff);
                inquestTvUsed.setText(getResources().getString(R.string.kanyan));
                inquestTvUsed.setTextColor(getResources().getColor(R.color.color_FF6B6B6B));
                inquestTvUsed.setBackgroundResource(R.drawable.bg_item_enable_key_collectiono);
                break;


            /*
            已归还
             */
            case R.id.tv_yiguihuan:
                // Same toggle pattern for the returned and not-returned pair. Only ifBack carries
                // the choice to the request.
                ifBack = 1;
                tvYiguihuan.setText(getResources().getString(R.string.yiguihuan));
                tvYiguihuan.setTextColor(getResources().getColor(R.color.color_FF1890FF));
                tvYiguihuan.setBackgroundResource(R.drawable.bg_item_enable_service_charge_1890ff);

                tvReturnCompany.setText(getResources().getString(R.string.weiguihuan));
                tvReturnCompany.setTextColor(getResources().getColor(R.color.color_FF6B6B6B));
                tvReturnCompany.setBackgroundResource(R.drawable.bg_item_enable_key_collectiono);

                break;
            /*
            未归还
             */
            case R.id.tv_return_company:
                ifBack = 0;

                tvReturnCompany.setText(getResources().getString(R.string.weiguihuan));
                tvReturnCompany.setTextColor(getResources().getColor(R.color.color_FF1890FF));
                tvReturnCompany.setBackgroundResource(R.drawable.bg_item_enable_service_charge_1890ff);

                tvYiguihuan.setText(getResources().getString(R.string.yiguihuan));
                tvYiguihuan.setTextColor(getResources().getColor(R.color.color_FF6B6B6B));
                tvYiguihuan.setBackgroundResource(R.drawable.bg_item_enable_key_collectiono);

                break;
            /*
        钥匙数量加
             */
            case R.id.tv_key_add:
                select = select + 1;
                tvRecodeNumber.setText(select + "");
                break;
            /*
             * 钥匙数量减
             */
            case R.id.tv_add_remove:
                // Keeps the count from going below 1 once it has been raised. At 0 the remove tap
                // does nothing.
                if (select > 1) {
                    select = select - 1;
                    tvRecodeNumber.setText(select + "");
                }
                break;
            case R.id.tv_save:
                SaveDate();
                break;
            default:
                break;
        }
    }

    /*
    根据钥匙id，新增钥匙领用记录
     */
    private void SaveDate() {
        // The count is read from the label text rather than from select, so whatever the label
        // shows is what gets sent.
        String quantity = tvRecodeNumber.getText().toString();
        if (TextUtils.isEmpty(quantity)) {
            ToastUtils.showToast(getResources().getString(R.string.please_input_key_number));
            return;
        }
        // Collection time is the only required time. The expected and actual return times are sent
        // even when their labels are empty.
        String getTime = tvLinTime.getText().toString();
        if (TextUtils.isEmpty(getTime)) {
            ToastUtils.showToast(getResources().getString(R.string.please_select_lingyong_time));
            return;
        }
        String expectBackTime = tvGuihuanTime.getText().toString();
        String backTime = tvShijiTime.getText().toString();

        String useLocal = etUserLocal.getText().toString();
        if (TextUtils.isEmpty(useLocal)) {
            ToastUtils.showToast(getResources().getString(R.string.please_input_used_where));
            return;
        }
        if (TextUtils.isEmpty(useDesc)) {
            ToastUtils.showToast(getResources().getString(R.string.please_select_user_type));
            return;
        }
        // Parameters go out as label strings. The times are the formatted dates shown on screen,
        // not the millisecond fields.
        RequestParams.Builder builder = QsHttp.instance().QsHttpPost("apiv4/ObjectKeyLog/add_key_use");
        builder.param("key_id", key_id)
                .param("key_quantity", quantity)
                .param("get_time", getTime)
                .param("expect_back_time", expectBackTime)
                .param("back_time", backTime)
                .param("if_back", ifBack)
                .param("use_desc", useDesc)
                .param("use_place", useLocal);
        // onStart and onEnd bracket the request with the loading dialog. onComplete handles server
        // replies and onFailure handles transport errors.
        builder.buildAndExecute(new QSHttpCallback<HttpResult<Object>>() {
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
            public void onComplete(HttpResult<Object> result) {

                // A status of 200 means success. With type 1 the caller gets result code 1.
                // Otherwise a toast is shown and the key list opens. Both paths close this screen.
                if (result.status == 200) {
                    if (type == 1) {
                        setResult(1);
                        finish();
                    } else {
                        ToastUtils.showToast(getResources().getString(R.string.change_success));

                        Intent intent = new Intent(AddKeycollectionrecordAcitivty.this, KeycollectionlistActivity.class);
                        startActivity(intent);
                        finish();
                    }

                } else {
                    // Any non-200 status shows the server's message text.
                    ToastUtils.showToast(result.message);
                }
            }

            @Override
            public void onFailure(HttpException exception) {
                super.onFailure(exception);
                // getPrompt gives the text shown to the user for a failed request.
                ToastUtils.showToast(exception.getPrompt());
            }
        });
    }


    private  void   initTimePicker1(){
        // One picker is built here and reused by all three rows. Registering this activity as the
        // listener is what makes chosen dates reach setTime.
        timePickUtil = new TimePickUtil(this);
        timePickUtil.initTimePickerDialog(false);
        timePickUtil.setTimeListener(this);
    }
    /**
     * Starts at 0, so the first layout pass always runs one of the two branches below.
     */
    private int usableHeightPrevious;
    /**
     * 底部按钮监听键盘高度的变化
     */
    private void possiblyResizeChildOfContent() {
        // Example: root height 2000 and visible height 1100 give a difference of 900, which is
        // above 500, so the keyboard counts as shown. A visible height of 1900 gives 100, so it
        // counts as hidden and the save button animates back in.
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            int heightDifference = rootViewHeight - usableHeightNow;
            if (heightDifference > (rootViewHeight / 4)) {
                // keyboard probably just became visible
                tvSave.setVisibility(View.GONE);
                // While typing, the place field aligns its text left; once the keyboard closes it
                // returns to right alignment.
                etUserLocal.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else {
                // keyboard probably just became hidden
                setshowText();
                etUserLocal.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
            mChildOfContent.requestLayout();
            // Remembering the height makes later layout passes with the same height skip all of
            // this work.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The visible frame shrinks when the soft keyboard overlays the window, so this height
        // drops while the keyboard is open.
        return (r.bottom - r.top);
    }


    /**
     *     按钮显示
     */
    public void setshowText() {
        Animation up = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        // Setting 240 ms here overrides whatever duration the bottom_in resource declares.
        up.setDuration(240);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.startAnimation(up);

    }


    /**
     * 隐藏虚拟键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to pass, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void setTime(String date) {

        try {

            // The date is parsed first. If parsing throws, neither the label nor the millisecond
            // field changes. A select_time outside 0 to 2 updates nothing.
            Long aLong = Times.transferStringDateToLong(date);
            if (select_time == 0) {
                tvLinTime.setText(date);
                millseconds_getTime = aLong;
            } else if (select_time == 1) {
                tvGuihuanTime.setText(date);
                millseconds_expectBackTime = aLong;
            } else if (select_time == 2) {
                tvShijiTime.setText(date);
                millseconds_backTime = aLong;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The picker opens with the time stored for select_type, which setTime updates. The
     * millseconds value is used only for a select_type outside 0 to 2.
     */
    public void timeclicklistener(RelativeLayout rlLinyongTime, final int select_type, final Long millseconds, final String title) {
        // throttleFirst drops further taps within one second of a tap, so a fast double tap opens
        // the dialog once.
        RxView.clicks(rlLinyongTime).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Closing the keyboard first keeps it from covering the picker. The layout
                        // listener then sees the taller frame and shows the save button again.
                        hideSoftKeyboard(AddKeycollectionrecordAcitivty.this);
                        // Must be stored before the dialog opens, because setTime reads it only
                        // after the user confirms a date.
                        select_time = select_type;
                        Long current = select_type == 0 ? millseconds_getTime
                                : select_type == 1 ? millseconds_expectBackTime
                                : select_type == 2 ? millseconds_backTime : millseconds;
                        // The stored milliseconds are formatted into the string the picker starts
                        // from, so it opens at this row's last value.
                        String nowTimeString = Times.getNowTimeString(current);
                        timePickUtil.showDialog(nowTimeString, title);
                    }
                });
    }
}
