/*
 * Changes the password through the settings screen and checks the store then holds the Md5.crypt
 * form of the new one; a second test feeds three bad inputs and checks each gets its own toast or
 * leaves the stored value alone.
 */
package com.taldavan.module_core.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.taldavan.module_core.MainActivity;
import com.taldavan.module_core.R;
import com.taldavan.module_core.home.CourtSession;
import com.taldavan.module_core.ui.mine.setting.PasswordActivity;
import com.taldavan.module_core.ui.mine.setting.SettingActivity;
import com.taldavan.serviceapp.util.Md5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J6 change password, with its checks. */
public class PasswordTest extends CourtSession {
    /**
     * Fills the old, new and repeated password, then presses the save menu item, which starts the
     * checks.
     */
    private void fill(PasswordActivity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.oldPassword)).setText(old);
        ((EditText) screen.findViewById(R.id.newPassword)).setText(fresh);
        ((EditText) screen.findViewById(R.id.renewPassword)).setText(again);
        shadowOf(screen).clickMenuItem(R.id.menu_save);
    }

    /**
     * Reads the stored password of user 301 from the test server's store.
     */
    private String storedPassword() {
        return server.store.find("users", "id", "301").get("password").getAsString();
    }

    @Test
    public void theNewPasswordIsKeptForTheNextLogIn() {
        MainActivity main = mine();
        tap(main.getWindow().getDecorView(), "设置");
        SettingActivity settings = follow(main, SettingActivity.class);
        tap(settings.getWindow().getDecorView(), "修改密码");
        PasswordActivity screen = follow(settings, PasswordActivity.class);
        fill(screen, "Court123", "Court456", "Court456");
        idleUntil(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Md5.crypt("Court456"), storedPassword());
    }

    @Test
    public void emptyOrDifferingFieldsOrAWrongOldPasswordChangeNothing() {
        PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        fill(screen, "Court123", "", "");
        assertEquals("请检查是否输入正确", ShadowToast.getTextOfLatestToast());
        fill(screen, "Court123", "Court456", "Court457");
        assertEquals("请检查两次密码是否相同", ShadowToast.getTextOfLatestToast());
        // A wrong old password has no toast asserted; settling twice lets any request and its
        // answer run before the screen and the store are checked.
        fill(screen, "Court12", "Court456", "Court456");
        settle();
        settle();
        assertFalse(screen.isFinishing());
        assertEquals(Md5.crypt("Court123"), storedPassword());
    }
}
