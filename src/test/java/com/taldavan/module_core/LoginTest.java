/*
 * Drives LoginActivity's form against AppTest's server. openLogIn builds a fresh activity before
 * each test, and logIn fills both fields and clicks the button. waitForNextScreenOrToast runs the
 * main looper until either a started activity or a toast appears. Three outcomes are checked: an
 * empty field is refused with a toast, a wrong password gives an error toast and stores no token,
 * and the right password opens MainActivity. In that last case the server's token is stored
 * encrypted and the user is saved to the local database.
 */
package com.taldavan.module_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.taldavan.base.dao.CourtDatabase;
import com.taldavan.base.entity.User;
import com.taldavan.module_core.tool.BlackBoxs;
import com.taldavan.module_core.tool.Utils;
import com.taldavan.module_core.ui.LoginActivity;
import com.taldavan.testing.AppTest;

import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J3 log in with user name and password. */
public class LoginTest extends AppTest {
    private LoginActivity login;

    @Before
    public void openLogIn() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void logIn(String name, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    private Intent waitForNextScreenOrToast() {
        // A one-slot array lets the lambda keep the intent it found, since captured locals must be
        // effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept the moment it is
        // seen.
        idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null
                || ShadowToast.getTextOfLatestToast() != null);
        return next[0];
    }

    @Test
    public void emptyFieldsAreCheckedFirst() {
        logIn("chenjing", "");
        // Asserted without idling: the empty-field check shows its toast synchronously on click.
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        logIn("chenjing", "Court1234");
        // A null intent means the wait ended on the toast, not on a new screen.
        assertNull(waitForNextScreenOrToast());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Utils.INSTANCE.getAppPreferences(login).getString("token", null));
    }

    @Test
    public void logInStoresTheTokenEncryptedAndTheUser() throws Exception {
        logIn("chenjing", "Court123");
        Intent next = waitForNextScreenOrToast();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        String issued = server.store.find("users", "account", "chenjing").get("token").getAsString();
        String stored = Utils.INSTANCE.getAppPreferences(login).getString("token", null);
        // The stored token differs from the issued one but decrypts back to it, so it was kept
        // encrypted.
        assertNotEquals(issued, stored);
        assertEquals(issued, BlackBoxs.INSTANCE.decrypt(login, stored));
        // The lookup runs on a worker thread, and get() waits for its result.
        User user = Executors.newSingleThreadExecutor()
                .submit(() -> CourtDatabase.Companion.getDatabase(login).userDao().findUser()).get();
        assertEquals("陈静", user.getUsername());
        // The database row holds the same encrypted form as the preference.
        assertEquals(stored, user.getToken());
    }
}
