/*
 * Drives the service-fee receipt screens end to end. Each test signs in with logIn, builds the
 * receipt list activity and follows the screens it starts. It then checks both the texts on screen
 * and the rows left in the server's store. A receipt's status goes from 1 when it is created, to 2
 * after an apply for review, to 3 after approval. Screens that were started for a result are
 * answered by replaying the intent, captured before follow, into the opening activity through
 * receiveResult. Since tap keeps taps over a second apart, each test runs for several seconds of
 * real time.
 */
package com.taldavan.serviceapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.servicechargepage.AddNewservicechargeActivity;
import com.taldavan.serviceapp.ui.qspage.servicechargepage.EditservicechargeActivity;
import com.taldavan.serviceapp.ui.qspage.servicechargepage.ReceiptDeataillActivity;
import com.taldavan.serviceapp.ui.qspage.servicechargepage.ServicefeereviewlistActivity;
import com.taldavan.serviceapp.ui.qspage.servicechargepage.ServicechargelistActivity;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Store;

/** J40–J44: service-fee receipts. */
public class ServiceFeeTest extends ServiceAreaTest {
    @Test
    public void browseReceiptsWithSearchAndStatusFilter() {
        logIn("zhangwei");
        ServicechargelistActivity list = Robolectric.buildActivity(ServicechargelistActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The list loads asynchronously, so the test first waits for one known row and only then
        // checks a second row from the same load.
        idleUntil(() -> rows(rows).contains("西湖区古墩路流拍车位"));
        assertTrue(rows(rows).contains("拱墅区湖墅南路12号商铺"));

        ((SearchView) list.findViewById(R.id.search)).setQuery("商铺", false);
        // Passing false to setQuery only types the text, so the list must filter as the text
        // changes. Waiting for the parking-space row to vanish proves the filter ran before the
        // shop row is checked.
        idleUntil(() -> !rows(rows).contains("西湖区古墩路流拍车位"));
        assertTrue(rows(rows).contains("拱墅区湖墅南路12号商铺"));

        ((SearchView) list.findViewById(R.id.search)).setQuery("", false);
        // Clearing the query first brings the rows back, so the status filter below is judged by
        // itself and not mixed with a leftover search.
        idleUntil(() -> rows(rows).contains("西湖区古墩路流拍车位"));
        // layout_text2 opens the status picker; pick then turns its wheel to the entry starting
        // with the label and confirms it.
        tap(list.findViewById(R.id.layout_text2));
        pick("已审核");
        // Under the reviewed status the shop receipt drops out while the parking-space receipt
        // stays, and the third receipt is absent too.
        idleUntil(() -> !rows(rows).contains("拱墅区湖墅南路12号商铺"));
        assertTrue(rows(rows).contains("西湖区古墩路流拍车位"));
        assertFalse(rows(rows).contains("西湖区文三路88号2幢301室"));
    }

    @Test
    public void createReceiptForAnAuction() {
        logIn("zhangwei");
        ServicechargelistActivity list = Robolectric.buildActivity(ServicechargelistActivity.class).setup().get();
        tap(list.findViewById(R.id.btn_create));
        // The intent is read before follow so that it can be handed back to the list through
        // receiveResult at the end of the test.
        Intent opened = shadowOf(list).peekNextStartedActivity();
        AddNewservicechargeActivity add = follow(list, AddNewservicechargeActivity.class);
        ((EditText) add.findViewById(R.id.et_input_text)).setText("9002");
        // Typing an auction id and tapping the query text looks the auction up, which fills in the
        // subject name and the deal date.
        tap(add.findViewById(R.id.tv_input_text));
        TextView title = add.findViewById(R.id.tv_show_subject_name);
        idleUntil(() -> title.getText().toString().equals("拱墅区湖墅南路12号商铺"));
        assertEquals("2026-12-02", ((TextView) add.findViewById(R.id.tv_show_chengjiao_shijain)).getText().toString());

        // Saving before choosing whether to show the judge must be refused with a toast;
        // tv_no_show makes that choice afterwards.
        tap(add.findViewById(R.id.tv_save));
        assertEquals("请选择是否显示法官", toast());
        tap(add.findViewById(R.id.tv_no_show));
        tap(add.findViewById(R.id.ll_select_shoukuan));
        pick("建设银行");
        ((EditText) add.findViewById(R.id.tv_show_ying_sou_jiner)).setText("23500");
        ((EditText) add.findViewById(R.id.tv_show_kaisuo_jine)).setText("200.5");
        // The real-receivable total is the sum of the two amounts: 23500 plus 200.5 gives 23700.5,
        // shown with no trailing zero.
        assertEquals("23700.5", ((TextView) add.findViewById(R.id.tv_show_tv_sishou_jiner)).getText().toString());
        tap(add.findViewById(R.id.tv_save));
        idleUntil(add::isFinishing);
        assertEquals("服务费账单添加成功", toast());

        // The stored row is checked field by field: the auction typed in, the company account, the
        // summed total, and status 1 for a new receipt.
        JsonObject stored = server.store.find("service_receipts", "id", "4");
        assertEquals("9002", Store.text(stored, "auction_id"));
        assertEquals("12", Store.text(stored, "company_account_id"));
        assertEquals("23700.5", Store.text(stored, "real_receivables"));
        assertEquals("1", Store.text(stored, "receipt_status"));

        // the list shows the days since the deal, for the new receipt as for the seed's of the same date
        shadowOf(list).receiveResult(opened, Activity.RESULT_OK, null);
        // ChronoUnit.DAYS.between counts whole days from the deal date to today, so a deal 30 days
        // back shows as 30天. The value moves with the clock, so it is computed here rather than
        // written out.
        String days = ChronoUnit.DAYS.between(LocalDate.of(2026, 12, 2), LocalDate.now()) + "天";
        RecyclerView rows = list.findViewById(R.id.rv_list);
        idleUntil(() -> rows(rows).stream().filter(days::equals).count() == 2);
    }

    @Test
    public void editReceiptAndApplyForReview() {
        logIn("zhangwei");
        ServicechargelistActivity list = Robolectric.buildActivity(ServicechargelistActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        idleUntil(() -> rows(rows).contains("西湖区文三路88号2幢301室"));
        // lv_xiangqing is the row's edit control, which starts the edit screen for a result; that
        // is why the intent is read with peekNextStartedActivityForResult.
        tap(row(rows, "西湖区文三路88号2幢301室").findViewById(R.id.lv_xiangqing));
        Intent opened = shadowOf(list).peekNextStartedActivityForResult().intent;
        EditservicechargeActivity edit = follow(list, EditservicechargeActivity.class);
        TextView account = edit.findViewById(R.id.tv_show_soukuan_zhanghao);
        // The edit screen fills in asynchronously, and the account line gaining its bank prefix
        // shows the load is done before the judge field is read.
        idleUntil(() -> account.getText().toString().startsWith("工商银行"));
        assertEquals("王法官", ((TextView) edit.findViewById(R.id.tv_courd)).getText().toString());

        ((EditText) edit.findViewById(R.id.tv_show_tv_beizhu)).setText("钥匙已交接，发票已开");
        // tv_update saves the remark and applies for review in one action, so afterwards the
        // stored status is 2 and the remark is stored.
        tap(edit.findViewById(R.id.tv_update));
        idleUntil(edit::isFinishing);
        assertEquals("申请成功", toast());
        // The edit screen finishes with result code 200 instead of RESULT_OK, and the same code is
        // replayed into the list below.
        assertEquals(200, shadowOf(edit).getResultCode());
        JsonObject stored = server.store.find("service_receipts", "id", "1");
        assertEquals("2", Store.text(stored, "receipt_status"));
        assertEquals("钥匙已交接，发票已开", Store.text(stored, "receipt_remark"));

        shadowOf(list).receiveResult(opened, 200, new Intent());
        // The row's status text reads 申请中 only once the list has reloaded in response to that
        // result.
        idleUntil(() -> texts(row(rows, "西湖区文三路88号2幢301室")).contains("申请中"));
    }

    @Test
    public void viewReceipt() {
        logIn("zhangwei");
        ServicechargelistActivity list = Robolectric.buildActivity(ServicechargelistActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        idleUntil(() -> rows(rows).contains("西湖区古墩路流拍车位"));
        // Tapping the whole row, not its edit control, opens the read-only detail screen.
        tap(row(rows, "西湖区古墩路流拍车位"));
        ReceiptDeataillActivity detail = follow(list, ReceiptDeataillActivity.class);
        TextView failedOn = detail.findViewById(R.id.tv_show_liupai_time);
        // Waiting for the failed-auction date means the detail request has been answered before
        // the other texts are checked together.
        idleUntil(() -> failedOn.getText().toString().equals("2026-10-08"));
        // The fee appears both as 2000 and as 2000.00, so both forms are expected on screen.
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("8870", "西湖区古墩路流拍车位",
                "(2026)浙0106执655号", "工商银行 6222 0202 0000 1111", "2000", "2000.00")));
        // A failed auction hides the deal-time row. For this account the approval bar ll_save is
        // hidden too, unlike for the reviewer below.
        assertFalse(detail.findViewById(R.id.ll_chenjiao_time).isShown());
        assertFalse(detail.findViewById(R.id.ll_save).isShown());
    }

    @Test
    public void reviewerApprovesReceipt() {
        logIn("lina");
        ServicechargelistActivity list = Robolectric.buildActivity(ServicechargelistActivity.class).setup().get();
        // title_right on the receipt list opens the review list.
        tap(list.findViewById(R.id.title_right));
        ServicefeereviewlistActivity review = follow(list, ServicefeereviewlistActivity.class);
        RecyclerView rows = review.findViewById(R.id.rv_list);
        idleUntil(() -> rows(rows).contains("拱墅区湖墅南路12号商铺"));
        // The review list offers the shop receipt but not the receipt used in the edit test.
        assertFalse(rows(rows).contains("西湖区文三路88号2幢301室"));

        tap(row(rows, "拱墅区湖墅南路12号商铺"));
        Intent opened = shadowOf(review).peekNextStartedActivityForResult().intent;
        ReceiptDeataillActivity detail = follow(review, ReceiptDeataillActivity.class);
        // An empty subject name means the detail has not loaded yet. Once it has, the reviewer
        // sees the approval bar.
        idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_show_subject_name)).getText().length() > 0);
        assertTrue(detail.findViewById(R.id.ll_save).isShown());
        tap(detail.findViewById(R.id.tv_update));
        idleUntil(detail::isFinishing);
        assertEquals(200, shadowOf(detail).getResultCode());
        JsonObject stored = server.store.find("service_receipts", "id", "2");
        // Approval sets status 3 and records the reviewer's display name in check_user_name.
        assertEquals("3", Store.text(stored, "receipt_status"));
        assertEquals("李娜", Store.text(stored, "check_user_name"));

        shadowOf(review).receiveResult(opened, 200, new Intent());
        // Replaying code 200 makes the review list show its date_list view again.
        idleUntil(() -> review.findViewById(R.id.date_list).isShown());
    }
}
