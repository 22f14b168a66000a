/*
 * Opens viewing plan 1 directly after signIn. One test checks its base-info rows and the finish
 * menu item; the other checks the sign-in tab, where a customer's four-character code is typed
 * into four one-character fields. Each test confirms the UI reaction and then the matching
 * court_looks or schedule_customers row on the server.
 */
package com.taldavan.module_court.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.module_court.R;
import com.taldavan.module_court.ui.schedule.look.LookBaseInfoFragment;
import com.taldavan.module_court.ui.schedule.look.LookDetailActivity;
import com.taldavan.module_court.ui.schedule.look.LookSignFragment;

import java.util.List;

import org.junit.Test;

/** J25 the viewing's base info, J28 finishing the plan, J32 customers signing in with their code. */
public class ViewingDetailTest extends ScheduleTest {
    /**
     * Plan 1 is the seed's viewing on 2026-12-28, the one with customers.
     */
    private LookDetailActivity viewing() {
        signIn();
        return start(LookDetailActivity.class, "object_id", "1", "task_id", "1", "plan_id", "1");
    }

    @Test
    public void theBaseInfoOfTheViewingAndFinishingIt() {
        LookDetailActivity detail = viewing();
        RecyclerView rows = list(detail, LookBaseInfoFragment.class);
        // The rows load asynchronously, so the test waits for the time value before comparing the
        // whole list.
        idleUntil(() -> shown(rows).contains("2026-12-28 14:00"));
        // Rows alternate label and value. 陪同人员 shows the 添加 and 清除 actions instead of a name.
        assertEquals(List.of("名称", "西湖区文三路88号住宅", "地址", "文三路88号小区门口", "法院", "杭州市西湖区人民法院",
                "时间", "2026-12-28 14:00", "陪同人员", "添加", "清除"), shown(rows));

        // Finishing sets if_end to 1 on court_looks row 1.
        menu(detail, R.id.menu_finish);
        toast("结束成功");
        assertEquals(1, server.store.find("court_looks", "id", "1").get("if_end").getAsInt());
    }

    /** The customer's code typed into the four fields, one character each. */
    private static void type(LookSignFragment sign, String code) {
        // The code needs at least four characters; character i goes into field i in this order, so
        // the last one typed is the fourth.
        int[] fields = {R.id.firstEdit, R.id.secondEdit, R.id.threeEdit, R.id.fourEdit};
        for (int i = 0; i < 4; i++) ((EditText) sign.getView().findViewById(fields[i])).setText(code.substring(i, i + 1));
    }

    @Test
    public void aCustomerSignsInWithTheFourCharacterCode() {
        LookDetailActivity detail = viewing();
        tab(detail, "签到");
        LookSignFragment sign = fragment(detail, LookSignFragment.class);
        RecyclerView customers = sign.getView().findViewById(R.id.recyclerView);
        idleUntil(() -> shown(customers).contains("周明"));
        // Each customer shows name, phone and sign state: 周明 is not signed and 吴芳 is.
        assertEquals(List.of("周明", "13811110001", "未签到", "吴芳", "13811110002", "已签到"), shown(customers));
        ImageView qr = sign.getView().findViewById(R.id.qrcode);
        idleUntil(() -> qr.getDrawable() != null); // its own request, answered apart from the list's

        EditText first = sign.getView().findViewById(R.id.firstEdit);
        // A3F8 is rejected: the fields are cleared, no success toast appears, and K1001 stays at
        // if_signed 0.
        type(sign, "A3F8");
        idleUntil(() -> first.getText().length() == 0);
        assertNotEquals("签到成功", toast());
        assertEquals(0, server.store.find("schedule_customers", "djlsh", "K1001").get("if_signed").getAsInt());

        // A3F7 signs K1001 in. The list then shows 周明 as signed and the fields are cleared again.
        type(sign, "A3F7");
        toast("签到成功");
        idleUntil(() -> shown(customers).equals(List.of("周明", "13811110001", "已签到", "吴芳", "13811110002", "已签到")));
        assertEquals("", first.getText().toString());
        assertEquals(1, server.store.find("schedule_customers", "djlsh", "K1001").get("if_signed").getAsInt());
    }
}
