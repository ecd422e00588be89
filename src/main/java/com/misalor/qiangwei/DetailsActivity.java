/*
 * Shows one merchant's detail page. Basic fields come from the Seller.Sellers passed in the
 * intent, while services, comments and favorite state come from a store-detail POST whose callback
 * fills two lists and refreshes the adapters built in getData. The service list drives the bottom
 * price bar through chooseId, which a row tap updates and the pay button reads. Clicks reach
 * onClick, which dispatches by view id to dialing, favoriting, navigation, sharing, the store page
 * or payment, and scrolling past the banner turns the toolbar opaque.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.misalor.Constant;
import com.misalor.adapter.baseAdapter.MyAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Seller;
import com.misalor.bean.SellerDetails;
import com.misalor.bean.SellerFavorite;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.NetUtils;
import com.misalor.utils.SPUtils;
import com.misalor.utils.StatusUtils;
import com.misalor.view.AbsoluteRecycleView;
import com.misalor.view.AlertDialog;
import com.misalor.view.AlphaTitleScrollView;
import com.misalor.view.GpsDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DetailsActivity extends BaseActivity {


    @InjectView(R.id.details_eval_text)
    TextView eval;
    @InjectView(R.id.details_scrollview)
    AlphaTitleScrollView scrollView;
    @InjectView(R.id.details_pay)
    Button pay;
    @InjectView(R.id.details_banner)
    ImageView banner;
    @InjectView(R.id.details_toolbar)
    RelativeLayout toolbar;
    @InjectView(R.id.details_ratimg)
    ImageView ratImg;
    @InjectView(R.id.details_title)
    TextView title;
    @InjectView(R.id.details_sc)
    ImageView scImg;
    @InjectView(R.id.details_shop)
    TextView shop;
    @InjectView(R.id.details_score)
    TextView score;
    @InjectView(R.id.details_local)
    TextView local;
    @InjectView(R.id.details_time)
    TextView time;
    @InjectView(R.id.details_gps)
    TextView gps;
    @InjectView(R.id.details_price)
    TextView price;
    @InjectView(R.id.details_price2)
    TextView price2;
    @InjectView(R.id.details_content)
    TextView shopContent;
    @InjectView(R.id.details_flex)
    FlexboxLayout flex;
    @InjectView(R.id.details_server)
    AbsoluteRecycleView serverRecycle;
    @InjectView(R.id.details_eval)
    AbsoluteRecycleView evalRecycle;
    /**
     * The caller must supply this under the "seller" extra; findByid dereferences it right away,
     * and every later step reads from it.
     */
    Seller.Sellers sellers;
    SellerDetails sellerDetails;
    /**
     * These list instances are handed to the two adapters and only ever appended to, never
     * reassigned, so notifyDataSetChanged makes the adapters draw the rows the network callback
     * adds.
     */
    private List<SellerDetails.JsonDataBean.MerComListBean> merComList = new ArrayList<>();
    private List<SellerDetails.JsonDataBean.MerSerListBean> merSerList = new ArrayList<>();
    MyAdapter serverAdapter;
    MyAdapter evalAdapter;
    /**
     * Created in getData and filled with the comment count by the pullNet callback.
     */
    TextView headerEval;
    TextView footEval;
    /**
     * Index into merSerList of the selected service; starts at the first service, is changed by a
     * row tap, and is read by the row binder, upDateBottom and the pay button.
     */
    int chooseId = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_details;
    }

    @Override
    protected void findByid() {
        // Binds the annotated fields before anything below touches a view.
        ButterKnife.inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusUtils.initStatus(toolbar, this);
        // Both lists sit inside the scroll view; with nested scrolling off, drags move the whole
        // page as one.
        evalRecycle.setNestedScrollingEnabled(false);
        serverRecycle.setNestedScrollingEnabled(false);
        sellers = (Seller.Sellers) getIntent().getSerializableExtra("seller");
        // The request is sent before the header fields below are set; its callback uses
        // serverAdapter, evalAdapter, headerEval and footEval, which getData creates, so those
        // must exist by the time the response is handled.
        pullNet();

        GlideUtils.load(this, "https://203.0.113.10" + sellers.getImg(), banner);
        title.setText(sellers.getMerName());
        shop.setText(sellers.getMerName());
        local.setText(sellers.getMerAddress());
        time.setText("营业时间: " + sellers.getServiceTime());
        gps.setText(sellers.getDistance() + "km\n导航");
        // The score is cast to float to pick the rating image and shown unchanged with a suffix in
        // the text below.
        ratImg.setImageResource(Constant.getRatingImage((float) sellers.getScore()));
        score.setText(sellers.getScore() + "分");
        price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

    }

    private void pullNet() {
        Seller.Sellers request = new Seller.Sellers();
        request.setMerCode(sellers.getMerCode());
        // Only the merchant code and the current user's account id go into the body, reusing the
        // Seller.Sellers type as the request object.
        request.setAccount_Id(mUser.getAccount_Id());

        NetUtils.getInstance().post("https://203.0.113.10/api/Merchant/GetStoreDetail", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                sellerDetails = g.fromJson(s, SellerDetails.class);
                // Rows are appended to the lists the adapters already hold, and both adapters then
                // redraw from them.
                merComList.addAll(sellerDetails.getJsonData().getMerComList());
                merSerList.addAll(sellerDetails.getJsonData().getMerSerList());
                serverAdapter.notifyDataSetChanged();
                evalAdapter.notifyDataSetChanged();
                // An isCollection of 1 shows the filled favorite icon; any other value shows the
                // empty one.
                if (sellerDetails.getJsonData().getIsCollection() == 1) {
                    scImg.setImageResource(R.mipmap.shoucang2);
                } else {
                    scImg.setImageResource(R.mipmap.shoucang1);
                }
                // The bottom bar is filled from the first service only when one exists, because
                // upDateBottom indexes merSerList directly.
                if (merSerList.size() > 0) {
                    upDateBottom(0);
                }
                if (merComList.size() > 0) {
                    // Header and footer show the server's commentCount rather than merComList's
                    // size; with no comments they get no text.
                    headerEval.setText("评论( " + sellerDetails.getJsonData().getCommentCount() + " )");
                    footEval.setText("查看全部评价( " + sellerDetails.getJsonData().getCommentCount() + " )");
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }


    @Override
    protected void setListener() {
        // Keeping the lists unfocusable, together with the scroll to the top, keeps the page
        // opening at the banner instead of moving to a list.
        serverRecycle.setFocusable(false);
        evalRecycle.setFocusable(false);
        scrollView.smoothScrollTo(0, 0);
        // mutate gives the toolbar its own copy of the background drawable, so changing its alpha
        // leaves other views that use the same drawable resource untouched; it starts fully
        // transparent.
        toolbar.getBackground().mutate().setAlpha(0);
        scrollView.setOnScrollChange(new AlphaTitleScrollView.OnScrollChange() {


            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                // The toolbar turns opaque once the scroll offset reaches the banner height minus
                // the toolbar height, i.e. when the banner's bottom slides under the toolbar; e.g.
                // a 600 px banner and a 150 px toolbar switch at t = 450. There is no fade: alpha
                // is 0 or 255.
                if (t >= banner.getMeasuredHeight() - toolbar.getMeasuredHeight()) {
                    toolbar.getBackground().mutate().setAlpha(255);
                    title.setVisibility(View.VISIBLE);
                } else {
                    toolbar.getBackground().mutate().setAlpha(0);
                    title.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    protected void getData() {
        // Html.fromHtml colours the service count red between two grey labels.
        eval.setText(Html.fromHtml("\t<font color=\"#dfdfdf\">服务:</font>\n" +
                "\t<font color=\"#ff3645\">" + sellers.getServiceCount() + "</font>\n" +
                "\t<font color=\"#dfdfdf\">单</font>\n"));

        if (sellers.getMerFlag() != null) {
            // merFlag is comma-separated and each part becomes one chip in the flex layout, e.g.
            // "a,b" yields two chips; a null value adds none.
            String[] arr = sellers.getMerFlag().split(",");
            for (int i = 0; i < arr.length; i++) {
                TextView textView = new TextView(this);
                textView.setBackgroundResource(R.drawable.text_circle_gray2);
                textView.setText(arr[i]);
                textView.setTextColor(0xffa8c4d7);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(20, 10, 20, 10);
                textView.setTextSize(13);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins only on the top and left, so chips keep apart from each other and from
                // the row above when they wrap.
                params.setMargins(20, 20, 0, 0);
                textView.setLayoutParams(params);
                flex.addView(textView);
            }
        }


        TextView header = new TextView(this);
        header.setBackgroundColor(Color.parseColor("#ffffffff"));
        header.setText("服务类别");
        header.setPadding(30, 30, 10, 30);
        header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        serverAdapter = new MyAdapter<SellerDetails.JsonDataBean.MerSerListBean>(R.layout.details_server_item, merSerList);
        serverRecycle.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        serverRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        serverRecycle.setAdapter(serverAdapter);
        serverAdapter.addHeaderView(header);
        serverAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(BaseViewHolder helper, Object data) {
                SellerDetails.JsonDataBean.MerSerListBean item = (SellerDetails.JsonDataBean.MerSerListBean) data;
                //列表第一项是头部, 位置需减一
                if (helper.getLayoutPosition() - 1 == chooseId) {
                    helper.setImageResource(R.id.details_server_choose, R.mipmap.xfjlxaunzhong);
                } else {
                    helper.setImageResource(R.id.details_server_choose, R.mipmap.xfjlweixuanzhong);
                }
                helper.setText(R.id.details_server_title, item.getSerName());
                helper.setText(R.id.details_server_content, item.getSerComment());
                helper.setText(R.id.details_server_price, "￥" + item.getCurrentPrice());
                TextView t = helper.getView(R.id.details_server_price2);
                t.setText("￥" + item.getOriginalPrice());
                t.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            }
        });
        serverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position given to the listener becomes chooseId and is passed to
                // upDateBottom; notifyDataSetChanged rebinds every row, so the old row loses the
                // selected icon and the new one gains it.
                chooseId = position;
                serverAdapter.notifyDataSetChanged();
                upDateBottom(chooseId);
            }
        });

        headerEval = new TextView(this);
        headerEval.setBackgroundColor(Color.parseColor("#ffffffff"));
        headerEval.setPadding(30, 30, 10, 30);
        headerEval.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        footEval = new TextView(this);
        footEval.setBackgroundColor(Color.parseColor("#ffffffff"));
        footEval.setPadding(30, 30, 10, 30);
        footEval.setGravity(Gravity.CENTER);
        footEval.setTextColor(Color.parseColor("#3a3a3a"));
        footEval.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        evalAdapter = new MyAdapter<SellerDetails.JsonDataBean.MerComListBean>(R.layout.details_eval_item, merComList);
        // The header and footer stay around the comment rows, and setEmptyView below supplies the
        // layout for when merComList has no entries.
        evalAdapter.addHeaderView(headerEval);
        evalAdapter.addFooterView(footEval);
        evalRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        evalRecycle.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        evalRecycle.setAdapter(evalAdapter);
        evalAdapter.setEmptyView(R.layout.empty_eval, evalRecycle);
        footEval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jump(true);
            }
        });
        evalAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(BaseViewHolder helper, Object data) {
                SellerDetails.JsonDataBean.MerComListBean item = (SellerDetails.JsonDataBean.MerComListBean) data;
                helper.setText(R.id.eval_item_user, item.getFromuserName());
                helper.setText(R.id.eval_item_content, item.getCommentContent());
                helper.setText(R.id.eval_item_time, item.getCommentDate());
                helper.setImageResource(R.id.eval_item_ratimg, Constant.getRatingImage(item.getScore()));
                ImageView img = helper.getView(R.id.eval_item_photo);
                // Each avatar is loaded from the server base address joined with the path carried
                // in the comment.
                GlideUtils.load(DetailsActivity.this, "https://203.0.113.10" + item.getFromuserImg(), img);
            }
        });

    }

    /**
     * Copies one service into the bottom bar: current price, struck-through original price and
     * service name. position must be a valid merSerList index; callers pass 0 only after checking
     * the list is non-empty, or the index of a tapped row.
     */
    public void upDateBottom(int position) {
        SellerDetails.JsonDataBean.MerSerListBean bean = merSerList.get(position);
        price.setText("￥" + bean.getCurrentPrice());
        price2.setText("￥" + bean.getOriginalPrice());
        shopContent.setText(bean.getSerName());

    }

    /**
     * Single dispatcher for every clickable view, reached through the listeners set in the
     * injector; each case keys on the view id.
     */
    @OnClick({R.id.details_store, R.id.details_call, R.id.details_sc, R.id.details_gps, R.id.details_back, R.id.details_share, R.id.details_kefu, R.id.details_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.details_store:
                jump(false);
                break;
            case R.id.details_call:
                call("是否拨打商家热线",sellers.getMerPhone());
                break;
            case R.id.details_sc:
                pullNetSc();
                break;
            case R.id.details_gps:
                // Passes the device longitude and latitude held by the application object,
                // together with the merchant's getXm, getYm values and address, to the navigation
                // dialog.
                new GpsDialog(this).builder().show(baseApp.getLongtitude(), baseApp.getLatitude(), sellers.getXm(), sellers.getYm(), sellers.getMerAddress());
                break;
            case R.id.details_back:
                finish();
                break;
            case R.id.details_share:
                popShare(1);
                // After opening the share popup, stores "1" under key_share through SPUtils.
                SPUtils.getInstance(baseApp).push("key_share", "1");
                break;
            case R.id.details_kefu:
                call("是否拨打客服热线","000-00000000");
                break;
            case R.id.details_pay:
                // With no services only a toast is shown; otherwise the service at chooseId goes
                // to PayActivity along with the merchant code, service code and merchant name.
                if (merSerList.size() == 0) {
                    showToast("商家当前无服务出售");
                } else {
                    Intent intent = new Intent(this, PayActivity.class);
                    intent.putExtra("merCode", sellers.getMerCode());
                    intent.putExtra("serCode", sellers.getServiceCode());
                    intent.putExtra("bean", merSerList.get(chooseId));
                    intent.putExtra("title", sellers.getMerName());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The same endpoint is posted whether the merchant is currently a favorite or not, and the
     * isCollection in the response decides the icon and toast.
     */
    private void pullNetSc() {
        SellerFavorite.Collections col = new SellerFavorite.Collections();
        col.setMerCode(sellers.getMerCode());
        col.setAccount_Id(mUser.getAccount_Id());
        NetUtils.getInstance().post("https://203.0.113.10/api/Merchant/AddFavouriteMerchant", col, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                SellerFavorite sf = g.fromJson(s, SellerFavorite.class);
                // Only a response with this result code changes anything: isCollection 2 gives the
                // removal toast and empty icon, and any other value the added toast and filled
                // icon.
                if (sf.getResultCode().equals("F000000")) {
                    if (sf.getJsonData().getIsCollection() == 2) {
                        showSc(false);
                        scImg.setImageResource(R.mipmap.shoucang1);
                    } else {
                        showSc(true);
                        scImg.setImageResource(R.mipmap.shoucang2);
                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });

    }
    /**
     * Shows the number in a confirm dialog; only the button passed to setNegativeButton acts,
     * firing ACTION_DIAL, which opens the dialer with the number filled in rather than placing the
     * call. The other button's listener does nothing.
     */
    public void call(String title,String phone) {
        new AlertDialog(this).builder().setTitle(title).setMsg(phone).setNegativeButton("确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Opens StoreActivity with the same seller object and a boolean under "jump"; the comment
     * footer passes true and the store button false.
     */
    public void jump(boolean flag) {
        Intent intent = new Intent(this, StoreActivity.class);
        intent.putExtra("jump", flag);
        intent.putExtra("seller", sellers);
        startActivity(intent);
    }

    /**
     * A true flag picks the favorite-added toast and false the removal toast.
     */
    public void showSc(boolean flag) {
        String str;
        if (flag) {
            str = "收藏商家成功";
        } else
            str = "取消商家收藏";
        showToast(str);
    }
}
