/*
 * Shows the car list handed in by the calling screen, lets the user mark one car as default or
 * delete one, and returns the list, which may have changed. findByid binds the views and reads the
 * incoming list, and setListener builds the adapter, whose row callback fills each row and wires
 * its delete and default buttons. Both actions post the car to the server. The default flag
 * changes locally at once, while a row is removed only in the delete callback after a success
 * code. Leaving by a row tap, the back view or the system back key goes through backData, which
 * returns the list and an index with RESULT_CODE and finishes.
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
import com.misalor.bean.Car;
import com.misalor.bean.Result;
import com.misalor.utils.NetUtils;
import com.misalor.view.AlertDialog;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WdacDetailsActivity extends BaseActivity {

    @InjectView(R.id.wdac_details_recycle)
    RecyclerView recyclerView;
    MyAdapter carAdapter;
    /**
     * Filled from the "list" extra, edited in place by the default, delete and add handling, and
     * returned by backData.
     */
    List<Car.JsonDataBean> list;
    //设置状态码
    public static final int RESULT_CODE=274;

    @Override
    protected int getLayout() {
        return R.layout.activity_wdac_details;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);

        // setListener passes this list to the adapter, so it has to be read first.
        list = (List) getIntent().getSerializableExtra("list");
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void setListener() {

        carAdapter = new MyAdapter<Car.JsonDataBean>(R.layout.wdac_details_item, list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(carAdapter);
        // The adapter shows this layout when the list has no rows.
        carAdapter.setEmptyView(R.layout.empty_wdac,recyclerView);

        carAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(final BaseViewHolder helper, Object item) {
                Car.JsonDataBean bean = (Car.JsonDataBean) item;
                helper.setText(R.id.wdac_details_item_title, bean.getCarBrand());
                // A null year gets a placeholder text instead of showing "null年生产".
                if(bean.getManufacture()!=null){
                    helper.setText(R.id.wdac_details_item_date, bean.getManufacture() + "年生产");
                }else {
                    helper.setText(R.id.wdac_details_item_date, "未设置生产年份");
                }


                // Only a value of 0 counts as not default; any other value shows the set label and
                // the badge.
                if(bean.getIsDefaultFav()==0){
                    helper.setText(R.id.wdac_details_item_default, "设为默认");
                    helper.getView(R.id.wdac_details_item_default_txt).setVisibility(View.GONE);
                }else {
                    helper.setText(R.id.wdac_details_item_default, "已设为默认");
                    helper.getView(R.id.wdac_details_item_default_txt).setVisibility(View.VISIBLE);
                }

                helper.setOnClickListener(R.id.wdac_details_item_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the button is clicked, not when the row is
                        // bound, so it follows rows that have since moved.
                        alert(helper.getLayoutPosition());
                    }
                });

                helper.setOnClickListener(R.id.wdac_details_item_default, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // netDefault must read the position before resetCar sorts the list again;
                        // otherwise list.get would return a different car and post that one.
                        helper.setText(R.id.wdac_details_item_default, "已设为默认");
                        netDefault(helper);
                        resetCar(helper.getLayoutPosition());
                    }
                });

            }
        });

        carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row returns the list to the caller, with that row's index.
                backData(position);
            }
        });

    }

    //把该车辆设为默认并提交到服务器
    public void netDefault(final BaseViewHolder helper){
        Car.JsonDataBean car = list.get(helper.getLayoutPosition());
        car.setAccount_Id(mUser.getAccount_Id());
        car.setModifyType(2);
        car.setCarCode(car.getCarCode());

        NetUtils.getInstance().post("https://203.0.113.10/api/MyCar/ModifyCarInfo", car, new NetCallBack());
    }

    private class NetCallBack implements NetUtils.NetDataBack{

        @Override
        public void onback(String json, Call call, Response response) {
            Gson gson = new Gson();
            Result result = gson.fromJson(json, Result.class);
            if (result.getResultCode().equals("F000000")) {

            }

        }

        @Override
        public void onError(String error) {

        }

    }

    /**
     * Clears the flag on every car, sets it on the chosen one, then sorts so that car moves to
     * index 0. Example: flags [1,0,0] with position 2 become [0,0,1], and sorting puts the old
     * third car first.
     */
    private void resetCar(int layoutPosition) {
        for (int i = 0; i <list.size() ; i++) {
            Car.JsonDataBean bean = list.get(i);
            bean.setIsDefaultFav(0);
        }
        Car.JsonDataBean car = list.get(layoutPosition);
        car.setIsDefaultFav(1);

        reverseList();
        carAdapter.notifyDataSetChanged();

    }


    /**
     * The negative button carries the delete label and is the one that deletes; the positive
     * button does nothing here.
     */
    public void alert(final int position) {
        new AlertDialog(this).builder()
                .setTitle("温馨提示")
                .setMsg("删除车辆后，车辆数据将不再保存，您确认删除吗？")
                .setNegativeButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        netDelete(position);
                    }
                }).setPositiveButton("我再想想", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    public void netDelete(final int position) {
        Car.JsonDataBean car = list.get(position);
        car.setAccount_Id(mUser.getAccount_Id());
        // Type 3, in place of the 2 used by netDefault, tells this request apart at the same
        // endpoint.
        car.setModifyType(3);
        car.setCarCode(car.getCarCode());

        NetUtils.getInstance().post("https://203.0.113.10/api/MyCar/ModifyCarInfo", car, new NetCallBack1(position));
    }


    private class NetCallBack1 implements NetUtils.NetDataBack{
        /**
         * Holds the row index from the time of the request, because the reply arrives later.
         */
        int mPosition;
        public NetCallBack1(int position){
            mPosition=position;
        }

        @Override
        public void onback(String json, Call call, Response response) {
            Gson gson = new Gson();
            Result result = gson.fromJson(json, Result.class);
            if (result.getResultCode().equals("F000000")) {
                // Rows are removed only on a success code, so a failed or error reply leaves the
                // row in place.
                list.remove(mPosition);
                carAdapter.notifyItemRemoved(mPosition);

                carAdapter.notifyItemChanged(0, list.size());
            }

        }

        @Override
        public void onError(String error) {

        }

    }


    @OnClick({R.id.wdac_details_addcar, R.id.wdac_details_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wdac_details_addcar:
                Intent addCarIntent = new Intent(this, CarAddActivity.class);
                startActivityForResult(addCarIntent, 257);
                break;
            case R.id.wdac_details_back:
                // Returns index 0, the first row, which is the default car once the list has been
                // sorted.
                backData(0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        backData(0);
    }

    public void backData(int index){
        // Reuses the launching intent as the result, so its original extras travel back along with
        // the list and the index.
        Intent intent = getIntent();
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("index", index);
        //设置状态码
        setResult(RESULT_CODE, intent);
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent is read as carrying a new car under "car", whatever the request or
        // result code. The car is appended and the list is sorted, so a default car stays first.
        if (data != null) {
            Car.JsonDataBean car = (Car.JsonDataBean) data.getSerializableExtra("car");
            list.add(car);
            reverseList();
            carAdapter.notifyDataSetChanged();
        }
    }

    public void reverseList() {//默认车辆排在前面
        Collections.sort(list, new Comparator<Car.JsonDataBean>() {
            @Override
            public int compare(Car.JsonDataBean lhs, Car.JsonDataBean rhs) {
                // The arguments are swapped to sort by flag in descending order, so 1 comes before
                // 0. Collections.sort is stable, so cars with equal flags keep their order.
                return Integer.compare(rhs.getIsDefaultFav(), lhs.getIsDefaultFav());
            }
        });
    }

}
