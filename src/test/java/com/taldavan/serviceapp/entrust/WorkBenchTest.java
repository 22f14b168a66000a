/*
 * Reaches the main screen from the splash screen, switches to the workbench tab, and checks that
 * each tile starts its module and that the value-added service tile shows the number of pending
 * service orders. The first count is read only after PrefUtils holds Order_number 1. Inserting a
 * pending order and posting a MessageWrap on EventBus makes the bench fetch the count again, and
 * it must rise to 2.
 */
package com.taldavan.serviceapp.entrust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.taldavan.serviceapp.MainActivity;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.SplashActivity;
import com.taldavan.serviceapp.entity.MessageWrap;
import com.taldavan.serviceapp.util.PrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** J05: the workbench tab opens every module from its tiles and shows the pending service orders on its tile. */
@Config(qualifiers = "h1600dp")
public class WorkBenchTest extends EntrustTest {
    @Test
    public void eachTileOpensItsModuleAndTheServiceTileCountsPendingOrders() {
        MainActivity main = (MainActivity) reach(SplashActivity.class);
        // The pending-order count reaches preferences under Order_number, so waiting for 1 there
        // avoids reading the badge before it is set.
        idleUntil(() -> PrefUtils.getint(main, "Order_number") == 1);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.workBenchFragment);
        settle();
        View bench = main.findViewById(R.id.rv_workview);
        assertEquals("1", badge(bench));

        // Each pair is a tile title and the tail of the class name that tile must start; both
        // product tiles open the same screen.
        String[][] tiles = {{"勘验任务", "workpage.PracticalActivity"}, {"看样任务", "timeviewingsamplepage.ViewingSampleActivity"},
                {"标的管理", "qspage.EntrustedobjectActivity"}, {"拍卖管理", "auctionmanagementpage.AuctionmanagementListActivity"},
                {"钥匙管理", "keycollectionlistpage.KeycollectionlistActivity"}, {"服务费", "servicechargepage.ServicechargelistActivity"},
                {"KR数据", "ui.KRActivity"}, {"门禁考勤", "home.QsQrcodeActivity"}, {"考勤签到", "user.SignInActivity"},
                {"扫一扫", "zxinglibrary.android.CaptureActivity"}, {"驻点打卡", "ui.SignActivity"},
                {"上线商品", "workpage.AssessupLineActivity"}, {"下线商品", "workpage.AssessupLineActivity"},
                {"增值服务", "ui.ServiceActivity"}};
        for (String[] tile : tiles) {
            tap(bench, tile[0]);
            Intent next = shadowOf(main).getNextStartedActivity();
            // The tile title is the assertion message, so a failure names the tile; a null intent
            // means the tap started nothing.
            assertTrue(tile[0], next != null && next.getComponent().getClassName().endsWith(tile[1]));
        }
        // the last section repeats its tile's title: the tile is the second view showing it
        View precise = all(bench, TextView.class).stream()
                .filter(v -> "精准撮合".equals(((TextView) v).getText().toString())).reduce((a, b) -> b).get();
        ((View) precise.getParent()).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("PrecisematchingActivity"));

        // a new order assigned to him (pending): the next MessageWrap (as the mine tab posts) refreshes the tile
        JsonObject order = new JsonObject();
        order.addProperty("user_id", "201");
        order.addProperty("status", 2);
        server.store.insert("service_task_orders", order);
        EventBus.getDefault().post(new MessageWrap("", 0, 3));
        // The badge goes from 1 to 2 once the bench has fetched the count again from the server.
        idleUntil(() -> "2".equals(badge(bench)));
    }

    /** The count on the value-added service tile. */
    private static String badge(View bench) {
        // The badge sits next to the tile's title, so the lookup goes from the title text to its
        // parent and then to tv_info_number.
        View tile = (View) withText(bench, "增值服务").getParent();
        return ((TextView) tile.findViewById(R.id.tv_info_number)).getText().toString();
    }
}
