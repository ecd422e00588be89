/*
 * Callback interface receiving a WheelView and the index of the item clicked on it.
 */
package com.misalor.adapter.wheelView;

import com.misalor.view.WheelView;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
