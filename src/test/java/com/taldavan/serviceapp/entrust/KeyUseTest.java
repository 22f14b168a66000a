/*
 * Drives the use records of key 11 on the test server: listing and deleting them, adding one,
 * returning a key by editing its record, and viewing a returned record. Every test opens the list
 * through usesOfKey11 and waits for its three seeded rows before acting. A screen started for a
 * result is built by hand from the captured intent, and the same intent later carries a result
 * back to the list so the list's reload can be checked. A screen started plainly is reached with
 * follow. Each form is saved once before a time is picked, so the validation toast is checked
 * before the real save.
 */
package com.taldavan.serviceapp.entrust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.AddKeycollectionrecordAcitivty;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.EditKeycollectionrecordAcitivty;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.KeycollectiondetailsActivity;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.KeycollectiondetailslistActivity;
import com.taldavan.serviceapp.ui.qspage.keycollectionlistpage.KeycollectionlistActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J19 a key's use records (delete); J20 adding one; J21 editing one; J22 viewing one (from its row). */
@Config(qualifiers = "h1600dp")
public class KeyUseTest extends EntrustTest {
    /** Key 11's use records as its row on the key tab opens them. */
    private KeycollectiondetailslistActivity usesOfKey11() {
        // The extras mirror what a key row sends; key_id selects the records, and the add test
        // later expects the title passed here to appear on its form.
        return start(KeycollectiondetailslistActivity.class, "key_id", "11", "id", "485898", "objecttitle", "西湖区文三路88号住宅",
                "object_id", "西湖区文三路88号住宅", "courdname", "杭州市西湖区人民法院");
    }

    @Test
    public void listAndDeleteAUseRecord() {
        KeycollectiondetailslistActivity screen = usesOfKey11();
        RecyclerView list = screen.findViewById(R.id.fragment_share_recyclerView);
        // Rows arrive from the server after the screen opens, so every test waits for all three
        // seeded records before looking up a row by its text.
        idleUntil(() -> rows(list) == 3);
        assertTrue(texts(list).containsAll(Arrays.asList("LY10", "张伟", "已归还", "LY2", "未归还")));
        // The row's delete button only opens a confirmation dialog; the record is removed once
        // tv_agree in that dialog is clicked.
        rowShowing(list, "LY10").findViewById(R.id.lv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        idleUntil(() -> rows(list) == 2);
        // A shorter list is not enough: the record with id 10 must also be gone from the
        // task_key_uses table on the server.
        assertNull(server.store.find("task_key_uses", "id", "10"));
    }

    @Test
    public void addAUseRecordFromTheList() {
        KeycollectiondetailslistActivity screen = usesOfKey11();
        RecyclerView list = screen.findViewById(R.id.fragment_share_recyclerView);
        idleUntil(() -> rows(list) == 3);
        click(screen.findViewById(R.id.tv_save_add));
        // The add screen is started for a result, so the test builds it from the captured intent
        // and keeps that intent to deliver the result back later.
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        AddKeycollectionrecordAcitivty add = Robolectric.buildActivity(AddKeycollectionrecordAcitivty.class, intent).setup().get();
        assertTrue(texts(add.getWindow().getDecorView()).contains("西湖区文三路88号住宅"));

        // These clicks pick a key and the use type that is stored as use_desc 看样; saving before a
        // use time is chosen must give the toast asking for that time.
        click(add.findViewById(R.id.tv_key_add));
        click(add.findViewById(R.id.tv_look_task));
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择领用时间", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.rl_linyong_time));
        // settle lets the time picker open before pick acts on it.
        settle();
        pick();
        ((EditText) add.findViewById(R.id.et_user_local)).setText("文三路88号");
        click(add.findViewById(R.id.tv_save));
        idleUntil(add::isFinishing);
        // The add screen finishes with result code 1, and that same code is handed to the list at
        // the end of the test.
        assertEquals(1, shadowOf(add).getResultCode());
        JsonObject use = server.store.find("task_key_uses", "use_place", "文三路88号");
        assertEquals("11", use.get("key_id").getAsString());
        assertEquals("看样", use.get("use_desc").getAsString());
        // 201 is the signed-in user's id, the same id the other tests use; the form never asks for
        // it.
        assertEquals("201", use.get("user_id").getAsString());

        // Delivering result code 1 makes the list reload from the server and pick up the new
        // record as a fourth row.
        shadowOf(screen).receiveResult(intent, 1, null);
        idleUntil(() -> rows(list) == 4);
    }

    @Test
    public void returnAKeyByEditingItsUseRecord() {
        KeycollectiondetailslistActivity screen = usesOfKey11();
        RecyclerView list = screen.findViewById(R.id.fragment_share_recyclerView);
        idleUntil(() -> rows(list) == 3);
        // LY2 is the record still marked not returned; lv_add_key_recore opens it in the edit
        // form, not in the detail view.
        rowShowing(list, "LY2").findViewById(R.id.lv_add_key_recore).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        EditKeycollectionrecordAcitivty edit = Robolectric.buildActivity(EditKeycollectionrecordAcitivty.class, intent).setup().get();
        View form = edit.getWindow().getDecorView();
        // The form fills from the server after it opens; once the seeded planned return time
        // shows, the load has finished and clicks act on loaded data.
        idleUntil(() -> texts(form).contains("2026-12-05 14:00:00"));

        // Marking the key returned makes the actual return time required, so saving without it
        // gives the toast asking for that time.
        click(edit.findViewById(R.id.tv_yiguihuan));
        click(edit.findViewById(R.id.tv_save));
        assertEquals("请选择实际归还时间", ShadowToast.getTextOfLatestToast());
        click(edit.findViewById(R.id.rl_shiji_time));
        settle();
        pick();
        click(edit.findViewById(R.id.tv_save));
        idleUntil(edit::isFinishing);
        JsonObject use = server.store.find("task_key_uses", "id", "2");
        // if_back is stored as 1 for a returned key, and use_desc keeps its seeded value, so the
        // edit left the use type alone.
        assertEquals(1, use.get("if_back").getAsInt());
        assertEquals("勘验", use.get("use_desc").getAsString());

        // Unlike the add case, the result code here is 0, yet the list must still reload:
        // afterwards no row may read as not returned.
        shadowOf(screen).receiveResult(intent, 0, null);
        idleUntil(() -> !texts(list).contains("未归还"));
    }

    @Test
    public void viewAReturnedUseRecordAndAddTheNextOne() {
        KeycollectiondetailslistActivity uses = usesOfKey11();
        RecyclerView list = uses.findViewById(R.id.fragment_share_recyclerView);
        idleUntil(() -> rows(list) == 3);
        // Clicking the row body, not one of its buttons, opens the read-only detail.
        click(rowShowing(list, "LY10"));
        KeycollectiondetailsActivity view = follow(uses, KeycollectiondetailsActivity.class);
        View screen = view.getWindow().getDecorView();
        idleUntil(() -> texts(screen).contains("LY10"));
        assertTrue(texts(screen).containsAll(Arrays.asList("西湖区文三路88号住宅", "杭州市西湖区人民法院", "已归还", "2026-12-15 09:00:00")));
        // For a returned record the edit button is hidden, so it cannot be edited from the detail.
        assertEquals(View.GONE, view.findViewById(R.id.lv_add_key_recore).getVisibility());

        click(view.findViewById(R.id.tv_save_add));
        AddKeycollectionrecordAcitivty add = follow(view, AddKeycollectionrecordAcitivty.class);
        click(add.findViewById(R.id.tv_key_add));
        // inquest_tv_used is the use type saved as 勘验, which the store lookup below checks.
        click(add.findViewById(R.id.inquest_tv_used));
        click(add.findViewById(R.id.rl_linyong_time));
        settle();
        pick();
        ((EditText) add.findViewById(R.id.et_user_local)).setText("法院执行局");
        click(add.findViewById(R.id.tv_save));
        idleUntil(add::isFinishing);
        assertEquals("勘验", server.store.find("task_key_uses", "use_place", "法院执行局").get("use_desc").getAsString());
        // After saving, the next screen started from the add form must be the key list.
        follow(add, KeycollectionlistActivity.class);
    }
}
