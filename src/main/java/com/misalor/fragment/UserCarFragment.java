/*
 * Lists used-car entries fetched page by page, with pull-to-refresh and load-more, and opens a
 * detail screen for the tapped car. The page field is shared by the two refresh listeners and the
 * response handler. Refresh resets it to 0 so the handler clears the list before appending;
 * load-more raises it so results are added at the end. onActivityResult swaps the entry at index
 * for one returned under the "ask" key.
 */
package com.misalor.fragment;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misalor.adapter.baseAdapter.WQRecycleAdapter;
import com.misalor.adapter.baseAdapter.WQViewHolder;
import com.misalor.base.BaseFragment;
import com.misalor.base.MyApplication;
import com.misalor.bean.UCar;
import com.misalor.qiangwei.ErshouCarActivity;
import com.misalor.qiangwei.R;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UserCarFragment extends BaseFragment {
    @InjectView(R.id.usercarfragment_smart)
    SmartRefreshLayout smartRefreshLayout;

    @InjectView(R.id.usercarfragment_recyclerview)
    RecyclerView mRecyclerView;

    MyApplication app;
    WQRecycleAdapter wqRecycleAdapter;

    /**
     * Backing list shared with the adapter and changed in place, so the adapter sees the current
     * entries.
     */
    List<UCar.JsonDataBean> list = new ArrayList<>();
    int page = 0;
    /**
     * Position of the entry that onActivityResult replaces.
     */
    int index;

    @Override
    public int getLayoutId() {
        return R.layout.usercarfragment_layout;
    }

    @Override
    public void initView() {
        ButterKnife.inject(this, mView);
        app = (MyApplication) mActivity.getApplicationContext();
        // Removing the item animator lets notifyItemChanged redraw a row without the default
        // change animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        wqRecycleAdapter = new WQRecycleAdapter(getActivity(), R.layout.usercarfragment_item_layout, list);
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
                Intent intent = new Intent(getActivity(), ErshouCarActivity.class);
                // The car entry goes to ErshouCarActivity as a serializable extra named "bean".
                intent.putExtra("bean", list.get(position));
                startActivity(intent);
            }
        });

        wqRecycleAdapter.setCallBack(new WQRecycleAdapter.CallBack() {
            @Override
            public  <T> void convert(WQViewHolder holder, T bean, final int position) {
                // Binds one row from the entry at position, cast back to UCar.JsonDataBean.
                final UCar.JsonDataBean ucar= (UCar.JsonDataBean) bean;
                 ImageView img= holder.getView(R.id.car_picture);
                // Only the first of the comma-separated image paths is shown. An empty string
                // splits into one empty element, which falls through to the bundled placeholder
                // image.
                String[] arr=ucar.getImg().split(",");
                if (arr.length>0&&!arr[0].equals("")){
                    GlideUtils.load(mActivity,"https://203.0.113.10"+arr[0],img);
                } else {
                    Glide.with(mActivity).load(R.mipmap.cheku).into(img);
                }
                // Brand and type are joined with no separator.
                holder.setText(R.id.ucar_name,""+ucar.getCarBrand()+ucar.getCarType());
                holder.setText(R.id.ucar_mile,"公里数:"+ucar.getMileage());
                holder.setText(R.id.ucar_commont,ucar.getCarComment());
            }
        });
    }

    /**
     * Posts the account and the current page to the used-car list endpoint; both callbacks first
     * stop the refresh and load-more indicators.
     */
    private void pullNet() {
        UCar.JsonDataBean request = new UCar.JsonDataBean();
        request.setAccount_Id(mUser.getAccount_Id());
        request.setPageIndex(page);
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/SecondHandCarList", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Only page 0 clears the list, so a refresh replaces the entries and each later
                // page is appended. Page 0 with 10 results leaves 10 rows; page 1 with 10 more
                // then leaves 20.
                if (page == 0) list.clear();
                Gson g = new Gson();
                UCar uc = g.fromJson(s, UCar.class);
                list.addAll(uc.getJsonData());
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
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The null check skips the request when lazyLoad runs before initView has injected the
        // views.
        if (smartRefreshLayout != null) {
            pullNet();
        }
    }

    @Override
    public void stopLoad() {
        super.stopLoad();
        // Same guard: the indicators exist only after injection.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-null result carries a replacement under "ask", which takes the place of the entry
        // at index, and only that row is rebound. The request and result codes are not checked.
        if (data != null) {
            UCar.JsonDataBean u = (UCar.JsonDataBean) data.getSerializableExtra("ask");
            list.remove(index);
            list.add(index, u);
            wqRecycleAdapter.notifyItemChanged(index);
        }
    }
}
