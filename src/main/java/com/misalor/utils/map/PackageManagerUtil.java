/*
 * Launches driving directions to a destination, either in an installed map app found by package
 * name or in a web page opened through a VIEW intent. judgeMap picks the target itself, while the
 * jump methods let a caller such as a dialog force one route. The have* checks fill a shared
 * static list with the package names of installed apps and then search it for a fixed name. Each
 * launch builds a URI string from the coordinates and city and hands it to context.startActivity,
 * so the context must be able to start activities.
 */
package com.misalor.utils.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 跳转地图辅助类
 */
public class PackageManagerUtil {

    /**
     * Lazily created single instance; the class keeps no per-instance state, because the package
     * list is static.
     */
    static PackageManagerUtil managerUtil = null;

    private PackageManagerUtil() {


    }

    /**
     * Double-checked locking: the unsynchronized test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from each creating one.
     */
    public static PackageManagerUtil getInstance() {

        if (managerUtil == null) {
            synchronized (PackageManagerUtil.class) {
                if (managerUtil == null) {
                    managerUtil = new PackageManagerUtil();
                }
            }
        }
        return managerUtil;
    }

    /**
     * Shared by every caller and filled by initPackageManager before each lookup.
     */
    private static List<String> mPackageNames = new ArrayList<>();
    /**
     * 高德地图包名
     */
    private static final String GAODE_PACKAGE_NAME = "com.autonavi.minimap";

    /**
     * 百度地图包名
     */
    private static final String BAIDU_PACKAGE_NAME = "com.baidu.BaiduMap";

    //判断是否有地图
    public void judgeMap(Context context
                         , double fromX, double fromY
                         , double toX, double toY, String city) {

        Log.i("location", "fromX:" + fromX + "---fromY:" + fromY + "---toX:" + toX
              + "---toY:" + toY);
        // Order of preference is the GAODE package, then the BAIDU one, then the browser page,
        // which needs no app installed.
        if (haveGaodeMap(context)) {
            openGaodeMapToGuide(context, fromX, fromY, toX, toY, city);
        } else if (haveBaiduMap(context)) {
            openBaiduMapToGuide(context, fromX, fromY, toX, toY, city);
        } else {
            openBrowserToGuide(context, fromX, fromY, toX, toY, city);
        }


    }

    //跳转百度
    public void jumpBaidu(Context context
                          , double fromX, double fromY
                          , double toX, double toY, String city) {
        openBaiduMapToGuide(context, fromX, fromY, toX, toY, city);
    }

    //跳转高德
    public void jumpGaode(Context context
                          , double fromX, double fromY
                          , double toX, double toY, String city) {
        openGaodeMapToGuide(context, fromX, fromY, toX, toY, city);
    }

    //跳转H5
    public void jumpHtml(Context context
                         , double fromX, double fromY
                         , double toX, double toY, String city) {
        openBrowserToGuide(context, fromX, fromY, toX, toY, city);
    }


    /*
        * 初始化包管理器
        */
    private void initPackageManager(Context mContext) {

        // Flag 0 asks for basic package info only; just packageName is read from each entry.
        List<PackageInfo> packageInfos = mContext.getPackageManager().getInstalledPackages(0);

        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {

                mPackageNames.add(packageInfos.get(i).packageName);
            }

        }
    }


    /**
     * 判断是否安装高德地图
     */
    public boolean haveGaodeMap(Context mContext) {

        // The list is filled again before every lookup, so an app installed since an earlier check
        // is still found.
        initPackageManager(mContext);
        return mPackageNames.contains(GAODE_PACKAGE_NAME);


    }


    /**
     * 判断是否安装百度地图
     */
    public boolean haveBaiduMap(Context mContext) {

        initPackageManager(mContext);
        return mPackageNames.contains(BAIDU_PACKAGE_NAME);
    }


    /**
     * 跳转百度地图 驾车导航
     */
    private void openBaiduMapToGuide(Context context
                                     , double fromX, double fromY
                                     , double toX, double toY, String city) {

        // The destination goes to GPSUtil.gcj02_To_Bd09 as (toY, toX). dest[0] and dest[1] are
        // then written into latlng in that order.
        double[] dest = GPSUtil.gcj02_To_Bd09(toY,toX);

        Intent intent = new Intent();
        // The city becomes the destination name and the converted pair the latlng value, with
        // mode=driving asking for a car route; the from values are not used on this path.
        String url = "baidumap://map/direction?destination=name:" + city +
                "|latlng:" + dest[0] + "," + dest[1]
                +"&mode=driving&sy=3&index=0&target=1";
        Uri uri = Uri.parse(url);
        intent.setData(uri);

        // startActivity throws ActivityNotFoundException if no activity handles the URI, so
        // callers check for the app first, as judgeMap does.
        context.startActivity(intent);

    }


    /**
     * 跳转高德地图 驾车导航路线
     */
    public void openGaodeMapToGuide(Context context
                                    , double fromX, double fromY
                                    , double toX, double toY, String city) {
        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // toY is sent as dlat and toX as dlon, so X is taken as longitude and Y as latitude; the
        // from values are not used here.
        String url = "androidamap://route?sourceApplication=amap&dlat=" + toY
                + "&dlon=" + toX + "&dname="+city+"&dev=0&t=0";

        Uri uri = Uri.parse(url);
        intent.setData(uri);

        context.startActivity(intent);


    }


    /**
     * 跳转网页版高德地图
     */
    public void openBrowserToGuide(Context context
                                   , double fromX, double fromY
                                   , double toX, double toY, String city) {
        // Both points go in as "X,Y" pairs, the start labelled 当前位置 and the end labelled with
        // city; for fromX 121.47 and fromY 31.23 the start becomes from=121.47,31.23,当前位置.
        // coordinate=gaode marks the pairs as already in that system, so no conversion is done
        // here.
        String url = "https://uri.amap.com/navigation?from=" + fromX + "," + fromY
                + ",当前位置&to=" + toX + "," + toY + ","+city+"&mode=car" +
                "&policy=1&src=mypage&coordinate=gaode&callnative=0";
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }


}
