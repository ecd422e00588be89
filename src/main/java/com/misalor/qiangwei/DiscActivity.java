/*
 * Discovery screen: a four-tab ViewPager of fragments plus a confirm button that fans three
 * shortcut buttons out and back. setListener fills fragmentList, and getData then builds the
 * adapter and tabs over it, so setListener must run first. onClick flips flag on confirm and runs
 * the three animations, which read flag to choose between the open and closed positions. The
 * shortcut buttons open their own screens, and back finishes the activity.
 */
package com.misalor.qiangwei;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.misalor.adapter.AcFragmentPagerAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.fragment.AskQuestionFragment;
import com.misalor.fragment.ConsultFragment;
import com.misalor.fragment.TopicFragment;
import com.misalor.fragment.UserCarFragment;

import java.util.ArrayList;
import java.util.List;

public class DiscActivity extends BaseActivity {
    @InjectView(R.id.disc_viewpager)
    ViewPager viewPager;
    @InjectView(R.id.disc_tablayout)
    TabLayout tabLayout;
    @InjectView(R.id.disc_dongtai)
    LinearLayout dongtaiLayout;
    @InjectView(R.id.disc_ershouche)
    LinearLayout ershouLayout;
    @InjectView(R.id.disc_tiwen)
    LinearLayout tiwenLayout;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * false means the shortcut buttons are folded. Each confirm tap inverts it before the
     * animations read it.
     */
    boolean flag = false;
    /**
     * The four fragments are created once per activity instance, in the order they are added to
     * fragmentList.
     */
    AskQuestionFragment askQuestionFragment = new AskQuestionFragment();
    TopicFragment topicFragment = new TopicFragment();
    UserCarFragment userCarFragment = new UserCarFragment();
    ConsultFragment consultFragment = new ConsultFragment();

    @Override
    protected int getLayout() {
        return R.layout.activity_disc;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        // The order here decides the pages: index 0 is questions, 1 topics, 2 used cars, 3
        // consulting. It matches the titles set in getData.
        fragmentList.add(askQuestionFragment);
        fragmentList.add(topicFragment);
        fragmentList.add(userCarFragment);
        fragmentList.add(consultFragment);
    }

    @Override
    protected void getData() {
        viewPager.setAdapter(new AcFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // setupWithViewPager rebuilds the tabs from the adapter's pages, which is why the titles
        // are set after this call. getTabAt(3) assumes the adapter yields four pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("车友提问");
        tabLayout.getTabAt(1).setText("热门话题");
        tabLayout.getTabAt(2).setText("二手车信息");
        tabLayout.getTabAt(3).setText("咨询");
    }

    @OnClick({R.id.disc_back, R.id.disc_ok, R.id.disc_tiwen, R.id.disc_dongtai, R.id.disc_ershouche})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.disc_back:
                finish();
                break;
            case R.id.disc_ok:
                // flag is flipped before the animations, so they read the new state. For example,
                // the first tap sets it true and the buttons fly out.
                flag = !flag;
                animXY();
                animX();
                animY();
                break;
            case R.id.disc_tiwen:
                startActivity(new Intent(this, AskQuestionActivity.class));
                break;
            case R.id.disc_dongtai:
                startActivity(new Intent(this, TopicActivity.class));
                break;
            case R.id.disc_ershouche:
                startActivity(new Intent(this, UserCarActivity.class));
                break;
        }

    }

    public void animXY() {
        // Translation starts from the current offset, so a tap during a running animation
        // continues from where the view is. Scale instead starts from a fixed value and can jump.
        float curTranslationX = dongtaiLayout.getTranslationX();
        float curTranslationY = dongtaiLayout.getTranslationY();
        // With flag true, the button moves 200 px left and 200 px up and scales from 1 to 2. With
        // flag false, it returns to 0,0 and scales from 2 to 1. All four animators run together
        // for 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(dongtaiLayout, "translationX", curTranslationX,  flag ? -200 : 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat( dongtaiLayout, "translationY", curTranslationY,  flag ? -200 : 0);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(dongtaiLayout, "scaleY",flag ? 1 : 2,flag ? 2 : 1);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(dongtaiLayout, "scaleX", flag ? 1 : 2,flag ? 2 : 1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.play(animator).with(animator2).with(animator3).with(animator4);
        animSet.setDuration(300);
        animSet.start();
    }

    public void animX() {
        float curTranslationX = ershouLayout.getTranslationX();
        // Moves 220 px left when opening and back to 0 when closing.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(ershouLayout, "translationX", curTranslationX, flag ? -220 : 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(ershouLayout, "scaleY", flag ? 1 : 2, flag ? 2 : 1);
        // !flag ? 1 : 2 gives the same end value as flag ? 2 : 1, so both axes grow 1 to 2 on open
        // and shrink 2 to 1 on close.
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(ershouLayout, "scaleX", flag ? 1 : 2, !flag ? 1 : 2);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.play(animator1).with(animator2).with(animator3);
        animSet.setDuration(300);
        animSet.start();
    }

    public void animY() {
        // This button moves only vertically, to -220 px.
        float curTranslationY = tiwenLayout.getTranslationY();
        // With flag true, it moves from the current Y to -220 and scales from 1 to 2. With flag
        // false, it returns to 0 and scales from 2 to 1.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(tiwenLayout, "translationY", curTranslationY, flag ? -220 : 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(tiwenLayout, "scaleY", flag ? 1 : 2, flag ? 2 : 1);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(tiwenLayout, "scaleX", flag ? 1 : 2, !flag ? 1 : 2);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.play(animator1).with(animator2).with(animator3);
        animSet.setDuration(300);
        animSet.start();

    }

}
