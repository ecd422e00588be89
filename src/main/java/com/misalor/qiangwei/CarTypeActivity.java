/*
 * Lists the types for the car name passed in the carname extra and returns the one tapped. getData
 * fetches the type groups for that name, and updateCarType flattens them into list. The adapter,
 * built over the same list, shows each group's title once above its rows. Tapping a row puts its
 * name in the cartype extra and finishes the activity.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.misalor.adapter.baseAdapter.MyAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.bean.CarAddType;
import com.misalor.bean.Contact;
import com.misalor.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CarTypeActivity extends BaseActivity {
    public static final int CAR_TYPE_REUESTCODE = 2;
    /**
     * Rows shown by typeAdapter. The adapter is built over this list, so appending here and then
     * notifying is how the screen updates.
     */
    List<Contact> list =  new ArrayList<>();
    @InjectView(R.id.car_type_recycle)
    RecyclerView recyclerView;
    MyAdapter typeAdapter;
    String carNamStr;
    @Override
    protected int getLayout() {
        return R.layout.activity_car_type;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // getData's fetch relies on this adapter existing when the reply arrives and updateCarType
        // notifies it.
        typeAdapter = new MyAdapter<Contact>(R.layout.item_contacts, list);
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(BaseViewHolder helper, Object item) {
                int position = helper.getLayoutPosition();
                Contact contact = list.get(position);

                TextView tvIndex = helper.getView(R.id.tv_index);
                TextView tvName = helper.getView(R.id.tv_name);

                //判断当前位置是否是首字母A-Z
                if (position != 0 && list.get(position - 1).getIndex().equalsIgnoreCase(contact.getIndex())) {
                    // The label is hidden when the previous row has the same index ignoring case:
                    // indices Car, car, Van show the label at rows 0 and 2 only.
                    tvIndex.setVisibility(View.GONE);
                } else {
                    tvIndex.setVisibility(View.VISIBLE);
                    tvIndex.setText(contact.getIndex());
                }

                //设置名称
                tvName.setText(contact.getName());
            }
        });

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The result reuses the launching intent. The type name goes in cartype, with
                // result code CAR_TYPE_REUESTCODE, which is 2.
                Intent intent = getIntent();
                intent.putExtra("cartype",list.get(position).getName());
                setResult(CAR_TYPE_REUESTCODE,intent);
                finish();

            }
        });
    }

    @Override
    protected void getData() {
        // Read before pullNet, which sends it as the name to look up types for.
        carNamStr = getIntent().getStringExtra("carname");
        pullNet();
    }

    private void pullNet() {
        NetUtils.getInstance().post("https://203.0.113.10/api/MyCar/GetCarTypeDropTList", new CarAddType(carNamStr), new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                CarAddType carAddType = new Gson().fromJson(s,CarAddType.class);
                // Only a reply whose result code equals F000000 is listed. Other codes and onError
                // leave the list unchanged.
                if (carAddType.getResultCode().equals("F000000")) {
                   updateCarType(carAddType.getJsonData());
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Appends without clearing, one row per type tagged with its group title; two groups of two
     * types give four rows.
     */
    public void updateCarType(List<CarAddType.JsonDataBean> jsonData) {
        for (int i = 0; i < jsonData.size(); i++) {
            String title = jsonData.get(i).getTitle();
            List<CarAddType.JsonDataBean.ListBean> beanList = jsonData.get(i).getList();
            for (int j = 0; j <beanList.size() ; j++) {
                Contact c = new Contact(title,beanList.get(j).getTitle());
                list.add(c);
            }
        }

        typeAdapter.notifyDataSetChanged();
    }
    @OnClick(R.id.card_type_drawer_back)
    public void onClick(View view) {
        finish();
    }
}
