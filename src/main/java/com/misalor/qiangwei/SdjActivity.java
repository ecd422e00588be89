/*
 * Screen that shows the user's level progress from Intent extras and a list of IntegralEarn tasks
 * fetched from the server. setListener locks the seek bar and fills the level texts from four int
 * extras. getData builds the adapter over the shared list, and pullNet then appends the server's
 * entries to that list and refreshes the adapter. Tapping an unfinished task opens a screen chosen
 * by the row's position. The header views open ZjfActivity or a web page.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.Constant;
import com.misalor.adapter.baseAdapter.WQRecycleAdapter;
import com.misalor.adapter.baseAdapter.WQViewHolder;
import com.misalor.base.BaseActivity;
import com.misalor.bean.IntegralEarn;
import com.misalor.bean.User;
import com.misalor.utils.NetUtils;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SdjActivity extends BaseActivity {

    @InjectView(R.id.sdj_seekBar)
    BubbleSeekBar seekBar;
    @InjectView(R.id.sdj_level)
    TextView level;
    @InjectView(R.id.sdj_all_score)
    TextView allScore;
    @InjectView(R.id.sdj_describe)
    TextView describe;
    @InjectView(R.id.sdj_recycleview)
    RecyclerView recyclerView;
    /**
     * Shared by the adapter and pullNet. The adapter is built over this same list, so addAll
     * followed by notifyDataSetChanged is enough to show new rows.
     */
    List<IntegralEarn.JsonDataBean> list = new ArrayList<>();
    WQRecycleAdapter wqRecycleAdapter;
    /**
     * Icons are picked by row position. The array has four entries, so rows from index 4 on get
     * resource id 0.
     */
    int[] resouseId = {R.mipmap.qw_xinyonghuzhuce, R.mipmap.qw_yaoqinghaoyou, R.mipmap.qw_wanshancheliangxinxi, R.mipmap.qw_wanshangerenxinxi};


    @Override
    protected int getLayout() {
        return R.layout.activity_sdj;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        // Consuming each touch keeps the progress at the value set below.
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;    //禁止seekbar滑动
            }
        });
        Intent intent = getIntent();
        // A missing extra defaults to 0.
        int mNextLevelScore = intent.getIntExtra("NextLevelScore", 0);
        int mUserScore = intent.getIntExtra("UserScore", 0);
        int mLevel_id = intent.getIntExtra("Level_id", 0);
        int mNextLevel = intent.getIntExtra("NextLevel", 0);

        level.setText(Constant.getVip(mLevel_id));
        allScore.setText(mNextLevelScore + "");
        // Example: NextLevelScore 500 and UserScore 320 give 180 in this text, and a bar running
        // from 0 to 499 that sits at 320.
        describe.setText("再获得" + (mNextLevelScore - mUserScore) + "积分升级为" + Constant.getVip(mNextLevel));
        seekBar.getConfigBuilder()
                .min(0)
                .max(mNextLevelScore - 1)
                .progress(mUserScore)
                .bubbleTextSize(10)
                .build();
    }

    @Override
    protected void getData() {
        wqRecycleAdapter = new WQRecycleAdapter(this, R.layout.sdj_item, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(wqRecycleAdapter);
        wqRecycleAdapter.setOnItemClickListner(new WQRecycleAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                IntegralEarn.JsonDataBean bean = list.get(position);
                // A row acts only while IsComplete is not 1. The position picks the action, and
                // positions 0 and 4 or higher do nothing.
                if (bean.getIsComplete() != 1) {
                    switch (position) {
                        case 1:
                            popShare(2);
                            break;
                        case 2:
                            startActivity(new Intent(SdjActivity.this, MyWdacActivity.class));
                            // finish removes this screen, so going back from the opened screen
                            // does not return here.
                            finish();
                            break;
                        case 3:
                            startActivity(new Intent(SdjActivity.this, MygrxxActivity.class));
                            finish();
                            break;
                    }
                }
            }
        });
        wqRecycleAdapter.setCallBack(new WQRecycleAdapter.CallBack() {
            @Override
            public <T> void convert(WQViewHolder holder, T data, int position) {
                IntegralEarn.JsonDataBean bean = (IntegralEarn.JsonDataBean) data;
                holder.setText(R.id.sdj_item_title, bean.getIntegName());
                holder.setText(R.id.sdj_item_content, bean.getIntegDesc() + "");
                holder.setText(R.id.sdj_item_jifen, "+" + bean.getIntegralNum() + "积分");
                // Example: position 1 gets the second icon, while position 4 is past the array and
                // passes 0.
                holder.setImageResource(SdjActivity.this, R.id.sdj_item_icon, position < resouseId.length ? resouseId[position] : 0);
                TextView complete = holder.getView(R.id.sdj_item_complete);
                // Same IsComplete test as the click handler, so the label matches whether a tap on
                // the row does anything.
                if (bean.getIsComplete() == 1) {
                    complete.setBackgroundResource(R.drawable.text_shap_gray2);
                    complete.setText("已完成");
                }else {
                    complete.setBackgroundResource(R.drawable.text_shap_orange2);
                    complete.setText("去完成");
                }
            }
        });
        // Called after the adapter is attached, so the reply has an adapter to notify.
        pullNet();
    }

    private void pullNet() {
        User user = new User();
        user.setAccount_Id(mUser.getAccount_Id());
        NetUtils.getInstance().post("https://203.0.113.10/api/Integral/EarnIntegral", user, new NetUtils.NetDataBack() {
            @Override
            public void onback(String result, Call call, Response response) {
                Gson gson = new Gson();
                IntegralEarn integralEarn = gson.fromJson(result, IntegralEarn.class);
                // Entries are added to whatever the list already holds; the list is not cleared
                // first.
                list.addAll(integralEarn.getJsonData());
                wqRecycleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @OnClick({R.id.sdj_back, R.id.sdj_score_layout, R.id.sdj_djgz})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sdj_back:
                finish();
                break;
            case R.id.sdj_score_layout:
                startActivity(new Intent(this, ZjfActivity.class));

                break;
            case R.id.sdj_djgz:
                Intent intent = new Intent(this, WebsecActivity.class);
                // The page address travels in the "web" extra for WebsecActivity to read.
                intent.putExtra("web", "https://203.0.113.10/qw/dengji.html");
                startActivity(intent);
                break;
        }
    }
}
