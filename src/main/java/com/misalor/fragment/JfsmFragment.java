/*
 * A fragment that inflates myself_jfgz_jfsm into container without attaching it. Attaching is left
 * to the fragment manager, which adds the returned view itself.
 */
package com.misalor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misalor.qiangwei.R;

public class JfsmFragment extends Fragment {
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.myself_jfgz_jfsm,container,false);
    }
}
