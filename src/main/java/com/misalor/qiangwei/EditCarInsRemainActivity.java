/*
 * Screen for creating or editing an insurance reminder for the user's car. getData reads the
 * reminder bean from the intent and chooses the add or the modify endpoint from its set-up flag,
 * prefilling the date and insurer when modifying. The date dialog reports back through change(),
 * and the picker writes the chosen insurer into ins. Save checks that both texts differ from the
 * placeholder, then pullNet posts them. On a success code, the updated bean is returned to the
 * caller and the screen closes.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.CarRemain;
import com.misalor.bean.CarReminder;
import com.misalor.bean.Result;
import com.misalor.utils.GoodsCategory;
import com.misalor.utils.NetUtils;
import com.misalor.utils.ShowDateDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class EditCarInsRemainActivity extends BaseActivity implements ShowDateDialog.DateChangedListener {


    @InjectView(R.id.time_show)
    TextView time;
    @InjectView(R.id.ins_select)
    TextView ins;
    /**
     * Received through the intent in getData and handed back, with the new date and company, on a
     * successful save.
     */
    CarReminder.JsonDataBean bean;
    private String InsCompany;
    private String TimeDate;
    String url;
    private String ids;
    /**
     * Passed to setResult as the result code, so the caller must compare against 4.
     */
    public static final int EDIT_CARINS_REQUEST = 4;

    @OnClick({R.id.car_insurance_save, R.id.carlnsremain_back, R.id.carinsremain_time, R.id.carins_select})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.carlnsremain_back:
                finish();
                break;
            case R.id.carinsremain_time:
                dateDialog.showDateDialog(50, 12, 0);
                break;
            case R.id.carins_select:
                Insurer();
                break;
            case R.id.car_insurance_save:
                TimeDate = time.getText().toString();
                InsCompany = ins.getText().toString();
                Date date = new Date();
                SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd");
                sd.format(date);
                // "请选择" is the unselected placeholder text. If either view still shows it, save
                // stops here with a toast and nothing is sent.
                if(TimeDate.equals("请选择")||InsCompany.equals("请选择")){
                    showToast("保险公司或者日期不能为空");
                    break;
                }
                pullNet();
                break;

        }
    }

    /**
     * The values are read from the views again at send time. ReminderType is always 4 here. ids
     * stays null on the add path and is set only when modifying.
     */
    private void pullNet() {
        TimeDate = time.getText().toString();
        InsCompany = ins.getText().toString();
        CarRemain carRemain = new CarRemain();
        carRemain.setAccount_Id(mUser.getAccount_Id());
        carRemain.setReminderType(4);
        carRemain.setTimeDate(TimeDate);
        carRemain.setInsuranceCompany(InsCompany);
        carRemain.setId(ids);
        NetUtils.getInstance().post(url, carRemain, new NetUtils.NetDataBack() {
            @Override
            public void onback(String result, Call call, Response response) {
                Result r = new Gson().fromJson(result, Result.class);
                // Only F000000 counts as success. Any other code leaves the screen open and shows
                // no message.
                if (r.getResultCode().equals("F000000")) {
                    bean.setTimeDate(TimeDate);
                    bean.setInsuranceCompany(InsCompany);
                    Intent intent = getIntent();
                    intent.putExtra("bean", bean);
                    // The same incoming intent is reused to carry the updated bean back.
                    setResult(EDIT_CARINS_REQUEST, intent);
                    finish();
                }
            }

            @Override
            public void onError(String error) {
                showToast("当前无网络");
            }
        });
    }

    private void Insurer() {
        ArrayList<GoodsCategory> data = new ArrayList<GoodsCategory>();
        String[] dataArray=new String[]{"中国人寿财产保险","平安保险","太平洋保险","中华联合","大地保险","华安保险","永安保险","大众保险","太平保险","华泰保险","安邦保险","阳光保险","永城保险","中银保险","都邦保险","渤海保险","民安保险","中国人民保险","安盛保险"};
        for(int i=0;i<dataArray.length;i++){
            // Ids start at 1, so the entry at index i has id i+1. With 19 names, that gives ids 1
            // to 19.
            data.add(new GoodsCategory(i+1,dataArray[i]));
        }
        SinglePicker<GoodsCategory> picker = new SinglePicker<>(this, data);
        picker.setCanceledOnTouchOutside(false);
        // Index 1 is the second entry, id 2, which is shown first when the picker opens.
        picker.setSelectedIndex(1);
        picker.setCycleDisable(false);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<GoodsCategory>() {
            @Override
            public void onItemPicked(int index, GoodsCategory item) {
                // Only the name is kept. The id of the picked GoodsCategory is not used.
                ins.setText(item.getName());
            }
        });
        picker.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.autoinsremain_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void getData() {
        bean = (CarReminder.JsonDataBean) getIntent().getSerializableExtra("bean");
        // A set-up value of 0 selects the add endpoint. Any other value selects modify, takes the
        // reminder id, and fills both views from the bean.
        if (bean.getIsSetUp() == 0) {
            url = "https://203.0.113.10/api/MyCar/AddVehicleReminder  ";
        } else {
            url = "https://203.0.113.10/api/MyCar/ModifyVehicleReminder ";
            ids = bean.getId();
            time.setText(bean.getTimeDate());
            ins.setText(bean.getInsuranceCompany());
        }
    }

    @Override
    protected void setListener() {
        // Registers this activity, so the inherited dateDialog delivers the chosen date to
        // change().
        dateDialog.setListener(this);
    }

    @Override
    public void change(String date) {
        time.setText(date);
    }
}
