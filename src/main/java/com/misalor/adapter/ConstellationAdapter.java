/*
 * Adds nothing to GirdDropDownAdapter; rows, styling and the highlighted choice all come from that
 * class.
 */
package com.misalor.adapter;

import android.content.Context;

import java.util.List;

/**
 * 下拉菜单的列表(SellerFragment只声明未使用)
 */
public class ConstellationAdapter extends GirdDropDownAdapter {

    public ConstellationAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
