// Plain stand-in for the Umeng share service (com.umeng.socialize.UMShareAPI) that lets the app's
// code run: shares are handed over at once by ShareAction, so no result comes back through here.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
