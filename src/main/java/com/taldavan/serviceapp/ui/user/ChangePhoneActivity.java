/*
 * Changes the user's bound phone number in two steps: the user asks for a verification code for
 * the old number, then submits the old number, the new number and that code. onClick serves the
 * code button: it sends the code request and, on status 200, starts a 60-second MyCountTimer that
 * disables the button and shows the remaining seconds. connectApi, run from the save text, checks
 * the three fields and sends the change. Both requests are held in compositeDisposable; onDestroy
 * stops the timer, resets the button and then clears the composite.
 */
package com.taldavan.serviceapp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.taldavan.api.config.Retrofits;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

//修改绑定手机号，需要先获取原手机号的验证码，然后修改手机号
public class ChangePhoneActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText oldPhone, newPhone, verCode;
    private RelativeLayout verCodeButton;
    private TextView verCodeTime;
    private ImageView verCodeTimeBack;
    private CompositeDisposable compositeDisposable;
    private MyCountTimer myCountTimer;   //自定义的计时器类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);

        settingActionBar();
        init();
        compositeDisposable = new CompositeDisposable();

        // The activity is the listener only for verCodeButton, so onClick always means "send a
        // code".
        verCodeButton.setOnClickListener(this);
    }

    public void init() {
        oldPhone = findViewById(R.id.et_old_phone);
        newPhone = findViewById(R.id.et_new_phone);
        verCode = findViewById(R.id.et_ver_code);
        TextView saveInfo = findViewById(R.id.tv_save);
        verCodeButton = findViewById(R.id.rv_get_auth_code);
        verCodeTime = findViewById(R.id.tv_auth_code);
        verCodeTimeBack = findViewById(R.id.iv_auth_code);

        // The timer runs 60 * 1000 ms with a tick every 1000 ms, so the label counts down from
        // about 60 to 1 before onFinish restores it.
        myCountTimer = new MyCountTimer(60 * 1000, 1000);

        saveInfo.setOnClickListener(v -> connectApi());   //连接api，修改数据
    }

    public void settingActionBar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);//设置标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);   //设置返回键可用
        getSupportActionBar().setDisplayShowTitleEnabled(false); //去掉默认前方文字
    }

    @Override   //响应返回按钮点击
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // An empty old number stops here with a toast. Any other text is sent as typed, with no
        // format check.
        String oldPhoneNumber = oldPhone.getText().toString();
        if (!oldPhoneNumber.equals("")) {   // 发送验证码
            compositeDisposable.add(Retrofits.lpyService().visitVerifyCode(oldPhoneNumber)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Response -> {
                        // Only status 200 starts the countdown. Any other status shows the
                        // server's message and leaves the button clickable so the user can retry.
                        if (Response.status == 200) {
                            ToastUtils.showToast("发送成功");
                            myCountTimer.start();  //开启组件
                        } else {
                            ToastUtils.showToast(Response.message);
                        }
                    }, ErrorHandlers.displayErrorAction(this)));
        } else {
            Toast.makeText(this, "请输入手机号码之后获取验证码", Toast.LENGTH_SHORT).show();
        }
    }

    private void connectApi() {
        String oldInputPhone = oldPhone.getText().toString();     // 旧的输入的手机号
        String newInputPhone = newPhone.getText().toString();     // 新的输入的手机号
        String verCodeNumber = verCode.getText().toString();
        // The change is sent only when all three fields are filled and the two numbers differ. For
        // example, old "123" and new "123" with a code filled in gives the "must differ" toast,
        // and any empty field gives the generic toast.
        if (!oldInputPhone.equals("") && !newInputPhone.equals("") && !verCodeNumber.equals("") && !verCodeNumber.equals("")
                && !newInputPhone.equals(oldInputPhone)) {
            compositeDisposable.add(Retrofits.lpyService().visitUserPhone(oldInputPhone, newInputPhone, verCodeNumber)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Response -> {
                        // On status 200 this opens SetActivity; this screen is not finished here.
                        if (Response.status == 200) {
                            ToastUtils.showToast("修改成");
                            Intent intent = new Intent(this, SetActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(Response.message);
                        }
                    }, ErrorHandlers.displayErrorAction(this)));
        } else if (oldInputPhone.equals(newInputPhone) && !oldInputPhone.equals("") && !newInputPhone.equals("") && !verCodeNumber.equals("")) {
            Toast.makeText(this, "新手机号码不能跟旧手机号码一致", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "请输入正确的信息", Toast.LENGTH_SHORT).show();
        }
    }

    //右上角信息菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.change_phone_menu, menu);
        return true;
    }

    //发送验证码计时器回调类
    private class MyCountTimer extends CountDownTimer {
        /**
         * The timer reads this activity's views, so it is an inner class tied to this instance.
         */
        public MyCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {  // 计时过程显示
            // onTick runs about once a second. It keeps the button unclickable and dimmed for the
            // whole countdown.
            verCodeButton.setClickable(false);//防止重复点击
            verCodeTimeBack.setAlpha(0.4f);//透明效果
            // The integer division truncates, so 59 500 ms left shows "59".
            verCodeTime.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {   // 计时完毕时触发
            verCodeButton.setClickable(true);
            verCodeTimeBack.setAlpha(1.0f);
            verCodeTime.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops further ticks, and the direct onFinish call then puts the button, alpha and
        // label back in their idle state.
        myCountTimer.cancel();
        myCountTimer.onFinish();   //onDestroy强制执行计时器结束操作
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
