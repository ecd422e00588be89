/*
 * A fragment that supplies find_fragment_layout through getLayoutId and does no setup in initView.
 */
package com.misalor.fragment;

import com.misalor.base.BaseFragment;
import com.misalor.qiangwei.R;

public class FindFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment_layout;
    }

    @Override
    public void initView() {

    }
}
