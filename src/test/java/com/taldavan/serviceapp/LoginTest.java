/*
 * Drives the log-in screen in both of its modes and checks what a log-in leaves behind in the
 * server store and in PrefUtils. Before each test, openLogIn builds a fresh LoginActivity. Each
 * test fills fields with type and presses the button with tapLogIn, then reads the latest toast,
 * the next started activity and the stored preferences. A request that reaches the server finishes
 * asynchronously, so waitForNextScreenOrToast idles until the screen navigates or a toast appears.
 */
package com.taldavan.serviceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J3 log in with user name and password, J4 with phone and SMS code. */
public class LoginTest extends AppTest {
    /**
     * Rebuilt before every test, so no typed text or toggled mode carries over between tests.
     */
    private LoginActivity login;

    @Before
    public void openLogIn() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void tapLogIn() {
        login.findViewById(R.id.btn_login).performClick();
    }

    private Intent waitForNextScreenOrToast() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first one seen is kept in
        // the one-element array; a lambda cannot assign a plain local.
        idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null
                || ShadowToast.getTextOfLatestToast() != null);
        // Null when a toast ended the wait rather than navigation.
        return next[0];
    }

    @Test
    public void checksTheFieldsBeforeAsking() {
        // The checks run one after another: empty user name, then empty password, then password
        // format. Each tap reports only the first rule that fails.
        tapLogIn();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_username, "zhangwei");
        tapLogIn();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_password, "abc12345");
        tapLogIn();
        // abc12345 is eight characters long but has no upper-case letter, so it fails the format
        // rule.
        assertEquals("请输入8-16位包含大写字母小写字母和数字的密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordIsRefusedByTheServer() {
        type(R.id.et_username, "zhangwei");
        // Abc123456 has upper and lower case letters and digits and is nine characters long, so it
        // passes the local checks and the server refuses it instead.
        type(R.id.et_password, "Abc123456");
        tapLogIn();
        assertNull(waitForNextScreenOrToast());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(PrefUtils.getString(login, "token"));
    }

    @Test
    public void passwordLogInStoresTheUserAndOpensMain() {
        type(R.id.et_username, "zhangwei");
        type(R.id.et_password, "Abc12345");
        tapLogIn();
        Intent next = waitForNextScreenOrToast();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The stored token must equal the one the server holds for zhangwei, which storedUser
        // reads back from the store.
        assertEquals(storedUser("token"), PrefUtils.getString(login, "token"));
        assertEquals("张伟", PrefUtils.getString(login, "user_name"));
        assertTrue(login.isFinishing());
    }

    private String storedUser(String field) {
        return server.store.find("users", "account", "zhangwei").get(field).getAsString();
    }

    @Test
    public void smsCodeLogIn() {
        TextView toggle = login.findViewById(R.id.tv_switch);
        // The toggle switches to the SMS-code mode, where et_password takes the code.
        toggle.performClick();
        Button sendCode = login.findViewById(R.id.btn_code);
        type(R.id.et_username, "13800000001");
        tapLogIn();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // Without the reset, the old toast would end waitForNextScreenOrToast before the log-in
        // answer arrives.
        ShadowToast.reset();
        sendCode.performClick();
        // Running the queued work starts the countdown, which disables the button and shows 59.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sendCode.isEnabled());
        assertEquals("59", sendCode.getText().toString());
        // The server records the sent code in smsCodes, so the test waits for it and types it in.
        idleUntil(() -> server.store.smsCodes.containsKey("13800000001"));
        type(R.id.et_password, server.store.smsCodes.get("13800000001"));
        tapLogIn();
        Intent next = waitForNextScreenOrToast();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("张伟", PrefUtils.getString(login, "user_name"));
    }
}
