/*
 * Shows one deal's details, fetched using the "auction_id" intent extra, and lets the user submit
 * the fee receipt. getTodayDealDetail loads the record; setView fills the text, picks button
 * labels by receiptStatus and attaches the click handlers. isCutViewShow decides whether the
 * reduction section and the checkbox show and whether the amount fields can be edited. The amount
 * fields hold text prefixed with "¥": focus changes add the prefix and recompute the real total,
 * and replaceString strips the prefix before values are parsed or sent. A successful submit
 * reloads the detail.
 */
package com.taldavan.serviceapp.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.base.net.Optional;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.TodayDealDetail;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

public class TodayDealDetailActivity extends ToolbarActivity {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_auction_num)
    TextView auctionNumView;
    @BindView(R.id.tv_execute_num)
    TextView executeNumView;
    @BindView(R.id.tv_court)
    TextView courtView;
    @BindView(R.id.tv_company)
    TextView companyView;
    @BindView(R.id.tv_price)
    TextView priceView;
    @BindView(R.id.tv_time)
    TextView timeView;
    @BindView(R.id.tv_error)
    TextView errorView;
    @BindView(R.id.commit)
    TextView commitView;
    @BindView(R.id.cancel)
    TextView cancelView;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.cv_cost_cut)
    ConstraintLayout costCutView;
    @BindView(R.id.et_deserve_total)
    EditText deserveToalPrice;
    @BindView(R.id.et_deduction)
    EditText deductionPrice;
    @BindView(R.id.et_real_total)
    EditText realTotalPrice;
    @BindView(R.id.cv_fill_total)
    CardView fillTotalView;
    @BindView(R.id.ll_total_rule)
    LinearLayout totalRuleView;
    /**
     * Screen size in pixels, used only to size the fee rule dialog.
     */
    private int widthPiexls;
    private int heightPiexls;

    private Disposable disposable;
    /**
     * Every submit request is added here so that onDestroy can dispose all of them at once.
     */
    private final CompositeDisposable commitDisposables = new CompositeDisposable();
    private CostRuleDialog costRuleDialog;

    private Unbinder unbinder;

    @Override
    protected int layoutRes() {
        return R.layout.activity_today_deal_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lightStatusBar(true);

        setToolbarTitle(R.string.title_details);

        unbinder = ButterKnife.bind(this);

        // Measured before the request starts, so the sizes are set before the rule dialog can
        // open.
        getWidthAndHeight();

        getTodayDealDetail();

        // Shows or hides the reduction section. isCutViewShow calls setChecked(true) for status 2,
        // which also runs this listener.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    costCutView.setVisibility(View.VISIBLE);
                }else{

                    costCutView.setVisibility(View.GONE);
                }
            }
        });

        addFocusListener(deserveToalPrice);
        addFocusListener(deductionPrice);
        addFocusListener(realTotalPrice);
    }

    /**
     * Gaining focus adds the "¥" prefix. Losing focus adds it as well, then, if both the payable
     * and the deduction fields are non-empty, sets the real total to payable minus deduction. If
     * the deduction is larger, the real total is cleared. For example, "¥100.5" and "¥20.2" give
     * "¥80.3".
     */
    public void addFocusListener(final EditText view){

        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if(hasFocus){

                    EditText editText=(EditText)v;

                    String price = editText.getText().toString();

                    if (!price.contains("¥")) {
                        editText.setText("¥" + price);
                    }
                }
                else{
                    // view is the field captured for this listener, the same one as v.
                    if (!view.getText().toString().contains("¥")) {
                        view.setText("¥" +view.getText().toString());

                    }

                    // A field left blank becomes "¥" after losing focus, which is not "".
                    // Stripping the prefix then yields "", parseFloat throws, the error is logged,
                    // and the real total keeps its old text.
                    if (!deserveToalPrice.getText().toString().equals("") && !deductionPrice.getText().toString().equals("")){

                        try{

                            Float superPrice = Float.parseFloat(replaceString(deserveToalPrice.getText().toString()));
                            Float subPrice = Float.parseFloat(replaceString(deductionPrice.getText().toString()));

                            if ((superPrice >= subPrice)){

                                // Each value goes through its Float string into BigDecimal, so the
                                // difference has only the decimal digits of those strings and no
                                // float rounding noise.
                                realTotalPrice.setText("¥" + new BigDecimal(Float.toString(superPrice)).subtract(new BigDecimal(Float.toString(subPrice))).toPlainString());

                            }else {

                                realTotalPrice.setText("");

                            }
                        }catch (Exception e){

                            Log.d(getClass().getName(),e.toString());
                        }


                    }

                }
            }
        });

    }


    private void getWidthAndHeight(){

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm1=new DisplayMetrics();
        display.getMetrics(dm1);
        widthPiexls = dm1.widthPixels;
        heightPiexls = dm1.heightPixels;

    }

    private void getTodayDealDetail(){

        String auctionId=getIntent().getStringExtra("auction_id");

        // Also runs again after each successful submit, replacing the reference to the earlier
        // request.
        disposable = Retrofits.lpyService().visitTodayDealDetail(auctionId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(todayDealDetail -> {

                    // The fill-total card is hidden whenever a detail response arrives.
                    fillTotalView.setVisibility(View.GONE);

                    setView(todayDealDetail);

                }, ErrorHandlers.displayErrorAction(this));

    }

    private void setView(TodayDealDetail todayDealDetail){

        title.setText(todayDealDetail.objectTitle);

        Glide.with(this).load(todayDealDetail.auctionImg).into(image);

        auctionNumView.setText(todayDealDetail.auctionId);

        executeNumView.setText(todayDealDetail.performNo);

        courtView.setText(todayDealDetail.courtName);

        companyView.setText(todayDealDetail.shortName);

        // The deal price is shown with a "¥" prefix and a "万" suffix.
        priceView.setText("¥" + todayDealDetail.dealPrice + "万");

        timeView.setText(todayDealDetail.endTime);

        // Statuses 0 and 1 hide the cancel button and only relabel the commit button. Status 2
        // shows cancel, and 9 shows the error text. Any other status skips isCutViewShow, so the
        // amount fields are neither refilled nor disabled.
        switch (todayDealDetail.receiptStatus){

            case 0:
                errorView.setVisibility(View.GONE);
                cancelView.setVisibility(View.INVISIBLE);
                isCutViewShow(todayDealDetail);
                commitView.setText("申请中");
                break;

            case 1:
                errorView.setVisibility(View.GONE);
                cancelView.setVisibility(View.INVISIBLE);
                isCutViewShow(todayDealDetail);
                commitView.setText("完成");
                break;

            case 2:
                errorView.setVisibility(View.GONE);
                cancelView.setVisibility(View.VISIBLE);
                isCutViewShow(todayDealDetail);
                commitView.setText("提交申请");
                break;

            case 9:
                errorView.setVisibility(View.VISIBLE);
                cancelView.setVisibility(View.INVISIBLE);
                isCutViewShow(todayDealDetail);
                commitView.setText("提交申请");
                break;

            default:
                errorView.setVisibility(View.GONE);
                cancelView.setVisibility(View.VISIBLE);
                commitView.setText("提交申请");

        }

        // A new dialog is built on every click, 30 px narrower and 120 px shorter than the screen.
        totalRuleView.setOnClickListener(view1 -> {
            costRuleDialog = new CostRuleDialog(TodayDealDetailActivity.this,todayDealDetail.feeRule);
            costRuleDialog.getWindow().setLayout(widthPiexls-30,heightPiexls-120);
            costRuleDialog.show();
        });

        // The handlers are set again on each setView, so they always capture the latest detail.
        commitClick(todayDealDetail);

        cancelClick();

    }

    private void commitClick(TodayDealDetail todayDealDetail){

        commitView.setOnClickListener(view1 -> {

            if (checkBox.isChecked()) {

                // If a field still has focus, clearing it runs the focus-loss handler, so the
                // prefixes and the real total are updated before the fields are read.
                deserveToalPrice.clearFocus();

                deductionPrice.clearFocus();

                commit(todayDealDetail, deductionPrice.getText().toString(), realTotalPrice.getText().toString());

            }
            else{

                // With the reduction unchecked, no deduction is sent and the real amount equals
                // the payable amount.
                commit(todayDealDetail, "", deserveToalPrice.getText().toString());

            }


        });

    }

    private void commit(TodayDealDetail todayDealDetail,String reductionAmount,String realAmount ) {

        // Only statuses 2 and 9 submit; for any other status the click does nothing.
        if (todayDealDetail.receiptStatus == 9 || todayDealDetail.receiptStatus==2) {

            // Only the payable amount is required. The reduction and real amounts may be sent as
            // empty strings.
            if (!replaceString(deserveToalPrice.getText().toString()).isEmpty()) {

                commitDisposables.add(Retrofits.lpyService().visitReceiptAudit(todayDealDetail.receiptId,
                        replaceString(deserveToalPrice.getText().toString()),
                        replaceString(reductionAmount),
                        replaceString(realAmount))
                        .map(new HttpResultNullFunc<>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Optional optional) -> {
                            Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();
                            getTodayDealDetail();
                        }, ErrorHandlers.displayErrorAction(this)));
            } else {
                Toast.makeText(this, "请填写完整", Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void cancelClick(){

        cancelView.setOnClickListener(view1 -> {

            finish();

        });
    }

    /**
     * A non-zero reduction shows the section. At status 2 the checkbox is checked; at other
     * statuses it is hidden. A zero reduction hides the section and shows the checkbox only at
     * status 2. At every status but 2, the three amount fields are read-only. The server amounts
     * are then written to them with the "¥" prefix.
     */
    private void isCutViewShow(TodayDealDetail todayDealDetail){

        if (todayDealDetail.reductionAmount != 0){

            costCutView.setVisibility(View.VISIBLE);

            if (todayDealDetail.receiptStatus==2) {

                checkBox.setChecked(true);

            }else{
                checkBox.setVisibility(View.INVISIBLE);
            }
        }
        else {

            costCutView.setVisibility(View.GONE);

            if (todayDealDetail.receiptStatus != 2)
                checkBox.setVisibility(View.INVISIBLE);
            else
                checkBox.setVisibility(View.VISIBLE);

        }

        if (todayDealDetail.receiptStatus!=2){

            deserveToalPrice.setEnabled(false);
            deductionPrice.setEnabled(false);
            realTotalPrice.setEnabled(false);

        }

        deserveToalPrice.setText("¥" + todayDealDetail.serviceFee);
        deductionPrice.setText("¥" + todayDealDetail.reductionAmount);
        realTotalPrice.setText("¥" + todayDealDetail.realReceivables);

    }

    private void lightStatusBar(Boolean isLigth) {

        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){

            Window window = this.getWindow();
            if(isLigth){
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }

        }
    }

    /**
     * Removes every "¥", so "¥12.5" becomes "12.5" and "¥" alone becomes "".
     */
    private String replaceString(String value){

        if(value.contains("¥")){
            value=value.replace("¥","");
        }

        return value;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Anything added to the composite after this is disposed at once.
        commitDisposables.dispose();

        if (disposable!=null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }
}
