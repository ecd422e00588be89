/*
 * Shows a paged, filterable list of sellers under a drop-down menu with three tabs: city, service
 * type and sort order. initView builds the three popup views in tab order (city list, the service
 * panel from addShop, sort list), then initWqRecycle creates the refresh layout holding the seller
 * RecyclerView that the menu shows as its content. Filter picks, pull-to-refresh, load-more and
 * network-available events each edit the shared query fields (localCity, city, serviceCode,
 * current_sort, index) and call netPull. netPull posts those fields with the app's coordinates and
 * replaces or extends sellerList from the reply, and tapping a seller opens DetailsActivity with
 * it.
 */
package com.misalor.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misalor.adapter.ConstellationAdapter;
import com.misalor.adapter.GirdDropDownAdapter;
import com.misalor.adapter.ListDropDownAdapter;
import com.misalor.adapter.baseAdapter.MyAdapter;
import com.misalor.adapter.baseAdapter.WQRecycleAdapter;
import com.misalor.adapter.baseAdapter.WQViewHolder;
import com.misalor.base.BaseFragment;
import com.misalor.base.MyApplication;
import com.misalor.bean.Seller;
import com.misalor.qiangwei.DetailsActivity;
import com.misalor.qiangwei.R;
import com.misalor.qiangwei.SellerMapActivity;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.NetUtils;
import com.misalor.utils.StatusUtils;
import com.yyydjk.library.DropDownMenu;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SellerFragment extends BaseFragment {
    /**
     * Intent extra key for the tapped seller; StoreEvalFragment reads its arguments under the same
     * literal.
     */
    public static final String SELLER = "seller";
    /**
     * Entries of the service panel's left column; a click on any position other than 0 loads
     * tiltes[position] into the right column, so an added entry needs a matching row there.
     */
    public static String[] shop = { "洗车服务"};
    MyApplication app;
    @InjectView(R.id.seller_toolbar)
    RelativeLayout toolbar;
    /**
     * Default tab titles, in the same order popupViews is filled; picking the first city or sort
     * entry restores headers[0] or headers[2].
     */
    private String[] headers = {"青岛市", "全部门店", "默认排序"};
    private List<View> popupViews = new ArrayList<>();
    private GirdDropDownAdapter cityAdapter;
    private ListDropDownAdapter sortAdapter;
    private ConstellationAdapter constellationAdapter;

    /**
     * City popup entries; index 0 has the same text as headers[0] and clears the district, while
     * any other index is sent as the area.
     */
    private String[] citys = {"青岛市", "市南区", "市北区", "李沧区", "崂山区", "黄岛区", "城阳区", "即墨区", "胶州市", "平度市", "莱西市", "红岛经济区"};

    /**
     * Sort popup entries; position p is sent as sort code p+1, so the first entry gives 1, the
     * value current_sort starts with.
     */
    private String[] sort = {"默认排序", "附近优先", "评分最高", "服务最多"};

    private int constellationPosition = 0;

    /**
     * Backing list of sellerAdapter; netPull clears it for page 0 and appends for later pages, and
     * item clicks index into it by position.
     */
    List<Seller.Sellers> sellerList = new ArrayList<>();

    /**
     * Zero-based page sent with each request; every filter change or refresh resets it to 0,
     * load-more raises it, and a failed request lowers it again.
     */
    int index = 0;
    /**
     * Sort code sent as the default sort; 1 matches the first sort entry.
     */
    int current_sort = 1;
    /**
     * Service filter sent with each request: 0 for the right column's first entry, otherwise that
     * entry's position plus 100.
     */
    int serviceCode = 0;
    @InjectView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    SmartRefreshLayout smartRefreshLayout;
    MyAdapter sellerAdapter;

    /**
     * Rows of service names for the right column; row current is the one shown, and picking its
     * first entry sets serviceCode to 0.
     */
    String[][] tiltes = {
            {"全部", "车身外部清洗维护", "车内清洁-五座桥车", "车内清洁-SUV或7座车辆"},
            {"普洗-7座轿车"},
            {"精洗-7座轿车"},
            {"全车打蜡-5座轿车"},
            {"全车打蜡-7座轿车"},
            {"内饰清洗-5座轿车"},
            {"内饰清洗-7座轿车"},
    };
    /**
     * Row of tiltes currently shown; only a left-column click on a non-zero position changes it.
     */
    int current = 0;
    /**
     * Backing list of contentAdapter; it is refilled in place rather than replaced, so the adapter
     * keeps seeing the same list object.
     */
    ArrayList<String> currentList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.seller_layout;
    }
    /**
     * District sent as the area; it stays null until a city entry is picked and is set to empty
     * for the first entry.
     */
    String city;
    /**
     * City sent with each request; it is set here and rewritten only when the first city entry is
     * picked.
     */
    String localCity;
    @Override
    public void initView() {
        // The application object supplies the longitude and latitude that netPull sends.
        app=(MyApplication)mActivity.getApplicationContext();
        // Injection must run before StatusUtils and the menu calls below use toolbar and
        // mDropDownMenu.
        ButterKnife.inject(this, mView);
        StatusUtils.initStatus(toolbar, mActivity);
        localCity="青岛市";
        final ListView cityView = new ListView(getActivity());
        cityAdapter = new GirdDropDownAdapter(getActivity(), Arrays.asList(citys));
        cityView.setDividerHeight(0);
        cityView.setAdapter(cityAdapter);

        final ListView sortView = new ListView(getActivity());
        sortView.setDividerHeight(0);
        sortAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(sort));
        sortView.setAdapter(sortAdapter);


        // The order of popupViews follows the tab order of headers: the city list, then the
        // service panel that addShop appends, then the sort list.
        popupViews.add(cityView);
        addShop();

        popupViews.add(sortView);

        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityAdapter.setCheckItem(position);
                // Example: position 3 shows citys[3] on the tab, while position 0 shows
                // headers[0].
                mDropDownMenu.setTabText(position == 0 ? headers[0] : citys[position]);
                mDropDownMenu.closeMenu();

                // The first entry clears the district and resets the city; any other entry only
                // sets the district and leaves localCity as it was.
                if(position==0){
                    localCity=citys[0];
                    city="";
                }else{
                    city=citys[position];
                }
                // A filter change restarts from page 0 and empties the list at once, so old
                // sellers are not shown while the new request runs.
                index=0;
                sellerList.clear();
                sellerAdapter.notifyDataSetChanged();
                netPull();
            }
        });

        sortView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sortAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[2] : sort[position]);
                mDropDownMenu.closeMenu();
                // Example: the third entry (position 2) sends sort code 3.
                current_sort=position+1;
                index=0;
                sellerList.clear();
                sellerAdapter.notifyDataSetChanged();
                netPull();
            }
        });

        // Must run before setDropDownMenu, which takes smartRefreshLayout as its content view;
        // that field is still null until initWqRecycle creates it.
        initWqRecycle();

        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews,smartRefreshLayout);
    }

    /**
     * Builds the refresh layout and seller RecyclerView in code, then wires row binding, item
     * clicks and paging. It also subscribes to connectivity changes, and each event reporting an
     * available network reloads page 0.
     */
    private void initWqRecycle(){
        smartRefreshLayout=new SmartRefreshLayout(getActivity());
        smartRefreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView=new RecyclerView(getActivity());
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        sellerAdapter=new MyAdapter<>(R.layout.seller_layout_item,sellerList);
        // The empty_seller layout is shown while sellerList holds no items.
        sellerAdapter.setEmptyView(R.layout.empty_seller,mRecyclerView);
        mRecyclerView.setAdapter(sellerAdapter);
        smartRefreshLayout.addView(mRecyclerView);
        sellerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(),DetailsActivity.class);
                intent.putExtra(SELLER,sellerList.get(position));
                startActivity(intent);
            }
        });
        sellerAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(BaseViewHolder helper, Object item) {
                Seller.Sellers seller= (Seller.Sellers) item;
                // The certification badge is set in both branches because a recycled row may still
                // carry the previous seller's visibility.
                if(seller.getIscert()==1){
                    helper.getView(R.id.seller_item_cert).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.seller_item_cert).setVisibility(View.GONE);
                }
                helper.setText(R.id.seller_item_shop,seller.getMerName());
                helper.setText(R.id.seller_item_gps,seller.getDistance()+"km");
                helper.setText(R.id.seller_item_location,seller.getMerAddress());
                // Renders the score and service count in red between grey labels; Html.fromHtml
                // turns the font tags into colored spans.
                helper.setText(R.id.seller_order, Html.fromHtml("\t<font color=\"#909090\">评价:</font><font color=\"#ff3645\">\t"+seller.getScore()+"</font>\t\t<font color=\"#909090\">服务:</font>\n" +
                        "<font color=\"#ff3645\">"+seller.getServiceCount()+"</font>\n" +
                        "\t<font color=\"#909090\">单</font>\n"));
                ImageView img= helper.getView(R.id.seller_item_photo);
                // The seller's image path is appended to the fixed host before loading.
                GlideUtils.load(mActivity,"https://203.0.113.10"+seller.getImg(),img);
                FlexboxLayout flex= helper.getView(R.id.seller_item_flex);
                // Rows are recycled, so the old tag views are removed before the tags are rebuilt.
                flex.removeAllViews();
                if(seller.getMerFlag()!=null) {
                    // MerFlag is a comma-separated tag list. For example, "A,B" yields two chip
                    // views with 20 px left and top margins, while a null value leaves the row
                    // with no tags.
                    String[] arr = seller.getMerFlag().split(",");
                    for (int i = 0; i < arr.length; i++) {
                        TextView textView = new TextView(mActivity);
                        textView.setBackgroundResource(R.drawable.text_circle_gray2);
                        textView.setText(arr[i]);
                        textView.setTextColor(0xffa8c4d7);
                        textView.setGravity(Gravity.CENTER);
                        textView.setPadding(20, 10, 20, 10);
                        textView.setTextSize(13);
                        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(20, 20, 0, 0);
                        textView.setLayoutParams(params);
                        flex.addView(textView);
                    }
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 0 without clearing the list first; netPull replaces
                // the list only when the reply arrives.
                index=0;
                netPull();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page; netPull's error path undoes this increment.
                index++;
                netPull();
            }
        });
        // Connectivity is watched on an IO thread and delivered on the main thread, where the UI
        // listeners also change the shared paging fields.
        ReactiveNetwork.observeNetworkConnectivity(mActivity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Connectivity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so that onDestroy can end the subscription.
                        disposable=d;
                    }

                    @Override
                    public void onNext(@NonNull Connectivity connectivity) {
                        // No other code in initView calls netPull, so the first list load also
                        // comes through this path.
                        if(connectivity.isAvailable()){
                            index=0;
                            netPull();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Builds the query from the shared filter fields and the app's coordinates, then posts it. A
     * reply stops both refresh indicators, and a success code replaces sellerList on page 0 or
     * appends to it on later pages. On error the indicators stop, a load-more page is rolled back
     * (index 2 becomes 1, and 0 stays 0), and a toast is shown.
     */
    void netPull(){
        Seller.Sellers request=new Seller.Sellers();
        request.setCity(localCity);
        request.setArea(city);
        request.setServiceCode(serviceCode);
        request.setDefaultSort(current_sort);
        // Longitude goes to Xm and latitude to Ym.
        request.setXm(app.getLongtitude());
        request.setYm(app.getLatitude());
        request.setPageIndex(index);
        NetUtils.getInstance().post("https://203.0.113.10/api/Merchant/GetStoreList", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g=new Gson();
                Seller seller=g.fromJson(s,Seller.class);
                // Both finish calls are made whatever gesture started the request, so whichever
                // indicator is running gets stopped.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Any other result code leaves the list untouched.
                if(seller.getResultCode().equals("F000000")){
                    // Page 0 replaces the list, so a refresh clears the old rows only once new
                    // ones have arrived.
                    if(index==0){
                        sellerList.clear();
                    }
                    sellerList.addAll(seller.getJsonData());
                    sellerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Rolls back the load-more increment so that the next attempt asks for the same
                // page.
                if(index>0) index--;
                showToast("当前无网络");
            }
        });

    }

    /**
     * Builds the service panel: a left column of shop entries and a right column showing
     * tiltes[current], 300 px tall, appended to popupViews as the second tab. Choosing a left
     * entry other than position 0 swaps the right column's row. Choosing a right entry sets the
     * tab text and serviceCode, then reloads page 0.
     */
    public void addShop(){
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.seller_tabsx_shop,null,false);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
        RecyclerView mRecycleShop = (RecyclerView) view.findViewById(R.id.seller_shop_shop);
        RecyclerView mRecycleContent = (RecyclerView) view.findViewById(R.id.seller_shop_content);
        mRecycleShop.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        mRecycleContent.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));

        mRecycleContent.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        final WQRecycleAdapter shopAdapter=new WQRecycleAdapter(getActivity(),R.layout.seller_tabsx_item,Arrays.asList(shop));
        // Seeds the right column with row current, which is 0 on the first call.
        currentList.addAll(Arrays.asList(tiltes[current]));
        final WQRecycleAdapter contentAdapter=new WQRecycleAdapter(getActivity(),R.layout.seller_tabsx_item,currentList);
        mRecycleContent.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
        mRecycleShop.setAdapter(shopAdapter);
        mRecycleContent.setAdapter(contentAdapter);

        shopAdapter.setCallBack(new WQRecycleAdapter.CallBack() {
            @Override
            public <T> void convert(WQViewHolder holder, T bean, int position) {
                TextView tv= holder.getView(R.id.shop_seller);
                // Each left-column entry is drawn in the highlight color.
                tv.setTextColor(Color.parseColor("#FF9900"));
                tv.setText((String) bean);
            }
        });
        contentAdapter.setCallBack(new WQRecycleAdapter.CallBack() {
            @Override
            public <T> void convert(WQViewHolder holder, T bean, int position) {
                // Only position 0 in the right column sets the highlight color.
                if(position==0){
                    TextView tv= holder.getView(R.id.shop_seller);
                    tv.setTextColor(Color.parseColor("#FF9900"));
                }
                holder.setText(R.id.shop_seller,(String) bean);
            }
        });
        shopAdapter.setOnItemClickListner(new WQRecycleAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // Position 0 is ignored, so with the single shop entry the right column keeps
                // showing row 0.
                if(position!=0) {
                    current = position;
                    currentList.clear();
                    currentList.addAll(Arrays.asList(tiltes[position]));
                    shopAdapter.notifyDataSetChanged();
                    contentAdapter.notifyDataSetChanged();
                }
            }
        });

        contentAdapter.setOnItemClickListner(new WQRecycleAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                mDropDownMenu.setTabText(currentList.get(position));
                mDropDownMenu.closeMenu();
                if(position==0){
                    serviceCode=0;
                }else{
                    // Example: the third entry (position 2) gives serviceCode 102.
                    serviceCode=position+100;
                }
                index=0;
                sellerList.clear();
                sellerAdapter.notifyDataSetChanged();
                netPull();
            }
        });

        // Lands between the city and sort lists because initView calls addShop between those two
        // adds.
        popupViews.add(view);
    }

    @OnClick(R.id.seller_local)
    public void onClick(View v){
        Intent intent=new Intent(mActivity, SellerMapActivity.class);
        startActivity(intent);
    }
    RecyclerView mRecyclerView;
    Disposable disposable;

    /**
     * Ends the connectivity subscription so that it no longer triggers netPull after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(!disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
