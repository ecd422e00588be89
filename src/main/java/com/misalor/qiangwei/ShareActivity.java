/*
 * Share screen built on BaseActivity's template. It supplies only its layout, leaves the setup
 * hooks empty, and offers share, which calls popShare with 2, and back, which closes the screen.
 */
package com.misalor.qiangwei;

import android.view.View;

import com.misalor.base.BaseActivity;

public class ShareActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected void findByid() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void getData() {

    }
    public void share(View v){
        popShare(2);
    }
    public void back(View v){
        finish();
    }



}
