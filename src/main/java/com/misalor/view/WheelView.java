/*
 * An empty View subclass with the two standard constructors; it adds no drawing, state or
 * behaviour of its own.
 */
package com.misalor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚轮控件, 只作为adapter/wheelView监听接口的参数类型使用
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
