/*
 * Shows a form for a new work log with today's work, tomorrow's plan and communication content,
 * the first two titled with a red asterisk. Submitting posts the three texts through visitAddWork;
 * on success it returns RESULT_OK with "submitStatus" set to 10 and closes, and on failure
 * ErrorHandlers shows the error.
 */
package com.taldavan.serviceapp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

//新增工作日志界面
public class AddLogActivity extends ToolbarActivity {
    private EditText todayWork;//今日工作
    private EditText tomorrowPlan;//明日计划
    private EditText communicateContent;//沟通内容
    private TextView todayTitle;
    private TextView tomorrowTitle;
    private TextView submit;//提交
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_add_log);
        // Created before init so the submit click always has a container to add its request to.
        compositeDisposable = new CompositeDisposable();
        init();
    }

    private void init() {
        todayWork = findViewById(R.id.et_today_log);
        tomorrowPlan = findViewById(R.id.et_tomorrow_plan);
        communicateContent = findViewById(R.id.et_communication_content);

        todayTitle = findViewById(R.id.tv_today_title);
        tomorrowTitle = findViewById(R.id.tv_tomorrow_title);
        // The red asterisk is only drawn in the title; addWorkLog sends the field text as it
        // stands, empty or not.
        todayTitle.setText(Html.fromHtml("<font color='#ff0000' >*</font>"+"<font color='#333333' >今日工作</font>"));
        tomorrowTitle.setText(Html.fromHtml("<font color='#ff0000' >*</font>"+"<font color='#333333' >明日计划</font>"));

        submit = findViewById(R.id.tv_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWorkLog();
            }
        });
    }

    /**
     * The three EditText values are read at click time; the caller can check the "submitStatus"
     * extra of 10 in its result.
     */
    private void addWorkLog(){
        compositeDisposable.add(Retrofits.lpyService().visitAddWork(todayWork.getText().toString(),tomorrowPlan.getText().toString(),communicateContent.getText().toString())
                .map(new HttpResultNullFunc<>()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(val -> {
                    Intent intent = new Intent();
                    intent.putExtra("submitStatus",10);
                    setResult(RESULT_OK,intent);
                    finish();
                },ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_add_log;
    }
}
