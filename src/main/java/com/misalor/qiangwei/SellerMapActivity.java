/*
 * Map screen that shows sellers around the user's position. onCreate binds views and starts a
 * location request. The first successful fix in onLocationChanged stores the position and sets up
 * the map through setListener, then pullNet fetches sellers, and the reply feeds getData, which
 * draws one marker per seller and fills a paging card strip. Marker index, card index and
 * sellerList index line up, so tapping a marker selects its card and sets currentPosition, which
 * the info-window click then uses to open a GpsDialog. The map view is sent each lifecycle
 * callback the activity receives.
 */
package com.misalor.qiangwei;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.fence.PoiItem;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.misalor.adapter.MapWindowAdapter;
import com.misalor.base.MyApplication;
import com.misalor.bean.Seller;
import com.misalor.clipPage.BcPageTransformer;
import com.misalor.clipPage.RecyclingPagerAdapter;
import com.misalor.fragment.SellerFragment;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.JumpPermissionUtils;
import com.misalor.utils.NetUtils;
import com.misalor.utils.ScreenUtils;
import com.misalor.view.AlertDialog;
import com.misalor.view.GpsDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
    洗车地图页
 *
 */
//        备注一 AMapLocationListener这个接口需要实现

public class SellerMapActivity extends AppCompatActivity implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMapLocationListener {

    /**
     * Null until ButterKnife.inject runs in onCreate, so no map call may come before that.
     */
    @InjectView(R.id.seller_mapview)
    MapView mapview;
    /**
     * Container of the card pager; it is hidden when the server returns no sellers.
     */
    @InjectView(R.id.seller_map_relative)
    RelativeLayout vpLayout;
    @InjectView(R.id.seller_map_viewpager)
    ViewPager mViewPager;
    /**
     * Application object holding the latest user coordinates; each good fix writes them and the
     * info-window dialog reads them.
     */
    MyApplication app;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_map);
        //Android 4.4状态栏沉浸式用代码方法， 5.0后用setStatusBarColor。
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        app= (MyApplication) getApplicationContext();
        ButterKnife.inject(this);
        // Called after inject because mapview is null before it. The saved state is passed so the
        // map can restore itself, matching onSaveInstanceState below.
        mapview.onCreate(savedInstanceState);//创建地图
        //设置适配器的宽度，否则会被挤下去的
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.getWidth(this) - DensityUtil.dp2px(100), ViewGroup.LayoutParams.WRAP_CONTENT);
        // With the width set above, the pager is the screen width minus 100 dp, centered; for
        // example, a 1080 px screen at density 3 gives 1080 - 300 = 780 px.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mViewPager.setLayoutParams(params);
        // Everything else, including map setup and the seller request, waits for the first
        // location fix from this call.
        startLocation();
    }

    /**
     * Prepares the map once a position is known. It needs lp to hold the fix, so onLocationChanged
     * calls it before pullNet. It places the user's own marker, centered on the point, and
     * registers the map, marker and info-window handlers.
     */
    protected void setListener() {
        //        备注三 setUpMap和拿到地图的设置属性都要放在这里面
        mAMap = mapview.getMap();//拿到地图的设置属性
        mAMap.setOnMapClickListener(this);
        mAMap.setOnMarkerClickListener(this);
//        地图上的自己的标记的图片
        locationMarker = mAMap.addMarker(new MarkerOptions().anchor(0.5f
                , 0.5f).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.map_local)))
                .position(new LatLng(lp.getLatitude(), lp.getLongitude())));
        // Zoom level 14 around the user's point; getData later applies the same view.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom
                (new LatLng(lp.getLatitude(), lp.getLongitude()), 14));//设置的是地图的缩放

        mAMap.setInfoWindowAdapter(new MapWindowAdapter(this));

        //地图弹框上的按钮点击事件
        mAMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // currentPosition is the index set by the last seller-marker tap, so this reads
                // the seller whose info window is shown; it starts at 0.
                Seller.Sellers ss = sellerList.get(currentPosition);
                // Passes the user's longitude and latitude from the application object, then the
                // seller's Xm, Ym and name.
                new GpsDialog(SellerMapActivity.this).builder().
                        show(app.getLongtitude(),app.getLatitude(),
                                ss.getXm(),ss.getYm(),ss.getMerName());
            }
        });
    }

    /**
     * Turns sellerList into markers and cards. Each seller becomes a PoiItem with Ym as latitude
     * and Xm as longitude, appended in list order, which is what lets a marker's overlay index
     * select the same seller's card. The overlay draws them, and then the camera and pager are
     * configured. It runs only from a successful pullNet reply.
     */
    protected void getData() {
        for (int i = 0; i < sellerList.size(); i++) {
            PoiItem item = new PoiItem();
            item.setLatitude(sellerList.get(i).getYm());
            item.setLongitude(sellerList.get(i).getXm());
            item.setAdname(sellerList.get(i).getMerName());
            poiItems.add(item);
        }
        poiOverlay = new myPoiOverlay(mAMap, poiItems);
        poiOverlay.addToMap();
        poiOverlay.zoomToSpan();//移动镜头以显示所有标记
        //设置地图显示可视化区域
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom
                (new LatLng(lp.getLatitude(), lp.getLongitude()), 14));//设置的是地图的缩放

        //设置商家卡片
        mViewPager.setOffscreenPageLimit(3);//预加载
        // BcPageTransformer restyles pages as they scroll, and true draws the pages in reverse
        // order.
        mViewPager.setPageTransformer(true, new BcPageTransformer());

        // With no sellers the card strip is hidden and no adapter is set, so an empty result shows
        // only the map.
        if (sellerList.size() == 0){
            vpLayout.setVisibility(View.GONE);
        }else {
            //设置适配器
            mViewPager.setAdapter(new TubatuAdapter(this));
        }



    }

    /**
     * Posts the current fix to the seller-map endpoint. When the reply's result code matches the
     * success value, it replaces sellerList with the returned sellers and rebuilds markers and
     * cards through getData. Other result codes and errors leave the screen as it was.
     */
    public void pullNet() {
        Seller.Sellers s = new Seller.Sellers();
        // The request body is a Sellers object carrying the user's longitude in Xm and latitude in
        // Ym, the same pairing getData reads back.
        s.setXm(lp.getLongitude());
        s.setYm(lp.getLatitude());

        NetUtils.getInstance().post("https://203.0.113.10/api/Merchant/GetStoreMapList",s,
                new NetUtils.NetDataBack() {
                    @Override
                    public void onback(String s, Call call, Response response) {
                        Gson g= new Gson();
                        Seller seller = g.fromJson(s, Seller.class);
                        if (seller.getResultCode().equals("F000000")){
                            // Clearing before addAll means the new result replaces the previous
                            // one rather than adding to it.
                            sellerList.clear();
                            sellerList.addAll(seller.getJsonData());

                            getData();
                        }

                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * Only the back view is bound to this handler, so any call just closes the screen.
     */
    @OnClick(R.id.seller_map_back)
    public void onClick(View view) {
        finish();
    }

    //    备注二 一定要实现AMapLocationListener接口,才能定位。
    AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Builds the location client in high-accuracy mode with a 10 000 ms interval and registers
     * this activity as the listener. It then asks for coarse and fine location. Updates start only
     * if both are granted; otherwise a dialog offers the app's permission settings.
     */
    public void startLocation() {
        RxPermissions rp = new RxPermissions(this);
        mlocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,10秒一次
        mLocationOption.setInterval(10000);
        mlocationClient.setLocationOption(mLocationOption);

        // RxPermissions emits true only when every requested permission is granted.
        rp.request(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean){
                    mlocationClient.startLocation();
                }else {
                    new AlertDialog(SellerMapActivity.this).builder()
                            .setTitle("提示")
                            .setMsg("打开定位功能需要开启权限，点击确定开启")
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // If the jump to the settings page throws, the second helper
                                    // is tried instead.
                                    try {
                                        JumpPermissionUtils.GoToSetting(SellerMapActivity.this);
                                    }catch (Exception e){
                                        JumpPermissionUtils.ApplicationInfo(SellerMapActivity.this);
                                    }

                                }

                            })
                            .show();
                }
            }


        });


    }

//    备注二 高德定位回调
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
//        一定要判断amapLocation != null
        if (amapLocation != null) {
            // Error code 0 marks a successful fix. Failed fixes are ignored, and the client keeps
            // reporting at the set interval.
            if (amapLocation.getErrorCode() == 0) {
                app.setLatitude(amapLocation.getLatitude());
                app.setLongtitude(amapLocation.getLongitude());
                Log.i("----------",amapLocation.toString());
                // lp is updated before setListener and pullNet, because both read it for the user
                // marker, the camera and the request.
                lp.setLatitude(amapLocation.getLatitude());
                lp.setLongitude(amapLocation.getLongitude());
                setListener();
                pullNet();
                // Stopping after the first good fix means map setup and the seller request run
                // once per location start.
                mlocationClient.stopLocation();
            }
        }
    }

    private AMap mAMap;
    private Marker locationMarker;
    /**
     * Starting point only; every reader here runs after the first successful fix has overwritten
     * it.
     */
    private LatLonPoint lp = new LatLonPoint(31.192272, 121.523387);
    /**
     * Points handed to myPoiOverlay. The overlay keeps this same list, so the order here is the
     * marker order.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Sellers from the last successful reply. Their indexes match the markers and, modulo the list
     * size, the pager pages.
     */
    List<Seller.Sellers> sellerList = new ArrayList<>();
    /**
     * Index of the last tapped seller marker, read by the info-window click.
     */
    int currentPosition = 0;

    /**
     * Handles marker taps. Seller markers carry their PoiItem as object and the user's own marker
     * does not, so a tap on it only clears the selection. A seller tap restores the previous
     * marker's icon, highlights this one, shows its info window, and moves the pager and
     * currentPosition to its overlay index. Returning true marks the tap as handled.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() != null) {
            try {
                if (mlastMarker == null) {
                    mlastMarker = marker; // 将此点设置为选中的点
                } else {
                    // 将之前被点的marker置为原来的状态
                    resetlastmarker();
                    mlastMarker = marker;
                }
                detailMarker = marker;
                detailMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.map_mark_select)));
                detailMarker.showInfoWindow();//显示弹框再进行下面代码表明,显示弹框和viewpager联系在一起
                // The overlay index equals the seller's index in sellerList, and the same number
                // selects the matching card page.
                int position = poiOverlay.getPoiIndex(marker);
                currentPosition = position;
                mViewPager.setCurrentItem(position);
                detailMarker.showInfoWindow();
            } catch (Exception e) {
            }
        } else if (mlastMarker != null) {
            resetlastmarker();
        }
        return true;
    }

    private Marker detailMarker;
    private myPoiOverlay poiOverlay;
    /**
     * The highlighted seller marker, or null when nothing is selected.
     */
    private Marker mlastMarker;

    /**
     * Callers check that mlastMarker is non-null first. This restores the unselected icon and
     * clears the selection.
     */
    private void resetlastmarker() {
        mlastMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.map_mark)));
        mlastMarker = null;
    }

    /**
     * Tapping empty map clears any highlighted marker.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (mlastMarker != null) {
            resetlastmarker();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the lifecycle on to the map view, as pause, save and destroy do below.
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
        // The client exists only after startLocation, and its onDestroy releases the location
        // service.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * Draws a list of PoiItems as markers and keeps the markers in the same order as the points,
     * so index i in mPoiMarks and mPois refers to one point. It works on the list it was given,
     * not a copy.
     */
    private class myPoiOverlay {
        private AMap mamap;
        private List<PoiItem> mPois;
        //        备注一 存储画到地图上的标记
        private ArrayList<Marker> mPoiMarks = new ArrayList<Marker>();

        public myPoiOverlay(AMap amap, List<PoiItem> pois) {
            mamap = amap;
            mPois = pois;
        }

        /**
         * 添加Marker到地图中。
         */
        public void addToMap() {
            for (int i = 0; i < mPois.size(); i++) {
                Marker marker = mamap.addMarker(getMarkerOptions(i));
                PoiItem item = mPois.get(i);
                // The item is stored as the marker's object, which is how onMarkerClick tells
                // seller markers from the user's marker.
                marker.setObject(item);
                marker.setTitle(item.getAdname());
                mPoiMarks.add(marker);
            }
        }

        /**
         * 去掉PoiOverlay上所有的Marker。
         */
        public void removeFromMap() {
            for (Marker mark : mPoiMarks) {
                mark.remove();
            }
        }

        /**
         * 移动镜头到当前的视角。
         */
        public void zoomToSpan() {
            // With no points, or no map, the camera is left where it is.
            if (mPois != null && mPois.size() > 0) {
                if (mamap == null) {
                    return;
                }
                LatLngBounds bounds = getLatLngBounds();
                // The bounds cover every point, with 500 pixels of padding.
                mamap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 500));
            }
        }

        private LatLngBounds getLatLngBounds() {
            LatLngBounds.Builder b = LatLngBounds.builder();
            for (int i = 0; i < mPois.size(); i++) {
                b.include(new LatLng(mPois.get(i).getLatitude(),
                        mPois.get(i).getLongitude()));
            }
            return b.build();
        }

        private MarkerOptions getMarkerOptions(int index) {
            return new MarkerOptions()
                    .position(
                            new LatLng(mPois.get(index).getLatitude(),
                                    mPois.get(index).getLongitude()))
                    .icon(getBitmapDescriptor(index));
        }

        /**
         * 从marker中得到poi在list的位置，找不到返回-1。
         */
        public int getPoiIndex(Marker marker) {
            // Linear scan by equals that returns the first match, for example 2 for the third
            // marker added, or -1 when the marker is not from this overlay.
            for (int i = 0; i < mPoiMarks.size(); i++) {
                if (mPoiMarks.get(i).equals(marker)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * 根据位置得到poi，位置越界时返回null。
         */
        public PoiItem getPoiItem(int index) {
            // For example, index -1 or an index equal to the size gives null instead of an
            // exception.
            if (index < 0 || index >= mPois.size()) {
                return null;
            }
            return mPois.get(index);
        }

        /**
         * The index is not used; every seller marker gets the same default icon, which
         * resetlastmarker also restores.
         */
        protected BitmapDescriptor getBitmapDescriptor(int index) {
            return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(), R.mipmap.map_mark));//BitmapDescriptorFactory专门生成标记物上的图标
        }
    }

    /**
     * Card adapter that reports Integer.MAX_VALUE pages and maps page p to seller p %
     * sellerList.size(), so the cards repeat endlessly; with 3 sellers, page 7 shows seller 1, the
     * second.
     */
    class TubatuAdapter extends RecyclingPagerAdapter {
        private final Context mContext;

        public TubatuAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup container) {
            View view;
            // Reuses a recycled page view when one is given. Inflating with no parent means the
            // layout root's own parameters are not applied.
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.map_viewpager_item, null);
            } else {
                view = convertView;
            }
            // With no sellers the page stays unfilled, which also avoids a modulo by zero.
            if (sellerList.size()>0){
                TextView shopName= (TextView) view.findViewById(R.id.map_item_shopname);
                TextView shopType= (TextView) view.findViewById(R.id.map_item_shoptype);
                TextView shopEval= (TextView) view.findViewById(R.id.map_item_eval);
                TextView shopTime= (TextView) view.findViewById(R.id.map_item_time);
                TextView shopAddress= (TextView) view.findViewById(R.id.map_item_address);
                TextView shopDistance= (TextView) view.findViewById(R.id.map_item_distance);
                ImageView shopImg= (ImageView) view.findViewById(R.id.map_item_img);
                final Seller.Sellers ss = sellerList.get(position % sellerList.size());
                shopName.setText(ss.getMerName());
                // shopType is 1-based, so type 1 reads the first name in SellerFragment.shop.
                shopType.setText(SellerFragment.shop[ss.getShopType()-1]);
                shopEval.setText("评价："+ss.getScore()+"分");
                shopTime.setText("营业时间: "+ss.getServiceTime());
                shopAddress.setText(ss.getMerAddress());
                shopDistance.setText(ss.getDistance()+"km");
                // The seller's image path is appended to the server root.
                GlideUtils.load(SellerMapActivity.this,"https://203.0.113.10"+ss.getImg(),shopImg);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SellerMapActivity.this,DetailsActivity.class);
                        // The same modulo index is recomputed at click time, so the seller is read
                        // from the current list.
                        intent.putExtra("seller",SellerMapActivity.this.sellerList.get(position % SellerMapActivity.this.sellerList.size()));
                        startActivity(intent);
                    }
                });
            }

            return view;
        }

    }

}
