/*
 * Exercises SplashScreenActivity's routing. splash() builds it, gives the main looper 800ms and
 * asserts that it has finished, and follow then checks which activity it started. Three routes are
 * covered: first run leads to the guide; with the guide seen and a token that BlackBoxs decrypts,
 * to Main; otherwise, to log-in.
 */
package com.taldavan.module_core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.taldavan.module_core.tool.BlackBoxs;
import com.taldavan.module_core.tool.Utils;
import com.taldavan.module_core.ui.LoginActivity;
import com.taldavan.testing.AppTest;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J1 start-up routing of the court app. */
public class StartUpTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SplashScreenActivity splash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash must have finished within 800ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(splash.isFinishing());
        return splash;
    }

    private void guideSeen() {
        // commit rather than apply, so the flag is written before the splash reads it.
        Utils.INSTANCE.getLpffPreferences(context).edit().putBoolean("isfirst", false).commit();
    }

    @Test
    public void firstRunShowsTheGuide() {
        follow(splash(), GuidePagerActivity.class);
    }

    @Test
    public void aStoredTokenThatDecryptsOpensMain() {
        guideSeen();
        // Encrypted with this app's context, so the splash can decrypt it.
        String token = BlackBoxs.INSTANCE.encrypt(context, "a-token");
        Utils.INSTANCE.getAppPreferences(context).edit().putString("token", token).commit();
        follow(splash(), MainActivity.class);
    }

    @Test
    public void otherwiseLogIn() {
        guideSeen();
        follow(splash(), LoginActivity.class);
        // A token that encrypt did not produce is treated like no token and also leads to log-in.
        Utils.INSTANCE.getAppPreferences(context).edit().putString("token", "not made by this phone").commit();
        follow(splash(), LoginActivity.class);
    }
}
