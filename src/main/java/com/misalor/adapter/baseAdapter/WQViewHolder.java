/*
 * Wraps a row view and caches child views by id in a SparseArray, so repeated lookups during
 * binding skip findViewById after the first hit; the setters all fetch through that cache.
 */
package com.misalor.adapter.baseAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misalor.utils.GlideUtils;

/**
 * 通用ViewHolder, 子view按id缓存
 */
public class WQViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();
    private Context context;

    public WQViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * A miss searches the row and stores the result. A null result is stored too but reads back as
     * a miss, so an absent id is searched again on every call. The cast is unchecked: a wrong
     * target type fails with ClassCastException where the caller assigns it.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setImageResource(Context context, int viewId, int resId) {
        ImageView img = getView(viewId);
        img.setImageResource(resId);
    }

    /**
     * Image loading is handed to GlideUtils.load with the given context.
     */
    public void setImageUrl(int viewId, Context context, String url) {
        ImageView img = getView(viewId);
        GlideUtils.load(context, url, img);
    }
}
