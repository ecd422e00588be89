// Plain stand-in for the AMap map renderer (com.amap.api.maps.CameraUpdate) that lets the app's code
// run: a camera move, applied to the kept camera position.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    private final LatLng target;
    private final float zoom;

    /**
     * zoom < 0 keeps the current zoom.
     */
    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition current) {
        return new CameraPosition(target, zoom < 0 ? current.zoom : zoom);
    }
}
