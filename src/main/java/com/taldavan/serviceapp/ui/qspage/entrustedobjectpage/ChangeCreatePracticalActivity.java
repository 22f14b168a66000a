/*
 * A screen for creating or editing one task entry for an object: a start time, a task type, an
 * address, an optional open-standard text and a field person, sent to one of two server endpoints.
 * onCreate reads the "tagtype" extra. With 0 it fills the title and number from extras, with 1 it
 * loads an existing record through getInquestData, and in every mode it fetches the person list
 * through getData. The pickers write into the shared hashmapsout_select map, into task_type_flag
 * and into millseconds1. For modes 0 and 1, save validates the fields, turns the shown person name
 * into an id from datapersion, posts an EntrustedObjectBean event on success and closes.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.taldavan.serviceapp.clickinterface.ISingleCounrtTypeinterface;
import com.taldavan.serviceapp.clickinterface.ISingleTagTypeinterface;
import com.taldavan.serviceapp.entity.EntrustedObjectBean;
import com.taldavan.serviceapp.entity.TaskinquestdetailBean;
import com.taldavan.serviceapp.entity.ZipaiBean;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.util.StringUtils;
import com.taldavan.serviceapp.util.TimePickUtil;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.util.ToastUtils;
import com.taldavan.serviceapp.weight.SingeSelectCourtType;
import com.taldavan.serviceapp.weight.SingeSelectTagType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements TimePickUtil.TimeListener so that setTime receives the string the time picker
 * produces; the layout comes from layoutRes.
 */
public class ChangeCreatePracticalActivity extends ToolbarActivity implements TimePickUtil.TimeListener
{
    @BindView(R.id.incoude_right_jt)
    ImageView incoude_right_jt;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_code_name)
    TextView tvCodeName;
    /**
     * Holds the object id as text; both saves send it as object_id.
     */
    @BindView(R.id.tv_code_bh)
    TextView tvCodeBh;
    /**
     * Editable object title, sent as object_title; filled from the intent in create mode or from
     * the loaded record in edit mode.
     */
    @BindView(R.id.tv_code_title_name)
    EditText tv_code_title_name;
    @BindView(R.id.tv_code_title)
    TextView tvCodeTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;


    /**
     * Shows the chosen start time; saves reject an empty value and send this text as start_time.
     */
    @BindView(R.id.tv_kanyaing_time)
    TextView tvKanyaingTime;
    @BindView(R.id.tv_kanyaing_time_type)
    TextView tvKanyaingTimeType;
    @BindView(R.id.et_inquest_stand)
    EditText etInquestStand;
    @BindView(R.id.et_inquest_address)
    EditText etInquestAddress;

    /**
     * Shows the chosen person's real name, not an id; saves convert it with getTaskPersionid
     * before sending.
     */
    @BindView(R.id.et_inquest_wq)
    TextView etInquestWq;
    @BindView(R.id.lb_select_persion)
    ImageButton lbSelectPersion;

    @BindView(R.id.tv_title_paricatio_time)
    TextView tvTitleParicatioTime;
    @BindView(R.id.tv_title_paricatio_time_type)
    TextView tvTitleParicatioTimeType;
    @BindView(R.id.tv_title_paricatio_stand)
    TextView tvTitleParicatioStand;
    @BindView(R.id.tv_title_paricatio_address)
    TextView tvTitleParicatioAddress;
    @BindView(R.id.tv_title_paricatio_wq)
    TextView tvTitleParicatioWq;
    @BindView(R.id.tv_title_paricatio_user)
    TextView tvTitleParicatioUser;
    @BindView(R.id.ll_select_person)
    LinearLayout llSelectPerson;

    @BindView(R.id.lb_select_time_type)
    RelativeLayout lbSelectTimeType;
    /**
     * Epoch milliseconds the time picker opens at; starts as the current time in onCreate and is
     * replaced by setTime and by a loaded record.
     */
    private long millseconds1; //当前具体时间
    private TimePickerView pvTime1;
    @BindView(R.id.cdr)
    CardView cdr;
    @BindView(R.id.lb_select_time)
    RelativeLayout lbSelectTime;
    @BindView(R.id.tv_kanyang_ran)
    TextView tvKanyangRan;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    /**
     * Null until getData succeeds, so getTaskPersionid returns an empty id before then.
     */
    private List<ZipaiBean.DataDTO> datapersion;
    /**
     * Real names in the same order as datapersion; selectpersion does nothing while this is empty,
     * so the person dialog cannot open before getData succeeds.
     */
    ArrayList<String> listpersion = null;

    /**
     * One map shared by both pickers; each callback copies every returned entry into it, so both
     * dialogs see the earlier choices.
     */
    Map<String, Object> hashmapsout_select = null;

    private String objecttitile;
    private String infoInquest;

    /**
     * Set from the loaded record's userId in edit mode.
     */
    private String userId;
    private String assignId;
    /**
     * -1 when the extra is absent; only 0, 1 and 2 select a mode, and any other value leaves the
     * title and fields at their layout defaults.
     */
    private int tagtype; //0  新增  1  修改

      
    private  TimePickUtil timePickUtil;

    @Override
    protected int layoutRes() {
        return R.layout.create_practical_page_wq;
    }
    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Binding must come before any @BindView field is touched, since the branches below set
        // text and visibility on them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
          setToolbarnew();

          listpersion  = new ArrayList<>();

          tagtype = intent.getIntExtra("tagtype", -1);
          hashmapsout_select = new ArrayMap<>();
       // 0  新增
          if (tagtype == 0)
          {
              setToolbarTitle(R.string.create_parter);
              objecttitile = intent.getStringExtra("objecttitile");
             assignId = intent.getStringExtra("inquestassignId");

              // The type picker is enabled only when creating; in edit mode it is disabled and the
              // type comes from the loaded record.
              lbSelectTimeType.setEnabled(true);
              tvSave.setText("提交");

              tv_code_title_name.setText(objecttitile);
              // String concatenation turns a missing assignId into the text "null" rather than
              // throwing.
              tvCodeBh.setText(""+assignId);

                   incoude_right_jt.setVisibility(View.VISIBLE);
          }
          else  if (tagtype == 1)
          {
              //修改
              setToolbarTitle(R.string.edit_parter);

              infoInquest = intent.getStringExtra("infoInquestassignId");
              // In edit mode the same extra is used as assign_id both for loading the detail and
              // for saving.
              assignId =   infoInquest;

              lbSelectTimeType.setEnabled(false);
              // Asynchronous: the fields stay empty until the response arrives, and a save pressed
              // before then fails validation.
              getInquestData();
              tvSave.setText("保存");

               incoude_right_jt.setVisibility(View.GONE);
          }
          else  if (tagtype == 2)
          {
              //详情
              setToolbarTitle(R.string.parter_xiangqing);

          }
            // The picker must exist before the click listener is attached, because the listener
            // calls timePickUtil.showDialog.
            initTimePicker1();
              millseconds1 = System.currentTimeMillis();
                  timeclicklistener(lbSelectTime, 1, millseconds1, getResources().getString(R.string.please_select_task_time));

            // Runs in every mode, including detail mode 2.
            getData();
    }
    /**
     * Posts object_id set to assignId and, on status 200, fills only the object title and number.
     */
    private void getOtherInquestData() {
        QsHttp.instance().QsHttpPost("apiV4/Task/object_inquest_new")//预勘信息页面
                .param("object_id", assignId)
                .buildAndExecute(new QSHttpCallback<TaskinquestdetailBean>() {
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
                    public void onComplete(TaskinquestdetailBean bean) {
                        try {
                            // 200 is the success status; any other status shows the server's
                            // message, and an exception while reading the body, such as null data,
                            // is printed and swallowed.
                            if (bean.status == 200) {

                                tv_code_title_name.setText(bean.data.objectTitle);
                                tvCodeBh.setText( bean.data.objectId);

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

    /**
     * lb_select_time is not listed here because timeclicklistener handles its clicks through
     * RxView.
     */
    @OnClick({R.id.ll_select_person, R.id.tv_save, R.id.lb_select_time_type,})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_save:
                //保存
                if (tagtype == 0) {
                    saveInquest_add_Data();
                } else  if (tagtype == 1)
                {
                    saveInquestData();
                }
                break;

            case R.id.ll_select_person:
                selectpersion();
                break;

            case R.id.lb_select_time_type:
                tasktype();
                break;

        }
    }

    // 点击选择任务类型  实勘
    public void tasktype() {
        // The option list is rebuilt on every click; getInquestData shows type ids "1" and "5"
        // with these same labels.
        ArrayList<String> listwq = new ArrayList<>();

            listwq.add("实勘-1");
            listwq.add("张贴公告-5");
        SingeSelectCourtType.getInstance().initBottomSheetDialog3(ChangeCreatePracticalActivity.this,
                listwq, hashmapsout_select, null, istypeselect, "请选择任务类型");
        SingeSelectCourtType.getInstance().setCounrttype(new ISingleCounrtTypeinterface() {
            @Override
            public void counrtTypePopup(Map<String, Object> map, String text, String type) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                }
               // The type string from the dialog is sent as type_id; saves refuse to proceed while
               // it is still the empty initial value.
               task_type_flag = type;
                tvKanyaingTimeType.setText(text);
            }
        });
    }

    public void selectpersion() {

       // Returns silently while the person list is not loaded or came back empty.
       if (listpersion == null || listpersion.size() == 0)
       {
           return;
       }

        SingeSelectTagType.getInstance().initBottomSheetDialog3(ChangeCreatePracticalActivity.this,
                listpersion, hashmapsout_select, null, selectwq,
                        "请选择外勤人员");
        SingeSelectTagType.getInstance().setMorepopupfour(new ISingleTagTypeinterface() {
            @Override
            public void TagTypePopup(Map<String, Object> map, String text, String letter) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                }
                ((Integer) map.get("type")).intValue();
                // Only the name is shown here; the id lookup happens at save time.
                etInquestWq.setText(text);
            }
        });
    }


    //时间格式
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Passed to the task type dialog.
     */
    private int istypeselect = 1;
        //修改工作勘验信息
    public  void saveInquestData() //修改
    {
        // Checks run in this order: time, type, address, person name, then person id. The first
        // failure shows a toast and returns without any request. Open standard is not checked and
        // may be empty.
        String objecttitle = tv_code_title_name.getText().toString();
        String starttime = tvKanyaingTime.getText().toString();
        if (TextUtils.isEmpty(starttime)) {
            ToastUtils.showToast("请选择时间");
            return;
        }
        if (TextUtils.isEmpty(task_type_flag)) {
            ToastUtils.showToast(getResources().getString(R.string.please_select_task_type));
            return;
        }
        String address = etInquestAddress.getText().toString();
        if (TextUtils.isEmpty(address) ) {
            ToastUtils.showToast(getResources().getString(R.string.please_select_practin_address));
            return;
        }
        String openstandard = etInquestStand.getText().toString();
        String userId = etInquestWq.getText().toString();
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showToast(getResources().getString(R.string.please_select_task_persion));
            return;
        }
        // An empty result means the name matched no entry, or that the list is not loaded yet;
        // both get the same toast as a missing person.
        userId = getTaskPersionid(userId);
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showToast(getResources().getString(R.string.please_select_task_persion));
            return;
        }

        // Except for type_id and user_id, the values are read again from the views at request
        // time.
        QsHttp.instance().QsHttpPost("apiV4/Task/inquest_set")//工作勘验修改
                .param("assign_id", assignId)
                .param("object_id", tvCodeBh.getText().toString())
                .param("object_title", tv_code_title_name.getText().toString())
                .param("start_time", tvKanyaingTime.getText().toString())
                .param("open_standard", etInquestStand.getText().toString())
                .param("address", etInquestAddress.getText().toString())
                .param("type_id", task_type_flag)
                .param("user_id", userId)
                .buildAndExecute(new QSHttpCallback<TaskinquestdetailBean>() {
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
                    public void onComplete(TaskinquestdetailBean bean) {
                        try {
                            if (bean.status == 200) {
                                ToastUtils.showToast("保存成功");

                                // The event carries a label and 1 so that subscribers can refresh
                                // before this screen closes.
                                EventBus.getDefault().post(new EntrustedObjectBean("实勘信息页面", 1));
                              finish();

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

    //添加 预勘信息页面
    private String task_type_flag ="" ;
    /**
     * Uses the same validation chain as saveInquestData but posts to inquest_add. For example,
     * with a time, type "1" and an address set but a person name absent from datapersion,
     * getTaskPersionid returns "", the person toast appears and no request is sent.
     */
    public void saveInquest_add_Data() //添加
    {
        String objecttitle = tv_code_title_name.getText().toString();
        String starttime = tvKanyaingTime.getText().toString();
        if (TextUtils.isEmpty(starttime)) {
            ToastUtils.showToast("请选择时间");
            return;
        }
        if (TextUtils.isEmpty(task_type_flag)) {
            ToastUtils.showToast(getResources().getString(R.string.please_select_task_type));
            return;
        }
        String address = etInquestAddress.getText().toString();

        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast(getResources().getString(R.string.please_select_practin_address));
            return;
        }
        String selectwcrr = etInquestWq.getText().toString();

        if (TextUtils.isEmpty(selectwcrr)) {
            ToastUtils.showToast(getResources().getString(R.string.please_select_task_persion));
            return;
        }
        selectwcrr = getTaskPersionid(selectwcrr);
        if (TextUtils.isEmpty(selectwcrr)) {
            ToastUtils.showToast(getResources().getString(R.string.please_select_task_persion));
            return;
        }
        // Reads the views again just before building the request, so the values sent match what is
        // on screen.
        objecttitle = tv_code_title_name.getText().toString();
        starttime = tvKanyaingTime.getText().toString();
        String openstandard = etInquestStand.getText().toString();
        address = etInquestAddress.getText().toString();

        QsHttp.instance().QsHttpPost("apiV4/Task/inquest_add")
                .param("assign_id", assignId)
                .param("object_id", tvCodeBh.getText().toString())
                .param("object_title", objecttitle)
                .param("start_time", starttime)
                .param("open_standard", openstandard)
                .param("address", address)
                .param("type_id", task_type_flag)
                .param("user_id", selectwcrr)
                .buildAndExecute(new QSHttpCallback<TaskinquestdetailBean>() {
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
                    public void onComplete(TaskinquestdetailBean bean) {
                        try {
                            if (bean.status == 200) {
                                ToastUtils.showToast("创建成功");
                                // In create mode success broadcasts the refresh event; in mode 1
                                // it instead returns RESULT_OK to the caller.
                                if (tagtype == 0)
                                {
                                    EventBus.getDefault().post(new EntrustedObjectBean("实勘信息页面",1));
                                       finish();
                                }
                                else if (tagtype == 1)
                                {
                                    setResult(Activity.RESULT_OK);
                                       finish();
                                }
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

    /**
     * Does a linear scan comparing the name with each realname. The loop does not stop at the
     * first hit, so with duplicate names the last match wins: entries {id "7", "A"} and {id "9",
     * "A"} give "9" for "A". Callers check for an empty name before calling.
     */
    public String getTaskPersionid(String name) {
        String id = "";
        // 外勤人员列表尚未加载
        if (datapersion == null) {
            return id;
        }
        for (int i = 0; i < datapersion.size(); i++) {
            if (name.equals(datapersion.get(i).realname)) {
                id = datapersion.get(i).id;
            }
        }
        return id;
    }


    //获取工作勘验信息

    public  void getInquestData()
    {
        // Edit-mode loader that fills every form field and the hidden state (millseconds1,
        // task_type_flag, userId) from the record for assignId.
        QsHttp.instance().QsHttpPost("apiV4/Task/inquest_detail")//工作勘验信息详情
                .param("assign_id", assignId)
                .buildAndExecute(new QSHttpCallback<TaskinquestdetailBean>() {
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
                    public void onComplete(TaskinquestdetailBean bean) {
                        try {
                            if (bean.status == 200) {
                                tvCodeBh.setText(bean.data.objectId);
                                tv_code_title_name.setText(""+bean.data.objectTitle);

                                tvKanyaingTime.setText(""+bean.data.startTime);
                                etInquestAddress.setText(""+bean.data.address);
                                etInquestStand.setText(""+bean.data.openStandard);
                                // If startTime does not parse, the exception skips the remaining
                                // lines, leaving type and person unset, though the text fields
                                // above are already filled.
                                millseconds1 = Times.transferStringDateToLong(bean.data.startTime);
                                // The loaded id is kept so that edit-mode saves pass the type
                                // check, even though the type picker is disabled.
                                task_type_flag = bean.data.typeid;
                                // A type other than "1" or "5" leaves the type label blank while
                                // task_type_flag still holds it; a null typeid throws and is
                                // caught below.
                                if (bean.data.typeid.equals("1")) {
                                    tvKanyaingTimeType.setText("实勘");
                                }
                                else if (bean.data.typeid.equals("5")) {
                                    tvKanyaingTimeType.setText("张贴公告");
                                }
                                // The name, not this id, is shown; saves resolve the id again from
                                // the name.
                                userId =  bean.data.userId;
                                etInquestWq.setText(""+bean.data.user_real_name);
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

    /**
     * Fetches the selectable people with no parameters. On status 200 it stores the list and
     * appends each realname to listpersion; other statuses are ignored without a toast. Each call
     * appends, and onCreate calls it once.
     */
    public void getData() {
        QsHttp.instance().QsHttpPost("apiV4/Task/assign_page")//获取外派记录
                .buildAndExecute(new QSHttpCallback<ZipaiBean>() {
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
                    public void onComplete(ZipaiBean ewiBean) {
                        if (ewiBean.status == 200) {
                            datapersion = ewiBean.data;
                            for (int i = 0; i < datapersion.size(); i++) {
                                listpersion.add(datapersion.get(i).realname);
                            }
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
     * Registers this activity as the listener so that the picker's choice arrives in setTime.
     */
    private void initTimePicker1() {
        timePickUtil = new TimePickUtil(this);
        timePickUtil.initTimePickerDialog(false);
        timePickUtil.setTimeListener(this);
    }

    /**
     * throttleFirst lets one click through and drops further clicks for one second, so a double
     * tap opens a single dialog.
     */
    public void timeclicklistener(View view, int type, Long millseconds1, String title) {
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        StringUtils.hideSoftKeyboard(ChangeCreatePracticalActivity.this);
                        // Reads the activity field, not the parameter of the same name, so the
                        // dialog opens at the latest chosen or loaded time rather than at the
                        // onCreate value.
                        String data = Times.getNowTimeString(ChangeCreatePracticalActivity.this.millseconds1);
                        timePickUtil.showDialog(data,title);
                    }
                });
    }
    @Override
    public void setTime(String string) {
        try {
            millseconds1 = Times.transferStringDateToLong(string);
            tvKanyaingTime.setText(string);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed to the person selection dialog.
     */
    int selectwq = 0;

}
