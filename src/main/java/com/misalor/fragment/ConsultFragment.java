/*
 * Shows a paged list of activity entries fetched from the server, with like toggles and a detail
 * screen. Pull-to-refresh resets page to 0 and load-more advances it. Both go through pullNet,
 * whose callback clears list only for page 0, then appends the parsed entries and notifies the
 * adapter. Tapping a row stores its position in index and opens AcActivity with that entry, and
 * onActivityResult swaps the returned entry in at the same position. A like tap updates the entry
 * locally first and then posts it through netZan.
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
import com.misalor.bean.Disc.Discs;
import com.misalor.qiangwei.AcActivity;
import com.misalor.qiangwei.R;
import com.misalor.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ConsultFragment extends BaseFragment {
    @InjectView(R.id.consultfragment_recyclerview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.consultfragment_smart)
    SmartRefreshLayout smartRefreshLayout;
    WQRecycleAdapter wqRecycleAdapter;
    MyApplication app;
    /**
     * The same list is handed to the adapter and is changed in place by the load, like and result
     * callbacks, each of which then notifies the adapter.
     */
    List<Discs> list = new ArrayList<Discs>();
    /**
     * Zero-based page sent with each request: refresh sets it to 0, load-more adds one before
     * fetching, and a network error subtracts one again.
     */
    int page = 0;
    /**
     * Position of the last tapped row, read back in onActivityResult to choose which entry to
     * replace.
     */
    int index;

    @Override
    public int getLayoutId() {
        return R.layout.consultfragment_layout;
    }

    @Override
    public void initView() {
        // Views must be injected before any of the field uses below, or they are still null.
        ButterKnife.inject(this, mView);
        app = (MyApplication) mActivity.getApplicationContext();
        // With no item animator, notifyItemChanged after a like toggle redraws the row without the
        // default change animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        wqRecycleAdapter = new WQRecycleAdapter(getActivity(), R.layout.consult_item_layout, list);
        mRecyclerView.setAdapter(wqRecycleAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 0 makes the response callback clear old entries before appending, so a
                // refresh replaces the list instead of extending it.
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
                // Saved so the entry coming back from AcActivity can be put at this same position.
                index=position;
                Intent intent = new Intent(getActivity(), AcActivity.class);
                // The entry goes along as an extra and comes back through getSerializableExtra, so
                // Discs must stay Serializable.
                intent.putExtra("disc", list.get(position));
                // onActivityResult later checks neither request nor result code, only whether data
                // is non-null.
                startActivityForResult(intent,AcActivity.RESULT_CODE);
            }
        });
        wqRecycleAdapter.setCallBack(new WQRecycleAdapter.CallBack() {
            @Override
            public <T> void convert(WQViewHolder holder, T bean, final int position) {
                // The cast relies on every element of list being a Discs.
                final Discs discs = (Discs) bean;
                holder.setText(R.id.cousult_item_content, discs.getActivityName());
                holder.setText(R.id.consult_item_time, discs.getActDate());
                // Counts of 100 or more show "99+", so 99 shows "99" and 100 shows "99+". Likes
                // below are capped the same way.
                if (discs.getCommentCount() >= 100) {
                    holder.setText(R.id.consult_item_msg, "99+");
                } else {
                    holder.setText(R.id.consult_item_msg, "" + discs.getCommentCount());
                }
                if (discs.getGiveCount() >= 100) {
                    holder.setText(R.id.consult_zan_txt, "99+");
                } else {
                    holder.setText(R.id.consult_zan_txt, discs.getGiveCount() + "");
                }
                // An isGive of 2 selects the first like icon, and any other value selects the
                // second.
                if (discs.getIsGive() == 2) {
                    holder.setImageResource(mActivity,R.id.consult_zan_img, R.mipmap.huodongxiangqingzan1);
                } else {
                    holder.setImageResource(mActivity,R.id.consult_zan_img, R.mipmap.huodongxiangqingzan2);
                }
                // The image address is the server base followed by the relative path from
                // getIndexImg.
                holder.setImageUrl(R.id.consult_item_img,mActivity,"https://203.0.113.10"+discs.getIndexImg());
                holder.getView(R.id.consult_zan_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the entry at the position captured when this row was bound, so the
                        // click changes that list element directly.
                        Discs d=list.get(position);
                        // Toggle: isGive 1 becomes 2 with one fewer like, and any other value
                        // becomes 1 with one more. For example, isGive 1 with 5 likes becomes
                        // isGive 2 with 4.
                        if (d.getIsGive()==1){
                            d.setIsGive(2);
                            d.setGiveCount(d.getGiveCount()-1);
                        }else {
                            d.setIsGive(1);
                            d.setGiveCount(d.getGiveCount()+1);
                        }
                        // The row is redrawn from local state before the request goes out, and
                        // netZan's callbacks are empty, so the toggled state stays as set here.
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
        // The null check means the fetch runs only once the views have been injected.
        if (smartRefreshLayout!=null){
            pullNet();
        }

    }

    @Override
    public void stopLoad() {
        super.stopLoad();
        if (smartRefreshLayout!=null){
            // Ends any refresh or load-more indicator still spinning when loading is stopped.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
    }

    public void pullNet() {
        // A Discs bean doubles as the request body, carrying account id, current page and activity
        // type 1.
        Discs request=new Discs();
        request.setAccount_Id(mUser.getAccount_Id());
        request.setPageIndex(page);
        request.setActivityType(1);

        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/GetActivityList", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Only page 0 clears, so later pages are appended after earlier ones.
                if (page == 0) {
                    list.clear();
                }
                Gson g=new Gson();
                // The reply is parsed as a Disc, whose getJsonData list supplies the new entries.
                Disc art=g.fromJson(s,Disc.class);
                list.addAll(art.getJsonData());
                wqRecycleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Rolls back the load-more step so the next attempt asks for the same page. For
                // example, a failed page 3 leaves page at 2. Page 0 is left as is.
                if (page > 0) page--;
                showToast("当前无网络");
            }
        });

    }

    /**
     * 点赞
     */
    public void netZan(int typeCode){
        // Body carries the account id, the activity code as supTypeCode, and supType 1.
        Disc request=new Disc();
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
        // A null data means nothing came back, so list is left unchanged.
        if (data!=null){
            //更改数据
            Discs d= (Discs) data.getSerializableExtra("disc");
            // Remove then add at the same index keeps the order of the other entries.
            list.remove(index);
            list.add(index,d);
            wqRecycleAdapter.notifyItemChanged(index);
        }
    }
}
