/*
 * Shows points details in three tabbed pages with back, earn-points and exchange buttons.
 * setListener creates three JfxqqbFragment pages carrying their index as "position". getData then
 * attaches them to the pager and titles the tabs, so fragmentList must already be filled when
 * getData runs. setJifen lets outside code write the score text and needs mJifen to be bound by
 * findByid first.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.misalor.adapter.MyViewPagerAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.fragment.JfxqqbFragment;

import java.util.ArrayList;
import java.util.List;

public class MyJfxqActivity extends BaseActivity {
    @InjectView(R.id.jfxq_viewpager)
    public ViewPager viewPager;
    @InjectView(R.id.jfxq_tablayout)
    public TabLayout tabLayout;
    @InjectView(R.id.jfxq_jifen)
    TextView mJifen;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.myself_jdhy_jfxq;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        for (int i = 0; i < 3; i++) {
            JfxqqbFragment fragment = new JfxqqbFragment();
            Bundle bundle = new Bundle();
            // Each page receives its index 0, 1 or 2 under "position", matching the tab titles set
            // in getData.
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
    }

    @Override
    protected void getData() {
        // The adapter takes fragmentList as it is at this point, so the three pages must already
        // be added.
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setupWithViewPager(viewPager);
        // The three tabs exist because the adapter has three pages; the titles must be set after
        // setupWithViewPager, which rebuilds the tabs.
        tabLayout.getTabAt(0).setText("全部");
        tabLayout.getTabAt(1).setText("收入");
        tabLayout.getTabAt(2).setText("支出");
    }

    @OnClick({R.id.jfxq_fh, R.id.jfxq_zjf, R.id.jfxq_jfdh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jfxq_fh:
                finish();
                break;
            case R.id.jfxq_zjf:
                startActivity(new Intent(this, ZjfActivity.class));
                break;
            case R.id.jfxq_jfdh:
                // Opens the exchange screen, which refetches its data in onResume.
                startActivity(new Intent(this, MyJdhyActivity.class));
                break;
        }
    }

    /**
     * Fails if called before view injection, since mJifen is null until then.
     */
    public void setJifen(String jifen) {
        mJifen.setText(jifen);
    }
}
