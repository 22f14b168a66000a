/*
 * Drives the field-task screens as a signed-in user and checks their results against the server's
 * store: the list activity with its mine and team tabs and calendar, the assign screen reached
 * from a team row, and the notice-task detail with its sign-in button, picture upload and finish
 * button. The helpers open the list, pick the day, wait for the team rows and tap a row to reach
 * the detail, so every detail test starts from the same path a user takes. After each submit the
 * tests read the store back to see what the screens sent. A content provider registered under the
 * media store authority gives the image picker one prepared photo, through a static cursor that a
 * test fills before registering it.
 */
package com.taldavan.serviceapp.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.Environment;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;
import com.taldavan.form.UploadImageselfBottomDialog;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.SignActivity;
import com.taldavan.serviceapp.ui.qspage.InquestDetailPage.NewInquestZipaiActivity;
import com.taldavan.serviceapp.ui.qspage.workpage.AnnouncementdetailsActivity;
import com.taldavan.serviceapp.ui.qspage.workpage.PracticalActivity;
import com.taldavan.serviceapp.ui.qspage.workpage.fragment.InAnnountcenentFragment;
import com.taldavan.serviceapp.ui.qspage.workpage.fragment.MypracticalFragment;
import com.taldavan.serviceapp.ui.qspage.workpage.fragment.TemppracticalFragment;
import com.taldavan.serviceapp.ui.subject.inquest.InquestDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;

import standin.Store;

/** J36–J39: field tasks, from the workbench tile 外勤任务. */
public class FieldTaskTest extends TaskTest {
    /** The phone's pictures, as the media store lists them. */
    public static class Gallery extends ContentProvider {
        /**
         * Filled by a test before the provider is registered, and null until then; query hands
         * back this same cursor for every URI, projection and selection.
         */
        static MatrixCursor images;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; it needs no setup because its rows
            // live in the static field.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and order are ignored, so the picker gets all four prepared
            // columns whatever it asks for.
            return images;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The picker only reads, so writes do nothing: insert gives no URI, and delete and
            // update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The address shared by the notice task's list rows and its detail; a row shows it after the
     * task code, as in "(ZT5002)" followed by this text.
     */
    static final String SHOP = "拱墅区湖墅南路12号商铺";

    /**
     * Signs in and builds the list activity through create, start and resume, which starts the
     * first tab's load.
     */
    private PracticalActivity open() {
        logIn("zhangwei");
        return Robolectric.buildActivity(PracticalActivity.class).setup().get();
    }

    /**
     * Lays the list out, finds the text view whose text matches exactly, then climbs parents until
     * it reaches the list's direct child, which is the whole row that holds the click listener; a
     * text missing from the list makes find return null, and the loop then throws a
     * NullPointerException.
     */
    private static View row(RecyclerView list, String text) {
        layOut(list);
        View row = find(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    private AnnouncementdetailsActivity notice() {
        // The tests that act as the assignee call this form, and tests for another user pass that
        // user's account.
        return notice("zhangwei");
    }

    /** The notice task 5002 (张伟's), opened from the team's field tasks of its day. */
    private AnnouncementdetailsActivity notice(String account) {
        logIn(account);
        PracticalActivity screen = Robolectric.buildActivity(PracticalActivity.class).setup().get();
        // The team tab opens before the day is picked, and tapTab waits for the tab's own load, so
        // a late reply cannot replace the chosen day.
        tapTab(screen.findViewById(R.id.magic_indicator3), 1);
        ((CollapsibleCalendar) screen.findViewById(R.id.calendar)).select(LocalDate.of(2026, 12, 18));
        RecyclerView team = AuctionTest.list(screen, TemppracticalFragment.class);
        // The row exists only once the chosen day's team tasks have arrived, so tapping before
        // this wait would find nothing.
        idleUntil(() -> rows(team).contains("(ZT5002)" + SHOP));
        tap(row(team, "(ZT5002)" + SHOP));
        AnnouncementdetailsActivity detail = follow(screen, AnnouncementdetailsActivity.class);
        // The remark text arrives with the detail's own load, so its presence marks the detail as
        // ready to assert on.
        idleUntil(() -> texts(detail).contains("湖墅南路12号商铺卷帘门"));
        return detail;
    }

    @Test
    public void myAndTeamFieldTasksForAChosenDay() {
        PracticalActivity screen = open();
        // the day is picked on the mine tab; the team tab, opened next, shows that day's tasks
        ((CollapsibleCalendar) screen.findViewById(R.id.calendar)).select(LocalDate.of(2026, 12, 18));
        tapTab(screen.findViewById(R.id.magic_indicator3), 1);
        RecyclerView team = AuctionTest.list(screen, TemppracticalFragment.class);
        // One row is enough to show the team reply for the day has arrived; the next two checks
        // then cover the day's other tasks and a task that must stay out of this day's list.
        idleUntil(() -> rows(team).contains("(SK5003)拱墅区大关路7号住宅"));
        assertTrue(rows(team).containsAll(List.of("(SK5001)西湖区文三路88号住宅", "(ZT5002)" + SHOP)));
        assertFalse(rows(team).contains("(SK5005)拱墅区信义坊商铺"));

        // Back on the mine tab, only the user's own tasks show, so a team task assigned elsewhere
        // is absent.
        tapTab(screen.findViewById(R.id.magic_indicator3), 0);
        RecyclerView mine = AuctionTest.list(screen, MypracticalFragment.class);
        idleUntil(() -> rows(mine).contains("(ZT5002)" + SHOP));
        assertFalse(rows(mine).contains("(SK5003)拱墅区大关路7号住宅"));
        tap(row(mine, "(SK5001)西湖区文三路88号住宅"));
        // getNextStartedActivity takes the oldest started intent off the queue, so it is read
        // before the next tap adds another.
        Intent inquest = shadowOf(screen).getNextStartedActivity();
        assertEquals(InquestDetailActivity.class.getName(), inquest.getComponent().getClassName());
        // A row with an SK code opens the inquest detail keyed by assign_id, while a ZT row,
        // tapped next, opens the notice detail.
        assertEquals("5001", inquest.getStringExtra("assign_id"));
        tap(row(mine, "(ZT5002)" + SHOP));
        AnnouncementdetailsActivity notice = follow(screen, AnnouncementdetailsActivity.class);
        idleUntil(() -> texts(notice).contains(SHOP));
    }

    @Test
    public void assignATeamFieldTask() {
        PracticalActivity screen = open();
        tapTab(screen.findViewById(R.id.magic_indicator3), 1);
        ((CollapsibleCalendar) screen.findViewById(R.id.calendar)).select(LocalDate.of(2026, 12, 18));
        RecyclerView team = AuctionTest.list(screen, TemppracticalFragment.class);
        // Waits for the team row's assignee label, which the final check expects to vanish once
        // the task moves to someone else.
        idleUntil(() -> rows(team).contains("外勤：李娜"));
        // The tap goes to the row's assign button rather than the row, which would open the detail
        // instead.
        tap(row(team, "(SK5003)拱墅区大关路7号住宅").findViewById(R.id.tv_task_zipai));

        NewInquestZipaiActivity assign = follow(screen, NewInquestZipaiActivity.class);
        RecyclerView people = assign.findViewById(R.id.dataListView);
        idleUntil(() -> rows(people).contains("张伟"));
        // The people list offers only some team members; this account must not appear.
        assertFalse(rows(people).contains("孙强"));
        tap(row(people, "张伟").findViewById(R.id.rl_card));
        // Selecting a person shows that person's tasks for the day, each as time and task code
        // joined by a tab character.
        idleUntil(() -> rows(people).contains("2026-12-18 11:00\t(ZT5002)" + SHOP));
        tap(assign.findViewById(R.id.tv_submit));
        idleUntil(assign::isFinishing);
        // The store's task row now holds the user_id asserted here, so the submit wrote the
        // assignment rather than only closing the screen.
        assertEquals("201", Store.text(server.store.find("inquest_tasks", "id", "5003"), "user_id"));
        // The team list reloads after the assign screen finishes, and the old assignee label drops
        // out.
        idleUntil(() -> !rows(team).contains("外勤：李娜"));
    }

    @Test
    public void noticeTaskDetailAndPunchSignIn() {
        AnnouncementdetailsActivity detail = notice();
        // The detail shows the address, use type, scheduled time, assignee, state and remark
        // together.
        assertTrue(texts(detail).containsAll(List.of(SHOP, "商业用房", "2026-12-18 11:00:00", "张伟", "未完成", "湖墅南路12号商铺卷帘门")));
        // The circle starts the sign screen for a result, carrying the task id and its task_type
        // extra.
        tap(detail.findViewById(R.id.rl_circle));
        Intent sign = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("5002", sign.getStringExtra("task_id"));
        assertEquals(9, sign.getIntExtra("task_type", 0));
        // what the sign screen's law_sign stores
        JsonObject record = new JsonObject();
        record.addProperty("task_id", "5002");
        record.addProperty("task_type", "9");
        record.addProperty("sign_time", "2026-12-18 10:52:00");
        record.addProperty("sign_address", "浙江省杭州市拱墅区湖墅南路12号");
        // The record goes straight into the store, since the sign screen itself is not run here.
        server.store.insert("home_sign_records", record);
        // Delivering the result makes the detail reload its sign records, so the stored address
        // and sign label appear.
        shadowOf(detail).receiveResult(sign, 1000, new Intent());
        idleUntil(() -> texts(detail).contains("浙江省杭州市拱墅区湖墅南路12号"));
        assertTrue(texts(detail).contains("张贴公告签到"));
    }

    @Test
    public void photosOfThePostedNoticeWithARemarkFinishTheTask() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // A real 40 by 30 PNG is written so the file length that the cursor reports, and later the
        // upload, are not empty.
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "notice.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // These four columns are the ones the picker reads; the single row gives the photo id 1,
        // its path, its size and its name.
        MatrixCursor gallery = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.SIZE, MediaStore.Images.ImageColumns.DISPLAY_NAME});
        gallery.addRow(new Object[]{1, photo.getPath(), photo.length(), "notice.png"});
        // The cursor is set before registration so the first query already sees the photo.
        Gallery.images = gallery;
        // Registering under MediaStore.AUTHORITY routes the picker's image queries to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        AnnouncementdetailsActivity detail = notice();
        // The second tab holds the posting fragment with the image grid and remark box.
        tapTab(detail.findViewById(R.id.tab_menu), 1);
        View posting = ViewingTest.fragment(detail, InAnnountcenentFragment.class).getView();
        // Finishing before any picture is uploaded is refused with a toast, even after the confirm
        // dialog is agreed.
        tap(detail.findViewById(R.id.tv_over_task));
        tap(dialog().findViewById(R.id.tv_agree));
        assertEquals("请上传图片", toast());

        RecyclerView images = posting.findViewById(R.id.recyclerview);
        layOut(images);
        // The grid's first cell holds the upload button that opens the bottom sheet.
        tap(images.getChildAt(0).findViewById(R.id.iv_upload));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UploadImageselfBottomDialog);
        View sheet = dialog();
        RecyclerView choices = sheet.findViewById(R.id.rv_list);
        // The sheet's list fills from the gallery query in the background, so the test waits until
        // it counts two items before laying it out and tapping the second.
        idleUntil(() -> choices.getAdapter().getItemCount() == 2);
        layOut(choices);
        tap(choices.getChildAt(1));
        tap(sheet.findViewById(R.id.tv_choose));
        // After choosing, the grid grows from one cell to two.
        assertEquals(2, images.getAdapter().getItemCount());
        ((EditText) posting.findViewById(R.id.tv_buchong_shumeng)).setText("已在卷帘门张贴");

        tap(detail.findViewById(R.id.tv_over_task));
        tap(dialog().findViewById(R.id.tv_agree));
        // The success toast marks the end of the upload and finish calls, so the store is read
        // only after it.
        idleUntil(() -> "上传成功".equals(toast()));
        JsonObject task = server.store.find("inquest_tasks", "id", "5002");
        assertEquals("1", Store.text(task, "if_done"));
        assertEquals("已在卷帘门张贴", Store.text(task, "remark"));
        // The first stored image path must lie under "uploads/" and name a non-empty file in the
        // store, proving the photo bytes were sent.
        String stored = task.getAsJsonArray("img").get(0).getAsString();
        assertTrue(stored, stored.startsWith("uploads/"));
        assertTrue(server.store.file(stored).length > 0);
        idleUntil(() -> texts(detail).contains("已完成"));
        // The confirm dialog is closed once the task shows as finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void othersCannotPostTheNoticeOrFinishIt() {
        // Another user's account opens the same notice, so every edit control must refuse.
        AnnouncementdetailsActivity detail = notice("lina");
        // The sign-in circle is hidden for anyone but the assignee.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_circle).getVisibility());
        tapTab(detail.findViewById(R.id.tab_menu), 1);
        RecyclerView images = ViewingTest.fragment(detail, InAnnountcenentFragment.class).getView().findViewById(R.id.recyclerview);
        layOut(images);
        tap(images.getChildAt(0).findViewById(R.id.iv_upload));
        // Both the upload cell and the finish button answer with the same no-permission toast.
        assertEquals("暂无权限修改", toast());
        tap(detail.findViewById(R.id.tv_over_task));
        assertEquals("暂无权限修改", toast());
        // The task stays unfinished in the store.
        assertEquals("0", Store.text(server.store.find("inquest_tasks", "id", "5002"), "if_done"));
    }
}
