/*
 * Shows a car's annual-inspection reminder: province plus plate, the due date, and how many days
 * ahead to inspect. The reminder arrives either as a serialized "bean" extra or, when the "home"
 * extra is true, from a POST to the reminder-details service keyed by account id, reminder type 3
 * and reminder id. The edit button opens EditCarYearRemainActivity with the current bean. On
 * return the screen redraws with the edited bean and then fetches the record from the server
 * again.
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

public class CarYearShowActivity extends BaseActivity{
    @InjectView(R.id.car_province)
    TextView carprovince;
    @InjectView(R.id.car_time)
    TextView cartime;
    @InjectView(R.id.exp_date)
    TextView expdate;

    @OnClick({R.id.caryearshow_back,R.id.caryearshow_edit})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.caryearshow_back:
                finish();
                break;
            case R.id.caryearshow_edit:
                Intent intent=new Intent(this,EditCarYearRemainActivity.class);
                intent.putExtra("bean",bean);
                startActivityForResult(intent,EditCarYearRemainActivity.EDIT_CARYEAR_REQUESTCODE);
                break;
        }
    }
    /**
     * The reminder on display; setDataToView reads it directly. It is replaced from the intent
     * extra, from a server reply, or from an edit result.
     */
    CarReminder.JsonDataBean bean;
    @Override
    protected int getLayout() {
        return R.layout.caryearshow_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void getData() {
        if(getIntent().getBooleanExtra("home",false)){
            pullNet();
        }else{
            bean= (CarReminder.JsonDataBean) getIntent().getSerializableExtra("bean");
            setDataToView();
        }
    }

    @Override
    protected void setListener() {

    }

    private void pullNet(){
        CarReminder.JsonDataBean  car=new CarReminder.JsonDataBean();
        car.setAccount_IdX(mUser.getAccount_Id());
        car.setReminderType(3);
       // On a first load from home the bean is still null, so the id comes from the "id" extra;
       // afterwards, as after an edit, the displayed bean's own id is reused.
       car.setId(bean == null ? getIntent().getStringExtra("id") : bean.getId());
        NetUtils.getInstance().post("https://203.0.113.1/api/MyCar/DetailsVehicleReminder ", car, new NetUtils.NetDataBack() {
            @Override
            public void onback(String json, Call call, Response response) {
                Gson gson = new Gson();
                CarReminderDetails carRemind=   gson.fromJson(json, CarReminderDetails.class);
                // The reply's jsonData becomes the displayed bean, replacing whatever was shown
                // before.
                bean=carRemind.getJsonData();
                setDataToView();
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the edit request that carry data are handled. The returned bean is
        // shown at once, then pullNet reloads it, so the server's copy replaces it when the reply
        // arrives.
        if(data!=null&&requestCode==EditCarYearRemainActivity.EDIT_CARYEAR_REQUESTCODE){
            bean= (CarReminder.JsonDataBean) data.getSerializableExtra("bean");
            setDataToView();
            pullNet();
        }
    }

    private void setDataToView(){
        // Example: province "鲁" and plate "B12345" give "鲁B12345 年检到期日", and a time span of 30
        // gives "请提前30天进行车辆年检".
        carprovince.setText(bean.getProvince()+bean.getPlateNumber()+" 年检到期日");
        cartime.setText(bean.getTimeDate());
        expdate.setText("请提前"+bean.getTimeSpans()+"天进行车辆年检");
    }
}
