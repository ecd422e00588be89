/*
 * Callback interface receiving a WheelView with its previous and new integer values.
 */
package com.misalor.adapter.wheelView;

import com.misalor.view.WheelView;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
