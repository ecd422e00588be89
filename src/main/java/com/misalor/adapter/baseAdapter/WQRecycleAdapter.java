/*
 * Inflates one layout for every row and delegates binding to a CallBack, passing the element at
 * that position and the position itself. Taps on a whole row go to OnItemClickListner with the
 * row's layout position; both hooks are optional.
 */
package com.misalor.adapter.baseAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用单布局adapter, 数据由CallBack绑定
 */
public class WQRecycleAdapter<T> extends RecyclerView.Adapter<WQViewHolder> {
    Context context;
    int layoutId;
    /**
     * Held by reference and read at bind and count time, so callers change this list and then
     * notify the adapter.
     */
    List<T> list;
    CallBack callBack;
    OnItemClickListner onItemClickListner;

    public WQRecycleAdapter(Context context, int layoutId, List<T> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    @Override
    public WQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new WQViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(final WQViewHolder holder, int position) {
        // With no CallBack set, rows keep their inflated content.
        if (callBack != null)
            callBack.convert(holder, list.get(position), position);
        // The position is read when the row is clicked, not captured at bind time, so it follows
        // inserts and moves.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListner != null)
                    onItemClickListner.onItemClickListner(v, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    /**
     * convert declares its own type parameter, separate from the adapter's T, so implementers
     * receive the bean without the adapter's element type and must cast it.
     */
    public interface CallBack {
        <T> void convert(WQViewHolder holder, T bean, int position);
    }

    public interface OnItemClickListner {
        void onItemClickListner(View v, int position);
    }
}
