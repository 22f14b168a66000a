package com.taldavan.module_core.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taldavan.base.entity.User;
import com.taldavan.module_core.MainActivity;
import com.taldavan.module_core.R;
import com.taldavan.module_core.ui.LoginActivity;
import com.taldavan.testing.AppTest;

import java.util.Arrays;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Base of the Home and Mine tab tests: the court user 陈静 (id 301) signed in as log-in leaves the
 * phone (encrypted token and Lingling id in the prefs, the request token, the stored user), and
 * taps on what a screen shows.
 */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class CourtSession extends AppTest {
    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        JsonObject record = server.store.find("users", "id", "301");
        record.addProperty("token", "court-home-token");
        User user = new Gson().fromJson(record, User.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).create().get();
        Executors.newSingleThreadExecutor().submit(() -> login.saveUserSession(user)).get();
    }

    protected static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The main screen on its Mine tab. */
    protected static MainActivity mine() {
        MainActivity main = main();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu_mine);
        settle();
        return main;
    }

    /** Runs the main thread until the view shows all the texts. */
    protected static void idleUntilShown(View root, String... shown) {
        idleUntil(() -> texts(root).containsAll(Arrays.asList(shown)));
    }

    /** Taps the clickable row or tile that shows the text. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
