/*
 * Shows a car reminder's brand and date, taken either from a bean passed in the intent or fetched
 * by id when the home extra is set. The bean field is shared by both paths, by the edit button and
 * by the edit screen's result. The edit button passes the current bean on for editing, and the
 * returned bean refreshes the labels.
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

public class CarReShowActivity extends BaseActivity
{
    @InjectView(R.id.carreshow_pro)
    TextView txProvince;

    @InjectView(R.id.carreshow_times)
    TextView txTimes;

    CarReminder.JsonDataBean bean;

    @Override
    protected int getLayout()
    {
        return R.layout.carreshow_layout;
    }

    @Override
    protected void findByid()
    {
        ButterKnife.inject(this);
    }

    @Override
    protected void getData()
    {
        // With home set, the id extra is used for a fetch. Otherwise the bean extra must be
        // present, because setDataToView reads it at once.
        if (getIntent().getBooleanExtra("home", false))
        {
            pullNet();
        }
        else
        {
            bean = (CarReminder.JsonDataBean) getIntent().getSerializableExtra("bean");
            setDataToView();
        }
    }

    @Override
    protected void setListener()
    {
    }

    @OnClick({R.id.carreshow_sceret,
            R.id.carreshow_back,
            R.id.carreshow_edit,
            R.id.see_mer,
    })
    public void OnClick(View view)
    {
        switch (view.getId())
        {
            case R.id.carreshow_sceret:
                startActivity(new Intent(this, CarRemainDetailsActivity.class));
                break;
            case R.id.carreshow_back:
                finish();
                break;
            case R.id.carreshow_edit:
                Intent intent = new Intent(this, EditCarRemainActivity.class);
                intent.putExtra("bean", bean);
                startActivityForResult(intent, EditCarRemainActivity.EDIT_REMAIN_CODE);
                break;
            case R.id.see_mer:
                // Returns the launching intent with result code 2321, then closes.
                setResult(2321, getIntent());
                finish();
                break;
        }
    }

    private void pullNet()
    {
        // The request body reuses the reminder bean type and carries the user's account id,
        // reminder type 1 and the id extra.
        CarReminder.JsonDataBean car = new CarReminder.JsonDataBean();
        car.setAccount_IdX(mUser.getAccount_Id());
        car.setReminderType(1);
        car.setId(getIntent().getStringExtra("id"));

        NetUtils.getInstance().post("https://203.0.113.10/api/MyCar/DetailsVehicleReminder ", car, new NetUtils.NetDataBack()
        {
            @Override
            public void onback(String s, Call call, Response response)
            {
                CarReminderDetails cr = new Gson().fromJson(s, CarReminderDetails.class);
                bean = cr.getJsonData();
                setDataToView();
            }

            @Override
            public void onError(String error)
            {
                showToast("当前无网络");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: only a non-null reply to the edit request replaces the
        // bean and refreshes the labels.
        if (data != null)
        {
            if (requestCode == EditCarRemainActivity.EDIT_REMAIN_CODE)
            {
                bean = (CarReminder.JsonDataBean) data.getSerializableExtra("bean");
                setDataToView();
            }
        }
    }

    public void setDataToView()
    {
        // Requires bean to be set. The brand is shown with a fixed suffix, and the date is shown
        // as given.
        txProvince.setText(bean.getCarBrand() + " 保养时间");
        txTimes.setText(bean.getTimeDate());
    }
}
