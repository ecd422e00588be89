/*
 * Edits a driving-license reminder. getData reads the reminder bean from the launching intent and
 * chooses the add or the modify endpoint, pre-filling the views when the reminder already exists.
 * Because getData writes into the injected views, findByid must have run before it. OnClick opens
 * the license-class picker, the date dialog or an info dialog, and on save it checks the three
 * inputs before pullNet posts a CarRemain with reminder type 2. A successful response copies the
 * entered values into the same bean, returns it through the intent, and finishes the screen.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.misalor.base.BaseActivity;
import com.misalor.bean.CarRemain;
import com.misalor.bean.CarReminder;
import com.misalor.bean.Result;
import com.misalor.utils.GoodsCategory;
import com.misalor.utils.NetUtils;
import com.misalor.utils.ShowDateDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EditCarLicRemainActivity extends BaseActivity {

    /**
     * Stays null until getData picks the endpoint, and pullNet posts to it.
     */
    String url;
    private String Dritime, Drisort, Drilic;
    /**
     * Left null when adding; only the modify branch of getData sets it from the bean.
     */
    private String ids;
    /**
     * Received from the intent, updated in place after a successful save, and handed back to the
     * caller.
     */
    CarReminder.JsonDataBean bean;

    @InjectView(R.id.time_select)
    TextView time;
    @InjectView(R.id.drive_sort)
    TextView sortType;
    @InjectView(R.id.drive_license)
    EditText drivelic;
    /**
     * Passed to setResult as the result code, so the caller sees 2 when this screen saves.
     */
    public static final int EDIT_CARLIC_REQUESTCODE = 2;


    @OnClick({R.id.maintain_back, R.id.carlic_sort, R.id.remind_icon, R.id.expirateion_time, R.id.carlicense_remain_save})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.maintain_back:
                finish();
                break;
            case R.id.carlic_sort:
                CarLicSort();
                break;
            case R.id.remind_icon: {
                // Shows the jsz_layout dialog at width 230. It can be closed by touching outside
                // it or by the jsz_cancel button.
                NiceDialog.init().setLayoutId(R.layout.jsz_layout).setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.jsz_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })  .setWidth(230)
                        .setOutCancel(true)
                        .setAnimStyle(R.style.EnterExitAnimation)
                        .show(getSupportFragmentManager());
            }
            break;
            case R.id.expirateion_time:
                // The chosen date comes back through the listener registered in setListener, which
                // writes it into time.
                dateDialog.showDateDialog(50,12,0);
                break;
            case R.id.carlicense_remain_save:
                Dritime = time.getText().toString();
                Drisort = sortType.getText().toString();
                Drilic = drivelic.getText().toString();
                // A time or class still equal to the text "请选择", or an empty license number,
                // blocks the save. Any other text passes, including a license number made only of
                // spaces.
                if (Dritime.equals("请选择") || Drisort.equals("请选择") || Drilic.equals("")) {
                    showToast("时间,驾驶证号或者到期时间不能为空");
                } else {
                    pullNet();
                }
                break;
        }
    }

    private void pullNet() {
        // Reads the fields again rather than trusting the copies made in OnClick, so the values
        // posted are whatever the views hold right now.
        Dritime = time.getText().toString();
        Drisort = sortType.getText().toString();
        Drilic = drivelic.getText().toString();
        CarRemain c = new CarRemain();
        c.setAccount_Id(mUser.getAccount_Id());
        // This screen always sends reminder type 2; EditCarRemainActivity sends type 1.
        c.setReminderType(2);
        c.setTimeDate(Dritime);
        c.setQuasiDriveType(Drisort);
        c.setIDNumber(Drilic);
        c.setId(ids);
        NetUtils.getInstance().post(url,c, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Result r = new Gson().fromJson(s,Result.class);
                // Only the result code F000000 updates the bean and finishes the screen. Any other
                // code leaves the screen open and shows no message.
                if(r.getResultCode().equals("F000000")){
                    // The caller's bean is updated rather than replaced, so its id and setup flag
                    // go back unchanged.
                    bean.setTimeDate(Dritime);
                    bean.setQuasiDriveType(Drisort);
                    bean.setIDNumber(Drilic);
                    Intent intent = getIntent();
                    // The launch intent already holds a "bean" extra, and putExtra overwrites it
                    // with the updated object.
                    intent.putExtra("bean",bean);
                    setResult(EDIT_CARLIC_REQUESTCODE,intent);
                    finish();
                }
            }

            @Override
            public void onError(String error) {
                // Every failure is reported as having no network, whatever the error text says.
                showToast("当前无网络");
            }
        });
    }

    /**
     * Offers ten license classes with ids 1 to 10. Selected index 1 starts the picker on A2, the
     * second entry.
     */
    private void CarLicSort() {
        final List<GoodsCategory> data = new ArrayList<>();

        data.add(new GoodsCategory(1, "A1"));
        data.add(new GoodsCategory(2, "A2"));
        data.add(new GoodsCategory(3, "A3"));
        data.add(new GoodsCategory(4, "B1"));
        data.add(new GoodsCategory(5, "B2"));
        data.add(new GoodsCategory(6, "C1"));
        data.add(new GoodsCategory(7, "C2"));
        data.add(new GoodsCategory(8, "C3"));
        data.add(new GoodsCategory(9, "C4"));
        data.add(new GoodsCategory(10, "C5"));


        SinglePicker<GoodsCategory> picker = new SinglePicker<>(this, data);

        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(false);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<GoodsCategory>() {
            @Override
            public void onItemPicked(int index, GoodsCategory item) {
                // Only the name is kept, so the save sends the class text, e.g. "C1", not its id.
                sortType.setText(item.getName());
            }
        });
        picker.show();
    }


    @Override
    protected int getLayout() {
        return R.layout.carlicremain_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void getData() {
        // The caller must pass a "bean" extra, because getIsSetUp is called on it without a null
        // check.
        bean = (CarReminder.JsonDataBean) getIntent().getSerializableExtra("bean");
        // A reminder that was never set up is added, otherwise the existing one is modified
        if(bean.getIsSetUp()==0){
            // When adding, the views keep their layout text and ids stays null.
            url = "https://203.0.113.10/api/MyCar/AddVehicleReminder  ";
        }else{
             url = "https://203.0.113.10/api/MyCar/ModifyVehicleReminder ";
             ids = bean.getId();
             // When editing, all three views are filled from the bean, so an unchanged save passes
             // the checks in OnClick unless the bean held empty or placeholder values.
             sortType.setText(bean.getQuasiDriveType());
             drivelic.setText(bean.getIDNumber());
             time.setText(bean.getTimeDate());
        }
    }

    @Override
    protected void setListener() {
        // The date dialog is inherited from BaseActivity. This listener is its only way to write
        // into time.
        dateDialog.setListener(new ShowDateDialog.DateChangedListener() {
            @Override
            public void change(String value) {
                time.setText(value);
            }
        });
    }

}
