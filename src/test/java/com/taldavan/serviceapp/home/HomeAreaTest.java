/*
 * Base for the home, contacts and mine tab tests, putting the app in a signed-in state without
 * going through the log-in screen. logIn copies the seeded account's fields into PrefUtils and
 * hands one fixed token to RetrofitConf and Apisconfig. openMain does that before reaching
 * MainActivity from SplashActivity, so the splash sees a signed-in user. The other helpers switch
 * bottom tabs, tap past the click guard, build a fixed location, and give today's date in the form
 * the stored times use.
 */
package com.taldavan.serviceapp.home;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.amap.api.location.AMapLocation;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.taldavan.api.config.Apisconfig;
import com.taldavan.api.config.RetrofitConf;
import com.taldavan.serviceapp.MainActivity;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.SplashActivity;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.testing.AppTest;

import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;


/** The Home, Contacts and Mine tabs: zhangwei signed in as a stored log-in leaves him. */
abstract class HomeAreaTest extends AppTest {
    static final String TOKEN = "t-201";

    JsonObject logIn() {
        JsonObject user = server.store.find("users", "account", "zhangwei");
        // The token is written onto the server's user record so it matches the token the app
        // sends.
        user.addProperty("token", TOKEN);
        Context app = RuntimeEnvironment.getApplication();
        // isfirst set to false tells the app this is not a first launch.
        PrefUtils.putBoolean(app, "isfirst", false);
        PrefUtils.putString(app, "token", TOKEN);
        PrefUtils.putString(app, "user_name", "张伟");
        String[] kept = {"user_job", "account", "company_num", "email", "create_time", "depart_id"};
        // Each kept key must exist on the seeded user, because get returns null for a missing
        // field and getAsString on it fails with a NullPointerException.
        for (String key : kept) PrefUtils.putString(app, key, user.get(key).getAsString());
        // The same token goes to RetrofitConf and Apisconfig as to preferences, so all three
        // agree.
        RetrofitConf.setToken(TOKEN);
        Apisconfig.retrofitconf_token = TOKEN;
        return user;
    }

    MainActivity openMain() {
        logIn();
        return (MainActivity) reach(SplashActivity.class);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F tab(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        // Once settle has let the navigation finish, the nav host's primary navigation fragment is
        // the selected tab's fragment.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        settle();
        return (F) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps a view behind the app's one-tap-a-second guard (ClickUtil). */
    static void tapGuarded(View view) {
        try {
            // Sleeping just over a second puts the tap outside the one-second window since the
            // previous tap.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        settle();
    }

    static AMapLocation located(String adCode, String city, String address) {
        AMapLocation location = new AMapLocation("gps");
        location.setAdCode(adCode);
        location.setCity(city);
        location.setAddress(address);
        // Fixed coordinates let tests compare the latitude extra exactly.
        location.setLatitude(30.28);
        location.setLongitude(120.13);
        return location;
    }

    static String today() {
        // Uses the JVM's default time zone in ISO yyyy-MM-dd form, which matches the date prefix
        // of the stored time strings.
        return LocalDate.now().toString();
    }
}
