/*
 * Shows a pull-to-refresh list of card messages fetched from the server and opens the card screen
 * for a tapped entry. getData uses the views bound in findByid and the empty view inflated in
 * setListener, so both of those hooks must have run before it. pullNet runs once during setup and
 * again on each pull-down. Its success callback replaces the contents of the shared list and
 * notifies the adapter, which draws each row through the callback set in getData.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misalor.adapter.baseAdapter.MyAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.bean.CardPay;
import com.misalor.bean.Msg;
import com.misalor.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MsgDetailsActivity extends BaseActivity {


    @InjectView(R.id.msg_details_item_smart)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.msg_details_item_recycle)
    RecyclerView recyclerView;
    MyAdapter msgAdapter;
    /**
     * Backing list shared with msgAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same object.
     */
    List<Msg.MsgList> list = new ArrayList<>();
    View emptyView;
    @Override
    protected int getLayout() {
        return R.layout.activity_msg_details;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        // Inflated without a parent; getData gives it to the adapter as the placeholder shown
        // while the list has no items.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_ac,null);
    }

    @Override
    protected void getData() {
        msgAdapter = new MyAdapter<>(R.layout.msg_details_item,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(msgAdapter);
        msgAdapter.setEmptyView(emptyView);
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MsgDetailsActivity.this, JdhyCZKActivity.class);
                // Reads the tapped entry from the shared list by adapter position and passes its
                // ConfigCode on to the card screen.
                intent.putExtra("ConfigCode", list.get(position).getConfigCode());
                startActivity(intent);
            }
        });
        msgAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(BaseViewHolder helper, Object obj) {
                // Rows come from list, which pullNet fills with Msg.MsgList items, so this cast
                // matches what the adapter holds.
                Msg.MsgList item = (Msg.MsgList) obj;
                helper.setText(R.id.msg_details_item_time, item.getCreateTime());
                helper.setText(R.id.msg_details_item_title, item.getDescription());
                helper.setText(R.id.msg_details_item_content, "免费获得" + item.getCardName() + "一张");
            }
        });

        // Pulling down reloads the same data; the call after this does the first load when the
        // screen is set up.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pullNet();
            }
        });
        pullNet();
    }

    @OnClick(R.id.msg_details_item_back)
    public void onClick(View v) {
        finish();
    }

    public void pullNet() {
        CardPay c = new CardPay();
        // The request asks for card type 2 in the city taken from the base app.
        c.setGetCardType(2);
        c.setArea(baseApp.getCity());
        NetUtils.getInstance().post("https://203.0.113.10/api/Card/GetCardConfigList", c, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                Msg m = g.fromJson(s,Msg.class);
                // Clearing before adding makes a refresh replace the old entries instead of
                // appending duplicates. Both this path and onError call finishRefresh to stop the
                // pull-down indicator.
                list.clear();
                smartRefreshLayout.finishRefresh();
                list.addAll(m.getJsonData());
                msgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                smartRefreshLayout.finishRefresh();
                showToast("当前无网络");
            }
        });
    }
}
