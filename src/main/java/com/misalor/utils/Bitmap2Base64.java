/*
 * Compresses a bitmap to JPEG at quality 100 in memory and returns the bytes as one Base64 string.
 * NO_WRAP leaves out line breaks, so the string stays on a single line.
 */
package com.misalor.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片转 Base64（JPEG）
 */
public class Bitmap2Base64 {

    public static String getBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
