/*
 * Lists the user's cards of one kind in a paged, pull-to-refresh list. setListener builds the
 * adapter, the empty view and all listeners, then loads page 0; getData attaches the adapter and
 * empty view to the RecyclerView and needs setListener to have run first. pullNet posts the
 * account, page size, card kind and page index, then adds the parsed cards, drops types above 8
 * and refreshes the adapter. page is shared by the refresh, load-more and reply paths, and it is
 * stepped back when a later page fails to load.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misalor.adapter.baseAdapter.MyAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Card;
import com.misalor.fragment.BcFragment;
import com.misalor.utils.CardType;
import com.misalor.utils.NetUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MyWdkqActivity extends BaseActivity {

    /**
     * Result code returned to the caller when the empty view's button is pressed.
     */
    public static final int RESULT_CODE = 0x1;
    @InjectView(R.id.wdkq_recycleview)
    RecyclerView recyclerView;
    List<Card.JsonDataBean> list = new ArrayList<>();
    MyAdapter cardAdapter;
    @InjectView(R.id.wdkq_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Zero-based page index sent to the server. Refresh resets it to 0, and load-more increments
     * it before the request goes out.
     */
    int page = 0;
    /**
     * Card kind read from the launching Intent, 0 if absent, and sent as the card type filter.
     */
    int index = 0;
    TextView buyCard;
    View emptyView;

    @Override
    protected int getLayout() {
        return R.layout.myself_wdkq_layout;
    }

    @Override
    protected void findByid() {

        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        index = getIntent().getIntExtra("index", 0);
        cardAdapter = new MyAdapter<Card.JsonDataBean>(R.layout.myself_wdkq_czk_item, list);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_wdkq, null);
        buyCard = (TextView) emptyView.findViewById(R.id.empty_wdkq_buy);
        buyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the launching Intent as the result, so the caller gets back its own
                // extras plus select set to 3.
                Intent intent = getIntent();
                intent.putExtra("select", 3);
                setResult(RESULT_CODE, intent);
                finish();
                // The event is posted after finish(), which only schedules the close, so this line
                // still runs.
                EventBus.getDefault().post(new BcFragment());
            }
        });
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(MyWdkqActivity.this, CZKDetailsActivity.class);
                // The card at the clicked position is passed whole to the detail screen.
                intent.putExtra("bean",list.get(position));
                        startActivity(intent);

            }
        });
        cardAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(BaseViewHolder helper, Object object) {
                Card.JsonDataBean item = (Card.JsonDataBean) object;

                TextView jd = helper.getView(R.id.wdkq_item_app);
                TextView title = helper.getView(R.id.wdkq_item_title);
                TextView content = helper.getView(R.id.wdkq_item_content);
                TextView time = helper.getView(R.id.wdkq_item_time);

                title.setText(item.getCardName());
                content.setText("免费洗车" + item.getCardCount() + "次");
                time.setText("有效期至 :" + item.getExpEndDates());
                // The use state picks the row background through CardType. State 1 gets dark text,
                // while states 2 and 3 get white text.
                if (item.getCardUseState() == 1) {
                    helper.getView(R.id.wdkq_item_layout).setBackgroundResource(CardType.getCard(item.getCardUseState()));
                    title.setTextColor(0xFF3A3A3A);
                    content.setTextColor(0xFF3A3A3A);
                    jd.setTextColor(0xFF3A3A3A);
                } else if (item.getCardUseState() == 2) {
                    helper.getView(R.id.wdkq_item_layout).setBackgroundResource(CardType.getCard(item.getCardUseState()));
                    title.setTextColor(0xFFFFFFFF);
                    content.setTextColor(0xFFFFFFFF);
                    jd.setTextColor(0xFFFFFFFF);
                } else if (item.getCardUseState() == 3) {
                    helper.getView(R.id.wdkq_item_layout).setBackgroundResource(CardType.getCard(item.getCardUseState()));
                    title.setTextColor(0xFFFFFFFF);
                    content.setTextColor(0xFFFFFFFF);
                    jd.setTextColor(0xFFFFFFFF);
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying empties the list on screen before the reload starts. The
                // page-0 reply clears again, which drops anything appended in the meantime.
                list.clear();
                cardAdapter.notifyDataSetChanged();
                page = 0;
                pullNet();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                pullNet();
            }
        });
        // First load of page 0, started as soon as the listeners exist.
        list.clear();
        pullNet();
    }

    private void pullNet() {
        Card.JsonDataBean bean = new Card.JsonDataBean();
        bean.setAccount_Id(mUser.getAccount_Id());
        // Ten cards per page, with the page chosen by PageIndex.
        bean.setPageSize(10);
        bean.setGetCardType(index);
        bean.setPageIndex(page);
        NetUtils.getInstance().post("https://203.0.113.1/api/Card/GetCardInfoList", bean, new NetUtils.NetDataBack() {
            @Override
            public void onback(String json, Call call, Response response) {

                Gson gson = new Gson();
                Card card = gson.fromJson(json, Card.class);
                // Both spinners are stopped on every reply, whichever action started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                if (card.getResultCode().equals("F000000")) {
                    // Page 0 replaces the list, and later pages are appended.
                    if (page == 0) {
                        list.clear();
                    }
                    list.addAll(card.getJsonData());
                    // Filtering runs after the append and removes cards whose type is above 8, so
                    // one page can show fewer than ten cards.
                    filterList();
                    cardAdapter.notifyDataSetChanged();
                } else {
                    // A failed load-more steps page back so that the next attempt asks for the
                    // same page again; page 0 never goes below zero. For example, if page 2 fails,
                    // page becomes 1 and the next load-more requests 2 again.
                    if (page > 0) page--;
                    showToast(card.getResultMessage());
                }
            }

            @Override
            public void onError(String error) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                if (page > 0) page--;
                showToast("当前无网络");
            }
        });
    }

    public void filterList() {
        // Iterator.remove is used because removing from list inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<Card.JsonDataBean> it = list.iterator();
        while (it.hasNext()) {
            Card.JsonDataBean x = it.next();
            if (x.getCardType() > 8) {
                it.remove();
            }
        }
    }

    @Override
    protected void getData() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(cardAdapter);
        // The adapter shows emptyView whenever list has no items.
        cardAdapter.setEmptyView(emptyView);
    }

    @OnClick({R.id.wdkq_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wdkq_back:
                finish();
                break;
        }
    }
}
