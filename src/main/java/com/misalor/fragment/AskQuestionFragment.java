/*
 * Shows a paged list of question entries in a pull-to-refresh list. Each row has an avatar, title,
 * date, reply count, text and an optional strip of pictures. initView binds the views and sets the
 * adapter, refresh, load-more, click and row-binding callbacks over one shared list. pullNet asks
 * for activity type 2 at the current page, replacing the list on page 0 and appending later pages.
 * Tapping a row opens the detail screen, and onActivityResult puts the returned entry back at the
 * remembered position.
 */
package com.misalor.fragment;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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
import com.misalor.qiangwei.AskDetailsActivity;
import com.misalor.qiangwei.R;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.NetUtils;
import com.misalor.view.MutilPicView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AskQuestionFragment extends BaseFragment {
    @InjectView(R.id.askquestionfragment_smart)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.askquestionfragment_recyclerview)
    RecyclerView mRecyclerView;
    List<Disc.Discs> list = new ArrayList<>();
    WQRecycleAdapter wqRecycleAdapter;
    /**
     * Zero-based page of the next request; 0 also tells the reply handler to clear the list first.
     */
    int page = 0;
    MyApplication app;
    /**
     * Row last opened, so the entry returned by the detail screen goes back in the same place.
     */
    int index;

    @Override
    public int getLayoutId() {
        return R.layout.askquestionfragment_layout;
    }

    @Override
    public void initView() {
        // Must run before any use of smartRefreshLayout or mRecyclerView below.
        ButterKnife.inject(this, mView);
        app = (MyApplication) mActivity.getApplicationContext();
        // With no animator, notifyItemChanged from onActivityResult redraws the row without the
        // default change animation.
        mRecyclerView.setItemAnimator(null);
        //初始化列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // list is handed over once and later only changed in place, never replaced, and the
        // adapter is notified after each change.
        wqRecycleAdapter = new WQRecycleAdapter(getActivity(), R.layout.askquestionfragment_item_layout, list);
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
            public void onItemClickListner(View v, final int position) {
                index = position;
                Intent intent = new Intent(getActivity(), AskDetailsActivity.class);
                // Sent under "ask"; onActivityResult reads the returned entry under the same key.
                intent.putExtra("ask", list.get(position));
                startActivityForResult(intent, AskDetailsActivity.RESULT_CODE);
            }
        });
        wqRecycleAdapter.setCallBack(new WQRecycleAdapter.CallBack() {
            @Override
            public <T> void convert(WQViewHolder holder, final T bean, final int position) {
                final Disc.Discs ask = (Disc.Discs) bean;
                //设置头像
                final ImageView img = holder.getView(R.id.ask_photo);
                // The avatar path is joined to the server address; the picture paths below are
                // passed on unchanged.
                GlideUtils.load(mActivity, "https://203.0.113.10" + ask.getFromusrImg(), img);
                holder.setText(R.id.ask_title, ask.getActivityName());
                holder.setText(R.id.ask_time, ask.getActDate());
                holder.setText(R.id.ask_comment, ask.getCommentCount() + "条回复");
                holder.setText(R.id.ask_content, ask.getComment());
                RecyclerView recyclerView = holder.getView(R.id.ask_item_recycleview);
                // getIndexImg holds comma-separated paths: "a.jpg,b.jpg" gives two pictures, ""
                // splits into one empty string and "," into an empty array, and both of those hide
                // the strip.
                String[] arr = ask.getIndexImg().split(",");
                if (arr.length > 0&&!arr[0].equals("")) {
                    // Visibility is set in both branches because rows are reused, and a row that
                    // once showed pictures would otherwise keep showing them.
                    recyclerView.setVisibility(View.VISIBLE);
                    MutilPicView.setRecycleView(recyclerView, mActivity, Arrays.asList(arr));
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void pullNet() {
        Disc.Discs request = new Disc.Discs();
        request.setAccount_Id(mUser.getAccount_Id());
        // Page size 0 and activity type 2 are sent as fixed values on every request; only the page
        // index changes.
        request.setPageSize(0);
        request.setPageIndex(page);
        request.setActivityType(2);
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/GetActivityList", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Page 0 replaces the rows and any later page appends.
                if (page == 0) {
                    list.clear();
                }
                Gson g = new Gson();
                Disc as = g.fromJson(s, Disc.class);
                // getJsonData must not be null here; an empty page adds nothing but still notifies
                // the adapter.
                list.addAll(as.getJsonData());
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that carries data replaces an entry: the returned "ask" takes the slot at
        // index, so the list keeps its length.
        if (data != null) {
            Disc.Discs d = (Disc.Discs) data.getSerializableExtra("ask");
            list.remove(index);
            list.add(index, d);
            wqRecycleAdapter.notifyItemChanged(index);
        }
    }
}
