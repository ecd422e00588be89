/*
 * Shows the member screen: avatar, nickname, score, level badge and a list of cards that can be
 * exchanged for points. findByid binds the views and setListener builds the adapter over the
 * shared list and sets the item click and row callbacks. Each onResume calls pullNet, which posts
 * a request. A successful reply is stored in mVip, and updateUI then refills the list and the
 * header views. mVip is null until the first successful reply and is read by the level-button
 * click, the item click and updateUI.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.Constant;
import com.misalor.adapter.baseAdapter.WQRecycleAdapter;
import com.misalor.adapter.baseAdapter.WQViewHolder;
import com.misalor.base.BaseActivity;
import com.misalor.bean.CardPay;
import com.misalor.bean.Msg;
import com.misalor.bean.Vip;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.NetUtils;
import com.misalor.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyJdhyActivity extends BaseActivity {
    @InjectView(R.id.jdhy_recyclerview)
    RecyclerView mRecycleView;
    @InjectView(R.id.jdhy_photo)
    CircleImageView userPhoto;
    @InjectView(R.id.jdhy_nick)
    TextView userNick;
    @InjectView(R.id.jdhy_vip)
    TextView userVip;
    @InjectView(R.id.jdhy_score)
    TextView userScore;
    @InjectView(R.id.jdhy_level)
    ImageView levelImg;
    WQRecycleAdapter wqRecycleAdapter;
    public static final int MyJdhyActivity_REQUEST = 1;
    /**
     * Backing list handed to the adapter; updateUI changes it in place rather than replacing it,
     * so the adapter keeps seeing the same object.
     */
    List<Msg.MsgList> list = new ArrayList<>();
    /**
     * Last successful reply; stays null until pullNet gets a result code of "F000000".
     */
    Vip mVip;
    View emptyView;

    @OnClick({R.id.jdhy_back, R.id.jdhy_photo, R.id.jdhy_vip, R.id.jdhy_zjf, R.id.jdhy_score, R.id.jdhy_sdj})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jdhy_back:
                finish();
                break;
            case R.id.jdhy_photo:
                startActivity(new Intent(this, MygrxxActivity.class));
                break;
            case R.id.jdhy_vip:
                startActivity(new Intent(this, MyHytqActivity.class));
                break;
            case R.id.jdhy_sdj:
                // Before the first successful reply there is nothing to pass on, so the tap is
                // ignored.
                if (mVip != null) {
                    Vip.JsonDataBean bean = mVip.getJsonData();
                    Intent intent = new Intent(this, SdjActivity.class);
                    // Hands the current and next level data to SdjActivity under these four keys,
                    // which that screen must read with the same names.
                    intent.putExtra("NextLevelScore", bean.getNextLevelScore());
                    intent.putExtra("UserScore", bean.getUserScore());
                    intent.putExtra("Level_id", bean.getLevel_id());
                    intent.putExtra("NextLevel", bean.getNextLevel());
                    startActivity(intent);
                }
                break;
            case R.id.jdhy_score:
                startActivity(new Intent(this, MyJfxqActivity.class));
                break;
            case R.id.jdhy_zjf:
                Intent intent = new Intent(this, ZjfActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.myself_jdhy_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        wqRecycleAdapter = new WQRecycleAdapter(this, R.layout.jdhy_duihuan_item, list);

        emptyView = LayoutInflater.from(this).inflate(R.layout.exchange_empty, null);

        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycleView.setAdapter(wqRecycleAdapter);
        // Rows exist only after updateUI has filled the list, and updateUI runs only after mVip is
        // set, so mVip is non-null when a row can be tapped.
        wqRecycleAdapter.setOnItemClickListner(new WQRecycleAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                Intent intent = new Intent(MyJdhyActivity.this, JdhyYhqActivity.class);
                Vip.JsonDataBean bean = mVip.getJsonData();
                // The position indexes getCardConfigList directly because the list was filled from
                // that same list in order. For example, a score of 500 against a card costing 300
                // sends flag true; a score of 200 sends false.
                if (bean.getUserScore() >= bean.getCardConfigList().get(position).getIntegralnum()) {
                    intent.putExtra("flag", true);
                } else {
                    intent.putExtra("flag", false);
                }
                intent.putExtra("score", bean.getUserScore());
                intent.putExtra("bean", bean.getCardConfigList().get(position));
                startActivity(intent);
            }
        });
        wqRecycleAdapter.setCallBack(new WQRecycleAdapter.CallBack() {
            @Override
            public <T> void convert(WQViewHolder holder, T bean, int position) {
                // The cast holds because the list only ever receives entries from
                // getCardConfigList.
                Msg.MsgList msg = (Msg.MsgList) bean;
                holder.setText(R.id.jdhy_duihuan_item_title, msg.getCardName());
                holder.setText(R.id.jdhy_duihuan_item_content, msg.getDescription());
                // The cost is shown with the points suffix, for example 300 becomes "300积分".
                holder.setText(R.id.jdhy_duihuan_item_score, msg.getIntegralnum() + "积分");
                holder.getView(R.id.hyyq_details_details).setBackgroundResource(R.mipmap.bg_card);
            }
        });
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means the score and card list are reloaded whenever the
        // screen comes back to the front, for example after the exchange screen closes.
        pullNet();
    }

    private void pullNet() {
        CardPay cardPay = new CardPay();
        // The request is built from the logged-in user's account id plus a fixed card type and a
        // fixed area.
        cardPay.setAccount_Id(mUser.getAccount_Id());
        cardPay.setGetCardType(5);
        cardPay.setArea("青岛市");
        NetUtils.getInstance().post("https://203.0.113.10/api/Card/GetCardConfigList", cardPay, new NetUtils.NetDataBack() {
            @Override
            public void onback(String result, Call call, Response response) {
                Gson gson = new Gson();
                Vip vip = gson.fromJson(result, Vip.class);
                // Only "F000000" replaces mVip and updates the screen. Any other code, or a failed
                // request with its empty onError, leaves the previous reply and contents as they were.
                if (vip.getResultCode().equals("F000000")) {
                    mVip = vip;
                    updateUI();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void updateUI() {
        // Clearing first means that a second reply replaces the rows rather than appending
        // duplicates.
        list.clear();
        final Vip.JsonDataBean bean = mVip.getJsonData();
        // The reply holds the avatar as a path, so the server host is prepended to form the full
        // address.
        GlideUtils.load(this, "https://203.0.113.10" + bean.getHeadimg(), userPhoto);
        // The level id is turned into a string for the image lookup, while the label lookup below
        // takes it as it is.
        levelImg.setImageResource(Constant.getVipImage("" + bean.getLevel_id()));
        userNick.setText(bean.getName());
        userScore.setText(bean.getUserScore() + "积分");
        userVip.setText(Constant.getVip(bean.getLevel_id()));
        list.addAll(bean.getCardConfigList());
        // A full refresh is needed because the list contents were replaced in place.
        wqRecycleAdapter.notifyDataSetChanged();
    }
}
