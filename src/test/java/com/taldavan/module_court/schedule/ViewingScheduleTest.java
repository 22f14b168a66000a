/*
 * Runs the inquest page's checks again for the 看样安排 tab. viewingsOn opens the court tab, switches
 * to viewings, picks a day and returns the page's list. The tests check the picked day's rows, the
 * LookDetailActivity intent, and an assignment stored in court_looks after the result is handed
 * back.
 */
package com.taldavan.module_court.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.module_core.MainActivity;
import com.taldavan.module_court.R;
import com.taldavan.module_court.ui.schedule.ScheduleFragment;
import com.taldavan.module_court.ui.schedule.look.LookAssignTaskActivity;
import com.taldavan.module_court.ui.schedule.look.LookDetailActivity;
import com.taldavan.module_court.ui.schedule.look.LookFragment;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;

/** J23 the viewing schedule by date, J24 assigning a viewing plan, from the court tab (看样安排). */
public class ViewingScheduleTest extends ScheduleTest {
    /**
     * Returns the RecyclerView typed as View, so callers cast it.
     */
    private View viewingsOn(MainActivity main, LocalDate day) {
        courtTab(main);
        tapText(fragment(main, ScheduleFragment.class).getView().findViewById(R.id.tabLayout), "看样安排");
        View page = fragment(main, LookFragment.class).getView();
        pickDay(page, day);
        return page.findViewById(R.id.recyclerView);
    }

    @Test
    public void theViewingsOfThePickedDayOpenTheirDetail() {
        MainActivity main = signIn();
        // On 2026-12-16 the seed has only look 12 (car, 09:30, user 303); the house viewing falls
        // on the 15th.
        RecyclerView list = (RecyclerView) viewingsOn(main, LocalDate.of(2026, 12, 16));
        idleUntil(() -> shown(list).contains("浙A12345小型轿车"));
        List<String> rows = shown(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("未完成", "看样人：李娜", "时间：上午 09:30")));
        assertFalse(rows.contains("西湖区文三路88号住宅"));

        tapText(list, "浙A12345小型轿车");
        Intent detail = started(main);
        assertEquals(LookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Both plan_id and task_id are "12", the court_looks row id.
        assertEquals("2", detail.getStringExtra("object_id"));
        assertEquals("12", detail.getStringExtra("plan_id"));
        assertEquals("12", detail.getStringExtra("task_id"));
    }

    @Test
    public void assigningAViewingPlanToALooker() {
        MainActivity main = signIn();
        RecyclerView list = (RecyclerView) viewingsOn(main, LocalDate.of(2026, 12, 15));
        // Waiting for the looker's name as well as the title means the row is fully bound before
        // its itemMenu is used.
        idleUntil(() -> shown(list).containsAll(List.of("西湖区文三路88号住宅", "看样人：陈静")));
        row(list, "西湖区文三路88号住宅").findViewById(R.id.itemMenu).performClick();

        LookAssignTaskActivity assign = follow(main, LookAssignTaskActivity.class);
        View people = assign.findViewById(R.id.recyclerView);
        idleUntil(() -> shown(people).contains("执行一组"));
        tapText(people, "执行一组");
        idleUntil(() -> shown(people).contains("王磊"));
        tapText(people, "王磊");
        toast("指派成功");
        // Picking 王磊 in 执行一组 stores user_id 302 on plan 11.
        assertEquals("302", server.store.find("court_looks", "id", "11").get("user_id").getAsString());

        // As with inquests, the result has to be delivered by hand before the list reloads.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idleUntil(() -> shown(list).contains("看样人：王磊"));
    }
}
