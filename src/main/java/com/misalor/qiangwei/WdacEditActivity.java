/*
 * Edits a saved car. getData fills the form from the Car.JsonDataBean in the "car" extra. Pickers
 * fill province, brand and type (through CarNameActivity and CarTypeActivity results) and the two
 * dates. save copies every field back into the same bean, posts it, and on result code F000000
 * returns it under "car" with result code 257. The date dialog is shared by year and time, so
 * yearFlag has to be set before the dialog opens so the picked date lands in the right label.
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
import com.misalor.bean.Car;
import com.misalor.bean.Result;
import com.misalor.utils.NetUtils;
import com.misalor.utils.ShowDateDialog;
import com.misalor.view.BottomPopWindow;


import okhttp3.Call;
import okhttp3.Response;

/**
 * 编辑车辆信息，保存后以结果码 257 带回 "car"
 */
public class WdacEditActivity extends BaseActivity {
    @InjectView(R.id.wdac_edit_province)
    TextView txProvince;
    @InjectView(R.id.wdac_edit_plate)
    EditText editPlate;
    @InjectView(R.id.wdac_edit_brand)
    TextView txBrand;
    @InjectView(R.id.wdac_edit_type)
    TextView txType;
    @InjectView(R.id.wdac_edit_kilo)
    EditText editKilo;
    @InjectView(R.id.wdac_edit_chassis)
    EditText editChassis;
    @InjectView(R.id.wdac_edit_engine)
    EditText editEngine;
    @InjectView(R.id.wdac_edit_year)
    TextView txYear;
    @InjectView(R.id.wdac_edit_time)
    TextView txTime;
    /**
     * Passed to setResult, so the caller matches it against resultCode.
     */
    public static final int EDIT_CAR_CODE = 257;
    /**
     * The bean from the launching intent. save overwrites its fields in place before sending, so
     * those values have changed even if the request then fails.
     */
    Car.JsonDataBean car;
    //true 选择生产年份，false 选择上路时间
    boolean yearFlag;

    @Override
    protected int getLayout() {
        return R.layout.activity_wdac_edit;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        dateDialog.setListener(new ShowDateDialog.DateChangedListener() {
            @Override
            public void change(String date) {
                // For the year only the text before the first "-" is kept, so a date of 2015-06-01
                // shows as 2015. For the departure time the whole string is shown.
                if (yearFlag) {
                    txYear.setText(date.split("-")[0]);
                } else {
                    txTime.setText(date);
                }
            }
        });
    }

    @Override
    protected void getData() {
        // The "car" extra is required. A null text value just leaves that field empty.
        car = (Car.JsonDataBean) getIntent().getSerializableExtra("car");
        // The province is overwritten only when the bean has one. Otherwise the label keeps its
        // layout text.
        if (car.getProvince() != null) {
            txProvince.setText(car.getProvince());
        }
        editPlate.setText(car.getPlateNumber());
        txBrand.setText(car.getCarBrand());
        txType.setText(car.getCarType());
        editKilo.setText(car.getMileage());
        editChassis.setText(car.getChassisNum());
        editEngine.setText(car.getEngineNum());
        txYear.setText(car.getManufacture());
        txTime.setText(car.getDepartureTime());
    }

    @OnClick({R.id.wdac_edit_back, R.id.wdac_edit_province, R.id.wdac_edit_brand, R.id.wdac_edit_type,
            R.id.wdac_edit_year, R.id.wdac_edit_time, R.id.wdac_edit_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wdac_edit_back:
                finish();
                break;
            case R.id.wdac_edit_province:
                getProvince();
                break;
            case R.id.wdac_edit_brand:
                startActivityForResult(new Intent(this, CarNameActivity.class), CarNameActivity.CAR_NAME_REUESTCODE);
                break;
            case R.id.wdac_edit_type:
                // The type list depends on the brand, so an empty brand stops here with a toast.
                // Otherwise the brand text goes to CarTypeActivity as "carname".
                if ("".equals(txBrand.getText().toString())) {
                    showToast("请选择车辆品牌");
                } else {
                    Intent intent = new Intent(this, CarTypeActivity.class);
                    intent.putExtra("carname", txBrand.getText().toString());
                    startActivityForResult(intent, CarTypeActivity.CAR_TYPE_REUESTCODE);
                }
                break;
            case R.id.wdac_edit_year:
                yearFlag = true;
                dateDialog.showDateDialog(50, 12, 0);
                break;
            case R.id.wdac_edit_time:
                yearFlag = false;
                dateDialog.showDateDialog(50, 12, 0);
                break;
            case R.id.wdac_edit_save:
                save();
                break;
        }
    }

    private void save() {
        car.setAccount_Id(mUser.getAccount_Id());
        // Every save from this screen sends modify type 1.
        car.setModifyType(1);
        // value() turns blank fields into null, so anything left empty is sent as null rather than
        // as an empty string.
        car.setProvince(value(txProvince));
        car.setPlateNumber(value(editPlate));
        car.setCarBrand(value(txBrand));
        car.setCarType(value(txType));
        car.setMileage(value(editKilo));
        car.setChassisNum(value(editChassis));
        car.setEngineNum(value(editEngine));
        car.setManufacture(value(txYear));
        car.setDepartureTime(value(txTime));
        // The progress dialog is dismissed in both callbacks, so it never stays up after a reply
        // or a network error.
        setProgressContent("保存中...");
        showProgressDialog();
        NetUtils.getInstance().post("https://203.0.113.10/api/MyCar/ModifyCarInfo", car, new NetUtils.NetDataBack() {
            @Override
            public void onback(String json, Call call, Response response) {
                dissmissProgressDialog();
                // On F000000 the updated bean goes back in the launching intent under "car". Any
                // other code shows the server's result message and keeps the screen open for
                // another try.
                Result r = new Gson().fromJson(json, Result.class);
                if (r.getResultCode().equals("F000000")) {
                    Intent intent = getIntent();
                    intent.putExtra("car", car);
                    setResult(EDIT_CAR_CODE, intent);
                    finish();
                } else {
                    showToast(r.getResultMessage());
                }
            }

            @Override
            public void onError(String error) {
                dissmissProgressDialog();
                showToast("当前无网络");
            }
        });
    }

    //未填写的项保持为空
    private String value(TextView v) {
        // The text is trimmed first, so "  " becomes null and " 12000 " becomes "12000".
        String str = v.getText().toString().trim();
        return "".equals(str) ? null : str;
    }

    public void getProvince() {
        BottomPopWindow.getInstance().province(this, new BottomPopWindow.OnCallBack() {
            @Override
            public void back(String text) {
                txProvince.setText(text);
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent, such as returning without a selection, changes nothing.
        if (data != null) {
            if (requestCode == CarNameActivity.CAR_NAME_REUESTCODE) {
                // CarNameActivity returns brand and type joined by "@", so "A@B" sets brand A and
                // type B. The value must contain "@", or arr[1] is out of range.
                String[] arr = data.getStringExtra("carname").split("@");
                txBrand.setText(arr[0]);
                txType.setText(arr[1]);
            } else if (requestCode == CarTypeActivity.CAR_TYPE_REUESTCODE) {
                // CarTypeActivity returns only the type, under "cartype".
                txType.setText(data.getStringExtra("cartype"));
            }
        }
    }
}
