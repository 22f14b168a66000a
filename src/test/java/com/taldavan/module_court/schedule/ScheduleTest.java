package com.taldavan.module_court.schedule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.taldavan.module_core.MainActivity;
import com.taldavan.module_core.R;
import com.taldavan.module_core.SplashScreenActivity;
import com.taldavan.module_core.tool.BlackBoxs;
import com.taldavan.module_core.tool.Utils;
import com.taldavan.testing.AppTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the court schedule and task tests: chenjing signed in, the court tab, the calendar, lists and menus. */
public abstract class ScheduleTest extends AppTest {
    /**
     * The inquests and viewing plans worked on, of the subject area's objects 1 (house), 2 (car) and 3 (land)
     * and an assets object; with its seed's inquest 1 (2026-12-10) and viewing plan 1 (2026-12-28, its customers).
     */
    @Before
    public void schedules() {
        add("court_objects", "id", "11", "company_id", "2", "object_title", "数控机床一批（12台）", "grabtype", "assets_detail",
                "court_id", "2", "object_address", "浙江省 杭州市 上城区");
        add("court_invests", "id", "11", "object_id", "1", "assign_day", "2026-12-15", "assign_time", "09:30",
                "open_address", "文三路88号3幢502室", "if_done", 0, "user_id", "301", "user_group_id", "1");
        add("court_invests", "id", "12", "object_id", "2", "assign_day", "2026-12-15", "assign_time", "14:00",
                "open_address", "秋涛路120号停车场", "if_done", 1, "user_id", "302", "user_group_id", "1");
        add("court_invests", "id", "13", "object_id", "11", "assign_day", "2026-12-16", "assign_time", "10:00",
                "open_address", "11号大街38号厂房", "if_done", 0, "user_id", "", "user_group_id", "");
        add("court_invests", "id", "14", "object_id", "3", "assign_day", "2026-12-18", "assign_time", "09:00", "open_address", "望京路",
                "if_done", 0, "user_id", "301", "user_group_id", "1", "accompany_id", "304", "accompany_name", "赵强");
        add("sign_ins", "id", "14", "user_id", "301", "sign_time", "2026-12-18 09:05", "sign_address", "宁波市海曙区望京路",
                "task_type", 1, "task_id", "14");
        add("court_looks", "id", "11", "object_id", "1", "plan_visit_date", "2026-12-15 15:00", "plan_visit_address", "文三路88号3幢502室",
                "if_end", 0, "visit_type", 0, "user_id", "301", "user_group_id", "1");
        add("court_looks", "id", "12", "object_id", "2", "plan_visit_date", "2026-12-16 09:30", "plan_visit_address", "秋涛路120号停车场",
                "if_end", 0, "visit_type", 1, "user_id", "303", "user_group_id", "2");
        add("court_looks", "id", "13", "object_id", "3", "plan_visit_date", "2026-12-20 10:00", "plan_visit_address", "望京路",
                "if_end", 1, "visit_type", 0, "user_id", "301", "user_group_id", "1");
    }

    private void add(String table, Object... fields) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] instanceof Number) row.addProperty((String) fields[i], (Number) fields[i + 1]);
            else row.addProperty((String) fields[i], (String) fields[i + 1]);
        }
        server.store.table(table).add(row);
    }

    /** chenjing (court user 301) signed in as the app keeps it (the token encrypted in the prefs), through the splash to the main shell. */
    protected MainActivity signIn() {
        Context context = RuntimeEnvironment.getApplication();
        server.store.find("users", "id", "301").addProperty("token", "t-chenjing");
        Utils.INSTANCE.getLpffPreferences(context).edit().putBoolean("isfirst", false).commit();
        Utils.INSTANCE.getAppPreferences(context).edit().putString("token", BlackBoxs.INSTANCE.encrypt(context, "t-chenjing")).commit();
        return (MainActivity) reach(SplashScreenActivity.class);
    }

    /** The list of the fragment of this class shown in the activity. */
    protected static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type) {
        return fragment(activity, type).getView().findViewById(com.taldavan.module_court.R.id.recyclerView);
    }

    /** The user taps the detail screen's tab with this title. */
    protected static void tab(Activity detail, String title) {
        tapText(detail.findViewById(com.taldavan.module_court.R.id.tabList), title);
    }

    /** A small picture file, as the camera or the gallery leave one. */
    protected static File picture(File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** The main shell's court tab (the schedules). */
    protected static void courtTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu_court);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The fragment of this class shown in the activity, at any depth. */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        F found = find(activity.getSupportFragmentManager().getFragments(), type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            F inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * The user taps this day on the month calendar (the platform's, also inside the haibin stand-in) below root,
     * once the screen's own load (of today) is in: its reply, if later, would replace the picked day's list.
     */
    protected static void pickDay(View root, LocalDate day) {
        settle();
        android.widget.CalendarView calendar = first(root, android.widget.CalendarView.class);
        calendar.setDate(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), false, true);
        shown(calendar);
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.set(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        CharSequence description = android.text.format.DateFormat.format("dd MMMM yyyy", date);
        if (!tapDay(calendar, day.getDayOfMonth(), description.toString())) throw new AssertionError("no day " + day);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tapDay(View view, int day, String description) {
        AccessibilityNodeProvider provider = view.getAccessibilityNodeProvider();
        if (provider != null) {
            AccessibilityNodeInfo node = provider.createAccessibilityNodeInfo(day);
            if (node != null && description.equals(String.valueOf(node.getContentDescription()))) {
                return provider.performAction(day, AccessibilityNodeInfo.ACTION_CLICK, null);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapDay(((ViewGroup) view).getChildAt(i), day, description)) return true;
            }
        }
        return false;
    }

    protected static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of a view's rows, laid out as on a tall phone screen. */
    protected static List<String> shown(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return texts(root);
    }

    /** The nearest clickable view around the text below root; the view with this id inside it, if id is not 0. */
    protected static View row(View root, String text) {
        shown(root);
        View view = byText(root, text);
        if (view == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!view.isClickable() && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Taps the row (or clickable view) showing this text. */
    protected static void tapText(View root, String text) {
        row(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The activity this one started last, as the app starts it. */
    protected static Intent started(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next;
    }

    /** The user picks this item of the screen's toolbar menu (the activity's and its shown fragments' items). */
    protected static void menu(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = toolbarWith(activity.getWindow().getDecorView(), id);
        if (toolbar == null) throw new AssertionError("no menu item " + activity.getResources().getResourceEntryName(id));
        toolbar.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Toolbar toolbarWith(View view, int id) {
        if (view instanceof Toolbar) {
            MenuItem item = ((Toolbar) view).getMenu().findItem(id);
            if (item != null && item.isVisible()) return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = toolbarWith(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for this toast. */
    protected static void toast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
