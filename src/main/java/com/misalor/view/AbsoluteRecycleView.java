/*
 * Makes a RecyclerView size itself to all its items by overriding the height measure spec.
 */
package com.misalor.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 展开全部item的RecyclerView, 放在ScrollView中使用
 */
public class AbsoluteRecycleView extends RecyclerView {

    public AbsoluteRecycleView(Context context) {
        super(context);
    }

    public AbsoluteRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsoluteRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top
        // two bits store the mode. This lets the layout manager measure every item; the width spec
        // is left as passed.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
