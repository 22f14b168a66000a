/*
 * Checks the signed-in user's task lists, reached from the drawer's task item, using
 * ScheduleTest's sign-in and list helpers. myTasks repeats the drawer steps of
 * CourtSubjectTest.drawer for this test hierarchy and adds one more idle after closing. The
 * inquest test reads its list, narrows it to one day with the calendar and opens a task. The
 * viewing test switches tab, reads its list and opens a plan. Both tests check the extras each
 * detail screen is started with.
 */
package com.taldavan.module_court.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.taldavan.module_core.MainActivity;
import com.taldavan.module_court.R;
import com.taldavan.module_court.schedule.ScheduleTest;
import com.taldavan.module_court.ui.schedule.look.LookDetailActivity;
import com.taldavan.module_court.ui.schedule.type.house.ScheduleHouseDetailActivity;
import com.taldavan.module_court.ui.task.InvestTaskFragment;
import com.taldavan.module_court.ui.task.LookTaskFragment;
import com.taldavan.module_court.ui.task.TaskFragment;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;

/** J33 my inquest tasks, J34 my viewing tasks, from the drawer's task item. */
public class TaskListTest extends ScheduleTest {
    private MainActivity myTasks() {
        MainActivity main = signIn();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu_mine);
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        // The 300 ms idle lets the drawer open before its task item is performed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.item_task, 0);
        drawer.closeDrawer(GravityCompat.START, false);
        // This second idle lets the task screen attach before the tests look up its fragments.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return main;
    }

    @Test
    public void myInquestTasksFilteredByADay() {
        MainActivity main = myTasks();
        RecyclerView tasks = list(main, InvestTaskFragment.class);
        idleUntil(() -> shown(tasks).contains("海曙区望京路工业用地"));
        // Rows read as title, time and status triples, newest first: 12-18, then 12-15, then
        // 12-10.
        assertEquals(List.of("海曙区望京路工业用地", "2026-12-18 09:00", "未完成", "西湖区文三路88号住宅", "2026-12-15 09:30", "未完成",
                "西湖区文三路88号住宅", "2026-12-10 09:30", "已完成"), shown(tasks));

        menu(main, R.id.menu_calendar);
        shown(tasks);
        // Picking 15 December keeps only the task at 2026-12-15 09:30.
        pickDay(tasks, LocalDate.of(2026, 12, 15));
        idleUntil(() -> !shown(tasks).contains("海曙区望京路工业用地"));
        assertEquals(List.of("西湖区文三路88号住宅", "2026-12-15 09:30", "未完成"), shown(tasks));

        tapText(tasks, "西湖区文三路88号住宅");
        Intent detail = started(main);
        assertEquals(ScheduleHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The house detail screen is started with the tapped task's id, 11.
        assertEquals("11", detail.getStringExtra("task_id"));
    }

    @Test
    public void myViewingTasksOpenTheirPlan() {
        MainActivity main = myTasks();
        // Switches the task screen's tab layout to the viewing list before that list is read.
        tapText(fragment(main, TaskFragment.class).getView().findViewById(R.id.tabLayout), "看样任务");
        RecyclerView tasks = list(main, LookTaskFragment.class);
        idleUntil(() -> shown(tasks).contains("海曙区望京路工业用地"));
        // The viewing tasks are also newest first: 12-28, then 12-20, then 12-15.
        assertEquals(List.of("西湖区文三路88号住宅", "2026-12-28 14:00", "未完成", "海曙区望京路工业用地", "2026-12-20 10:00", "已完成",
                "西湖区文三路88号住宅", "2026-12-15 15:00", "未完成"), shown(tasks));
        assertFalse("another's viewing", shown(tasks).contains("浙A12345小型轿车"));

        tapText(tasks, "西湖区文三路88号住宅");
        Intent detail = started(main);
        assertEquals(LookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The plan's detail is started with both its object id and its plan id.
        assertEquals("1", detail.getStringExtra("object_id"));
        assertEquals("1", detail.getStringExtra("plan_id"));
    }
}
