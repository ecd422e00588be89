/*
 * Text wheel data source supplying the item count, each item's string and a maximum length.
 */
package com.misalor.adapter.wheelView;

public interface WheelAdapter {
    public int getItemsCount();

    public String getItem(int index);

    public int getMaximumLength();

}
