/*
 * Screen for adding a key record to an object: it shows the object number and name passed in the
 * intent, lets the user pick an arrival time and type a description, then posts both to the
 * server. The time picker is built once in onCreate. A throttled click on lbSelectPersion opens
 * the picker at the time held in millseconds1, and the picker calls setTime back, which updates
 * both that field and tv_ruku_time. Saving reads tv_ruku_time and etInquestStand and sends the
 * request; on a 200 status it posts an EventBus event and closes the screen.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.taldavan.api.config.HttpResult;
import com.taldavan.api.type.SasObjectDetail;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.entity.EntrustedObjectBean;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.util.TimePickUtil;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.util.ToastUtils;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CreatekeyrecordActivity extends ToolbarActivity implements TimePickUtil.TimeListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_title_paricatio_time)
    TextView tvTitleParicatioTime;
    @BindView(R.id.tv_partner_biahhao)
    TextView tvPartnerBiahhao;
    @BindView(R.id.tv_title_paricatio_user)
    TextView tvTitleParicatioUser;
    @BindView(R.id.et_inquest_address)
    TextView etInquestAddress;
    @BindView(R.id.tv_title_paricatio_address)
    TextView tvTitleParicatioAddress;
    @BindView(R.id.lb_select_persion)
    LinearLayout lbSelectPersion;
    @BindView(R.id.tv_title_paricatio_stand)
    TextView tvTitleParicatioStand;
    @BindView(R.id.et_inquest_stand)
    EditText etInquestStand;
    @BindView(R.id.cdr)
    CardView cdr;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private TimePickerView pvTime1;
    private TimePickUtil timePickUtil;
    /**
     * This holds the last chosen time in epoch milliseconds. It starts at the current time, and
     * the picker opens on it.
     */
    private long millseconds1;
    private String title_name;
    private String weituo_bianhao;
    @BindView(R.id.tv_ruku_time)
    TextView tv_ruku_time;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.create_key_recode_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window, so it needs the content view in place and must
        // come before any use of the bound fields below; a missing id throws.
        ButterKnife.bind(this);
        this.setToolbarTitle(R.string.add_key_recodr);
        initTimePicker1();
        Intent intent = getIntent();
        // The extra key is "weituo_biaohao"; if that extra is absent, the field stays null.
        weituo_bianhao = intent.getStringExtra("weituo_biaohao");
        title_name = intent.getStringExtra("title_name");
        tvPartnerBiahhao.setText(weituo_bianhao);
        etInquestAddress.setText(title_name);
        millseconds1 = System.currentTimeMillis();
        // The dialog opens at millseconds1, which setTime updates.
        timeclicklistener(lbSelectPersion, 0, millseconds1);
    }


    private void initTimePicker1() {
        timePickUtil = new TimePickUtil(this);
        timePickUtil.initTimePickerDialog(false);
        // Registering this activity as the listener is what routes a picked date to setTime.
        timePickUtil.setTimeListener(this);
    }

    @OnClick({R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only tv_save is bound to this handler, and its binding already debounces the clicks.
            case R.id.tv_save:
                SavePageInfo();
                break;
        }
    }

    private void SavePageInfo() {
        // The arrival time comes from the label that setTime fills, not from millseconds1, so the
        // string sent is exactly what the user sees.
        String trim = tv_ruku_time.getText().toString();
        // The time is checked first, then the description; the first one found empty shows a toast
        // and returns before any request is made.
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showToast("请选择时间");
            return;
        }
        String s = etInquestStand.getText().toString();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showToast(this.getResources().getString(R.string.please_fill_in_the_key_description));
            return;
        }
        QsHttp
                .instance()
                .QsHttpPost("apiv4/ObjectKey/add_key")
                .param("object_id", weituo_bianhao)
                .param("arrive_time", trim)
                .param("key_desc", s)
                .buildAndExecute(new QSHttpCallback<HttpResult<SasObjectDetail>>() {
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
                    public void onComplete(HttpResult<SasObjectDetail> sasObjectDetailHttpResult) {
                        // Any other status neither notifies nor closes the screen and shows no
                        // message; only onFailure shows a toast.
                        if (sasObjectDetailHttpResult.status == 200) {
                            //通知界面刷新页面
                            EventBus.getDefault().post(new EntrustedObjectBean("钥匙信息页面", 2));
                            // The event posted just above carries a label string and the number 2,
                            // and the screen closes only after it is posted.
                            CreatekeyrecordActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        super.onFailure(error);
                        ToastUtils.showToast(error.getPrompt());
                    }
                });
    }

    @Override
    public void setTime(final String date) {
        try {
            // Parsing runs before setText, so a date string that fails to parse leaves both
            // millseconds1 and the label unchanged and only logs the stack trace.
            millseconds1 = Times.transferStringDateToLong(date);
            tv_ruku_time.setText(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void timeclicklistener(View view, final int a, final Long millseconds) {
        // throttleFirst lets the first click through and drops any others in the next second;
        // RxView's click stream must be subscribed on the main thread because it sets a listener
        // on the view.
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS)//1秒内只允许点击1次
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // millseconds1 is read on each click, so picking 10:30 makes the next open
                        // start at 10:30, not at the time onCreate stored.
                        String dialogTime = Times.getNowTimeString(millseconds1);
                        timePickUtil.showDialog(dialogTime, getResources().getString(R.string.please_select_rk_time));
                    }
                });
    }
}
