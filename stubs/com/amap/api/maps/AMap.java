// Plain stand-in for the AMap map renderer (com.amap.api.maps.AMap) that lets the app's code run:
// it keeps the markers added and the listeners, and draws nothing (camera moves move nothing).
package com.amap.api.maps;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /**
     * Gives every marker added and not yet removed, wherever it lies, unlike AMap, which gives
     * only the markers in the visible part of the map.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void moveCamera(CameraUpdate update) {
    }

    /**
     * This stub only keeps this listener and the marker-click one and never calls either, unlike
     * AMap, which reports taps on the map and on markers.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * Called by Marker.remove().
     */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    /**
     * Called by Marker.showInfoWindow(): the adapter's view replaces any open one, on top of the map;
     * tapping it reports to the OnInfoWindowClickListener.
     */
    public void showInfoWindow(final Marker marker) {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
            infoWindow = null;
        }
        if (infoWindowAdapter == null) {
            return;
        }
        View v = infoWindowAdapter.getInfoWindow(marker);
        if (v == null) {
            v = infoWindowAdapter.getInfoContents(marker);
        }
        if (v == null) {
            return;
        }
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        infoWindow = v;
        mapView.addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
