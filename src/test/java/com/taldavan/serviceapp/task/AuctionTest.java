/*
 * Tests auction management: the paged, searchable and filtered auction list, and the details
 * screen with its editable form and its tabs for viewing tasks and signed-up customers. It also
 * covers creating and editing viewing plans, and refusing to save a blank start price. The helpers
 * build AuctiondetailsActivity directly with the auction id and find a tab fragment's list. They
 * also find a form row's input by its title, and find the first view of a class with a depth-first
 * search. Each test logs in as zhangwei and waits for replies with idleUntil before asserting on
 * rows, toasts and the server's store.
 */
package com.taldavan.serviceapp.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.auctionmanagementpage.AuctiondetailsActivity;
import com.taldavan.serviceapp.ui.qspage.auctionmanagementpage.AuctionmanagementListActivity;
import com.taldavan.serviceapp.ui.qspage.auctionmanagementpage.CreateViewingSampleActivity;
import com.taldavan.serviceapp.ui.qspage.auctionmanagementpage.SampleinformationFragment;
import com.taldavan.serviceapp.ui.qspage.auctionmanagementpage.SampleviewingtaskFragment;
import com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage.ViewingSampleDetailActivity;

import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Store;

/** J25–J29: auction management, from the workbench tile 拍卖管理. */
public class AuctionTest extends TaskTest {
    /**
     * setup runs the activity through to resumed. The auction id is passed under the subject_id
     * key.
     */
    private AuctiondetailsActivity details(String auctionId) {
        return Robolectric.buildActivity(AuctiondetailsActivity.class, new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), AuctiondetailsActivity.class)
                .putExtra("subject_id", auctionId)).setup().get();
    }

    /**
     * Returns the rv_product_list of the first fragment that is an instance of the tab class. Both
     * tabs used here share that view id.
     */
    static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.rv_product_list);
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** The input of the form row with this title. */
    static EditText field(RecyclerView form, String title) {
        rows(form);
        // find(form, title) locates the view showing the title text. The loop below climbs from it
        // to the row that is a direct child of the form.
        View row = find(form, title);
        while (row.getParent() != form) row = (View) row.getParent();
        // The row's first EditText, found depth-first, is its input.
        return (EditText) find(row, EditText.class);
    }

    /**
     * A pre-order depth-first search: the root itself is returned when it matches, and null when
     * nothing below it does.
     */
    static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void browseWithSearchAndFilters() {
        logIn("zhangwei");
        AuctionmanagementListActivity screen = Robolectric.buildActivity(AuctionmanagementListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_product_list);
        // The first page shows PM7010 but not PM7003. Pushing the refresh layout up loads the next
        // page, which holds PM7003.
        idleUntil(() -> rows(list).contains("PM7010"));
        assertFalse(rows(list).contains("PM7003"));
        pushUp(screen.findViewById(R.id.bgarefreshlayout));
        idleUntil(() -> rows(list).contains("PM7003"));

        SearchView search = screen.findViewById(R.id.search);
        // The query "住宅" narrows the list. PM7010 drops out, and PM7001, PM7006 and PM7009 remain.
        search.setQuery("住宅", false);
        idleUntil(() -> !rows(list).contains("PM7010"));
        assertTrue(rows(list).containsAll(List.of("PM7001", "PM7006", "PM7009")));
        // Clearing the query brings the unfiltered list back.
        search.setQuery("", false);
        idleUntil(() -> rows(list).contains("PM7010"));

        // Filters stack. The type 住宅用房 drops PM7010, the court then drops PM7006, and the status
        // 已安排 then drops PM7009, leaving PM7001.
        tap(screen.findViewById(R.id.layout_text1));
        pick("住宅用房");
        idleUntil(() -> !rows(list).contains("PM7010"));
        tap(screen.findViewById(R.id.layout_text2));
        pick("杭州市西湖区人民法院");
        idleUntil(() -> !rows(list).contains("PM7006"));
        assertTrue(rows(list).containsAll(List.of("PM7001", "PM7009")));
        tap(screen.findViewById(R.id.layout_text4));
        // The status filter is a popup sheet. A choice there applies only when tv_ok is tapped.
        tapText(popup().getContentView(), "已安排");
        popup().getContentView().findViewById(R.id.tv_ok).performClick();
        idleUntil(() -> !rows(list).contains("PM7009"));
        assertTrue(rows(list).contains("PM7001"));
        // The chosen type label replaces the filter heading in message_text1.
        assertEquals("住宅用房", ((TextView) screen.findViewById(R.id.message_text1)).getText().toString());

        // a choice undone and then cancelled still holds when the sheet is next confirmed
        tap(screen.findViewById(R.id.layout_text4));
        tapText(popup().getContentView(), "已安排");
        // Here 已安排 is tapped a second time, which undoes it, and the sheet is then dismissed with
        // tv_dissow.
        popup().getContentView().findViewById(R.id.tv_dissow).performClick();
        tap(screen.findViewById(R.id.layout_text4));
        // Confirming without new taps must still keep PM7009 out, which shows the earlier 已安排
        // choice survived the undo and dismissal.
        popup().getContentView().findViewById(R.id.tv_ok).performClick();
        settle();
        assertTrue(rows(list).contains("PM7001"));
        assertFalse(rows(list).contains("PM7009"));
    }

    @Test
    public void detailsAndEditingTheAuctionInfo() {
        logIn("zhangwei");
        AuctionmanagementListActivity screen = Robolectric.buildActivity(AuctionmanagementListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_product_list);
        idleUntil(() -> rows(list).contains("PM7001"));
        tapText(list, "PM7001");
        // The intent is peeked so its result can later be handed back to the list.
        Intent opened = shadowOf(screen).peekNextStartedActivity();
        AuctiondetailsActivity details = follow(screen, AuctiondetailsActivity.class);
        RecyclerView form = details.findViewById(R.id.rv_list);
        // The bank name showing means the form has loaded.
        idleUntil(() -> rows(form).contains("工商银行杭州西湖支行"));
        assertTrue(texts(details).containsAll(List.of("PM7001", "西湖区文三路88号住宅", "淘宝", "已安排", "正在进行", "1200000")));
        // Form inputs stay disabled until lb_edit is tapped.
        assertFalse(field(form, "起拍价").isEnabled());

        tap(details.findViewById(R.id.lb_edit));
        assertTrue(field(form, "起拍价").isEnabled());
        field(form, "起拍价").setText("1150000");
        field(form, "开户行").setText("农业银行杭州文三支行");
        tap(details.findViewById(R.id.tv_save));
        idleUntil(() -> "保存成功".equals(toast()));
        JsonObject auction = server.store.find("task_auctions", "auction_id", "7001");
        // Store.text reads the stored field as text, so the typed price is compared as a string.
        assertEquals("1150000", Store.text(auction, "start_price"));
        assertEquals("农业银行杭州文三支行", Store.text(auction, "org_bank"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.lb_edit).getVisibility());
        // After saving, the form shows the new price, and lb_edit is visible again, so edit mode
        // has ended.
        idleUntil(() -> rows(form).contains("1150000"));

        // back on the list, the row shows the new start price
        details.finish();
        // Even a cancelled result makes the list refresh its row, which then shows the new price
        // with its ¥ prefix.
        shadowOf(screen).receiveResult(opened, Activity.RESULT_CANCELED, null);
        idleUntil(() -> rows(list).contains("¥1150000"));
    }

    @Test
    public void viewingTasksOpenAndEdit() {
        logIn("zhangwei");
        AuctiondetailsActivity details = details("7001");
        tapText(details.getWindow().getDecorView(), "看样任务");
        RecyclerView plans = list(details, SampleviewingtaskFragment.class);
        // Auction 7001 has two viewing plans, and the tab shows their assignees and start time.
        idleUntil(() -> rows(plans).containsAll(List.of("张伟", "李娜", "2026-12-18 10:00:00")));

        tap(plans.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_go_detail));
        ViewingSampleDetailActivity detail = follow(details, ViewingSampleDetailActivity.class);
        // Either the plan's address or the subject's title showing counts as the detail having
        // loaded.
        idleUntil(() -> texts(detail).contains("文三路88号小区南门") || texts(detail).contains("西湖区文三路88号住宅"));

        // The second row's lv_bianji opens the edit form for plan 3002, prefilled with its address
        // and the count 8.
        tap(plans.getLayoutManager().findViewByPosition(1).findViewById(R.id.lv_bianji));
        CreateViewingSampleActivity edit = follow(details, CreateViewingSampleActivity.class);
        EditText address = edit.findViewById(R.id.et_inquest_address);
        idleUntil(() -> "文三路88号小区南门".equals(address.getText().toString()));
        assertEquals("8", ((EditText) edit.findViewById(R.id.et_inquest_stand)).getText().toString());
        address.setText("文三路88号小区北门");
        tap(edit.findViewById(R.id.tv_save));
        // Saving finishes the edit screen, and only then is its toast 修改成功 checked.
        idleUntil(edit::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("文三路88号小区北门", Store.text(server.store.find("visit_tasks", "id", "3002"), "address"));
    }

    @Test
    public void createAViewingPlan() {
        logIn("zhangwei");
        AuctiondetailsActivity details = details("7005");
        tapText(details.getWindow().getDecorView(), "看样任务");
        // On the 看样任务 tab, tv_save reads 创建看样 and opens the create form.
        assertEquals("创建看样", ((TextView) details.findViewById(R.id.tv_save)).getText().toString());
        tap(details.findViewById(R.id.tv_save));
        CreateViewingSampleActivity create = follow(details, CreateViewingSampleActivity.class);
        idleUntil(() -> texts(create).contains("西湖区天目山路3号写字楼"));
        tap(create.findViewById(R.id.tv_save));
        // Saving before a time is picked is refused with this toast.
        assertEquals("请选择时间", toast());

        tap(create.findViewById(R.id.lb_select_time));
        // The time dialog is confirmed with its preset value.
        tapText(dialog(), "确定");
        tap(create.findViewById(R.id.lb_select_persion));
        // 特殊看样 is stored as type_id "3", and 是 for the real-name choice as is_realon "1".
        pick("特殊看样");
        tap(create.findViewById(R.id.lb_xuanzhe_shiming));
        pick("是");
        ((EditText) create.findViewById(R.id.et_inquest_address)).setText("天目山路3号大堂");
        ((EditText) create.findViewById(R.id.et_inquest_stand)).setText("12");
        tap(create.findViewById(R.id.tv_save));
        idleUntil(create::isFinishing);
        assertEquals("创建成功", toast());

        JsonObject plan = server.store.find("visit_tasks", "auction_id", "7005");
        assertEquals("天目山路3号大堂", Store.text(plan, "address"));
        assertEquals("3", Store.text(plan, "type_id"));
        assertEquals("1", Store.text(plan, "is_realon"));
        assertEquals("12", Store.text(plan, "max_count"));
        RecyclerView plans = list(details, SampleviewingtaskFragment.class);
        // The new plan is not assigned to anyone, so the tab's list shows it as 未指派.
        idleUntil(() -> rows(plans).contains("未指派"));
    }

    @Test
    public void customersSignedUpForTheViewings() {
        logIn("zhangwei");
        // ten signed up in all: the list shows eight and the rest on pushing up
        for (int i = 3; i <= 10; i++) {
            JsonObject customer = new JsonObject();
            customer.addProperty("plan_id", "3002");
            customer.addProperty("real_name", "客户" + i);
            customer.addProperty("phone_num", "1390000000" + (i % 10));
            customer.addProperty("if_signed", 0);
            server.store.insert("task_visit_customers", customer);
        }
        AuctiondetailsActivity details = details("7001");
        tapText(details.getWindow().getDecorView(), "看样信息");
        RecyclerView customers = list(details, SampleinformationFragment.class);
        // The first page holds eight rows: 王明, 刘洋 and 客户3 to 客户8.
        idleUntil(() -> rows(customers).containsAll(List.of("王明", "未签到", "刘洋", "已签到", "手机: 13900001111", "客户8")));
        assertTrue(rows(customers).contains("身份证 :330106199001011234"));
        assertFalse(rows(customers).contains("周杰"));
        assertFalse(rows(customers).contains("客户9"));
        // The customer list sits inside a BGARefreshLayout. Pushing up appends 客户9 and 客户10 while
        // 王明 stays, so the page is added, not swapped.
        pushUp((BGARefreshLayout) customers.getParent());
        idleUntil(() -> rows(customers).containsAll(List.of("王明", "客户9", "客户10")));
    }

    @Test
    public void savingRefusesAMissingStartPrice() {
        logIn("zhangwei");
        AuctiondetailsActivity details = details("7002");
        RecyclerView form = details.findViewById(R.id.rv_list);
        idleUntil(() -> rows(form).contains("建设银行杭州拱墅支行"));
        tap(details.findViewById(R.id.lb_edit));
        field(form, "起拍价").setText("");
        tap(details.findViewById(R.id.tv_save));
        // A blank start price is refused with a toast before any save reaches the store.
        assertEquals("请输入起拍价", toast());
        assertEquals("2350000", Store.text(server.store.find("task_auctions", "auction_id", "7002"), "start_price"));
        // tv_save stays visible, so the form remains in edit mode after the refusal.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_save).getVisibility());
    }
}
