/*
 * Covers the key tab on the detail of object 485898. openKeyTab opens that tab and keeps the
 * RecyclerView that holds the row for key 11, so that the tests can find and count its rows. The
 * tests delete a key, open another key's use records, add a key through CreatekeyrecordActivity
 * and check a key out through EditkeyrecordActivity. Each time they check the server store and the
 * refreshed list.
 */
package com.taldavan.serviceapp.entrust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.CreatekeyrecordActivity;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.EditkeyrecordActivity;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.EntrustedobjectDetailActivity;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.KeycollectiondetailslistActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J16 an object's keys (delete, open their use records); J17 adding a key; J18 editing its storage state. */
@Config(qualifiers = "h1600dp")
public class KeyTest extends EntrustTest {
    /** The detail of object 485898 on its key tab, with the key list once it shows key 11. */
    private EntrustedobjectDetailActivity screen;
    private RecyclerView keys;

    private void openKeyTab() {
        screen = ObjectDetailTest.detail("485898", "西湖区文三路88号住宅");
        tap(screen.findViewById(R.id.tab_menu), "钥匙信息");
        View pages = screen.findViewById(R.id.vp_main);
        idleUntil(() -> texts(pages).contains("入户门钥匙2把"));
        // rowShowing stops at the list's child, so its parent is the key list itself.
        keys = (RecyclerView) rowShowing(pages, "入户门钥匙2把").getParent();
    }

    @Test
    public void deleteAKeyNotInUseAndOpenAKeysUseRecords() {
        openKeyTab();
        // key 11 is out: use record 2 is not returned yet
        rowShowing(keys, "入户门钥匙2把").findViewById(R.id.lv_detail).performClick();
        // The server refuses the delete while use record 2 has not been returned.
        idleUntil(() -> "钥匙使用中，不能删除".equals(ShadowToast.getTextOfLatestToast()));
        // Setting if_back to 1 marks use record 2 as returned, which lets the second delete
        // through.
        server.store.find("task_key_uses", "id", "2").addProperty("if_back", 1);
        rowShowing(keys, "入户门钥匙2把").findViewById(R.id.lv_detail).performClick();
        // The tab starts with two keys, so one row is left.
        idleUntil(() -> rows(keys) == 1);
        assertNull(server.store.find("entrust_keys", "id", "11"));

        tap(rowShowing(keys, "车库钥匙待领取"), "查看详情");
        Intent uses = shadowOf(screen).getNextStartedActivity();
        assertEquals(KeycollectiondetailslistActivity.class.getName(), uses.getComponent().getClassName());
        // The use-record screen gets the key id, the object id under both id and object_id, and
        // the object's title.
        assertEquals("17", uses.getStringExtra("key_id"));
        assertEquals("485898", uses.getStringExtra("id"));
        assertEquals("485898", uses.getStringExtra("object_id"));
        assertEquals("西湖区文三路88号住宅", uses.getStringExtra("objecttitle"));
    }

    @Test
    public void addAKey() {
        openKeyTab();
        tapLater(screen.getWindow().getDecorView(), "新增钥匙记录");
        CreatekeyrecordActivity add = follow(screen, CreatekeyrecordActivity.class);
        add.findViewById(R.id.tv_save).performClick();
        // With no time chosen, saving stops at this toast.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.lb_select_persion).performClick();
        settle();
        // pick() with no values confirms the time the wheels already show.
        pick();
        ((EditText) add.findViewById(R.id.et_inquest_stand)).setText("储藏室钥匙1把");
        add.findViewById(R.id.tv_save).performClick();
        idleUntil(add::isFinishing);
        JsonObject key = server.store.find("entrust_keys", "key_desc", "储藏室钥匙1把");
        assertEquals("485898", key.get("object_id").getAsString());
        // The tab's list now holds the two earlier keys and the new one, 3 rows.
        idleUntil(() -> rows(keys) == 3 && texts(keys).contains("储藏室钥匙1把"));
    }

    @Test
    public void checkAKeyOutWithItsReturnDetails() {
        openKeyTab();
        rowShowing(keys, "入户门钥匙2把").findViewById(R.id.lv_bianji).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The edit screen is started for a result, with key 11 passed as keyid.
        assertEquals("11", intent.getStringExtra("keyid"));
        EditkeyrecordActivity edit = Robolectric.buildActivity(EditkeyrecordActivity.class, intent).setup().get();
        View form = edit.getWindow().getDecorView();
        // The form shows the key's current state once loaded, and only then can the state picker
        // be used.
        idleUntil(() -> texts(form).contains("已入库"));

        edit.findViewById(R.id.lb_select_persion).performClick();
        settle();
        // Index 2 of the state wheel is the checked-out state, stored as key_state 9 and shown as
        // 已出库.
        pick(2);
        edit.findViewById(R.id.tv_save).performClick();
        // A checked-out key also needs a check-out time before saving goes through.
        assertEquals("请选择出库时间", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.lb_select_end_time).performClick();
        settle();
        pick();
        ((EditText) edit.findViewById(R.id.tv_chuku_miaoshu)).setText("交还法院执行局");
        edit.findViewById(R.id.tv_chuku_fangshi).performClick();
        settle();
        // Index 1 of the return-method wheel is stored as back_methond 快递送回.
        pick(1);
        // This save tap follows the refused one above, so it goes through tapLater.
        tapLater(form, "保存");
        idleUntil(edit::isFinishing);
        JsonObject key = server.store.find("entrust_keys", "id", "11");
        assertEquals(9, key.get("key_state").getAsInt());
        assertEquals("快递送回", key.get("back_methond").getAsString());
        assertEquals("交还法院执行局", key.get("back_desc").getAsString());
        idleUntil(() -> texts(rowShowing(keys, "入户门钥匙2把")).contains("已出库"));
    }
}
