/*
 * Works on inquest detail screens of house and land objects over the test server's store. It
 * checks the base-info rows and their order, adds an accompanying person through group and member
 * lists and clears it, signs in on site with a photo and a location, and finishes an inquest;
 * after each change handed back to the detail, the rows are expected to reload.
 */
package com.taldavan.module_court.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.taldavan.module_court.R;
import com.taldavan.module_court.ui.schedule.SchedulePersonActivity;
import com.taldavan.module_court.ui.schedule.invest.InvestBaseInfoFragment;
import com.taldavan.module_court.ui.schedule.type.house.ScheduleHouseDetailActivity;
import com.taldavan.module_court.ui.schedule.type.land.ScheduleLandDetailActivity;
import com.taldavan.module_court.ui.task.TaskSignActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;

/** J25 the inquest's base info and sign-ins, J26 the accompanying person, J27 on-site sign-in, J28 finishing. */
public class InquestDetailTest extends ScheduleTest {
    /**
     * Signs in, opens the house detail for object 1 and task 11, and waits until the task time row
     * shows, so each test starts from loaded rows.
     */
    private ScheduleHouseDetailActivity house() {
        signIn();
        ScheduleHouseDetailActivity detail = start(ScheduleHouseDetailActivity.class, "object_id", "1", "task_id", "11");
        idleUntil(() -> shown(list(detail, InvestBaseInfoFragment.class)).contains("2026-12-15 09:30"));
        return detail;
    }

    @Test
    public void theBaseInfoAndTheTasksSignIns() {
        signIn();
        ScheduleLandDetailActivity detail = start(ScheduleLandDetailActivity.class, "object_id", "3", "task_id", "14");
        RecyclerView rows = list(detail, InvestBaseInfoFragment.class);
        idleUntil(() -> shown(rows).contains("2026-12-18 09:05"));
        // The list holds every shown text in row order: title and value pairs, the two person
        // buttons, then each sign-in's time and address.
        assertEquals(List.of("名称", "海曙区望京路工业用地", "地址", "望京路", "法院", "宁波市海曙区人民法院",
                "时间", "2026-12-18 09:00", "陪同人员", "赵强", "添加", "清除", "2026-12-18 09:05", "宁波市海曙区望京路"),
                shown(rows));
    }

    @Test
    public void addingAndClearingTheAccompanyingPerson() {
        ScheduleHouseDetailActivity detail = house();
        RecyclerView rows = list(detail, InvestBaseInfoFragment.class);
        row(rows, "陪同人员").findViewById(R.id.addPerson).performClick();
        Intent toPerson = shadowOf(detail).peekNextStartedActivity();
        // The person screen gets the task time as an extra.
        assertEquals("2026-12-15 09:30", toPerson.getStringExtra("task_time"));
        SchedulePersonActivity person = follow(detail, SchedulePersonActivity.class);
        RecyclerView people = person.findViewById(R.id.recyclerView);
        idleUntil(() -> shown(people).contains("执行二组"));
        tapText(people, "执行二组");
        idleUntil(() -> shown(people).contains("李娜"));
        // Back inside the person screen returns from a group's members to the group list without
        // finishing the screen.
        person.onBackPressed();
        assertEquals(List.of("执行一组", "执行二组"), shown(people));
        tapText(people, "执行一组");
        idleUntil(() -> shown(people).contains("王磊"));
        tapText(people, "王磊");
        toast("添加成功");
        // Picking a member saves it and closes the screen.
        assertTrue(person.isFinishing());
        // The person is stored on the inquest row with id 11, the task passed in.
        assertEquals("王磊", server.store.find("court_invests", "id", "11").get("accompany_name").getAsString());
        // Handing RESULT_OK back on the saved intent makes the detail reload its rows.
        shadowOf(detail).receiveResult(toPerson, Activity.RESULT_OK, null);
        idleUntil(() -> shown(rows).contains("王磊"));

        row(rows, "陪同人员").findViewById(R.id.clearPerson).performClick();
        toast("清除成功");
        idleUntil(() -> !shown(rows).contains("王磊"));
        // Gson's get returns null only for a missing member, so clearing removes accompany_name
        // rather than storing JSON null.
        assertNull(server.store.find("court_invests", "id", "11").get("accompany_name"));
    }

    @Test
    public void signingInOnSiteWithAPhotoAndThePlace() throws Exception {
        ScheduleHouseDetailActivity detail = house();
        RecyclerView rows = list(detail, InvestBaseInfoFragment.class);
        row(rows, "陪同人员");
        // The sign button sits inside the base-info list.
        rows.findViewById(R.id.signView).performClick();
        Intent toSign = shadowOf(detail).peekNextStartedActivity();
        TaskSignActivity sign = follow(detail, TaskSignActivity.class);
        assertEquals("勘验签到", ((TextView) sign.findViewById(R.id.signContent)).getText().toString());

        sign.findViewById(R.id.takePhoto).performClick();
        Intent camera = shadowOf(sign).getNextStartedActivity();
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(sign.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        // The result carries no data; the photo is the file written above.
        shadowOf(sign).receiveResult(camera, Activity.RESULT_OK, null);
        idleUntil(() -> server.store.file("uploads/1-image.jpeg") != null);
        settle();
        AMapLocation location = new AMapLocation("gps");
        location.setErrorCode(0);
        location.setLatitude(30.28);
        location.setLongitude(120.13);
        location.setAddress("杭州市西湖区文三路88号");
        sign.onLocationChanged(location);
        // Signing is a menu item here, unlike the button on the attendance sign screen.
        menu(sign, R.id.menu_sign);

        idleUntil(sign::isFinishing);
        assertEquals("签到成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        JsonObject stored = server.store.find("sign_ins", "task_id", "11");
        // Inquest sign-ins are stored with task_type 1 and the task id.
        assertEquals("1", stored.get("task_type").getAsString());
        assertEquals("30.28", stored.get("latitude").getAsString());
        assertEquals(server.baseUrl() + "uploads/1-image.jpeg", stored.get("sign_url").getAsString());
        shadowOf(detail).receiveResult(toSign, Activity.RESULT_OK, null);
        idleUntil(() -> shown(rows).contains("杭州市西湖区文三路88号"));
    }

    @Test
    public void finishingTheInquest() {
        ScheduleHouseDetailActivity detail = house();
        menu(detail, R.id.menu_finish);
        toast("结束成功");
        assertEquals(1, server.store.find("court_invests", "id", "11").get("if_done").getAsInt());
        // Only the opened inquest is marked done; inquest 13 keeps 0.
        assertEquals(0, server.store.find("court_invests", "id", "13").get("if_done").getAsInt());
    }
}
