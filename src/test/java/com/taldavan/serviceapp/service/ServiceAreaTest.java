package com.taldavan.serviceapp.service;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.api.config.Apisconfig;
import com.taldavan.api.config.RetrofitConf;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.wheelview.widget.WheelView;
import com.taldavan.testing.AppTest;

import java.time.Duration;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the service area's tests: a signed-in user, taps past the app's double-tap guard, pickers. */
public abstract class ServiceAreaTest extends AppTest {
    private static long lastTap;

    /**
     * Signs in as the stand-in's user with this account, as a stored token does, with the token
     * in the clients as the main screen puts it there.
     */
    protected void logIn(String account) {
        String token = "t-" + account;
        server.store.find("users", "account", account).addProperty("token", token);
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "isfirst", false);
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", token);
        RetrofitConf.setToken(token);
        Apisconfig.retrofitconf_token = token;
    }

    /** Runs the main thread for the given time (delayed posts included). */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A tap, a second after the last one (the app drops taps that come faster). */
    protected static void tap(View view) {
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        lastTap = System.currentTimeMillis();
        view.performClick();
        idleFor(50);
    }

    /** Chooses the entry starting with the label in the bottom wheel picker now open, and confirms. */
    protected static void pick(String label) {
        select(R.id.my_wheelview, label);
        confirm();
    }

    /** Turns a wheel of the bottom picker now open to the entry starting with the label. */
    protected static void select(int wheelId, String label) {
        WheelView<?> wheel = popup().findViewById(wheelId);
        for (int i = 0; ; i++) {
            wheel.setSelection(i);
            if (String.valueOf(wheel.getSelectionItem()).startsWith(label)) return;
            if (wheel.getCurrentPosition() < i) throw new AssertionError("no " + label + " on the wheel");
        }
    }

    /** Confirms the bottom picker now open. */
    protected static void confirm() {
        popup().findViewById(R.id.tv_ok).performClick();
        idleFor(50);
    }

    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /**
     * In the picker dialog now open (PickerView), turns each wheel to the given value (its shown
     * text, or its number) and confirms.
     */
    protected static void choose(String... values) {
        List<NumberPicker> wheels = new java.util.ArrayList<>();
        collectWheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            String[] shown = wheel.getDisplayedValues();
            int value = shown == null ? Integer.parseInt(values[i]) : java.util.Arrays.asList(shown).indexOf(values[i]);
            if (value < wheel.getMinValue()) throw new AssertionError("no " + values[i] + " on wheel " + i);
            int old = wheel.getValue();
            wheel.setValue(value);
            NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
            if (listener != null) listener.onValueChange(wheel, old, value);
        }
        ViewGroup bar = (ViewGroup) ((ViewGroup) wheels.get(0).getParent().getParent()).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        idleFor(50);
    }

    private static void collectWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWheels(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The texts of a list's rows, laid out as on a phone screen. */
    protected static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list);
    }

    /** The row of a list that shows the text. */
    protected static View row(RecyclerView list, String text) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** Taps the view showing the text (or its nearest ancestor that takes taps). */
    protected static void tapText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        View view = find(root, text);
        if (view == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        tap(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
