/*
 * Tests the inquest task screen, mostly for subject 485898 with assignment 5001: its header and
 * tabs, the sign-in round trip through SignActivity, editing the survey data, and finishing the
 * task. open() starts the activity and waits for the 全景图片 tab label, so each test acts only after
 * the first load. The sign-in test inserts the record the sign screen would store and then
 * delivers that screen's result by hand, so the detail's reload can read the record.
 */
package com.taldavan.serviceapp.subject;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.SignActivity;
import com.taldavan.serviceapp.ui.subject.inquest.InquestDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J12 an inquest task's header and tabs, J13 its sign-in, J14 its survey data, J22 finishing it. */
public class InquestDetailTest extends SubjectAppTest {
    /** As PracticalItemViewBinder and the field-task lists open it: the subject and the assignment. */
    private InquestDetailActivity open() {
        InquestDetailActivity detail = start(InquestDetailActivity.class, "subject_id", "485898", "assign_id", "5001");
        // A tab label showing means the task has loaded and its tabs are built.
        waitFor(() -> texts(detail).contains("全景图片"));
        return detail;
    }

    @Test
    public void headerShowsTheTaskAndItsTabs() {
        InquestDetailActivity detail = open();
        assertTrue(texts(detail).containsAll(asList("西湖区文三路88号住宅", "住宅用房", "2026-12-18 09:00:00",
                "杭州市西湖区人民法院", "张伟", "未完成", "任务签到", "实勘信息", "图片信息")));
    }

    @Test
    public void signingInOpensTheSignScreenForTheTaskAndListsTheNewRecord() {
        InquestDetailActivity detail = open();
        // rl_circle is shown because the signed-in user, zhangwei, is the task's assignee.
        View round = detail.findViewById(R.id.rl_circle);
        assertEquals(View.VISIBLE, round.getVisibility());
        round.performClick();
        // The click starts SignActivity for a result. Its extras carry the assignment id as
        // task_id and the int 1 as task_type.
        Intent sign = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("5001", sign.getStringExtra("task_id"));
        assertEquals(1, sign.getIntExtra("task_type", 0));

        // what the sign screen's law_sign stores
        JsonObject record = new JsonObject();
        record.addProperty("task_id", "5001");
        record.addProperty("task_type", "1");
        record.addProperty("sign_time", "2026-12-18 08:58:00");
        record.addProperty("sign_address", "浙江省杭州市西湖区文三路88号");
        // The record goes in before the result is delivered, because the result makes the screen
        // list the sign records again.
        server.store.insert("home_sign_records", record);
        // The result code is 1000 with an empty intent. The new address then appearing proves the
        // list was refreshed.
        shadowOf(detail).receiveResult(sign, 1000, new Intent());
        waitFor(() -> texts(detail).contains("浙江省杭州市西湖区文三路88号"));
        assertTrue(texts(detail).contains("2026-12-18 08:58:00"));
    }

    @Test
    public void onlyTheAssignedUserMaySignIn() {
        // Assignment 5003 on subject 485903 belongs to another user. Waiting for 李娜 ensures the
        // header has loaded before the sign-in control is checked.
        InquestDetailActivity detail = start(InquestDetailActivity.class, "subject_id", "485903", "assign_id", "5003");
        waitFor(() -> texts(detail).contains("李娜"));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_circle).getVisibility());
    }

    @Test
    public void surveyDataIsEditedAndSaved() {
        InquestDetailActivity detail = open();
        tap(detail.getWindow().getDecorView(), "实勘信息");
        waitFor(() -> withText(detail.getWindow().getDecorView(), "装修情况") != null);
        // lb_edit switches the survey tab into edit mode, and settle lets its rows rebind as
        // inputs.
        detail.findViewById(R.id.lb_edit).performClick();
        settle();
        // Each row is reached from its title's parent, which holds either the et_value input or
        // the tv_value picker field.
        View floorRow = (View) withText(detail.getWindow().getDecorView(), "所在楼层").getParent();
        ((EditText) floorRow.findViewById(R.id.et_value)).setText("5/18");
        View decorationRow = (View) withText(detail.getWindow().getDecorView(), "装修情况").getParent();
        decorationRow.findViewById(R.id.tv_value).performClick();
        // The label 精装 picked here is saved as the code "3" in values.decoration.
        choose("精装");
        detail.findViewById(R.id.tv_save).performClick();
        waitFor(() -> ShadowToast.showedToast("保存成功"));
        JsonObject values = server.store.find("subject_inquest_facts", "object_id", "485898").getAsJsonObject("values");
        assertEquals("5/18", values.get("floor").getAsString());
        assertEquals("3", values.get("decoration").getAsString());
        // lb_edit showing again means that saving left edit mode.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lb_edit).getVisibility());
    }

    @Test
    public void finishingTheTaskMarksItDone() {
        InquestDetailActivity detail = open();
        tap(detail.getWindow().getDecorView(), "结束任务");
        // tv_agree confirms the finish dialog.
        latestDialog().findViewById(R.id.tv_agree).performClick();
        waitFor(() -> texts(detail).contains("已完成"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_over_task).getVisibility());
        // The task row's if_done flag becomes 1, and the screen shows 已完成 with tv_over_task
        // hidden.
        assertEquals(1, server.store.find("inquest_tasks", "id", "5001").get("if_done").getAsInt());
    }
}
