/*
 * Logs out from settings and checks that the token, the server session and the locally stored user
 * are all gone; also opens the user info from the Mine header and checks the version row and two
 * rows that start no screen.
 */
package com.taldavan.module_core.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.taldavan.base.dao.CourtDatabase;
import com.taldavan.base.entity.User;
import com.taldavan.module_core.MainActivity;
import com.taldavan.module_core.api.LpyRetrofit;
import com.taldavan.module_core.home.CourtSession;
import com.taldavan.module_core.tool.Utils;
import com.taldavan.module_core.ui.LoginActivity;
import com.taldavan.module_core.ui.mine.setting.SettingActivity;
import com.taldavan.module_core.ui.mine.setting.UserInfoActivity;

import java.util.concurrent.Executors;

import org.junit.Test;

/** J5 log out, J7 my user info, J8 the settings rows. */
public class SettingsTest extends CourtSession {
    private SettingActivity openSettings() {
        MainActivity main = mine();
        tap(main.getWindow().getDecorView(), "设置");
        return follow(main, SettingActivity.class);
    }

    /**
     * Runs the Room lookup on its own thread, since Room refuses queries on the main thread by
     * default, and waits with get; any failure becomes an AssertionError.
     */
    private User storedUser() {
        try {
            return Executors.newSingleThreadExecutor()
                    .submit(() -> CourtDatabase.Companion.getDatabase(context).userDao().findUser()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void logOutForgetsTheSessionAndShowsLogIn() {
        SettingActivity settings = openSettings();
        tap(settings.getWindow().getDecorView(), "退出登录");
        assertTrue(settings.isFinishing());
        follow(settings, LoginActivity.class);
        assertNull(Utils.INSTANCE.getAppPreferences(context).getString("token", null));
        // A KPI call made after log-out gets the authentication-failure message back.
        assertEquals("认证失败！", LpyRetrofit.INSTANCE.getService().getKpiShow().blockingFirst().getMessage());
        // The stored user goes away later than the screen change, so the test polls until the
        // lookup returns null.
        idleUntil(() -> storedUser() == null);
    }

    @Test
    public void myUserInfoFromTheHeader() {
        MainActivity main = mine();
        idleUntilShown(main.getWindow().getDecorView(), "陈静", "执行法官");
        tap(main.getWindow().getDecorView(), "陈静");
        UserInfoActivity info = follow(main, UserInfoActivity.class);
        idleUntilShown(info.getWindow().getDecorView(), "陈静", "chenjing", "13900000001", "杭州市上城区");
    }

    @Test
    public void theVersionRowAndTheRowsThatOpenNothing() {
        SettingActivity settings = openSettings();
        View screen = settings.getWindow().getDecorView();
        idleUntilShown(screen, "当前版本", "4.2.6");
        tap(screen, "清除缓存");
        tap(screen, "关于我们");
        // Neither tap started an activity.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
