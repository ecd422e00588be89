/*
 * Full-screen ad page. Its jump view opens SellerActivity and closes the ad, while its back view
 * only closes it. Clicks reach onClick through the view injector once onCreate has bound them.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
    广告页
 *
 */

public class SellerAdvActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_adv);
        // Must come after setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.seller_adv_jump, R.id.seller_adv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.seller_adv_jump:
                startActivity(new Intent(this, SellerActivity.class));

                // Finishing right after the start keeps the ad out of the back stack, so Back from
                // SellerActivity does not return here.
                finish();
                break;
            case R.id.seller_adv_back:
                finish();
                break;
        }
    }
}
