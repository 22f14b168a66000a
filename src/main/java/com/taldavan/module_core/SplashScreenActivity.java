/*
 * Launch screen that waits 800 ms and then opens the guide pages on first run, MainActivity when a
 * stored token decrypts, or LoginActivity otherwise, and then finishes. The token and the
 * first-run flag are read once in onCreate from two preference stores and captured by the delayed
 * Runnable.
 */
package com.taldavan.module_core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;

import com.taldavan.base.net.RetrofitHelp;
import com.taldavan.module_core.tool.BlackBoxs;
import com.taldavan.module_core.tool.Utils;
import com.taldavan.module_core.ui.LoginActivity;

public final class SplashScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = Utils.INSTANCE.getAppPreferences(this).getString("token", (String) null);
        // Defaults to true, so a store that has never held isfirst sends the user to the guide.
        final boolean isFirst = Utils.INSTANCE.getLpffPreferences(this).getBoolean("isfirst", true);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public void run() {
                Intent intent = (Intent) null;
                // First run is checked before the token, so a saved token is ignored until isfirst
                // becomes false.
                if (isFirst) {
                    intent = new Intent(SplashScreenActivity.this, GuidePagerActivity.class);
                } else if (token != null) {
                    String ak = BlackBoxs.INSTANCE.decrypt((Context) SplashScreenActivity.this, token);
                    if (ak != null) {
                        RetrofitHelp.INSTANCE.setToken(ak);
                        intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    }
                } else {
                    intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                }

                // a stored token that cannot be decrypted leads back to the login screen
                if (intent == null) {
                    intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                }

                SplashScreenActivity.this.startActivity(intent);
                // finish removes the splash screen from the back stack, so pressing Back on the
                // next screen does not return here.
                SplashScreenActivity.this.finish();
            }
        }), 800L);
    }
}
