/*
 * Shows a paged list of entries in a pull-to-refresh list, where the user can like an entry or
 * open it. initView binds the views, builds the adapter over the shared list and sets the refresh,
 * load-more, click and row-binding callbacks. lazyLoad starts the first request once the views
 * exist. pullNet posts the page number, plus the city for type 1, and replaces the list on page 0
 * or appends later pages. An opened row's position is kept in index so onActivityResult can put
 * the returned copy in its place.
 */
package com.misalor.fragment;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misalor.adapter.baseAdapter.WQRecycleAdapter;
import com.misalor.adapter.baseAdapter.WQViewHolder;
import com.misalor.base.BaseFragment;
import com.misalor.base.MyApplication;
import com.misalor.bean.Disc;
import com.misalor.qiangwei.AcActivity;
import com.misalor.qiangwei.R;
import com.misalor.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AcCyqFragment extends BaseFragment {
    MyApplication app;
    @InjectView(R.id.cyq_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Read from the "type" argument in initView; 1 adds the app's city to each list request, and
     * any other value sends no area.
     */
    int type;
    @InjectView(R.id.cyq_recyclerview)
    RecyclerView mRecyclerView;
    List<Disc.Discs> list = new ArrayList<>();
    WQRecycleAdapter wqRecycleAdapter;
    /**
     * Zero-based page of the next request; 0 also tells the reply handler to clear the list before
     * adding.
     */
    int page = 0;
    /**
     * Position of the row last opened, kept so onActivityResult can replace that entry with the
     * copy the detail screen returns.
     */
    int index;

    @Override
    public int getLayoutId() {
        return R.layout.news_layout;
    }

    @Override
    public void initView() {
        // Binding must come first, because every later line here uses the injected views.
        ButterKnife.inject(this, mView);
        app = (MyApplication) mActivity.getApplicationContext();
        // Arguments must have been set by whoever created this fragment, or getArguments() is null
        // here; a Bundle without "type" gives 0.
        type = getArguments().getInt("type");
        // With no animator, notifyItemChanged after a like redraws the row without the default
        // change animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // list is handed over once and later only changed in place, never replaced, and the
        // adapter is notified after each change.
        wqRecycleAdapter = new WQRecycleAdapter(getActivity(), R.layout.ac_cyq_item_layout, list);
        mRecyclerView.setAdapter(wqRecycleAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts again from the first page, so the reply clears the list before
                // adding.
                page = 0;
                pullNet();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page, whose reply is appended to the rows already shown.
                page++;
                pullNet();
            }
        });
        wqRecycleAdapter.setOnItemClickListner(new WQRecycleAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                index = position;
                Intent intent = new Intent(getActivity(), AcActivity.class);
                // Sent under "disc"; onActivityResult reads the returned entry under the same key.
                intent.putExtra("disc", list.get(position));
                startActivityForResult(intent, AcActivity.RESULT_CODE);

            }
        });
        wqRecycleAdapter.setCallBack(new WQRecycleAdapter.CallBack() {
            @Override
            public <T> void convert(WQViewHolder holder, final T bean, final int position) {
                Disc.Discs discs = (Disc.Discs) bean;
                holder.setText(R.id.ac_cyq_item_content, discs.getActivityName());
                holder.setText(R.id.ac_cyq_item_time, discs.getActDate());
                // Counts of 100 or more show "99+": 99 shows "99" and 150 shows "99+". Likes below
                // use the same cap.
                if (discs.getCommentCount() >= 100) {
                    holder.setText(R.id.ac_cyq_item_msg, "99+");
                } else {
                    holder.setText(R.id.ac_cyq_item_msg, discs.getCommentCount() + "");
                }
                if (discs.getGiveCount() >= 100) {
                    holder.setText(R.id.cyq_zan_txt, "99+");
                } else {
                    holder.setText(R.id.cyq_zan_txt, discs.getGiveCount() + "");
                }
                // isGive 2 picks the first icon and any other value the second; the click handler
                // below switches between 1 and 2.
                if (discs.getIsGive() == 2) {
                    holder.setImageResource(mActivity, R.id.cyq_zan_img, R.mipmap.huodongxiangqingzan1);
                } else {
                    holder.setImageResource(mActivity, R.id.cyq_zan_img, R.mipmap.huodongxiangqingzan2);
                }
                holder.setImageUrl(R.id.ac_cyq_item_img, mActivity, "https://203.0.113.10" + discs.getIndexImg());
                // A new listener is set on every bind and replaces the one the reused row had, so
                // a click acts on this row's position.
                holder.getView(R.id.cyq_zan_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // From state 1 the entry goes to 2 with one like fewer; from any other
                        // value it goes to 1 with one more, so 5 likes at state 2 become 6 at
                        // state 1.
                        Disc.Discs d = list.get(position);
                        if (d.getIsGive() == 1) {
                            d.setIsGive(2);
                            d.setGiveCount(d.getGiveCount() - 1);
                        } else {
                            d.setIsGive(1);
                            d.setGiveCount(d.getGiveCount() + 1);
                        }
                        // The row is redrawn before the request is sent, and netZan ignores the
                        // reply, so what is shown does not wait for the server.
                        wqRecycleAdapter.notifyItemChanged(position);
                        netZan(d.getActivityCode());
                    }
                });
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // If this runs before initView has bound the views, the layout is null and no request is
        // made.
        if (smartRefreshLayout != null) {
            pullNet();
        }
    }

    @Override
    public void stopLoad() {
        super.stopLoad();
        // Stops any running refresh or load-more indicator when loading is halted.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
    }

    public void pullNet() {
        Disc.Discs request = new Disc.Discs();
        request.setAccount_Id(mUser.getAccount_Id());
        request.setPageIndex(page);
        // Only type 1 lists are narrowed to the city held by the application object.
        if (type == 1) {
            request.setArea(app.getCity());
        }
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/GetActivityList", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Page 0 replaces the rows and any later page appends, so after a refresh and two
                // load-mores three pages of rows are shown.
                if (page == 0) {
                    list.clear();
                }
                Gson g = new Gson();
                Disc art = g.fromJson(s, Disc.class);
                // getJsonData must not be null here; an empty page adds nothing but still notifies
                // the adapter.
                list.addAll(art.getJsonData());
                wqRecycleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                // Both indicators are stopped, since either a refresh or a load-more may have
                // started this call.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // A failed load-more asks for the same page next time.
                if (page > 0) page--;
                showToast("当前无网络");
            }
        });
    }

    /**
     * 点赞
     */
    public void netZan(int typeCode) {
        // Sends one like request for the given activity code with supType 1; both callbacks are
        // empty, so neither a reply nor an error changes the list.
        Disc request = new Disc();
        request.setAccount_Id(mUser.getAccount_Id());
        request.setSupTypeCode(typeCode);
        request.setSupType(1);
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/AddActivitySupporInfo", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that carries data replaces an entry: the returned "disc" takes the slot at
        // index, so the list keeps its length.
        if (data != null) {
            Disc.Discs d = (Disc.Discs) data.getSerializableExtra("disc");
            list.remove(index);
            list.add(index, d);
            wqRecycleAdapter.notifyItemChanged(index);
        }
    }
}
