/*
 * Walks the precise-matching screens: the assigned object list with search, area, type and price
 * filters, the buyers found for one object, a customer's details with call recordings, the price
 * trend, and the region analysis down to one customer. Each step follows the activity the previous
 * tap started. It waits for a known row or label before asserting, since the screens fill in only
 * after their replies arrive.
 */
package com.taldavan.serviceapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.findsomeonebyroom.CustomerdetailsActivity;
import com.taldavan.serviceapp.ui.qspage.findsomeonebyroom.FindsomeonebyroomActivity;
import com.taldavan.serviceapp.ui.qspage.findsomeonebyroom.TrendchartActivity;
import com.taldavan.serviceapp.ui.qspage.precisematchingpage.CustomeranalysisActivity;
import com.taldavan.serviceapp.ui.qspage.precisematchingpage.CustomerinqueryActivity;
import com.taldavan.serviceapp.ui.qspage.precisematchingpage.CustomoerListActivity;
import com.taldavan.serviceapp.ui.qspage.precisematchingpage.PrecisematchingActivity;
import com.taldavan.serviceapp.ui.qspage.precisematchingpage.TagAreaActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** J46–J50: precise matching, from the workbench's matching tile. */
public class MatchingTest extends ServiceAreaTest {
    private PrecisematchingActivity open() {
        // Logs in and waits for a known object row, so every caller starts from a loaded list.
        logIn("zhangwei");
        PrecisematchingActivity objects = Robolectric.buildActivity(PrecisematchingActivity.class).setup().get();
        idleUntil(() -> rows(list(objects)).contains("海曙区中山路写字楼"));
        return objects;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_list);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void assignedObjectsWithSearchAndFilters() {
        PrecisematchingActivity objects = open();
        RecyclerView rows = list(objects);
        ((SearchView) objects.findViewById(R.id.search)).setQuery("西湖", false);
        // With submit false the filter applies to the typed text alone; clearing the query
        // restores the full list.
        idleUntil(() -> !rows(rows).contains("海曙区中山路写字楼"));
        assertTrue(rows(rows).containsAll(Arrays.asList("西湖区文三路88号2幢301室", "西湖区古墩路住宅")));
        assertFalse(rows(rows).contains("滨江区江南大道住宅"));

        ((SearchView) objects.findViewById(R.id.search)).setQuery("", false);
        idleUntil(() -> rows(rows).contains("海曙区中山路写字楼"));
        tap(objects.findViewById(R.id.layout_text3));
        // The area filter takes a province on the main wheel and a city on the sub wheel; choosing
        // one city drops objects in other cities.
        select(R.id.main_wheelview, "浙江省");
        select(R.id.sub_wheelview, "宁波市");
        confirm();
        idleUntil(() -> !rows(rows).contains("西湖区古墩路住宅"));
        assertTrue(rows(rows).contains("海曙区中山路写字楼"));

        tap(objects.findViewById(R.id.layout_text1));
        pick("住宅用房");
        // Picking a type shows date_list, which the wait uses as the sign that the filter applied.
        idleUntil(() -> objects.findViewById(R.id.date_list).isShown());
    }

    @Test
    public void thePriceFilterTakesAmountsWithCents() {
        PrecisematchingActivity objects = open();
        RecyclerView rows = list(objects);
        tap(objects.findViewById(R.id.layout_text4));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.start_price)).setText("1000000.5");
        ((EditText) sheet.findViewById(R.id.over_price)).setText("2200000");
        // The lower bound has cents; the test expects it to be accepted and to exclude objects
        // outside 1000000.5 to 2200000.
        tap(sheet.findViewById(R.id.tv_ok));
        idleUntil(() -> !rows(rows).contains("海曙区中山路写字楼"));
        assertTrue(rows(rows).containsAll(Arrays.asList("西湖区文三路88号2幢301室", "滨江区江南大道住宅")));
        assertFalse(rows(rows).contains("西湖区古墩路住宅"));
    }

    @Test
    public void potentialBuyersOfAnObject() {
        PrecisematchingActivity objects = open();
        // Each object row has its own buyers button, found inside the row matched by address.
        tap(row(list(objects), "西湖区文三路88号2幢301室").findViewById(R.id.tv_zhaoren));
        FindsomeonebyroomActivity buyers = follow(objects, FindsomeonebyroomActivity.class);
        RecyclerView rows = buyers.findViewById(R.id.fragment_share_recyclerView);
        idleUntil(() -> rows(rows).contains("李秀英"));
        assertTrue(rows(rows).containsAll(Arrays.asList("王建国", "139****0001")));
        assertFalse(rows(rows).contains("陈志强"));

        tap(buyers.findViewById(R.id.layout_text3));
        pick("预约看样");
        // This filter value leaves only one of the two buyers shown before.
        idleUntil(() -> !rows(rows).contains("李秀英"));
        assertTrue(rows(rows).contains("王建国"));
    }

    @Test
    public void customerDetailsAndCallRecordings() {
        logIn("zhangwei");
        // The buyers screen is started directly with the object id and title extras, skipping the
        // object list.
        FindsomeonebyroomActivity buyers = Robolectric.buildActivity(FindsomeonebyroomActivity.class, new Intent()
                .putExtra("findsome", "701").putExtra("tag_name", "西湖区文三路88号2幢301室")).setup().get();
        RecyclerView rows = buyers.findViewById(R.id.fragment_share_recyclerView);
        idleUntil(() -> rows(rows).contains("王建国"));
        tap(row(rows, "王建国").findViewById(R.id.tv_go_detail));
        CustomerdetailsActivity customer = follow(buyers, CustomerdetailsActivity.class);
        assertEquals("139****0001", text(customer, R.id.tv_phone));
        assertEquals("浙江省-杭州市", text(customer, R.id.tv_on_area));
        RecyclerView calls = customer.findViewById(R.id.rv_phone_info);
        idleUntil(() -> rows(calls).contains("¥1200000-¥1600000"));
        assertTrue(rows(customer.findViewById(R.id.recyclerview_yuyue_info)).contains("¥1000000-¥1500000"));

        String recording = server.baseUrl() + "uploads/record-2.mp3";
        // Registering a 65000 ms duration for the recording's address lets ShadowMediaPlayer
        // prepare it, so the seek bar's maximum equals that duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(65000, 0));
        tap(calls.getChildAt(0).findViewById(R.id.lv_start_music));
        SeekBar progress = calls.getChildAt(0).findViewById(R.id.music_progressBar);
        assertEquals(65000, progress.getMax());
        idleFor(3000);
        // After 3000 ms idle, progress must reach at least 2000, which leaves slack for the update
        // interval; once the second tap pauses playback, progress must not move.
        assertTrue(progress.getProgress() >= 2000);
        tap(calls.getChildAt(0).findViewById(R.id.lv_start_music));
        int paused = progress.getProgress();
        idleFor(3000);
        assertEquals(paused, progress.getProgress());
    }

    @Test
    public void priceTrendAndAreaStatistics() {
        PrecisematchingActivity objects = open();
        tap(row(list(objects), "西湖区文三路88号2幢301室").findViewById(R.id.tv_qushitu));
        TrendchartActivity trend = follow(objects, TrendchartActivity.class);
        idleUntil(() -> text(trend, R.id.tv_start_price).equals("1280000"));
        assertEquals("1800000", text(trend, R.id.tv_pinggujia));
        assertEquals("71.11%", text(trend, R.id.tv_number_about_last));
        // A second wait is used because the second group of figures can arrive after the first.
        idleUntil(() -> text(trend, R.id.tv_number_about).equals("33.33%"));
        assertEquals("3", text(trend, R.id.tv_shangpai_number));
        assertEquals("1", text(trend, R.id.tv_liupai_shulian));
        assertEquals("50.00%", text(trend, R.id.tv_number_about_two));
        assertEquals("2", text(trend, R.id.tv_shangpai_number_two));
        idleUntil(() -> texts(trend).containsAll(Arrays.asList("滨江区江南大道住宅", "西湖区古墩路住宅")));
    }

    @Test
    public void buyersAnalysedByRegion() {
        PrecisematchingActivity objects = open();
        tap(objects.findViewById(R.id.lv_top_tag_area));
        TagAreaActivity regions = follow(objects, TagAreaActivity.class);
        idleUntil(() -> texts(regions).contains("浙江省 (3)"));
        // The region label carries its customer count; tapping it opens the customer query for
        // that region.
        tapText(regions.getWindow().getDecorView(), "浙江省 (3)");
        CustomerinqueryActivity query = follow(regions, CustomerinqueryActivity.class);
        // settle lets the query screen finish loading before the area selector is tapped.
        settle();
        tap(query.findViewById(R.id.lb_area_select));
        choose("杭州市");
        assertEquals("杭州市", text(query, R.id.tv_select_city));
        tap(query.findViewById(R.id.tv_yijianchuaxun));
        // peekNextStartedActivity looks at the started intent without consuming it, so follow can
        // still take it on the next line.
        idleUntil(() -> shadowOf(query).peekNextStartedActivity() != null);
        CustomeranalysisActivity analysis = follow(query, CustomeranalysisActivity.class);
        idleUntil(() -> text(analysis, R.id.tv_user_number).equals("2个"));
        RecyclerView preview = analysis.findViewById(R.id.rvcustomers_more);
        // The preview shows the two counted customers; the full list opens from the more button.
        idleUntil(() -> rows(preview).containsAll(Arrays.asList("王建国", "李秀英")));

        tap(analysis.findViewById(R.id.tv_more_list));
        CustomoerListActivity all = follow(analysis, CustomoerListActivity.class);
        RecyclerView rows = all.findViewById(R.id.fragment_share_recyclerView);
        idleUntil(() -> rows(rows).contains("李秀英"));
        tap(row(rows, "李秀英").findViewById(R.id.rl_cust));
        CustomerdetailsActivity customer = follow(all, CustomerdetailsActivity.class);
        idleUntil(() -> rows(customer.findViewById(R.id.rv_phone_info)).contains("¥2000000-¥2600000"));
    }
}
