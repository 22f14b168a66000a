/*
 * Exercises the seal list reached from the drawer, plus the add and detail screens, with
 * CourtSubjectTest's helpers (drawer, tap, pick, open, back and the toolbar-aware menu).
 * courtAndJudge fills court, judge and asset type through three chooser screens, in that order.
 * The add and modify tests then attach a photo, wait until its upload reaches the server's files,
 * submit, return to the list and check the court_seals row. The list test checks company
 * filtering, a text search, and that a refresh keeps the search without repeating rows.
 */
package com.taldavan.module_court.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.taldavan.module_court.R;
import com.taldavan.module_court.subject.CourtSubjectTest;
import com.taldavan.module_court.ui.seal.AddSealActivity;
import com.taldavan.module_court.ui.seal.SealDetailActivity;
import com.taldavan.module_court.ui.seal.SealListFragment;
import com.taldavan.module_court.ui.subject.ChooseCourtActivity;
import com.taldavan.module_court.ui.subject.ChooseJudgeActivity;
import com.taldavan.module_court.ui.subject.ChooseTypeActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J44 the seals, from the drawer's seal item, searched and refreshed; J45 one registered; J46 one modified. */
public class SealTest extends CourtSubjectTest {
    /**
     * Waiting for a known title means later text reads see the loaded list.
     */
    private void openSeals() {
        drawer(R.id.item_seal);
        waitForText(main, "浙A12345车辆查封");
    }

    /**
     * The court chooser lists courts only after a province is tapped, so each tap waits for the
     * next text. Choosing 非财产性 is followed in both tests by assets_type 1.
     */
    private static void courtAndJudge(Activity screen, String court, String judge) {
        screen.findViewById(R.id.sealCourt).performClick();
        pick(screen, ChooseCourtActivity.class, courts -> {
            waitForText(courts, "选择省份");
            tap(courts, "选择省份");
            waitForText(courts, "浙江省");
            tap(courts, "浙江省");
            waitForText(courts, court);
            tap(courts, court);
        });
        screen.findViewById(R.id.sealJudge).performClick();
        pick(screen, ChooseJudgeActivity.class, judges -> {
            waitForText(judges, judge);
            tap(judges, judge);
        });
        screen.findViewById(R.id.sealLable).performClick();
        pick(screen, ChooseTypeActivity.class, types -> tap(types, "非财产性"));
    }

    @Test
    public void sealsAreListedSearchedAndRefreshed() {
        openSeals();
        List<String> shown = texts(main);
        assertTrue(shown.containsAll(List.of("文三路88号住宅查封", "杭州市上城区人民法院", "(2026)浙0102执88号", "2026-06-15", "2年6月",
                "银行存款冻结")));
        // A seal belonging to a different company must not appear.
        assertFalse("another company's seal", shown.contains("中山路住宅查封"));

        Toolbar toolbar = shown().findViewById(R.id.toolBar);
        ((SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("冻结", false);
        // Setting the query without submitting it is enough; the wait ends once the car seal drops
        // out.
        waitFor(() -> !texts(main).contains("浙A12345车辆查封"));
        assertTrue(texts(main).contains("银行存款冻结"));

        // The first visible top-level fragment holds the SealListFragment as its first child, and
        // onRefresh is called on it directly as a pull to refresh.
        Fragment seals = main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).findFirst().get();
        ((SealListFragment) seals.getChildFragmentManager().getFragments().get(0)).onRefresh();
        settle();
        assertFalse("the refresh keeps the search", texts(main).contains("浙A12345车辆查封"));
        // Counting exactly one catches a refresh that appends rows instead of replacing them.
        assertEquals("each seal once", 1, texts(main).stream().filter("银行存款冻结"::equals).count());
    }

    @Test
    public void sealIsRegisteredWithItsPhoto() {
        openSeals();
        main.findViewById(R.id.addSeal).performClick();
        // main only records the start, so the add screen is built from that intent by open.
        Intent intent = started(main, AddSealActivity.class);
        AddSealActivity add = open(AddSealActivity.class, intent);
        ((EditText) add.findViewById(R.id.sealName)).setText("解放路写字楼查封");
        ((EditText) add.findViewById(R.id.sealNumber)).setText("(2026)浙0102执500号");
        courtAndJudge(add, "杭州市上城区人民法院", "赵立新");
        add.findViewById(R.id.sealTime).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based: (2027, 0, 5) is January 5, stored as "2027-1-5"
        // without zero padding.
        date.updateDate(2027, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) add.findViewById(R.id.sealYear)).setText("3");
        ((EditText) add.findViewById(R.id.sealMonth)).setText("0");

        add.findViewById(R.id.takePhoto).performClick();
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        // The capture file goes under external storage's LPY dir, using the name taken from the
        // camera intent; its upload appears as uploads/1-image.jpeg.
        takePhoto(add, camera, new File(new File(Environment.getExternalStorageDirectory(), "LPY"), outputName(camera)));
        // Submitting before the upload lands could send the seal without its image path, which is
        // checked later as seal_img.
        waitFor(() -> server.store.file("uploads/1-image.jpeg") != null);
        settle();
        menu(add, R.id.toolbar, R.id.menu_submit);
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        back(add, main, intent);

        waitForText(main, "解放路写字楼查封");
        JsonObject seal = server.store.find("court_seals", "title", "解放路写字楼查封");
        // Court 2 and judge 3 are the rows picked above as 杭州市上城区人民法院 and 赵立新.
        assertEquals("2", seal.get("court_id").getAsString());
        assertEquals("3", seal.get("judge_id").getAsString());
        assertEquals("2027-1-5", seal.get("seizure_time").getAsString());
        assertEquals(1, seal.get("assets_type").getAsInt());
        assertEquals("uploads/1-image.jpeg", seal.get("seal_img").getAsString());
        // Year 3 and month 0 appear in the list as 3年0月.
        assertTrue(texts(main).contains("3年0月"));
    }

    @Test
    public void sealIsModifiedWithANewCourtJudgeTypeAndPhoto() {
        openSeals();
        tap(main, "浙A12345车辆查封");
        Intent intent = started(main, SealDetailActivity.class);
        SealDetailActivity detail = open(SealDetailActivity.class, intent);
        assertTrue(texts(detail).containsAll(List.of("浙A12345车辆查封", "杭州市上城区人民法院", "赵立新", "2026-06-15", "2", "6", "财产性")));
        // The form stays read-only until the 修改 item is chosen.
        assertFalse("locked until 修改", detail.findViewById(R.id.sealName).isEnabled());

        menu(detail, R.id.toolbar, R.id.menu_modify);
        ((EditText) detail.findViewById(R.id.sealMonth)).setText("0");
        courtAndJudge(detail, "宁波市海曙区人民法院", "孙海燕");
        // the phone's camera app answers the capture with a thumbnail
        ResolveInfo cameraApp = new ResolveInfo();
        // Registering an activity for ACTION_IMAGE_CAPTURE lets the package manager resolve the
        // capture intent that the image tap starts.
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.android.camera";
        cameraApp.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        detail.findViewById(R.id.sealImage).performClick();
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        // This answer carries a 64x48 Bitmap in the "data" extra instead of a file, and that
        // bitmap is what gets uploaded.
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        waitFor(() -> server.store.file("uploads/1-image.jpeg") != null);
        settle();
        menu(detail, R.id.toolbar, R.id.menu_save);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        back(detail, main, intent);

        waitForText(main, "宁波市海曙区人民法院");
        JsonObject seal = server.store.find("court_seals", "id", "2");
        // Court 3 and judge 4 match the new picks, 宁波市海曙区人民法院 and 孙海燕, and month is now "0".
        assertEquals("3", seal.get("court_id").getAsString());
        assertEquals("4", seal.get("judge_id").getAsString());
        assertEquals(1, seal.get("assets_type").getAsInt());
        assertEquals("0", seal.get("month").getAsString());
        assertEquals("uploads/1-image.jpeg", seal.get("seal_img").getAsString());
    }
}
