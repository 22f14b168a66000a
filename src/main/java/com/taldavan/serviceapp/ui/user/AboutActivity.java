/*
 * Shows an about screen with the app's version name, a launcher image and a website link that
 * opens through an ACTION_VIEW intent. Tapping the version text asks the Beta API to check for an
 * upgrade and logs whatever upgrade details it then holds. The toolbar title and back handling
 * come from ToolbarActivity, and the layout hook supplies the about layout.
 */
package com.taldavan.serviceapp.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.util.AppVersion;
import com.taldavan.serviceapp.weight.HorizontalChartView;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

/**
 * 功能简述:关于我们
 */
public class AboutActivity extends ToolbarActivity implements View.OnClickListener {
    private TextView web;
    private TextView version;
    private ImageView lv_about_image;
    private TextView tv_version_code;


    private HorizontalChartView hcv_h_zhutu;

    @Override
    protected int layoutRes() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_about);

        web = findViewById(R.id.tv_website);
        version = findViewById(R.id.tv_version);
        lv_about_image = findViewById(R.id.lv_about_image);
        tv_version_code = findViewById(R.id.tv_version_code);

        web.setOnClickListener(this);
        // The same version name fills both the labelled version text and the bare version-code
        // text.
        String versionName = AppVersion.getVersionName(this);
        version.setText("当前版本: " + versionName);

        lv_about_image.setImageResource(R.drawable.ic_launcher_foreground);

        tv_version_code.setText(versionName);
        tv_version_code.setOnClickListener(view -> loadUpgradeInfo());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow arrives as android.R.id.home, which closes the activity; the item
        // is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Every click routed here opens the fixed website, since the website text is the only view
        // registered with this listener.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("http://company-site.example");
        intent.setData(content_url);
        startActivity(intent);
    }

    private void lightStatusBar(Boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            if (dark) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    /**
     * getUpgradeInfo runs right after checkUpgrade, so the logged details are whatever the Beta
     * API holds at that moment. A null result means there is nothing to log.
     */
    private void loadUpgradeInfo() {
        Beta.checkUpgrade();
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo == null) {
            return;
        }
        // Builds one multi-line message with the upgrade's id, title, notes, version, publish
        // time, package checksum, download URL, size, popup interval and count, publish type and
        // upgrade type. The labels for the two type fields spell out what their codes mean.
        String info = "id: " + upgradeInfo.id + "\n标题: " + upgradeInfo.title + "\n升级说明: " + upgradeInfo.newFeature
                + "\nversionCode: " + upgradeInfo.versionCode + "\nversionName: " + upgradeInfo.versionName
                + "\n发布时间: " + upgradeInfo.publishTime + "\n安装包Md5: " + upgradeInfo.apkMd5 + "\n安装包下载地址: " + upgradeInfo.apkUrl
                + "\n安装包大小: " + upgradeInfo.fileSize + "\n弹窗间隔（ms）: " + upgradeInfo.popInterval + "\n弹窗次数: " + upgradeInfo.popTimes
                + "\n发布类型（0:测试 1:正式）: " + upgradeInfo.publishType + "\n弹窗类型（1:建议 2:强制 3:手工）: " + upgradeInfo.upgradeType +"\n图片地址：" +upgradeInfo.imageUrl;

        Log.i("info", info);
    }
}
