/*
 * Lists card offers from the card config endpoint in a vertical RecyclerView, reusing the
 * message-details layouts. getData builds MyAdapter over the shared list field, sets the empty
 * view and an item binder, then calls pullNet. pullNet's callback refills that same list and
 * notifies the adapter, so the adapter always reads one list instance. Tapping an item opens
 * JdhyCZKActivity with that item's ConfigCode; the refresh layout is bound but gets no listeners
 * here.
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
import com.misalor.adapter.baseAdapter.MyAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.bean.CardPay;
import com.misalor.bean.Msg;
import com.misalor.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class YouhuihdActivity extends BaseActivity {


    @InjectView(R.id.msg_details_item_smart)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.msg_details_item_recycle)
    RecyclerView recyclerView;

    /**
     * Shared with the adapter. It must be cleared and refilled in place, not replaced, or the
     * adapter keeps showing the old list.
     */
    List<Msg.MsgList> list = new ArrayList<>();

    MyAdapter myadapter;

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
        // Inflated once here and handed to the adapter in getData, which shows it while the list
        // is empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_ac, null);
    }

    @Override
    protected void getData() {
        myadapter = new MyAdapter(R.layout.msg_details_item, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(myadapter);
        myadapter.setEmptyView(emptyView);


        myadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(YouhuihdActivity.this, JdhyCZKActivity.class);
                // The position i indexes list directly, which lines up because the adapter
                // displays this same list.
                intent.putExtra("ConfigCode", list.get(i).getConfigCode());
                startActivity(intent);
            }
        });

        myadapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(BaseViewHolder helper, Object o) {
                // The adapter passes items untyped; the cast holds because list only ever holds
                // Msg.MsgList entries.
                Msg.MsgList bean = (Msg.MsgList) o;
                helper.setText(R.id.msg_details_item_time, bean.getCreateTime());
                helper.setText(R.id.msg_details_item_title, bean.getCardName());
                helper.setText(R.id.msg_details_item_content, bean.getDescription());
            }
        });

        pullNet();
    }

    @OnClick({R.id.msg_details_item_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msg_details_item_back:
                finish();
                break;
        }
    }

    public void pullNet() {
        CardPay c = new CardPay();
        // Card type 2 selects which configs the server returns; this request carries no account
        // id.
        c.setGetCardType(2);
        NetUtils.getInstance().post("https://203.0.113.10/api/Card/GetCardConfigList", c, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {

                Gson g = new Gson();
                Msg m = g.fromJson(s, Msg.class);
                // Cleared before adding so that a repeated call does not duplicate entries;
                // notifyDataSetChanged then redraws every row.
                list.clear();
                list.addAll(m.getJsonData());
                myadapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
