/*
 * Confirms a scanned login code. The screen requires a stored token. When the login button is
 * pressed, it posts the code from the intent to the QR-login endpoint, and on status 200 it either
 * opens MainActivity or just closes. Intent extras shape this: code is sent as a parameter, a
 * non-empty typepage skips MainActivity, and finish equal to 1 makes most exits broadcast an
 * intent with action "finish". A Handler-based repeating runnable starts through setInterval and
 * is removed in onDestroy.
 */
package com.taldavan.serviceapp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.api.config.Apis;
import com.taldavan.api.config.Apisconfig;
import com.taldavan.api.config.HttpResult;
import com.taldavan.api.config.RetrofitConf;
import com.taldavan.serviceapp.LoginActivity;
import com.taldavan.serviceapp.MainActivity;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.Api;
import com.taldavan.serviceapp.util.HandlerUtil;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.song.http.QSHttp;
import org.song.http.framework.HttpException;
import org.song.http.framework.RequestParams;
import org.song.http.framework.util.QSHttpCallback;

public class ActivityPageActivity extends ToolbarActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.lv_image)
    ImageView lvImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_login_button)
    TextView tvLoginButton;
    @BindView(R.id.tv_quit_button)
    TextView tvQuitButton;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    /**
     * Scanned code from the launching intent, sent unchanged as the "code" parameter.
     */
    private String code;
    private String type;
    private Unbinder bind;
    /**
     * Read from the "finish" int extra, and -1 when absent. Only the value 1 triggers the "finish"
     * broadcast.
     */
    private int finish;
    /**
     * Any non-empty value makes a successful login just close this screen instead of opening
     * MainActivity.
     */
    private String typepage;

    SendDataRunable runnable = new SendDataRunable();
    private HandlerUtil handler;
    /**
     * Delay in milliseconds between runs of runnable; 3000 means one run every three seconds.
     */
    int send_message_interval = 3000;


    @Override
    protected int layoutRes() {
        return R.layout.auth_login_activity;
    }

    @Override
    protected boolean canBack() {
        // Besides allowing back navigation, this broadcasts the "finish" action when the launcher
        // passed finish=1.
        if (finish == 1) {
            Intent intent = new Intent();
            intent.setAction("finish");
            sendBroadcast(intent);
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before binding and before the intent is read. Without a token it starts login and
        // finishes; otherwise it hands the token and version code to RetrofitConf.
        checkIsLogin();
        bind = ButterKnife.bind(this);
        setToolbarTitle(R.string.auth_login);
        handler = HandlerUtil.getInstance(this);
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        type = intent.getStringExtra("type");
        typepage = intent.getStringExtra("typepage");
        civHeader.setImageResource(R.drawable.ic_launcher_foreground);
        finish = intent.getIntExtra("finish", -1);
        // If checkIsLogin already called finish, isFinishing is true and this block is skipped, so
        // login is not started twice.
        if (!isFinishing() && TextUtils.isEmpty(PrefUtils.getString(this, "token"))) {
            Intent intentlogin = new Intent(this, LoginActivity.class);
            startActivity(intentlogin);
            finish();
        }
    }

    private void checkIsLogin() {
        String token = PrefUtils.getString(this, "token");

        Log.i("checkIsLogin", Times.getVersionCode(this));

        if (Strings.isEmptyOrNull(token)) {
            LoginActivity.start(this);
            finish();
        } else {
            RetrofitConf.setToken(token);
            RetrofitConf.setVersion(Times.getVersionCode(this) + "");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        if (runnable != null) {
            // Removes any pending run, so the self-rescheduling runnable stops once the activity
            // is gone.
            handler.removeCallbacks(runnable);

        }


    }

    @OnClick({R.id.tv_login_button, R.id.tv_quit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_button:
                // A click that lands after finishing was requested is ignored, so no request or
                // broadcast starts on a closing screen.
                if (isFinishing()) {
                    return;
                }
                authLoginScan();
                break;
            case R.id.tv_quit_button:
                if (isFinishing()) {
                    return;
                }
                if (finish == 1) {
                    Intent intent = new Intent();
                    intent.setAction("finish");
                    sendBroadcast(intent);
                }
                finish();
                break;
        }
    }

    private void authLoginScan() {
        String uriPath = TextUtils.isEmpty(type) ? Api.qrCodeLogin : Api.qrCodeLogin;

        // The post carries the app token, a fixed android client tag and the version code as
        // headers, with the scanned code as its only parameter.
        RequestParams.Builder builder = QSHttp.post(uriPath)
                .header("apptoken", Apisconfig.retrofitconf_token)
                .header("client", "android")
                .header("version", String.valueOf(Apis.version_code));

        builder.param("code", code);
        builder.buildAndExecute(new QSHttpCallback<HttpResult>() {
            @Override
            public void onComplete(HttpResult result) {
                try {
                    // Only status 200 counts as success. Any other status shows the server
                    // message, and joining it with an empty string turns a null message into the
                    // text "null".
                    if (result.status == 200) {
                        ToastUtils.showToast("登录成功");
                        // Without typepage it broadcasts if requested, opens MainActivity and
                        // closes; with typepage it just closes, with no broadcast.
                        if (TextUtils.isEmpty(typepage)) {
                            if (finish == 1) {
                                Intent intent = new Intent();
                                intent.setAction("finish");
                                sendBroadcast(intent);
                            }
                            MainActivity.start(ActivityPageActivity.this);
                            finish();
                        } else {
                            finish();
                        }
                    } else {
                        ToastUtils.showToast(result.message + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e) {
                ToastUtils.showToast(e.getPrompt());
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the superclass handles back, the broadcast still goes out when finish is 1, and
        // finish is called explicitly.
        if (finish == 1) {
            Intent intent = new Intent();
            intent.setAction("finish");
            sendBroadcast(intent);
        }
        finish();

    }

    /**
     * 开始计时
     */
    public void setInterval() {
        // Schedules the first run after send_message_interval ms. Each run then reschedules
        // itself, so the cycle continues until onDestroy removes it.
        handler.postDelayed(runnable, send_message_interval);
    }

    public class SendDataRunable implements Runnable {
        @Override
        public void run() {

            try {
                // Rescheduling comes first, so an exception in the work below does not break the
                // cycle.
                handler.postDelayed(this, send_message_interval);
                Log.i("handler", "ttt");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


}
