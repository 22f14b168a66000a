/*
 * Shrinks a bitmap by re-encoding it as JPEG at falling quality until the encoded size fits the 32
 * KB limit. It then decodes those bytes into a new Bitmap, or uses a bundled drawable when no
 * quality fits.
 */
package com.taldavan.serviceapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.taldavan.serviceapp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class CompressImage {

    /**
     * Sizes are whole kilobytes by integer division, so up to 33,791 bytes still passes. Example:
     * 40 KB at quality 100 and 30 KB at 90 means one pass, and the result is decoded from the
     * quality-90 bytes. Qualities run 100, 90, 80 down to 10; if 10 is still too big, quality
     * becomes 0, nothing is written, and the empty stream ends the loop.
     */
    public static Bitmap compressImage(Bitmap image,Context mcontext) {
        final int MIN = 32;
        Bitmap sourceImg = image;
        Bitmap desImg;
        byte[] imgData;
        int quality = 90;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        sourceImg.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        imgData = baos.toByteArray();
        int data_size = imgData.length / 1024;
        // 逐步降低质量，直到结果不超过32KB
        while (data_size > MIN) {
            baos.reset();// 清除流中数据
            if (quality >= 10) {// 质量低于10时不再写入，流为空即结束循环
                sourceImg.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            quality = quality - 10;
            imgData = baos.toByteArray();
            data_size = imgData.length / 1024;
        }

        // 流为空时使用默认图片
        desImg = baos.size() != 0 ? BitmapFactory.decodeStream(
                new ByteArrayInputStream(baos.toByteArray()), null, null) : BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.ic_link_miss, null);
        return desImg;
    }
}
