/*
 * Shows the user's cars as an endlessly scrolling, scaled carousel with a row of dots and a detail
 * panel for the car in focus. pullNet posts the account id, parses the reply with Gson, moves
 * default cars to the front, then rebuilds the adapter and the dots. The page listener maps each
 * pager position onto list by modulo, moves the highlighted dot and refills the panel through
 * updateUI. list and indicator are shared by the adapter, the listener, the click handlers and
 * onActivityResult, which replaces the whole list or one car and rebuilds the carousel at
 * indicator.
 */
package com.misalor.qiangwei;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.AddCar;
import com.misalor.bean.Car;
import com.misalor.clipPage.RecyclingPagerAdapter;
import com.misalor.clipPage.ScalePageTransformer;
import com.misalor.utils.NetUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyWdacActivity extends BaseActivity {

    @InjectView(R.id.wdac_city_text)
    TextView provin;
    @InjectView(R.id.wdac_container)
    RelativeLayout container;
    @InjectView(R.id.wdac_viewpager)
    ViewPager mViewPager;
    @InjectView(R.id.wdac_year_txt)
    TextView yearText;
    @InjectView(R.id.wdac_time_txt)
    TextView timeText;
    @InjectView(R.id.wdac_indicator)
    LinearLayout indicatorLayout;
    @InjectView(R.id.wdac_num)
    TextView carNum;
    @InjectView(R.id.wdac_carname)
    TextView carName;
    @InjectView(R.id.wdac_type)
    TextView carType;
    @InjectView(R.id.wdac_num2)
    TextView chassisNum;
    @InjectView(R.id.wdac_kilo)
    TextView carKilo;
    TubatuAdapter mPagerAdapter;
    /**
     * Cars on screen, changed only in place with clear, addAll, remove and add. The adapter, the
     * dots and both child screens all read this same object.
     */
    List<Car.JsonDataBean> list = new ArrayList<>();
    /**
     * Index into list and imgs of the car in focus. It is kept within 0..size-1 by taking pager
     * positions modulo imgs.size().
     */
    int indicator = 0;
    @InjectView(R.id.wdac_emptyview)
    LinearLayout emptyView;
    @InjectView(R.id.wdac_layout)
    LinearLayout wdacLayout;

    @Override
    protected int getLayout() {
        return R.layout.myself_wdac_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
        // Pages are transformed by ScalePageTransformer as they scroll, and the true argument
        // reverses the order in which the pager draws its children.
        mViewPager.setPageTransformer(true, new ScalePageTransformer());
        // The surrounding container forwards its touches to the pager, so a swipe anywhere in the
        // container, not only inside the pager's own bounds, scrolls the carousel.
        container.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        mPagerAdapter = new TubatuAdapter(this);
        // Keeps three pages on each side of the current one alive, so neighbouring cards are
        // already laid out when they come into view.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions can run far past the car count because getCount may report
                // Integer.MAX_VALUE. Modulo folds them back, so position 7 with 3 cars shows car
                // 1.
                if (list.size() != 0) {

                    Car.JsonDataBean bean = list.get(position % list.size());

                    imgs.get(position % imgs.size()).setImageResource(R.mipmap.huangsexuanzhong);

                    // Clears the dot of the previously focused car, whose index indicator still
                    // holds until the next line.
                    imgs.get(indicator % imgs.size()).setImageResource(R.mipmap.huangseweixuanzhong);

                    indicator = position % imgs.size();

                    updateUI(bean);

                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void getData() {
        pullNet();
    }

    private void pullNet() {

        AddCar bean = new AddCar();
        bean.setAccount_Id(mUser.getAccount_Id());
        // Only the success path of the reply changes the screen. onError leaves the panel and the
        // empty view as they were.
        NetUtils.getInstance().post("https://203.0.113.1/api/MyCar/GetCarList", bean, new NetUtils.NetDataBack() {
            @Override
            public void onback(String json, Call call, Response response) {

                Gson gson = new Gson();
                Car car = gson.fromJson(json, Car.class);
                if (car.getResultCode().equals("F000000")) {
                    // Sorting happens before the adapter and dots are built, so page 0 and the
                    // first dot both belong to the first car after sorting.
                    list.addAll(car.getJsonData());
                    reverseList();
                    mViewPager.setAdapter(mPagerAdapter);
                    updateIndicator();
                    // With no cars the detail panel is hidden and the empty view is shown instead.
                    if (list.size() > 0) {
                        wdacLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        updateUI(list.get(0));
                    } else {
                        wdacLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    List<ImageView> imgs = new ArrayList<>();

    /**
     * Builds one dot per car and highlights the one at indicator. The page listener takes its
     * modulo over imgs.size() and assumes imgs has the same length and order as list, so this must
     * run after every change to list.
     */
    protected void updateIndicator() {
        imgs.clear();
        indicatorLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView img = new ImageView(this);
            if (i == indicator) {
                img.setImageResource(R.mipmap.huangsexuanzhong);
            } else {
                img.setImageResource(R.mipmap.huangseweixuanzhong);
            }
            img.setPadding(10, 0, 10, 0);
            imgs.add(img);
            indicatorLayout.addView(img);
        }
    }


    // Puts the default car first
    public void reverseList() {

        // Collections.sort is stable, so cars with equal flags keep the server's order. Comparing
        // o2 against o1 puts higher flags first, so flags [0,1,0] become [1,0,0].
        Collections.sort(list, new Comparator<Car.JsonDataBean>() {

            @Override

            public int compare(Car.JsonDataBean o1, Car.JsonDataBean o2) {

                return Integer.compare(o2.getIsDefaultFav(), o1.getIsDefaultFav());

            }

        });
    }

    /**
     * Builds carousel pages straight from the activity's list and holds no data of its own.
     * Callers therefore call setAdapter again after they change list.
     */
    public class TubatuAdapter extends RecyclingPagerAdapter {

        private final Context mContext;

        public TubatuAdapter(final Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            // A single car gives one page that cannot scroll. Any other size, including zero,
            // gives a huge count so swiping keeps going and wraps through modulo, which is why
            // getView guards against an empty list.
            return list.size() != 1 ? Integer.MAX_VALUE : 1;
        }


        @Override
        public View getView(final int position, View view, ViewGroup container) {

            // A recycled page view is reused, and a new one is inflated only when none is
            // supplied.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.viewpager_wdac_item, null);
            }
            TextView title = (TextView) view.findViewById(R.id.wdac_item_title);
            TextView date = (TextView) view.findViewById(R.id.wdac_item_date);
            ImageView defal = (ImageView) view.findViewById(R.id.wdac_item_default);
            if (list.size() != 0) {
                Car.JsonDataBean bean = list.get(position % list.size());
                // A missing manufacture year is shown as 0 in front of the suffix.
                if (bean.getManufacture() == null) {
                    date.setText("0年产");
                } else {
                    date.setText(bean.getManufacture() + "年产");
                }

                title.setText(bean.getCarBrand());
                // The default badge is shown for any nonzero flag.
                if (bean.getIsDefaultFav() == 0) {
                    defal.setVisibility(View.GONE);
                } else {
                    defal.setVisibility(View.VISIBLE);
                }
            }
            return view;
        }
    }

    /**
     * Fills the detail panel from one car. Each null field is shown as an empty string, except
     * province, which falls back to a fixed placeholder, so no text from the previously shown car
     * can remain.
     */
    public void updateUI(Car.JsonDataBean bean) {
        if (bean.getPlateNumber() != null) {
            carNum.setText(bean.getPlateNumber());
        } else {
            carNum.setText("");
        }
        if (bean.getCarType() != null) {
            carType.setText(bean.getCarType());
        } else {
            carType.setText("");
        }
        if (bean.getChassisNum() != null) {
            chassisNum.setText(bean.getChassisNum());
        } else {
            chassisNum.setText("");
        }
        if (bean.getManufacture() != null) {
            yearText.setText(bean.getManufacture());
        } else {
            yearText.setText("");
        }
        if (bean.getDepartureTime() != null) {
            timeText.setText(bean.getDepartureTime());
        } else {
            timeText.setText("");
        }
        if (bean.getProvince() != null) {
            provin.setText(bean.getProvince());
        } else {
            provin.setText("无");
        }
        if (bean.getMileage() != null) {
            carKilo.setText(bean.getMileage());
        } else {
            carKilo.setText("");
        }
        if (bean.getCarBrand() != null) {
            carName.setText(bean.getCarBrand());
        } else {
            carName.setText("");
        }
    }

    @OnClick({R.id.wdac_back, R.id.wdac_goods})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wdac_back:
                finish();
                break;
            case R.id.wdac_goods:
                Intent intent = new Intent(this, WdacDetailsActivity.class);

                // The cast holds because list is always the ArrayList it was created as, and
                // ArrayList is Serializable.
                intent.putExtra("list", (Serializable) list);
                // onActivityResult never looks at the request code; the result code alone decides
                // how the reply is handled.
                startActivityForResult(intent, 274);
                break;
        }
    }

    @OnClick({R.id.wdac_num, R.id.wdac_kilo, R.id.wdac_time_txt, R.id.wdac_year_txt,
            R.id.wdac_num2, R.id.wdac_type, R.id.wdac_city_text, R.id.wdac_carname
    })
    public void onAlertClick(View v) {
        // Does nothing while there are no cars, because indicator would then point at nothing.
        if (list.size() != 0) {
            Intent intent = new Intent(this, WdacEditActivity.class);
            // The car is chosen by indicator, not by the raw pager position, so indicator must
            // stay in step with the page listener.
            intent.putExtra("car", list.get(indicator));
            startActivityForResult(intent, 257);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent, such as when the child screen closes without setting data,
        // leaves this screen unchanged.
        if (data != null) {
            // The detail screen returns a full replacement list and the index of the car to focus
            // on.
            if (resultCode == WdacDetailsActivity.RESULT_CODE) {
                List<Car.JsonDataBean> car = (List<Car.JsonDataBean>) data.getSerializableExtra("list");
                list.clear();
                if (car.size() == 0) {
                    wdacLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    wdacLayout.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    list.addAll(car);
                    indicator = data.getIntExtra("index", 0);
                    // Setting the adapter again makes the pager rebuild its pages, and the dots
                    // are then rebuilt for the new size. The pager jumps to indicator without
                    // animation, and updateUI is called directly so the panel matches even if the
                    // page did not change.
                    mViewPager.setAdapter(mPagerAdapter);
                    updateIndicator();
                    mViewPager.setCurrentItem(indicator, false);
                    updateUI(list.get(indicator));
                }


            } else if (resultCode == WdacEditActivity.EDIT_CAR_CODE) {
                // The edit screen returns one changed car, which replaces the entry at indicator
                // in the same slot, so the order of list is kept.
                Car.JsonDataBean editedCar = (Car.JsonDataBean) data.getSerializableExtra("car");
                list.remove(indicator);
                list.add(indicator, editedCar);
                mViewPager.setAdapter(mPagerAdapter);
                updateIndicator();
                mViewPager.setCurrentItem(indicator, false);
                updateUI(list.get(indicator));
            }

        }
    }

}
