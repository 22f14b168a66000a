package com.taldavan.serviceapp.task;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.wheelview.widget.WheelView;
import com.taldavan.testing.AppTest;

import java.time.Duration;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the task area's tests: a signed-in user, taps past the app's one-second tap guard, pickers, lists. */
public abstract class TaskTest extends AppTest {
    /** Signs in as the stand-in's user with this account, as a stored token and the log-in's prefs do. */
    protected void logIn(String account) {
        String token = "t-" + account;
        server.store.find("users", "account", account).addProperty("token", token);
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "isfirst", false);
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", token);
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "id",
                server.store.find("users", "account", account).get("id").getAsString());
    }

    private static long lastTap;

    /** A tap a second after the last one (the app drops faster taps), then the main thread runs a moment. */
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Chooses the entry starting with the label in the bottom wheel picker now open, and confirms. */
    protected static void pick(String label) {
        View content = popup().getContentView();
        WheelView<?> wheel = content.findViewById(R.id.my_wheelview);
        for (int i = 0; ; i++) {
            if (i >= wheel.getAdapter().getCount()) throw new AssertionError("no " + label);
            wheel.setSelection(i);
            if (String.valueOf(wheel.getSelectionItem()).startsWith(label)) break;
        }
        content.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The texts of a list's rows, laid out as on a phone screen. */
    protected static List<String> rows(RecyclerView list) {
        layOut(list);
        return texts(list);
    }

    /** Lays a view out as on a phone screen (with room for long lists). */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    /** The user pushes the list up at its end (load more). */
    protected static void pushUp(BGARefreshLayout layout) {
        long now = SystemClock.uptimeMillis();
        layout.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1000, 0));
        layout.onInterceptTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 500, 600, 0));
    }

    /** Taps the view showing this text (or its nearest clickable parent) below root, laid out as on a phone. */
    protected static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            layOut(root);
            view = find(root, text);
        }
        if (view == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        tap(view);
    }

    /** Taps the index-th tab title of a MagicIndicator, and waits for what the tab loads (a later reply would replace a day picked meanwhile). */
    protected static void tapTab(View indicator, int index) {
        List<View> titles = new java.util.ArrayList<>();
        collectTitles(indicator, titles);
        tap(titles.get(index));
        settle();
    }

    private static void collectTitles(View view, List<View> out) {
        if (view instanceof IPagerTitleView) out.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTitles(((ViewGroup) view).getChildAt(i), out);
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The root view of the dialog shown last. */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
