// A small working replacement of BubbleSeekBar 3.x (com.xw.repo), written from the app's calls.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/** A progress track with a thumb and a bubble above it showing the current value. */
public class BubbleSeekBar extends View {

    private float min;
    private float max = 100;
    private float progress;
    private float textSize;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textSize = sp(14);
    }

    public BubbleConfigBuilder getConfigBuilder() {
        BubbleConfigBuilder builder = new BubbleConfigBuilder(this);
        builder.min = min;
        builder.max = max;
        builder.progress = progress;
        return builder;
    }

    void config(BubbleConfigBuilder builder) {
        min = Math.min(builder.min, builder.max);
        max = Math.max(builder.min, builder.max);
        progress = Math.max(min, Math.min(max, builder.progress));
        textSize = sp(builder.bubbleTextSize);
        requestLayout();
        invalidate();
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (textSize * 3 + 24 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Unlike the library's BubbleSeekBar, this view has no touch handling, so the user cannot drag
     * the thumb. Progress changes only through getConfigBuilder().build(), and the bubble is drawn
     * at all times.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 8 * density;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float trackY = getHeight() - getPaddingBottom() - radius;
        float x = max > min ? left + (right - left) * (progress - min) / (max - min) : left;
        paint.setStrokeWidth(3 * density);
        paint.setColor(0xffcccccc);
        canvas.drawLine(x, trackY, right, trackY, paint);
        paint.setColor(0xffff4081);
        canvas.drawLine(left, trackY, x, trackY, paint);
        canvas.drawCircle(x, trackY, radius, paint);
        String text = String.valueOf((int) progress);
        paint.setTextSize(textSize);
        float bubbleRadius = Math.max(textSize, paint.measureText(text) / 2 + 4 * density);
        float bubbleY = trackY - radius - 4 * density - bubbleRadius;
        canvas.drawCircle(x, bubbleY, bubbleRadius, paint);
        paint.setColor(0xffffffff);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, bubbleY + textSize / 3, paint);
    }
}
