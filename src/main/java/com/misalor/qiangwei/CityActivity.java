/*
 * Lets the user pick a city and hands the name back to the caller. setListener builds the list
 * with a fixed hot-city header over an initially empty contact list. getData reads the full city
 * list through CityUtils on a background thread and posts it to the handler, which appends it,
 * refreshes the adapter and only then enables side-bar index jumps. Tapping a city, or a non-empty
 * header entry, ends the activity with the name in the "city" extra and result code CityCode.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.misalor.adapter.baseAdapter.ContactsAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Contact;
import com.misalor.utils.CityUtils;
import com.misalor.view.WaveSideBar;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity {
    public static final int CityCode=0x012;
    @InjectView(R.id.city_recycle)
    RecyclerView recyclerView;
    @InjectView(R.id.city_sidebar)
    WaveSideBar waveSideBar;
    List<String> hotList=new ArrayList<>();
    ArrayList<Contact> contacts=new ArrayList<>();
    ContactsAdapter contactsAdapter;
    String localCity;
   /**
    * The handler is created while the activity is being built, so it runs on that thread's looper.
    * The side-bar listener scans for the first contact whose index equals the tapped letter and
    * scrolls it to the top: tapping "B" jumps to the first B city, and no match leaves the list
    * where it is.
    */
   Handler handler=new Handler(){
       @Override
       public void handleMessage(Message msg) {
           contacts.addAll((List<Contact>) msg.obj);
           contactsAdapter.notifyDataSetChanged();
           waveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
               @Override
               public void onSelectIndexItem(String index) {
                   for (int i=0;i<contacts.size();i++) {
                       if(contacts.get(i).getIndex().equals(index)){
                           LinearLayoutManager linearLayoutManager= (LinearLayoutManager) recyclerView.getLayoutManager();
                           linearLayoutManager.  scrollToPositionWithOffset(i,0);
                           break;
                       }
                   }
               }
           });
       }
   };
    @Override
    protected int getLayout() {
        return R.layout.activity_city;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }


    @Override
    protected void getData() {
        hotList.add("青岛市");
        hotList.add("北京市");
        hotList.add("广州市");
        hotList.add("深圳市");
        hotList.add("上海市");
        hotList.add("南京市");
        hotList.add("杭州市");
        hotList.add("武汉市");
        // The file read runs off the main thread; obtainMessage(0, list).sendToTarget passes the
        // list to the handler above.
        new Thread(){
            @Override
            public void run() {
                handler.obtainMessage(0, CityUtils.getInstance().read(CityActivity.this)).sendToTarget();
            }
        }.start();
    }

    /**
     * The launching intent is reused as the result, so its other extras travel back too, and the
     * chosen name overwrites the incoming "city" value.
     */
    public void setActivityBack(String s){
        Intent intent=getIntent();
        intent.putExtra("city",s);
        setResult(CityCode,intent);
        finish();
    }

    @OnClick(R.id.city_back)
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void setListener() {
        localCity=getIntent().getStringExtra("city");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        contactsAdapter=new ContactsAdapter(this,hotList,contacts);
        recyclerView.setAdapter(contactsAdapter);
        contactsAdapter.setOnItemClickListner(new ContactsAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                setActivityBack(contacts.get(position).getName());
            }
        });
        contactsAdapter.setHeaderBack(new ContactsAdapter.HeaderCallBack() {
            @Override
            public void back(String str) {
                // An empty header selection is ignored, so the screen stays open.
                if(!str.equals(""))
                setActivityBack(str);
            }
        });
    }
}
