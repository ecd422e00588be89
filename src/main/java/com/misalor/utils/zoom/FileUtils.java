/*
 * Deletes the files directly inside a temporary folder on external storage, then the folder
 * itself.
 */
package com.misalor.utils.zoom;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * 删除临时图片文件夹（外部存储 qw/temp/），不存在时什么也不做
     */
    public static void deleteDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "qw/temp");
        File[] files = dir.listFiles();
        // listFiles returns null when the folder is missing or is not a directory.
        if (files == null) {
            return;
        }
        for (File f : files) {
            f.delete();
        }
        dir.delete();
    }
}
