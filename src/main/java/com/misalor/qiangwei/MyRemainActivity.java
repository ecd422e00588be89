/*
 * Shows four car reminders (maintenance, licence renewal, annual inspection, insurance) as a
 * vertical list and opens a show or edit screen for the tapped one. setListener creates the
 * adapter over the shared list, getData installs its row renderer and click handler, and every
 * onResume reloads the list from the server through pullNet. Rows are matched to icons, labels and
 * target screens by position alone. When the maintenance show screen returns data, this screen
 * closes and posts an empty CarReminder event.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.misalor.adapter.baseAdapter.MyAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.bean.CarReminder;
import com.misalor.bean.Result;
import com.misalor.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MyRemainActivity extends BaseActivity {
    @InjectView(R.id.remain_recycle)
    RecyclerView mRecyclerview;
    MyAdapter reminderAdapter;
    /**
     * imgs and tips are indexed by row position, so row 0 gets the first icon and label; the list
     * must hold no more than four entries, in this order.
     */
    int[] imgs = {R.mipmap.baoyang, R.mipmap.jiashizheng, R.mipmap.nianjian, R.mipmap.chexian};
    String[] tips = {"保养提醒", "驾驶证换证提醒", "车辆年检提醒", "车险提醒"};
    /**
     * The adapter keeps this exact list object, so pullNet refills it in place rather than
     * replacing it.
     */
    List<CarReminder.JsonDataBean> list = new ArrayList<>();
    CarReminder car;
    public static final int REMIN_REQUEST_CODE = 2321;

    @Override
    protected int getLayout() {
        return R.layout.remain_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {

        // getData installs callbacks on reminderAdapter, so this method must have run first;
        // mRecyclerview must already be bound by findByid.
        reminderAdapter = new MyAdapter<CarReminder.JsonDataBean>(R.layout.view_item_tip, list);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerview.setAdapter(reminderAdapter);

    }

    @Override
    protected void getData() {
        reminderAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(BaseViewHolder helper, Object item) {
                // Position, not any field of the bean, picks the icon, label and wording; for
                // example, the third row always reads as the inspection reminder.
                int position = helper.getLayoutPosition();
                CarReminder.JsonDataBean bean = (CarReminder.JsonDataBean) item;
                helper.setImageResource(R.id.item_tip_icon, imgs[position]);
                helper.setText(R.id.item_tip_remind, tips[position]);
                switch (position) {
                    case 0:
                        // getIsSetUp() == 1 shows the day count, otherwise the not-set text; with
                        // getTimeSpans() of 15 the text becomes 距离下次保养还有15天.
                        helper.setText(R.id.item_tip_day, bean.getIsSetUp() == 1 ? "距离下次保养还有" + String.valueOf(bean.getTimeSpans() + "天") : "未设置");

                        break;
                    case 1:
                        helper.setText(R.id.item_tip_day, bean.getIsSetUp() == 1 ? "距离下次换驾驶证还有" + String.valueOf(bean.getTimeSpans() + "天") : "未设置");

                        break;
                    case 2:
                        helper.setText(R.id.item_tip_day, bean.getIsSetUp() == 1 ? "距离下次车辆年检还有" + String.valueOf(bean.getTimeSpans() + "天") : "未设置");

                        break;
                    case 3:
                        helper.setText(R.id.item_tip_day, bean.getIsSetUp() == 1 ? "车险到期还有" + String.valueOf(bean.getTimeSpans() + "天") : "未设置");

                        break;
                }

            }
        });
        reminderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the shared list, which holds rows in the same order the adapter shows
                // them.
                CarReminder.JsonDataBean bean = list.get(position);
                Intent intent = new Intent();
                // The bean travels as the bean extra so the opened screen can show or edit this
                // reminder.
                intent.putExtra("bean",bean);
                switch (position){
                    case 0 :
                        // Only the maintenance show screen is started for a result; its reply
                        // reaches onActivityResult, while the other screens return nothing here.
                        if (bean.getIsSetUp()==1){
                            intent.setClass(MyRemainActivity.this,CarReShowActivity.class);
                            startActivityForResult(intent,REMIN_REQUEST_CODE);
                        }else {
                            intent.setClass(MyRemainActivity.this,EditCarRemainActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 1 :
                        intent.setClass(MyRemainActivity.this,bean.getIsSetUp()==1?CarLicShowActivity.class:EditCarLicRemainActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(MyRemainActivity.this,bean.getIsSetUp()==1?CarYearShowActivity.class:EditCarYearRemainActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(MyRemainActivity.this,bean.getIsSetUp()==1?CarInsShowActivity.class:EditCarInsRemainActivity.class);
                        startActivity(intent);
                        break;
                }

            }
        });
    }
    private void pullNet() {
        CarReminder remainder = new CarReminder();
        remainder.setAccount_Id(mUser.getAccount_Id());
        NetUtils.getInstance().post("https://203.0.113.10/api/MyCar/VehicleReminderList ", remainder, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                // The body is parsed twice: first as Result just to check the code, then as
                // CarReminder for the entries. Any code other than F000000 leaves the old rows on
                // screen.
                Result result = new Gson().fromJson(s, Result.class);
                if (result.getResultCode().equals("F000000")) {
                    // Clearing before addAll keeps rows from doubling when onResume reloads the
                    // list repeatedly.
                    list.clear();
                    Gson gson = new Gson();
                    car = gson.fromJson(s, CarReminder.class);
                    list.addAll(car.getJsonData());
                    reminderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error) {
                showToast("无法连接服务器");

            }
        });
    }
    @OnClick(R.id.remain_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remain_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume fills the rows on first display and refreshes them after
        // returning from a show or edit screen.
        pullNet();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent leaves this screen open and posts nothing.
        if (data != null) {
            if (requestCode == REMIN_REQUEST_CODE) {
                // finish() only schedules the close, so the EventBus post that follows still runs;
                // subscribers receive an empty CarReminder as a signal.
                finish();
                EventBus.getDefault().post(new CarReminder());
            }
        }
    }

}
