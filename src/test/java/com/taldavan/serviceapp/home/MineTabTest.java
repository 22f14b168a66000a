/*
 * Drives the Mine tab of the main screen and the screens reached from it and from the settings
 * list. Rows are seeded in server.store before a screen loads and read back afterwards to check
 * what the app sent. Lists are read through row, which forces a fixed-size measure and layout so
 * rows exist without a real window. mine waits for the total-score label to gain its unit suffix
 * before any card value is read. Dialog pickers are driven by collect, which walks a dialog's view
 * tree into wheels and text buttons, so pickMonth and tapPickerButton work only while their dialog
 * is the latest one shown.
 */
package com.taldavan.serviceapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taldavan.serviceapp.LoginActivity;
import com.taldavan.serviceapp.MainActivity;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.Api;
import com.taldavan.serviceapp.ui.qspage.my.InfoMessageActivity;
import com.taldavan.serviceapp.ui.qspage.my.IntegralDetailActivity;
import com.taldavan.serviceapp.ui.qspage.my.QsMineFragment;
import com.taldavan.serviceapp.ui.user.AboutActivity;
import com.taldavan.serviceapp.ui.user.ChangePhoneActivity;
import com.taldavan.serviceapp.ui.user.KnowShareActivity;
import com.taldavan.serviceapp.ui.user.MessageActivity;
import com.taldavan.serviceapp.ui.user.OrderDetailActivity;
import com.taldavan.serviceapp.ui.user.PassWordActivity;
import com.taldavan.serviceapp.ui.user.PersonalCenterActivity;
import com.taldavan.serviceapp.ui.user.SetActivity;
import com.taldavan.serviceapp.ui.user.UserOrderActivity;
import com.taldavan.serviceapp.util.PrefUtils;
import com.tencent.bugly.beta.Beta;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The Mine tab: J07 profile card and scores, J08 score details, the message list, J47 orders, and the settings
 * rows J40 profile, J41 password, J42 phone, J43 (J09) push switches, J44 cache, J45 agreement, J46 about, J7 log-out.
 */
public class MineTabTest extends HomeAreaTest {
    /** The row of a list at the position, with the list laid out tall enough to hold it. */
    private static View row(RecyclerView list, int position) {
        // Without an exact measure and layout the list has no laid-out children in a test. 1080 by
        // 6000 pixels leaves room for every position these tests ask for. getChildAt indexes only
        // attached rows, so a position past them returns null and the caller fails on it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.getChildAt(position);
    }

    private static String text(View root, int id) {
        // Throws ClassCastException when the id names a view that is not a TextView, and
        // NullPointerException when root has no view with that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private QsMineFragment mine(MainActivity main) {
        QsMineFragment mine = tab(main, R.id.qsMineFragment);
        // The total score ends with its unit only once the reply is shown, so waiting for it keeps
        // callers from reading the card before its data arrives.
        idleUntil(() -> text(mine.getView(), R.id.tv_all_score_number).endsWith("分"));
        return mine;
    }

    private SetActivity settings() {
        // The settings screen is built directly rather than reached through the main screen, so
        // the session is set up here first.
        logIn();
        return Robolectric.buildActivity(SetActivity.class).setup().get();
    }

    private <A extends android.app.Activity> A settingsRow(int position, Class<A> screen) {
        SetActivity set = settings();
        // position counts rows of rv_setting from zero; follow is expected to hand back the screen
        // of the given class that the click started.
        row(set.findViewById(R.id.rv_setting), position).performClick();
        return follow(set, screen);
    }

    /** Turns the open month picker to the year and month and confirms it. */
    private static void pickMonth(int year, int month) {
        // Wheels are taken in view-tree order, so the first found is used as the year and the
        // second as the month; a dialog with fewer than two throws here.
        List<NumberPicker> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels, new ArrayList<>());
        int[] values = {year, month};
        for (int i = 0; i < 2; i++) {
            // The previous value is read before setValue so the listener gets the real old and new
            // values.
            int old = wheels.get(i).getValue();
            wheels.get(i).setValue(values[i]);
            // NumberPicker.setValue does not call the change listener, so the screen's listener is
            // called through the shadow as a user scroll would call it.
            shadowOf(wheels.get(i)).getOnValueChangeListener().onValueChange(wheels.get(i), old, values[i]);
        }
        tapPickerButton("确定");
    }

    private static void tapPickerButton(String label) {
        List<TextView> buttons = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>(), buttons);
        // findFirst().get() throws NoSuchElementException when no text view carries the label, so
        // a missing button fails the test instead of being skipped.
        buttons.stream().filter(b -> b.getText().toString().equals(label)).findFirst().get().performClick();
        settle();
    }

    private static void collect(View view, List<NumberPicker> wheels, List<TextView> buttons) {
        // NumberPicker is tested before ViewGroup because a picker is itself a ViewGroup; matching
        // it first keeps its inner edit field out of the button list. Buttons are text views, so
        // they land in buttons in depth-first order.
        if (view instanceof NumberPicker) wheels.add((NumberPicker) view);
        else if (view instanceof TextView) buttons.add((TextView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), wheels, buttons);
        }
    }

    @Test
    public void profileCardScoresAndUnreadCount() {
        LocalDate now = LocalDate.now();
        // The score row with id 1 is copied and stamped with today's year and month, so a row
        // exists for the current month on whatever day the test runs. deepCopy leaves the seeded
        // row itself unchanged.
        JsonObject thisMonth = server.store.find("home_scores", "id", "1").deepCopy();
        thisMonth.addProperty("create_year", now.getYear());
        thisMonth.addProperty("create_month", now.getMonthValue());
        server.store.insert("home_scores", thisMonth);
        MainActivity main = openMain();
        View card = mine(main).getView();
        assertEquals("张伟", text(card, R.id.user_name));
        assertEquals("业务经理", text(card, R.id.user_job));
        assertEquals("164分", text(card, R.id.tv_all_score_number));
        assertEquals("(含附加分11)", text(card, R.id.tv_all_add_scrall_number));
        assertEquals("100%", text(card, R.id.tv_all_month_number));
        assertEquals("52分", text(card, R.id.tv_now_month_sum_number));
        RecyclerView rows = card.findViewById(R.id.rv_setting);
        assertEquals("2", text(row(rows, 0), R.id.tv_number_xiaoxi));

        // Marking one message read on the server and sending the refresh broadcast should drop
        // both the row's count and the tab badge from 2 to 1.
        server.store.find("messages", "id", "1").addProperty("is_read", "1");
        main.sendBroadcast(new Intent("com.info.refesh_mine_number"));
        // row is called again inside the wait so that each check reads the list freshly laid out.
        idleUntil(() -> text(row(rows, 0), R.id.tv_number_xiaoxi).equals("1"));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_msg_count)).getText().toString());
    }

    @Test
    public void scoreDetailsByMonth() {
        MainActivity main = openMain();
        mine(main).getView().findViewById(R.id.rl_last_add).performClick();
        IntegralDetailActivity details = follow(main, IntegralDetailActivity.class);
        RecyclerView list = details.findViewById(R.id.fragment_share_recyclerView);
        // With no month chosen the list holds two entries. Choosing 2026-10 narrows it to one, and
        // the all-time button restores two.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("112分", text(details.getWindow().getDecorView(), R.id.all_number_month));
        assertEquals("本月积分：60", text(row(list, 0), R.id.tv_go_detail));

        details.findViewById(R.id.ll_select_time).performClick();
        pickMonth(2026, 10);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("本月积分：52", text(row(list, 0), R.id.tv_go_detail));
        assertEquals("2026-10", text(details.getWindow().getDecorView(), R.id.tv_time));

        details.findViewById(R.id.ll_select_time).performClick();
        // settle lets the picker dialog appear so that tapPickerButton finds it as the latest
        // dialog.
        settle();
        tapPickerButton("全部时间");
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void messageListShowsTheRemindersAndReadsThem() {
        MainActivity main = openMain();
        row(mine(main).getView().findViewById(R.id.rv_setting), 0).performClick();
        MessageActivity messages = follow(main, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_list);
        // Only the first row still shows its unread dot, row 2 does not, and opening the list must
        // leave no unread message on the server.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        View newest = row(list, 0);
        assertEquals("看样任务开始提醒", text(newest, R.id.tv_title));
        assertEquals("明天上午有一场看样", text(newest, R.id.tv_notify_info));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.view_point).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.view_point).getVisibility());
        assertTrue(server.store.where("messages", m -> m.get("is_read").getAsString().equals("0")).isEmpty());
    }

    @Test
    public void myOrdersByMonthAndProductAndTheOrderDetail() {
        MainActivity main = openMain();
        row(mine(main).getView().findViewById(R.id.rv_setting), 1).performClick();
        UserOrderActivity orders = follow(main, UserOrderActivity.class);
        // The date list turning visible is taken as the sign that the first load finished before
        // the month picker is used.
        idleUntil(() -> orders.findViewById(R.id.date_list).getVisibility() == View.VISIBLE);

        orders.findViewById(R.id.ll_select_time).performClick();
        pickMonth(2026, 11);
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        // The adapter is checked for null before counting, because the wait can start before a
        // list is attached.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View window = orders.getWindow().getDecorView();
        assertEquals("共计2笔订单 ", text(window, R.id.tv_order_sum));
        assertEquals("¥1199.00", text(window, R.id.tv_price));

        orders.findViewById(R.id.ll_select_attr).performClick();
        // The product choice opens as a PopupWindow rather than a dialog, so it is found through
        // the application shadow; index 2 is the third wheel entry.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((com.taldavan.serviceapp.wheelview.widget.WheelView<?>) sheet.findViewById(R.id.my_wheelview)).setSelection(2);
        sheet.findViewById(R.id.tv_ok).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("带看服务", text(window, R.id.tv_select_attr));
        assertEquals("共计1笔订单 ", text(window, R.id.tv_order_sum));

        row(list, 0).performClick();
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        // The detail screen is waited on by its order number before its other texts are checked.
        idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_order_num).equals("D202611180002"));
        assertTrue(texts(detail).containsAll(List.of("带看服务", "实付：¥900.00", "优惠金额：¥100.00", "×2", "杭州市拱墅区湖墅南路12号商铺")));

        // the list closed while its first page is on its way (the stand-in holds its replies
        // while the test holds its store) shows no error for it
        int toasts = ShadowToast.shownToastCount();
        synchronized (server.store) {
            Robolectric.buildActivity(UserOrderActivity.class).setup().pause().stop().destroy();
        }
        settle();
        // The count was taken just before the build, so any toast raised by the late reply after
        // settle breaks this equality.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void profileShowsWhatTheLogInKept() {
        MainActivity main = openMain();
        mine(main).getView().findViewById(R.id.lb_right).performClick();
        PersonalCenterActivity profile = follow(main, PersonalCenterActivity.class);
        // The call is made only for its measure-and-layout side effect, so the info list has bound
        // its rows before texts reads the screen.
        row(profile.findViewById(R.id.rv_info), 0);
        assertTrue(texts(profile).containsAll(List.of("张伟", "业务经理", "zhangwei", "C001", "zhangwei@company.example", "2019-03-01 09:00:00")));
    }

    @Test
    public void changingThePasswordChecksItAndTheServerKeepsTheNewOne() {
        PassWordActivity change = settingsRow(1, PassWordActivity.class);
        // Each row holds the old, new and confirm passwords and the expected toast. Order matters:
        // the first four leave the server's password unchanged, so the third can still clash with
        // the old one and the fourth still fails on a wrong old one; only the last changes it.
        String[][] tries = {{"Abc12345", "abc12345", "abc12345", "请输入8-16位包含大写字母小写字母和数字的密码"},
                {"Abc12345", "Xyz98765", "Xyz98766", "请检查两次密码是否相同"},
                {"Abc12345", "Abc12345", "Abc12345", "新密码不能与旧密码重复"},
                {"Wrong1234", "Xyz98765", "Xyz98765", "原密码错误"},
                {"Abc12345", "Xyz98765", "Xyz98765", "密码修改成功"}};
        for (String[] attempt : tries) {
            // Resetting clears the previous toast, so the wait below ends only on this attempt's
            // toast.
            ShadowToast.reset();
            ((TextView) change.findViewById(R.id.et_old_password)).setText(attempt[0]);
            ((TextView) change.findViewById(R.id.et_new_password)).setText(attempt[1]);
            ((TextView) change.findViewById(R.id.et_confirm_password)).setText(attempt[2]);
            change.findViewById(R.id.tv_save).performClick();
            idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(attempt[3], ShadowToast.getTextOfLatestToast());
        }
        // the MD5 of Xyz98765, as log-in sends it
        assertEquals("5edaa307062e738b5417dd620a9aba97", server.store.find("users", "account", "zhangwei").get("password").getAsString());
        // A successful change returns to settings and finishes the password screen.
        follow(change, SetActivity.class);
        assertTrue(change.isFinishing());
    }

    @Test
    public void changingTheBoundPhoneNeedsTheCodeSentToTheOldOne() {
        ChangePhoneActivity change = settingsRow(2, ChangePhoneActivity.class);
        ((TextView) change.findViewById(R.id.et_old_phone)).setText("13800000001");
        change.findViewById(R.id.rv_get_auth_code).performClick();
        idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.store.smsCodes.get("13800000001");
        ((TextView) change.findViewById(R.id.et_new_phone)).setText("13800000099");
        ((TextView) change.findViewById(R.id.et_ver_code)).setText(code.equals("000000") ? "111111" : "000000");
        change.findViewById(R.id.tv_save).performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((TextView) change.findViewById(R.id.et_ver_code)).setText(code);
        change.findViewById(R.id.tv_save).performClick();
        idleUntil(() -> "修改成".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the new number only after the correct code is given.
        assertEquals("13800000099", server.store.find("users", "account", "zhangwei").get("phone_num").getAsString());
        follow(change, SetActivity.class);
    }

    @Test
    public void pushSwitchesShowAndSaveTheServersState() {
        InfoMessageActivity switches = settingsRow(3, InfoMessageActivity.class);
        Switch first = switches.findViewById(R.id.switch1);
        Switch third = switches.findViewById(R.id.switch3);
        // The server's saved state has the first switch on and the third off; waiting on the first
        // covers the load.
        idleUntil(first::isChecked);
        assertFalse(third.isChecked());
        first.performClick();
        idleUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The tap saves the switch as the row of type 1, whose status the test expects to become
        // 2, and leaves the switch off.
        JsonObject saved = server.store.where("home_push_switches", r -> r.get("type").getAsInt() == 1).get(0);
        assertEquals(2, saved.get("status").getAsInt());
        assertFalse(first.isChecked());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws IOException {
        SetActivity set = settings();
        File cached = new File(set.getCacheDir(), "image.bin");
        // A 4096-byte file in the cache directory gives the clear action something to remove.
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        View row = row(set.findViewById(R.id.rv_setting), 4);
        row.performClick();
        // The toast and the missing file are checked without waiting, so the clearing is expected
        // to finish inside the click; the same row then shows a zero size.
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertEquals("0.0M", text(row, R.id.cachesize));
    }

    @Test
    public void agreementAndPrivacyPagesOpenInTheWebView() {
        // Rows 5 and 6 open the same screen class with a different title and page URL. Each
        // settingsRow call logs in and builds a fresh settings screen.
        KnowShareActivity agreement = settingsRow(5, KnowShareActivity.class);
        assertEquals("服务协议", text(agreement.getWindow().getDecorView(), R.id.title));
        assertEquals(Api.fwxy, shadowOf((android.webkit.WebView) agreement.findViewById(R.id.wb_user_xieyi)).getLastLoadedUrl());
        KnowShareActivity privacy = settingsRow(6, KnowShareActivity.class);
        assertEquals("隐私政策", text(privacy.getWindow().getDecorView(), R.id.title));
        assertEquals(Api.yishizc, shadowOf((android.webkit.WebView) privacy.findViewById(R.id.wb_user_xieyi)).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheVersionAndTheManualCheckFindsTheUpgrade() {
        MainActivity main = openMain();
        // Row 3 here belongs to the Mine tab's own list, whose entries differ from the settings
        // list, where row 3 opens the push switches.
        row(mine(main).getView().findViewById(R.id.rv_setting), 3).performClick();
        AboutActivity about = follow(main, AboutActivity.class);
        assertEquals("当前版本: 4.2.6", text(about.getWindow().getDecorView(), R.id.tv_version));
        TextView version = about.findViewById(R.id.tv_version_code);
        // The first tap starts the upgrade check. Once the upgrade library holds upgrade info, a
        // second tap writes it to the log under the info tag, which the assertion searches.
        version.performClick();
        idleUntil(() -> Beta.getUpgradeInfo() != null);
        version.performClick();
        assertTrue(ShadowLog.getLogsForTag("info").stream().anyMatch(l -> l.msg.contains("标题: 服务版 4.3.0 更新")
                && l.msg.contains("versionName: 4.3.0")));

        about.findViewById(R.id.tv_website).performClick();
        assertEquals("http://company-site.example", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogIn() {
        SetActivity set = settings();
        set.findViewById(R.id.tv_quit).performClick();
        // A one-element array lets the lambda store the started intent, since a lambda can capture
        // only effectively final locals.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(set).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // Log-out must clear the token both in local preferences and on the server's user row.
        assertNull(PrefUtils.getString(set, "token"));
        assertFalse(server.store.find("users", "account", "zhangwei").has("token"));
    }

}
