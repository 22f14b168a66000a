/*
 * Drives the auction screens reached from the entrusted-object list, then checks the rows the
 * server store holds. Each test starts with openAuctions, which leaves the list field on the
 * opened AuctionListActivity. A child screen is opened from the intent that screen started. Its
 * result goes back through back() or pick(), and the parent then shows the change. The creation
 * test fetches a platform lot twice: an unknown lot number leaves the form as it was, while a
 * known one fills it and brings up the submit button.
 */
package com.taldavan.module_court.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.taldavan.module_court.R;
import com.taldavan.module_court.ui.subject.AddAuctionBuyerActivity;
import com.taldavan.module_court.ui.subject.AuctionDetailActicity;
import com.taldavan.module_court.ui.subject.AuctionListActivity;
import com.taldavan.module_court.ui.subject.CreateAuctionActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J41 an object's auctions, J42 one created from a platform lot, J43 one edited with its buyer added. */
public class AuctionTest extends CourtSubjectTest {
    /**
     * Set by openAuctions at the start of each test, so it always holds the current test's list
     * screen.
     */
    private AuctionListActivity list;

    private void openAuctions() {
        // The entry label carries the object's auction count. It must read two for the tap to find
        // it, and the check below reads fields from both seeded rows.
        drawer(R.id.item_auction);
        waitForText(main, "拍卖(2)");
        tap(main, "拍卖(2)");
        // started() fails the test unless the tap launched exactly this class. open() returns only
        // after the screen's first settle.
        list = open(AuctionListActivity.class, started(main, AuctionListActivity.class));
        waitForText(list, "第二次拍卖");
        assertTrue(texts(list).containsAll(List.of("第一次拍卖", "流拍", "即将开拍", "2027-01-10 10:00:00", "¥ 92000.00",
                "¥ 5000.00", "¥ 920000.00")));
    }

    /**
     * row() climbs from the title view to the nearest parent that holds itemValue, so the text
     * lands in that row's field and in no other.
     */
    private static void type(android.app.Activity screen, String row, String text) {
        ((EditText) row(screen, row, R.id.itemValue)).setText(text);
    }

    @Test
    public void auctionIsCreatedFromAPlatformLot() {
        openAuctions();
        // Creation starts from the list's toolbar item, as a tap on it would.
        menu(list, R.id.toolbar, R.id.menu_create);
        Intent intent = started(list, CreateAuctionActivity.class);
        CreateAuctionActivity create = open(CreateAuctionActivity.class, intent);
        waitForText(create, "西湖区文三路88号住宅");
        // The platform row opens a list dialog, and choose() taps the entry in the latest dialog.
        row(create, "拍卖平台", R.id.itemValue).performClick();
        choose("淘宝网");
        // a lot the platform does not hold fills nothing and leaves the button to fetching
        type(create, "拍品编号", "6088999");
        tap(create, "获取数据");
        // A plain settle is used here because nothing new appears to wait for. The check is that
        // the fetch label stays and no submit button shows.
        settle();
        assertTrue(texts(create).contains("获取数据"));
        assertFalse(texts(create).contains("提交"));
        type(create, "拍品编号", "6088123");
        tap(create, "获取数据");
        // The known lot fills the court field. Its text is the sign that the reply has been
        // applied.
        waitForText(create, "杭州市上城区人民法院");
        assertTrue(texts(create).containsAll(List.of("第一次拍卖", "86000.00", "3305016173600000987", "提交")));
        // Overwrites the fetched start price. The list later shows 85000.00 rather than the
        // fetched 86000.00, which proves the edited value is the one submitted.
        type(create, "起拍价", "85000.00");
        tap(create, "提交");
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        // back() waits for the create screen to finish and delivers its result to the list. That
        // delivery is what makes the list show the new row.
        back(create, list, intent);

        waitForText(list, "¥ 85000.00");
        // The new row is read by id 3. The assertions tie it to object 1, the chosen platform and
        // the court name the fetch filled.
        JsonObject auction = server.store.find("court_auctions", "id", "3");
        assertEquals("1", auction.get("object_id").getAsString());
        assertEquals("taobao", auction.get("from_where").getAsString());
        assertEquals("杭州市上城区人民法院", auction.get("c_org_account").getAsString());
    }

    @Test
    public void auctionIsEditedAndItsBuyerAdded() {
        openAuctions();
        tap(list, "第二次拍卖");
        Intent intent = started(list, AuctionDetailActicity.class);
        AuctionDetailActicity detail = open(AuctionDetailActicity.class, intent);
        waitForText(detail, "杭州市西湖区人民法院");
        // The detail screen titles itself with the auction's round name.
        assertEquals("第二次拍卖", detail.getTitle().toString());

        // Edit mode is entered first, as a user must, before the rows are typed into.
        menu(detail, R.id.toolbar, R.id.menu_modify);
        type(detail, "户名", "西湖区法院执行款专户");
        tap(detail, "添加买受人");
        // pick() opens the buyer screen started by the tap, fills it inside the lambda and returns
        // its result to the detail screen, which then lists the buyer.
        pick(detail, AddAuctionBuyerActivity.class, buyer -> {
            type(buyer, "姓名", "李四");
            type(buyer, "电话", "13700000007");
            type(buyer, "身份证号", "330102199001010077");
            tap(buyer, "添加");
        });
        waitForText(detail, "李四");
        menu(detail, R.id.toolbar, R.id.menu_save);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject auction = server.store.find("court_auctions", "id", "2");
        assertEquals("西湖区法院执行款专户", auction.get("c_org_account").getAsString());
        // The bank field was not typed in, so its stored value shows the save keeps the fields
        // left untouched.
        assertEquals("工商银行杭州西湖支行", auction.get("c_org_bank").getAsString());
        assertEquals("李四", auction.get("buyer_name").getAsString());
        assertEquals("13700000007", auction.get("buyer_tel").getAsString());
    }
}
