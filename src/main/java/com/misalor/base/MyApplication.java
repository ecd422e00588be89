/*
 * Sets up process-wide services at start: Glide and OkGo both get the OkHttpClient from
 * NetUtils.client(), and then a single location fix is requested. The fix's latitude, longitude
 * and city are kept in fields that screens read through the getters. Until the fix arrives they
 * stay 0.0, 0.0 and null.
 */
package com.misalor.base;

import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.lzy.okgo.OkGo;
import com.misalor.utils.NetUtils;

import java.io.InputStream;

/**
 * 保存当前位置，启动时定位一次；Glide 和 OkGo 使用 NetUtils 的 OkHttpClient
 */
public class MyApplication extends Application {
    private double latitude;
    private double longtitude;
    private String city;
    private AMapLocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here so Glide's URL loads go through the same client as the app's other
        // requests.
        Glide.get(this).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(NetUtils.client()));
        OkGo.getInstance().init(this).setOkHttpClient(NetUtils.client());
        startLocation();
    }

    /**
     * 定位一次，成功后保存经纬度和城市
     */
    private void startLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Once-mode asks for a single result rather than continuous updates.
        option.setOnceLocation(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A null or failed fix leaves the stored values as they were. The client is
                // stopped either way, so nothing is retried.
                if (location != null && location.getErrorCode() == 0) {
                    latitude = location.getLatitude();
                    longtitude = location.getLongitude();
                    city = location.getCity();
                }
                locationClient.stopLocation();
            }
        });
        locationClient.startLocation();
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * The setters overwrite the stored coordinates; the city has no setter and changes only
     * through the fix callback.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public String getCity() {
        return city;
    }
}
