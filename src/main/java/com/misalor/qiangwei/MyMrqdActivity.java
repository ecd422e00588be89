/*
 * Shows a single static layout and has no other logic; nothing is bound or loaded beyond
 * setContentView.
 */
package com.misalor.qiangwei;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class MyMrqdActivity extends AppCompatActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myself_mrqd_button);
    }
}
