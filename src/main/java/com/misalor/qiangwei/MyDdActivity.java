/*
 * Hosts three order-list tabs in a swipeable pager, each page a QbddqbFragment told its position
 * through its arguments. onCreate builds the fragments before creating the pager adapter, then
 * links the tab bar to the pager and labels the tabs. washCar hands a selection result back to the
 * caller and closes the screen.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.misalor.adapter.MyViewPagerAdapter;
import com.misalor.fragment.QbddqbFragment;

import java.util.ArrayList;
import java.util.List;

public class MyDdActivity extends FragmentActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Result code set by washCar so the calling screen can recognise this result.
     */
    public final static int RESULT_CODE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myself_dd_layout);

        initDdData();
        viewPager = (ViewPager) findViewById(R.id.qbdd_viewpager);
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList));

        tabLayout = (TabLayout) findViewById(R.id.qbdd_tablayout);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setupWithViewPager(viewPager);

        // The labels are set after setupWithViewPager, which refills the tabs from the pager
        // adapter. Indices 0 to 2 match the three fragments made in initDdData.
        tabLayout.getTabAt(0).setText("全部");
        tabLayout.getTabAt(1).setText("待付款");
        tabLayout.getTabAt(2).setText("待评论");

        findViewById(R.id.dd_qbdd_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initDdData() {

        for (int i = 0; i < 3; i++) {
            QbddqbFragment qf = new QbddqbFragment();
            Bundle b = new Bundle();
            // The index 0, 1 or 2 matches the tab position the fragment sits under.
            b.putInt("index", i);
            qf.setArguments(b);
            fragmentList.add(qf);
        }

    }


    public void washCar() {
        Intent intent = getIntent();
        // Reuses the launching intent as the result data and adds select = 1 for the caller to
        // read.
        intent.putExtra("select", 1);
        setResult(RESULT_CODE, intent);
        finish();
    }
}
