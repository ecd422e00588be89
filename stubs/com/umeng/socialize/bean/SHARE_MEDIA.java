// Plain stand-in for the Umeng share service (com.umeng.socialize.bean.SHARE_MEDIA) that lets the
// app's code run: the platforms the app shares to.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA;

    public SnsPlatform toSnsPlatform() {
        SnsPlatform p = new SnsPlatform();
        p.mPlatform = this;
        return p;
    }
}
