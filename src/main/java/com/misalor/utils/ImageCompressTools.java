/*
 * Downscales a bitmap, re-encodes it as JPEG in memory, and returns a new bitmap decoded from
 * those bytes; the input bitmap is not recycled.
 */
package com.misalor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 图片压缩：长边缩到 480 以内，再降低质量
 */
public class ImageCompressTools {
    private static final int MAX_SIDE = 480;

    public static Bitmap compressScale(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Capped at 1 so smaller images are never enlarged; e.g. 1920x1080 gives 480/1920 = 0.25,
        // hence 480x270.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(w, h));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
    }
}
