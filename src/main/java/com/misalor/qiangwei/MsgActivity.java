/*
 * Message menu screen whose three buttons, bound in findByid through ButterKnife, each open
 * MsgDetailsActivity without passing which button was tapped.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalor.base.BaseActivity;

public class MsgActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_msg;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void getData() {

    }

    @OnClick({R.id.msg_seeting,R.id.msg_youhui,R.id.msg_hudong})
    public void onClick(View v){
        // every message category opens the same details screen
        startActivity(new Intent(MsgActivity.this,MsgDetailsActivity.class));
    }
}
