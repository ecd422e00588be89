/*
 * A dialog with the MyDialog theme by default, whose title, content and description text can be
 * set, and whose bar and description can be hidden, through setters that write to views bound in
 * onCreate. Those fields stay null until onCreate has run, so the setters only work once the
 * dialog has been created, for example after show. The sure and cancel buttons both just dismiss
 * it.
 */
package com.misalor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.misalor.qiangwei.R;

public class UserDialog extends Dialog {

    @InjectView(R.id.dialog_title)
    TextView title;
    @InjectView(R.id.dialog_content)
    TextView content;
    @InjectView(R.id.dialog_layout)
    LinearLayout barLayout;
    @InjectView(R.id.dialog_describe)
    TextView describe;
    public UserDialog(@NonNull Context context) {
        this(context, R.style.MyDialog);
    }

    public UserDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_duihuan);
        // Binding has to come after setContentView, because the injector finds each view by id in
        // the content just set.
        ButterKnife.inject(this);
    }
    public void setToolbar(String str){
        title.setText(str);
    }
    public void setConten(String str){
        content.setText(str);
    }
    public void setDescribe(String str){
        describe.setText(str);
    }
    public void setGoneBar(){
        barLayout.setVisibility(View.GONE);
    }
    public void setGoneDescribe(){
        describe.setVisibility(View.GONE);
    }
    @OnClick({R.id.dialog_sure, R.id.dialog_cancel})
    public void onClick(View view) {
        // Both ids lead to dismiss, and an id outside the two does nothing.
        switch (view.getId()) {
            case R.id.dialog_sure:
                dismiss();
                break;
            case R.id.dialog_cancel:
                dismiss();
                break;
        }
    }
}
