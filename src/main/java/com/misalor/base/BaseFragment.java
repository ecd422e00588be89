/*
 * Base for fragments that builds the view from getLayoutId, runs initView, and holds back data
 * loading until the fragment is both created and visible. onCreateView and setUserVisibleHint each
 * call isCanLoadData, which fires lazyLoad once and stopLoad on later checks.
 */
package com.misalor.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.misalor.bean.User;
import com.misalor.utils.SPUtils;

public abstract class BaseFragment extends Fragment {
    public Activity mActivity;
    public View mView;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public Toast toast;
    public User mUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        mUser = SPUtils.getInstance(mActivity.getApplicationContext()).pop();
        mView = inflater.inflate(getLayoutId(), container, false);
        toast = Toast.makeText(mActivity, "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        initView();
        // Set before the check, so a visibility hint that arrived before the view existed is acted
        // on now.
        isInit = true;
        isCanLoadData();
        return mView;
    }

    /**
     * 得到加载界面的布局id
     *
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 通过findviewbyid得到控件，并初始化
     */
    public abstract void initView();

    public void showToast(String str) {
        toast.setText(str);
        toast.show();
    }


    boolean isInit = false;
    boolean isLoad = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * Example: a hint of true before creation returns early; onCreateView then calls lazyLoad and
     * sets isLoad. Any later call, visible or not, reaches stopLoad because isLoad stays true.
     */
    private void isCanLoadData() {

        if (!isInit) {
            return;
        }

        if (getUserVisibleHint() && !isLoad) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isLoad is not reset, so a rebuilt view runs stopLoad rather than lazyLoad.
        isInit = false;
    }

    /**
     * 缓存加载
     */
    public void lazyLoad() {
    }

    public void stopLoad() {
    }

}
