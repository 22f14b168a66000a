/*
 * Tests the home tab and the screens it leads to: dashboard counts, weather from a location, the
 * day's punches, punching in with a photo, web log-in by QR code, today's deals and the notices. A
 * test either opens MainActivity through openMain and reads the home fragment with home, or signs
 * in with logIn and builds one screen directly from an intent. Data is arranged by editing or
 * inserting rows in the test server's store before the screen loads, and results are checked both
 * on screen and in the store. Because several counts depend on the current date, records are dated
 * with today().
 */
package com.taldavan.serviceapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taldavan.serviceapp.MainActivity;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.SignActivity;
import com.taldavan.serviceapp.ui.TodayDealActivity;
import com.taldavan.serviceapp.ui.TodayDealDetailActivity;
import com.taldavan.serviceapp.ui.qspage.QsHomeFragment;
import com.taldavan.serviceapp.ui.user.ActivityPageActivity;
import com.taldavan.serviceapp.ui.user.NotifyActivity;
import com.taldavan.serviceapp.ui.user.NotifyDetailsActivity;
import com.taldavan.serviceapp.util.PrefUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The Home tab: J01 dashboard, J02 weather, J03 punches, J04/J12 QR log-in, J18/J19 deals, J25 punching in, J29 notices. */
public class HomeTabTest extends HomeAreaTest {
    /**
     * Selects the home item in the bottom navigation and returns the fragment that tab shows.
     */
    private QsHomeFragment home(MainActivity main) {
        return tab(main, R.id.qsHomeFragment);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsTodaysCountsLatestNoticeAndClock() {
        // only the records added here fall on the day the test runs, whatever that day is
        String[][] dated = {{"inquest_tasks", "start_time"}, {"visit_tasks", "start_time"},
                {"entrust_objects", "create_time"}, {"home_auctions", "end_time"}};
        // The loop rewrites the given time column in four tables; a row without that column is
        // left alone.
        for (String[] field : dated) {
            for (JsonObject row : server.store.table(field[0])) {
                if (row.has(field[1]) && row.get(field[1]).getAsString().startsWith(today())) {
                    row.addProperty(field[1], "2000-01-01 09:00:00");
                }
            }
        }
        // These two auctions ending today are the ones counted as ended, which the dashboard shows
        // as 结束 2.
        server.store.find("home_auctions", "id", "1").addProperty("end_time", today());
        server.store.find("home_auctions", "id", "3").addProperty("end_time", today());
        JsonObject notice = new JsonObject();
        notice.addProperty("company_id", 1);
        notice.addProperty("title", "今日盘点通知");
        notice.addProperty("create_time", today() + " 00:00:01");
        server.store.insert("home_notices", notice);
        JsonObject entrusted = new JsonObject();
        // This object belongs to user 202, yet it is the only one dated today and the entrust
        // count becomes 1, so that count is not limited to the signed-in user.
        entrusted.addProperty("user_id", "202");
        entrusted.addProperty("create_time", today() + " 08:00:00");
        server.store.insert("entrust_objects", entrusted);
        JsonObject inquest = new JsonObject();
        inquest.addProperty("user_id", "201");
        // The one inquest today gives a field-work count of 1, split as one inquest and no
        // viewings.
        inquest.addProperty("start_time", today() + " 09:00:00");
        server.store.insert("inquest_tasks", inquest);

        MainActivity main = openMain();
        View view = home(main).getView();
        idleUntil(() -> text(view, R.id.tv_notifi).equals("今日盘点通知"));
        assertEquals("1", text(view, R.id.tv_intrust_num));
        assertEquals("1", text(view, R.id.tv_fieldword_num));
        assertEquals("实勘/看样 1/0", text(view, R.id.tv_fieldword_num_prev));
        assertEquals("1", text(view, R.id.tv_transaction_num));
        assertEquals("结束 2", text(view, R.id.tv_transaction_num_prev));
        // Only the hh:mm:ss shape of the clock is checked, since its value depends on when the
        // test runs.
        assertTrue(text(view, R.id.tv_time).matches("\\d\\d:\\d\\d:\\d\\d"));

        // The deals count sits behind the click guard, and tapping it must open today's deals.
        tapGuarded(view.findViewById(R.id.tv_transaction_num));
        follow(main, TodayDealActivity.class);
    }

    @Test
    public void weatherAndCityComeWithTheLocation() {
        MainActivity main = openMain();
        QsHomeFragment home = home(main);
        // The listener is called directly with a fixed location; the weather and temperature shown
        // come from the server's answer for it.
        home.mLocationListener.onLocationChanged(located("330106", "杭州市", "浙江省杭州市西湖区文三路90号"));
        View view = home.getView();
        idleUntil(() -> text(view, R.id.tv_weather).equals("小雨"));
        assertEquals("8°", text(view, R.id.tv_temp));
        assertTrue(text(view, R.id.tv_city).startsWith("杭州市"));
        // The location's address is also saved in preferences under address.
        assertEquals("浙江省杭州市西湖区文三路90号", PrefUtils.getString(main, "address"));
    }

    @Test
    public void todaysFirstAndLastPunchShowAndTheCircleGoesToPunchIn() {
        // Three punches today: the first and the last are expected on the card, and the middle one
        // has task type 6.
        String[][] punches = {{"08:31:00", "文三路90号", "4"}, {"12:00:00", "西湖区法院", "6"}, {"18:02:00", "文三路91号", "4"}};
        for (String[] punch : punches) {
            JsonObject sign = new JsonObject();
            sign.addProperty("user_id", "201");
            sign.addProperty("sign_time", today() + " " + punch[0]);
            sign.addProperty("sign_address", punch[1]);
            sign.addProperty("task_type", punch[2]);
            server.store.insert("home_sign_records", sign);
        }
        MainActivity main = openMain();
        QsHomeFragment home = home(main);
        View view = home.getView();
        // Times show as hh:mm, so 18:02:00 in sign_time displays as 18:02.
        idleUntil(() -> text(view, R.id.tv_s_b_two).equals("18:02"));
        assertEquals("08:31", text(view, R.id.tv_s_b));
        assertEquals("文三路90号", text(view, R.id.tv_qd_address));
        assertEquals("考勤签到", text(view, R.id.tv_sign));
        assertEquals("文三路91号", text(view, R.id.tv_address_two));
        assertEquals(View.GONE, view.findViewById(R.id.cdv_two).getVisibility());

        // A location must arrive before the circle is tapped, because the sign screen is started
        // with the current address and coordinates as extras.
        home.mLocationListener.onLocationChanged(located("330106", "杭州市", "浙江省杭州市西湖区文三路90号"));
        tapGuarded(view.findViewById(R.id.rl_circle));
        Intent sign = shadowOf(main).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("浙江省杭州市西湖区文三路90号", sign.getStringExtra("address_locat"));
        assertEquals(30.28, sign.getDoubleExtra("latitude", 0), 1e-9);
    }

    @Test
    public void punchingInSendsLocationAndPhotoAndTellsHome() throws IOException {
        // Only logIn is needed: SignActivity is built directly with the location extras the circle
        // would pass.
        logIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SignActivity.class)
                .putExtra("latitude", 30.28).putExtra("longitude", 120.13).putExtra("address_locat", "文三路90号");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, start).setup().get();
        settle();
        sign.findViewById(R.id.btn_sign).performClick();
        // Signing without a photo is refused with the toast asking for a photo first.
        assertEquals("请先上传照片", ShadowToast.getTextOfLatestToast());

        ImageView photo = sign.findViewById(R.id.iv_upload);
        Drawable before = photo.getDrawable();
        photo.performClick();
        settle();
        ShadowActivity.IntentForResult camera = shadowOf(sign).getNextStartedActivityForResult();
        assertEquals(10001, camera.requestCode);
        File shot = new File(sign.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // the camera wrote the photo where the app asked
        assertTrue(shot.renameTo(new File(pathOf(camera.intent, sign))));
        // An empty result intent is enough, because the app takes the photo from the output path
        // it chose, not from the result.
        shadowOf(sign).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // Comparing with the earlier drawable by reference tells that the app has loaded the new
        // photo into the view.
        idleUntil(() -> photo.getDrawable() != before);

        sign.findViewById(R.id.btn_sign).performClick();
        idleUntil(sign::isFinishing);
        // SignActivity finishes with result code 1000 after a successful punch.
        assertEquals(1000, shadowOf(sign).getResultCode());
        JsonObject stored = server.store.where("home_sign_records", s -> s.get("user_id").getAsString().equals("201")
                && s.get("sign_address").getAsString().equals("文三路90号")).get(0);
        assertEquals("4", stored.get("task_type").getAsString());
        assertTrue(stored.get("sign_time").getAsString().startsWith(today()));
        // The photo is uploaded as part of the punch, so the stored sign_url points into uploads/.
        assertTrue(stored.get("sign_url").getAsString().contains("uploads/"));
        // A broadcast with this action is how the sign screen tells the home screen about the
        // punch.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.info.not_network_home".equals(i.getAction())));
    }

    @Test
    public void punchingInNeedsALocation() {
        logIn();
        // Built without extras, the screen has no location, so signing is refused with the toast
        // asking to refresh the location.
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        sign.findViewById(R.id.btn_sign).performClick();
        assertEquals("未获取到定位，请刷新定位", ShadowToast.getTextOfLatestToast());
    }

    /** The file the camera intent's output uri points at (the app's own FileProvider). */
    private static String pathOf(Intent camera, Activity activity) {
        // If the app saved the photo outside its pictures directory, this path would be wrong and
        // the rename assertion would fail.
        android.net.Uri uri = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        return new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), uri.getLastPathSegment()).getPath();
    }

    @Test
    public void scanningAWebLogInCodeOpensTheConfirmScreen() {
        MainActivity main = openMain();
        // The scan icon sits behind the click guard.
        tapGuarded(home(main).getView().findViewById(R.id.lv_image_scan));
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanned text is a JSON object with type qr_login and a code, and that code must
        // reach the confirm screen as its code extra.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "{\"type\":\"qr_login\",\"code\":\"WEB-7F3A\"}"));
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPageActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("WEB-7F3A", confirm.getStringExtra("code"));
    }

    @Test
    public void scannedTextThatIsNoLogInCodeIsRefusedOrIgnored() {
        MainActivity main = openMain();
        QsHomeFragment home = home(main);
        // Empty text and text that mentions qr_login without being JSON each give their own error
        // toast; a plain link gives none. None of them starts a screen.
        String[][] cases = {{"", "当前二维码无效"}, {"qr_login but no json", "扫码失败"}, {"https://example.com/page", null}};
        for (String[] scanned : cases) {
            // Toasts are reset each round, so the null expected for the link is not met by the
            // previous case's toast.
            ShadowToast.reset();
            // The result is fed straight to onActivityResult with request code 111, without going
            // through the scanner.
            home.onActivityResult(111, Activity.RESULT_OK, new Intent().putExtra("codedContent", scanned[0]));
            assertEquals(scanned[1], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void confirmingTheWebLogInTellsTheServerAndReturnsToMain() {
        logIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ActivityPageActivity.class)
                .putExtra("code", "WEB-7F3A").putExtra("type", "qr_login");
        ActivityPageActivity page = Robolectric.buildActivity(ActivityPageActivity.class, start).setup().get();
        page.findViewById(R.id.tv_login_button).performClick();
        idleUntil(page::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        JsonObject login = server.store.find("home_qr_logins", "code", "WEB-7F3A");
        // Confirming marks the code as confirmed and records user 201 against it on the server.
        assertEquals("confirmed", login.get("status").getAsString());
        assertEquals("201", login.get("user_id").getAsString());
        // After success the page goes on to MainActivity.
        follow(page, MainActivity.class);
    }

    @Test
    public void aUsedWebLogInCodeIsRefused() {
        logIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ActivityPageActivity.class)
                .putExtra("code", "WEB-0001").putExtra("type", "qr_login");
        ActivityPageActivity page = Robolectric.buildActivity(ActivityPageActivity.class, start).setup().get();
        page.findViewById(R.id.tv_login_button).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // WEB-0001 is seeded as already used by user 202; the refusal must leave the page open and
        // the owner unchanged.
        assertEquals("二维码已失效，请刷新后重新扫描", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertEquals("202", server.store.find("home_qr_logins", "code", "WEB-0001").get("user_id").getAsString());
    }

    @Test
    public void todaysDealsSearchRefreshAndLoadMore() {
        // Ten copies of auction 1, all ending today; only the tenth gets the other city in its
        // title, so a search can single it out.
        for (int i = 1; i <= 10; i++) {
            JsonObject deal = server.store.find("home_auctions", "id", "1").deepCopy();
            deal.addProperty("auction_id", "9000" + i);
            deal.addProperty("object_title", (i == 10 ? "宁波市车位" : "杭州市住宅") + i);
            deal.addProperty("end_time", today());
            server.store.insert("home_auctions", deal);
        }
        logIn();
        TodayDealActivity deals = Robolectric.buildActivity(TodayDealActivity.class).setup().get();
        RecyclerView list = deals.findViewById(R.id.rv_today_deal);
        // The list first shows 8 items and reaches 10 only after a scroll loads the next page.
        idleUntil(() -> list.getAdapter().getItemCount() == 8);
        list.scrollBy(0, 10000);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);

        SearchView search = deals.findViewById(R.id.search);
        search.setQuery("宁波", true);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The list is laid out by hand so that its children exist for texts to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list).contains("宁波市车位10"));

        // Moving the only match's end date off today makes the refresh return nothing, which shows
        // that the refresh asks the server again and keeps the search; without the search, nine
        // deals would remain.
        server.store.find("home_auctions", "auction_id", "900010").addProperty("end_time", "2026-01-01");
        deals.onSwipeRefresh();
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void dealDetailSubmitsTheFeeReceiptForReview() {
        logIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TodayDealDetailActivity.class).putExtra("auction_id", "485342");
        TodayDealDetailActivity detail = Robolectric.buildActivity(TodayDealDetailActivity.class, start).setup().get();
        TextView commit = detail.findViewById(R.id.commit);
        // The commit button shows the submit label once the deal has loaded, so its text is the
        // wait condition.
        idleUntil(() -> commit.getText().toString().equals("提交申请"));
        assertEquals("¥120万", text(detail.getWindow().getDecorView(), R.id.tv_price));
        assertEquals("杭州市西湖区文三路88号住宅", text(detail.getWindow().getDecorView(), R.id.tv_title));

        ((TextView) detail.findViewById(R.id.et_deserve_total)).setText("");
        // An empty total is refused with the toast asking for every field.
        commit.performClick();
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());

        ((TextView) detail.findViewById(R.id.et_deserve_total)).setText("¥13000");
        // The field takes a currency sign in front, and service_fee and real_receivables are
        // stored as the plain number 13000.
        commit.performClick();
        idleUntil(() -> commit.getText().toString().equals("申请中"));
        JsonObject deal = server.store.find("home_auctions", "auction_id", "485342");
        // The submission stores receipt_status 0, and the button then shows the pending label.
        assertEquals(0, deal.get("receipt_status").getAsInt());
        assertEquals(13000, deal.get("service_fee").getAsInt());
        assertEquals(13000, deal.get("real_receivables").getAsInt());

        // the amount due is the exact difference, not a float's approximation of it
        ((TextView) detail.findViewById(R.id.et_deserve_total)).setText("¥0.3");
        TextView deduction = detail.findViewById(R.id.et_deduction);
        deduction.setText("¥0.1");
        // The real total is recomputed when the deduction field loses focus, so the listener is
        // called directly. In doubles 0.3 minus 0.1 is 0.19999999999999998, but the field must
        // read ¥0.2.
        deduction.getOnFocusChangeListener().onFocusChange(deduction, false);
        assertEquals("¥0.2", ((TextView) detail.findViewById(R.id.et_real_total)).getText().toString());
    }

    @Test
    public void aDealWhoseReductionHasCentsOpens() {
        logIn();
        // A reduction of 12.5 must still load, and show with its decimal as ¥12.5.
        server.store.find("home_auctions", "auction_id", "485342").addProperty("reduction_amount", 12.5);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TodayDealDetailActivity.class).putExtra("auction_id", "485342");
        TodayDealDetailActivity detail = Robolectric.buildActivity(TodayDealDetailActivity.class, start).setup().get();
        TextView deduction = detail.findViewById(R.id.et_deduction);
        idleUntil(() -> deduction.getText().toString().equals("¥12.5"));
    }

    @Test
    public void noticesListAndDetail() {
        // a notice with no author is listed too
        server.store.find("home_notices", "id", "2").addProperty("creater", "");
        MainActivity main = openMain();
        home(main).getView().findViewById(R.id.tv_more_notifi).performClick();
        NotifyActivity notices = follow(main, NotifyActivity.class);
        RecyclerView list = notices.findViewById(R.id.rv_notify);
        // Two notices are seeded, and the one with an empty creater still counts toward the two.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("年终总结会议通知", text(list.getChildAt(0), R.id.tv_title));
        list.getChildAt(0).performClick();
        NotifyDetailsActivity detail = follow(notices, NotifyDetailsActivity.class);
        // The detail screen must show the notice's full body text from the server.
        assertTrue(texts(detail).contains("12月20日下午两点在三楼会议室召开年终总结会议，请准时参加。"));
    }
}
