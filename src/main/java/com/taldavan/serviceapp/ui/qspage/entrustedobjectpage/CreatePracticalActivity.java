/*
 * Screen for creating, editing or viewing an object's on-site survey record, chosen by the integer
 * extra tagtype in the starting Intent. onCreate binds views and reads the extras. For tagtype 0
 * it loads the object's id and title, and for tagtype 1 it loads an existing record, each by a
 * POST request whose callbacks show and hide a loading dialog. Tapping the time row opens a picker
 * whose result comes back through setTime into tvKanyaingTime and millseconds1. The save button
 * checks three fields, posts to the add or set endpoint depending on the mode, then notifies
 * through EventBus or a result and closes.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.entity.EntrustedObjectBean;
import com.taldavan.serviceapp.entity.TaskinquestdetailBean;
import com.taldavan.serviceapp.entity.ZipaiBean;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.util.StringUtils;
import com.taldavan.serviceapp.util.TimePickUtil;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/*
 *
 * 摘  要: 新建实勘信息页面
 *
 */
public class CreatePracticalActivity extends ToolbarActivity implements TimePickUtil.TimeListener {
    @BindView(R.id.tv_code_title_name)
    EditText tv_code_title_name;//标的名称
    @BindView(R.id.tv_save)
    TextView tvSave;//保存
    @BindView(R.id.toolbar)
    Toolbar toolbar;//toolbar
    @BindView(R.id.title)
    TextView title;//toolbar标题
    @BindView(R.id.appBar)
    AppBarLayout appBar;//toolbar布局
    @BindView(R.id.tv_code_title)
    TextView tvCodeTitle;//标的信息
    @BindView(R.id.tv_code_bh)
    TextView tvCodeBh;//编号
    @BindView(R.id.tv_code_name)
    TextView tvCodeName;//标的名称
    @BindView(R.id.cdr)
    CardView cdr;//实勘信息布局
    @BindView(R.id.tv_title_paricatio_time)
    TextView tvTitleParicatioTime;//实勘时间
    @BindView(R.id.lb_select_time)
    RelativeLayout lbSelectTime;//实勘时间布局
    @BindView(R.id.tv_title_paricatio_user)
    TextView tvTitleParicatioUser;//实勘人员
    @BindView(R.id.lb_select_persion)
    ImageButton lbSelectPersion;//选人
    @BindView(R.id.tv_title_paricatio_address)
    TextView tvTitleParicatioAddress;//实勘地址
    @BindView(R.id.et_inquest_address)
    EditText etInquestAddress;//实勘地址输入框
    @BindView(R.id.tv_title_paricatio_stand)
    TextView tvTitleParicatioStand;//开拍标准
    @BindView(R.id.et_inquest_stand)
    EditText etInquestStand;//开拍标准输入框
    @BindView(R.id.tv_kanyaing_time)
    TextView tvKanyaingTime;//堪验时间
    @BindView(R.id.tv_kanyang_ran)
    TextView tvKanyangRan;
    @BindView(R.id.tv_title_paricatio_person)
    TextView tvTitleParicatioPerson;
    @BindView(R.id.et_inquest_person)
    TextView etInquestPerson;//堪验人员
    @BindView(R.id.ll_select_person)
    LinearLayout llSelectPerson;//堪验人员选择布局
    /**
     * Mode read from the Intent: 0 create, 1 edit, 2 details. It is -1 when the extra is absent,
     * in which case nothing is loaded and save does nothing.
     */
    private int tagtype;
    /**
     * Time the picker shows when it opens, in epoch milliseconds. It starts at the current time
     * and is replaced by a loaded start time or by each picked time.
     */
    private long millseconds1;
    private TimePickerView pvTime1;
    private TimePickUtil timePickUtil;
    private String objecttitile;
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Record id from the Intent in edit mode, copied into assignId.
     */
    private String infoInquest;
    /**
     * Sent as object_id when loading data in create mode and as assign_id on every save; in edit
     * mode it holds the record id.
     */
    private String assignId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the extras are read because each mode branch below writes to
        // them, for example the save button's text.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        setToolbarnew();
        tagtype=intent.getIntExtra("tagtype",-1);
        // Create mode: the button reads as submit, and the object's id and title are fetched to
        // fill the header.
        if (tagtype ==0){
            setToolbarTitle(R.string.create_parter);
            objecttitile=intent.getStringExtra("objecttitile");
            assignId=intent.getStringExtra("inquestassignId");
            tvSave.setText("提交");
            getOtherInquestData();
        }else if (tagtype ==1){
            setToolbarTitle(R.string.edit_parter);
            infoInquest=intent.getStringExtra("infoInquestassignId");
            assignId=infoInquest;
            getInquestData();//实堪信息
            tvSave.setText("保存");

        }else if (tagtype ==2){//实堪详情
            setToolbarTitle(R.string.parter_xiangqing);
        }
        //时间插件
        initTimePicker1();

        // Set after the requests above are started, so a start time loaded in edit mode replaces
        // it only if that callback runs after this line.
        millseconds1 = System.currentTimeMillis();
        // Passes the time row and the hint text. When tapped, the listener reads millseconds1 at
        // that moment rather than the value passed here.
        timeclicklistener(lbSelectTime,1, millseconds1, getResources().getString(R.string.please_select_practin_time));
    }

    /**
     * Create-mode loader: fills the title input and tvCodeBh, which later supplies object_id when
     * the new record is submitted.
     */
    private void getOtherInquestData() {
        QsHttp.instance().QsHttpPost("apiV4/Task/object_inquest_new")
                .param("object_id", assignId)
                .buildAndExecute(new QSHttpCallback<TaskinquestdetailBean>(){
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
                    public void onComplete(TaskinquestdetailBean entity) {
                        try {
                            // Any status other than 200 shows the server's message and leaves both
                            // views as they were.
                            if (entity.status==200){
                                tv_code_title_name.setText(entity.data.objectTitle);
                                tvCodeBh.setText(entity.data.objectId);
                            }  else {
                                ToastUtils.showToast(entity.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(HttpException ex) {
                        super.onFailure(ex);
                        ToastUtils.showToast(ex.getPrompt());
                    }
                });
    }

    @Override
    protected int layoutRes() {
        return R.layout.create_practical_page;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @OnClick({2131296854, R.id.tv_save, R.id.tv_title_paricatio_person})
    public void onViewClicked(View view) {
        // Only the save button has a case; every other bound id falls through with no action.
        switch (view.getId()) {
            case R.id.tv_save:
                // Create mode posts to the add endpoint and edit mode to the set endpoint; other
                // modes save nothing.
                if (tagtype ==0){
                    saveInquest_add_Data();
                }else if (tagtype ==1){
                    saveInquestData();
                }

                break;
        }
    }

    /**
     * Edit save checks time, address and standard in that order and stops with a toast at the
     * first empty one. It then posts those values with the record id, object id and title, all
     * read from the views at send time.
     */
    public void saveInquestData(){
        String  edInquestPerson=tv_code_title_name.getText().toString();
        if (TextUtils.isEmpty(tvKanyaingTime.getText().toString())){
            ToastUtils.showToast("请选择时间");
            return;
        }
        if (TextUtils.isEmpty(etInquestAddress.getText().toString())){
            ToastUtils.showToast(getResources().getString(R.string.please_select_practin_address));
            return;
        }
        if (TextUtils.isEmpty(etInquestStand.getText().toString())){
            ToastUtils.showToast(getResources().getString(R.string.please_select_input_practin_b_z));
            return;
        }
        QsHttp.instance().QsHttpPost("apiV4/Task/inquest_set")
                .param("assign_id", assignId)
                .param("object_id", tvCodeBh.getText().toString())
                .param("object_title", tv_code_title_name.getText().toString())
                .param("start_time", tvKanyaingTime.getText().toString())
                .param("open_standard", etInquestStand.getText().toString())
                .param("address", etInquestAddress.getText().toString())
                .buildAndExecute(new QSHttpCallback<TaskinquestdetailBean>(){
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
                    public void onComplete(TaskinquestdetailBean entity) {
                        try {
                            // On success an EntrustedObjectBean event is posted on the default
                            // EventBus so subscribers can react, then the screen closes. On any
                            // other status it stays open with the server's message.
                            if (entity.status==200){
                                ToastUtils.showToast("保存成功");
                                EventBus.getDefault().post(new EntrustedObjectBean("实勘信息页面",1));
                                finish();
                            }  else {
                                ToastUtils.showToast(entity.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(HttpException ex) {
                        super.onFailure(ex);
                        ToastUtils.showToast(ex.getPrompt());
                    }
                });
    }



    /**
     * Create save runs the same checks in the same order and sends the same parameters as
     * saveInquestData, but posts to the add endpoint.
     */
    public void saveInquest_add_Data(){
        String  edInquestPerson=tv_code_title_name.getText().toString();
        if (TextUtils.isEmpty(tvKanyaingTime.getText().toString())){
            ToastUtils.showToast("请选择时间");
            return;
        }
        if (TextUtils.isEmpty(etInquestAddress.getText().toString())){
            ToastUtils.showToast(getResources().getString(R.string.please_select_practin_address));
            return;
        }
        if (TextUtils.isEmpty(etInquestStand.getText().toString())){
            ToastUtils.showToast(getResources().getString(R.string.please_select_input_practin_b_z));
            return;
        }
        QsHttp.instance().QsHttpPost("apiV4/Task/inquest_add")
                .param("assign_id", assignId)
                .param("object_id", tvCodeBh.getText().toString())
                .param("object_title", tv_code_title_name.getText().toString())
                .param("start_time", tvKanyaingTime.getText().toString())
                .param("open_standard", etInquestStand.getText().toString())
                .param("address", etInquestAddress.getText().toString())
                .buildAndExecute(new QSHttpCallback<TaskinquestdetailBean>(){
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
                    public void onComplete(TaskinquestdetailBean entity) {
                        try {
                            if (entity.status==200){
                                ToastUtils.showToast("创建成功");
                                // tagtype 0 notifies through EventBus, while tagtype 1 instead
                                // reports RESULT_OK to the activity that started this one. Either
                                // way the screen then closes.
                                if (tagtype==0){
                                    EventBus.getDefault().post(new EntrustedObjectBean("实勘信息页面",1));
                                    finish();
                                }else if (tagtype==1){
                                    setResult(RESULT_OK);
                                    finish();
                                }

                            }  else {
                                ToastUtils.showToast(entity.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(HttpException ex) {
                        super.onFailure(ex);
                        ToastUtils.showToast(ex.getPrompt());
                    }
                });
    }
    /**
     * Edit-mode loader: fills every editable field from the stored record and moves the picker's
     * starting time to the record's start time.
     */
    public void getInquestData(){
        QsHttp.instance().QsHttpPost("apiV4/Task/inquest_detail")
                .param("assign_id",assignId)
                .buildAndExecute(new QSHttpCallback<TaskinquestdetailBean>(){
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
                    public void onComplete(TaskinquestdetailBean entity) {
                        try {
                            if (entity.status==200){
                                // The start time is converted only after every text is set. If it
                                // cannot be parsed, the catch below runs with the fields already
                                // filled and millseconds1 left unchanged.
                                tvCodeBh.setText(entity.data.objectId);
                                tv_code_title_name.setText(entity.data.objectTitle);
                                // A null value is shown as empty text, so the empty check on
                                // save still catches it.
                                tvKanyaingTime.setText(entity.data.startTime == null ? "" : ""+entity.data.startTime);
                                etInquestAddress.setText(entity.data.address == null ? "" : ""+entity.data.address);
                                etInquestStand.setText(entity.data.openStandard == null ? "" : ""+entity.data.openStandard);
                                //转换时间  转毫秒数
                                millseconds1=Times.transferStringDateToLong(entity.data.startTime);
                            }  else {
                                ToastUtils.showToast(entity.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure( HttpException ex) {
                        super.onFailure(ex);
                        ToastUtils.showToast(ex.getPrompt());
                    }
                });
    }


    /**
     * 派单列表
     */
    public void getData(){
        // Posts without parameters and shows and hides the loading dialog like the other requests;
        // on status 200 it only reads the list into a local.
        QsHttp.instance().QsHttpPost("apiV4/Task/assign_page").buildAndExecute(new QSHttpCallback<ZipaiBean>(){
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
            public void onComplete(ZipaiBean entity) {
                if (entity.status ==200){
                    List<ZipaiBean.DataDTO> datas=entity.data;
                }
            }
            @Override
            public void onFailure( HttpException ex) {
                super.onFailure(ex);
                ToastUtils.showToast(ex.getPrompt());
            }
        });
    }



    /**
     * Registers this activity as the picker's listener, so a confirmed choice arrives in setTime.
     * It must run before the time row's tap handler is installed.
     */
    private void initTimePicker1() {
        timePickUtil = new TimePickUtil(this);
        timePickUtil.initTimePickerDialog(false);
        timePickUtil.setTimeListener(this);
    }

    public void timeclicklistener(View view,int index, Long milliseconds, String tip){
        // throttleFirst lets the first tap through and ignores taps for the following second. For
        // example, taps at 0 ms, 400 ms and 1200 ms open the picker only at 0 and 1200.
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // The keyboard is hidden before the dialog opens. The picker then starts
                        // from millseconds1 as it stands now, so it shows the last loaded or
                        // picked time.
                        StringUtils.hideSoftKeyboard(CreatePracticalActivity.this);
                        String str = Times.getNowTimeString(millseconds1);
                        timePickUtil.showDialog(str, tip);
                    }
                });
    }

    @Override
    public void setTime(String time) {
        try {
            // Parsing comes first, so an unparseable string leaves both the text and millseconds1
            // unchanged. Otherwise the next picker opens at this chosen time.
            millseconds1 = Times.transferStringDateToLong(time);
            tvKanyaingTime.setText(time);

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
