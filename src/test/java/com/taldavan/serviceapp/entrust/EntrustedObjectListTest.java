/*
 * Exercises the entrusted-object list screen against the records in the server store. The first
 * test loads a page, pages on by scrolling, and narrows the list by search, by the type and court
 * pickers and by the More sheet. It then checks that pulling down picks up a change made directly
 * in the store, and opens a row's detail. The second test goes through creation: it builds
 * SubjectCreateActivity from the intent the create button started for a result, fills its pickers,
 * attaches a camera photo by writing the file itself, saves, and hands RESULT_OK back to the list
 * so the list reloads.
 */
package com.taldavan.serviceapp.entrust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.google.gson.JsonObject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.EntrustedobjectActivity;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.EntrustedobjectDetailActivity;
import com.taldavan.serviceapp.ui.subject.SubjectCreateActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J10 browsing the entrusted objects; J11 creating one from the list. */
public class EntrustedObjectListTest extends EntrustTest {
    @Test
    public void searchFilterLoadMoreAndRefresh() {
        EntrustedobjectActivity screen = start(EntrustedobjectActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // The first page holds 8 rows. Scrolling far past the end loads more, 10 in all.
        idleUntil(() -> rows(list) == 8);
        assertEquals("拱墅区信义坊商铺", texts(list).get(0));
        list.scrollBy(0, 100000);
        idleUntil(() -> rows(list) == 10);

        SearchView search = screen.findViewById(R.id.search);
        search.setQuery("西湖区", false);
        idleUntil(() -> rows(list) == 5);
        // Clearing the query brings back the unfiltered first page of 8 rows.
        search.setQuery("", false);
        idleUntil(() -> rows(list) == 8);

        tapLater(screen.findViewById(R.id.layout_text1), "标的类型");
        // pick(1) sets the picker's single wheel to index 1 and confirms it.
        pick(1);
        // Filters combine: the type leaves 3 rows, and the court then narrows these to 1.
        idleUntil(() -> rows(list) == 3);
        assertEquals("住宅用房", ((TextView) screen.findViewById(R.id.message_text1)).getText().toString());
        tapLater(screen.findViewById(R.id.layout_text2), "法院名称");
        pick(2);
        idleUntil(() -> rows(list) == 1);
        assertEquals("拱墅区大关路7号住宅", texts(list).get(0));
        tapLater(screen.findViewById(R.id.layout_text4), "更多");
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(more, "无钥匙");
        // The sheet's choice takes effect only when tv_ok is pressed. The keyless filter then
        // hides the one remaining row, which still has a key.
        more.findViewById(R.id.tv_ok).performClick();
        idleUntil(() -> rows(list) == 0);

        // the house's only key is moved to another object: pulling down lists it as keyless
        server.store.find("entrust_keys", "id", "16").addProperty("object_id", "485906");
        ((BGARefreshLayout) screen.findViewById(R.id.bgarefreshlayout)).beginRefreshing();
        // The list follows the store only after a new request, so the refresh is what makes the
        // house show up as keyless.
        idleUntil(() -> rows(list) == 1);

        tapLater(list, "拱墅区大关路7号住宅");
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(EntrustedobjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the object's id, 485903, as subject_id.
        assertEquals("485903", detail.getStringExtra("subject_id"));
    }

    @Test
    public void createdObjectWithItsPhotoIsListed() throws IOException {
        EntrustedobjectActivity screen = start(EntrustedobjectActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        idleUntil(() -> rows(list) == 8);
        screen.findViewById(R.id.btn_create).performClick();
        // The create screen is started for a result, so its intent comes from the for-result queue
        // and the activity is built by hand.
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        SubjectCreateActivity create = Robolectric.buildActivity(SubjectCreateActivity.class, intent).setup().get();

        ((EditText) create.findViewById(R.id.et_name)).setText("西湖区龙井路1号别墅");
        create.findViewById(R.id.tv_type).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick(0);
        create.findViewById(R.id.tv_area).performClick();
        // The area picker has three wheels, and each is set to its first entry.
        pick(0, 0, 0);
        // After the reset, getLatestDialog stays null until the court dialog opens, so the wait
        // below cannot be satisfied by an earlier dialog.
        ShadowDialog.reset();
        create.findViewById(R.id.tv_court).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick(0, 0);

        // an assist photo taken with the camera
        ((RecyclerView) create.findViewById(R.id.rv_assist)).findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        RecyclerView gallery = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // Position 0 of the chooser dialog's list starts the camera for a result.
        gallery.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent camera = shadowOf(create).getNextStartedActivityForResult().intent;
        // No camera app runs, so the test writes a 64×48 JPEG itself under the file name given by
        // the intent's EXTRA_OUTPUT, in the app's pictures directory.
        File photo = new File(create.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // With RESULT_OK delivered, the screen picks up the written file, and the assist list
        // grows to 2 rows.
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK, null);
        RecyclerView assist = create.findViewById(R.id.rv_assist);
        idleUntil(() -> rows(assist) == 2);

        create.findViewById(R.id.rlv_create).performClick();
        idleUntil(create::isFinishing);
        JsonObject created = server.store.find("subject_objects", "object_title", "西湖区龙井路1号别墅");
        String photoPath = created.getAsJsonArray("assist").get(0).getAsJsonObject().get("url").getAsString();
        // The stored URL begins with the server's base URL. Removing it gives the path under which
        // the store keeps the uploaded bytes, and these must not be empty.
        assertTrue(server.store.file(photoPath.replace(server.baseUrl(), "")).length > 0);

        // The list reloads only when its activity result arrives, so the result is delivered by
        // hand with the original request intent.
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, null);
        idleUntil(() -> texts(list).contains("西湖区龙井路1号别墅"));
        // Rows label each object with WT followed by its new id.
        assertTrue(texts(list).contains("WT" + created.get("id").getAsString()));
    }
}
