/*
 * Drives the door-access screen two ways. One test opens it from the main screen, reads the drawn
 * QR bitmap back with ZXing and compares the text with the key the test server's store holds for
 * the user. The other registers an accelerometer and enables GPS before building the screen, sends
 * a still reading and then a strong one about 120 ms later, and expects a success dialog and a
 * door log row; the dialog's positive button then leads to the attendance list.
 */
package com.taldavan.module_core.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taldavan.module_core.R;
import com.taldavan.module_core.ui.home.QrCodeActivity;
import com.taldavan.module_core.ui.home.SignListActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** J11 the door-access QR code, J12 shaking the phone opens the door, then the attendance. */
public class DoorTest extends CourtSession {
    @Test
    public void theQrCodeShowsTheKeyIssuedForTheUser() throws Exception {
        com.taldavan.module_core.MainActivity main = main();
        tap(main.getWindow().getDecorView(), "门禁二维码");
        QrCodeActivity qr = follow(main, QrCodeActivity.class);
        ImageView image = qr.findViewById(R.id.qrcodeView);
        // The image is filled in after the screen starts, so the test waits for a drawable before
        // casting and reading it.
        idleUntil(() -> image.getDrawable() != null);

        String issued = server.store.find("court_home_qr_codes", "lingLingId", "LL301").get("qrcodeKey").getAsString();
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap read = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // read as the pure barcode it is: the finder-pattern search misses about one random key in 100
        assertEquals(issued, new QRCodeReader().decode(read, java.util.Map.of(DecodeHintType.PURE_BARCODE, true)).getText());
    }

    @Test
    public void aShakeOpensTheDoorWhichCountsAsAttendance() throws Exception {
        // Robolectric's sensor manager shadow lets the test add a sensor and push readings to
        // whatever listener the screen registers.
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Added before the screen is built with setup, so the accelerometer already exists while
        // the screen is being created.
        sensors.addSensor(accelerometer);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class).setup().get();

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 0}).build());
        // The real sleep and the looper advance each move time by 120 ms, so the two readings are
        // apart on both the system clock and the main looper's clock.
        Thread.sleep(120);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        // A jump from 0 to 200 on the x axis is the shake; the earlier zero reading is the
        // baseline it is measured against.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{200, 0, 0}).build());
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("打开成功，是否查看考勤记录？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The door log row for user 301 carries the device id used for the opening.
        assertEquals("YOUR_LINGLING_DEVICE_ID", server.store.find("court_home_door_logs", "user_id", "301").get("device_id").getAsString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, so the next activity has been
        // started before follow looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        SignListActivity list = follow(qr, SignListActivity.class);
        idleUntilShown(list.getWindow().getDecorView(), "考勤", "杭州市上城区法院驻点", " 上班[驻点]");
    }
}
