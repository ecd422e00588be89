/*
 * Shows a paged list of integral records for one filter, which is taken from the "position"
 * argument and sent as integWhereabouts. Refresh empties the list, resets index to 0 and calls
 * pullNet, while load-more advances index first. A reply with the success result code goes to
 * updateUI, which passes the total to the hosting MyJfxqActivity and appends the records. Any
 * other reply, or a network error, ends the indicators, steps index back and shows a toast.
 * lazyLoad starts loading through autoRefresh, so the first load uses the same clear-and-fetch
 * path.
 */
package com.misalor.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
import com.misalor.bean.Integral;
import com.misalor.bean.Integral.JsonDataBean;
import com.misalor.bean.Integral.JsonDataBean.IntegListBean;
import com.misalor.qiangwei.MyJfxqActivity;
import com.misalor.qiangwei.R;
import com.misalor.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class JfxqqbFragment extends BaseFragment {
    @InjectView(R.id.jfxq_recycleview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.jfxq_smart)
    SmartRefreshLayout smartRefreshLayout;
    WQRecycleAdapter wqRecycleAdapter;
    int postion=0;//0为全部，1为收入，2为支出
    /**
     * Zero-based page index sent with each request.
     */
    int index=0;
    List<IntegListBean> list = new ArrayList<IntegListBean>();
    @Override
    public int getLayoutId() {
        return R.layout.myself_jfxq_qb;
    }

    @Override
    public void initView() {
        ButterKnife.inject(this,mView);
        // getArguments must not be null, and getInt returns 0 when the "position" key is missing.
        postion=getArguments().getInt("position");
        wqRecycleAdapter = new WQRecycleAdapter(mActivity, R.layout.jfxq_item, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(wqRecycleAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied and the view notified before the request, so rows vanish at
                // once and the page-0 reply starts from an empty list.
                list.clear();
                wqRecycleAdapter.notifyDataSetChanged();
                index=0;
                pullNet();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                    index++;
                    pullNet();
            }
        });
        wqRecycleAdapter.setCallBack(new WQRecycleAdapter.CallBack() {
            @Override
            public <T> void convert(WQViewHolder holder, T bean, int position) {
                IntegListBean item= (IntegListBean) bean;
                // A whereabouts of 2 gets a minus sign and every other value a plus. For example,
                // 30 points with whereabouts 2 shows "-30".
                if (item.getIntegWhereabouts()==2){
                    holder.setText(R.id.jfxq_item_jifen,"-"+item.getIntegralNum());
                }else{
                    holder.setText(R.id.jfxq_item_jifen,"+"+item.getIntegralNum());
                }

                holder.setText(R.id.jfxq_item_title,item.getIntegName());
                holder.setText(R.id.jfxq_item_time,item.getGetIntegralTime());
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (smartRefreshLayout!=null){
            // autoRefresh runs the refresh listener set in initView, so the initial load clears
            // and fetches page 0. The null check skips this before injection.
            smartRefreshLayout.autoRefresh();
        }

    }

    @Override
    public void stopLoad() {
        super.stopLoad();
        if (smartRefreshLayout!=null){
            smartRefreshLayout.finishLoadmore();
            smartRefreshLayout.finishRefresh();
        }
    }

    public void pullNet(){
        // Request body carries the account id, the page index and the filter value.
        JsonDataBean integral=new JsonDataBean();
        integral.setAccount_Id(mUser.getAccount_Id());
        integral.setPageIndex(index);
        integral.setIntegWhereabouts(postion);
        NetUtils.getInstance().post("https://203.0.113.10/api/Integral/GetIntegralList", integral, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g=new Gson();
                Integral bean=g.fromJson(s,Integral.class);
                // Only a matching result code updates the list. The server's own message is
                // toasted otherwise.
                if (bean.getResultCode().equals("F000000")){
                    updateUI(bean);
                }else{
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();
                    // Undoes the load-more step so the next attempt retries the same page. For
                    // example, failed page 3 leaves index at 2.
                    if (index>0) index--;
                    showToast(bean.getResultMessage());
                }

            }

            @Override
            public void onError(String error) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                if (index>0) index--;
                showToast("当前无网络");
            }
        });
    }

    private void updateUI(Integral inter){
        JsonDataBean bean=inter.getJsonData();
        // The cast requires the host activity to be a MyJfxqActivity, and any other host throws
        // ClassCastException.
        MyJfxqActivity ma= (MyJfxqActivity) mActivity;
        // The total is overwritten from each successful reply, so it reflects the latest page
        // fetched.
        ma.setJifen(""+bean.getIntegralSumNum());
        // Records are appended, never replaced here: clearing happens only in the refresh
        // listener, so successive pages accumulate.
        list.addAll(bean.getIntegList());
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        wqRecycleAdapter.notifyDataSetChanged();
    }
}
