/*
 * Edits the yearly-inspection reminder for a car. getData reads the reminder bean from the "bean"
 * extra, fills the form, and chooses the add or modify endpoint by whether the reminder was set
 * up. The province popup and the date dialog fill their labels. Save checks the plate and date,
 * then pullNet posts a CarRemain; on result code F000000 it copies the values into the bean and
 * returns it with result code 3. url and ids are set once in getData and read later in pullNet.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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


import okhttp3.Call;
import okhttp3.Response;

/**
 * 车辆年检提醒的设置：车牌、品牌、车龄和年检到期日
 */
public class EditCarYearRemainActivity extends BaseActivity {

    @InjectView(R.id.caryearremain_province)
    TextView txProvince;
    @InjectView(R.id.caryearremain_plate)
    EditText editPlate;
    @InjectView(R.id.caryearremain_brand)
    EditText editBrand;
    @InjectView(R.id.caryearremain_years)
    EditText editYears;
    @InjectView(R.id.caryearremain_time)
    TextView time;
    /**
     * The endpoint chosen in getData. It stays null until getData runs.
     */
    String url;
    /**
     * The reminder id, set only when an existing reminder is modified. For an add it stays null,
     * so the request carries no id.
     */
    private String ids;
    private String TimeDate, Province, PlateNumber, CarBrand, VehicleYears;
    /**
     * The reminder received in the intent. It is updated in place after a successful save and sent
     * back as the result.
     */
    CarReminder.JsonDataBean bean;
    /**
     * Passed to setResult as the result code, so the caller has to compare resultCode, not
     * requestCode, against 3.
     */
    public static final int EDIT_CARYEAR_REQUESTCODE = 3;

    @OnClick({R.id.caryearremain_back, R.id.caryearremain_province, R.id.caryearremain_time, R.id.caryearremain_save})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.caryearremain_back:
                finish();
                break;
            case R.id.caryearremain_province:
                getProvince();
                break;
            case R.id.caryearremain_time:
                // The three numbers go straight to dateDialog. The picked date comes back through
                // the listener installed in setListener, which writes it into the date label.
                dateDialog.showDateDialog(50, 12, 0);
                break;
            case R.id.caryearremain_save:
                TimeDate = time.getText().toString();
                PlateNumber = editPlate.getText().toString();
                // A date label still reading 请选择 counts as no date chosen. Only the plate and the
                // date are required; province, brand and years may be left as they are.
                if (TimeDate.equals("请选择") || "".equals(PlateNumber)) {
                    showToast("车牌号或者年检到期日不能为空");
                } else {
                    pullNet();
                }
                break;
        }
    }

    /**
     * Re-reads every field, including the two already read in OnClick, because province, brand and
     * years were not read there. The values are kept in fields so the callback can copy them into
     * bean.
     */
    private void pullNet() {
        TimeDate = time.getText().toString();
        Province = txProvince.getText().toString();
        PlateNumber = editPlate.getText().toString();
        CarBrand = editBrand.getText().toString();
        VehicleYears = editYears.getText().toString();
        CarRemain c = new CarRemain();
        c.setAccount_Id(mUser.getAccount_Id());
        // Every request from this screen carries reminder type 3.
        c.setReminderType(3);
        c.setTimeDate(TimeDate);
        c.setProvince(Province);
        c.setPlateNumber(PlateNumber);
        c.setCarBrand(CarBrand);
        c.setVehicleYears(VehicleYears);
        c.setId(ids);
        NetUtils.getInstance().post(url, c, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                // Only result code F000000 counts as success. The bean then gets the values that
                // were sent and is put back under "bean" before the activity finishes. A network
                // failure shows a no-network toast instead.
                Result r = new Gson().fromJson(s, Result.class);
                if (r.getResultCode().equals("F000000")) {
                    bean.setTimeDate(TimeDate);
                    bean.setProvince(Province);
                    bean.setPlateNumber(PlateNumber);
                    bean.setCarBrand(CarBrand);
                    bean.setVehicleYears(VehicleYears);
                    // Reuses the launching intent as the result data, so its other extras go back
                    // to the caller as well.
                    Intent intent = getIntent();
                    intent.putExtra("bean", bean);
                    setResult(EDIT_CARYEAR_REQUESTCODE, intent);
                    finish();
                }
            }

            @Override
            public void onError(String error) {
                showToast("当前无网络");
            }
        });
    }

    /**
     * Opens the bottom province picker, and the chosen text replaces the province label.
     */
    public void getProvince() {
        BottomPopWindow.getInstance().province(this, new BottomPopWindow.OnCallBack() {
            @Override
            public void back(String text) {
                txProvince.setText(text);
            }
        }).show();
    }

    @Override
    protected int getLayout() {
        return R.layout.caryearremain_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void getData() {
        // The caller must pass a CarReminder.JsonDataBean under "bean". This method writes into
        // the bound views, so the views must already be bound by findByid.
        bean = (CarReminder.JsonDataBean) getIntent().getSerializableExtra("bean");
        // 默认车辆的车牌和品牌随提醒一起下发，未设置时也先填上
        if (bean.getProvince() != null) {
            txProvince.setText(bean.getProvince());
        }
        editPlate.setText(bean.getPlateNumber());
        editBrand.setText(bean.getCarBrand());
        // A reminder that was never set up is added, otherwise the existing one is modified
        if (bean.getIsSetUp() == 0) {
            url = "https://203.0.113.10/api/MyCar/AddVehicleReminder  ";
        } else {
            url = "https://203.0.113.10/api/MyCar/ModifyVehicleReminder ";
            // ids is set only on this modify path.
            ids = bean.getId();
            editYears.setText(bean.getVehicleYears());
            time.setText(bean.getTimeDate());
        }
    }

    @Override
    protected void setListener() {
        // The picked date arrives as a string and goes straight into the date label, which OnClick
        // and pullNet later read.
        dateDialog.setListener(new ShowDateDialog.DateChangedListener() {
            @Override
            public void change(String value) {
                time.setText(value);
            }
        });
    }
}
