// Plain stand-in for the AMap map renderer (com.amap.api.maps.model.Marker) that lets the app's code
// run: a marker kept by AMap; showInfoWindow asks the map's InfoWindowAdapter for its view.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {

    private final AMap map;
    private final LatLng position;
    private String title;
    private Object object;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Nothing is drawn, so the icon is not kept.
     */
    public void setIcon(BitmapDescriptor icon) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void remove() {
        map.removeMarker(this);
    }
}
