/*
 * Card purchase screen: shows the card list fetched from the server and opens BcDetailsActivity
 * for a tapped card. initView binds the views, sets up a MyAdapter over the fragment's own list,
 * registers row binding and click handling, and then calls pullNet. A successful reply refills
 * that same list in place and notifies the adapter, so the adapter and the click handler read the
 * same entries.
 */
package com.misalor.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.misalor.adapter.baseAdapter.MyAdapter;
import com.misalor.base.BaseFragment;
import com.misalor.base.MyApplication;
import com.misalor.bean.CardPay;
import com.misalor.qiangwei.BcDetailsActivity;
import com.misalor.qiangwei.R;
import com.misalor.utils.NetUtils;
import com.misalor.utils.StatusUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 购卡：可购买的洗车卡列表，点击进入卡详情
 */
public class BcFragment extends BaseFragment {
    @InjectView(R.id.bc_toolbar)
    RelativeLayout toolbar;
    @InjectView(R.id.bc_recycleview)
    RecyclerView mRecyclerView;
    /**
     * Raw type: items reach the binder as Object and are cast to CardPay.JsonDataBean.
     */
    MyAdapter cardAdapter;
    /**
     * Shared with cardAdapter by reference; assigning a new list object here would leave the
     * adapter showing the old one.
     */
    List<CardPay.JsonDataBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.bc_layout;
    }

    @Override
    public void initView() {
        // Must run before toolbar and mRecyclerView are used, because it is what assigns them.
        ButterKnife.inject(this, mView);
        StatusUtils.initStatus(toolbar, mActivity);
        cardAdapter = new MyAdapter<>(R.layout.bc_card_item, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(cardAdapter);
        cardAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(BaseViewHolder helper, Object item) {
                CardPay.JsonDataBean bean = (CardPay.JsonDataBean) item;
                helper.setText(R.id.bc_item_name, bean.getCardName());
                // Numbers are spliced between literal text pieces; a count of 10 lands between the
                // two literals of this line.
                helper.setText(R.id.bc_item_count, "可免费洗" + bean.getCardCount() + "次");
                helper.setText(R.id.bc_item_time, "有效期" + bean.getExpiredDay() + "天");
                helper.setText(R.id.bc_item_price, "¥" + bean.getPaymentPrice());
                helper.setText(R.id.bc_item_discount, "原价¥" + bean.getCardPrice() + "  立减" + bean.getDiscountPrice() + "元");
            }
        });
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, BcDetailsActivity.class);
                // Looks up the tapped row in list by position, which matches because the adapter
                // shows this list in order.
                intent.putExtra("bean", list.get(position));
                startActivity(intent);
            }
        });
        pullNet();
    }

    private void pullNet() {
        CardPay request = new CardPay();
        request.setAccount_Id(mUser.getAccount_Id());
        // GetCardType 1 and the city from MyApplication narrow the query; the city is null if no
        // location fix has been stored yet.
        request.setGetCardType(1);
        request.setArea(((MyApplication) mActivity.getApplicationContext()).getCity());
        NetUtils.getInstance().post("https://203.0.113.10/api/Card/GetCardConfigList", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                CardPay cardPay = new Gson().fromJson(s, CardPay.class);
                // Only F000000 replaces the list; any other code leaves the current cards shown
                // and shows no message.
                if (cardPay.getResultCode().equals("F000000")) {
                    list.clear();
                    list.addAll(cardPay.getJsonData());
                    cardAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error) {
                // Every transport error shows the same toast, whatever its cause.
                showToast("当前无网络");
            }
        });
    }
}
