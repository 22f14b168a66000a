/*
 * Checks what MainActivity shows for a signed-in user, and that a token the server no longer
 * accepts sends the user back to log-in. logIn puts the same token into the server's user record
 * and into PrefUtils and clears the first-run flag, so start-up skips both the guide and the
 * log-in screen. shown reads which destination the NavHostFragment currently displays, and the tab
 * checks go through it.
 */
package com.taldavan.serviceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.taldavan.serviceapp.ui.qspage.QsHomeFragment;
import com.taldavan.serviceapp.ui.qspage.my.QsMineFragment;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J11 the main screen with its bottom navigation; J1 a stored token opens it; J6 a refused token. */
public class MainScreenTest extends AppTest {
    private String logIn() {
        String token = "t-201";
        server.store.find("users", "account", "zhangwei").addProperty("token", token);
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "isfirst", false);
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", token);
        return token;
    }

    private static Fragment shown(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The host's primary navigation fragment is the destination now on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void storedTokenOpensMainWithTabsAndBadge() {
        logIn();
        MainActivity main = (MainActivity) reach(SplashActivity.class);
        assertTrue(shown(main) instanceof QsHomeFragment);
        TextView badge = main.findViewById(R.id.tv_msg_count);
        // The badge is hidden until the message count arrives, so its visibility is polled first.
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        // Order_number is written asynchronously as well, so the value 1 is polled instead of
        // being read once.
        idleUntil(() -> PrefUtils.getint(main, "Order_number") == 1);

        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.qsMineFragment);
        assertTrue(shown(main) instanceof QsMineFragment);
        tabs.setSelectedItemId(R.id.qsHomeFragment);
        assertTrue(shown(main) instanceof QsHomeFragment);
    }

    @Test
    public void refusedTokenSendsTheUserToLogIn() {
        logIn();
        // The app still holds t-201, but the server record no longer does, so the server refuses
        // it.
        server.store.find("users", "account", "zhangwei").remove("token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settle lets the refused request finish before follow checks that LoginActivity was
        // started.
        settle();
        follow(main, LoginActivity.class);
    }
}
