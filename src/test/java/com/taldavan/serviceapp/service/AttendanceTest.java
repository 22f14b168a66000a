/*
 * Checks the sign-in record screen and the door QR code screen. server.store is seeded before each
 * screen is built. For the QR code, the drawn image is decoded and compared with the key the
 * server stored. Records are filtered by the date chosen in a DatePickerDialog; the QR code screen
 * asks for the lock id kept in preferences under Common.USER.LLID.
 */
package com.taldavan.serviceapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.home.QsQrcodeActivity;
import com.taldavan.serviceapp.ui.user.SignInActivity;
import com.taldavan.serviceapp.util.Common;
import com.taldavan.serviceapp.util.PrefUtils;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Store;

/** J24 attendance records by date; J27 the door / attendance QR code. */
public class AttendanceTest extends ServiceAreaTest {
    private void sign(String time, String address) {
        // Inserts one sign record for user 201 with the given time and address, an empty picture
        // URL and task type 4; the address is the text the tests look for in the list.
        JsonObject sign = new JsonObject();
        sign.addProperty("user_id", "201");
        sign.addProperty("sign_time", time);
        sign.addProperty("sign_address", address);
        sign.addProperty("sign_url", "");
        sign.addProperty("task_type", "4");
        server.store.insert("home_sign_records", sign);
    }

    @Test
    public void attendanceRecordsByDate() {
        logIn("zhangwei");
        // Today's record shows before any date is picked, so the first wait uses its address.
        String today = LocalDate.now().toString();
        sign(today + " 08:55:00", "杭州市西湖区文三路90号");
        sign("2026-03-02 09:01:00", "杭州市拱墅区莫干山路100号");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        RecyclerView rows = signIn.findViewById(R.id.rv_list);
        idleUntil(() -> rows(rows).contains("杭州市西湖区文三路90号"));

        tap(signIn.findViewById(R.id.tv_calendar));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March and the label should read
        // 2026-03-02.
        picker.updateDate(2026, 2, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A short idle lets the chosen date reach the label before it is read.
        idleFor(50);
        assertEquals("2026-03-02", ((TextView) signIn.findViewById(R.id.tv_date)).getText().toString());
        idleUntil(() -> rows(rows).contains("杭州市拱墅区莫干山路100号"));
        assertFalse(rows(rows).contains("杭州市西湖区文三路90号"));

        tap(signIn.findViewById(R.id.tv_qrcode));
        follow(signIn, QsQrcodeActivity.class);
    }

    @Test
    public void doorQrcodeCarriesTheKeyTheDoorServerIssued() throws Exception {
        logIn("zhangwei");
        // LL201 gets a door-code row from the server, while LL999 in the last test gets none.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), Common.USER.LLID, "LL201");
        QsQrcodeActivity door = Robolectric.buildActivity(QsQrcodeActivity.class).setup().get();
        ImageView code = door.findViewById(R.id.iv_qrcode);
        idleUntil(() -> code.getDrawable() instanceof BitmapDrawable);
        JsonObject issued = server.store.find("service_door_codes", "lingling_id", "LL201");
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // Pixels are copied out as ARGB ints because RGBLuminanceSource takes that form.
        // PURE_BARCODE tells the reader the image holds only the code, so no search for the code
        // is made.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String shown = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                java.util.Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        assertEquals(Store.text(issued, "qrcode_key"), shown);
    }

    @Test
    public void doorQrcodeRefusedForAnUnknownLock() {
        logIn("zhangwei");
        PrefUtils.putString(RuntimeEnvironment.getApplication(), Common.USER.LLID, "LL999");
        QsQrcodeActivity door = Robolectric.buildActivity(QsQrcodeActivity.class).setup().get();
        idleUntil(() -> "没有关联到设备".equals(toast()));
        // The refused request leaves no door-code row behind.
        assertTrue(server.store.table("service_door_codes").isEmpty());
    }
}
