// A small working replacement of SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Wraps one content view (the list). Pulling down at its top refreshes; pulling up at its end,
 * or scrolling a RecyclerView to its end, loads more. A spinner shows until the matching finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private View content;
    private final ProgressBar spinner;
    private final int touchSlop;
    private float downY;
    private int dragging; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        super.addView(spinner, -1, new LayoutParams(DensityUtil.dp2px(36), DensityUtil.dp2px(36),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child == spinner || content != null) {
            return;
        }
        content = child;
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadmore();
                    }
                }
            });
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Shows the refreshing state and calls the refresh listener. */
    public void autoRefresh() {
        startRefresh();
    }

    /**
     * The spinner hides at once. SmartRefreshLayout's finishRefresh first waits a short delay and
     * plays the header's finish animation.
     */
    public void finishRefresh() {
        refreshing = false;
        updateSpinner();
    }

    public void finishLoadmore() {
        loading = false;
        updateSpinner();
    }

    private void startRefresh() {
        if (refreshing || loading || refreshListener == null) {
            return;
        }
        refreshing = true;
        updateSpinner();
        refreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        if (refreshing || loading || !enableLoadmore || loadmoreListener == null) {
            return;
        }
        loading = true;
        updateSpinner();
        loadmoreListener.onLoadmore(this);
    }

    private void updateSpinner() {
        if (!refreshing && !loading) {
            spinner.setVisibility(GONE);
            return;
        }
        ((LayoutParams) spinner.getLayoutParams()).gravity =
                (refreshing ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
        spinner.setVisibility(VISIBLE);
        spinner.bringToFront();
        spinner.requestLayout();
    }

    /** Decides on a pull once the finger has moved past the touch slop. */
    private boolean checkDrag(float y) {
        if (dragging == 0 && content != null && !refreshing && !loading) {
            float dy = y - downY;
            if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
                dragging = 1;
            } else if (dy < -touchSlop && enableLoadmore && loadmoreListener != null
                    && !content.canScrollVertically(1)) {
                dragging = -1;
            }
        }
        return dragging != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && checkDrag(ev.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (checkDrag(ev.getY())) {
                    float offset = (ev.getY() - downY) / 2;
                    content.setTranslationY(dragging > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    float pulled = Math.abs(content.getTranslationY());
                    // The content snaps back at once, with none of the rebound animation that
                    // SmartRefreshLayout plays.
                    content.setTranslationY(0);
                    boolean far = ev.getActionMasked() == MotionEvent.ACTION_UP && pulled > DensityUtil.dp2px(50);
                    if (far && dragging > 0) {
                        startRefresh();
                    } else if (far) {
                        startLoadmore();
                    }
                    dragging = 0;
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
