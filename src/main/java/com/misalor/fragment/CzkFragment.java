/*
 * Shows a fixed list of five placeholder rows in the yhq layout, using the czk item layout for
 * each row. Tapping any row opens CZKDetailsActivity.
 */
package com.misalor.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.misalor.adapter.baseAdapter.WQRecycleAdapter;
import com.misalor.base.BaseFragment;
import com.misalor.qiangwei.CZKDetailsActivity;
import com.misalor.qiangwei.R;

import java.util.ArrayList;
import java.util.List;

public class CzkFragment extends BaseFragment {
    @InjectView(R.id.yhq_recycleview)
    RecyclerView recyclerView;
    WQRecycleAdapter wqRecycleAdapter;
    List<String> list = new ArrayList<String>();

    @Override
    public int getLayoutId() {
        return R.layout.myself_wdkq_yhq;
    }

    @Override
    public void initView() {
        ButterKnife.inject(this, mView);
        // Fills the list with five identical "1" strings before the adapter is built. The list is
        // never cleared, so each run of initView adds five more.
        for (int i = 0; i < 5; i++) {
            list.add("1");
        }
        wqRecycleAdapter = new WQRecycleAdapter(mActivity, R.layout.myself_wdkq_czk_item, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(wqRecycleAdapter);
        wqRecycleAdapter.setOnItemClickListner(new WQRecycleAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // The tapped position is not used: every row opens the same details screen, with
                // no extras.
                startActivity(new Intent(mActivity, CZKDetailsActivity.class));
            }
        });
    }
}
