/*
 * Lets the user change the login password using old, new and confirm fields. While the new
 * password is typed, three indicators show whether it contains an uppercase letter, a lowercase
 * letter and a digit, and a hint block is visible only while that field has focus. Eye icons on
 * the new and confirm fields switch between plain and masked text through per-field click
 * counters. Tapping save checks length, character classes, matching and difference from the old
 * password, and only then sends the change request, whose subscription is held in
 * compositeDisposable until onDestroy.
 */
package com.taldavan.serviceapp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.taldavan.api.config.Retrofits;
import com.taldavan.serviceapp.AsteriskPasswordTransformationMethod;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 *  验证方式： 在键盘输入密码变化的时候 调用一个方法 去执行 验证 规则，符合交互效果
 */
public class PassWordActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText oldPassword, newPassword, confirmPassword;
    private ImageView imNewPassword, imConfirmPassword;
    private TextView tv_save;
    private ImageView ll_dx_zm,ll_xx_zm,ll_sz;
    private LinearLayout ll_password_title;
    /**
     * Click counters for the two eye icons: odd means the text is shown, even means it is masked.
     */
    private int newPassOnclickStatus = 0;
    private int conPassOnclickStatus = 0;
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_word);
        settingActionBar();
        init();
        // Created after init, which works because the save listener reads it only on a click,
        // after onCreate returns.
        compositeDisposable = new CompositeDisposable() ;

        imNewPassword.setOnClickListener(this);
        imConfirmPassword.setOnClickListener(this);

        // Only the new and confirm fields get asterisk masking; the old-password field keeps
        // whatever its layout sets.
        setPassWordStyle(newPassword);
        setPassWordStyle(confirmPassword);


    }


    //设置密码显示变化
    private void setPassWordStyle(EditText passWord) {
        AsteriskPasswordTransformationMethod passwordTransformationMethod =
                new AsteriskPasswordTransformationMethod(); // 去掉小圆点，自定义的方法
        passWord.setTransformationMethod(passwordTransformationMethod);
    }

    public void init() {
        oldPassword = this.findViewById(R.id.et_old_password);
        newPassword = this.findViewById(R.id.et_new_password);
        confirmPassword = this.findViewById(R.id.et_confirm_password);
        imNewPassword = this.findViewById(R.id.iv_new_password);
        imConfirmPassword = this.findViewById(R.id.iv_confirm_password);
        tv_save = this.findViewById(R.id.tv_save);
        ll_dx_zm = this.findViewById(R.id.ll_dx_zm);
        ll_xx_zm = this.findViewById(R.id.ll_xx_zm);
        ll_sz = this.findViewById(R.id.ll_sz);
        ll_password_title = findViewById(R.id.ll_password_title);


        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectApi();
            }
        });

        /**
         * 输入框获得焦点 检测的布局显示
         */
        newPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    ll_password_title.setVisibility(View.VISIBLE);
                }else {
                    // GONE removes the hint block from layout when focus leaves, so the views
                    // below move up.
                    ll_password_title.setVisibility(View.GONE);

                }
            }
        });



        /**
         * 对新密码进行格式检测
         */
        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every edit, so the indicators follow the current text, including
                // deletions.
                CheckText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



    }

    private void CheckText(CharSequence s) {
        // Empty text, for example after deleting everything, hides all three indicators.
        if (!TextUtils.isEmpty(s)){

            String string = s.toString();
            // Each pattern checks for at least one character of its class anywhere in the string.
            // For example, "ab1" gives dx false, xx true and sz true. INVISIBLE rather than GONE
            // keeps each indicator's space so the row does not shift.
            boolean dx = string.matches(".*[A-Z]+.*");
            if (dx){
                ll_dx_zm.setVisibility(View.VISIBLE);
            }else {
                ll_dx_zm.setVisibility(View.INVISIBLE);
            }
            boolean xx = string.matches(".*[a-z]+.*");
            if (xx){
                ll_xx_zm.setVisibility(View.VISIBLE);
            }else {
                ll_xx_zm.setVisibility(View.INVISIBLE);
            }
            boolean sz = string.matches(".*[0-9]+.*");
            if (sz){
                ll_sz.setVisibility(View.VISIBLE);
            }else {
                ll_sz.setVisibility(View.INVISIBLE);
            }

            Log.i("matches",dx+"-"+xx+"-"+sz);


        }else {
            ll_dx_zm.setVisibility(View.INVISIBLE);
            ll_xx_zm.setVisibility(View.INVISIBLE);
            ll_sz.setVisibility(View.INVISIBLE);

        }

    }


    public void settingActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void onClick(View v) {
        //定义点击一次状态自加1，如果是偶数为隐藏，奇数为显示
        switch (v.getId()) {
            case R.id.iv_new_password:
                // The updated count is stored back because getStatus works on a copy of the int.
                newPassOnclickStatus = getStatus(newPassword,newPassOnclickStatus,v);
                break;
            case R.id.iv_confirm_password:
                conPassOnclickStatus = getStatus(confirmPassword,conPassOnclickStatus,v);
                break;
        }
    }

    /**
     * 获取密码显示和隐藏图标的点击状态
     * @param passwordEd 密码输入框
     * @param passwordOnclickStatus 点击事件的次数状态
     * @param v 控件布局对象获取
     * @return
     */
    private int getStatus(EditText passwordEd, int passwordOnclickStatus,View v) {

        int onclickStatus = passwordOnclickStatus;

        ImageView passwordEyeIv = (ImageView) v;

        // Incrementing before the test means the first tap gives 1 and shows the text, and the
        // second gives 2 and masks it. Masking here uses the platform
        // PasswordTransformationMethod, not the asterisk method set in onCreate.
        onclickStatus++;
        if(onclickStatus%2 == 1){
            passwordEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordEyeIv.setImageResource(R.drawable.ic_password_v);
        }else{
            passwordEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordEyeIv.setImageResource(R.drawable.ic_password_h);
        }

        return onclickStatus;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.change_password_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After finish, control falls into default, which only breaks, so super still
                // runs.
                finish();
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    private void connectApi() {
        String oldPass = oldPassword.getText().toString();
        String newPass = newPassword.getText().toString();
        String confirmPass = confirmPassword.getText().toString();

        /**
         *  8-16 位形式匹配（可以包含数字,小写字母,大写字母）且必须包含数字和小写字母和大写字母
         */
        String regex = "(?=^.{8,16}$)(?=(.*\\d.*){1})(?=(.*[A-Z].*){1})(?=(.*[a-z].*){1})(?:[A-Za-z0-9]+)";
        boolean matches = newPass.matches(regex);
        // Empty or too-short input gets the same message as a failed pattern. It is tested first,
        // though the pattern alone would reject it too.
        if (TextUtils.isEmpty(newPass)||newPass.length()<8){
            ToastUtils.showToast("请输入8-16位包含大写字母小写字母和数字的密码");
            return;
        }
        if (!matches){
            ToastUtils.showToast("请输入8-16位包含大写字母小写字母和数字的密码");
            return;
        }

        //相同
        if (newPass.equals(confirmPass)&&!oldPass.equals("")&&!newPass.equals("")&&!confirmPass.equals("")&&!newPass.equals(oldPass)) {
            compositeDisposable.add(Retrofits.lpyService().visitUserPass(oldPass,newPass)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                      int  status = s.status;
                      String message = s.message;
                      // Only status 200 counts as success: it opens SetActivity and closes this
                      // screen. Any other status shows the server's message text.
                      if(status == 200){
                          ToastUtils.showToast("密码修改成功");
                          startActivity(new Intent(PassWordActivity.this, SetActivity.class));
                          finish();
                      }else if (status == 400 && message.contains("认证失败！")) {
                          Toast.makeText(PassWordActivity.this, s.message, Toast.LENGTH_SHORT).show();
                      }else {
                          Toast.makeText(PassWordActivity.this, s.message, Toast.LENGTH_SHORT).show();
                      }
                    },ErrorHandlers.displayErrorAction(this)));
        } else if(!confirmPass.equals(newPass)&&!oldPass.equals("")&&!newPass.equals("")&&!confirmPass.equals("")) {
            // Reached when all fields are filled but the confirmation differs from the new
            // password.
            Toast.makeText(this, "请检查两次密码是否相同", Toast.LENGTH_SHORT).show();
        } else if(oldPass.equals(newPass)){
            // Reached when old equals new, for example both "Abcdefg1". An empty old password with
            // a matching confirmation falls through to the general message below.
            Toast.makeText(PassWordActivity.this, "新密码不能与旧密码重复", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(PassWordActivity.this, "请检查是否输入正确", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing cancels a pending change request so its callback cannot start SetActivity after
        // this screen is gone.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
