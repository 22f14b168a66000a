/*
 * Drives the court tab's inquest page, using the inquests that ScheduleTest seeds before each
 * test, through signIn, courtTab, pickDay and the row helpers. It checks what rows a picked day
 * shows, which detail intent a tapped row starts, and how an assignment lands in the server's
 * court_invests table. The assignment test ends by handing the assign screen's result back to the
 * main shell so the page reloads.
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
import com.taldavan.module_court.ui.schedule.invest.InvestAssignTaskActivity;
import com.taldavan.module_court.ui.schedule.invest.InvestFragment;
import com.taldavan.module_court.ui.schedule.type.house.ScheduleHouseDetailActivity;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;

/** J21 the inquest schedule by date, J22 assigning an inquest, from the court tab (勘验安排). */
public class InquestScheduleTest extends ScheduleTest {
    @Test
    public void todayFirstThenThePickedDaysInquestsWhichOpenTheirDetail() {
        // Inquest 13 is seeded on 2026-12-16. Moving it to today, before signing in, puts the
        // machine-tool row on the page's opening load, so seeing that row shows the list starts on
        // today.
        server.store.find("court_invests", "id", "13").addProperty("assign_day", LocalDate.now().toString());
        MainActivity main = signIn();
        courtTab(main);
        View page = fragment(main, InvestFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // the calendar opens on today, and so does the list
        idleUntil(() -> shown(list).contains("数控机床一批（12台）"));
        // On 2026-12-15 the seed has inquest 11 (house, not done, 09:30, user 301) and inquest 12
        // (car, done, 14:00, user 302), and the asserted rows cover both.
        pickDay(page, LocalDate.of(2026, 12, 15));
        idleUntil(() -> shown(list).contains("西湖区文三路88号住宅"));
        List<String> rows = shown(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("未完成", "勘验人：陈静", "时间：上午 09:30",
                "完成", "浙A12345小型轿车", "勘验人：王磊", "时间：下午 14:00")));
        // Today's row must be gone, so the picked day's reply replaced the list instead of adding
        // to it.
        assertFalse(rows.contains("数控机床一批（12台）"));

        // The house row belongs to inquest 11 of object 1, which gives object_id "1" and task_id
        // "11" in the started intent.
        tapText(list, "西湖区文三路88号住宅");
        Intent detail = started(main);
        assertEquals(ScheduleHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("object_id"));
        assertEquals("11", detail.getStringExtra("task_id"));
    }

    @Test
    public void assigningAnInquestToAPersonOfAGroup() {
        MainActivity main = signIn();
        courtTab(main);
        View page = fragment(main, InvestFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Inquest 13 has an empty user_id and user_group_id, so it is the row left to assign.
        pickDay(page, LocalDate.of(2026, 12, 16));
        idleUntil(() -> shown(list).contains("数控机床一批（12台）"));
        // The row's itemMenu view, not the row itself, is what opens the assign screen.
        row(list, "数控机床一批（12台）").findViewById(R.id.itemMenu).performClick();

        InvestAssignTaskActivity assign = follow(main, InvestAssignTaskActivity.class);
        View groups = assign.findViewById(R.id.recyclerView);
        // The assign list shows groups first, and a tapped group then lists its people, so the
        // wait for 赵强 has to follow the group tap.
        idleUntil(() -> shown(groups).contains("执行二组"));
        tapText(groups, "执行二组");
        idleUntil(() -> shown(groups).contains("赵强"));
        tapText(groups, "赵强");
        toast("指派成功");
        assertTrue(assign.isFinishing());
        // The seed names 304 as 赵强 (the accompany of inquest 14), so inquest 13 now holds the
        // picked person's id.
        assertEquals("304", server.store.find("court_invests", "id", "13").get("user_id").getAsString());

        // Robolectric does not deliver the finishing screen's result by itself. Feeding RESULT_OK
        // back for the intent main started for result is what makes the page reload and show the
        // new assignee.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idleUntil(() -> shown(list).contains("勘验人：赵强"));
    }
}
