/*
 * Reads one NotifyInfo from the intent and copies its title, name, date and body into four text
 * views; nothing is fetched.
 */
package com.taldavan.serviceapp.ui.user;

import android.os.Bundle;
import android.widget.TextView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.entity.NotifyInfo;

/**
 * 通知详情: the whole notice handed over by NotifyActivity as the "extra_data" NotifyInfo.
 */
public class NotifyDetailsActivity extends ToolbarActivity {

    @Override
    protected int layoutRes() {
        return R.layout.activity_notify_details;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_notify_detail);
        // getSerializableExtra returns null when "extra_data" is absent. The caller must supply a
        // NotifyInfo, because the lines below read it without a null check.
        NotifyInfo notifyInfo = (NotifyInfo) getIntent().getSerializableExtra("extra_data");
        ((TextView) findViewById(R.id.tv_title)).setText(notifyInfo.getTitle());
        ((TextView) findViewById(R.id.tv_name)).setText(notifyInfo.getName());
        ((TextView) findViewById(R.id.tv_date)).setText(notifyInfo.getDate());
        ((TextView) findViewById(R.id.tv_notify_info)).setText(notifyInfo.getInfo());
    }
}
