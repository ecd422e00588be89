/*
 * Shows the paged comments for one merchant. initView reads the seller passed under the "seller"
 * argument, wires the RecyclerView, adapter and refresh listeners, then loads page 0 through
 * pullNet. pullNet posts the merchant code and page, replaces list on page 0 or appends on later
 * pages, and stops both refresh indicators. On error, pullNet rolls back a load-more page.
 */
package com.misalor.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misalor.Constant;
import com.misalor.adapter.baseAdapter.MyAdapter;
import com.misalor.base.BaseFragment;
import com.misalor.bean.Eval;
import com.misalor.bean.Seller;
import com.misalor.qiangwei.R;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StoreEvalFragment extends BaseFragment {
    @InjectView(R.id.store_eval_recycleview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.store_eval_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Seller passed in the arguments; each request uses only its merchant code.
     */
    Seller.Sellers sellers;
    Eval eval;
    View emptyView;
    MyAdapter evalAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_eval;
    }

    /**
     * Backing list of evalAdapter, shared by the refresh, load-more and reply handlers.
     */
    List<Eval.JsonDataBean> list=new ArrayList<>();
    /**
     * Zero-based page sent with each request; load-more raises it and a failed request lowers it
     * again.
     */
    int page=0;
    @Override
    public void initView() {
        ButterKnife.inject(this, mView);
        // Precondition: the arguments hold a Seller.Sellers under "seller", because pullNet reads
        // its merchant code.
        sellers= (Seller.Sellers) getArguments().getSerializable("seller");
        emptyView= LayoutInflater.from(mActivity).inflate(R.layout.empty_eval,null);
        evalAdapter=new MyAdapter<>(R.layout.details_eval_item,list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity,DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(evalAdapter);
        // The empty_eval view is shown while list is empty, for example before the first reply or
        // for a merchant with no comments.
        evalAdapter.setEmptyView(emptyView);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh empties the list at once, so the empty view shows until page 0 arrives.
                list.clear();
                evalAdapter.notifyDataSetChanged();
                page=0;
                pullNet();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page+=1;
                pullNet();
            }
        });
        evalAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(BaseViewHolder helper, Object item) {
                Eval.JsonDataBean bean= (Eval.JsonDataBean) item;
                helper.setText(R.id.eval_item_user,bean.getFromuserName());
                helper.setText(R.id.eval_item_content,bean.getCommentContent());
                helper.setText(R.id.eval_item_time,bean.getCommentDate());
                // Constant.getRatingImage maps the score to the drawable shown in the rating
                // image.
                helper.setImageResource(R.id.eval_item_ratimg,Constant.getRatingImage(bean.getScore()));
                ImageView img= helper.getView(R.id.eval_item_photo);
                GlideUtils.load(mActivity,"https://203.0.113.10"+bean.getFromuserImg(),img);
            }
        });
        // The first load, for page 0, happens here.
        pullNet();
    }

    /**
     * Sends only the merchant code and page, so the fresh request object carries no other filter.
     */
    private void pullNet(){
        Seller.Sellers seller=new Seller.Sellers();
        seller.setMerCode(sellers.getMerCode());
        seller.setPageIndex(page);

        NetUtils.getInstance().post("https://203.0.113.10/api/Merchant/GetCommentDetail", seller, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g=new Gson();
                eval=g.fromJson(s,Eval.class);
                // Page 0 replaces the list; later pages append to it.
                if(page==0){
                    list.clear();
                }
                list.addAll(eval.getJsonData());
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                evalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Rolls back the load-more increment so that a retry asks for the same page; page
                // 0 stays 0.
                if(page>0) page--;
                showToast("当前无网络");
            }
        });
    }
}
