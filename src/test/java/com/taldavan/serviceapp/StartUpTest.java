/*
 * Checks where SplashActivity routes at start-up and which Application class the process runs.
 * splash builds the splash screen, moves the paused main looper's clock forward so the delayed
 * routing runs, and asserts that the screen has finished. follow then checks the next screen: the
 * guide on a first run, or log-in when isfirst is false and no token is stored.
 */
package com.taldavan.serviceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.testing.AppTest;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J1 start-up routing and J8 process start. */
public class StartUpTest extends AppTest {
    private SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor advances the looper's clock by 800 ms instead of sleeping, so the delayed
        // routing runs at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void firstRunShowsTheGuideWhichLeadsToLogIn() {
        GuidePagerActivity guide = follow(splash(), GuidePagerActivity.class);
        RecyclerView pages = guide.findViewById(R.id.rv_list);
        assertEquals(4, pages.getAdapter().getItemCount());
        guide.findViewById(R.id.tv_next).performClick();
        // Tapping next clears the first-run flag, so later starts skip the guide.
        assertFalse(PrefUtils.getBoolean(guide, "isfirst"));
        follow(guide, LoginActivity.class);
    }

    @Test
    public void noTokenShowsLogIn() {
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "isfirst", false);
        follow(splash(), LoginActivity.class);
    }

    @Test
    public void processStartRunsTheRealApplication() {
        // The created Application is SophixStubApplication, yet MyApplication's instance is
        // already set, so starting the process also brought up MyApplication.
        assertEquals(SophixStubApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertTrue(MyApplication.getInstance() != null);
    }
}
