/*
 * Covers the per-position photo screen reached from an inquest's or a viewing's image tab, and the
 * panorama tab, against the server's schedule_photos and schedule_panoramics tables. Each test
 * opens a detail screen, follows a tap into ScheduleImageListActivity, and answers the gallery or
 * camera request the screen started with a small JPEG from picture. It then checks the adapter's
 * count and the stored rows. One test rebuilds the photo screen while the camera request is
 * pending, to check that the captured file is still uploaded.
 */
package com.taldavan.module_court.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.module_court.R;
import com.taldavan.module_court.ui.schedule.ScheduleImageListActivity;
import com.taldavan.module_court.ui.schedule.invest.InvestImageFragment;
import com.taldavan.module_court.ui.schedule.invest.InvestPanoramicImageFragment;
import com.taldavan.module_court.ui.schedule.look.LookDetailActivity;
import com.taldavan.module_court.ui.schedule.look.LookImageFragment;
import com.taldavan.module_court.ui.schedule.type.house.ScheduleHouseDetailActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** J29 the object's photos by position (upload, cover, delete), J30 its panoramas. */
public class PhotoTest extends ScheduleTest {
    /**
     * Signs in, then opens the house detail directly for object 1 and inquest 11, bypassing the
     * calendar.
     */
    private ScheduleHouseDetailActivity house() {
        signIn();
        return start(ScheduleHouseDetailActivity.class, "object_id", "1", "task_id", "11");
    }

    /** The user picks a picture from the gallery for the screen that asked for one. */
    private static void pickFromGallery(Activity asker, Intent pick) {
        // The answer carries a file Uri to a real JPEG in the asker's cache dir, so the screen has
        // actual bytes to read and upload.
        File file = picture(new File(asker.getCacheDir(), "gallery.jpg"));
        shadowOf(asker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * The list is laid out at a fixed size first. The result is the adapter's item count, not the
     * number of rows visible on screen.
     */
    private static int photos(RecyclerView pager) {
        shown(pager);
        return pager.getAdapter().getItemCount();
    }

    @Test
    public void uploadingCoveringAndDeletingPhotosOfAPosition() {
        ScheduleHouseDetailActivity detail = house();
        tab(detail, "图片");
        RecyclerView grid = list(detail, InvestImageFragment.class);
        // The house's image grid lists its four positions in exactly this order.
        idleUntil(() -> shown(grid).equals(List.of("外观", "客厅", "卧室", "厨卫")));
        tapText(grid, "外观");
        ScheduleImageListActivity images = follow(detail, ScheduleImageListActivity.class);
        RecyclerView pager = images.findViewById(R.id.recyclerView);
        // Position 外观 starts with two seeded photos.
        idleUntil(() -> photos(pager) == 2);

        menu(images, R.id.menu_upload);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the upload dialog starts a gallery pick. The recreation test uses item 0,
        // which starts the camera.
        choices.performItemClick(null, 1, 1);
        pickFromGallery(images, shadowOf(images).getNextStartedActivityForResult().intent);
        idleUntil(() -> photos(pager) == 3);
        // The upload is stored under object 1 and position 1, giving three matching rows.
        assertEquals(3, server.store.where("schedule_photos", p -> p.get("object_id").getAsString().equals("1")
                && p.get("position_id").getAsString().equals("1")).size());

        // Scrolling to index 2 makes the uploaded photo (id 4) the current one, so the cover and
        // delete items act on it.
        pager.scrollToPosition(2);
        shown(pager);
        menu(images, R.id.menu_cover);
        toast("设置成功");
        // The cover moves: photo 4 gets cover 1 and photo 1 drops to 0.
        assertEquals(1, server.store.find("schedule_photos", "id", "4").get("cover").getAsInt());
        assertEquals(0, server.store.find("schedule_photos", "id", "1").get("cover").getAsInt());

        menu(images, R.id.menu_del);
        toast("删除成功");
        idleUntil(() -> photos(pager) == 2);
        assertEquals(null, server.store.find("schedule_photos", "id", "4"));
    }

    @Test
    public void aPhotoTakenWhileTheScreenIsRecreatedIsUploaded() {
        ScheduleHouseDetailActivity detail = house();
        tab(detail, "图片");
        RecyclerView grid = list(detail, InvestImageFragment.class);
        idleUntil(() -> shown(grid).contains("外观"));
        tapText(grid, "外观");
        Intent opened = follow(detail, ScheduleImageListActivity.class).getIntent();
        // A separate ActivityController built from the same intent is what lets the test call
        // recreate in the middle of the capture.
        ActivityController<ScheduleImageListActivity> images = Robolectric.buildActivity(ScheduleImageListActivity.class, opened).setup();

        menu(images.get(), R.id.menu_upload);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(images.get()).getNextStartedActivityForResult().intent;
        // The test writes the JPEG into the app's external Pictures dir under the EXTRA_OUTPUT
        // Uri's file name, where a camera would leave it.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(images.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment()));
        // the screen is turned while the camera app is open
        images.recreate();
        // The result goes straight to the recreated instance with request code 10001. A third
        // photo in the pager shows that the capture's target survived the recreation.
        shadowOf(images.get()).callOnActivityResult(10001, Activity.RESULT_OK, null);
        RecyclerView pager = images.get().findViewById(R.id.recyclerView);
        idleUntil(() -> photos(pager) == 3);
    }

    @Test
    public void aViewingKeepsItsOwnPhotos() {
        signIn();
        // Opens viewing plan 1 of object 1, whose photos are kept apart from the inquest's.
        LookDetailActivity detail = start(LookDetailActivity.class, "object_id", "1", "task_id", "1", "plan_id", "1");
        tab(detail, "图片");
        RecyclerView grid = list(detail, LookImageFragment.class);
        idleUntil(() -> shown(grid).contains("客厅"));
        tapText(grid, "客厅");
        ScheduleImageListActivity images = follow(detail, ScheduleImageListActivity.class);
        RecyclerView pager = images.findViewById(R.id.recyclerView);
        // Position 客厅 of this viewing starts with one photo.
        idleUntil(() -> photos(pager) == 1);

        menu(images, R.id.menu_upload);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        pickFromGallery(images, shadowOf(images).getNextStartedActivityForResult().intent);
        idleUntil(() -> photos(pager) == 2);
        // The new row carries plan_id 1, tying it to the viewing plan.
        assertEquals("1", server.store.find("schedule_photos", "id", "4").get("plan_id").getAsString());

        menu(images, R.id.menu_del);
        toast("删除成功");
        idleUntil(() -> photos(pager) == 1);
    }

    @Test
    public void addingAndDeletingPanoramas() {
        ScheduleHouseDetailActivity detail = house();
        tab(detail, "全景图");
        RecyclerView tiles = list(detail, InvestPanoramicImageFragment.class);
        // The tab starts with two tiles. After one upload there are three tiles but only two
        // stored panoramas for object 1, so the tiles count one more than the stored rows.
        idleUntil(() -> photos(tiles) == 2);

        // Clicking tile 0 starts a pick for result on the detail activity itself.
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        pickFromGallery(detail, shadowOf(detail).getNextStartedActivityForResult().intent);
        toast("上传成功");
        idleUntil(() -> photos(tiles) == 3);
        assertEquals(2, server.store.where("schedule_panoramics", p -> p.get("object_id").getAsString().equals("1")).size());

        // A long press opens a context menu. With no menu shown, its delete item is chosen by
        // passing a RoboMenuItem to onMenuItemSelected with FEATURE_CONTEXT_MENU; tile 1 maps to
        // panorama id 1.
        tiles.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        detail.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(R.id.menu_del));
        toast("删除成功");
        idleUntil(() -> photos(tiles) == 2);
        assertEquals(null, server.store.find("schedule_panoramics", "id", "1"));
    }
}
