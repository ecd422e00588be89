/*
 * Drives a home-screen RecyclerView whose rows use five layouts, chosen per row by the type stored
 * in each RecListBean. Binding is left to the CallBack, which receives the holder, position and
 * type. The adapter itself only attaches a row click handler that forwards the row's current
 * position to the OnItemClickListner. Both listeners are set after construction.
 */
package com.misalor.adapter.baseAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misalor.bean.Home;
import com.misalor.qiangwei.R;

import java.util.List;

/**
 * 首页多功能adapter
 */
public class MultiHomeAdapter extends RecyclerView.Adapter<WQViewHolder> {
    Context context;
    List<Home.JsonDataBean.RecListBean> list;
    CallBack callBack;
    OnItemClickListner onItemClickListner;

    public MultiHomeAdapter(Context context, List<Home.JsonDataBean.RecListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public WQViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = null;
        WQViewHolder holder = null;
        // Types map to layouts as -1 header, 0 custom item, 1 image, 2 new-user block and 3
        // footer; any other type leaves holder null.
        switch (viewType) {
            case 3:
                v = LayoutInflater.from(context).inflate(R.layout.home_foot, parent, false);
                holder = new WQViewHolder(v, context);
                break;
            case 2:
                v = LayoutInflater.from(context).inflate(R.layout.home_newuser, parent, false);
                holder = new WQViewHolder(v, context);
                break;
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.home_img, parent, false);
                holder = new WQViewHolder(v, context);
                break;
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.home_custom_item, parent, false);
                holder = new WQViewHolder(v, context);
                break;
            case -1:
                v = LayoutInflater.from(context).inflate(R.layout.home_header, parent, false);
                holder = new WQViewHolder(v, context);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final WQViewHolder holder, int position) {
        // Without a CallBack, rows keep the content of their inflated layouts.
        if (callBack != null)
            callBack.back(holder, position, getItemViewType(position));
        // A new listener is attached on every bind and replaces the one left from the holder's
        // earlier use, so a recycled row is not left with an old handler.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time.
                // onItemClickListner must be set by then, or the tap throws NullPointerException.
                onItemClickListner.click(holder.getPosition());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's type comes from its data, so the order of entries in the list is the order of
        // sections on screen.
        return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // No extra header row is counted; a header is simply a list entry of type -1.
        return list.size();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public interface CallBack {
        void back(RecyclerView.ViewHolder holder, int position, int type);
    }

    public interface OnItemClickListner {
        void click(int position);
    }

}
