/*
 * Loads one key record by the id passed in the intent, shows it in an editable form and posts the
 * edited values back. onCreate reads the id, starts the get_key request and prepares the shared
 * time picker. The request callback fills the fields and turns the two stored times into
 * milliseconds; only then does it wire the four selectable rows through timeclicklistener. Those
 * rows open the key-state picker, the return-method picker or the time picker, and setTime writes
 * each picked time into the row that select_falg names. keyState decides which fields saveDateTime
 * requires before it sends set_key, and on success it notifies subscribers over EventBus and
 * closes.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.taldavan.api.config.KeyBackBean;
import com.taldavan.api.config.KeyListBean;
import com.taldavan.api.type.CustomerListBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.clickinterface.ITagTypeInterface;
import com.taldavan.serviceapp.entity.EntrustedObjectBean;
import com.taldavan.serviceapp.entity.TagTypeBean;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.util.OptionPickerUtils;
import com.taldavan.serviceapp.util.TimePickUtil;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 *  描述 编辑钥匙记录
 */
public class EditkeyrecordActivity extends ToolbarActivity implements TimePickUtil.TimeListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_key_type)
    TextView tvKeyType;
    @BindView(R.id.lb_select_persion)
    LinearLayout lbSelectPersion;
    @BindView(R.id.tv_title_paricatio_time)
    TextView tvTitleParicatioTime;
    @BindView(R.id.tv_partner_biahhao)
    EditText tvPartnerBiahhao;
    @BindView(R.id.tv_ru_ku_time)
    TextView tvRuKuTime;
    @BindView(R.id.tv_time_input)
    TextView tvTimeInput;
    @BindView(R.id.lb_select_start_time)
    RelativeLayout lbSelectStartTime;
    @BindView(R.id.tv_title_paricatio_user)
    TextView tvTitleParicatioUser;
    @BindView(R.id.et_inquest_address)
    TextView etInquestAddress;
    @BindView(R.id.tv_chuku_fangshi)
    LinearLayout tvChukuFangshi;
    @BindView(R.id.tv_title_paricatio_address)
    TextView tvTitleParicatioAddress;
    @BindView(R.id.tv_chuku_miaoshu)
    EditText tvChukuMiaoshu;
    @BindView(R.id.tv_title_paricatio_stand)
    TextView tvTitleParicatioStand;
    @BindView(R.id.et_inquest_stand)
    TextView etInquestStand;
    @BindView(R.id.lb_select_end_time)
    LinearLayout lbSelectEndTime;
    @BindView(R.id.cdr)
    CardView cdr;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_key_zy)
    TextView tv_key_zy;
    /**
     * Record id from the "keyid" intent extra, sent as key_id in both the load and the save
     * request.
     */
    private String key_id;
    private TimePickerView pvTime1;
    private String chukuMiaoshu;
    /**
     * Labels indexed by isRealon: positions 0, 1 and 2 stand for keyState 0, 1 and 9, in the same
     * order initKeyType offers them.
     */
    private String[] editkey = {"未入库", "已入库", "已出库"};
    private KeyListBean baseinfo;
    private TimePickUtil timePickUtil;
    /**
     * Millisecond values the time picker opens at: the loaded time, or the current time when the
     * server sent none. setTime overwrites them on each pick.
     */
    private Long arriveTime_along;
    private Long backCourtTime_along;
    private String partnerBiahhao;
    private String inquestAddress;
    private String inquestStand;
    /**
     * One of 0, 1 or 9 as the pickers offer it; it selects the required fields in saveDateTime and
     * is sent as key_state.
     */
    private int keyState;
    /**
     * Picker position of the key state rather than the state itself, so keyState 9 is position 2.
     */
    private int isRealon = 0;
    /**
     * Picker position of the return method, matched from the loaded text; it stays 0 when the text
     * matches none of the three options.
     */
    private int isselect = 0;

    @Override
    protected int layoutRes() {
        return R.layout.edit_key_recode_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound here, before the request below can call back into them.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.edit_key_jili);
        key_id = getIntent().getStringExtra("keyid");
        initNetData();
        initTimePicker1();

    }

    private void initNetData() {
        QsHttp.instance().QsHttpPost("apiv4/ObjectKey/get_key")
                .param("key_id", key_id)
                .buildAndExecute(new QSHttpCallback<HttpResult<KeyBackBean>>() {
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
                    public void onComplete(HttpResult<KeyBackBean> result) {
                        try {
                            // Any status other than 200 only shows the server message, and the
                            // rows are never wired, so they stay untappable.
                            if (result.status == 200) {
                                KeyBackBean data1 = result.data;
                                keyState = data1.keyState;
                                // Maps the state to its picker position. A state outside 0, 1 and
                                // 9 leaves isRealon at its earlier value, which is 0 on first
                                // load. The arrival row is disabled only for state 9.
                                if (keyState == 1) {
                                    isRealon = 1;
                                    lbSelectStartTime.setEnabled(true);
                                } else if (keyState == 9) {
                                    isRealon = 2;
                                    lbSelectStartTime.setEnabled(false);
                                } else if (keyState == 0) {
                                    isRealon = 0;
                                    lbSelectStartTime.setEnabled(true);
                                }
                                tv_key_zy.setText(editkey[isRealon]);
                                tvPartnerBiahhao.setText(data1.keyDesc);
                                tvChukuMiaoshu.setText(data1.backDesc);
                                etInquestAddress.setText(data1.backMethond);
                                // Any other exception in this block is caught below. The rows
                                // after it are then neither filled nor wired.
                                if ("服务经理送回".equals(data1.backMethond)) {
                                    isselect = 0;
                                } else if ("快递送回".equals(data1.backMethond)) {
                                    isselect = 1;
                                } else if ("其他".equals(data1.backMethond)) {
                                    isselect = 2;
                                }
                                tvTimeInput.setText(data1.arriveTime);
                                etInquestStand.setText(data1.backCourtTime);
                                String arriveTime = data1.arriveTime;
                                // Example: an empty arrival time makes the picker open at the
                                // current moment instead of a stored date.
                                if (!TextUtils.isEmpty(arriveTime)) {
                                    arriveTime_along = Times.transferStringDateToLong(arriveTime);
                                } else {
                                    arriveTime_along = System.currentTimeMillis();
                                }
                                String backCourtTime = data1.backCourtTime;
                                if (!TextUtils.isEmpty(backCourtTime)) {
                                    backCourtTime_along = Times.transferStringDateToLong(backCourtTime);
                                } else {
                                    backCourtTime_along = System.currentTimeMillis();
                                }
                                // The rows are wired only after both millisecond values are set,
                                // because the time rows read them when clicked. Types 0 and 1 pick
                                // times, while -1 and -2 open the two option pickers.
                                timeclicklistener(lbSelectStartTime, 0, arriveTime_along, getResources().getString(R.string.please_select_rk_time));
                                timeclicklistener(lbSelectEndTime, 1, backCourtTime_along, getResources().getString(R.string.please_select_cq_time));
                                timeclicklistener(tvChukuFangshi, -1, 0L, "");
                                timeclicklistener(lbSelectPersion, -2, 0L, "");

                            } else {
                                ToastUtils.showToast(result.message);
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

    private void initKeyType() {
        // Each option pairs a label with the keyState value as a string, and the callback parses
        // that value back into keyState.
        List<TagTypeBean> data = new ArrayList<>();
        data.add(new TagTypeBean("未入库", "0"));
        data.add(new TagTypeBean("已入库", "1"));
        data.add(new TagTypeBean("已出库", "9"));
        if (data.size() == 0) {
            ToastUtils.showToast(getResources().getString(R.string.not_data));
            return;
        }
        OptionPickerUtils.getInstance().OptionPickerTagType(EditkeyrecordActivity.this, isRealon, data, getString(R.string.please_set_chuku_type));
        // The picker utility is one shared instance with a single listener, so each open registers
        // its own callback again; setviewingSingle does the same for the return method.
        OptionPickerUtils.getInstance().setItagtype(new ITagTypeInterface() {
            @Override
            public void tagtypeinterface(int position, String title, String value) {
                isRealon = position;
                keyState = Integer.parseInt(value);
                // Same enablement rule as on load: the arrival row is disabled only for state 9.
                if (keyState == 1) {
                    lbSelectStartTime.setEnabled(true);

                } else if (keyState == 9) {
                    lbSelectStartTime.setEnabled(false);
                } else if (keyState == 0) {
                    lbSelectStartTime.setEnabled(true);
                }
                tv_key_zy.setText(title);
            }
        });
    }

    public void setviewingSingle() {
        List<TagTypeBean> data = new ArrayList<>();
        data.add(new TagTypeBean("服务经理送回", "0"));
        data.add(new TagTypeBean("快递送回", "1"));
        data.add(new TagTypeBean("其他", "2"));
        if (data.size() == 0) {
            ToastUtils.showToast(getResources().getString(R.string.not_data));
            return;
        }
        // Opens at the current isselect. The choice only changes the shown text, which
        // saveDateTime later reads and sends as back_methond.
        OptionPickerUtils.getInstance().OptionPickerTagType(EditkeyrecordActivity.this, isselect, data, getString(R.string.please_set_chuku_type));
        OptionPickerUtils.getInstance().setItagtype(new ITagTypeInterface() {
            @Override
            public void tagtypeinterface(int position, String title, String value) {
                isselect = position;
                etInquestAddress.setText(title);
            }
        });
    }

    private void initTimePicker1() {
        timePickUtil = new TimePickUtil(this);
        // The activity itself receives the picked times through setTime.
        timePickUtil.initTimePickerDialog(false);
        //设置日期回调
        timePickUtil.setTimeListener(this);
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        if (view.getId()== R.id.tv_save){
            saveDateTime();
        }
    }

    private void saveDateTime() {
        // Values are read from the views at save time, not from the loaded record.
        String s1 = tvTimeInput.getText().toString();
        partnerBiahhao = tvPartnerBiahhao.getText().toString();
        // State 1 requires an arrival time and a key description; state 9 requires a return time,
        // a description and a method; state 0 requires none. Example: state 9 with an empty
        // description shows a toast and returns before any request.
        if (keyState == 1) {
            if (TextUtils.isEmpty(s1)) {
                ToastUtils.showToast("请选择入库时间");
                return;
            }
            partnerBiahhao = tvPartnerBiahhao.getText().toString();
            if (TextUtils.isEmpty(partnerBiahhao)) {
                ToastUtils.showToast("请输入钥匙描述");
                return;
            }
        }
        inquestStand = etInquestStand.getText().toString();
        chukuMiaoshu = tvChukuMiaoshu.getText().toString();
        inquestAddress = etInquestAddress.getText().toString();
        if (keyState == 9) {
            if (TextUtils.isEmpty(inquestStand)) {
                ToastUtils.showToast("请选择出库时间");
                return;
            }
            if (TextUtils.isEmpty(chukuMiaoshu)) {
                ToastUtils.showToast("请输入出库描述");
                return;
            }
            if (TextUtils.isEmpty(inquestAddress)) {
                ToastUtils.showToast("请选择出库方式");
                return;
            }
        }

        // All seven values are posted whatever the state, including fields left blank.
        QsHttp.instance().QsHttpPost("apiv4/ObjectKey/set_key")
                .param("key_id", key_id)
                .param("key_state", keyState)
                .param("arrive_time", s1)
                .param("key_desc", partnerBiahhao)
                .param("back_court_time", inquestStand)
                .param("back_methond", inquestAddress)
                .param("back_desc", chukuMiaoshu)
                .buildAndExecute(new QSHttpCallback<HttpResult<Object>>() {
                    private List<CustomerListBean.DataDTO> cbd;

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
                            // On success, subscribers get an EntrustedObjectBean of type 2, the
                            // caller gets RESULT_OK and the screen closes.
                            EventBus.getDefault().post(new EntrustedObjectBean("", 2));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.showToast(result.message);
                        }

                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        ToastUtils.showToast(e.getPrompt());
                    }

                });


    }

    /**
     * Which time row opened the picker: 0 for arrival, 1 for return. setTime reads it to route the
     * picked value.
     */
    public int select_falg = 0;

    public void timeclicklistener(View view, int select_type, Long millseconds, String title) {
        // throttleFirst keeps only the first click in each second, so a double tap opens one
        // dialog.
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (select_type == -1) {
                            setviewingSingle();
                        } else if (select_type == -2) {
                            initKeyType();
                        } else {
                            select_falg = select_type;
                            // Example: select type 1 opens the picker at backCourtTime_along,
                            // formatted back to text.
                            String nowTimeString = Times.getNowTimeString(select_type == 0 ? arriveTime_along : backCourtTime_along);
                            timePickUtil.showDialog(nowTimeString, title);
                        }
                    }
                });
    }

    @Override
    public void setTime(String time) {
        try {
            // The picked text is parsed first, so the millisecond field and the shown text change
            // together. On a parse failure neither is touched.
            Long aLong = Times.transferStringDateToLong(time);
            if (select_falg == 0) {
                arriveTime_along = aLong;
                tvTimeInput.setText(time);
            } else if (select_falg == 1) {
                backCourtTime_along = aLong;
                etInquestStand.setText(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

}
