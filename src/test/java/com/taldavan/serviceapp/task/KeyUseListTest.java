/*
 * Checks the key-use list screen against records in the server's store: the first page and
 * load-more, the search box, the court, state and day filters, and pull-to-refresh. A helper adds
 * records cloned from an existing one, with a chosen id and get time, so the day filter and
 * refresh have rows to find. Each filter narrows the list left by the one before, so the expected
 * rows shrink as the test goes on.
 */
package com.taldavan.serviceapp.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.keycollectionlistpage.KeycollectionlistActivity;

import java.time.LocalDate;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J24: all key-use records, from the workbench tile 钥匙管理. */
public class KeyUseListTest extends TaskTest {
    private JsonObject use(String id, String getTime) {
        // deepCopy keeps the stored record 2 unchanged; the clone takes every field from it except
        // the new id and get time, and its row shows as "LY" followed by the id.
        JsonObject use = server.store.find("task_key_uses", "id", "2").deepCopy();
        use.addProperty("id", id);
        use.addProperty("get_time", getTime);
        server.store.table("task_key_uses").add(use);
        return use;
    }

    @Test
    public void searchFilterByCourtDateAndStateRefreshAndLoadMore() {
        logIn("zhangwei");
        // Today's date is used so the clone matches the day the day picker selects by default on
        // the current month.
        String today = LocalDate.now().toString();
        use("11", today + " 08:00:00");
        KeycollectionlistActivity screen = Robolectric.buildActivity(KeycollectionlistActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_product_list);
        // The newest record fills the first page, so record 5 appears only after pushUp makes the
        // list load more.
        idleUntil(() -> rows(list).contains("LY11"));
        assertFalse(rows(list).contains("LY5"));
        pushUp(screen.findViewById(R.id.bgarefreshlayout));
        idleUntil(() -> rows(list).contains("LY5"));

        ((SearchView) screen.findViewById(R.id.search)).setQuery("湖墅", false);
        // Searching hides rows that don't match, and clearing the query brings back the full list.
        idleUntil(() -> !rows(list).contains("LY11"));
        assertTrue(rows(list).containsAll(java.util.List.of("LY4", "LY3")));
        ((SearchView) screen.findViewById(R.id.search)).setQuery("", false);
        idleUntil(() -> rows(list).contains("LY9"));

        tap(screen.findViewById(R.id.layout_text2));
        // The court filter hides record 9, and then the state filter hides record 10, each
        // narrowing what the previous one left.
        pick("杭州市西湖区人民法院");
        idleUntil(() -> !rows(list).contains("LY9"));
        assertTrue(rows(list).contains("LY10"));
        tap(screen.findViewById(R.id.layout_text4));
        pick("未归还");
        idleUntil(() -> !rows(list).contains("LY10"));
        assertTrue(rows(list).containsAll(java.util.List.of("LY11", "LY2")));

        tap(screen.findViewById(R.id.layout_text3));
        View sheet = popup().getContentView();
        RecyclerView days = sheet.findViewById(R.id.recycleView);
        rows(days);
        // The day cells show day numbers, so the test finds today's number and climbs to its
        // clickable parent before clicking and confirming.
        View day = find(days, String.valueOf(LocalDate.now().getDayOfMonth()));
        while (!day.hasOnClickListeners()) day = (View) day.getParent();
        day.performClick();
        sheet.findViewById(R.id.tv_ok).performClick();
        // Only records got today survive the day filter, which removes record 2 and keeps the
        // clone.
        idleUntil(() -> !rows(list).contains("LY2"));
        assertTrue(rows(list).contains("LY11"));

        // A record added after loading appears only once the refresh layout reloads the list.
        use("12", today + " 09:00:00");
        ((BGARefreshLayout) screen.findViewById(R.id.bgarefreshlayout)).beginRefreshing();
        idleUntil(() -> rows(list).contains("LY12"));
    }
}
