// Plain stand-in for the ImgSel gallery (com.yuyh.library.imgsel.ui.ISListActivity) that lets the
// app's code run: it shows nothing and at once hands back, under the extra "result", the paths of
// the jpg/jpeg/png files in the device's pictures folder (by name, at most the number asked).
// With no picture there it is cancelled: no Intent comes back.
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ISListActivity extends Activity {

    public static final String EXTRA_MAX_NUM = "maxNum";
    public static final String INTENT_RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra(EXTRA_MAX_NUM, 9);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles();
        ArrayList<String> paths = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                String name = f.getName().toLowerCase();
                if (paths.size() < max && f.isFile()
                        && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    paths.add(f.getAbsolutePath());
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putStringArrayListExtra(INTENT_RESULT, paths);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
