/*
 * Covers planning for entrusted objects: an inquest created from the object list, and viewing
 * plans listed, opened and created for an auction. Both tests enter through
 * drawer(R.id.item_auction) and share two steps. dateAndTime answers the platform date and time
 * dialogs with 2027-01-05 and 14:30, and assignee walks the picker from a group to one person.
 * Each creation waits for the success toast and hands the result back to the screen that started
 * it. It then reads the stored row to see how each form value was saved.
 */
package com.taldavan.module_court.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.taldavan.module_court.R;
import com.taldavan.module_court.ui.schedule.invest.InvestAssignTaskActivity;
import com.taldavan.module_court.ui.schedule.look.LookAssignTaskActivity;
import com.taldavan.module_court.ui.subject.AuctionLookDetailActivity;
import com.taldavan.module_court.ui.subject.AuctionLookListActivity;
import com.taldavan.module_court.ui.subject.CreateInvestActivity;
import com.taldavan.module_court.ui.subject.CreateLookActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J38 an inquest created for an object, J39 its viewing plans listed and one created, J40 a plan's detail. */
public class PlanTest extends CourtSubjectTest {
    /** Picks a date and a time in the rows' platform dialogs. */
    private static void dateAndTime(Activity screen, String dateRow, String timeRow) {
        // Each tap opens a new dialog, so getLatestDialog is read right after the tap, before the
        // next tap replaces it.
        tap(screen, dateRow);
        // DatePickerDialog months count from zero, so updateDate(2027, 0, 5) is 5 January 2027,
        // which is stored as 2027-01-05.
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePickerDialog) date).updateDate(2027, 0, 5);
        ((DatePickerDialog) date).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(screen, timeRow);
        // updateTime takes 24-hour values, so 14 and 30 are stored as 14:30.
        Dialog time = ShadowDialog.getLatestDialog();
        ((TimePickerDialog) time).updateTime(14, 30);
        ((TimePickerDialog) time).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** In the assignee picker (the schedule screens' list of groups and people): a group, then a person. */
    private static void assignee(Activity screen, Class<? extends Activity> picker) {
        // The people appear only after a group is tapped, so each step waits for its own text
        // before tapping.
        pick(screen, picker, people -> {
            waitForText(people, "执行一组");
            tap(people, "执行一组");
            waitForText(people, "陈静");
            tap(people, "陈静");
        });
    }

    @Test
    public void inquestIsCreatedForAnObject() {
        drawer(R.id.item_auction);
        waitForText(main, "勘验(0)");
        // Here the tap on the count starts the create screen itself, not a list.
        tap(main, "勘验(0)");
        Intent intent = started(main, CreateInvestActivity.class);
        CreateInvestActivity create = open(CreateInvestActivity.class, intent);
        // The object's title showing means the form has loaded the object it belongs to.
        waitForText(create, "海曙区望京路工业用地");
        dateAndTime(create, "勘验日期", "勘验时间");
        ((EditText) row(create, "勘验地址", R.id.itemValue)).setText("望京路工业园");
        ((EditText) row(create, "勘验规范", R.id.itemValue)).setText("按土地勘验规范");
        // The status row opens a list dialog that choose() answers.
        row(create, "勘验状态", R.id.itemValue).performClick();
        choose("未完成");
        tap(create, "勘验人");
        assignee(create, InvestAssignTaskActivity.class);
        waitForText(create, "陈静");
        tap(create, "提交");
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        back(create, main, intent);

        // The row is found by object id 3, the object whose title the create screen showed.
        JsonObject invest = server.store.find("court_invests", "object_id", "3");
        assertEquals("2027-01-05", invest.get("assign_day").getAsString());
        assertEquals("14:30", invest.get("assign_time").getAsString());
        assertEquals("望京路工业园", invest.get("open_address").getAsString());
        // Choosing the unfinished status is stored as if_done 0.
        assertEquals(0, invest.get("if_done").getAsInt());
        // The picked person is stored by the id of the user CourtSubjectTest signs in.
        assertEquals("301", invest.get("user_id").getAsString());
        // Two views must now read one inquest: the object that already had one and the object that
        // has just had its first added. Seeing two proves the list reloaded after back().
        waitFor(() -> texts(main).stream().filter("勘验(1)"::equals).count() == 2);
    }

    @Test
    public void viewingPlansAreListedCreatedAndShown() {
        drawer(R.id.item_auction);
        waitForText(main, "看样(1)");
        tap(main, "看样(1)");
        AuctionLookListActivity list = open(AuctionLookListActivity.class, started(main, AuctionLookListActivity.class));
        waitForText(list, "文三路88号小区门口");
        // The list row shows the assignee and the plan's date and time.
        assertTrue(texts(list).containsAll(List.of("陈静", "2026-12-28 14:00")));

        // Tapping a plan's address opens its detail screen.
        tap(list, "文三路88号小区门口");
        AuctionLookDetailActivity detail = follow(list, AuctionLookDetailActivity.class);
        waitForText(detail, "西湖区文三路88号住宅");
        assertTrue(texts(detail).containsAll(List.of("杭州市西湖区人民法院", "普通看样", "未完成", "实名制", "20", "6", "陈静")));

        menu(list, R.id.toolbar, R.id.menu_create);
        Intent intent = started(list, CreateLookActivity.class);
        CreateLookActivity create = open(CreateLookActivity.class, intent);
        waitForText(create, "西湖区文三路88号住宅");
        // These rows use editValue, not itemValue as in the inquest form. Each opens a list dialog
        // that choose() answers.
        for (String[] choice : new String[][] {{"看样类型", "特殊看样"}, {"看样状态", "未完成"}, {"是否实名", "否"}}) {
            row(create, choice[0], R.id.editValue).performClick();
            choose(choice[1]);
        }
        dateAndTime(create, "看样日期", "看样时间");
        ((EditText) row(create, "看样地址", R.id.editValue)).setText("文三路88号物业中心");
        ((EditText) row(create, "人数上限", R.id.editValue)).setText("30");
        tap(create, "看样人");
        assignee(create, LookAssignTaskActivity.class);
        tap(create, "提交");
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        back(create, list, intent);

        waitForText(list, "文三路88号物业中心");
        JsonObject look = server.store.find("court_looks", "plan_visit_address", "文三路88号物业中心");
        // The separate date and time rows are stored together as one value, 2027-01-05 14:30.
        assertEquals("2027-01-05 14:30", look.get("plan_visit_date").getAsString());
        // The special viewing type is stored as 1, and the real-name answer of no is stored as 0.
        assertEquals(1, look.get("visit_type").getAsInt());
        assertEquals(0, look.get("is_realon").getAsInt());
        // The typed limit of 30 is stored as the text "30".
        assertEquals("30", look.get("max_count").getAsString());
        assertEquals("陈静", look.get("user_real_name").getAsString());
        assertEquals("2", look.get("auction_id").getAsString());
    }
}
