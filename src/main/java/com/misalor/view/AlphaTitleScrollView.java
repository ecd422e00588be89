/*
 * A ScrollView that forwards every scroll change to one optional listener; when no listener is set
 * the call is skipped.
 */
package com.misalor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时回调位置, 用于标题栏渐变
 */
public class AlphaTitleScrollView extends ScrollView {
    /**
     * Replaced by each setOnScrollChange call.
     */
    private OnScrollChange onScrollChange;

    public AlphaTitleScrollView(Context context) {
        super(context);
    }

    public AlphaTitleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaTitleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChange(OnScrollChange onScrollChange) {
        this.onScrollChange = onScrollChange;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // l and t are the new horizontal and vertical offsets in pixels, and oldl and oldt are the
        // previous ones.
        if (onScrollChange != null)
            onScrollChange.onScrollChange(l, t, oldl, oldt);
    }

    public interface OnScrollChange {
        void onScrollChange(int l, int t, int oldl, int oldt);
    }
}
