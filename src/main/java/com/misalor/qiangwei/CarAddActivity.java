/*
 * Lets the user pick a car brand from an alphabetical list, pick one of that brand's models in a
 * right-hand drawer, and then posts the choice so the new car can be handed back to the calling
 * screen. setListener builds both adapters and all listeners, and getData later attaches those
 * adapters and starts the brand request, so setListener has to run first. The brand list is
 * fetched once. Choosing a brand fetches its models into the drawer, and choosing a model posts
 * addCar. Brand, model and account id build up in addCar across these steps, and pullAddCar sends
 * it only once the model is known.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.misalor.adapter.baseAdapter.ContactsAdapter;
import com.misalor.adapter.baseAdapter.MyAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.bean.AddCar;
import com.misalor.bean.Car;
import com.misalor.bean.CarAdd;
import com.misalor.bean.CarAddType;
import com.misalor.bean.Contact;
import com.misalor.utils.NetUtils;
import com.misalor.view.WaveSideBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CarAddActivity extends BaseActivity {
    @InjectView(R.id.card_add_drawer_layout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.car_add_recycle)
    RecyclerView recyclerView;
    @InjectView(R.id.car_add_sidebar)
    WaveSideBar waveSideBar;
    @InjectView(R.id.car_add_recycle_type)
    RecyclerView recycleViewType;

    /**
     * Hot-brand titles, passed to ContactsAdapter together with contacts. updateRMList appends to
     * it without notifying the adapter.
     */
    List<String> hotList = new ArrayList<>();
    List<Contact> contacts = new ArrayList<>();
    List<Contact> contactsType = new ArrayList<>();
    ContactsAdapter contactsAdapter;
    MyAdapter typeAdapter;
    String carNameStr;
    /**
     * Request body for pullAddCar: account id comes from getData, brand from a brand or hot-header
     * click, and type from a model click.
     */
    AddCar addCar = new AddCar();

    @Override
    protected int getLayout() {
        return R.layout.activity_car_add;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleViewType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        contactsAdapter = new ContactsAdapter(this, hotList, contacts);
        typeAdapter = new MyAdapter<>(R.layout.item_contacts,contactsType);
        contactsAdapter.setOnItemClickListner(new ContactsAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        waveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {

            @Override
            public void onSelectIndexItem(String index) {
                // Linear search for the first contact in the tapped letter's group, which is then
                // scrolled to the top (offset 0). If no group matches, the list does not move.
                for (int i = 0; i < contacts.size(); i++) {
                    if (contacts.get(i).getIndex().equals(index)) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });

        // A hot brand tapped in the list header takes the same path as a normal brand row: open
        // the drawer, record the brand, load its models.
        contactsAdapter.setHeaderBack(new ContactsAdapter.HeaderCallBack() {
            @Override
            public void back(String string) {
                drawerLayout.openDrawer(Gravity.RIGHT);
                addCar.setCarBrand(string);
                openType(string);
            }
        });

        contactsAdapter.setOnItemClickListner(new ContactsAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                drawerLayout.openDrawer(Gravity.RIGHT);
                String carBrand = contacts.get(position).getName();
                addCar.setCarBrand(carBrand);
                openType(carBrand);
            }
        });

        // Closing the drawer and posting straight away means one tap on a model both completes
        // addCar and submits it.
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                drawerLayout.closeDrawers();
                addCar.setCarType(contactsType.get(position).getName());
                pullAddCar();
            }
        });


        typeAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(com.chad.library.adapter.base.BaseViewHolder helper, Object o) {
                // The row is read from contactsType by layout position rather than from o, so
                // the list and the adapter must stay index-aligned.
                int position = helper.getLayoutPosition();
                Contact item = contactsType.get(position);
                TextView tvIndex = helper.getView(R.id.tv_index);
                TextView tvName = helper.getView(R.id.tv_name);
                // Show the index header only for the first item of each group
                if (position != 0 && contactsType.get(position - 1).getIndex().equalsIgnoreCase(item.getIndex())) {
                    tvIndex.setVisibility(View.GONE);
                } else {
                    tvIndex.setVisibility(View.VISIBLE);
                    tvIndex.setText(item.getIndex());
                }
                tvName.setText(item.getName());
            }
        });
        // Locked closed, the drawer cannot be swiped open; only the openDrawer calls in the brand
        // handlers open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    protected void getData() {
        // mUser comes from BaseActivity and must already be set when getData runs.
        addCar.setAccount_Id(mUser.getAccount_Id());
        recyclerView.setAdapter(contactsAdapter);
        recycleViewType.setAdapter(typeAdapter);
        pullNet();
    }

    private void pullNet() {
        // The request has no body. If the result code is not F000000, or the call fails, the brand
        // list stays empty.
        NetUtils.getInstance().post("https://203.0.113.1/api/MyCar/GetCarDropList", null, new NetUtils.NetDataBack() {
            @Override
            public void onback(String result, Call call, Response response) {
                CarAdd carAdd = new Gson().fromJson(result, CarAdd.class);
                if (carAdd.getResultCode().equals("F000000")) {
                    CarAdd.JsonDataBean jdb = carAdd.getJsonData();
                    // updateRMList runs first so that the notifyDataSetChanged at the end of
                    // updateList also covers the hot list.
                    updateRMList(jdb.getRMList());
                    updateList(jdb.getZMList());
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    public void updateRMList(List<CarAdd.JsonDataBean.RMListBean> rmList) {
        // Only the first hot group's titles are used, so rmList must have at least one entry.
        for (int i = 0; i < rmList.get(0).getList().size(); i++) {
            hotList.add(rmList.get(0).getList().get(i).getTitle());
        }
    }

    public void updateList(List<CarAdd.JsonDataBean.ZMListBean> zmList) {
        // The first entry is the header for the hot brands
        for (int i = 0; i < zmList.size() + 1; i++) {
            if (i == 0) {
                Contact c = new Contact("热门", "");
                contacts.add(c);
            } else {
                String title = zmList.get(i - 1).getTitle();
                List<CarAdd.JsonDataBean.ZMListBean.ListBeanX> mlist = zmList.get(i - 1).getList();
                for (int j = 0; j < mlist.size(); j++) {
                    Contact c = new Contact(title, mlist.get(j).getTitle());
                    contacts.add(c);
                }
            }
        }
        contactsAdapter.notifyDataSetChanged();
    }

    public void openType(final String title) {
        // The selected brand title is the request body.
        NetUtils.getInstance().post("https://203.0.113.1/api/MyCar/GetCarTypeDropTList", new CarAddType(title), new NetUtils.NetDataBack() {
            @Override
            public void onback(String result, Call call, Response response) {
                CarAddType carAddType = new Gson().fromJson(result, CarAddType.class);
                // The old models are cleared on any response, even a failed one, so a different
                // brand's models are never left in the drawer. They are kept only if the call
                // errors.
                contactsType.clear();
                typeAdapter.notifyDataSetChanged();
                if (carAddType.getResultCode().equals("F000000")) {
                    updateCarType(carAddType.getJsonData());
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    public void updateCarType(List<CarAddType.JsonDataBean> jsonData) {
        // Flattens the groups into one list in server order, and each model carries its group
        // title for the index header.
        for (int i = 0; i < jsonData.size(); i++) {
            String title = jsonData.get(i).getTitle();
            List<CarAddType.JsonDataBean.ListBean> beanList = jsonData.get(i).getList();
            for (int j = 0; j < beanList.size(); j++) {
                Contact c = new Contact(title, beanList.get(j).getTitle());
                contactsType.add(c);
            }
        }
        // Scrolls back to the top so that a newly loaded brand starts at its first model.
        recycleViewType.smoothScrollToPosition(0);
        typeAdapter.notifyDataSetChanged();
    }

    private void pullAddCar() {
        // Only the first car in the response is returned. It is put on this activity's own intent
        // as extra "car" with result code 274, which the caller must check for.
        NetUtils.getInstance().post("https://203.0.113.1/api/MyCar/AddCarInfo", addCar, new NetUtils.NetDataBack() {
            @Override
            public void onback(String result, Call call, Response response) {
                Gson g = new Gson();
                Car c = g.fromJson(result, Car.class);
                if (c.getResultCode().equals("F000000")) {
                    List<Car.JsonDataBean> list = c.getJsonData();
                    Intent intent = getIntent();
                    intent.putExtra("car", list.get(0));
                    setResult(274, intent);
                    finish();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Leaving here sets no result, so the caller gets the default cancelled result with no car.
     */
    @OnClick(R.id.card_add_drawer_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // With the model drawer open, back only closes the drawer and keeps the brand list on
        // screen.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
