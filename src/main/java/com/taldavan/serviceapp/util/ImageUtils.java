package com.taldavan.serviceapp.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

public class ImageUtils {

    /**
     * Draws the whole content of a view; for a scrolling view the full height of its children, not
     * only the part on screen.
     */
    public static Bitmap viewShot(View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = view.getHeight();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int content = 0;
            for (int i = 0; i < group.getChildCount(); i++) {
                content += group.getChildAt(i).getHeight();
            }
            height = Math.max(height, content);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public static File saveScreenShot(Bitmap bitmap) {
        return ImageSaveutils.saveScreenShot(bitmap);
    }
}
