/*
 * Builds a short toast, centered and nudged 20 pixels down, whose view is an inflated custom
 * layout; it is set up once in the constructor and shown on each call.
 */
package com.misalor.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.misalor.qiangwei.R;

public class QianDaoToast {
    Toast toast;
    public QianDaoToast(Context context){
        toast = Toast.makeText(context,"",Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,20);
        // Inflated without a parent, so the toast view is built on its own.
        View v= LayoutInflater.from(context).inflate(R.layout.toast_item,null,false);
        toast.setView(v);
    }
    public void show(){
       toast.show();
    }
}
