/*
 * Builds a cost-submission dialog with a transparent frame, a spinner of choices, and cancel and
 * submit buttons. The constructor stores the deal and strips the yen sign from the three amount
 * strings, then inflates the layout. Choosing a spinner entry looks its label up in a shared map
 * and stores the result as the selected user id. Any RxJava subscription kept in disposable is
 * disposed when the dialog stops.
 */
package com.taldavan.serviceapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.taldavan.api.type.TodayDealDetail;
import com.taldavan.serviceapp.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CostCommitDialog extends Dialog implements View.OnClickListener {


    private OnSubmitClickListener listener;
    private Context context;
    /**
     * Subscription held by the dialog; onStop disposes it if it is still active.
     */
    private Disposable disposable;
    private String serviceFee;
    private String reductionAmount;
    private String realReceivables;
    private TodayDealDetail todayDealDetail;
    /**
     * Maps each spinner label to the value stored as userId when that label is chosen.
     */
    private Map map;
    private String userId;
    /**
     * Backing list of the spinner adapter; the adapter reads this same list, so it shows whatever
     * is in it when it is next told the data changed.
     */
    private List<String> spinnerList;
    private ArrayAdapter<String> spinnerAdapter;

    /**
     * The three amount strings must be non-null, because replace calls contains on them.
     */
    public CostCommitDialog(@NonNull Context context, TodayDealDetail todayDealDetail, String serviceFee, String reductionAmount, String realReceivables) {
        super(context);
        this.context = context;
        this.todayDealDetail = todayDealDetail;
        // Stores the amounts without the currency sign, e.g. "¥120.00" becomes "120.00".
        this.serviceFee = replace(serviceFee);
        this.reductionAmount = replace(reductionAmount);
        this.realReceivables = replace(realReceivables);

        createContentView();
    }

    private void createContentView() {
        // Inflates with no parent; the window frame is only reached through getParent after
        // setContentView, which is why that call comes first.
        View contentView = getLayoutInflater().inflate(R.layout.view_submit_application_dialog, null);
        this.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        // Created before the spinner listener is set, so the listener's map.get never sees a null
        // map.
        map = new HashMap();
        Spinner spinner = contentView.findViewById(R.id.spinner);

        spinnerList = new ArrayList<>();
        // Closed spinner rows use item_custom_spinner, while the open list uses the drop-down
        // layout set on the next line.
        spinnerAdapter = new ArrayAdapter<String>(context, R.layout.item_custom_spinner, spinnerList);
        //设置下拉列表样式
        spinnerAdapter.setDropDownViewResource(R.layout.item_custom_spinner_drop);
        //设置下拉框适配器
        spinner.setAdapter(spinnerAdapter);
        getCheckReceiptList();
        //设置选择事件
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every label in spinnerList needs a matching key in map, since a missing key
                // gives null and toString would throw.
                String key = spinnerAdapter.getItem(position);
                userId = map.get(key).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //取消
        contentView.findViewById(R.id.tv_cancel).setOnClickListener((v) -> this.cancel());
        //提交
        submitClick(contentView);
    }

    /**
     * Removes every yen sign, not just a leading one; "¥1,2¥00" becomes "1,200". A string without
     * the sign is returned unchanged.
     */
    public String replace(String str) {
        if (str.contains("¥")) {

            return str.replace("¥", "");
        }
        return str;
    }

    public void submitClick(View contentView) {
        contentView.findViewById(R.id.tv_submit).setOnClickListener((v) -> {
        });
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog when the tapped view has the iv_close id.
        if (v.getId() == R.id.iv_close) {
            this.cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Guarding on isDisposed keeps a second onStop from disposing an already finished
        // subscription.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setSubmitDialogListener(OnSubmitClickListener listener) {
        this.listener = listener;
    }


    interface OnSubmitClickListener {
        void submitClick();
    }

    public void getCheckReceiptList() {
    }

}
