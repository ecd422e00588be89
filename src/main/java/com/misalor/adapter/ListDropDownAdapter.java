/*
 * Same rows and highlighting as GirdDropDownAdapter, with no changes of its own.
 */
package com.misalor.adapter;

import android.content.Context;

import java.util.List;

/**
 * 下拉菜单的排序列表
 */
public class ListDropDownAdapter extends GirdDropDownAdapter {

    public ListDropDownAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
