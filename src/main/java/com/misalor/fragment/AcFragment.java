/*
 * Hosts two tabs over a ViewPager, both AcCyqFragment: the first without a type, the second with
 * type 1, which adds the city to its requests. onCreateView inflates the layout, fills
 * fragmentList once, sets the pager adapter and links the tab bar to the pager.
 */
package com.misalor.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misalor.adapter.AcFragmentPagerAdapter;
import com.misalor.qiangwei.R;

import java.util.ArrayList;
import java.util.List;

public class AcFragment extends Fragment {
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private ViewPager viewPager;
    private TabLayout tabLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View acLayout=inflater.inflate(R.layout.ac_layout,container,false);
        // fragmentList must be filled before the pager adapter is created from it, and only once:
        // a view made again shows the same two tabs.
        if (fragmentList.isEmpty()) initData();
        viewPager=(ViewPager)acLayout.findViewById(R.id.ac_tab_viewpager);
        viewPager.setAdapter(new AcFragmentPagerAdapter(getChildFragmentManager(),fragmentList));
        tabLayout=(TabLayout)acLayout.findViewById(R.id.acfragment_tablayout);
        tabLayout.addTab(tabLayout.newTab().setText("车友圈"));
        tabLayout.addTab(tabLayout.newTab().setText("本地新鲜事"));
        // setupWithViewPager rebuilds the tabs from the adapter, so the tabs added above are
        // replaced and the labels are set again below; getTabAt(1) needs two pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("车友圈");
        tabLayout.getTabAt(1).setText("本地新鲜事");
        return acLayout;
    }
    //初始化数据
    private void  initData(){
        Fragment fragment1=new AcCyqFragment();
        // The empty Bundle is still needed, because AcCyqFragment.initView reads getArguments(); a
        // missing "type" reads as 0.
        fragment1.setArguments(new Bundle());
        fragmentList.add(fragment1);
        Fragment fragment2=new AcCyqFragment();
        Bundle local=new Bundle();
        local.putInt("type",1);
        fragment2.setArguments(local);
        fragmentList.add(fragment2);
    }
}
