/*
 * Opens one entrusted object's detail the way a list row does, then checks its header, its tabs
 * and the edit-and-save flow against the test server's store. detail passes subject_id, title and
 * court name, and both tests wait for text that comes from the server before touching anything.
 * The first test walks three tabs and checks that each tab's create button starts the expected
 * screen with the object id in the extra that screen reads. The second switches the base info page
 * to edit mode, changes the region, address, case number and applicants, and checks the saved
 * record and the reloaded display.
 */
package com.taldavan.serviceapp.entrust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.ChangeCreatePracticalActivity;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.CreatekeyrecordActivity;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.EntrustedobjectDetailActivity;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.NewSubjectCreateApplicantActivity;
import com.taldavan.serviceapp.ui.subject.AuctionCreateActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J12 an object's detail with its four tabs; J13 editing its base info and applicants. */
@Config(qualifiers = "h1600dp")
public class ObjectDetailTest extends EntrustTest {
    /** The detail as a list row opens it (EntrustedobjectDetailActivity.start). */
    static EntrustedobjectDetailActivity detail(String id, String title) {
        return start(EntrustedobjectDetailActivity.class, "subject_id", id, "title", title, "courd_name", "杭州市西湖区人民法院");
    }

    @Test
    public void headerAndTheFourTabsWithTheirActions() {
        EntrustedobjectDetailActivity screen = detail("485898", "西湖区文三路88号住宅");
        View root = screen.getWindow().getDecorView();
        // The header fills from the server, so the test waits for one of its values before it
        // compares the rest.
        idleUntil(() -> texts(root).contains("王法官 (执行法官)"));
        // The first entry joins the object number and court with tab and bar separators exactly as
        // the header renders them, so any spacing change there breaks the match.
        assertTrue(texts(root).containsAll(Arrays.asList("WT485898\t|\t杭州市西湖区人民法院", "西湖区文三路88号住宅", "住宅用房",
                "2026浙0106执1234", "杭州银行股份有限公司", "张伟", "未完成", "入户门钥匙2把", "已入库", "车库钥匙待领取", "未入库", "一拍", "¥1200000")));

        // Each row holds the tab title, that tab's create button text, the screen the button must
        // start, and the extra that must carry object id 485898; the extra's name differs for each
        // screen.
        String[][] tabs = {{"外勤信息", "新建实勘", ChangeCreatePracticalActivity.class.getName(), "inquestassignId"},
                {"钥匙信息", "新增钥匙记录", CreatekeyrecordActivity.class.getName(), "weituo_biaohao"},
                {"拍卖管理", "新建拍卖", AuctionCreateActivity.class.getName(), "subject_id"}};
        for (String[] tab : tabs) {
            tap(screen.findViewById(R.id.tab_menu), tab[0]);
            // The button is looked up by its text after the tab switch, since it belongs to the
            // page the tab shows.
            tapLater(root, tab[1]);
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(tab[2], next.getComponent().getClassName());
            assertEquals("485898", next.getStringExtra(tab[3]));
        }
    }

    @Test
    public void editBaseInfoAndApplicantsAndSave() {
        EntrustedobjectDetailActivity screen = detail("485898", "西湖区文三路88号住宅");
        View root = screen.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("杭州银行股份有限公司"));
        // lb_edit switches the page into edit mode; settle lets the editable fields appear before
        // they are looked up inside vp_main.
        screen.findViewById(R.id.lb_edit).performClick();
        settle();
        View base = screen.findViewById(R.id.vp_main);

        // Tapping the current region text opens the area picker; pick then selects by position in
        // its three columns, and the result is checked below as area_code 330105 and as the
        // reloaded region label.
        tap(base, "浙江省 杭州市 西湖区");
        pick(4, 0, 1);
        ((EditText) base.findViewById(R.id.et_value)).setText("上海市徐汇区漕溪北路1号");
        ((EditText) base.findViewById(R.id.ed_casenum)).setText("1235");
        // Deleting the one seeded applicant leaves the new one as the only entry, which is why
        // applicant_array must have exactly one element below.
        tap(base, "删除");

        tap(base, "+ 添加");
        // The applicant form is started for a result, so it is built from the captured intent, and
        // its own result intent is then handed back to the detail.
        Intent add = shadowOf(screen).getNextStartedActivityForResult().intent;
        NewSubjectCreateApplicantActivity applicant = Robolectric.buildActivity(NewSubjectCreateApplicantActivity.class, add).setup().get();
        ((EditText) applicant.findViewById(R.id.tv_input_name)).setText("上海农商银行");
        ((EditText) applicant.findViewById(R.id.tv_input_lianxin)).setText("021-66668888");
        applicant.findViewById(R.id.tv_show_single).performClick();
        // choose(4) selects the type that is stored as applicant_type 5 and shown later with the
        // first-seal creditor label.
        choose(4);
        applicant.findViewById(R.id.tv_save).performClick();
        shadowOf(screen).receiveResult(add, Activity.RESULT_OK, shadowOf(applicant).getResultIntent());
        settle();

        tapLater(root, "保存");
        // Saving is asynchronous: the test waits for the success toast and for the edit button to
        // come back before it reads the store.
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        idleUntil(() -> screen.findViewById(R.id.lb_edit).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_save).getVisibility());
        JsonObject stored = server.store.find("entrust_objects", "id", "485898");
        assertEquals("330105", stored.get("area_code").getAsString());
        assertEquals("上海市徐汇区漕溪北路1号", stored.get("object_address").getAsString());
        assertEquals("1235", stored.get("case_code").getAsString());
        JsonArray applicants = stored.getAsJsonArray("applicant_array");
        assertEquals(1, applicants.size());
        assertEquals("上海农商银行", applicants.get(0).getAsJsonObject().get("applicant").getAsString());
        assertEquals("5", applicants.get(0).getAsJsonObject().get("applicant_type").getAsString());
        // After saving, the page reloads from the server, so the region and applicant type labels
        // are checked as re-read text.
        idleUntil(() -> texts(base).contains("浙江省 杭州市 拱墅区"));
        assertTrue(texts(base).contains("一般债权人(首封)"));
    }
}
