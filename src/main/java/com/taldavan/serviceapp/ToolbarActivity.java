package com.taldavan.serviceapp;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.WaitDialog;
import com.taldavan.api.config.Apisconfig;
import com.taldavan.api.config.RetrofitConf;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.Times;

public abstract class ToolbarActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private AppBarLayout appBar;
    private TextView title;
    protected ProgressDialog mDialog;
    protected abstract int layoutRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes());
        String token = PrefUtils.getString(this, "token");
        if (!Strings.isEmptyOrNull(token)){
            RetrofitConf.setToken(token);
            RetrofitConf.setVersion(Times.getVersionCode(this) + "");
            Apisconfig.retrofitconf_token = token;
        }

        appBar = findViewById(R.id.appBar);
        toolbar = findViewById(R.id.toolbar);
        title = findViewById(R.id.title);
        if (toolbar == null) {
            throw new IllegalStateException("The Toolbar has not been initial.");
        }
        setSupportActionBar(toolbar);
        if (canBack()) {
            // Show the Up button in the action bar.
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                setToolbarBackIcon(R.drawable.ic_left);
            }
        }
        if (Build.VERSION.SDK_INT >= 21) {
            appBar.setElevation(10.6f);
        }
        /*设置输入法不自动弹出*/
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        /*初始化对话框*/
        DialogSettings.init();
        DialogSettings.cancelableTipDialog = true;
        DialogSettings.cancelable = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (canBack()) {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setAppbarTran(Boolean b){
        appBar.setBackgroundColor(b ? Color.TRANSPARENT : Color.WHITE);
        appBar.setTargetElevation(0.0f);
        title.setTextColor(Color.WHITE);
        setToolbarBackIcon(R.drawable.ic_left_white);
    }


    protected void setToolbar(String title) {
        setTitle(title);
    }
    protected void setToolbar(int res) {
        setTitle(res);
    }
    protected void setToolbarTitle(String title) {
        setTitle("");
        this.title.setText(title);
    }
    protected void setToolbarTitleColor(int color) {
        this.title.setTextColor(color);
    }
    protected void setToolbarTitle(int res) {
        setTitle("");
        this.title.setText(res);
    }

    protected void setToolbarBackIcon(int res) {
        toolbar.setNavigationIcon(res);
    }

    protected boolean canBack() {
        return false;
    }

    public void showLoadingDialog(){
        DialogSettings.cancelableTipDialog = false ;
        WaitDialog.show(this, "Loading...")
                .setOnBackClickListener(() -> true);
    }
    public void dismissLoadingDialog(){
        WaitDialog.dismiss();
    }

    public void setToolbarnew() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .barColor(R.color.black)
                .statusBarDarkFont(true)
                .statusBarColorTransform(R.color.orange)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColorTransform(R.color.orange)
                .barColorTransform(R.color.orange)
                .fitsSystemWindows(true).fullScreen(false)
                .init();
    }

}
