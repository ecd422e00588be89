/*
 * Shows a store on two pages, store details and its reviews, in a ViewPager with matching tabs.
 * setListener reads the "seller" extra and builds both fragments from one arguments bundle.
 * getData then sets the title from the seller and labels the tabs. getData needs setListener to
 * have run first, because it reads sellers and the adapter that setListener sets.
 */
package com.misalor.qiangwei;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.misalor.adapter.AcFragmentPagerAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Seller;
import com.misalor.fragment.StoreEvalFragment;
import com.misalor.fragment.StoreFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店：商家信息和全部评价两页，extra "jump" 为 true 时打开评价页
 */
public class StoreActivity extends BaseActivity {
    @InjectView(R.id.store_title)
    TextView title;
    @InjectView(R.id.store_tablayout)
    TabLayout tabLayout;
    @InjectView(R.id.store_viewpager)
    ViewPager viewPager;
    /**
     * Page order matters. Index 0 is the store page and index 1 is the reviews page, which matches
     * the tab labels and the "jump" target.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    Seller.Sellers sellers;

    @Override
    protected int getLayout() {
        return R.layout.activity_store;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        sellers = (Seller.Sellers) getIntent().getSerializableExtra("seller");
        // One Bundle is shared by both fragments, and each finds the seller under "seller".
        Bundle b = new Bundle();
        b.putSerializable("seller", sellers);
        StoreFragment storeFragment = new StoreFragment();
        storeFragment.setArguments(b);
        StoreEvalFragment storeEvalFragment = new StoreEvalFragment();
        storeEvalFragment.setArguments(b);
        fragmentList.add(storeFragment);
        fragmentList.add(storeEvalFragment);
        viewPager.setAdapter(new AcFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
    }

    @Override
    protected void getData() {
        title.setText(sellers.getMerName());
        // The tabs come from the adapter's pages, so the two label calls rely on the adapter
        // exposing both fragments.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("商家");
        tabLayout.getTabAt(1).setText("评价");
        // When the "jump" extra is true the screen opens on the reviews page. When it is absent or
        // false the screen stays on page 0.
        if (getIntent().getBooleanExtra("jump", false)) {
            viewPager.setCurrentItem(1);
        }
    }

    @OnClick(R.id.store_back)
    public void onClick(View v) {
        finish();
    }
}
