// Plain stand-in for the AMap map renderer (com.amap.api.maps.model.CameraPosition) that lets the
// app's code run: where the camera looks, kept by AMap.
package com.amap.api.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
