/*
 * Paired callbacks that receive a WheelView when its scrolling starts and finishes.
 */
package com.misalor.adapter.wheelView;

import com.misalor.view.WheelView;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
