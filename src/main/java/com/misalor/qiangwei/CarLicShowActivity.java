/*
 * Shows the date of a vehicle-licence reminder. The reminder arrives as a "bean" extra, or, when
 * "home" is true, is fetched with reminder type 2 using the "id" extra. Edit opens
 * EditCarLicRemainActivity for a result. Returned data replaces the bean and is shown without
 * another request. The bean field holds the reminder shown and passed to the editor.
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

public class CarLicShowActivity extends BaseActivity {

    @InjectView(R.id.car_time)
    TextView CarTime;
    /**
     * The reminder on screen. It is null until the extra is read or the detail request returns.
     */
    CarReminder.JsonDataBean bean;

    @OnClick({R.id.carlisshow_back, R.id.carlisshow_edit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.carlisshow_back:
                finish();

                break;
            case R.id.carlisshow_edit:
                Intent intent = new Intent(this, EditCarLicRemainActivity.class);
                intent.putExtra("bean", bean);
                startActivityForResult(intent, EditCarLicRemainActivity.EDIT_CARLIC_REQUESTCODE);

                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.carlicshow_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void getData() {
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
        car.setReminderType(2);
        // Unlike the insurance screen, the id always comes from the intent, even after an edit.
        car.setId(getIntent().getStringExtra("id"));
        NetUtils.getInstance().post("https://203.0.113.1/api/MyCar/DetailsVehicleReminder ", car, new NetUtils.NetDataBack() {
            @Override
            public void onback(String result, Call call, Response response) {
                CarReminderDetails carReminderDetails = new Gson().fromJson(result, CarReminderDetails.class);
                // The response bean is used without a result-code check.
                bean = carReminderDetails.getJsonData();
                setDataToView();
            }

            @Override
            public void onError(String error) {
                showToast("当前无网络");
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returned data is accepted for the edit request whatever the result code. With no data,
        // the current date stays on screen.
        if (intent != null) {
            if (requestCode == EditCarLicRemainActivity.EDIT_CARLIC_REQUESTCODE) {
                bean = (CarReminder.JsonDataBean) intent.getSerializableExtra("bean");
                setDataToView();
            }
        }

    }

    /**
     * Only the reminder's date is shown, so bean must be non-null here.
     */
    public void setDataToView() {
        CarTime.setText(bean.getTimeDate());
    }
}
