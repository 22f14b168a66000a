/*
 * Shows a form to create a viewing appointment or edit an existing one, depending on the tagtype
 * extra: 0 creates and 1 edits. In create mode it loads the auction's object by subjectId and
 * shows it. In edit mode it loads the plan by planid and fills in every field. Three rows open a
 * time picker, a type sheet and a real-name sheet, and their choices go into fields that are
 * shared with the save requests. Save checks the shown texts, posts an add or save request, and on
 * success sends an EventBus event and closes.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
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
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.clickinterface.ISingleCounrtTypeinterface;
import com.taldavan.serviceapp.clickinterface.ISingleTagTypeinterface;
import com.taldavan.serviceapp.entity.EntrustedObjectBean;
import com.taldavan.serviceapp.entity.TaskvisitshowBean;
import com.taldavan.serviceapp.entity.visitdetailBean;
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
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Also acts as the time picker's listener, receiving chosen dates through setTime.
 */
public class CreateViewingSampleActivity extends ToolbarActivity
    implements TimePickUtil.TimeListener {
  @BindView(R.id.appBar)
  AppBarLayout appBar;
  @BindView(R.id.tv_kanyaing_time)
  TextView tvKanyaingTime;
  @BindView(R.id.lb_select_time)
  LinearLayout lbSelectTime;
  @BindView(R.id.tv_kanyang_ran)
  TextView tvKanyangRan;
  @BindView(R.id.lb_select_persion)
  LinearLayout lbSelectPersion;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.et_inquest_stand)
  EditText etInquestStand;
  @BindView(R.id.et_inquest_address)
  EditText etInquestAddress;
  @BindView(R.id.tv_save)
  TextView tvSave;
  @BindView(R.id.tv_code_address)
  TextView tvCodeAddress;
  @BindView(R.id.tv_code_bh)
  TextView tvCodeBh;
  @BindView(R.id.tv_code_name)
  TextView tvCodeName;
  @BindView(R.id.tv_code_title)
  TextView tvCodeTitle;
  @BindView(R.id.cdr)
  CardView cdr;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  private TimePickerView pvTime1;
  @BindView(R.id.tv_title_paricatio_user)
  TextView tvTitleParicatioUser;
  @BindView(R.id.tv_title_paricatio_address)
  TextView tvTitleParicatioAddress;
  @BindView(R.id.tv_shifou_shiming)
  TextView tvShifouShiming;
  @BindView(R.id.tv_xuanzhe_shiming)
  TextView tvXuanzheShiming;
  @BindView(R.id.lb_xuanzhe_shiming)
  LinearLayout lbXuanzheShiming;
  @BindView(R.id.tv_title_paricatio_stand)
  TextView tvTitleParicatioStand;
  @BindView(R.id.tv_title_paricatio_time)
  TextView tvTitleParicatioTime;
  SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  private String objectId;
  private int auctionId;
  private String objectTitle;
  private int plainId;
  private int courtId;
  /**
   * Selection map handed to both bottom sheets. Each sheet's callback copies its entries in, so
   * choices from both sheets collect here under their keys.
   */
  Map<String, Object> hashmapsout_select = new ArrayMap<>();
  /**
   * court_id_xuanzheShiming holds the real-name choice that is sent as is_realon. It starts at 0
   * and is set by the detail load or the real-name sheet.
   */
  private int court_id_tvKanyangRan, court_id_xuanzheShiming;
  private String auction_id, planid;
  /**
   * Mode taken from the intent. It is -1 when the extra is missing, in which case no data is
   * loaded.
   */
  private int tagtype;
  /**
   * Type id sent as type_id, "2" or "3". Every place that sets the type label also sets this, so
   * the save check on the label guards it.
   */
  private String kanyangtype;
  private TimePickUtil timePickUtil;
  /**
   * Real-name flag from the detail load. It is also the preselected index of the yes/no sheet,
   * where 0 picks "否-0", the same label the detail load shows for 0.
   */
  private int isRealon;
  /**
   * Selected time in milliseconds. It is set to now in onCreate and replaced by the loaded start
   * time and by each picker choice. The time picker opens at this value.
   */
  private long millseconds1;
  private int typeId;

  @Override
  protected boolean canBack() {
    return true;
  }

  @Override
  protected int layoutRes() {
    return R.layout.create_create_viewing_sample;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    setToolbarnew();
    Intent intent = getIntent();
    // Any value other than 0 or 1, including the -1 default, skips both loads and leaves the
    // toolbar title unset.
    tagtype = intent.getIntExtra("tagtype", -1);
    if (tagtype == 0) {
      setToolbarTitle(R.string.create_kanyang);
      auction_id = intent.getStringExtra("subjectId");
      getOtherInquestData();
    } else if (tagtype == 1) {
      setToolbarTitle(R.string.edit_viewingsample);
      planid = intent.getStringExtra("planid");
      geteditInquestData();
      // In edit mode the save button gets a different label.
      tvSave.setText("保存");
    }
    initTimePicker1();
    millseconds1 = System.currentTimeMillis();
    // The mill argument is only a snapshot. The click handler reads the field millseconds1, so
    // later changes are seen. Only the time row uses the title argument.
    timeclicklistener(lbSelectTime, 1, millseconds1, getResources().getString(R.string.please_select_kanyang_time));
    timeclicklistener(lbSelectPersion, 2, millseconds1, getResources().getString(R.string.please_select_kanyang_time));
    timeclicklistener(lbXuanzheShiming, 3, millseconds1, getResources().getString(R.string.please_select_kanyang_time));
  }

  /**
   *获取编辑看样详情
   */
  private void geteditInquestData() {
    // Loads the plan by plan_id and fills the form so that an unchanged edit sends the same values
    // back. The loading dialog is shown from onStart to onEnd.
    QsHttp.instance()
        .QsHttpPost("apiV4/Task/visit_detail")
        .param("plan_id", planid)
        .buildAndExecute(new QSHttpCallback<visitdetailBean>() {
          @Override public void onStart() {
            super.onStart();
            showLoadingDialog();
          }

          @Override public void onEnd() {
            super.onEnd();
            dismissLoadingDialog();
          }

          @Override public void onComplete(visitdetailBean result) {
            try {
              if (result.status == 200) {
                auctionId = result.data.auctionId;
                objectId = result.data.objectId;
                plainId = result.data.plainId;
                objectTitle = result.data.objectTitle;
                tvCodeAddress.setText(objectTitle);
                tvCodeBh.setText(result.data.objectId);
                String startTime = result.data.startTime;
                // If the start time cannot be parsed, the exception jumps to the catch below and
                // skips every remaining fill step.
                millseconds1=Times.transferStringDateToLong(startTime);
                typeId = result.data.typeId;
                isRealon = result.data.isRealon;
                // The loaded real-name value is kept as the value to send, so it is resent unless
                // the user picks again.
                court_id_xuanzheShiming = isRealon;
                tvKanyaingTime.setText(startTime);
                // Type 2 or 3 sets the type sheet's preselect index (0 or 1) and the id sent on
                // save. Any other value leaves the type label empty, so save then asks for a type.
                if (typeId == 2) {
                  select = 0;
                  kanyangtype ="2";
                  tvKanyangRan.setText("普通看样");
                } else if (typeId == 3) {
                  select = 1;
                  kanyangtype ="3";
                  tvKanyangRan.setText("特殊看样");
                }
                // Any nonzero flag is shown as yes.
                if (isRealon ==  0) {
                  tvXuanzheShiming.setText("否");
                }else {
                  tvXuanzheShiming.setText("是");
                }
                // A null address is shown as empty text.
                etInquestAddress.setText(result.data.address == null ? "" : ""+result.data.address);
                int maxCount = result.data.maxCount;
                etInquestStand.setFocusable(true);
                // maxCount becomes decimal text, for example 30 becomes "30", and save sends that
                // text as is.
                etInquestStand.setText(""+maxCount);
              } else {
                ToastUtils.showToast(result.message);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override public void onFailure(HttpException error) {
            super.onFailure(error);
            ToastUtils.showToast(error.getPrompt());
          }
        });
  }

  @OnClick({ R.id.tv_save, R.id.lb_xuanzhe_shiming}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_save:
        // 0 creates. Any other tagtype, including the -1 default, takes the edit path.
        if (tagtype == 0) {
          setAddviewing();
        } else {
          //看样 = 1    修改类型
          editsaveviewing();
        }
        break;
    }
  }

  /**
   *保存修改编辑
   */
  private void editsaveviewing() {
    // Checks the time, type, real-name, address and limit fields in that order, and stops with a
    // toast at the first empty one. The checks read the shown labels, not the stored ids.
    String kanyaing_time = tvKanyaingTime.getText().toString();
    if (TextUtils.isEmpty(kanyaing_time)){
      ToastUtils.showToast("请选择时间");
      return;
    }
    String tv_kanyang_ran = tvKanyangRan.getText().toString();
    if (TextUtils.isEmpty(tv_kanyang_ran)){
      ToastUtils.showToast("请选择看样类型");
      return;
    }
    String xuanzhe_shiming = tvXuanzheShiming.getText().toString();
    if (TextUtils.isEmpty(xuanzhe_shiming)){
      ToastUtils.showToast("请选择是否实名");
      return;
    }
    String et_inquest_address = etInquestAddress.getText().toString();
    if (TextUtils.isEmpty(et_inquest_address)){
      ToastUtils.showToast("请填写看样地址");
      return;
    }
    String et_inquest_stand = etInquestStand.getText().toString();
    if (TextUtils.isEmpty(et_inquest_stand)){
      ToastUtils.showToast("请填写人数限制");
      return;
    }

    // The plan is identified by plan_id. The type and real-name values go out as the stored ids,
    // while max_count goes out as the typed text.
    QsHttp.instance().QsHttpPost("apiV4/Task/visit_save")
        .param("plan_id",planid)
        .param("start_time",kanyaing_time)
        .param("address",et_inquest_address)
        .param("type_id",kanyangtype)
        .param("is_realon",court_id_xuanzheShiming)
        .param("max_count",et_inquest_stand)
        .buildAndExecute(new QSHttpCallback<TaskvisitshowBean>() {
          @Override public void onStart() {
            super.onStart();
            showLoadingDialog();
          }

          @Override public void onEnd() {
            super.onEnd();
            dismissLoadingDialog();
          }

          @Override public void onComplete(TaskvisitshowBean result) {
            try {
              if (result.status == 200){
                ToastUtils.showToast("修改成功");
                // Sends the same event as a successful create, so subscribers refresh the same
                // way, then closes the screen.
                EventBus.getDefault().post(new EntrustedObjectBean("看样信息页面",1));
                finish();
              }else {
                ToastUtils.showToast(result.message);
              }
            }catch (Exception e){
              e.printStackTrace();
            }
          }
          @Override public void onFailure(HttpException error) {
            super.onFailure(error);
            ToastUtils.showToast(error.getPrompt());
          }
        });

  }

  private void initTimePicker1() {
    timePickUtil = new TimePickUtil(CreateViewingSampleActivity.this);
    // Later selections come back through setTime because this activity is registered as the
    // listener.
    timePickUtil.initTimePickerDialog(false);
    timePickUtil.setTimeListener(this);
  }

  /**
   * Builds "label-id" entries for no and yes and opens the sheet with isRealon preselected.
   * isRealon is set only by the detail load, not by picks in the sheet.
   */
  public void setviewingSingle() {
    ArrayList<String> countrtypelist = new ArrayList<>();
    countrtypelist.add("否-0");
    countrtypelist.add("是-1");
    SingeSelectCourtType.getInstance()
        .initBottomSheetDialog3(this, countrtypelist, hashmapsout_select, null, isRealon, "请选择是否实名");
    SingeSelectCourtType.getInstance().setCounrttype(new ISingleCounrtTypeinterface() {
      @Override public void counrtTypePopup(Map<String, Object> hashmapsout, String name_court,String id_court) {
        for (Map.Entry<String, Object> entry : hashmapsout.entrySet()) {
          String key = entry.getKey();
          Object value = entry.getValue();
          hashmapsout_select.put(key, value);
        }
        // The callback's map must hold an Integer under court_id, because the cast unboxes it into
        // the value sent as is_realon.
        court_id_xuanzheShiming = (int) hashmapsout.get("court_id");
        tvXuanzheShiming.setText(name_court);
      }
    });
  }

  /**
   * 选择类型面板弹出
   */
  int select = 0;
  public void looktype() {
    ArrayList<String> tagtypelist = new ArrayList<>();
    tagtypelist.add("普通看样-2");
    tagtypelist.add("特殊看样-3");
    // Opening the sheet preselects the current type before the user picks.
    if ("2".equals(kanyangtype)) {
      select = 0;
      kanyangtype ="2";
    } else if ("3".equals(kanyangtype)) {
      select = 1;
      kanyangtype ="3";
    }
    SingeSelectTagType.getInstance()
        .initBottomSheetDialog3(this, tagtypelist, hashmapsout_select, null, select, "请选择看样类型");
    SingeSelectTagType.getInstance().setMorepopupfour(new ISingleTagTypeinterface() {
      @Override public void TagTypePopup(
          Map<String, Object> hashmapsout, String name_type,String id_type) {
        for (Map.Entry<String, Object> entry : hashmapsout.entrySet()) {
          String key = entry.getKey();
          Object value = entry.getValue();
          hashmapsout_select.put(key, value);
        }
        // id_type becomes the type_id sent on save. The map's "type" entry must be an Integer for
        // the cast.
        kanyangtype = id_type;
        court_id_tvKanyangRan = (int) hashmapsout.get("type");
        tvKanyangRan.setText(name_type);
      }
    });
  }

  /**
   * 获取其他------------创建看样
   */
  private void getOtherInquestData() {
    // Loads the auction's object by auction_id and keeps the ids and title that visit_add sends.
    // Only the title and object id are shown.
    QsHttp.instance()
        .QsHttpPost("apiV4/Task/visit_show")
        .param("auction_id", auction_id)
        .buildAndExecute(new QSHttpCallback<TaskvisitshowBean>() {
          @Override public void onStart() {
            super.onStart();
            showLoadingDialog();
          }

          @Override public void onEnd() {
            super.onEnd();
            dismissLoadingDialog();
          }

          @Override public void onComplete(TaskvisitshowBean result) {
            try {
              if (result.status == 200) {
                auctionId = result.data.auctionId;
                objectId = result.data.objectId;
                objectTitle = result.data.objectTitle;
                courtId = result.data.courtId;
                tvCodeAddress.setText(result.data.objectTitle);
                tvCodeBh.setText(result.data.objectId);
              } else {
                ToastUtils.showToast(result.message);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override public void onFailure(HttpException error) {
            super.onFailure(error);
            ToastUtils.showToast(error.getPrompt());
          }
        });
  }

  /**
   * 点击创建看样
   */
  private void setAddviewing() {
    // Runs the same five checks as the edit save before sending.
    String kanyaing_time = tvKanyaingTime.getText().toString();
    if (TextUtils.isEmpty(kanyaing_time)){
      ToastUtils.showToast("请选择时间");
      return;
    }
    String tv_kanyang_ran = tvKanyangRan.getText().toString();
    if (TextUtils.isEmpty(tv_kanyang_ran)){
      ToastUtils.showToast("请选择看样类型");
      return;
    }
    String xuanzhe_shiming = tvXuanzheShiming.getText().toString();
    if (TextUtils.isEmpty(xuanzhe_shiming)){
      ToastUtils.showToast("请选择是否实名");
      return;
    }
    String et_inquest_address = etInquestAddress.getText().toString();
    if (TextUtils.isEmpty(et_inquest_address)){
      ToastUtils.showToast("请填写看样地址");
      return;
    }
    String et_inquest_stand = etInquestStand.getText().toString();
    if (TextUtils.isEmpty(et_inquest_stand)){
      ToastUtils.showToast("请填写人数限制");
      return;
    }
    // Sends the ids kept from visit_show. If that load did not succeed they are still 0 or null.
    QsHttp.instance().QsHttpPost("apiV4/Task/visit_add")
        .param("object_id",objectId)
        .param("auction_id",auctionId)
        .param("court_id",courtId)
        .param("start_time",kanyaing_time)
        .param("object_title",objectTitle)
        .param("address",et_inquest_address)
        .param("type_id",kanyangtype)
        .param("is_realon",court_id_xuanzheShiming)
        .param("max_count",et_inquest_stand)
        .buildAndExecute(new QSHttpCallback<TaskvisitshowBean>() {
          @Override public void onStart() {
            super.onStart();
            showLoadingDialog();
          }

          @Override public void onEnd() {
            super.onEnd();
            dismissLoadingDialog();
          }

          @Override public void onComplete(TaskvisitshowBean result) {
            try {
              if (result.status == 200){
                ToastUtils.showToast("创建成功");
                EventBus.getDefault().post(new EntrustedObjectBean("看样信息页面",1));
                finish();
              }else {
                ToastUtils.showToast(result.message);
              }
            }catch (Exception e){
              e.printStackTrace();
            }
          }
          @Override public void onFailure(HttpException error) {
            super.onFailure(error);
            ToastUtils.showToast(error.getPrompt());
          }
        });
  }

  @Override
  public void setTime(String date) {
    try {
      // The date is parsed before the label is set, so on a ParseException neither the stored time
      // nor the label changes.
      millseconds1 = Times.transferStringDateToLong(date);
      tvKanyaingTime.setText(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  public void timeclicklistener(View view, int select_type, Long mill, String title) {
    // throttleFirst lets only the first click in each one-second window through, so a double tap
    // opens one dialog. Type 1 hides the keyboard and opens the time picker at millseconds1, type
    // 2 opens the type sheet and type 3 opens the real-name sheet.
    RxView.clicks(view)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Void>() {
          @Override public void call(Void aVoid) {
            if (select_type == 1) {
              StringUtils.hideSoftKeyboard(CreateViewingSampleActivity.this);
              String nowDate = Times.getNowTimeString(millseconds1);
              timePickUtil.showDialog(nowDate, title);
            } else if (select_type == 2) {
              looktype();
            } else if (select_type == 3) {
              setviewingSingle();
            }
          }
        });
  }
}
