// Plain stand-in for the AMap map renderer (com.amap.api.maps.model.LatLngBounds) that lets the
// app's code run: the box holding some points, which only a camera move takes, and that moves nothing.
package com.amap.api.maps.model;

public class LatLngBounds {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
