/*
 * Lets a caller bind BaseQuickAdapter rows without subclassing: convert passes each row's helper
 * and item to the registered OnCallBackData, and leaves the row as inflated if none is set.
 */
package com.misalor.adapter.baseAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 通用BaseQuickAdapter, 每行由OnCallBackData绑定
 */
public class MyAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    OnCallBackData onCallBackData;

    public MyAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (onCallBackData != null)
            onCallBackData.convertView(helper, item);
    }

    public void setOnCallBackData(OnCallBackData onCallBackData) {
        this.onCallBackData = onCallBackData;
    }

    /**
     * The item is typed Object, so implementers cast it to the list's element type themselves.
     */
    public interface OnCallBackData {
        void convertView(BaseViewHolder helper, Object item);
    }
}
