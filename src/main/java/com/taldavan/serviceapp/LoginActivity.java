/*
 * Runs a login screen with two modes: username plus password, or a numeric username plus a
 * verification code. The switch link flips the mode, and the only record of the mode is whether
 * the code button is visible, which login() reads as well. login() checks the input, MD5-hashes a
 * password, adds the JPush registration ID and calls the login service. On status 200 it sends a
 * broadcast, and saveUser stores the profile, sets the request token and opens the main screen. A
 * 60-second timer locks the code button, and a text watcher shows which character classes the
 * password holds.
 */
package com.taldavan.serviceapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taldavan.api.config.Apisconfig;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.RetrofitConf;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.User;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.DeviceIdUtils;
import com.taldavan.serviceapp.util.InfoDialog;
import com.taldavan.serviceapp.util.Md5;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.civ_header)
    ImageView headerIconView;
    @BindView(R.id.et_username)
    TextInputEditText usernameView;
    @BindView(R.id.et_password)
    TextInputEditText passwordView;
    @BindView(R.id.layout_username)
    TextInputLayout usernameLayout;
    @BindView(R.id.layout_code)
    TextInputLayout codeLayout;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.ll_dx_zm)
    ImageView llDxZm;
    @BindView(R.id.ll_xx_zm)
    ImageView llXxZm;
    @BindView(R.id.ll_sz)
    ImageView llSz;
    @BindView(R.id.ll_password_title)
    LinearLayout llPasswordTitle;
    @BindView(R.id.iv_new_password)
    ImageView ivNewPassword;
    @BindView(R.id.layout_password)
    FrameLayout layoutPassword;

    /**
     * Created once in onCreate and reused by every code request; onDestroy cancels it so no tick
     * touches views after the screen is gone.
     */
    private MyCountTimer myCountTimer;//获取验证码倒计时

    /**
     * Holds every request subscription so that onDestroy can clear them together.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Counts taps on the eye icon: an odd count shows the password and an even count masks it;
     * switching to password mode resets it to 0.
     */
    private int newPassOnclickStatus = 0;
    private String device= "";//设备ID

    private String imei;

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onKeyDown's finishAll close this screen too; onDestroy removes it
        // again.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // 60 000 ms in total with a tick every 1000 ms, so the code button counts down its
        // remaining seconds for about a minute.
        myCountTimer = new MyCountTimer(60 * 1000, 1000);
        compositeDisposable = new CompositeDisposable();
        initialView();
        headerIconView.setImageResource(R.drawable.ic_launcher_foreground);
        // Both result callbacks are empty, so granting or denying storage access does not change
        // the login flow.
        setpermission();

        ivNewPassword.setOnClickListener(view -> {
            // The stored count is passed in and the returned count replaces it, so each tap
            // advances the toggle by one.
            newPassOnclickStatus = getStatus(passwordView, newPassOnclickStatus, view);
        });
    }

    /**
     * Adds one to the count and picks the mode from its parity, for example 0 becomes 1 (plain
     * text, open-eye icon) and 1 becomes 2 (masked, closed-eye icon).
     */
    private int getStatus(EditText editText, int newPassOnclickStatus, View view) {
        ImageView iv = (ImageView) view;
        int status = newPassOnclickStatus + 1;
        if (status % 2 == 1) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv.setImageResource(R.drawable.ic_password_v);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv.setImageResource(R.drawable.ic_password_h);
        }
        return status;
    }

    public void setpermission() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(permissions -> {

                })
                .onDenied(permissions -> {

                })
                .start();
    }
    private void initialView() {
        btnCode.setOnClickListener(v -> {
            try {
                // The countdown starts before the request is sent and runs whether or not the
                // request succeeds.
                myCountTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sends the username field's text as the request target; success does nothing, and
            // errors go to the shared error display.
            compositeDisposable.add(Retrofits.lpyService()
                    .visitVerifyCode(usernameView.getText().toString())
                    .map(new HttpResultNullFunc<>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ret -> {

                    }, ErrorHandlers.displayErrorAction(this)));
        });
        tvSwitch.setOnClickListener(v -> {
            // The visibility of the code button is the mode flag: visible means code mode, gone
            // means password mode.
            if (btnCode.getVisibility() == View.VISIBLE) {
                btnCode.setVisibility(View.GONE);
                codeLayout.setHint(getString(R.string.hint_password));
                tvSwitch.setText(R.string.button_login_code);
                passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // The username is cleared because its input type changes between text and number
                // on each switch.
                usernameView.setText("");
                usernameView.setInputType(InputType.TYPE_CLASS_TEXT);
                usernameLayout.setHint(getString(R.string.hint_username));
                // The toggle count, transformation and icon are reset together so the eye icon
                // matches the masked field.
                newPassOnclickStatus = 0;
                passwordView
                        .setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                ivNewPassword.setImageResource(R.drawable.ic_password_h);
            } else {
                btnCode.setVisibility(View.VISIBLE);
                codeLayout.setHint(getString(R.string.hint_code));
                tvSwitch.setText(R.string.button_login_password);
                // In code mode the field accepts visible input, so the typed code is not masked.
                passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                usernameView.setText("");
                usernameView.setInputType(InputType.TYPE_CLASS_NUMBER);
                usernameLayout.setHint(getString(R.string.hint_username_phone));
            }
        });

        btnLogin.setOnClickListener(v -> {
            if (isFinishing()) return;
            String username = usernameView.getText().toString();
            String password = passwordView.getText().toString();
            // Password mode sends the field as the password with a null code; code mode sends an
            // empty password and the field as the code.
            if (btnCode.getVisibility() == View.GONE) {
                login(username, password, null);
            } else {
                login(username, "", password);
            }
        });
        passwordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CheckText(s);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void login(String username, String password, String code) {
        // Checks run in a fixed order (username, then code in code mode, then password in password
        // mode), and the first failure shows a toast and stops.
        if (username == null || "".equals(username)) {
            Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (btnCode.getVisibility() == View.VISIBLE && (code == null || "".equals(code))) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (btnCode.getVisibility() == View.GONE) {
            if (password == null || "".equals(password)) {
                Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                //密码正则匹配 8-16 且带大写 小写 数字
                String pwRegix = "(?=^.{8,16}$)(?=(.*\\d.*){1})(?=(.*[A-Z].*){1})(?=(.*[a-z].*){1})(?:[A-Za-z0-9]+)";
                // The pattern needs 8 to 16 characters made only of letters and digits, with at
                // least one digit, one uppercase and one lowercase letter: "Abc12345" passes,
                // "abc12345" fails for lack of an uppercase letter, and "Abc_1234" fails on the
                // underscore.
                boolean flag = password.matches(pwRegix);
                if (TextUtils.isEmpty(password) || password.length() < 8) {
                    ToastUtils.showToast("请输入8-16位包含大写字母小写字母和数字的密码");
                    return;
                }
                if (!flag) {
                    ToastUtils.showToast("请输入8-16位包含大写字母小写字母和数字的密码");
                    return;
                }
                // Only the hash is sent in password mode; in code mode the empty password goes out
                // unchanged.
                password = Md5.crypt(password);
            }
        }

        // The JPush registration ID is sent with the credentials as the fourth argument of
        // userLogin.
        String alisa = JPushInterface.getRegistrationID(this);

        compositeDisposable.add(Retrofits.lpyService().userLogin(username, password, code, alisa)
                .doOnNext(res -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Only status 200 continues the login; any other status shows the server's
                    // message, and failed requests go to ErrorHandlers.
                    if (res.status == 200) {
                        //发广播，通知刷新数字
                        Intent intentOld = new Intent();
                        intentOld.putExtra("tag_type", "login");
                        // Receivers listening for this action get tag_type "login" as the extra.
                        intentOld.setAction("com.info.refesh_mine_number");
                        sendBroadcast(intentOld);
                        saveUser(res.data);
                    } else {
                        ToastUtils.showToast(res.message);
                    }
                }, ErrorHandlers.displayErrorAction(this)));
    }

    /**
     * Writes each profile field under its own preference key; the token is also applied to the
     * request config so that later calls carry it.
     */
    private void saveUser(User user) {
        PrefUtils.putString(LoginActivity.this, "id", user.id);
        PrefUtils.putString(LoginActivity.this, "user_name", user.nickname);
        PrefUtils.putString(LoginActivity.this, "token", user.token);
        PrefUtils.putString(LoginActivity.this, "user_job", user.userJob);
        PrefUtils.putString(LoginActivity.this, "face_url", user.faceUrl);
        PrefUtils.putString(LoginActivity.this, "lingling_id", user.lingLingId);
        PrefUtils.putString(LoginActivity.this, "account", user.account);
        PrefUtils.putString(LoginActivity.this, "id", user.id);
        PrefUtils.putString(LoginActivity.this, "company_num", user.companyNum);
        PrefUtils.putString(LoginActivity.this, "email", user.email);
        PrefUtils.putString(LoginActivity.this, "create_time", user.createTime);
        PrefUtils.putString(LoginActivity.this, "depart_id", user.departId);
        //用户设备号
        try {
            // An IOException while saving the device bitmap is only printed, and the login still
            // continues.
            PrefUtils.putString(LoginActivity.this, "device_id", user.deviceNumber);
            DeviceIdUtils.saveBitmap(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //设置Authorization,版本号
        RetrofitConf.setToken(user.token);
        RetrofitConf.setVersion(Times.getVersionCode(this) + "");
        Apisconfig.retrofitconf_token = user.token;
        // finish() follows the start of the main screen, so going back does not return to the
        // login.
        MainActivity.start(this);
        finish();


    }

    //按返回键直接退出。
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press, with no key repeat, closes every activity held by
        // ActivityCollector; repeats of a held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                ActivityCollector.finishAll();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        if (myCountTimer != null) {
            myCountTimer.cancel();
        }
        // clear() drops the pending subscriptions so no result callback runs against a destroyed
        // screen.
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.clear();
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    //弹窗
    InfoDialog alertDialog=null;

    /**
     * If the dialog is already showing, only its message is reset; otherwise a new one is built,
     * each button stores its own show_dialog value (1 or 2), and is_show_dialog is set to 3 before
     * it is shown.
     */
    public void showDialog() {
        if (alertDialog != null && alertDialog.isshow()) {
            alertDialog.setMsg("");
        } else {
            alertDialog = new InfoDialog(this).builder();
            alertDialog.setMsg("")
                    .setPositiveButton("1111", v -> {
                        PrefUtils.putint(this,"show_dialog",1);
                    })
                    .setNegativeButton("2222", v -> {
                        PrefUtils.putint(this,"show_dialog",2);
                    });
            PrefUtils.putint(this,"is_show_dialog",3);
            alertDialog.show();
        }
    }

    private class MyCountTimer extends CountDownTimer {

        MyCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button and shows the whole seconds left, for example 45 500
            // ms shows "45".
            btnCode.setEnabled(false);
            btnCode.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // When the countdown ends the button is enabled again and its label restored, so a new
            // code can be requested.
            btnCode.setEnabled(true);
            btnCode.setText("获取验证码");
        }
    }

    // 检查密码是否包含大写字母、小写字母和数字，并显示对应提示
    private void CheckText(CharSequence s) {
        // Each indicator shows or hides on its own on every text change; empty text hides all
        // three.
        if (!TextUtils.isEmpty(s)) {
            String ss = s.toString();
            // Because matches() must cover the whole string, the .* on both sides let a single
            // letter anywhere make this true.
            boolean a = ss.matches(".*[A-Z]+.*");//大写字母
            boolean b = ss.matches(".*[a-z]+.*");//小写
            boolean c = ss.matches(".*[0-9]+.*");//数字

            if (a) {//大写字母
                llDxZm.setVisibility(View.VISIBLE);
            } else {
                llDxZm.setVisibility(View.INVISIBLE);
            }
            if (b) {//小写字母
                llXxZm.setVisibility(View.VISIBLE);
            } else {
                llXxZm.setVisibility(View.INVISIBLE);
            }
            if (c) {//数字
                llSz.setVisibility(View.VISIBLE);
            } else {
                llSz.setVisibility(View.INVISIBLE);
            }
            Log.i("matches", a + "-" + b + "-" + c);

            String pwRegex = "(?=^.{8,16}$)(?=(.*\\d.*){1})(?=(.*[A-Z].*){1})(?=(.*[a-z].*){1})(?:[A-Za-z0-9]+)";
            ss.matches(pwRegex);


        } else {//为空
            llDxZm.setVisibility(View.INVISIBLE);
            llXxZm.setVisibility(View.INVISIBLE);
            llSz.setVisibility(View.INVISIBLE);
        }

    }
}
