/*
 * Checks that MainActivity's bottom tabs and drawer menu both switch the single visible fragment.
 * shown() gives the main looper 300ms, then scans the fragment manager and fails if more than one
 * fragment is visible. tab selects a bottom-navigation item, and drawerItem opens the drawer
 * without animation, runs a menu action and closes it at once. The test walks the tabs, then the
 * drawer items, then returns to home, checking the visible class and, in places, a title text.
 */
package com.taldavan.module_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.taldavan.module_core.ui.home.HomeFragment;
import com.taldavan.module_core.ui.mine.MineFramgent;
import com.taldavan.module_court.ui.schedule.ScheduleFragment;
import com.taldavan.module_court.ui.seal.SealFragment;
import com.taldavan.module_court.ui.subject.SubjectFragment;
import com.taldavan.module_court.ui.task.TaskFragment;
import com.taldavan.testing.AppTest;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The main shell: bottom tabs and drawer items switch the fragment shown. */
public class MainShellTest extends AppTest {
    private MainActivity main;

    private Class<?> shown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Class<?> visible = null;
        // Hidden fragments stay in the manager, so visibility, not presence, tells which one is
        // shown.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertEquals("one fragment at a time", null, visible);
                visible = fragment.getClass();
            }
        }
        return visible;
    }

    private void tab(int id) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(id);
    }

    private void drawerItem(int id) {
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // false opens the drawer without animation, so it is open before the menu action runs.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(id, 0);
        // the host draws no frames, so the drawer's closing slide (which the app starts) is ended at once
        drawer.closeDrawer(GravityCompat.START, false);
    }

    @Test
    public void tabsAndDrawerSwitchTheScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HomeFragment.class, shown());
        tab(R.id.menu_court);
        assertEquals(ScheduleFragment.class, shown());
        assertTrue(texts(main).contains("勘验安排"));
        tab(R.id.menu_mine);
        assertEquals(MineFramgent.class, shown());

        drawerItem(R.id.item_task);
        assertEquals(TaskFragment.class, shown());
        assertTrue(texts(main).contains("勘验任务"));
        drawerItem(R.id.item_auction);
        assertEquals(SubjectFragment.class, shown());
        assertTrue(texts(main).contains("拍卖标的"));
        drawerItem(R.id.item_seal);
        assertEquals(SealFragment.class, shown());
        // Schedule was reached by the court tab earlier; the same class is expected when it is
        // reached from the drawer.
        drawerItem(R.id.item_schedule);
        assertEquals(ScheduleFragment.class, shown());
        tab(R.id.menu_home);
        assertEquals(HomeFragment.class, shown());
    }
}
