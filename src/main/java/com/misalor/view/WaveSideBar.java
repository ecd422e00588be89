/*
 * Draws an A to Z index in a strip barWidth wide along the right edge, centred vertically. Touches
 * that start in the strip become a letter index, and the listener hears each change of letter.
 * While the finger is down that letter is highlighted and also drawn enlarged in a circle to its
 * left. Touches that start elsewhere are declined so views underneath get them.
 */
package com.misalor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧A-Z字母索引条, 触摸时在左侧显示放大的字母气泡, 并回调触摸到的字母
 */
public class WaveSideBar extends View {
    private String[] indexItems = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float textSize;
    private float barWidth;
    /**
     * -1 while no touch is in progress.
     */
    private int currentIndex = -1;
    private OnSelectIndexItemListener onSelectIndexItemListener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // 12 and 24 dp in pixels, e.g. density 3 gives 36 px text and a 72 px strip.
        textSize = 12 * density;
        barWidth = 24 * density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setColor(Color.parseColor("#FF9900"));
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener onSelectIndexItemListener) {
        this.onSelectIndexItemListener = onSelectIndexItemListener;
    }

    private float itemHeight() {
        // Each letter gets an equal share of the height, capped at 1.6 text sizes so letters stay
        // packed on tall views; e.g. 26 letters in 1300 px with 36 px text gives min(50, 57.6) =
        // 50.
        return Math.min(getHeight() / (float) indexItems.length, textSize * 1.6f);
    }

    private float top() {
        // Centres the column; it is zero when the height share is below the cap.
        return (getHeight() - itemHeight() * indexItems.length) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 只响应右侧索引条的触摸, 其他区域交给下面的列表
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getX() < getWidth() - barWidth) {
            // Declining ACTION_DOWN means the rest of this gesture is not delivered here.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) ((event.getY() - top()) / itemHeight());
                // Clamped, so dragging above or below the column selects A or Z.
                index = Math.max(0, Math.min(indexItems.length - 1, index));
                // The listener fires only when the letter changes, not on every move within a
                // slot.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (onSelectIndexItemListener != null)
                        onSelectIndexItemListener.onSelectIndexItem(indexItems[index]);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                invalidate();
                return true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float top = top();
        float x = getWidth() - barWidth / 2;
        textPaint.setTextSize(textSize);
        for (int i = 0; i < indexItems.length; i++) {
            textPaint.setColor(i == currentIndex ? Color.parseColor("#FF9900") : Color.parseColor("#666666"));
            float baseline = top + itemHeight * i + itemHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(indexItems[i], x, baseline, textPaint);
        }
        // The bubble reaches 3.5 strip widths in from the right edge, so it needs more than four
        // strip widths; narrower views show only the highlight.
        if (currentIndex >= 0 && getWidth() > barWidth * 4) {
            // 触摸中: 左侧画出放大的字母气泡
            float radius = barWidth;
            float cx = getWidth() - barWidth * 2.5f;
            float cy = top + itemHeight * currentIndex + itemHeight / 2;
            canvas.drawCircle(cx, cy, radius, bubblePaint);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(textSize * 2);
            canvas.drawText(indexItems[currentIndex], cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
