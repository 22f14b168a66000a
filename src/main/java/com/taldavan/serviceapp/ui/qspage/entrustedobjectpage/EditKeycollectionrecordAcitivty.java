/*
 * Shows one key-use record for editing and posts the edited values back. onCreate reads the
 * record's key_id and id from the launching Intent and prepares the shared time picker.
 * getkeyusetinfo then fetches the record, fills the views and only after that attaches the picker
 * to the three time rows. Taps on the toggle pairs and quantity buttons update both the views and
 * fields such as ifBack, useDesc and select, while the time rows write back through setTime, which
 * uses select_time to choose the row. SaveDate reads the quantity and times from the views, checks
 * them, posts everything, and on success notifies EventBus and closes.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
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
import com.taldavan.serviceapp.entity.KeycollectionBean;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.util.TimePickUtil;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.song.http.framework.HttpException;
import org.song.http.framework.RequestParams;
import org.song.http.framework.util.QSHttpCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 修改钥匙领用记录
 */
public class EditKeycollectionrecordAcitivty extends ToolbarActivity implements TimePickUtil.TimeListener {

    @BindView(R.id.title)
    TextView title;

    /**
     * Shows the key quantity; SaveDate reads the quantity from this text, not from select, so
     * every change to select also rewrites this view.
     */
    @BindView(R.id.tv_recode_number)
    TextView tvRecodeNumber;
    @BindView(R.id.tv_key_add)
    TextView tvKeyAdd;
    @BindView(R.id.tv_add_remove)
    TextView tvAddRemove;
    @BindView(R.id.inquest_tv_used)
    TextView inquestTvUsed;
    @BindView(R.id.tv_look_task)
    TextView tvLookTask;
    @BindView(R.id.tvt_about_return_time_right_show)
    ImageButton tvtAboutReturnTimeRightShow;
    @BindView(R.id.tv_guihuan_time)
    TextView tvGuihuanTime;
    @BindView(R.id.rl_guihuan_time)
    RelativeLayout rlGuihuanTime;
    @BindView(R.id.tvt_time_right_show)
    ImageButton tvtTimeRightShow;
    /**
     * The three time texts start empty and are set only from a parsed server time or a successful
     * pick; an empty one blocks saving.
     */
    @BindView(R.id.tv_lin_time)
    TextView tvLinTime;
    @BindView(R.id.rl_linyong_time)
    RelativeLayout rlLinyongTime;
    @BindView(R.id.tv_shiji_time)
    TextView tvShijiTime;
    @BindView(R.id.rl_shiji_time)
    RelativeLayout rlShijiTime;
    @BindView(R.id.tv_return_company)
    TextView tvReturnCompany;
    @BindView(R.id.tv_yiguihuan)
    TextView tvYiguihuan;
    @BindView(R.id.et_user_local)
    TextView etUserLocal;
    @BindView(R.id.tv_it_item_subject_name)
    TextView tvItItemSubjectName;
    @BindView(R.id.tv_title_left_subject_name)
    TextView tvTitleLeftSubjectName;
    @BindView(R.id.tv_subject_court)
    TextView tvSubjectCourt;
    @BindView(R.id.tv_title_left_subject_court)
    TextView tvTitleLeftSubjectCourt;
    @BindView(R.id.tv_title_left_key_number)
    TextView tvTitleLeftKeyNumber;
    @BindView(R.id.tv_title_left_return_to_company)
    TextView tvTitleLeftReturnToCompany;
    @BindView(R.id.tv_title_left_user_local)
    TextView tvTitleLeftUserLocal;
    @BindView(R.id.tv_title_left_used_description)
    TextView tvTitleLeftUsedDescription;
    @BindView(R.id.tv_title_left_collection_time)
    TextView tvTitleLeftCollectionTime;
    @BindView(R.id.tv_title_left_return_time)
    TextView tvTitleLeftReturnTime;
    @BindView(R.id.tv_title_left_about_return_time)
    TextView tvTitleLeftAboutReturnTime;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_subject_court_right_show)
    ImageButton tvSubjectCourtRightShow;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    private Unbinder bind;
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Working key count: set from the server's keyQuantity, changed by the add and remove buttons,
     * and mirrored into tvRecodeNumber.
     */
    int select = 0;
    private TimePickerView pvTime1;
    /**
     * key_id and id come from the launching Intent; both go into the fetch, while only id goes
     * into the save.
     */
    private String key_id;
    private String id;
    /**
     * Value sent as use_desc; it starts as the server's text and becomes one of the two labels
     * when a use toggle is tapped.
     */
    private String useDesc;
    /**
     * Flag sent as if_back: the toggles set 1 for "已归还" and 0 for "未归还", while loading copies the
     * server's numeric ifBack rather than deriving it from the text.
     */
    private int ifBack;
    private String ifBackText;
    /**
     * 0 when "勘验" is chosen and 1 when "看样" is chosen; always set together with useDesc.
     */
    private int ifuser_type;


    @Override
    protected int layoutRes() {
        return R.layout.edit_key_collection_details_page;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any view field is touched, since the fetch callback and the
        // click handlers write to these fields.
        bind = ButterKnife.bind(this);
        setToolbarTitle(R.string.edit_key_collection_record);
        // Seeds all three times with now so no Long is null when a picker reads it; a missing or
        // unparseable server time leaves this seed in place.
        millseconds_expectBackTime = System.currentTimeMillis();
        millseconds_backTime = System.currentTimeMillis();
        millseconds_getTime = System.currentTimeMillis();
        Intent intent = getIntent();
        key_id = intent.getStringExtra("key_id");
        id = intent.getStringExtra("id");
        // The picker is created before the fetch because the row listeners attached in the fetch
        // callback call timePickUtil.showDialog.
        initTimePicker1();
        getkeyusetinfo();
    }

    //获取钥匙信息
    private void getkeyusetinfo() {
        // Asks for the first page of ten rows for this key and record; only the first returned row
        // is used.
        RequestParams.Builder builder = QsHttp.instance().QsHttpPost("apiv4/ObjectKeyLog/get_obj_key_use");
        builder.param("key_id", key_id)
                .param("id", id)
                .param("pageNum", 1)
                .param("numPerPage", 10);
        builder.buildAndExecute(new QSHttpCallback<HttpResult<List<ObjkeyuseBean>>>() {

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opened here is closed in onEnd.
                showLoadingDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissLoadingDialog();
            }

            @Override
            public void onComplete(HttpResult<List<ObjkeyuseBean>> result) {
                if (result.status == 200) {
                    // An empty list leaves the views at their layout defaults and attaches no
                    // time-row listeners, so the rows do nothing and SaveDate stops at the first
                    // empty time.
                    if (result.data.isEmpty()) {
                        return;
                    }
                    ObjkeyuseBean objkeyuseBean = result.data.get(0);
                    tvItItemSubjectName.setText(objkeyuseBean.objectTitle);
                    tvSubjectCourt.setText(objkeyuseBean.courtName);
                    // select starts from the loaded count, so a loaded "3" becomes 4 after one add
                    // tap.
                    select = Integer.parseInt(objkeyuseBean.keyQuantity);
                    tvRecodeNumber.setText("" + objkeyuseBean.keyQuantity);
                    ifBackText = objkeyuseBean.ifBackText;
                    ifBack = objkeyuseBean.ifBack;
                    useDesc = objkeyuseBean.useDesc;
                    // The chosen use gets the blue style and the other option is greyed; a value
                    // matching neither label leaves both views untouched while useDesc keeps the
                    // server text.
                    if (objkeyuseBean.useDesc.equals("勘验")) {
                        useDesc = "勘验";
                        ifuser_type = 0;
                        inquestTvUsed.setText(objkeyuseBean.useDesc);
                        inquestTvUsed.setTextColor(getResources().getColor(R.color.color_FF1890FF));
                        inquestTvUsed.setBackgroundResource(R.drawable.bg_item_enable_service_charge_1890ff);
                        tvLookTask.setText("看样");
                        tvLookTask.setTextColor(getResources().getColor(R.color.color_FF6B6B6B));
                        tvLookTask.setBackgroundResource(R.drawable.bg_item_enable_key_collectiono);

                    } else if (objkeyuseBean.useDesc.equals("看样")) {
                        useDesc = "看样";
                        ifuser_type = 1;
                        tvLookTask.setText(objkeyuseBean.useDesc);
                        tvLookTask.setTextColor(getResources().getColor(R.color.color_FF1890FF));
                        tvLookTask.setBackgroundResource(R.drawable.bg_item_enable_service_charge_1890ff);
                        inquestTvUsed.setText("勘验");
                        inquestTvUsed.setTextColor(getResources().getColor(R.color.color_FF6B6B6B));
                        inquestTvUsed.setBackgroundResource(R.drawable.bg_item_enable_key_collectiono);
                    }
                    // Same two-button highlight for the return state, chosen by the text; ifBack
                    // was already taken from the separate numeric field and is not changed here.
                    if (objkeyuseBean.ifBackText.equals("已归还")) {
                        tvYiguihuan.setText(objkeyuseBean.ifBackText);
                        tvYiguihuan.setTextColor(getResources().getColor(R.color.color_FF1890FF));
                        tvYiguihuan.setBackgroundResource(R.drawable.bg_item_enable_service_charge_1890ff);
                        tvReturnCompany.setText("未归还");
                        tvReturnCompany.setTextColor(getResources().getColor(R.color.color_FF6B6B6B));
                        tvReturnCompany.setBackgroundResource(R.drawable.bg_item_enable_key_collectiono);
                    } else if (objkeyuseBean.ifBackText.equals("未归还")) {
                        tvReturnCompany.setText(objkeyuseBean.ifBackText);
                        tvReturnCompany.setTextColor(getResources().getColor(R.color.color_FF1890FF));
                        tvReturnCompany.setBackgroundResource(R.drawable.bg_item_enable_service_charge_1890ff);
                        tvYiguihuan.setText("已归还");
                        tvYiguihuan.setTextColor(getResources().getColor(R.color.color_FF6B6B6B));
                        tvYiguihuan.setBackgroundResource(R.drawable.bg_item_enable_key_collectiono);
                    }
                    etUserLocal.setText(objkeyuseBean.usePlace);

                    String getTime = objkeyuseBean.getTime;
                    // An empty time leaves the row text empty but seeds the picker with now; a
                    // ParseException leaves both the text and the onCreate seed unchanged.
                    if (TextUtils.isEmpty(getTime)) {
                        millseconds_getTime = System.currentTimeMillis();
                    } else {
                        try {
                            millseconds_getTime = Times.transferStringDateToLong(getTime);
                            tvLinTime.setText(getTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Actual and expected return times are handled the same way as the collection
                    // time.
                    String backTime = objkeyuseBean.backTime;
                    if (TextUtils.isEmpty(backTime)) {
                        millseconds_backTime = System.currentTimeMillis();
                    } else {
                        try {
                            millseconds_backTime = Times.transferStringDateToLong(backTime);
                            tvShijiTime.setText(backTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    String expectBackTime = objkeyuseBean.expectBackTime;
                    if (TextUtils.isEmpty(expectBackTime)) {
                        millseconds_expectBackTime = System.currentTimeMillis();
                    } else {
                        try {
                            millseconds_expectBackTime = Times.transferStringDateToLong(expectBackTime);
                            tvGuihuanTime.setText(expectBackTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Wire the three rows only after the record loads, so each picker opens at the
                    // loaded time. The index 0, 1 or 2 must match the branches in setTime. Each
                    // tap opens the picker at the row's currently stored time, so a later pick
                    // also moves where this row's picker opens.
                    timeclicklistener(rlLinyongTime, 0, millseconds_getTime, getResources().getString(R.string.please_select_lingyong_time));
                    timeclicklistener(rlGuihuanTime, 1, millseconds_expectBackTime, getResources().getString(R.string.please_select_about_break_time));
                    timeclicklistener(rlShijiTime, 2, millseconds_backTime, getResources().getString(R.string.please_select_break_time));
                } else {
                    // On a non-200 status only the server's message is shown; no view is filled
                    // and no row listener is attached.
                    ToastUtils.showToast(result.message);
                }
            }

            @Override
            public void onFailure(HttpException error) {
                super.onFailure(error);
                // On a transport failure the prompt from HttpException is shown, and the views
                // stay as they were.
                ToastUtils.showToast(error.getPrompt());
            }
        });
    }

    /**
     * The three time rows are listed but have no case, so they fall to default; opening their
     * picker is handled by the Rx subscriptions attached after loading.
     */
    @OnClick({R.id.rl_linyong_time, R.id.rl_guihuan_time, R.id.rl_shiji_time, R.id.inquest_tv_used, R.id.tv_look_task, R.id.tv_return_company, R.id.tv_yiguihuan, R.id.tv_save, R.id.tv_add_remove, R.id.tv_key_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_remove:
                // Removal stops at 1: from 2 one tap gives 1, and further taps at 1 do nothing,
                // while adding has no upper bound.
                if (select > 1) {
                    select = select - 1;
                    tvRecodeNumber.setText("" + select);
                }
                break;
            case R.id.tv_key_add:
                select = select + 1;
                tvRecodeNumber.setText("" + select);
                break;
            case R.id.inquest_tv_used:
                // Each use toggle sets ifuser_type and useDesc together and restyles both buttons,
                // so only the tapped one shows the blue style.
                ifuser_type = 0;
                useDesc = "勘验";
                inquestTvUsed.setText("勘验");
                inquestTvUsed.setTextColor(getResources().getColor(R.color.color_FF1890FF));
                inquestTvUsed.setBackgroundResource(R.drawable.bg_item_enable_service_charge_1890ff);
                tvLookTask.setText("看样");
                tvLookTask.setTextColor(getResources().getColor(R.color.color_FF6B6B6B));
                tvLookTask.setBackgroundResource(R.drawable.bg_item_enable_key_collectiono);
                break;
            case R.id.tv_look_task:
                ifuser_type = 1;
                useDesc = "看样";
                tvLookTask.setText("看样");
                tvLookTask.setTextColor(getResources().getColor(R.color.color_FF1890FF));
                tvLookTask.setBackgroundResource(R.drawable.bg_item_enable_service_charge_1890ff);
                inquestTvUsed.setText("勘验");
                inquestTvUsed.setTextColor(getResources().getColor(R.color.color_FF6B6B6B));
                inquestTvUsed.setBackgroundResource(R.drawable.bg_item_enable_key_collectiono);
                break;
            case R.id.tv_return_company:
                // 0 stands for "未归还" and is the value posted as if_back.
                ifBack = 0;
                tvReturnCompany.setText("未归还");
                tvReturnCompany.setTextColor(getResources().getColor(R.color.color_FF1890FF));
                tvReturnCompany.setBackgroundResource(R.drawable.bg_item_enable_service_charge_1890ff);
                tvYiguihuan.setText("已归还");
                tvYiguihuan.setTextColor(getResources().getColor(R.color.color_FF6B6B6B));
                tvYiguihuan.setBackgroundResource(R.drawable.bg_item_enable_key_collectiono);
                break;
            case R.id.tv_yiguihuan:
                // 1 stands for "已归还".
                ifBack = 1;
                tvYiguihuan.setText("已归还");
                tvYiguihuan.setTextColor(getResources().getColor(R.color.color_FF1890FF));
                tvYiguihuan.setBackgroundResource(R.drawable.bg_item_enable_service_charge_1890ff);
                tvReturnCompany.setText("未归还");
                tvReturnCompany.setTextColor(getResources().getColor(R.color.color_FF6B6B6B));
                tvReturnCompany.setBackgroundResource(R.drawable.bg_item_enable_key_collectiono);
                break;
            case R.id.tv_save:
                SaveDate();//数据保存
                break;
            default:
                break;

        }
    }

    //数据保存
    private void SaveDate() {
        // Read from the view text; it agrees with select because every change to select also
        // updates this view.
        String s = tvRecodeNumber.getText().toString();//钥匙数量

        // Checks run in the order quantity, collection time, expected return, actual return, and
        // the first empty one shows its toast and stops before any request; each time must have
        // been loaded or picked, because the rows start empty.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showToast("请输入钥匙数量");
            return;
        }
        String tvLinTime1 = tvLinTime.getText().toString();
        if (TextUtils.isEmpty(tvLinTime1)) {
            ToastUtils.showToast("请选择领用时间");
            return;
        }
        String tvGuihuanTime1 = tvGuihuanTime.getText().toString();
        if (TextUtils.isEmpty(tvGuihuanTime1)) {
            ToastUtils.showToast("请选择估计归还时间");
            return;
        }
        String tvShijiTime1 = tvShijiTime.getText().toString();
        if (TextUtils.isEmpty(tvShijiTime1)) {
            ToastUtils.showToast("请选择实际归还时间");
            return;
        }
        // The place is sent as shown and is not checked, so it may be empty.
        String usePlace = etUserLocal.getText().toString();//使用地点

        // The times are posted as the row texts, in the format the server or the picker gave them;
        // the millisecond fields are not sent.
        RequestParams.Builder builder = QsHttp.instance().QsHttpPost("apiv4/ObjectKeyLog/set_key_use");
        builder.param("id", id)
                .param("key_quantity", s)
                .param("get_time", tvLinTime1)
                .param("expect_back_time", tvGuihuanTime1)
                .param("back_time", tvShijiTime1)
                .param("if_back", ifBack)
                .param("use_desc", useDesc)
                .param("use_place", usePlace);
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
                if (result.status == 200) {
                    ToastUtils.showToast("修改成功");
                    // A KeycollectionBean goes to every subscriber of the default EventBus before
                    // this screen closes.
                    EventBus.getDefault().post(new KeycollectionBean("1", 1));
                    finish();
                } else {
                    // On a non-200 status the screen stays open with the entered values, so saving
                    // can be tried again.
                    ToastUtils.showToast(result.message);
                }
            }
        });
    }

    private TimePickUtil timePickUtil;
    /**
     * Which row the open picker serves: 0 collection, 1 expected return, 2 actual return. A tap
     * sets it just before showing the dialog and setTime reads it when a time comes back, so one
     * picker serves all three rows.
     */
    private int select_time = 0;

    private void initTimePicker1() {
        // One TimePickUtil is shared by all rows; this activity is its listener, so picked times
        // arrive in setTime.
        timePickUtil = new TimePickUtil(this);
        timePickUtil.initTimePickerDialog(false);
        timePickUtil.setTimeListener(this);
    }


    /**
     * Each row's current time in epoch milliseconds, used only to choose where its picker opens;
     * set to now in onCreate, then from the server and from picks.
     */
    private Long millseconds_expectBackTime;
    private Long millseconds_backTime;
    private Long millseconds_getTime;

    @Override
    public void setTime(String string) {
        Long millseconds = null;
        try {
            // Parsing comes first, so on a ParseException neither the row text nor its stored time
            // changes; on success both are set together.
            millseconds = Times.transferStringDateToLong(string);
            if (select_time == 0) {
                tvLinTime.setText(string);
                millseconds_getTime = millseconds;
            } else if (select_time == 1) {
                tvGuihuanTime.setText(string);
                millseconds_expectBackTime = millseconds;
            } else if (select_time == 2) {
                tvShijiTime.setText(string);
                millseconds_backTime = millseconds;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //时间点击事件监听
    public void timeclicklistener(RelativeLayout layout, final int select_type, final Long millseconds, final String title) {
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap opens a single dialog.
        RxView.clicks(layout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Setting select_time before showing the dialog is what sends the later
                        // setTime call to this row.
                        select_time = select_type;
                        Long current = select_type == 0 ? millseconds_getTime
                                : select_type == 1 ? millseconds_expectBackTime : millseconds_backTime;
                        // The stored milliseconds become the string the picker opens at, and title
                        // is the row's own prompt.
                        String nowTimeString = Times.getNowTimeString(current);
                        timePickUtil.showDialog(nowTimeString, title);
                    }
                });

    }


}
