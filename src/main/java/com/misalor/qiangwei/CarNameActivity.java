/*
 * Lets the user pick a car name and then a type, and returns both joined with "@" to the caller.
 * On start, one request fills the hot names and flattens the name groups into contacts behind a
 * leading header entry. Picking a name, or a header callback, fetches that name's types into
 * contactsType and opens a right-side drawer that lists them. Choosing a type sets the result and
 * finishes the activity. The side bar scrolls the name list by index, and carNameStr carries the
 * chosen name from the first step to the second.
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
import com.misalor.bean.CarAdd;
import com.misalor.bean.CarAddType;
import com.misalor.bean.Contact;
import com.misalor.utils.NetUtils;
import com.misalor.view.WaveSideBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CarNameActivity extends BaseActivity {
    public static final int CAR_NAME_REUESTCODE = 1;
    List<String> hotList = new ArrayList<>();
    List<Contact> contacts = new ArrayList<>();
    /**
     * Type rows for the selected name, rebuilt on each openType reply and read by position in the
     * drawer's click and bind callbacks.
     */
    List<Contact> contactsType = new ArrayList<>();
    @InjectView(R.id.car_name_drawerlayout)
    DrawerLayout drawerLayout;
    ContactsAdapter contactsAdapter;
    MyAdapter typeAdapter;
    @InjectView(R.id.car_name_recycle)
    RecyclerView recyclerView;
    @InjectView(R.id.car_name_sidebar)
    WaveSideBar waveSideBar;
    @InjectView(R.id.car_type_recycle)
    RecyclerView recycleViewType;
    CarAddType carAddType;
    /**
     * Name chosen in the first step, used as the prefix of the returned carname value.
     */
    String carNameStr;
    @Override
    protected int getLayout() {
        return R.layout.activity_car_name;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);

    }

    @Override
    protected void setListener() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleViewType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapters are built here, not in getData, so getData relies on this having run first
        // before it attaches them.
        contactsAdapter = new ContactsAdapter(this,hotList,contacts);
        typeAdapter = new MyAdapter<Contact>(R.layout.item_contacts, contactsType);
        contactsAdapter.setOnItemClickListner(new ContactsAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        waveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scrolls so the first contact whose index equals the tapped index sits at the
                // top. The match is exact and case-sensitive, and with no match the list stays
                // where it is.
                for (int i = 0; i < contacts.size(); i++) {
                    if (contacts.get(i).getIndex().equals(index)) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        contactsAdapter.setHeaderBack(new ContactsAdapter.HeaderCallBack() {
             @Override
             public void back(String str) {
                 drawerLayout.openDrawer(Gravity.RIGHT);
                 openType(str);
                 carNameStr=str;
             }
         });

        contactsAdapter.setOnItemClickListner(new ContactsAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                drawerLayout.openDrawer(Gravity.RIGHT);
                // Remembered so the type chosen later can be prefixed with this name.
                carNameStr = contacts.get(position).getName();
                openType(carNameStr);
            }
        });
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                drawerLayout.closeDrawers();
                // Reuses the launching intent as the result. carname is name@type, so name X and
                // type Y give X@Y. The result code passed is CAR_NAME_REUESTCODE, which is 1.
                Intent intent = getIntent();
                intent.putExtra("carname",carNameStr+"@"+contactsType.get(position).getName());
                setResult(CAR_NAME_REUESTCODE,intent);
                finish();

            }
        });
        typeAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(BaseViewHolder helper, Object item) {
                // The layout position indexes contactsType directly, which works because the
                // adapter was built over this same list.
                int position = helper.getLayoutPosition();
                Contact contact = contactsType.get(position);

                TextView tvIndex = helper.getView(R.id.tv_index);
                TextView tvName = helper.getView(R.id.tv_name);

                //判断当前位置是否是首字母A-Z
                if (position != 0 && contactsType.get(position - 1).getIndex().equalsIgnoreCase(contact.getIndex())) {
                    // The index label is hidden when the previous row has the same index ignoring
                    // case, so each run shows it once: indices A, a, B show labels at rows 0 and 2
                    // only.
                    tvIndex.setVisibility(View.GONE);
                } else {
                    tvIndex.setVisibility(View.VISIBLE);
                    tvIndex.setText(contact.getIndex());
                }

                //设置名称
                tvName.setText(contact.getName());
            }
        });
        // Locked closed so a swipe cannot open the drawer. The openDrawer calls in the callbacks
        // still open it under this lock.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
    @Override
    protected void getData() {
        recyclerView.setAdapter(contactsAdapter);
        recycleViewType.setAdapter(typeAdapter);
        pullNet();
    }

    private void pullNet() {
        NetUtils.getInstance().post("https://203.0.113.10/api/MyCar/GetCarDropList", null, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                // A reply is used only when its result code equals F000000. Any other code, and
                // onError, leave the lists as they are.
                CarAdd c = new Gson().fromJson(s,CarAdd.class);
                if (c.getResultCode().equals("F000000")) {
                    CarAdd.JsonDataBean jdb = c.getJsonData();
                    // Hot names are added without a notify of their own; the notifyDataSetChanged
                    // at the end of updateList, called right after, redraws the adapter.
                    updateRMList(jdb.getRMList());
                    updateList(jdb.getZMList());
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }
    /**
     * Adds the titles of the first group only, so rmList must hold at least one group, and later
     * groups are ignored. Titles are appended, not replaced.
     */
    public void updateRMList(List<CarAdd.JsonDataBean.RMListBean> rmList) {
        for (int i = 0; i < rmList.get(0).getList().size(); i++) {
            hotList.add(rmList.get(0).getList().get(i).getTitle());
        }
    }
    /**
     * Flattens the groups into contacts with one extra pass: i = 0 adds the header entry, and each
     * later i reads group i-1. For group A with two names and group B with one, contacts becomes
     * header, A/name1, A/name2, B/name3, which is four rows.
     */
    public void updateList(List<CarAdd.JsonDataBean.ZMListBean> zmList) {

        for (int i = 0; i <zmList.size()+1; i++) {

            if (i==0) {
                Contact c = new Contact("热门","");
                contacts.add(c);
            } else {
                String title = zmList.get(i-1).getTitle();
                List<CarAdd.JsonDataBean.ZMListBean.ListBeanX> mlist = zmList.get(i - 1).getList();
                for (int j = 0; j < mlist.size(); j++) {
                    Contact c = new Contact(title,mlist.get(j).getTitle());
                    contacts.add(c);
                }
            }

        }
        contactsAdapter.notifyDataSetChanged();
    }

    public void openType(String title) {
        NetUtils.getInstance().post("https://203.0.113.10/api/MyCar/GetCarTypeDropTList", new CarAddType(title), new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                CarAddType carAddType = new Gson().fromJson(s,CarAddType.class);
                // Cleared before the result code check, so a rejected reply leaves the drawer
                // empty rather than showing the previous name's types.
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

    /**
     * Flattens each type group into rows tagged with the group title as their index, appended in
     * reply order.
     */
    public void updateCarType(List<CarAddType.JsonDataBean> jsonData) {
        for (int i = 0; i < jsonData.size(); i++) {
            String title = jsonData.get(i).getTitle();
            List<CarAddType.JsonDataBean.ListBean> beanList = jsonData.get(i).getList();
            for (int j = 0; j <beanList.size() ; j++) {
               Contact c = new Contact(title,beanList.get(j).getTitle());
                contactsType.add(c);
            }
        }

        // Returns the list to the top, since the drawer may still be scrolled from the previous
        // name.
        recycleViewType.smoothScrollToPosition(0);
        typeAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.card_add_drawer_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and leaves the activity only when no right drawer is
        // open.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawers();
        } else  {
            super.onBackPressed();
        }

    }
}
