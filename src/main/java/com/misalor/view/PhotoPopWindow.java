/*
 * Full-screen popup offering photo, camera and cancel choices, all three wired to the one click
 * listener the caller passes in, which tells them apart by view. A translucent dark backdrop
 * covers the screen, and releasing a touch above the head_pop panel closes the popup.
 */
package com.misalor.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misalor.qiangwei.R;

public class PhotoPopWindow extends PopupWindow {

    private TextView setup_headsc_cancel, setup_headsc_camera, setup_headsc_photo;
    private View view;

    public PhotoPopWindow(Context mContext, View.OnClickListener itemsOnClick) {
        super(mContext);
        view = LayoutInflater.from(mContext).inflate(R.layout.myself_setup_headsc, null);
        setup_headsc_photo = (TextView) view.findViewById(R.id.setup_headsc_photo);
        setup_headsc_camera = (TextView) view.findViewById(R.id.setup_headsc_camera);
        setup_headsc_cancel = (TextView) view.findViewById(R.id.setup_headsc_cancel);
        // 取消按钮
        setup_headsc_cancel.setOnClickListener(itemsOnClick);
        setup_headsc_camera.setOnClickListener(itemsOnClick);
        setup_headsc_photo.setOnClickListener(itemsOnClick);
        this.setOutsideTouchable(true);
        // head_pop's top is read when the touch happens, after layout, so it matches the panel's
        // real position; a release at or below that top leaves the popup open. Returning true
        // consumes every touch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = view.findViewById(R.id.head_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        this.setContentView(view);
        // Matching the parent in both directions stretches the backdrop over the screen, which
        // gives the touch listener an area above the panel to catch.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events such as back.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        this.setAnimationStyle(R.style.take_photo_anim);
    }

}
