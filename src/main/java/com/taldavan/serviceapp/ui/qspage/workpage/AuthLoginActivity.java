/*
 * Confirms a login request identified by the "code" intent extra. Tapping the login button POSTs
 * that code to Api.qrCodeLogin_test with token, client and version headers. A response status of
 * 200 shows a success toast and closes the screen; any other status or a transport failure shows a
 * failure toast and leaves the screen open. The quit button just closes the screen. Once
 * setInterval is called, SendDataRunable reposts itself on the shared handler every
 * send_message_interval milliseconds; onDestroy removes it and releases the view bindings.
 */
package com.taldavan.serviceapp.ui.qspage.workpage;

import android.content.Intent;
import android.os.Bundle;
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
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.Api;
import com.taldavan.serviceapp.util.HandlerUtil;
import com.taldavan.serviceapp.util.ToastUtils;

import org.song.http.QSHttp;
import org.song.http.framework.HttpException;
import org.song.http.framework.RequestParams;
import org.song.http.framework.util.QSHttpCallback;

public class AuthLoginActivity extends ToolbarActivity {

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
    private Unbinder bind;
    /**
     * Login code read from the launching intent in onCreate and sent as the request's "code"
     * parameter; it is null when the extra is absent.
     */
    private String code;
    private String type;

    @Override
    protected int layoutRes() {
        return R.layout.auth_login_activity;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view, so it runs after super.onCreate;
        // the Unbinder is kept for onDestroy.
        bind = ButterKnife.bind(this);
        setToolbarTitle(R.string.auth_login);
        // Must be assigned before setInterval or onDestroy use it to post and remove the runnable.
        handler = HandlerUtil.getInstance(AuthLoginActivity.this);
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        type = intent.getStringExtra("type");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // The runnable field is set at construction, so this removes any pending repost and stops
        // the loop started by setInterval.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @OnClick({R.id.tv_login_button, R.id.tv_quit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_button:
                // Ignores taps once the activity is finishing, so no request is started and finish
                // is not called a second time.
                if (isFinishing()) {
                    return;
                }
                authLoginScan();
                break;
            case R.id.tv_quit_button:
                if (isFinishing()) {
                    return;
                }
                finish();
                break;
        }
    }


    private void authLoginScan() {
        // The headers carry the configured app token, the fixed client value "android" and the
        // numeric version code converted to a string.
        RequestParams.Builder param = QSHttp.post(Api.qrCodeLogin_test)
                .header("apptoken", Apisconfig.retrofitconf_token)
                .header("client", "android")
                .header("version", String.valueOf(Apis.version_code));
        param.param("code", code);
        param.buildAndExecute(new QSHttpCallback<HttpResult>() {

            @Override
            public void onFailure(HttpException error) {
                Log.e("AuthLoginActivity", "qrCodeLogin request failed", error);
                ToastUtils.showToast("失败");

            }

            @Override
            public void onComplete(HttpResult s) {
                // Only status 200 counts as success and closes the screen; any other status keeps
                // it open so the user can tap login again.
                if (s.status == 200) {
                    ToastUtils.showToast("登录成功");
                    finish();
                } else {
                    ToastUtils.showToast("失败");
                }
            }

        });

    }

    private HandlerUtil handler;
    SendDataRunable runnable = new SendDataRunable();
    /**
     * Delay in milliseconds between runs of SendDataRunable: 3000 ms is 3 seconds.
     */
    int send_message_interval = 3000;

    public class SendDataRunable implements Runnable {
        @Override
        public void run() {
            try {
                // Reposting itself before logging keeps the loop running every
                // send_message_interval ms until onDestroy removes the callback.
                handler.postDelayed(this, send_message_interval);
                Log.i("handler", "ttt");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Starts the loop; the first run happens after one interval.
     */
    public void setInterval() {
        handler.postDelayed(runnable, send_message_interval);
    }
}
