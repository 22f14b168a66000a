/*
 * Encodes text as a QR code with ZXing's QRCodeWriter and copies the resulting matrix into an
 * ARGB_8888 bitmap pixel by pixel. INSTANCE.createQRBitmap and the static createImage both simply
 * call createQRCodeBitmap.
 */
package com.taldavan.smartlock;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws text (a door key, a sign-in url) as a black-on-white QR code bitmap of the given size.
 */
public final class QRCodeUtil {

    public static final QRCodeUtil INSTANCE = new QRCodeUtil();

    private QRCodeUtil() {
    }

    public Bitmap createQRBitmap(String content, int width, int height) {
        return createQRCodeBitmap(content, width, height);
    }

    public static Bitmap createImage(String content, int width, int height) {
        return createQRCodeBitmap(content, width, height);
    }

    /**
     * Returns null for empty content or a size below one pixel.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        if (TextUtils.isEmpty(content) || width < 1 || height < 1) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 keeps non-ASCII content, such as Chinese text, intact in the code.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A one-module quiet zone, narrower than ZXing's default border.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // The writer scales the code to the requested size, so the matrix can be read at each
            // pixel coordinate directly.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // Row-major layout: pixel (3, 2) of a 100-wide image is at index 203.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because the rows are packed without gaps.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
