/*
 * Wraps a platform dialog that uses the shared dialog style. addView sets a caller's view as the
 * content at a fraction of the display width, and show and dissmis forward to the dialog.
 */
package com.misalor.view;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.misalor.qiangwei.R;

/**
 * 自定义内容的弹窗, 宽度按屏幕宽度的比例
 */
public class Dialog {
    private Context context;
    private android.app.Dialog dialog;

    public Dialog(Context context) {
        this.context = context;
        dialog = new android.app.Dialog(context, R.style.AlertDialogStyle);
    }

    public void addView(View content, float widthRatio) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // E.g. a ratio of 0.8 on a 1080 px wide display gives 864 px; height follows the content.
        dialog.setContentView(content, new ViewGroup.LayoutParams(
                (int) (display.getWidth() * widthRatio), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        dialog.show();
    }

    public void dissmis() {
        dialog.dismiss();
    }
}
