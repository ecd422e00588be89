/*
 * Shows the user's membership level and a list of card privileges grouped into current-level and
 * next-level sections. findByid binds the views, attaches the adapter to the shared msgLists list
 * and starts the request. The response fills mVip, and updateUI sets the header views and appends
 * the cards. The row binder and the item click handler both read mVip and msgLists, so they rely
 * on the response having arrived. Level 1 gets a placeholder first row that shows no discount, and
 * its rows do not open a details screen.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.misalor.Constant;
import com.misalor.adapter.baseAdapter.MyAdapter;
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

public class MyHytqActivity extends BaseActivity {

    @InjectView(R.id.hytq_vip)
    TextView userVip;
    @InjectView(R.id.hytq_headerimg)
    CircleImageView userPhoto;
    @InjectView(R.id.hytq_level)
    ImageView levelImg;
    @InjectView(R.id.hytq_sdj_txt)
    TextView sdjText;
    @InjectView(R.id.hytq_recycle)
    RecyclerView recyclerView;

    MyAdapter privilegeAdapter;
    /**
     * Last parsed server response. It stays null until the request succeeds, which is why the
     * upgrade click checks it.
     */
    Vip mVip;
    /**
     * Value of getCurrentOrNextLevel that marks a card as belonging to the current level; any
     * other value is treated as the next level.
     */
    public static final int CURRENT_LEVEL = 1;
    /**
     * Rows shared with privilegeAdapter; updateUI inserts into and appends to this same list
     * before notifying the adapter.
     */
    List<Msg.MsgList> msgLists = new ArrayList<>();
    @Override
    protected int getLayout() {
        return R.layout.myself_hytq_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
        privilegeAdapter = new MyAdapter<>(R.layout.item_hytq, msgLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(privilegeAdapter);

        pullNet();
    }

    @Override
    protected void setListener() {
        privilegeAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(BaseViewHolder helper, Object obj) {
                Msg.MsgList item = (Msg.MsgList) obj;

                // Show the section header only on the first item of each level group
                int position = helper.getLayoutPosition();
                if (position==0){
                    helper.getView(R.id.hytq_item_type).setVisibility(View.VISIBLE);
                }else {
                    // Compares each row with the one above it. For levels [1, 1, 2], the header
                    // shows on rows 0 and 2 and is hidden on row 1. Every branch sets visibility
                    // because reused rows would otherwise keep an earlier state.
                    if(msgLists.get(position-1).getCurrentOrNextLevel()==item.getCurrentOrNextLevel()){
                        helper.getView(R.id.hytq_item_type).setVisibility(View.GONE);
                    }else {
                        helper.getView(R.id.hytq_item_type).setVisibility(View.VISIBLE);
                    }
                }


                if (item.getCurrentOrNextLevel() == CURRENT_LEVEL) {
                    helper.setText(R.id.hytq_item_type, "等级特权");
                    helper.setImageResource(R.id.hytq_item_img, R.mipmap.huiyuanchequan);
                    // At level 1 the current-level section shows only a no-discount title. This is
                    // why updateUI inserts a placeholder item that carries no card data.
                    if (mVip.getJsonData().getLevel_id()==1){
                        helper.setText(R.id.hytq_item_title,"暂无优惠");
                    }else {
                        // The title joins the card name and quantity; a card named A with quantity
                        // 2 gives Ax2.
                        helper.setText(R.id.hytq_item_title, item.getCardName() + "x" + item.getCardQuantity());
                    }
                } else {
                    helper.setText(R.id.hytq_item_type, "升级后特权");
                    helper.setImageResource(R.id.hytq_item_img, R.mipmap.shengjihoukaquan);
                    helper.setText(R.id.hytq_item_title, item.getCardName() + "x" + item.getCardQuantity());
                }
            }
        });
    }

    @Override
    protected void getData() {
        privilegeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 Msg.MsgList  bean = msgLists.get(position);
                // Level 1 users get no details screen. For other levels, the tapped item is passed
                // with flag true for a current-level card and false for an upgrade card.
                if (mVip.getJsonData().getLevel_id() != 1) {
                    Intent intent = new Intent(MyHytqActivity.this, HyxqDetailsActivity.class);
                    intent.putExtra("bean", bean);
                    if (bean.getCurrentOrNextLevel() == CURRENT_LEVEL) {
                        intent.putExtra("flag", true);
                    } else {
                        intent.putExtra("flag", false);
                    }

                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.myself_hytq_back, R.id.hytq_sdj})
    public void onClickItem(View v) {
        switch (v.getId()) {
            case R.id.myself_hytq_back:
                finish();
                break;
            case R.id.hytq_sdj:
                // The upgrade screen needs level data from the response, so taps before it arrives
                // do nothing.
                if (mVip != null) {
                    Vip.JsonDataBean bean = mVip.getJsonData();
                    Intent intent = new Intent(this, SdjActivity.class);
                    intent.putExtra("NextLevelScore", bean.getNextLevelScore());
                    intent.putExtra("UserScore", bean.getUserScore());
                    intent.putExtra("Level_id", bean.getLevel_id());
                    intent.putExtra("NextLevel", bean.getNextLevel());
                    startActivity(intent);
                }
                break;
        }
    }


    private void pullNet() {
        CardPay c = new CardPay();
        c.setAccount_Id(mUser.getAccount_Id());
        c.setGetCardType(3);
        NetUtils.getInstance().post("https://203.0.113.10/api/Card/GetCardConfigList", c, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                mVip = g.fromJson(s, Vip.class);
                updateUI();
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void updateUI() {
        Vip.JsonDataBean bean = mVip.getJsonData();
        userVip.setText(Constant.getVip(bean.getLevel_id()));
        // The hint names the level one above the current one; at level 2 it asks how to reach the
        // name Constant.getVip gives for 3.
        sdjText.setText("如何升级到" + Constant.getVip(bean.getLevel_id() + 1));
        // Headimg is a path appended to the server host to form the photo address.
        GlideUtils.loadPhoto(this, "https://203.0.113.10" + bean.getHeadimg(), userPhoto);
        levelImg.setImageResource(Constant.getVipImage("" + bean.getLevel_id()));
        // Level 1 has no current-level cards, so add a placeholder entry for that section
        if (mVip.getJsonData().getLevel_id()==1){
            Msg.MsgList b = new Msg.MsgList();
            b.setCurrentOrNextLevel(CURRENT_LEVEL);
            // Inserted at index 0 so the placeholder heads the list and is shown under the
            // current-level header.
            msgLists.add(0,b);
        }
        msgLists.addAll(bean.getCardConfigList());
        privilegeAdapter.notifyDataSetChanged();
    }
}
