/*
 * Opens a settings screen where the user can grant this app's permissions. The manufacturer string
 * picks one of three vendor permission editors, each reached by an action with the package name as
 * an extra or by an explicit component. Every other device goes to the standard app details page
 * instead.
 */
package com.misalor.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 跳转到权限设置页面
 */
public class JumpPermissionUtils {

    /**
     * 按厂商打开权限管理页，其它手机打开应用详情；厂商页面不存在时抛出异常
     */
    public static void GoToSetting(Activity activity) {
        // Lower-cased so the substring checks match however the manufacturer name is capitalised.
        String brand = Build.MANUFACTURER.toLowerCase();
        Intent intent = new Intent();
        if (brand.contains("xiaomi")) {
            intent.setAction("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", activity.getPackageName());
        } else if (brand.contains("meizu")) {
            intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", activity.getPackageName());
        } else if (brand.contains("huawei")) {
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
        } else {
            ApplicationInfo(activity);
            // Returns because ApplicationInfo has already started its own intent; falling through
            // would also launch the empty one.
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * 应用详情页
     */
    public static void ApplicationInfo(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
