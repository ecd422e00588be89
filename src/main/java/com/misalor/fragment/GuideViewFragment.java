/*
 * A static guide page with no logic of its own. It only inflates guide_view_layout, passing false
 * so that the fragment manager attaches the view to the container instead of the inflater.
 */
package com.misalor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misalor.qiangwei.R;

/**
 * 引导页
 */
public class GuideViewFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guide_view_layout, container, false);
    }
}
