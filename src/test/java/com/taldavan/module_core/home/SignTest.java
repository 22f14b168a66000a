/*
 * Covers the attendance list and clocking in. The first test picks dates through the list's
 * calendar row; the second opens the sign screen, checks that signing without a photo is refused,
 * plays the camera's part by writing a file where the screen asked, feeds a location, signs, and
 * checks the stored row and the refreshed list.
 */
package com.taldavan.module_core.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CalendarView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.taldavan.module_core.MainActivity;
import com.taldavan.module_core.R;
import com.taldavan.module_core.ui.home.SignActivity;
import com.taldavan.module_core.ui.home.SignListActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J13 the sign-in records by date, J14 clocking in with a photo and the location. */
public class SignTest extends CourtSession {
    private SignListActivity openList() {
        MainActivity main = main();
        tap(main.getWindow().getDecorView(), "考勤签到");
        return follow(main, SignListActivity.class);
    }

    @Test
    public void theRecordsOfThePickedDate() {
        SignListActivity list = openList();
        View screen = list.getWindow().getDecorView();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The holder at adapter position 0 is the calendar row and is itself the date listener, so
        // the test calls it directly instead of touching the widget.
        CalendarView.OnDateChangeListener calendar = (CalendarView.OnDateChangeListener) rows.findViewHolderForAdapterPosition(0);
        CalendarView widget = list.findViewById(R.id.calendarView);
        // CalendarView months are zero-based, so 11 means December and this picks the 15th.
        calendar.onSelectedDayChange(widget, 2026, 11, 15);
        idleUntilShown(screen, "考勤", "杭州市上城区法院驻点", "外勤", "杭州市西湖区文三路 88 号", " 勘验");
        // the 1st is sent as 2026-12-1 and read as that day, not as a prefix of the 10th to 19th
        calendar.onSelectedDayChange(widget, 2026, 11, 1);
        idleUntil(() -> !texts(screen).contains("杭州市上城区法院驻点"));
    }

    @Test
    public void signingInSendsThePhotoTypeAndPlace() throws Exception {
        SignListActivity list = openList();
        list.findViewById(R.id.signView).performClick();
        // peek leaves the intent queued for follow, and the test keeps it to return a result to
        // the list later.
        Intent toSign = shadowOf(list).peekNextStartedActivity();
        SignActivity sign = follow(list, SignActivity.class);

        ((Spinner) sign.findViewById(R.id.signTypeSpinner)).setSelection(2);
        settle();
        assertEquals("拜访法院", ((TextView) sign.findViewById(R.id.signTypeValue)).getText().toString());
        sign.findViewById(R.id.signBtn).performClick();
        assertEquals("no photo yet", "请先拍照上传图片", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());
        sign.findViewById(R.id.takePhoto).performClick();
        // get removes the camera intent from the queue, unlike the peek above.
        Intent camera = shadowOf(sign).getNextStartedActivity();
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file goes where the screen told the camera to write: the app's external Pictures
        // directory, under the same file name.
        File photo = new File(sign.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(sign).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The photo upload lands in the store as uploads/1-image.jpeg.
        idleUntil(() -> server.store.file("uploads/1-image.jpeg") != null);
        settle();
        AMapLocation location = new AMapLocation("gps");
        location.setErrorCode(0);
        location.setLatitude(30.25);
        location.setLongitude(120.17);
        location.setAddress("杭州市上城区解放路 12 号");
        sign.onLocationChanged(location);
        sign.findViewById(R.id.signBtn).performClick();

        idleUntil(sign::isFinishing);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        List<JsonObject> stored = server.store.where("sign_ins", s -> "6".equals(s.get("task_type").getAsString()));
        assertEquals(1, stored.size());
        // The row stores the full URL, the server base followed by the upload path.
        assertEquals(server.baseUrl() + "uploads/1-image.jpeg", stored.get(0).get("sign_url").getAsString());
        assertEquals("30.25", stored.get(0).get("latitude").getAsString());
        // Returning RESULT_OK on the saved intent makes the list reload and show the new row.
        shadowOf(list).receiveResult(toSign, Activity.RESULT_OK, null);
        idleUntilShown(list.getWindow().getDecorView(), "杭州市上城区解放路 12 号", " 拜访法院");
    }
}
