/*
 * Shows one key-use record, fetched from the server by the id and key_id from its launch Intent,
 * and offers an edit or new-record action depending on whether the key has been returned. onCreate
 * binds the views, reads the extras and calls getkeyCollectiondetailinfo. That method's callback
 * fills the views and stores the record in objkeyuseBean. The edit icon opens
 * EditKeycollectionrecordAcitivty with request code 1, and onActivityResult reloads the record
 * when that code comes back. The add button reads objkeyuseBean, so it acts only after a
 * successful load.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.api.config.HttpResult;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.util.ToastUtils;

import java.util.List;

import org.song.http.framework.HttpException;
import org.song.http.framework.RequestParams;
import org.song.http.framework.util.QSHttpCallback;

public class KeycollectiondetailsActivity extends ToolbarActivity {

    @BindView(R.id.lv_add_key_recore)
    ImageView lvAddKeyRecore;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_code_title)
    TextView tvCodeTitle;
    @BindView(R.id.tv_save_add)
    TextView tvSaveAdd;
    @BindView(R.id.cdr)
    CardView cdr;
    @BindView(R.id.tv_code_name)
    TextView tvCodeName;
    @BindView(R.id.tv_code_address)
    TextView tvCodeAddress;
    @BindView(R.id.tv_courd_name)
    TextView tvCourdName;
    @BindView(R.id.tv_courd_address)
    TextView tvCourdAddress;
    @BindView(R.id.tv_collection_no)
    TextView tvCollectionNo;
    @BindView(R.id.tv_ling_biaohao)
    TextView tvLingBiaohao;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_usage_description)
    TextView tvUsageDescription;
    @BindView(R.id.et_tv_usage_description)
    TextView etTvUsageDescription;
    @BindView(R.id.tv_title_paricatio_time)
    TextView tvTitleParicatioTime;
    @BindView(R.id.tv_title_paricatio_user)
    TextView tvTitleParicatioUser;
    @BindView(R.id.tv_title_paricatio_address)
    TextView tvTitleParicatioAddress;
    @BindView(R.id.tv_yaonshi_bianhao)
    TextView tvYaonshiBianhao;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_collection_linyong)
    TextView tvCollectionLinyong;
    @BindView(R.id.tv_get_time)
    TextView tvGetTime;
    @BindView(R.id.tv_collection_guihuan)
    TextView tvCollectionGuihuan;
    @BindView(R.id.tv_back_time)
    TextView tvBackTime;
    private TimePickerView pvTime1;
    /**
     * Only key_id starts as "". onCreate replaces both with the Intent extras, which are null if
     * the caller did not supply them.
     */
    private String id,key_id = "";
    /**
     * Last record loaded. It stays null until a successful response, and a failed reload keeps the
     * previous value.
     */
    private ObjkeyuseBean objkeyuseBean;

    @Override protected int layoutRes() {
        return R.layout.key_collection_details_page;
    }
    @Override protected boolean canBack() {return true;}
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the request is sent, so the response callback finds its fields
        // set.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.yaoshi_linyong_xiangqing);
        Intent intent=getIntent();
        key_id=intent.getStringExtra("key_id");
        id=intent.getStringExtra("id");
        getkeyCollectiondetailinfo();
        setToolbarnew();
    }


    private void getkeyCollectiondetailinfo() {
        // Posts to the use-log endpoint with paging fixed at page 1 of 10. Only the first element
        // of the returned list is used.
        RequestParams.Builder builder = QsHttp.instance().QsHttpPost("apiv4/ObjectKeyLog/get_obj_key_use");
        builder.param("key_id", key_id)
                .param("id", id)
                .param("pageNum", 1)
                .param("numPerPage", 10);
        builder.buildAndExecute(new QSHttpCallback<HttpResult<List<ObjkeyuseBean>>>() {
            @Override
            public void onStart() {
                super.onStart();
                // A loading dialog is shown in onStart and dismissed in onEnd, bracketing the
                // request.
                showLoadingDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissLoadingDialog();
            }

            @Override
            public void onComplete(HttpResult<List<ObjkeyuseBean>> response) {
                try {
                    // Any status other than 200 leaves the views untouched.
                    if (response.status == 200) {
                        // An empty data list throws here. The catch below absorbs it, leaving the
                        // screen and objkeyuseBean as they were.
                        objkeyuseBean=response.data.get(0);
                        tvCodeAddress.setText(objkeyuseBean.objectTitle);//委托标的地
                        tvCourdAddress.setText(objkeyuseBean.courtName);//法院
                        tvLingBiaohao.setText("LY"+objkeyuseBean.id);
                        tvYaonshiBianhao.setText(""+objkeyuseBean.keyId);
                        tvReceiverName.setText(objkeyuseBean.userRealName);//领用人真实姓名
                        tvNumber.setText(objkeyuseBean.keyQuantity);//领用数量
                        etTvUsageDescription.setText(objkeyuseBean.useDesc);//用途描述
                        tvGetTime.setText(objkeyuseBean.getTime);
                        tvBackTime.setText(objkeyuseBean.backTime);
                        // The returned state shows the add button and hides the edit icon;
                        // otherwise it is the reverse. The second check leaves the icon as set
                        // here and adds the status colour, using the same colours as the list row.
                        if (objkeyuseBean.ifBackText.equals("已归还")) {
                            tvSaveAdd.setVisibility(View.VISIBLE);
                            lvAddKeyRecore.setVisibility(View.GONE);
                        } else {
                            tvSaveAdd.setVisibility(View.GONE);
                            lvAddKeyRecore.setVisibility(View.VISIBLE);

                        }
                        if (objkeyuseBean.ifBackText.equals("已归还")) {
                            lvAddKeyRecore.setVisibility(View.GONE);
                            tvUserType.setTextColor(getResources().getColor(R.color.color_46BCBD));

                        } else {
                            lvAddKeyRecore.setVisibility(View.VISIBLE);
                            tvUserType.setTextColor(getResources().getColor(R.color.color_9EB5C3));
                        }
                        tvUserType.setText(objkeyuseBean.ifBackText);//是否归还
                    }

                } catch (Exception e) {
                    // Parsing and view errors are only logged, so the user sees no message for
                    // them.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e) {
                super.onFailure(e);
                // Network and server failures appear as a toast with the exception's prompt text.
                ToastUtils.showToast(e.getPrompt());
            }
        });
    }
    /**
     * Clicks on a listed view whose id has no case in the switch do nothing.
     */
    @OnClick({2131297605, R.id.tv_save_add, R.id.lv_add_key_recore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lv_add_key_recore:
                Intent intent_editKeyActivity=new Intent(this, EditKeycollectionrecordAcitivty.class);
                intent_editKeyActivity.putExtra("key_id",key_id);
                intent_editKeyActivity.putExtra("id",id);
                // Request code 1 is what onActivityResult checks before reloading after an edit.
                startActivityForResult(intent_editKeyActivity,1);
                break;
            case R.id.tv_save_add:
                // Ignores a tap that comes before the first load succeeds.
                if (objkeyuseBean != null) {
                    Intent intent = new Intent(KeycollectiondetailsActivity.this, AddKeycollectionrecordAcitivty.class);
                    intent.putExtra("key_id", key_id);
                    // The object id, not the key id, goes into the key_bianhao extra.
                    intent.putExtra("key_bianhao", "" + objkeyuseBean.objectId);
                    intent.putExtra("key_title", objkeyuseBean.objectTitle);
                    intent.putExtra("key_courd", objkeyuseBean.courtName);
                    intent.putExtra("type",0);
                    // Started without a result request, so this screen does not reload when the
                    // add screen closes.
                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the resultCode is, so cancelling the edit screen still refetches the
        // record.
        if(requestCode==1){
            getkeyCollectiondetailinfo();
        }
    }
}
