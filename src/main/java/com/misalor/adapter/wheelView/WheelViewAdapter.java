/*
 * Wheel data source that builds item views and an empty-item view, reports its item count, and
 * registers or removes DataSetObserver listeners for change notification.
 */
package com.misalor.adapter.wheelView;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel Adapter interface.
 */
public interface WheelViewAdapter {
    public View getItem(int index, View convertView, ViewGroup parent);

    public View getEmptyItem(View convertView, ViewGroup parent);

    public int getItemsCount();

    public void registerDataSetObserver(DataSetObserver observer);

    public void unregisterDataSetObserver(DataSetObserver observer);

}
