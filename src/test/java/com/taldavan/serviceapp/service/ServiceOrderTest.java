/*
 * Exercises the value-added service order screens under a manager account and a consultant
 * account. open signs in, then waits for ServiceActivity to place its fragment, whose class
 * depends on the account. Each test then works the order list's tabs, search and row buttons.
 * Outcomes are checked twice, by toasts and by the fields of service_task_orders in the server's
 * store, which are read through order. Photos follow the camera contract: the test answers an
 * image-capture intent by writing a JPEG where its output URI points, and served fetches the
 * stored upload back over HTTP to compare the bytes.
 */
package com.taldavan.serviceapp.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.ServiceActivity;
import com.taldavan.serviceapp.ui.ServiceAssignActivity;
import com.taldavan.serviceapp.ui.ServiceDetailActivity;
import com.taldavan.serviceapp.ui.ServiceDetailAssignActivity;
import com.taldavan.serviceapp.ui.ServiceDetailFinishActivity;
import com.taldavan.serviceapp.ui.ServiceDetailForwardActivity;
import com.taldavan.serviceapp.ui.ServiceForwardActivity;
import com.taldavan.serviceapp.ui.ServiceManagedFragment;
import com.taldavan.serviceapp.ui.ServiceManagerFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** J30–J34: value-added service orders, from the workbench's service tile. */
public class ServiceOrderTest extends ServiceAreaTest {
    /**
     * The fragment is attached after setup, so this wait must finish before a test checks the
     * fragment's class or reads its list.
     */
    private ServiceActivity open(String account) {
        logIn(account);
        ServiceActivity orders = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        idleUntil(() -> orders.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) != null);
        return orders;
    }

    /**
     * The order list's RecyclerView has the id listView; the staff and company pickers reuse that
     * id on their own screens.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.listView);
    }

    /**
     * Looks up a row by its id column in service_task_orders; Store.text then reads single fields
     * from the returned object.
     */
    private static JsonObject order(Store store, String id) {
        return store.find("service_task_orders", "id", id);
    }

    /** What the stand-in serves at a path the order detail loads its photo from. */
    private byte[] served(String path) throws IOException {
        // Makes a plain GET on the base URL joined with the stored path and returns the whole
        // body. try-with-resources closes the stream even when the read fails.
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void managerBrowsesOrdersByTabAndSearch() {
        ServiceActivity orders = open("lina");
        // The manager account gets ServiceManagerFragment, and its first list holds three orders.
        assertTrue(orders.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof ServiceManagerFragment);
        RecyclerView rows = list(orders);
        idleUntil(() -> rows(rows).contains("贷款咨询服务"));
        assertTrue(rows(rows).containsAll(java.util.Arrays.asList("房产过户代办", "税费测算")));
        // tv_info_number and tv_info_number2 are badge counts, checked against the seeded orders
        // as 2 and 1.
        assertEquals("2", ((TextView) orders.findViewById(R.id.tv_info_number)).getText().toString());
        assertEquals("1", ((TextView) orders.findViewById(R.id.tv_info_number2)).getText().toString());

        // tabDoing replaces the rows: the in-progress order appears and the loan order from the
        // first list is gone.
        tap(orders.findViewById(R.id.tabDoing));
        idleUntil(() -> rows(rows).contains("尽职调查报告"));
        assertFalse(rows(rows).contains("贷款咨询服务"));

        tap(orders.findViewById(R.id.tabUnAssign));
        idleUntil(() -> rows(rows).contains("房产过户代办"));
        ((SearchView) orders.findViewById(R.id.searchView)).setQuery("贷款", false);
        // As with the receipts, the query is only typed, and the transfer order vanishing is the
        // sign the search was applied.
        idleUntil(() -> !rows(rows).contains("房产过户代办"));
        assertTrue(rows(rows).contains("贷款咨询服务"));
    }

    @Test
    public void consultantSeesTheOrdersAssignedToHim() {
        ServiceActivity orders = open("zhangwei");
        // The consultant account gets ServiceManagedFragment instead. Its tabAll shows the orders
        // assigned to this consultant, which leaves out the loan order.
        assertTrue(orders.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof ServiceManagedFragment);
        RecyclerView rows = list(orders);
        tap(orders.findViewById(R.id.tabAll));
        idleUntil(() -> rows(rows).contains("尽职调查报告"));
        assertTrue(rows(rows).contains("房产过户代办"));
        assertFalse(rows(rows).contains("贷款咨询服务"));
        // This consultant's single badge reads 1.
        assertEquals("1", ((TextView) orders.findViewById(R.id.tv_info_number)).getText().toString());
    }

    @Test
    public void viewFinishedOrder() throws IOException {
        ServiceActivity orders = open("lina");
        RecyclerView rows = list(orders);
        idleUntil(() -> rows(rows).contains("贷款咨询服务"));
        tap(orders.findViewById(R.id.tabFinish));
        // Both conditions are awaited together, so a stale list that still shows the loan order
        // cannot pass.
        idleUntil(() -> !rows(rows).contains("贷款咨询服务") && rows(rows).contains("房产过户代办"));
        // On a finished order the detailButton, not the row itself, opens ServiceDetailActivity.
        tap(row(rows, "房产过户代办").findViewById(R.id.detailButton));
        ServiceDetailActivity detail = follow(orders, ServiceDetailActivity.class);
        TextView remark = detail.findViewById(R.id.assignedUser_beizhu);
        // The completion remark is the field awaited. Once it shows, the order number, customer,
        // phone, company, both people and the completion time are checked as one set.
        idleUntil(() -> remark.getText().toString().equals("已办结过户"));
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("DD20261102004", "钱女士", "13900000044",
                "杭州来拍法务服务有限公司", "张伟", "李娜", "2026-11-20 17:00:00")));
        // The detail loads its photo from image_url, so the path stored for order 4 must be served
        // with a non-empty body.
        assertTrue(served(Store.text(order(server.store, "4"), "image_url")).length > 0);
    }

    @Test
    public void assignOrderToConsultant() {
        ServiceActivity orders = open("lina");
        RecyclerView rows = list(orders);
        idleUntil(() -> rows(rows).contains("房产过户代办"));
        tap(row(rows, "房产过户代办").findViewById(R.id.assignButton));
        // This intent is captured for the final replay, which makes the list reload after the
        // assignment.
        Intent opened = shadowOf(orders).peekNextStartedActivityForResult().intent;
        ServiceDetailAssignActivity detail = follow(orders, ServiceDetailAssignActivity.class);
        idleUntil(() -> ((TextView) detail.findViewById(R.id.orderNumber)).getText().toString().equals("DD20261201001"));
        tap(detail.findViewById(R.id.serviceUserNameButton));
        // The staff picker is a second screen started for a result, stacked on top of the detail
        // screen.
        Intent picking = shadowOf(detail).peekNextStartedActivityForResult().intent;
        ServiceAssignActivity staff = follow(detail, ServiceAssignActivity.class);
        RecyclerView people = staff.findViewById(R.id.listView);
        idleUntil(() -> rows(people).contains("张伟"));
        // tv_next on a staff row assigns at once: the picker finishes, shows 指派成功, and the order
        // gets user 201 and status 2.
        tap(row(people, "张伟").findViewById(R.id.tv_next));
        idleUntil(staff::isFinishing);
        assertEquals("指派成功", toast());
        assertEquals("201", Store.text(order(server.store, "1"), "user_id"));
        assertEquals("2", Store.text(order(server.store, "1"), "status"));

        // Results are replayed innermost first. The detail screen names the consultant, then the
        // list removes the now-assigned order from its view.
        shadowOf(detail).receiveResult(picking, Activity.RESULT_OK, null);
        idleUntil(() -> ((TextView) detail.findViewById(R.id.serviceUser)).getText().toString().equals("服务顾问：张伟"));
        shadowOf(orders).receiveResult(opened, Activity.RESULT_OK, null);
        idleUntil(() -> !rows(rows).contains("房产过户代办"));
    }

    @Test
    public void forwardOrderToAnotherCompany() {
        ServiceActivity orders = open("lina");
        RecyclerView rows = list(orders);
        idleUntil(() -> rows(rows).contains("房产过户代办"));
        // reverseButton is the row's forward action. Its screen must load the order number before
        // the company field is tapped.
        tap(row(rows, "房产过户代办").findViewById(R.id.reverseButton));
        ServiceDetailForwardActivity detail = follow(orders, ServiceDetailForwardActivity.class);
        idleUntil(() -> ((TextView) detail.findViewById(R.id.orderNumber)).getText().length() > 0);
        tap(detail.findViewById(R.id.serviceReverseCompanyName));
        ServiceForwardActivity companies = follow(detail, ServiceForwardActivity.class);
        RecyclerView list = companies.findViewById(R.id.listView);
        idleUntil(() -> rows(list).contains("宁波来拍法务服务有限公司"));
        // Besides the target row, assertFalse checks that the picker leaves out one of the seeded
        // companies.
        assertFalse(rows(list).contains("杭州来拍法务服务有限公司"));
        tap(row(list, "宁波来拍法务服务有限公司").findViewById(R.id.tv_next));
        idleUntil(companies::isFinishing);
        assertEquals("流转成功", toast());
        // Forwarding stores the chosen company's id, 3, as reverse_company_id on order 1.
        assertEquals("3", Store.text(order(server.store, "1"), "reverse_company_id"));
    }

    @Test
    public void consultantCompletesOrderWithPhotoAndRemark() throws IOException {
        ServiceActivity orders = open("zhangwei");
        RecyclerView rows = list(orders);
        tap(orders.findViewById(R.id.tabDoing));
        idleUntil(() -> rows(rows).contains("尽职调查报告"));
        tap(row(rows, "尽职调查报告").findViewById(R.id.finishButton));
        ServiceDetailFinishActivity finish = follow(orders, ServiceDetailFinishActivity.class);
        idleUntil(() -> ((TextView) finish.findViewById(R.id.orderNumber)).getText().length() > 0);
        // Finishing without a photo must be refused with the 请上传图片 toast.
        tap(finish.findViewById(R.id.finishService));
        assertEquals("请上传图片", toast());

        tap(finish.findViewById(R.id.image));
        // getNextStartedActivityForResult takes the capture intent, and its EXTRA_OUTPUT URI names
        // the file the screen expects the camera to write.
        Intent camera = shadowOf(finish).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file goes into the app's external Pictures directory under the URI's last path
        // segment, which is where the test relies on the screen reading the capture from.
        File file = new File(finish.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64 by 64 bitmap, compressed as JPEG at quality 90, gives a small valid image
            // for the screen to process.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(finish).receiveResult(camera, Activity.RESULT_OK, null);
        // The upload is stored as uploads/1- followed by the file's name, and waiting for it
        // ensures the upload is done before the order is completed.
        idleUntil(() -> server.store.file("uploads/1-" + file.getName()) != null);
        settle();
        ((EditText) finish.findViewById(R.id.assignedUser_beizhu)).setText("报告已交付客户");
        tap(finish.findViewById(R.id.finishService));
        idleUntil(() -> "服务完成".equals(toast()));
        JsonObject done = order(server.store, "3");
        assertEquals("报告已交付客户", Store.text(done, "complete_remark"));
        assertEquals("uploads/1-" + file.getName(), Store.text(done, "image_url"));
        // The comparison uses the file's current bytes on disk, so what the server serves must
        // match what is on disk after the screen processed the photo.
        assertArrayEquals(java.nio.file.Files.readAllBytes(file.toPath()), served(Store.text(done, "image_url")));
        // The finish button disappears once the order is complete.
        idleUntil(() -> !finish.findViewById(R.id.finishService).isShown());

        // a photo still being compressed when the screen closes is not uploaded into it
        ServiceDetailFinishActivity again = Robolectric.buildActivity(ServiceDetailFinishActivity.class, finish.getIntent()).setup().get();
        tap(again.findViewById(R.id.image));
        Intent retake = shadowOf(again).getNextStartedActivityForResult().intent;
        Uri second = retake.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(file.getParentFile(), second.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The toast count before the result is the baseline. Destroying the screen right after the
        // result, then calling settle, must add no toast.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(again).receiveResult(retake, Activity.RESULT_OK, null);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(again);
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
