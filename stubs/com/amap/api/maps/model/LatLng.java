// Plain stand-in for the AMap map renderer (com.amap.api.maps.model.LatLng) that lets the app's code
// run: a point on the map.
package com.amap.api.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
