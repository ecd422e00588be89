/*
 * Shows one past order. setListener fills the order fields from the Order.JsonDataBean passed in
 * the intent. getData then asks the server for that merchant's details, and the reply supplies the
 * photo, address and shop type. getData reads bean, so setListener must have run first. The
 * merchant details kept in data also gate the map button, which does nothing until a reply has
 * arrived.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Order;
import com.misalor.bean.SellerDetails;
import com.misalor.fragment.SellerFragment;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.NetUtils;
import com.misalor.view.GpsDialog;

import okhttp3.Call;
import okhttp3.Response;

public class OrderDetailsActivity extends BaseActivity {

    @InjectView(R.id.order_details_photo)
    ImageView shopPhoto;

    /**
     * The order passed in under the "bean" extra. It is set once in setListener and read again in
     * getData.
     */
    Order.JsonDataBean bean;

    @InjectView(R.id.order_details_type)
    TextView shopType;
    @InjectView(R.id.order_details_shop)
    TextView shopName;
    @InjectView(R.id.order_details_location)
    TextView shopLocation;
    @InjectView(R.id.order_details_content)
    TextView shopContent;
    @InjectView(R.id.order_details_price)
    TextView orderPrice;
    @InjectView(R.id.order_details_times)
    TextView orderTimes;
    @InjectView(R.id.order_details_all_price)
    TextView orderAllPrice;
    @InjectView(R.id.order_details_youhui_price)
    TextView orderYhPrice;
    @InjectView(R.id.order_details_result_price)
    TextView orderResultPrice;
    @InjectView(R.id.order_details_order_number)
    TextView orderNumber;
    @InjectView(R.id.order_details_order_time)
    TextView orderTime;
    @InjectView(R.id.order_details_pay)
    TextView orderPay;
    @InjectView(R.id.order_details_peisong)
    TextView orderPeisong;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        // The extra must be present. getSerializableExtra returns null when it is not, and every
        // line below dereferences bean.
        bean = (Order.JsonDataBean) getIntent().getSerializableExtra("bean");

        shopName.setText(bean.getMerName());
        shopContent.setText(bean.getSerName());
        orderNumber.setText("订单编号: " + bean.getOrderCode());
        // 1 is shown as WeChat and any other value as Alipay. This matches PayActivity, which
        // sends 1 for WeChat and 2 for Alipay.
        if (bean.getPayMethod() == 1) {
            orderPay.setText("支付方式: 微信支付");
        } else {
            orderPay.setText("支付方式: 支付宝支付");
        }
        orderTime.setText("订单时间: " + bean.getPayTimes());

        // Amounts are shown exactly as the getters return them, only prefixed with the yuan sign.
        orderAllPrice.setText("￥" + bean.getPayableAmount());
        orderYhPrice.setText("￥" + bean.getDeductionAmount());
        orderResultPrice.setText("￥" + bean.getPaypriceAmount());
    }

    @Override
    protected void getData() {
        // Only the merchant code is set on the otherwise empty request body.
        Order.JsonDataBean request = new Order.JsonDataBean();
        request.setMerCode(bean.getMerCode());

        NetUtils.getInstance().post("https://203.0.113.1/api/OrderRecords/GetOrderRecordsDetail", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson gson = new Gson();
                SellerDetails sellerDetails = gson.fromJson(s, SellerDetails.class);
                updateUI(sellerDetails.getJsonData());
            }

            // Failures are dropped silently, so the photo, address and type stay blank and data
            // stays null.
            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Null until a successful reply reaches updateUI.
     */
    SellerDetails.JsonDataBean data;

    private void updateUI(SellerDetails.JsonDataBean data) {
        this.data = data;
        // getImg is treated as a path and appended to the server's host to form the image address.
        GlideUtils.load(baseApp, "https://203.0.113.1" + data.getImg(), shopPhoto);
        shopLocation.setText(data.getMerAddress());
        // getShopType is one-based, so type 1 picks shop[0]. A type of 0, or one past the array's
        // length, throws ArrayIndexOutOfBoundsException.
        shopType.setText(SellerFragment.shop[data.getShopType() - 1]);
    }

    @OnClick({R.id.order_details_back, R.id.order_details_gps})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_details_back:
                finish();
                break;
            case R.id.order_details_gps:
                // Taps before the details arrive, or after a failed request, do nothing.
                if (null != data) {
                    GpsDialog gpsDialog = new GpsDialog(this);
                    // The dialog receives the user's longitude and latitude from baseApp, then the
                    // merchant's getXm and getYm values and its address.
                    gpsDialog.builder().show(baseApp.getLongtitude(), baseApp.getLatitude(), data.getXm(), data.getYm(), data.getMerAddress());
                }
                break;
        }
    }
}
