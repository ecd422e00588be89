/*
 * Shows a grouped list in a RecyclerView where row 0 is a header and every later row is one
 * Contact. The header takes its title from the index of contacts[0] and lays out one tappable
 * label per hotList string in a wrapping flexbox; a tap passes that string to HeaderCallBack.
 * Other rows show the contact name, and show the group letter only when it differs from the row
 * above, so each group's first row carries its heading. Both callbacks are optional and are read
 * at click time, so they may be set before or after binding.
 */
package com.misalor.adapter.baseAdapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.misalor.bean.Contact;
import com.misalor.qiangwei.R;

import java.util.List;

/**
 * 字母索引列表: 第0行是热门(hotList标签), 其余每行是contacts.get(position)
 */
public class ContactsAdapter extends RecyclerView.Adapter<WQViewHolder> {
    /**
     * The view type depends on position alone: 0 for row 0 and 1 for every other row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    Context context;
    List<String> hotList;
    List<Contact> contacts;
    OnItemClickListner onItemClickListner;
    HeaderCallBack headerBack;

    public ContactsAdapter(Context context, List<String> hotList, List<Contact> contacts) {
        this.context = context;
        this.hotList = hotList;
        this.contacts = contacts;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public WQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header is built in code. Child 0 is the title TextView and child 1 the
            // FlexboxLayout, and onBindViewHolder reads them back by those indexes, so the order
            // of the addView calls must stay.
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(context);
            title.setPadding(30, 15, 30, 15);
            title.setTextColor(0xff909090);
            title.setBackgroundColor(0xfff2f2f2);
            layout.addView(title);
            FlexboxLayout flex = new FlexboxLayout(context);
            // Wrapping lets the labels flow onto further lines when they do not fit on one.
            flex.setFlexWrap(FlexWrap.WRAP);
            flex.setPadding(10, 10, 30, 30);
            layout.addView(flex);
            return new WQViewHolder(layout, context);
        }
        View v = LayoutInflater.from(context).inflate(R.layout.item_contacts, parent, false);
        return new WQViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(final WQViewHolder holder, int position) {
        // Row 0 still reads contacts[0], but only for the header title. getItemCount returns
        // contacts.size(), so that entry is never shown as a name row.
        Contact contact = contacts.get(position);
        if (position == 0) {
            LinearLayout layout = (LinearLayout) holder.getItemView();
            ((TextView) layout.getChildAt(0)).setText(contact.getIndex());
            FlexboxLayout flex = (FlexboxLayout) layout.getChildAt(1);
            // Labels are cleared first because a recycled header may still hold the previous
            // bind's labels; without this they would pile up.
            flex.removeAllViews();
            for (int i = 0; i < hotList.size(); i++) {
                // Captured as final so each label's click passes its own string.
                final String hot = hotList.get(i);
                TextView tv = new TextView(context);
                tv.setText(hot);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundColor(Color.WHITE);
                tv.setPadding(30, 15, 30, 15);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(20, 20, 0, 0);
                tv.setLayoutParams(params);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (headerBack != null)
                            headerBack.back(hot);
                    }
                });
                flex.addView(tv);
            }
            return;
        }
        TextView tvIndex = holder.getView(R.id.tv_index);
        // The index is compared with the previous row, ignoring case. For indexes A, a, B, the
        // second row hides its letter and the third shows B. Row 1 is compared with contacts[0],
        // so its letter is hidden when it matches the header's index.
        if (contacts.get(position - 1).getIndex().equalsIgnoreCase(contact.getIndex())) {
            tvIndex.setVisibility(View.GONE);
        } else {
            tvIndex.setVisibility(View.VISIBLE);
            tvIndex.setText(contact.getIndex());
        }
        holder.setText(R.id.tv_name, contact.getName());
        // A new listener replaces the old one on each bind. getLayoutPosition is read at click
        // time, so it gives the row's current place in the layout rather than the position it was
        // bound at.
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
        return contacts.size();
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public void setHeaderBack(HeaderCallBack headerBack) {
        this.headerBack = headerBack;
    }

    public interface OnItemClickListner {
        void onItemClickListner(View v, int position);
    }

    public interface HeaderCallBack {
        void back(String value);
    }
}
