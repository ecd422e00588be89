/*
 * Shows a list of strings as plain text rows and colors the row whose position matches the checked
 * index differently from the rest; setCheckItem moves that index and redraws.
 */
package com.misalor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉菜单的文字列表, 选中项高亮
 */
public class GirdDropDownAdapter extends BaseAdapter {
    Context context;
    List<String> list;
    /**
     * Starts at 0, so the first row is highlighted before any choice; a value that matches no row,
     * such as -1, highlights none.
     */
    int checkItemPosition = 0;

    public GirdDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The redraw is requested here, so callers do not have to notify the adapter themselves.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Padding, size and background are set only on new views. Text and color are set on every
        // bind because a reused view still carries the previous row's values.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            tv.setPadding(40, 30, 40, 30);
            tv.setTextSize(14);
            tv.setBackgroundColor(Color.WHITE);
        }
        tv.setText(list.get(position));
        tv.setTextColor(position == checkItemPosition ? Color.parseColor("#FF9900") : Color.parseColor("#333333"));
        return tv;
    }
}
