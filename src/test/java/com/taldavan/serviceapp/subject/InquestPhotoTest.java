/*
 * Tests the photos and panoramas of subject 485898's inquest task. page starts the detail screen,
 * waits for it to load and taps a tab. It also sets the detail field, which the panorama helpers
 * and the panorama upload use afterwards. photos and storedPanoramas read the server's store
 * filtered by object. gallery opens the 外观 gallery (gallery_id "1") and waits until the shown
 * count matches the store. Uploads go through takePhoto, which writes a small JPEG where the
 * camera intent asked and hands RESULT_OK back to the activity that asked.
 */
package com.taldavan.serviceapp.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.subject.inquest.InquestDetailActivity;
import com.taldavan.serviceapp.ui.subject.inquest.InquestImageListActivity;
import com.taldavan.serviceapp.ui.subject.inquest.InquestPanoFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/**
 * An inquest task's photos: J15 its galleries and their photos, J16 uploading, J17 deleting, J18 the
 * cover; and its panoramas: J19 the list, J20 uploading, J21 deleting.
 */
public class InquestPhotoTest extends SubjectAppTest {
    /**
     * Each page call sets this field, so it always points to the detail screen the current test
     * started.
     */
    private InquestDetailActivity detail;

    private View page(String tab) {
        detail = start(InquestDetailActivity.class, "subject_id", "485898", "assign_id", "5001");
        waitFor(() -> texts(detail).contains("全景图片"));
        tap(detail.getWindow().getDecorView(), tab);
        return detail.getWindow().getDecorView();
    }

    private List<JsonObject> photos(String gallery) {
        // Ids in the store are compared as strings. Gallery "1" is the one gallery() opens through
        // the 外观 tile.
        return server.store.where("subject_inquest_images", i -> "485898".equals(i.get("object_id").getAsString())
                && gallery.equals(i.get("gallery_id").getAsString()));
    }

    /** J15: the 外观 gallery of the task's subject, opened from the 图片信息 tab. */
    private InquestImageListActivity gallery() {
        View root = page("图片信息");
        waitFor(() -> withText(root, "外观") != null);
        tap(root, "外观");
        // follow picks up the activity that the 外观 tap started from the detail screen.
        InquestImageListActivity list = follow(detail, InquestImageListActivity.class);
        // Waiting for an equal count, not just a nonzero one, lets the count assertions below
        // start from the full seeded set.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount() == photos("1").size());
        return list;
    }

    @Test
    public void galleriesOpenOnTheirPhotos() {
        InquestImageListActivity list = gallery();
        assertTrue(texts(list).contains("外观"));
        // The seeded 外观 gallery holds two photos.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void aPhotoTakenIsUploadedToTheGallery() {
        InquestImageListActivity list = gallery();
        // menu_upload opens the photo sheet, and settle lets that dialog show before takePhoto
        // reads it.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_upload));
        settle();
        takePhoto(list);
        waitFor(() -> ShadowToast.showedToast("上传成功"));
        assertEquals(3, photos("1").size());
        // The upload is the third row of the filtered list (index 2). Its url names a file that
        // the store holds with content.
        String stored = photos("1").get(2).get("url").getAsString();
        assertTrue(server.store.file(stored).length > 0);
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void thePhotoShownIsDeleted() {
        InquestImageListActivity list = gallery();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_del));
        waitFor(() -> ShadowToast.showedToast("删除成功"));
        assertEquals(1, photos("1").size());
        // Only photo "2" remains, so the deleted photo is the other seeded one, the photo shown
        // first.
        assertEquals("2", photos("1").get(0).get("id").getAsString());
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void thePhotoShownBecomesTheCover() {
        InquestImageListActivity list = gallery();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_change_image));
        waitFor(() -> ShadowToast.showedToast("设置成功"));
        // The shown, first photo gets is_cover 1, and the other photo is set to 0.
        assertEquals(1, photos("1").get(0).get("is_cover").getAsInt());
        assertEquals(0, photos("1").get(1).get("is_cover").getAsInt());
    }

    private RecyclerView panoramas() {
        page("全景图片");
        // The panorama list lives in a fragment, so it is found by scanning the detail's fragments
        // for InquestPanoFragment.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof InquestPanoFragment) {
                RecyclerView list = f.getView().findViewById(R.id.rv_list);
                // The subject has one seeded panorama, so one child row means the list has loaded.
                waitFor(() -> list.getChildCount() == 1);
                return list;
            }
        }
        // Reached only if no fragment of that type was added after the 全景图片 tap.
        throw new AssertionError("no panorama tab");
    }

    private List<JsonObject> storedPanoramas() {
        return server.store.where("subject_panoramas", p -> "485898".equals(p.get("object_id").getAsString()));
    }

    @Test
    public void aPanoramaTakenIsUploadedAndListed() {
        RecyclerView list = panoramas();
        tap(detail.getWindow().getDecorView(), "全景上传");
        // The detail activity itself starts the camera here, so the camera result is handed back
        // to it, not to a list screen.
        takePhoto(detail);
        waitFor(() -> ShadowToast.showedToast("上传成功"));
        assertEquals(2, storedPanoramas().size());
        // The new panorama is the second stored row, and its img_path names a non-empty stored
        // file.
        assertTrue(server.store.file(storedPanoramas().get(1).get("img_path").getAsString()).length > 0);
        waitFor(() -> list.getChildCount() == 2);
    }

    @Test
    public void aPanoramaIsDeletedOnConfirm() {
        RecyclerView list = panoramas();
        // Tapping a row's image asks for deletion through a confirm dialog, which tv_agree
        // accepts.
        list.getChildAt(0).findViewById(R.id.iv_image).performClick();
        latestDialog().findViewById(R.id.tv_agree).performClick();
        waitFor(() -> ShadowToast.showedToast("删除成功"));
        assertTrue(storedPanoramas().isEmpty());
        waitFor(() -> list.getChildCount() == 0);
        // Once no rows remain, the list's sibling date_list becomes visible.
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.date_list).getVisibility());
    }
}
