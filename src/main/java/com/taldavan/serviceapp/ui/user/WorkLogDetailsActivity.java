/*
 * Shows one work log entry read-only. getIntentInfo takes a SelfLog or a GroupLog from the
 * launching intent and copies its fields into plain string fields. onCreate then puts those
 * strings into the text views, so both log types go through the same display path and the views
 * never read the log objects directly.
 */
package com.taldavan.serviceapp.ui.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavan.api.type.GroupLog;
import com.taldavan.api.type.SelfLog;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;

public class WorkLogDetailsActivity extends ToolbarActivity {

    private String todayWork;
    private String tomorrowPlan;
    private String communicateContent;
    private String creator;
    private String address;
    private String createTime;

    private SelfLog selfData;
    private GroupLog groupData;

    private TextView todayWorkView, tomorrowPlanView, communicateContentView, nameView, timeView;
    private ImageView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_work_log_detail);
        // This must run before the setText calls below, because they read the string fields it
        // fills; called later, every one of those fields would still be null when the views are
        // filled.
        getIntentInfo();
        todayWorkView = findViewById(R.id.tv_today_log);
        tomorrowPlanView = findViewById(R.id.tv_tomorrow_plan);
        communicateContentView = findViewById(R.id.tv_communication_content);
        nameView = findViewById(R.id.tv_name);
        timeView = findViewById(R.id.tv_time);
        headerView = findViewById(R.id.iv_header);

        todayWorkView.setText(todayWork);
        tomorrowPlanView.setText(tomorrowPlan);
        communicateContentView.setText(communicateContent);
        nameView.setText(creator);
        timeView.setText(createTime);

    }

    /**
     * The "selfLogInfo" extra takes precedence: when it is present, the "workLogInfo" extra is
     * read but ignored. Callers must pass at least one of the two, since the else branch reads
     * groupData's fields directly. Each cast throws ClassCastException if its extra holds some
     * other Serializable type.
     */
    private void getIntentInfo() {
        selfData = (SelfLog) getIntent().getSerializableExtra("selfLogInfo");
        groupData = (GroupLog) getIntent().getSerializableExtra("workLogInfo");

        if (selfData != null){
            todayWork = selfData.todayWork;
            tomorrowPlan = selfData.tomorrowPlan;
            communicateContent = selfData.communicateContent;
            creator = selfData.creator;
            address = selfData.address;
            createTime = selfData.createTime;
        }else {
            todayWork = groupData.todayWork;
            tomorrowPlan = groupData.tomorrowPlan;
            communicateContent = groupData.communicateContent;
            creator = groupData.creator;
            address = groupData.address;
            createTime = groupData.createTime;
        }

    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_work_log_details;
    }
}
