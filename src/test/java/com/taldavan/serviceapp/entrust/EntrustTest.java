package com.taldavan.serviceapp.entrust;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.wheelview.widget.WheelView;
import com.taldavan.testing.AppTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The entrusted-object area's tests: zhangwei (id 201) is signed in; helpers to drive its pickers. */
abstract class EntrustTest extends AppTest {
    @Before
    public void logIn() {
        server.store.find("users", "account", "zhangwei").addProperty("token", "t-201");
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "isfirst", false);
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", "t-201");
    }

    /** Taps the view showing the text (or the clickable row holding it). */
    static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        settle();
    }

    /** Clicks a view and runs the main thread (ButterKnife drops a click until the last one's frame is done). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps after a second: the screens drop taps that come within a second of the last one. */
    static void tapLater(View root, String text) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(root, text);
    }

    static List<View> all(View root, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** Sets the wheels of the open option or time picker and confirms it. */
    static void pick(int... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> wheels = all(dialog.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < values.length; i++) ((NumberPicker) wheels.get(i)).setValue(values[i]);
        tap(dialog.getWindow().getDecorView(), "确定");
    }

    /** Chooses an item of the open bottom wheel sheet and confirms it. */
    static void choose(int position) {
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView<?>) all(sheet, WheelView.class).get(0)).setSelection(position);
        sheet.findViewById(R.id.tv_ok).performClick();
        settle();
    }

    /** The list row (a child of a RecyclerView) that shows the text. */
    static View rowShowing(View root, String text) {
        View row = withText(root, text);
        if (row == null) throw new AssertionError("no row shows " + text + " in " + texts(root));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
