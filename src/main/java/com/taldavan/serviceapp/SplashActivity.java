package com.taldavan.serviceapp;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.taldavan.api.config.Apisconfig;
import com.taldavan.api.config.RetrofitConf;
import com.taldavan.api.type.User;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Times;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String  token = PrefUtils.getString(this, "token");
        Boolean isFirst = PrefUtils.getBoolean(this, "isfirst");
        String version = Times.getVersionCode(this);
        Apisconfig.retrofitconf_token = token;
        Apisconfig.retrofitconf_version = version;
        new Handler().postDelayed(() -> {
            if (isFirst) { // true 首次
                GuidePagerActivity.start(this);

            } else {//false 非首次
                if (token == null || "".equals(token)) {
                    RetrofitConf.setVersion(Times.getVersionCode(this));
                    LoginActivity.start(this);
                } else {
                    RetrofitConf.setToken(token);
                    RetrofitConf.setVersion(Times.getVersionCode(this));
                    MainActivity.start(this);
                }
            }
            finish();
        }, 800);

    }

    private void saveUser(User user) {
        PrefUtils.putString(this,"id",user.id);
        PrefUtils.putString(this,"user_name", user.nickname);
        PrefUtils.putString(this,"token",user.token);
        PrefUtils.putString(this,"user_job",user.userJob);
        PrefUtils.putString(this,"face_url",user.faceUrl);
        PrefUtils.putString(this,"lingling_id",user.lingLingId);
        PrefUtils.putString(this,"account",user.account);
        PrefUtils.putString(this,"id",user.id);
        PrefUtils.putString(this,"email",user.email);
        PrefUtils.putString(this,"create_time",user.createTime);
        PrefUtils.putString(this,"depart_id",user.departId);
        RetrofitConf.setToken(user.token);
        RetrofitConf.setVersion(Times.getVersionCode(this) + "");
    }
}
