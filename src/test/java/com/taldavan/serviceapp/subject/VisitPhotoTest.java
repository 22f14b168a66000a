/*
 * Tests the photos of viewing plan 3001 on subject 485898. photos reads the plan's gallery "1"
 * rows from the server's store, and shown reads how many the list adapter holds. gallery opens the
 * plan's 图片信息 tab and its 外观 tile, then waits until both counts match. The tests then check the
 * one seeded photo, an upload that makes two, and a delete that leaves none.
 */
package com.taldavan.serviceapp.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage.ViewingSampleDetailActivity;
import com.taldavan.serviceapp.ui.subject.visit.VisitImageListActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** A viewing's photos (its 图片信息 tab): J29 galleries and their photos, J30 uploading, J31 deleting. */
public class VisitPhotoTest extends SubjectAppTest {
    private List<JsonObject> photos() {
        // Ids are compared as strings. Gallery "1" is the one reached through the 外观 tile.
        return server.store.where("subject_visit_images", i -> "3001".equals(i.get("plan_id").getAsString())
                && "1".equals(i.get("gallery_id").getAsString()));
    }

    private static int shown(VisitImageListActivity list) {
        return ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    /** The 外观 gallery of viewing plan 3001, as the viewing-task list opens the plan. */
    private VisitImageListActivity gallery() {
        // The plan detail is started with the same extras the viewing-task list passes.
        ViewingSampleDetailActivity detail = start(ViewingSampleDetailActivity.class, "subject_id", "485898", "plan_id", "3001");
        View root = detail.getWindow().getDecorView();
        waitFor(() -> withText(root, "图片信息") != null);
        tap(root, "图片信息");
        waitFor(() -> withText(root, "外观") != null);
        tap(root, "外观");
        VisitImageListActivity list = follow(detail, VisitImageListActivity.class);
        // Waiting for the counts to match lets each test start from the full seeded set.
        waitFor(() -> shown(list) == photos().size());
        return list;
    }

    @Test
    public void galleriesOpenOnTheirPhotos() {
        VisitImageListActivity list = gallery();
        assertTrue(texts(list).contains("外观"));
        // The plan's 外观 gallery holds one seeded photo.
        assertEquals(1, shown(list));
    }

    @Test
    public void aPhotoTakenIsUploadedToTheGallery() {
        VisitImageListActivity list = gallery();
        // menu_upload opens the photo sheet, and settle lets it show before takePhoto reads it.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_upload));
        settle();
        takePhoto(list);
        waitFor(() -> ShadowToast.showedToast("上传成功"));
        assertEquals(2, photos().size());
        // The upload is the second row, and its url names a non-empty stored file.
        assertTrue(server.store.file(photos().get(1).get("url").getAsString()).length > 0);
        waitFor(() -> shown(list) == 2);
    }

    @Test
    public void thePhotoShownIsDeleted() {
        VisitImageListActivity list = gallery();
        // menu_del removes the only photo, so the store and the list both end up empty.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_del));
        waitFor(() -> ShadowToast.showedToast("删除成功"));
        assertTrue(photos().isEmpty());
        waitFor(() -> shown(list) == 0);
    }
}
