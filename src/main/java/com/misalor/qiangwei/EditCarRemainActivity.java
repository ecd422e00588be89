/*
 * Edits a vehicle maintenance reminder. getData takes the bean from the intent, picks the add or
 * modify endpoint and, when editing, pre-fills the time and frequency. The rate row opens a bottom
 * popup whose three options set currentFrequency and its label. The time row opens the date
 * dialog, whose listener sets currentTime. save requires both values before pullNet posts reminder
 * type 1, and on success it returns the updated bean with EDIT_REMAIN_CODE and finishes.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.CarRemain;
import com.misalor.bean.CarReminder;
import com.misalor.bean.Result;
import com.misalor.utils.NetUtils;
import com.misalor.utils.ShowDateDialog;
import com.misalor.view.BottomPopWindow;

import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Response;

public class EditCarRemainActivity extends BaseActivity {

    @InjectView(R.id.carremain_time)
    TextView txTime;

    @InjectView(R.id.carremain_rate)
    TextView txRate;

    @InjectView(R.id.carremain_save)
    TextView txSave;


    /**
     * 0 means no frequency chosen, and save refuses it. 1, 2 and 3 are the three popup options,
     * labelled by getMonth as three months, six months and one year.
     */
    public int currentFrequency = 0;
    /**
     * An empty string means no date yet. It is set by the date listener, or by getData when
     * editing.
     */
    public String currentTime = "";
    private String TimeDate;
    private String Frequency;
    public static final int EDIT_REMAIN_CODE = 1;
    CarReminder.JsonDataBean bean;
    private String ids;
    String url;

    @OnClick({R.id.carremain_back, R.id.carremain_rate_layout, R.id.carremain_time_layout, R.id.carremain_save})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.carremain_back:
                finish();
                break;
            case R.id.carremain_rate_layout:
                // The popup content is inflated anew on each click and gets its listeners from
                // initRate before the shared popup shows it.
                View RateView = LayoutInflater.from(EditCarRemainActivity.this).inflate(R.layout.baoyang_rate, null, false);
                initRate(RateView);
                BottomPopWindow.getInstance().
                        pop(EditCarRemainActivity.this, RateView).
                        show();
                break;
            case R.id.carremain_time_layout:
                popDialog();
                break;
            case R.id.carremain_save:
                save();
                break;
        }
    }

    private void initRate(View rateView) {
        TextView three, six, year;
        three = (TextView) rateView.findViewById(R.id.three_select);
        six = (TextView) rateView.findViewById(R.id.six_select);
        year = (TextView) rateView.findViewById(R.id.year_select);
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label and the frequency are set together so the text shown matches the
                // number sent, then the shared popup is dismissed.
                txRate.setText("三个月一次");
                currentFrequency = 1;
                BottomPopWindow.getInstance().dismiss();
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txRate.setText("六个月一次");
                currentFrequency = 2;
                BottomPopWindow.getInstance().dismiss();
            }
        });
        year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txRate.setText("一年一次");
                currentFrequency = 3;
                BottomPopWindow.getInstance().dismiss();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.carremain_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void getData() {
        bean = (CarReminder.JsonDataBean) getIntent().getSerializableExtra("bean");
        // A reminder that was never set up is added, otherwise the existing one is modified
        if (bean.getIsSetUp() == 0) {
            url = "https://203.0.113.10/api/MyCar/AddVehicleReminder  ";
        } else {
            url = "https://203.0.113.10/api/MyCar/ModifyVehicleReminder ";
            ids = bean.getId();
            txTime.setText(bean.getTimeDate());
            // maintenanceFrequency is stored as a string; for example "2" gives the six-month
            // label and currentFrequency 2. A non-numeric value makes parseInt throw. A number
            // outside 1–3 is labelled "未设置" but still kept, and save accepts it unless it is 0.
            txRate.setText(getMonth(Integer.parseInt(bean.getMaintenanceFrequency())));
            currentFrequency = Integer.parseInt(bean.getMaintenanceFrequency());
            currentTime = bean.getTimeDate();
        }
    }

    @Override
    protected void setListener() {
        dateDialog.setListener(new ShowDateDialog.DateChangedListener() {
            @Override
            public void change(String value) {
                currentTime = value;
                txTime.setText(value);
            }
        });
    }

    private void save() {
        // The time is checked before the frequency, so a new reminder with neither set shows the
        // time message first.
        if ("".equals(currentTime)) {
            showToast("请设置保养时间");
        } else if (currentFrequency == 0) {
            showToast("请先设置保养频率");
        } else {
            pullNet();
        }
    }

    private void pullNet() {
        // The time is read from the label rather than from currentTime; the date listener and
        // getData set both together, so they match.
        TimeDate = txTime.getText().toString();
        CarRemain c = new CarRemain();
        c.setTimeDate(TimeDate);
        c.setAccount_Id(mUser.getAccount_Id());
        c.setReminderType(1);
        c.setId(ids);
        // The frequency is sent as text, for example 3 becomes "3".
        c.setMaintenanceFrequency(currentFrequency + "");
        NetUtils.getInstance().post(url, c, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Result r = new Gson().fromJson(s, Result.class);
                if (r.getResultCode().equals("F000000")) {
                    // With no bean there is nothing to return, so the screen still finishes but
                    // sets no result.
                    if (bean != null) {
                        bean.setMaintenanceFrequency(currentFrequency + "");
                        bean.setTimeDate(txTime.getText().toString());
                        Intent intent = getIntent();
                        intent.putExtra("bean", bean);
                        setResult(EDIT_REMAIN_CODE, intent);
                    }
                    finish();
                }else{
                            // Any other result code, like the error path below, makes the save
                            // view clickable again and keeps the screen open.
                            txSave.setClickable(true);
                        }
            }

            @Override
            public void onError(String error) {
                txSave.setClickable(true);
                showToast("当前无网络");
            }
        });
    }

    private void popDialog() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives 1–12, e.g. March becomes 3, before it is
        // passed as the second argument to showDateDialog.
        int month = c.get(Calendar.MONTH) + 1;
        dateDialog.showDateDialog(0, month, 0);
    }

    /**
     * Turns a stored frequency into its label. 0 and any value other than 1–3 fall to the default
     * "未设置".
     */
    public String getMonth(int frequency) {
        String month;
        switch (frequency) {
            case 1:
                month = "三个月一次";
                break;
            case 2:
                month = "六个月一次";
                break;
            case 3:
                month = "一年一次";
                break;
            default:
                month = "未设置";
                break;
        }
        return month;
    }

}
