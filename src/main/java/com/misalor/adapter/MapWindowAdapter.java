/*
 * Builds the popup shown over a map marker: a white horizontal strip holding the marker's title
 * and an orange label beside it. A new view tree is built on each call; nothing is cached between
 * markers or calls.
 */
package com.misalor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * 地图标记的弹框: 门店名和导航按钮, 点击由OnInfoWindowClickListener处理
 */
public class MapWindowAdapter implements AMap.InfoWindowAdapter {
    Context context;

    public MapWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The title is read from the marker at each build, so a changed title shows the next time
        // the window is built.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(20, 15, 20, 15);
        TextView title = new TextView(context);
        title.setText(marker.getTitle());
        title.setTextColor(Color.parseColor("#333333"));
        layout.addView(title);
        TextView gps = new TextView(context);
        gps.setText("导航");
        gps.setTextColor(Color.WHITE);
        gps.setBackgroundColor(Color.parseColor("#FF9900"));
        gps.setPadding(20, 5, 20, 5);
        // The 20-pixel left margin separates the label from the title text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 20;
        layout.addView(gps, params);
        return layout;
    }

    /**
     * Returns null; the whole window is supplied by getInfoWindow.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
