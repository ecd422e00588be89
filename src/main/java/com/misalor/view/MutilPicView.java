/*
 * Fills a RecyclerView with a grid of images whose column count and item layout depend on how many
 * paths are given. Each path is prefixed with a fixed host to form the URL that the view holder
 * loads.
 */
package com.misalor.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.misalor.adapter.baseAdapter.WQRecycleAdapter;
import com.misalor.adapter.baseAdapter.WQViewHolder;
import com.misalor.qiangwei.R;

import java.util.List;

/**
 * @function 用于初始化多图显示
 */
public class MutilPicView {

    public static void setRecycleView(RecyclerView recyclerView, Context context,
                                      List<String> list) {

        // An empty list, or one whose first path is an empty string, leaves the RecyclerView
        // untouched.
        if (list.size() > 0&&!list.get(0).equals("")) {

            WQRecycleAdapter wqRecycleAdapter = new WQRecycleAdapter(context,
                     R.layout.ac_cyq_item_item,
                    list);
            // One image fills a single column, and two or four form two columns (one row or two),
            // both using ac_cyq_item_img; any other count uses three columns with
            // ac_cyq_item_item, so 5 images give rows of 3 and 2.
            if (list.size() == 1) {
                wqRecycleAdapter = new WQRecycleAdapter(context, R.layout.ac_cyq_item_img,
                        list);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
            } else if (list.size() == 2 || list.size() == 4) {
                wqRecycleAdapter = new WQRecycleAdapter(context, R.layout.ac_cyq_item_img,
                        list);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            }
            recyclerView.setAdapter(wqRecycleAdapter);

            wqRecycleAdapter.setCallBack(new WQRecycleAdapter.CallBack() {
                @Override
                public <T> void convert(WQViewHolder holder, T bean, int position) {
                    Log.d("TAg", (String) bean);
                    // The host is joined to the path with no separator, so each path needs its own
                    // leading slash.
                    holder.setImageUrl(R.id.item_img,
                            context,
                            "https://203.0.113.10" + bean);
                }
            });
            wqRecycleAdapter.setOnItemClickListner(new WQRecycleAdapter.OnItemClickListner() {
                @Override
                public void onItemClickListner(View v, int position) {

                }
            });

        }
    }
}
