/*
 * Lets the user rate an order from one to five stars, write a comment and post both to the server.
 * The order arrives as the "bean" intent extra. A star click goes through onClick, which repaints
 * the stars with resetImg and stores the score. submit builds an OrderEval from the trimmed
 * comment, the score, the user account and the order's codes. When the reply's result code is
 * "F000000", it sets a result with flag true and closes.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Order;
import com.misalor.bean.OrderEval;
import com.misalor.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EvalActivity extends BaseActivity {

    @InjectView(R.id.eval_content)
    EditText content;
    @InjectView(R.id.eval_rating_layout)
    LinearLayout ratLayout;
    @InjectView(R.id.eval_rating1)
    ImageView rating1;
    @InjectView(R.id.eval_rating2)
    ImageView rating2;
    @InjectView(R.id.eval_rating3)
    ImageView rating3;
    @InjectView(R.id.eval_rating4)
    ImageView rating4;
    @InjectView(R.id.eval_rating5)
    ImageView rating5;
    /**
     * submit reads the merchant, order and service codes from this order, so getData must have set
     * it before submit runs.
     */
    Order.JsonDataBean bean;

    /**
     * Sent unchanged if the user never taps a star.
     */
    public int score = 5; //默认5 分

    @Override
    protected int getLayout() {
        return R.layout.activity_eval;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);

    }

    @Override
    protected void setListener() {
        // Adds the stars in display order, so list index i holds the star for score i + 1;
        // resetImg relies on this order. The fields must already be injected, or nulls would be
        // added.
        imgs.add(rating1);
        imgs.add(rating2);
        imgs.add(rating3);
        imgs.add(rating4);
        imgs.add(rating5);
    }

    @Override
    protected void getData() {
        bean = (Order.JsonDataBean) getIntent().getSerializableExtra("bean");
    }

    @OnClick({R.id.eval_back, R.id.eval_rating1, R.id.eval_rating2, R.id.eval_rating3, R.id.eval_rating4, R.id.eval_rating5, R.id.eval_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.eval_back:
                finish();
                break;
            case R.id.eval_rating1:
                resetImg(1);
                score = 1;
                break;
            case R.id.eval_rating2:
                resetImg(2);
                score = 2;
                break;
            case R.id.eval_rating3:
                resetImg(3);
                score = 3;
                break;
            case R.id.eval_rating4:
                resetImg(4);
                score = 4;
                break;
            case R.id.eval_rating5:
                resetImg(5);
                score = 5;
                break;
            case R.id.eval_submit:
                submit();
                break;
        }
    }

    List<ImageView> imgs = new ArrayList();


    /**
     * Lights the first index stars and dims the rest. For index 3, list entries 0–2 get
     * rating_focus and entries 3–4 get rating_normal. An index of 0 dims all of them, and an index
     * above the list size makes imgs.get throw.
     */
    public void resetImg(int index) {
        for (int i = 0; i < index; i++) {
            imgs.get(i).setImageResource(R.mipmap.rating_focus);
        }
        for (int i = index; i < imgs.size(); i++) {
            imgs.get(i).setImageResource(R.mipmap.rating_normal);
        }
    }

    private void submit() {
        // The text is trimmed first, so a comment of only spaces counts as empty and is rejected
        // with a toast without sending a request.
        String str = content.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            showToast("评论内容不能为空");
        } else {
            OrderEval eval = new OrderEval();
            eval.setAccount_Id(mUser.getAccount_Id());
            eval.setMerCode(bean.getMerCode());
            eval.setCommentContent(str);
            eval.setOrderId(bean.getOrderCode());
            eval.setScore(score);
            eval.setSerCode(bean.getSerCode());
            NetUtils.getInstance().post("https://203.0.113.10/api/OrderRecords/AddOrderComment", eval, new NetUtils.NetDataBack() {
                @Override
                public void onback(String str, Call call, Response response) {
                    Gson g = new Gson();
                    OrderEval oe = g.fromJson(str, OrderEval.class);
                    // Only this result code closes the screen; a reply with any other code leaves
                    // the form open with no message.
                    if (oe.getResultCode().equals("F000000")) {
                        showToast("评论成功");
                        backData();
                        finish();
                    }
                }

                @Override
                public void onError(String str) {
                }
            });
        }
    }

    /**
     * Reuses the launching intent, adds flag true and sets result code 1, so the caller can tell
     * that an evaluation was posted.
     */
    public void backData() {
        Intent intent = getIntent();
        intent.putExtra("flag", true);
        setResult(1, intent);
    }
}
