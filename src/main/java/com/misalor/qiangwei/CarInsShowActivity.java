/*
 * Shows a vehicle-insurance expiry reminder: plate, expiry date and how many days before expiry to
 * buy again. The reminder arrives as a "bean" extra, or, when the "home" extra is true, is fetched
 * by id with reminder type 4. Edit opens EditCarInsRemainActivity for a result. The returned bean
 * is shown at once and then fetched again from the server. The bean field links all of this: it
 * feeds the view, the edit request and the refetch id.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.CarReminder;
import com.misalor.bean.CarReminderDetails;
import com.misalor.utils.NetUtils;

import okhttp3.Call;
import okhttp3.Response;

public class CarInsShowActivity extends BaseActivity {
    @InjectView(R.id.carins_province)
    TextView carprovince;
    /**
     * The reminder on screen. It is null until the intent extra is read or the detail request
     * returns.
     */
    CarReminder.JsonDataBean bean;
    @InjectView(R.id.carins_time)
    TextView cartime;

    @InjectView(R.id.exp_date)
    TextView expdate;

    @OnClick({R.id.carinsshow_back, R.id.carinsshow_edit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.carinsshow_back:
                finish();
                break;
            case R.id.carinsshow_edit:
                Intent intent = new Intent(this, EditCarInsRemainActivity.class);
                intent.putExtra("bean", bean);
                startActivityForResult(intent, EditCarInsRemainActivity.EDIT_CARINS_REQUEST);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.carinsshow_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void getData() {
        // The "home" path has no bean yet, so pullNet must get the id from the "id" extra.
        boolean home = getIntent().getBooleanExtra("home", false);
        if (home) {
           pullNet();
        } else {
            bean = (CarReminder.JsonDataBean) getIntent().getSerializableExtra("bean");
            setDataToView();
        }
    }

    @Override
    protected void setListener() {

    }

    private void pullNet() {
        CarReminder.JsonDataBean car = new CarReminder.JsonDataBean();
        car.setAccount_IdX(mUser.getAccount_Id());
        car.setReminderType(4);
        // The first load from the home path reads the id from the intent. After an edit, the
        // bean's own id is used.
        car.setId(bean == null ? getIntent().getStringExtra("id") : bean.getId());
        NetUtils.getInstance().post("https://203.0.113.1/api/MyCar/DetailsVehicleReminder ", car, new NetUtils.NetDataBack() {
            @Override
            public void onback(String result, Call call, Response response) {
                CarReminderDetails carReminderDetails = new Gson().fromJson(result, CarReminderDetails.class);
                // The returned bean replaces the current one without a result-code check, and
                // setDataToView reads its fields directly.
                bean = carReminderDetails.getJsonData();
                setDataToView();
            }

            @Override
            public void onError(String error) {
                showToast("当前无网络");
            }
        });
    }

    private void setDataToView() {
        // Example: a time span of 30 gives the third line "到期前30天重新购买".
        carprovince.setText(bean.getProvince()+bean.getPlateNumber()+" 车险到期日");
        cartime.setText(bean.getTimeDate());
        expdate.setText("到期前"+bean.getTimeSpans()+"天重新购买");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode,resultCode,intent);
        // Any returned data for the edit request is taken whatever the result code, and a cancel
        // with no data keeps the current bean.
        if(intent!=null){
            if(requestCode==EditCarInsRemainActivity.EDIT_CARINS_REQUEST){
                bean= (CarReminder.JsonDataBean) intent.getSerializableExtra("bean");
                setDataToView();
                // The edited values show immediately, then the server copy overwrites them when
                // the request returns.
                pullNet();

            }
        }

    }
}
