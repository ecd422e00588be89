/*
 * Shows the points-rules screen as a two-page ViewPager with tabs and a back button that finishes
 * the activity. initViewPager must fill fragmentList before the adapter is built, since the
 * adapter takes the list. setupWithViewPager rebuilds the tabs from the adapter's pages, so the
 * tab texts are set after that call.
 */
package com.misalor.qiangwei;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.misalor.adapter.MyViewPagerAdapter;
import com.misalor.fragment.JfsmFragment;

import java.util.ArrayList;
import java.util.List;

public class MyJfgzActivity extends FragmentActivity{

    private List<Fragment> fragmentList = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private ImageView jfgz_fh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myself_jdhy_jfgz);

        // Must run before setAdapter so the adapter starts with both pages.
        initViewPager();
        viewPager = (ViewPager)findViewById(R.id.jfgz_viewpager);
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(),fragmentList));

        tabLayout = (TabLayout)findViewById(R.id.jfgz_tablayout);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setupWithViewPager(viewPager);

        // getTabAt(0) and getTabAt(1) exist because the adapter supplies two pages; setting the
        // texts before setupWithViewPager would lose them when the tabs are rebuilt.
        tabLayout.getTabAt(0).setText("积分说明");
        tabLayout.getTabAt(1).setText("如何获取");

        jfgz_fh = (ImageView)findViewById(R.id.jfgz_fh);

        jfgz_fh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initViewPager() {
        // Both pages are the same fragment type and get no arguments.
        fragmentList.add(new JfsmFragment());
        fragmentList.add(new JfsmFragment());
    }

}
