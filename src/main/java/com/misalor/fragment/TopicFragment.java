/*
 * Lists topic entries fetched page by page from the server, with pull-to-refresh, load-more, a
 * like toggle on each row and a details screen that can hand back an updated entry. The page
 * counter is shared by both refresh listeners and the response handler. Refresh sets it to 0 so
 * the handler clears the list before appending; load-more raises it so results are appended. The
 * clicked row's position is kept in index so onActivityResult can replace that entry in place.
 */
package com.misalor.fragment;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.misalor.qiangwei.R;
import com.misalor.qiangwei.TopicDetailsActivity;
import com.misalor.utils.NetUtils;
import com.misalor.view.MutilPicView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TopicFragment extends BaseFragment {

    @InjectView(R.id.topicfragment_smart)
    SmartRefreshLayout smartRefreshLayout;

    @InjectView(R.id.topicfragment_recyclerview)
    RecyclerView mRecyclerView;

    MyApplication app;

    WQRecycleAdapter wqRecycleAdapter;
    /**
     * Backing list handed to the adapter; it is changed in place, so the adapter keeps the same
     * list object.
     */
    List<Disc.Discs> list = new ArrayList<>();
    /**
     * Zero-based page sent with the next request; 0 means the response replaces the list.
     */
    int page = 0;
    /**
     * Position of the last clicked row, read by onActivityResult.
     */
    int index;

    @Override
    public int getLayoutId() {
        return R.layout.topicfragment_layout;
    }

    @Override
    public void initView() {
        ButterKnife.inject(this, mView);
        app = (MyApplication) mActivity.getApplicationContext();
        // With no item animator, notifyItemChanged redraws a row without the default change
        // animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        wqRecycleAdapter = new WQRecycleAdapter(getActivity(), R.layout.topic_item_layout, list);
        mRecyclerView.setAdapter(wqRecycleAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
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

        wqRecycleAdapter.setOnItemClickListner(new WQRecycleAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                index = position;
                Intent intent = new Intent(getActivity(), TopicDetailsActivity.class);
                // The entry goes out as a serializable extra named "topic", and onActivityResult
                // reads the returned entry under the same key.
                intent.putExtra("topic", list.get(position));
                // onActivityResult does not check this request code and acts on any non-null data.
                startActivityForResult(intent, TopicDetailsActivity.RESULT_CODE);
            }
        });

        wqRecycleAdapter.setCallBack(new WQRecycleAdapter.CallBack() {
            @Override
            public <T> void convert(WQViewHolder holder, T bean, final int position) {
                // Binds one row; bean is the list entry at position, cast back to Disc.Discs.
                final Disc.Discs discs= (Disc.Discs) bean;
                holder.setText(R.id.topic_item_content,discs.getActivityName());
                holder.setText(R.id.topic_item_time,discs.getActDate());
                // Counts of 100 or more show as "99+", so 99 prints as 99 and 150 as "99+".
                if (discs.getCommentCount()>=100){
                    holder.setText(R.id.topic_item_msg,"99+");
                }else {
                    holder.setText(R.id.topic_item_msg,""+discs.getCommentCount());
                }
                if (discs.getGiveCount()>=100){
                    holder.setText(R.id.topic_zan_txt,"99+");
                }else {
                    holder.setText(R.id.topic_zan_txt,""+discs.getGiveCount());
                }
                // An isGive of 2 picks the first like icon; every other value picks the second.
                if (discs.getIsGive()==2){
                    holder.setImageResource(mActivity,R.id.topic_zan_img,R.mipmap.huodongxiangqingzan1);
                }else holder.setImageResource(mActivity,R.id.topic_zan_img,R.mipmap.huodongxiangqingzan2);
                holder.getView(R.id.topic_zan_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the entry from list at the bound position, not the captured bean.
                        // An isGive of 1 flips to 2 and lowers the count; any other value flips to
                        // 1 and raises it. So 1 with 5 likes becomes 2 with 4.
                        Disc.Discs d=list.get(position);
                        if (d.getIsGive()==1){
                            d.setIsGive(2);
                            d.setGiveCount(d.getGiveCount()-1);
                        }else {
                            d.setIsGive(1);
                            d.setGiveCount(d.getGiveCount()+1);
                        }
                        // Rebinding the row updates its icon and count before the request is sent.
                        wqRecycleAdapter.notifyItemChanged(position);
                        netZan(d.getActivityCode());
                    }
                });
                RecyclerView recyclerView= holder.getView(R.id.topic_item_recycleview);
                // An empty image string splits into a single empty element, which the check below
                // treats as no images, so the picture list is hidden.
                String[] arr=discs.getIndexImg().split(",");
                if (arr.length>0&&!arr[0].equals("")){
                    recyclerView.setVisibility(View.VISIBLE);
                    MutilPicView.setRecycleView(recyclerView,mActivity, Arrays.asList(arr));
                }else  recyclerView.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The null check skips the request when lazyLoad runs before initView has injected the
        // views.
        if (smartRefreshLayout!=null){
            pullNet();
        }
    }

    @Override
    public void stopLoad() {
        super.stopLoad();
        if (smartRefreshLayout!=null){
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Posts the account, the current page and activity type 3 to the activity list endpoint. Both
     * callbacks stop the refresh and load-more indicators first, so neither stays spinning.
     */
    public void pullNet() {
        Disc.Discs request=new Disc.Discs();
        request.setAccount_Id(mUser.getAccount_Id());
        request.setPageIndex(page);
        request.setActivityType(3);
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/GetActivityList", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Clearing only for page 0 makes a refresh replace the list, while later pages are
                // appended.
                if (page == 0) list.clear();
                Gson g = new Gson();
                Disc art = g.fromJson(s, Disc.class);
                list.addAll(art.getJsonData());
                wqRecycleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // A failed load-more asks for the same page next time.
                if (page > 0) page--;
                showToast("当前无网络");
            }
        });
    }
    /**
     * Sends the like for one activity code. The response and any error are ignored, so the row
     * keeps showing the toggled state from the list.
     */
    public void netZan( int typeCode) {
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
        // The returned entry replaces the one at index, the row the user last opened, and only
        // that row is rebound.
        if (data!=null){
            Disc.Discs d= (Disc.Discs) data.getSerializableExtra("topic");
            list.remove(index);
            list.add(index,d);
            wqRecycleAdapter.notifyItemChanged(index);
        }
    }
}
