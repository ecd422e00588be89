/*
 * Shows the user's favourite merchants as a paged list with pull-to-refresh and load-more. getData
 * builds the adapter over sellerList and wires up refresh, load-more, item clicks and row binding.
 * Every load path ends in netPull, which posts the current page index with the location and
 * account, then appends successful results to sellerList. onResume starts again from page 0 each
 * time the screen becomes visible, so it relies on getData having already created sellerAdapter.
 * Tapping a row opens DetailsActivity with that merchant.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misalor.adapter.baseAdapter.MyAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Seller;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyScActivity extends BaseActivity {

    @InjectView(R.id.sc_recycleview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.sc_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Zero-based page number sent by netPull. Refresh and onResume reset it to 0, load-more raises
     * it before requesting, and a failed request steps it back.
     */
    int index = 0;

    /**
     * Backing list shared with sellerAdapter. It is cleared and appended to in place, so the
     * adapter shows changes once notifyDataSetChanged is called.
     */
    List<Seller.Sellers> sellerList = new ArrayList<>();
    MyAdapter sellerAdapter;
    /**
     * Shown by the adapter while sellerList is empty. getData hands it to the adapter, so it has
     * to be inflated before then.
     */
    View emptyView;

    @Override
    protected int getLayout() {
        return R.layout.myself_sc_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);

    }

    @Override
    protected void setListener() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_wdsc, null);
    }

    @Override
    protected void getData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        sellerAdapter = new MyAdapter(R.layout.seller_layout_item, sellerList);

        mRecyclerView.setAdapter(sellerAdapter);

        sellerAdapter.setEmptyView(emptyView);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the request makes the list start again from page 0, so new
                // results are not appended after old rows.
                sellerList.clear();
                sellerAdapter.notifyDataSetChanged();
                index = 0;
                netPull();
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page. If the request fails, onError undoes this, so the same
                // page is asked for next time.
                index++;
                netPull();
            }
        });

        sellerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyScActivity.this, DetailsActivity.class);
                // position indexes sellerList directly, which holds because the adapter renders
                // that same list.
                intent.putExtra("seller", sellerList.get(position));
                startActivity(intent);
            }
        });

        sellerAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(BaseViewHolder helper, Object item) {
                // The cast holds because the adapter's items come from sellerList.
                Seller.Sellers s = (Seller.Sellers) item;
                helper.setText(R.id.seller_item_shop, s.getMerName());
                // The distance is shown as received with a km suffix, for example 1.5 shows as
                // "1.5km".
                helper.setText(R.id.seller_item_gps, s.getDistance() + "km");
                helper.setText(R.id.seller_item_location, s.getMerAddress());
                // Font tags colour the score and service-count labels grey and their values red.
                Spanned txt = Html.fromHtml("\t" + "<font color=\"#909090\">" + "评价:" + "</font>" +
                        "<font color=\"#ff3645\">" + "\t" + s.getScore() + "</font>" +
                        "\t\t" + "<font color=\"#909090\">" + "服务:" + "</font>" +
                        "\n" + "<font color=\"#ff3645\">" + s.getServiceCount() + "</font>" +
                        "\n" + "\t" + "<font color=\"#909090\">" + "单" + "</font>" + "\n");
                helper.setText(R.id.seller_order, txt);

                ImageView img = helper.getView(R.id.seller_item_photo);
                // The server returns a relative image path, which is appended to the fixed host.
                GlideUtils.load(MyScActivity.this, "https://203.0.113.10" + s.getImg(), img);

                // One tag view per comma-separated merchant flag
                FlexboxLayout flex = helper.getView(R.id.seller_item_flex);
                // Rows are recycled, so the previous merchant's tags are removed before this
                // merchant's are added.
                flex.removeAllViews();
                // For example, "a,b" gives two tags. An empty flag string still gives one entry,
                // so one empty tag is drawn.
                String[] arr = s.getMerFlag().split(",");
                for (int i = 0; i < arr.length; i++) {
                    TextView textView = new TextView(MyScActivity.this);
                    textView.setBackgroundResource(R.drawable.text_circle_gray2);
                    textView.setText(arr[i]);
                    textView.setTextColor(0xffa8c4d7);
                    textView.setGravity(Gravity.CENTER);
                    // Padding and margins are in pixels, while setTextSize(10) is in sp.
                    textView.setPadding(10, 5, 10, 5);
                    textView.setTextSize(10);
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 10, 0, 0);
                    textView.setLayoutParams(params);
                    flex.addView(textView);

                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each return to the screen reloads from the first page, so changes made elsewhere appear.
        // This needs sellerAdapter, which getData creates.
        sellerList.clear();
        sellerAdapter.notifyDataSetChanged();
        index = 0;
        netPull();
    }

    void netPull() {
        // The Sellers bean doubles as the request body, carrying longitude, latitude, account and
        // page.
        Seller.Sellers s = new Seller.Sellers();
        // setXm takes the longitude and setYm the latitude.
        s.setXm(baseApp.getLongtitude());
        s.setYm(baseApp.getLatitude());
        s.setAccount_Id(mUser.getAccount_Id());
        s.setPageIndex(index);
        NetUtils.getInstance().post("https://203.0.113.10/api/Merchant/GetFavouriteMerchant", s, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                Seller seller = g.fromJson(s, Seller.class);
                // This callback serves both refresh and load-more, so both indicators are stopped
                // whichever one started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Only the success code appends data.
                if (seller.getResultCode().equals("F000000")) {
                    sellerList.addAll(seller.getJsonData());
                    sellerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Undoes the load-more increment so a retry asks for the same page. The guard
                // keeps index from going below 0 after a failed first-page load.
                if (index > 0) index--;
                showToast("当前无网络");
            }
        });
    }

    @OnClick(R.id.sc_back)
    public void onclick(View v) {
        // sc_back is the only id bound to this handler, so the switch has a single case.
        switch (v.getId()) {
            case R.id.sc_back:
                finish();
                break;
        }
    }

}
