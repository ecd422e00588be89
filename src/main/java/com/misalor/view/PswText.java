/*
 * A View that acts as its own text editor for an eight-digit code. Digits arrive from the soft
 * keyboard through an InputConnection or from hardware keys. Both paths go through add and delete,
 * which keep only 0 to 9, cap the length, redraw, and report the full code when the eighth digit
 * lands. onDraw shows one box per position with the typed digit centred in it.
 */
package com.misalor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * 8格数字编码输入框, 点击弹出数字键盘, 输满时回调
 */
public class PswText extends View {
    private static final int PSW_LENGTH = 8;
    private StringBuilder psw = new StringBuilder();
    private Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCallBack inputCallBack;
    private InputMethodManager imm;

    public PswText(Context context) {
        this(context, null);
    }

    public PswText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PswText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Focusable in touch mode so requestFocus on touch succeeds and the keyboard targets this
        // view.
        setFocusable(true);
        setFocusableInTouchMode(true);
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2);
        boxPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    public String getPsw() {
        return psw.toString();
    }

    public void hideKeyBord() {
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Opens the keyboard on finger up; returning true for every event claims the whole
        // gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // false makes this a plain connection with no editable buffer, so typed text arrives
        // through commitText.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Committed text can hold several characters; each goes through add, so any
                // non-digit and anything past eight is dropped.
                for (int i = 0; i < text.length(); i++) {
                    add(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Every delete request removes exactly one digit, whatever lengths are asked for.
                delete();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Maps a key code to its digit by offset, e.g. KEYCODE_7 gives '7'.
            add((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void add(char c) {
        // Non-digits and a ninth digit are ignored. The callback therefore fires only on the step
        // from seven to eight digits, and fires again after a delete and a new eighth digit.
        if (c < '0' || c > '9' || psw.length() >= PSW_LENGTH) {
            return;
        }
        psw.append(c);
        invalidate();
        if (psw.length() == PSW_LENGTH && inputCallBack != null) {
            inputCallBack.onInputFinish(psw.toString());
        }
    }

    private void delete() {
        if (psw.length() > 0) {
            psw.deleteCharAt(psw.length() - 1);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only an exact height is kept; otherwise the height is one slot width, e.g. 640 px wide
        // gives 80 px.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width / PSW_LENGTH;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // E.g. 640 px wide gives 80 px slots and an 8 px gap on each side, so each box is 64 px
        // wide.
        float boxWidth = getWidth() / (float) PSW_LENGTH;
        float gap = boxWidth / 10;
        textPaint.setTextSize(getHeight() / 2f);
        // Text size is half the view height, and the baseline centres the glyphs vertically
        // between ascent and descent.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < PSW_LENGTH; i++) {
            float left = i * boxWidth + gap;
            canvas.drawRect(left, 1, left + boxWidth - 2 * gap, getHeight() - 1, boxPaint);
            if (i < psw.length()) {
                canvas.drawText(String.valueOf(psw.charAt(i)), i * boxWidth + boxWidth / 2, baseline, textPaint);
            }
        }
    }

    public interface InputCallBack {
        void onInputFinish(String password);
    }
}
