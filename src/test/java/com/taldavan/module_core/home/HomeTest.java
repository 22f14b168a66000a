/*
 * Checks the Home tab against rows seeded in the test server's store: today's sign-ins split under
 * attendance and field-work headers, the weather for a location handed straight to the fragment,
 * and a scan tile that starts nothing.
 */
package com.taldavan.module_core.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.taldavan.module_core.MainActivity;
import com.taldavan.module_core.ui.home.HomeFragment;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;

/** The Home tab: J9 the local weather, J10 today's attendance, J16 the scan tile. */
public class HomeTest extends CourtSession {
    /**
     * Inserts a sign-in for user 301 whose time is the ISO date from LocalDate.now, a space and
     * the given time, so the rows fall on the day the test runs.
     */
    private void signedToday(String time, String address, int type) {
        JsonObject sign = new JsonObject();
        sign.addProperty("user_id", "301");
        sign.addProperty("sign_time", LocalDate.now() + " " + time);
        sign.addProperty("sign_address", address);
        sign.addProperty("task_type", type);
        server.store.insert("sign_ins", sign);
    }

    @Test
    public void todaysAttendanceAndFieldWorkEachUnderItsHeader() {
        signedToday("08:50", "上城区法院驻点", 4);
        signedToday("11:05", "解放路 12 号", 6);
        View home = main().getWindow().getDecorView();
        idleUntilShown(home, "考勤", LocalDate.now() + " 08:50", "上城区法院驻点", " 上班[驻点]", "外勤", "解放路 12 号", " 拜访法院");
        List<String> shown = texts(home);
        assertTrue(shown.indexOf("上城区法院驻点") < shown.indexOf("外勤"));
        // A seeded record from another day must not appear.
        assertFalse("another day's record", shown.contains("杭州市西湖区文三路 88 号"));
    }

    @Test
    public void theWeatherOfTheDistrictFound() {
        MainActivity main = main();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        AMapLocation location = new AMapLocation("gps");
        // Error code 0 marks a successful fix for AMap, so the fragment goes on to use the ad
        // code.
        location.setErrorCode(0);
        location.setAdCode("330102");
        home.onLocationChanged(location);
        idleUntilShown(main.getWindow().getDecorView(), "上城区", "多云", "10\u00baC");
    }

    @Test
    public void theScanTileOpensNothing() {
        MainActivity main = main();
        tap(main.getWindow().getDecorView(), "扫一扫");
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
