// Plain stand-in for the Umeng share service (com.umeng.socialize.shareboard.SnsPlatform) that lets
// the app's code run: a share-board entry naming its platform.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public SHARE_MEDIA mPlatform;
}
