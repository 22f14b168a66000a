/*
 * Opens the detail of object 485898, switches to its auction tab and works on the row showing a
 * start price of ¥1200000. It checks that row's fields, that its details link starts
 * AuctiondetailsActivity for subject 7001, and that its edit button passes auction 7001. The edit
 * form is built from that intent, its start price is changed and saved, and the change is checked
 * in the store and in the still-open tab.
 */
package com.taldavan.serviceapp.entrust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.auctionmanagementpage.AuctiondetailsActivity;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.EntrustedobjectDetailActivity;
import com.taldavan.serviceapp.ui.subject.AuctionDetailActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** J23 an object's auctions: open one's details, edit one (the tab shows the change). */
@Config(qualifiers = "h1600dp")
public class AuctionTabTest extends EntrustTest {
    @Test
    public void openAndEditAnAuctionOfTheObject() {
        EntrustedobjectDetailActivity screen = ObjectDetailTest.detail("485898", "西湖区文三路88号住宅");
        tap(screen.findViewById(R.id.tab_menu), "拍卖管理");
        View pages = screen.findViewById(R.id.vp_main);
        // The tab loads its rows asynchronously, so the price text is polled before rowShowing
        // searches for it.
        idleUntil(() -> texts(pages).contains("¥1200000"));
        View row = rowShowing(pages, "¥1200000");
        assertTrue(texts(row).containsAll(Arrays.asList("一拍", "正在进行", "2026-12-20 10:00:00", "淘宝")));

        tap(row, "查看详情");
        // Reading the intent removes it from the queue, so the edit click's intent is the next one
        // read below.
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(AuctiondetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("7001", details.getStringExtra("subject_id"));

        row.findViewById(R.id.lv_bianji).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("7001", intent.getStringExtra("auction_id"));
        AuctionDetailActivity edit = Robolectric.buildActivity(AuctionDetailActivity.class, intent).setup().get();
        View form = edit.getWindow().getDecorView();
        // The form shows the bare number without the ¥ sign once its data has loaded.
        idleUntil(() -> texts(form).contains("1200000"));
        ((EditText) rowShowing(form, "起拍价").findViewById(R.id.et_value)).setText("1100000");
        click(edit.findViewById(R.id.button));
        idleUntil(edit::isFinishing);
        assertEquals("1100000", server.store.find("task_auctions", "auction_id", "7001").get("start_price").getAsString());
        // The tab shows the new price, so it reloads after the edit screen finishes.
        idleUntil(() -> texts(pages).contains("¥1100000"));
    }
}
