// Plain stand-in for the AMap map renderer (com.amap.api.maps.model.MarkerOptions) that lets the
// app's code run: what a new marker is made of.
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * Nothing is drawn, so the icon is not kept.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    /**
     * Nothing is drawn, so the anchor is not kept.
     */
    public MarkerOptions anchor(float u, float v) {
        return this;
    }
}
