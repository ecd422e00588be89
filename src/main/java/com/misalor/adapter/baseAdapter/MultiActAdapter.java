/*
 * Feeds a RecyclerView one header row followed by one row per list entry. Position 0 inflates
 * activity_ac_header and every later position inflates details_eval_item. The adapter fills in no
 * views itself; the CallBack set through setCallBack does all binding.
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

public class MultiActAdapter extends RecyclerView.Adapter<WQViewHolder> {
    Context context;
    List<Home> list;
    CallBack callBack;

    public MultiActAdapter(Context context, List<Home> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public WQViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = null;
        WQViewHolder holder = null;
        // getItemViewType only ever returns 0 or 1, so these two cases cover every row.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.activity_ac_header, parent, false);
                holder = new WQViewHolder(v, context);
                break;
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.details_eval_item, parent, false);
                holder = new WQViewHolder(v, context);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(WQViewHolder holder, int position) {
        // Without a callback, rows are created but left unfilled. The position passed on is the
        // adapter position, so position 3 corresponds to list.get(2).
        if (callBack != null)
            callBack.back(holder, position, getItemViewType(position));
    }

    @Override
    public int getItemViewType(int position) {
        if (position ==0){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // The extra one counts the header, so an empty list still shows the header alone.
        return list.size()+1;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void back(WQViewHolder holder, int position, int type);
    }

}
