/*
 * Covers the field-task tab on the detail of object 485898, whose list lives inside the vp_main
 * pager. The first test opens task 5001. It then deletes the task, first with an empty reason,
 * which only brings a toast, and then with a reason. After that the list is empty, the date_list
 * view is visible, and the task with its remark has moved from inquest_tasks to
 * entrust_deleted_tasks. The second test creates a task through ChangeCreatePracticalActivity,
 * checks the stored record, then edits the task from its row and checks the same record again.
 */
package com.taldavan.serviceapp.entrust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.ChangeCreatePracticalActivity;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.EntrustedobjectDetailActivity;
import com.taldavan.serviceapp.ui.subject.inquest.InquestDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J14 an object's field tasks (open, delete with a reason); J15 creating and editing one. */
@Config(qualifiers = "h1600dp")
public class FieldTaskTest extends EntrustTest {
    private static RecyclerView tasks(EntrustedobjectDetailActivity screen) {
        // The tab's views are pages of vp_main, so the list is looked up under it rather than in
        // the whole window.
        return screen.findViewById(R.id.vp_main).findViewById(R.id.rv_product_list);
    }

    @Test
    public void openAndDeleteWithAReason() {
        EntrustedobjectDetailActivity screen = ObjectDetailTest.detail("485898", "西湖区文三路88号住宅");
        tap(screen.findViewById(R.id.tab_menu), "外勤信息");
        RecyclerView list = tasks(screen);
        idleUntil(() -> rows(list) == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        // lv_xq opens the task, passing both the task id (assign_id) and the object id
        // (subject_id).
        row.findViewById(R.id.lv_xq).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(InquestDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5001", open.getStringExtra("assign_id"));
        assertEquals("485898", open.getStringExtra("subject_id"));

        // lv_detail opens a confirmation dialog, and tv_agree with an empty reason field is
        // refused with a toast.
        row.findViewById(R.id.lv_detail).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_agree).performClick();
        idleUntil(() -> "请填写删除原因".equals(ShadowToast.getTextOfLatestToast()));
        // The second try opens a new dialog, so getLatestDialog is read again.
        row.findViewById(R.id.lv_detail).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_del_info)).setText("委托方撤回勘验");
        dialog.findViewById(R.id.tv_agree).performClick();
        idleUntil(() -> rows(list) == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vp_main).findViewById(R.id.date_list).getVisibility());
        assertNull(server.store.find("inquest_tasks", "id", "5001"));
        assertEquals("委托方撤回勘验", server.store.find("entrust_deleted_tasks", "id", "5001").get("delete_remark").getAsString());
    }

    @Test
    public void createThenEditAnAssignment() {
        EntrustedobjectDetailActivity screen = ObjectDetailTest.detail("485898", "西湖区文三路88号住宅");
        // Waits until the object's details are on screen before the create screen is opened from
        // them.
        idleUntil(() -> texts(screen.getWindow().getDecorView()).contains("住宅用房"));
        tap(screen.findViewById(R.id.tab_menu), "外勤信息");
        tapLater(screen.getWindow().getDecorView(), "新建实勘");
        ChangeCreatePracticalActivity create = follow(screen, ChangeCreatePracticalActivity.class);
        View form = create.getWindow().getDecorView();
        // The form arrives filled with the object's title once its data loads.
        idleUntil(() -> texts(form).contains("西湖区文三路88号住宅"));

        create.findViewById(R.id.tv_save).performClick();
        // With no time chosen, saving stops at this toast.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.lb_select_time).performClick();
        settle();
        // pick() with no values confirms whatever the time wheels already show.
        pick();
        create.findViewById(R.id.lb_select_time_type).performClick();
        // choose(0) takes the first entry of the time-type sheet, and the record below stores
        // type_id 1 for it.
        choose(0);
        ((EditText) create.findViewById(R.id.et_inquest_address)).setText("文三路88号小区东门");
        ((EditText) create.findViewById(R.id.et_inquest_stand)).setText("起拍价115万");
        create.findViewById(R.id.ll_select_person).performClick();
        // choose(1) takes the second person in the sheet, stored as user_id 202, who is shown in
        // the list as 李娜.
        choose(1);
        create.findViewById(R.id.tv_save).performClick();
        idleUntil(create::isFinishing);

        // The new task is found by its address, since only this test writes that address.
        JsonObject task = server.store.where("inquest_tasks", t -> "文三路88号小区东门".equals(t.get("address").getAsString())).get(0);
        assertEquals("485898", task.get("object_id").getAsString());
        assertEquals("202", task.get("user_id").getAsString());
        assertEquals("1", task.get("type_id").getAsString());
        RecyclerView list = tasks(screen);
        // The list shows both the existing task and the new one, the latter with its assignee's
        // name.
        idleUntil(() -> rows(list) == 2 && texts(list).contains("李娜"));

        rowShowing(list, "李娜").findViewById(R.id.lv_bianji).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The edit screen is started for a result and receives the task id as infoInquestassignId.
        assertEquals(task.get("id").getAsString(), edit.getStringExtra("infoInquestassignId"));
        ChangeCreatePracticalActivity change = Robolectric.buildActivity(ChangeCreatePracticalActivity.class, edit).setup().get();
        idleUntil(() -> "文三路88号小区东门".equals(((EditText) change.findViewById(R.id.et_inquest_address)).getText().toString()));
        // Both the address and the assignee are loaded before the edit, so saving does not clear
        // the assignee.
        idleUntil(() -> texts(change.getWindow().getDecorView()).contains("李娜"));
        ((EditText) change.findViewById(R.id.et_inquest_address)).setText("文三路88号小区南门");
        change.findViewById(R.id.tv_save).performClick();
        idleUntil(change::isFinishing);
        // The record fetched before the edit now has the new address, and the assignee is
        // unchanged at 202.
        assertEquals("文三路88号小区南门", task.get("address").getAsString());
        assertEquals("202", task.get("user_id").getAsString());
    }
}
