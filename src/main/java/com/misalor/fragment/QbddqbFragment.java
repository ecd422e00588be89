/*
 * Shows one paged list of the user's orders, filtered by the "index" argument sent as PayState.
 * initView sets up the empty view, the adapter, row binding and the refresh and load-more
 * listeners. lazyLoad triggers a refresh, whose handler clears the list and calls pullNet for page
 * 0; load-more asks for the next page, and pullNet appends each reply. A row's action button
 * either starts payment through PayActivity or opens EvalActivity for a review. When those return,
 * onActivityResult or an Order event from EventBus sets the affected row's PayState in place and
 * redraws only that row.
 */
package com.misalor.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.misalor.adapter.baseAdapter.MyAdapter;
import com.misalor.base.BaseFragment;
import com.misalor.bean.Order;
import com.misalor.bean.PayWeixin;
import com.misalor.bean.SellerDetails;
import com.misalor.qiangwei.EvalActivity;
import com.misalor.qiangwei.MyDdActivity;
import com.misalor.qiangwei.OrderDetailsActivity;
import com.misalor.qiangwei.PayActivity;
import com.misalor.qiangwei.R;
import com.misalor.utils.NetUtils;
import com.misalor.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QbddqbFragment extends BaseFragment {
    /**
     * Its rows are bound by the convertView callback set in initView; list is changed in place and
     * each change is followed by a notify call so it shows.
     */
    MyAdapter orderAdapter;

    @InjectView(R.id.qbdd_recycleview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.qbdd_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Chosen by index in initView and handed to the adapter as the view to show while list is
     * empty.
     */
    View emptyView;
    private TextView wash;
    /**
     * Comes from the fragment arguments; it picks the empty view and is sent as PayState in every
     * list request.
     */
    int index;
    /**
     * Zero-based page for the next request: refresh resets it to 0, load-more raises it, and a
     * failed request lowers it again.
     */
    int page = 0;

    List<Order.JsonDataBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.myself_qbdd_qb;
    }

    @Override
    public void initView() {
        ButterKnife.inject(this, mView);
        api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false);
        // getArguments() must hold an int under "index"; with no arguments bundle this line throws
        // NullPointerException.
        index = getArguments().getInt("index");

        switch (index) {
            case 0:
                // Only the empty view for index 0 has an action: its button casts the host to
                // MyDdActivity and calls washCar, so this tab needs that host.
                emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_wddd, null);
                wash = (TextView) emptyView.findViewById(R.id.empty_wddd_wash);
                wash.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyDdActivity dd = (MyDdActivity) mActivity;
                        dd.washCar();
                    }
                });
                break;
            case 1:
                emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_dfk, null);
                break;
            case 2:
                emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_dpl, null);
                break;
        }

        // list is passed to the adapter, and the handlers below change list directly before
        // notifying the adapter.
        orderAdapter = new MyAdapter<Order.JsonDataBean>(R.layout.qbdd_item, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));

        mRecyclerView.setAdapter(orderAdapter);
        orderAdapter.setEmptyView(emptyView);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly; for example, tapping the third row sends
                // list.get(2) as the "bean" extra to OrderDetailsActivity.
                Order.JsonDataBean bean = list.get(position);
                Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
        orderAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(final BaseViewHolder helper, Object item) {
                Order.JsonDataBean bean = (Order.JsonDataBean) item;
                helper.setOnClickListener(R.id.order_eval, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean is read again at click time from the holder's current layout
                        // position, because the row may have been rebound to another order since
                        // convertView ran.
                        final Order.JsonDataBean bean = list.get(helper.getLayoutPosition());
                        Intent intent = new Intent();
                        // PayState 1 records the row in payIndex and starts payment; PayState 2
                        // records it in orderIndex and opens EvalActivity with ORDER_BACK;
                        // PayState 3 does nothing.
                        if (bean.getPayState() == 1) {
                            payIndex = helper.getLayoutPosition();
                            pay(bean);
                        } else if (bean.getPayState() == 2) {
                            orderIndex = helper.getLayoutPosition();
                            intent.setClass(mActivity, EvalActivity.class);
                            intent.putExtra("bean", bean);
                            startActivityForResult(intent, ORDER_BACK);
                        } else if (bean.getPayState() == 3) {

                        }
                    }
                });

                TextView payEval = helper.getView(R.id.order_eval);
                TextView payState = helper.getView(R.id.order_state);
                TextView payPrice = helper.getView(R.id.order_price);

                // Styles the row for PayState 1 to 4: states 1 and 2 get the text_circle_red
                // background on the action, and states 3 and 4 get gray text with
                // text_circle_gray. Any other state sets no label or button style, so the row
                // keeps whatever its recycled view last showed.
                if (bean.getPayState() == 1) {
                    payState.setText("待付款");
                    payState.setTextColor(0xff0161A1);

                    payEval.setText("付款");
                    payEval.setTextColor(0xff0161A1);
                    payEval.setBackgroundResource(R.drawable.text_circle_red);
                    payPrice.setTextColor(0xff333333);
                } else if (bean.getPayState() == 2) {
                    payState.setText("交易成功");
                    payState.setTextColor(0xff0161A1);

                    payEval.setText("去评价");
                    payEval.setTextColor(0xff0161A1);
                    payEval.setBackgroundResource(R.drawable.text_circle_red);
                    payPrice.setTextColor(0xFFFF525A);
                } else if (bean.getPayState() == 3) {
                    payState.setTextColor(0xff999999);
                    payState.setText("交易成功");
                    payState.setTextColor(0xff999999);

                    payEval.setText("已评论");
                    payEval.setTextColor(0xff999999);
                    payEval.setBackgroundResource(R.drawable.text_circle_gray);
                    payPrice.setTextColor(0xff999999);

                } else if (bean.getPayState() == 4) {
                    payState.setTextColor(0xff999999);
                    payState.setText("交易失败");
                    payState.setTextColor(0xff999999);

                    payEval.setText("已过期");
                    payEval.setTextColor(0xff999999);
                    payEval.setBackgroundResource(R.drawable.text_circle_gray);
                    payPrice.setTextColor(0xff999999);
                }

                // Price, order number and description are set for every state, after the
                // state-specific styling.
                payPrice.setText("￥" + bean.getPaypriceAmount());
                helper.setText(R.id.order_number, "订单号 : " + bean.getOrderCode());
                helper.setText(R.id.order_content, bean.getOrderDesc());
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying first empties the list on screen, and page 0 restarts
                // paging, so pullNet's append rebuilds the list from the first page.
                list.clear();
                orderAdapter.notifyDataSetChanged();
                page = 0;
                pullNet();
            }
        });
        //底部上拉加载
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Asks for the next page; pullNet's onError undoes this increment, so a failed
                // load-more retries the same page.
                page++;
                pullNet();
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // autoRefresh fires onRefresh, which clears list again and loads page 0; the null check
        // covers a call made while smartRefreshLayout is not yet bound.
        list.clear();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }

    }

    @Override
    public void stopLoad() {
        super.stopLoad();
        // Ends both the refresh and the load-more states, whichever one is running.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so this fragment does not receive Order
        // events posted while it is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void pullNet() {
        Order.JsonDataBean request = new Order.JsonDataBean();
        // Sends the stored user's account id, the current page and the index filter.
        request.setAccount_Id(mUser.getAccount_Id());
        request.setPageIndex(page);
        request.setPayState(index);

        NetUtils.getInstance().post("https://203.0.113.10/api/OrderRecords/GetOrderRecordsList", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String body, Call call, Response response) {
                Gson gson = new Gson();
                Order order = gson.fromJson(body, Order.class);
                // The reply is always appended and never replaces list; this is what makes
                // load-more work, while refresh relies on having cleared list beforehand.
                list.addAll(order.getJsonData());
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                orderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Rolls back the load-more increment: for example, if page 3 fails, page returns
                // to 2, while page 0 stays at 0.
                if (page > 0) page--;
                showToast("当前无网络");
            }
        });
    }

    /**
     * Row of the order sent to EvalActivity; onActivityResult for ORDER_BACK updates this row.
     */
    int orderIndex;
    public static final int ORDER_BACK = 1;
    /**
     * Row of the order sent to PayActivity; onEventBus sets this row to PayState 2.
     */
    int payIndex;

    private void pay(Order.JsonDataBean bean) {
        Intent intent = new Intent(mActivity, PayActivity.class);
        intent.putExtra("order", true);
        intent.putExtra("title", bean.getMerName());
        intent.putExtra("merCode",bean.getMerCode());

        SellerDetails.JsonDataBean.MerSerListBean merBean = new SellerDetails.JsonDataBean.MerSerListBean();
        merBean.setSerName(bean.getSerName());
        merBean.setSerCode(bean.getSerCode());
        // The three amounts arrive as strings and are parsed to doubles; a non-numeric string
        // makes Double.parseDouble throw NumberFormatException before PayActivity starts.
        merBean.setOriginalPrice(Double.parseDouble(bean.getPayableAmount()));
        merBean.setDiscountPrice(Double.parseDouble(bean.getDeductionAmount()));
        merBean.setCurrentPrice(Double.parseDouble(bean.getPaypriceAmount()));
        intent.putExtra("bean", merBean);
        // PayActivity.ORDER_REQUEST_CODE lets onActivityResult recognise the return from this
        // payment.
        startActivityForResult(intent, PayActivity.ORDER_REQUEST_CODE);
    }

    /**
     * One request object is reused: each call to pay(PayWeixin) overwrites all seven of its fields
     * before sending.
     */
    PayReq req = new PayReq();
    private IWXAPI api;
    String url = "";

    /**
     * Copies the server's payment parameters into req, sends it through the WeChat API created in
     * initView and stores "4" under key_pay in SPUtils.
     */
    private void pay(PayWeixin.JsonDataBean pay) {
        req.appId = pay.getAppid();
        req.partnerId = pay.getPartnerid();
        req.prepayId = pay.getPrepayid();
        req.packageValue = pay.getPackag();
        req.nonceStr = pay.getNoncestr();
        req.timeStamp = pay.getTimestamp();
        req.sign = pay.getSign();
        api.sendReq(req);
        SPUtils.getInstance(mActivity).push("key_pay", "4");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Order order) {
        // Puts the same bean, now at PayState 2, back at payIndex. For list [A,B,C] and payIndex
        // 1, remove gives [A,C] and add puts B back at 1; then only that row is rebound and
        // restyled.
        Order.JsonDataBean bean = list.get(payIndex);
        bean.setPayState(2);
        list.remove(payIndex);
        list.add(payIndex, bean);
        orderAdapter.notifyItemChanged(payIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing is updated, so a screen closed without setting a result
        // leaves the row unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == ORDER_BACK) {
            Order.JsonDataBean bean = list.get(orderIndex);
            // The order returning from EvalActivity moves to PayState 3, which convertView draws
            // in the gray style.
            bean.setPayState(3);
            list.remove(orderIndex);
            list.add(orderIndex, bean);
            orderAdapter.notifyItemChanged(orderIndex);
        } else if (requestCode == PayActivity.ORDER_REQUEST_CODE) {
            // A payment result takes the same path as the EventBus Order event and updates the
            // payIndex row.
            onEventBus(new Order());
        }

    }

}
