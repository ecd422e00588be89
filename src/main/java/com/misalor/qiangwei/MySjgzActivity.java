/*
 * Shows a static screen from myself_sjgz_layout and closes it when the back image is tapped.
 * Unlike the other screens here, it extends AppCompatActivity directly and finds its view with
 * findViewById rather than by injection.
 */
package com.misalor.qiangwei;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class MySjgzActivity extends AppCompatActivity {
    private ImageView myself_sjgz_back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myself_sjgz_layout);
        myself_sjgz_back = findViewById(R.id.myself_sjgz_back);

        myself_sjgz_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }
}
