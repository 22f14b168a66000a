/*
 * Drives the viewing-task screens as a signed-in user and checks their results against the
 * server's store: the list activity with its mine and team tabs and calendar, the assign screen,
 * the task detail with sign-in and finish, customer sign-in by code or QR code, and the viewing
 * summary with its image sheet. The helpers open the list with subject and task extras, pick the
 * day, open the team tab and tap a row to reach the detail. The tests reach the detail's inner
 * fragments through a search of the fragment managers. Tests run as the assignee and as another
 * user, to show which controls are refused to the latter.
 */
package com.taldavan.serviceapp.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.SignActivity;
import com.taldavan.serviceapp.ui.qspage.InquestDetailPage.ViewSampleZipaiActivity;
import com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage.MyViewingSampleFragment;
import com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage.Paimaicontract;
import com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage.TempViewSampleFragment;
import com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage.ViewingSampleActivity;
import com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage.ViewingSampleDetailActivity;
import com.taldavan.serviceapp.ui.qspage.workpage.fragment.SamplesummaryFragment;
import com.taldavan.serviceapp.ui.qspage.workpage.fragment.customerfragment;
import com.taldavan.serviceapp.ui.qspage.workpage.fragment.erweimafragment;
import com.taldavan.serviceapp.ui.subject.visit.VisitCustomerFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.threeten.bp.LocalDate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Store;

/** J30–J35: viewing tasks, from the workbench tile 看样任务. */
public class ViewingTest extends TaskTest {
    /**
     * The address of the viewing tasks; a row shows it after the task code, as in "(KY3001)"
     * followed by this text.
     */
    static final String HOUSE = "西湖区文三路88号住宅";

    private ViewingSampleActivity open(String account) {
        logIn(account);
        // The activity is launched with subject_id and task_id extras set on its intent.
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), ViewingSampleActivity.class)
                .putExtra("subject_id", "1111").putExtra("task_id", "2222");
        return Robolectric.buildActivity(ViewingSampleActivity.class, tile).setup().get();
    }

    /** The team's viewing tasks of 2026-12-18, the day picked on the mine tab before the team tab opens. */
    private RecyclerView teamDay(ViewingSampleActivity screen) {
        ((CollapsibleCalendar) screen.findViewById(R.id.calendar)).select(LocalDate.of(2026, 12, 18));
        // The day is picked before the team tab opens, and tapTab waits for the tab's load so the
        // choice carries over to it.
        tapTab(screen.findViewById(R.id.magic_indicator3), 1);
        RecyclerView team = AuctionTest.list(screen, TempViewSampleFragment.class);
        idleUntil(() -> rows(team).contains("(KY3001)" + HOUSE));
        return team;
    }

    /** The detail of 张伟's viewing 3001, opened from its row. */
    private ViewingSampleDetailActivity detail(String account) {
        ViewingSampleActivity screen = open(account);
        // tapText climbs from the matching text to its nearest clickable parent, so the row's
        // listener receives the tap.
        tapText(teamDay(screen), "(KY3001)" + HOUSE);
        ViewingSampleDetailActivity detail = follow(screen, ViewingSampleDetailActivity.class);
        // The summary tab label marks the detail's layout as loaded.
        idleUntil(() -> texts(detail).contains("看样小结"));
        return detail;
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Looks at top-level fragments and one level of their child fragments, returning the first
        // instance found in that order; anything nested deeper is not searched, and no match
        // throws an AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) if (type.isInstance(child)) return type.cast(child);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void myAndTeamViewingTasksForAChosenDay() {
        ViewingSampleActivity screen = open("zhangwei");
        RecyclerView team = teamDay(screen);
        // The team list for the day holds other people's tasks and an assignee label, and a task
        // outside the day stays out.
        assertTrue(rows(team).containsAll(List.of("(KY3004)拱墅区大关路7号住宅", "(KY3002)" + HOUSE, "外勤：陈静")));
        assertFalse(rows(team).contains("(KY3005)拱墅区信义坊商铺"));

        tapTab(screen.findViewById(R.id.magic_indicator3), 0);
        RecyclerView mine = AuctionTest.list(screen, MyViewingSampleFragment.class);
        idleUntil(() -> rows(mine).contains("(KY3001)" + HOUSE));
        assertFalse(rows(mine).contains("(KY3002)" + HOUSE));
        // The mine tab header shows the chosen day as month, day and weekday.
        assertEquals("看样日期：12月18日 周五", ((TextView) screen.findViewById(R.id.tv_show_tiem)).getText().toString());
        // the calendar marks the days of the month with my viewings
        View calendar = screen.findViewById(R.id.calendar);
        // Marks arrive after a separate reply, so each pass runs the looper for 200 milliseconds,
        // lays the calendar out and checks for a bottom drawable, index 3 of getCompoundDrawables,
        // under day 20.
        idleUntil(() -> {
            idleFor(200);
            layOut(calendar);
            return ((TextView) find(calendar, "20")).getCompoundDrawables()[3] != null;
        });
        // Day 19 has no mark, so marks appear only on some days.
        assertNull(((TextView) find(calendar, "19")).getCompoundDrawables()[3]);
    }

    @Test
    public void assignATeamViewingPlan() {
        ViewingSampleActivity screen = open("zhangwei");
        RecyclerView team = teamDay(screen);
        View row = find(team, "(KY3002)" + HOUSE);
        while (row.getParent() != team) row = (View) row.getParent();
        // The tap goes to the row's assign button rather than the row, which would open the
        // detail.
        tap(row.findViewById(R.id.tv_task_zipai));

        ViewSampleZipaiActivity assign = follow(screen, ViewSampleZipaiActivity.class);
        RecyclerView people = assign.findViewById(R.id.dataListView);
        idleUntil(() -> rows(people).contains("陈静"));
        View card = find(people, "陈静");
        while (card.getParent() != people) card = (View) card.getParent();
        // Selecting the person's card shows that person's tasks for the day, each as time and task
        // code joined by a tab.
        tap(card.findViewById(R.id.ll_select));
        idleUntil(() -> rows(people).contains("2026-12-18 15:30\t(KY3004)拱墅区大关路7号住宅"));
        tap(assign.findViewById(R.id.tv_submit));
        idleUntil(assign::isFinishing);
        // The store's task row now holds the user_id asserted here, so the submit wrote the
        // assignment.
        assertEquals("204", Store.text(server.store.find("visit_tasks", "id", "3002"), "user_id"));
        idleUntil(() -> !rows(team).contains("外勤：李娜"));
    }

    @Test
    public void taskDetailPunchSignInAndFinish() {
        ViewingSampleDetailActivity detail = detail("zhangwei");
        assertTrue(texts(detail).containsAll(List.of(HOUSE, "张伟", "未完成", "2026-12-18 10:00:00", "住宅用房")));
        // The circle starts the sign screen for a result, with task_id and task_type extras.
        tap(detail.findViewById(R.id.rl_circle));
        Intent sign = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("3001", sign.getStringExtra("task_id"));
        assertEquals(2, sign.getIntExtra("task_type", 0));
        // what the sign screen's law_sign stores
        JsonObject record = new JsonObject();
        record.addProperty("task_id", "3001");
        record.addProperty("task_type", "2");
        record.addProperty("sign_time", "2026-12-18 09:55:00");
        record.addProperty("sign_address", "浙江省杭州市西湖区文三路88号");
        // The record goes straight into the store, since the sign screen itself is not run here.
        server.store.insert("home_sign_records", record);
        // Delivering the result makes the detail reload its sign records and show the stored
        // address and sign label.
        shadowOf(detail).receiveResult(sign, 1000, new Intent());
        idleUntil(() -> texts(detail).contains("浙江省杭州市西湖区文三路88号"));
        assertTrue(texts(detail).contains("看样签到"));

        // Finishing after agreeing to the dialog marks the task done in the store and hides the
        // sign-in circle.
        tap(detail.findViewById(R.id.tv_over_task));
        tap(dialog().findViewById(R.id.tv_agree));
        idleUntil(() -> texts(detail).contains("已完成"));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_circle).getVisibility());
        assertEquals("1", Store.text(server.store.find("visit_tasks", "id", "3001"), "if_done"));
    }

    @Test
    public void customerSignsInByCodeOrQrCode() {
        ViewingSampleDetailActivity detail = detail("zhangwei");
        // Opening the customer sign-in tab loads the customer list and the code and QR fragments.
        tapText(detail.getWindow().getDecorView(), "客户签到");
        RecyclerView customers = fragment(detail, VisitCustomerFragment.class).getView().findViewById(R.id.rv_customers);
        idleUntil(() -> rows(customers).containsAll(List.of("王明", "未签到")));
        // Filling the four digit boxes one by one submits the code after the last one, with no
        // button tap.
        View code = fragment(detail, customerfragment.class).getView();
        ((EditText) code.findViewById(R.id.et_first)).setText("4");
        ((EditText) code.findViewById(R.id.et_second)).setText("8");
        ((EditText) code.findViewById(R.id.et_three)).setText("2");
        ((EditText) code.findViewById(R.id.et_four)).setText("1");
        idleUntil(() -> "签到成功".equals(toast()));
        // The matching code sets the customer's if_signed flag in the store, and the list drops
        // its unsigned label.
        assertEquals("1", Store.text(server.store.find("task_visit_customers", "id", "1"), "if_signed"));
        idleUntil(() -> !rows(customers).contains("未签到"));

        ImageView qr = fragment(detail, erweimafragment.class).getView().findViewById(R.id.iv_qrcode);
        // The QR image loads in the background, and tapping it shows it in a dialog.
        idleUntil(() -> qr.getDrawable() != null);
        tap(qr);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void viewingSummarySavedThenTheSheetSavedAsAnImage() {
        ViewingSampleDetailActivity detail = detail("zhangwei");
        tapText(detail.getWindow().getDecorView(), "看样小结");
        RecyclerView form = fragment(detail, SamplesummaryFragment.class).getView().findViewById(R.id.rv_list);
        idleUntil(() -> rows(form).contains("现场看样小结"));
        View bar = detail.findViewById(R.id.rv_button_layout);
        // The save-as-image button stays hidden until the summary has been saved.
        assertEquals(View.GONE, bar.findViewById(R.id.tv_down_load_phone).getVisibility());
        // AuctionTest.field finds the edit box by its label in the form list.
        AuctionTest.field(form, "有无户口").setText("户口已迁出");
        AuctionTest.field(form, "现场看样小结").setText("两位客户到场");
        tap(bar.findViewById(R.id.tv_save));
        idleUntil(() -> "看样小结保存成功".equals(toast()));
        JsonObject content = server.store.find("task_visit_summaries", "plan_id", "3001").getAsJsonObject("content");
        assertEquals("户口已迁出", Store.text(content, "account"));
        assertEquals("两位客户到场", Store.text(content, "summary"));
        // A field left blank is stored as an empty string under its key.
        assertEquals("", Store.text(content, "tax"));

        assertEquals(View.VISIBLE, bar.findViewById(R.id.tv_down_load_phone).getVisibility());
        tap(bar.findViewById(R.id.tv_down_load_phone));
        Paimaicontract sheet = follow(detail, Paimaicontract.class);
        // The sheet loads in a web view whose URL carries the plan id and the token that logIn
        // stored as "t-" plus the account.
        String url = shadowOf((android.webkit.WebView) sheet.findViewById(R.id.wb_user_xieyi)).getLastLoadedUrl();
        assertTrue(url, url.contains("plan_id=3001") && url.contains("token=t-zhangwei"));
        tap(sheet.findViewById(R.id.tv_save));
        // Saving the sheet as an image answers with a toast.
        assertEquals("图片保存成功", toast());
    }

    @Test
    public void onlyTheAssigneePunchesAndAWrongCodeIsRefused() {
        // Another user's account opens the same detail, so the sign-in circle is hidden.
        ViewingSampleDetailActivity detail = detail("lina");
        assertEquals(View.GONE, detail.findViewById(R.id.rl_circle).getVisibility());
        tapText(detail.getWindow().getDecorView(), "客户签到");
        View code = fragment(detail, customerfragment.class).getView();
        ((EditText) code.findViewById(R.id.et_first)).setText("9");
        ((EditText) code.findViewById(R.id.et_second)).setText("9");
        ((EditText) code.findViewById(R.id.et_three)).setText("9");
        ((EditText) code.findViewById(R.id.et_four)).setText("9");
        // A wrong code is refused with a toast, the digit boxes are cleared for a new try, and the
        // customer stays unsigned in the store.
        idleUntil(() -> "验证码错误".equals(toast()));
        assertEquals("", ((EditText) code.findViewById(R.id.et_first)).getText().toString());
        assertEquals("0", Store.text(server.store.find("task_visit_customers", "id", "1"), "if_signed"));
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock by the given milliseconds, running every task that
        // falls due in that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
