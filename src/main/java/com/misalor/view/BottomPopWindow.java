/*
 * Builds bottom-sheet dialogs through one shared instance: each builder method (pop, popsexShare,
 * payCard, province) puts a new BottomSheetDialog in the static bottomSheetDialog field and
 * returns this, so calls chain into show(). payCard shows a five-row single-choice list confirmed
 * by a button, and province an eight-column grid of plate abbreviations; both report the pick as a
 * string through OnCallBack. show() must follow a builder call, and its dismiss listener clears
 * the shared references only when that same dialog closes.
 */
package com.misalor.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.misalor.adapter.baseAdapter.WQRecycleAdapter;
import com.misalor.adapter.baseAdapter.WQViewHolder;
import com.misalor.qiangwei.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomPopWindow {

    /**
     * Confirm button of the payCard sheet; show() clears it when its dialog closes.
     */
    TextView ok;

    /**
     * Does nothing once the dialog has closed (or before any builder method has run).
     */
    public void dismiss() {
        if (bottomSheetDialog != null) bottomSheetDialog.dismiss();
    }

    /**
     * Generic builder that wraps a caller-supplied view; province hands its grid to it.
     */
    public BottomPopWindow pop(Context context, View v) {
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(v);
        return this;
    }

    public BottomPopWindow popsexShare(Context context) {

        bottomSheetDialog = new BottomSheetDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.myself_setup_sex, null, false);
        bottomSheetDialog.setContentView(v);
        return this;
    }


    /**
     * Selection state for payCard, one entry per row, indexed by the row's adapter position.
     */
    List<Choose> list = new ArrayList<>();
    WQRecycleAdapter adapter;

    class Choose {
        private Boolean choose;

        public Boolean getChoose() {
            return choose;
        }

        public void setChoose(Boolean choose) {
            this.choose = choose;
        }
    }


    /**
     * Appends five unselected rows, so callers clear the list first to keep it at five.
     */
    public void getList() {
        for (int i = 0; i < 5; i++) {
            Choose row = new Choose();
            row.setChoose(false);
            list.add(row);
        }
    }

    private BottomPopWindow() {

    }

    public BottomPopWindow payCard(Context context, OnCallBack onBack) {
        // Every payCard sheet starts with no row chosen, even when the shared instance showed one
        // before.
        list.clear();
        getList();
        bottomSheetDialog = new BottomSheetDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.pop_paycard, null, false);

        ok = v.findViewById(R.id.pop_card_true);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Reports the chosen row, counted from 1; nothing when no row is chosen.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getChoose()) onBack.back(String.valueOf(i + 1));
                }
            }
        });
        AbsoluteRecycleView recycleView = v.findViewById(R.id.pop_card_listview);

        recycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        recycleView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        adapter = new WQRecycleAdapter(context, R.layout.pop_card_item, list);
        adapter.setOnItemClickListner(new WQRecycleAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {

                // Rebuilding all rows as false before marking the tapped one keeps at most one row
                // chosen; tapping the third row marks position 2, and confirming then reports "3".
                // Refilling in place keeps the same list object that was handed to the adapter.
                list.clear();
                getList();
                Choose row = list.get(position);
                row.setChoose(true);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setCallBack(new WQRecycleAdapter.CallBack() {
            @Override
            public <T> void convert(WQViewHolder holder, T bean, int position) {
                // Selection is read from list by position, not from bean.
                if (list.get(position).getChoose()) {
                    holder.setImageResource(context, R.id.pop_card_image, R.mipmap.xfjlxaunzhong);
                } else {
                    holder.setImageResource(context, R.id.pop_card_image, R.mipmap.xfjlweixuanzhong);
                }
            }
        });
        recycleView.setAdapter(adapter);
        bottomSheetDialog.setContentView(v);

        return this;
    }

    /**
     * Thirty entries, which province() lays out as four rows of eight, the last row holding six.
     */
    static final String[] PROVINCE = {"沪", "京", "津", "渝", "冀", "豫", "云", "辽", "黑", "湘", "鲁", "皖", "苏", "浙", "赣", "\u537e", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "粤", "贵", "青", "藏", "川", "宁", "琼"};

    /**
     * The plate's province picker (as in LoginInfoActivity): a tap reports the abbreviation and closes.
     */
    public BottomPopWindow province(Context context, final OnCallBack onBack) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 8));
        WQRecycleAdapter grid = new WQRecycleAdapter(context, R.layout.pop_province_item, Arrays.asList(PROVINCE));
        recyclerView.setAdapter(grid);
        grid.setCallBack(new WQRecycleAdapter.CallBack() {
            @Override
            public <T> void convert(WQViewHolder holder, T bean, int position) {
                holder.setText(R.id.province_text, (String) bean);
            }
        });
        grid.setOnItemClickListner(new WQRecycleAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // position indexes PROVINCE directly, because the adapter was given the same array
                // in the same order through Arrays.asList.
                onBack.back(PROVINCE[position]);
                dismiss();
            }
        });
        return pop(context, recyclerView);
    }

    /**
     * Must follow a builder method; while bottomSheetDialog is null, shown.setOnDismissListener
     * throws NullPointerException.
     */
    public void show() {
        final BottomSheetDialog shown = bottomSheetDialog;
        // Once closed, the dialog and its views let go of their Activity, unless a newer one took its place.
        shown.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A builder may already have replaced the static field with a newer dialog before
                // this one closed, and clearing it then would drop the live dialog.
                if (bottomSheetDialog == shown) {
                    bottomSheetDialog = null;
                    ok = null;
                    adapter = null;
                }
            }
        });
        shown.show();
    }


    /**
     * Holder idiom: the JVM initializes InnerPop on the first getInstance call, creating the
     * single instance once and lazily without explicit locking.
     */
    private static class InnerPop {
        private static BottomPopWindow bottomPopWindow = new BottomPopWindow();
    }

    public static BottomPopWindow getInstance() {
        return InnerPop.bottomPopWindow;
    }

    /**
     * Static and so shared by all callers; it holds the most recently built dialog, which
     * dismiss() and show() act on.
     */
    static BottomSheetDialog bottomSheetDialog;

    public void setOnBack(OnCallBack onBack) {
        this.onBack = onBack;
    }

    OnCallBack onBack;

    public interface OnCallBack {

        void back(String result);
    }
}
