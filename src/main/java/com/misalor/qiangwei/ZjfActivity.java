/*
 * Shows the list of tasks that earn points. getData sets up a vertical RecyclerView with dividers
 * and a WQRecycleAdapter over list, then calls pullNet. pullNet posts the account id, appends the
 * parsed tasks to list and refreshes the adapter. The adapter's convert callback fills each row
 * with a title, a description, the points, an icon chosen by position and a done or to-do badge.
 * Tapping an unfinished row picks an action by its position, and onClick handles the back and
 * points buttons.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.adapter.baseAdapter.WQRecycleAdapter;
import com.misalor.adapter.baseAdapter.WQViewHolder;
import com.misalor.base.BaseActivity;
import com.misalor.bean.IntegralEarn;
import com.misalor.bean.User;
import com.misalor.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ZjfActivity extends BaseActivity {
    @InjectView(R.id.zjf_recycleview)
    RecyclerView mRecycleView;
    /**
     * Shared by the adapter and the row click listener. It starts empty and only pullNet's
     * response fills it, so rows appear once the request returns.
     */
    List<IntegralEarn.JsonDataBean> list = new ArrayList<>();//赚积分任务列表数据
    WQRecycleAdapter wqRecycleAdapter;//任务列表适配器
    /**
     * Icons are matched to rows by position, so the server must return the tasks in this order.
     * Rows past the fourth show no icon.
     */
    int[] resouseId = new int[]{//列表图片
            R.mipmap.qw_xinyonghuzhuce,
            R.mipmap.qw_yaoqinghaoyou,
            R.mipmap.qw_wanshancheliangxinxi,
            R.mipmap.qw_wanshangerenxinxi
    };
    @InjectView(R.id.bc_card)
    ImageView img;//会员卡
    @Override
    protected int getLayout() {
        return R.layout.activity_zjf;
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
        // The adapter is built over list before any data arrives; pullNet later fills list and
        // calls notifyDataSetChanged on this same adapter.
        wqRecycleAdapter=new WQRecycleAdapter(this,R.layout.sdj_item,list);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRecycleView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(wqRecycleAdapter);
        wqRecycleAdapter.setOnItemClickListner(new WQRecycleAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                IntegralEarn.JsonDataBean bean=list.get(position);
                // Completed tasks (isComplete == 1), position 0 and any position past 3 fall
                // through with no action. For example, tapping row 2 while it is unfinished opens
                // MyWdacActivity and closes this screen.
                if(bean.getIsComplete()!=1){//区分任务内容
                    switch (position){
                        case 1://邀请好友
                            popShare(2);
                            break;
                        case 2://完善车辆信息
                            startActivity(new Intent(ZjfActivity.this,MyWdacActivity.class));
                            finish();
                            break;
                        case 3://完善个人信息
                            startActivity(new Intent(ZjfActivity.this,MygrxxActivity.class));
                            finish();
                            break;
                    }
                }
            }
        });
        wqRecycleAdapter.setCallBack(new WQRecycleAdapter.CallBack() {
            @Override
            public <T> void convert(WQViewHolder holder, T data, int position) {
                IntegralEarn.JsonDataBean bean= (IntegralEarn.JsonDataBean) data;
                holder.setText(R.id.sdj_item_title,bean.getIntegName());
                // Concatenating with an empty string makes a null description show as the text
                // "null" instead of passing null to setText.
                holder.setText(R.id.sdj_item_content,""+bean.getIntegDesc());
                // Example: an integralNum of 10 shows as "+10积分".
                holder.setText(R.id.sdj_item_jifen,"+"+bean.getIntegralNum()+"积分");
                holder.setImageResource(ZjfActivity.this,R.id.sdj_item_icon,position<resouseId.length?resouseId[position]:0);
                TextView complete= holder.getView(R.id.sdj_item_complete);
                // The badge uses the same isComplete == 1 test as the click listener, so a row
                // with the gray 已完成 badge does nothing when tapped.
                if(bean.getIsComplete()==1){
                    complete.setBackgroundResource(R.drawable.text_shap_gray2);
                    complete.setText("已完成");
                }else {
                    complete.setBackgroundResource(R.drawable.text_shap_orange2);
                    complete.setText("去完成");
                }
            }
        });
        pullNet();
    }
    private void pullNet() {
        User u=new User();
        // Only the account id of the current mUser is copied into the request body.
        u.setAccount_Id(mUser.getAccount_Id());
        NetUtils.getInstance().post("https://203.0.113.10/api/Integral/EarnIntegral", u, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g=new Gson();
                com.misalor.bean.IntegralEarn earn=g.fromJson(s,com.misalor.bean.IntegralEarn.class);
                // Appends instead of replacing, so each further pullNet call adds the whole task
                // set to list again.
                list.addAll(earn.getJsonData());
                wqRecycleAdapter.notifyDataSetChanged();
            }

            // A failed request leaves list and the screen as they were, with no message.
            @Override
            public void onError(String error) {

            }
        });
    }
    @OnClick({R.id.zjf_back, R.id.zjf_wdjf})
    public void onClick(View view) {
        // The injector wires both ids to this method. Back closes the screen; the points button
        // opens MyJfxqActivity and keeps this screen on the back stack.
        switch (view.getId()) {
            case R.id.zjf_back:
                finish();
                break;
            case R.id.zjf_wdjf://我的积分
                Intent intent=new Intent(this,MyJfxqActivity.class);
                startActivity(intent);
                break;
        }
    }
}
