/*
 * Drives the subject area's auction-record screens against the server's store. It covers creating
 * a record by fetching a platform lot by its code, showing a status when priority is absent, the
 * empty reply for an unknown lot, and editing a saved record. Each test starts an activity with
 * one extra and acts on its views. It then uses waitFor, which advances the main looper's clock
 * between polls, until the reply shows, and checks toasts, screen texts or the task_auctions rows.
 */
package com.taldavan.serviceapp.subject;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.subject.AuctionCreateActivity;
import com.taldavan.serviceapp.ui.subject.AuctionDetailActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J7 importing an auction record from an auction platform, J8 viewing and editing one. */
public class AuctionTest extends SubjectAppTest {
    @Test
    public void anAuctionImportedFromThePlatformIsCreatedForTheSubject() {
        // as the entrusted object's detail opens it
        AuctionCreateActivity create = start(AuctionCreateActivity.class, "subject_id", "485898");
        // One button serves three steps, and what a click does depends on the form's state: it
        // refuses with no platform, fetches the lot once a platform and code are set, and creates
        // the record after a lot is shown.
        View button = create.findViewById(R.id.button);
        button.performClick();
        // With no platform chosen, the screen answers with this toast instead of making a request.
        assertEquals("请选择拍卖平台", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.rl_pingtai).performClick();
        // choose turns the picker's first wheel to this label and taps the dialog's third text,
        // its confirm.
        choose("淘宝网");
        ((EditText) create.findViewById(R.id.et_code)).setText("608812345678");
        button.performClick();
        // The lot's start price showing up marks the fetch reply as laid out, so the next
        // assertion can check its other fields at once.
        waitFor(() -> texts(create).contains("1150000.00"));
        assertTrue(texts(create).containsAll(asList("西湖区文三路88号住宅", "一拍", "即将开始", "24")));

        // This second click, made with a lot on screen, creates the record.
        button.performClick();
        waitFor(() -> ShadowToast.showedToast("创建成功"));
        assertTrue(create.isFinishing());
        List<JsonObject> auctions = server.store.table("task_auctions");
        // The last row is read because the table already holds seeded auctions, such as 7001 used
        // below, so the new record is appended after them.
        JsonObject auction = auctions.get(auctions.size() - 1);
        assertEquals("485898", auction.get("object_id").getAsString());
        assertEquals("1150000.00", auction.get("start_price").getAsString());
        // The platform picked as 淘宝网 is stored under the code "taobao".
        assertEquals("taobao", auction.get("from_where").getAsString());
        assertEquals("todo", auction.get("auction_status").getAsString());
        assertEquals("24", auction.get("bid_period").getAsString());
        // org_account is not typed into the form, so it comes from the fetched lot.
        assertEquals("杭州市西湖区人民法院", auction.get("org_account").getAsString());
    }

    @Test
    public void aLotAndARecordWithoutPriorityShowTheirStatus() {
        // priority is optional when an auction is created
        server.store.find("subject_platform_lots", "url", "http://sf-item.taobao.com/sf_item/608812345678.htm").remove("priority");
        // The seeded lot for code 608812345678 has lost its priority field, yet the fetch must
        // still show its status.
        AuctionCreateActivity create = start(AuctionCreateActivity.class, "subject_id", "485898");
        create.findViewById(R.id.rl_pingtai).performClick();
        choose("淘宝网");
        ((EditText) create.findViewById(R.id.et_code)).setText("608812345678");
        create.findViewById(R.id.button).performClick();
        waitFor(() -> texts(create).contains("即将开始"));

        // The same check holds for stored record 7001: with its priority removed, the detail
        // screen must still show 正在进行.
        server.store.find("task_auctions", "auction_id", "7001").remove("priority");
        AuctionDetailActivity detail = start(AuctionDetailActivity.class, "auction_id", "7001");
        waitFor(() -> texts(detail).contains("正在进行"));
    }

    @Test
    public void anUnknownLotFetchesNothing() {
        AuctionCreateActivity create = start(AuctionCreateActivity.class, "subject_id", "485898");
        create.findViewById(R.id.rl_pingtai).performClick();
        choose("京东网");
        ((EditText) create.findViewById(R.id.et_code)).setText("1");
        create.findViewById(R.id.button).performClick();
        // Code "1" on 京东网 matches no lot, so the screen toasts that it got no data.
        waitFor(() -> ShadowToast.showedToast("没有获取到数据"));
        // ll_layout stays visible after the empty reply.
        assertEquals(View.VISIBLE, create.findViewById(R.id.ll_layout).getVisibility());
    }

    @Test
    public void anAuctionRecordIsEditedAndSaved() {
        // as the entrusted object's auction tab opens it
        AuctionDetailActivity detail = start(AuctionDetailActivity.class, "auction_id", "7001");
        View root = detail.getWindow().getDecorView();
        // The 起拍价 row exists only once the record has loaded, so the edit waits for it.
        waitFor(() -> withText(root, "起拍价") != null);
        ((EditText) row(root, "起拍价", R.id.et_value).findViewById(R.id.et_value)).setText("1100000");
        detail.findViewById(R.id.button).performClick();
        waitFor(() -> ShadowToast.showedToast("保存成功"));
        // A successful save finishes the screen, and the store then holds the typed price as the
        // string "1100000".
        assertTrue(detail.isFinishing());
        assertEquals("1100000", server.store.find("task_auctions", "auction_id", "7001").get("start_price").getAsString());
    }
}
