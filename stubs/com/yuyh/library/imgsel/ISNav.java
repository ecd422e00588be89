// Plain stand-in for the ImgSel gallery (com.yuyh.library.imgsel.ISNav) that lets the app's code
// run: no one picks pictures here, so the picker (ISListActivity) hands back the image files found
// in the device's pictures folder, up to the number the config asks for.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {

    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /**
     * source is the Activity that receives the result in onActivityResult(requestCode, ...).
     */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        Activity activity = (Activity) source;
        Intent intent = new Intent(activity, ISListActivity.class);
        intent.putExtra(ISListActivity.EXTRA_MAX_NUM, config.multiSelect ? config.maxNum : 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
