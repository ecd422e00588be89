/*
 * Drives a home screen list. It requests the user's home record from a server, rebuilds one flat
 * list of rows (a header, ad rows, record rows and a footer) and lets a multi-type adapter call
 * back into the fragment to bind each row by its type. Taps on rows, the header's shortcut buttons
 * and a popup ad start other screens. Car data from the reply, or car data returned from the add
 * and edit screens, is shown in the header. Pull-to-refresh and any Home event on EventBus both
 * rerun the request. initView must run first, since it injects the views, builds the adapter and
 * registers with EventBus.
 */
package com.misalor.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misalor.adapter.baseAdapter.MultiHomeAdapter;
import com.misalor.adapter.baseAdapter.WQViewHolder;
import com.misalor.base.BaseFragment;
import com.misalor.base.MyApplication;
import com.misalor.bean.Car;
import com.misalor.bean.Home;
import com.misalor.qiangwei.CarAddActivity;
import com.misalor.qiangwei.CarInsShowActivity;
import com.misalor.qiangwei.CarLicShowActivity;
import com.misalor.qiangwei.CarReShowActivity;
import com.misalor.qiangwei.CarYearShowActivity;
import com.misalor.qiangwei.ConsumeActivity;
import com.misalor.qiangwei.DiscActivity;
import com.misalor.qiangwei.JdhyCZKActivity;
import com.misalor.qiangwei.MsgDetailsActivity;
import com.misalor.qiangwei.MyDhActivity;
import com.misalor.qiangwei.MyHytqActivity;
import com.misalor.qiangwei.MyJdhyActivity;
import com.misalor.qiangwei.MyKfActivity;
import com.misalor.qiangwei.MyRemainActivity;
import com.misalor.qiangwei.MyWdacActivity;
import com.misalor.qiangwei.R;
import com.misalor.qiangwei.SellerAdvActivity;
import com.misalor.qiangwei.ShareActivity;
import com.misalor.qiangwei.UploadActivity;
import com.misalor.qiangwei.MisaLorMainActivity;
import com.misalor.qiangwei.WdacEditActivity;
import com.misalor.qiangwei.WdkqActivity;
import com.misalor.qiangwei.WebActivity;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.NetUtils;
import com.misalor.utils.StatusUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HpFragment extends BaseFragment {

    MyApplication app;

    public static final int BY_CARD_REQUEST = 0x22;

    //主界面
    @InjectView(R.id.hp_recycleview)
    RecyclerView mRecyclerView;

    @InjectView(R.id.hp_smart)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Built in initView over list. Its CallBack and item click listener route row binding and taps
     * back to this fragment by row type.
     */
    MultiHomeAdapter multiHomeAdapter;

    /**
     * The flat row model the adapter shows. After a reply it holds, in order, one header (type
     * -1), one type 1 placeholder per ad, the server's records, and a type 3 footer when anything
     * follows the header; for example, 2 ads and 3 records give 7 rows.
     */
    List<Home.JsonDataBean.RecListBean> list = new ArrayList<>();

    /**
     * Ads from the last reply. Ad i is displayed at list position i + 1, so the handlers subtract
     * 1 from the adapter position to find it.
     */
    List<Home.JsonDataBean.AdverListBean> advList = new ArrayList<>();

    /**
     * Popup ad from the last reply, reassigned on every reply but shown at most once per fragment
     * instance through showAdvDialog.
     */
    Home.JsonDataBean.AdverListBean dialogBean;

    //弹窗广告只显示一次
    boolean firstShow = true;

    /**
     * Car data from the last successful reply. It stays null until a request succeeds, which
     * headListener and the add-car button check before use.
     */
    Home.JsonDataBean.CarmodelBean carModel;

    Disposable disposable;

    @InjectView(R.id.hp_title)
    TextView title;

    @Override
    public int getLayoutId() {
        return R.layout.hp_layout;
    }

    @InjectView(R.id.hp_layout)
    RelativeLayout toolbar;

    @Override
    public void initView() {

        // Must run before any view field is used, because the calls below dereference
        // mRecyclerView, smartRefreshLayout and toolbar.
        ButterKnife.inject(this, mView);
        StatusUtils.initStatus(toolbar, mActivity);
        // Pairs with the unregister in onDestroy and lets onPullEvent receive Home events.
        EventBus.getDefault().register(this);
        app = (MyApplication) mActivity.getApplicationContext();
        multiHomeAdapter = new MultiHomeAdapter(mActivity, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(multiHomeAdapter);
        // Only pull-to-refresh is enabled, so the list never pages.
        smartRefreshLayout.setEnableLoadmore(false);
        multiHomeAdapter.setCallBack(new MultiHomeAdapter.CallBack() {
            @Override
            public void back(RecyclerView.ViewHolder holder, int position, int type) {
                // The adapter passes the row type. -1 binds the header buttons, 0 a record card, 1
                // an ad image and 2 the new-user image; other types such as the type 3 footer are
                // not bound by this callback.
                WQViewHolder wqViewHolder = (WQViewHolder) holder;
                switch (type) {
                    case -1:
                        headListener(wqViewHolder);
                        break;
                    case 0:
                        loadItem(wqViewHolder, position);
                        break;
                    case 1:
                        headImg(wqViewHolder, position);
                        break;
                    case 2:
                        newUserImg(wqViewHolder);
                        break;
                    default:
                        break;
                }
            }
        });

        multiHomeAdapter.setOnItemClickListner(new MultiHomeAdapter.OnItemClickListner() {
            @Override
            public void click(int position) {

                // Only type 0 (record) and type 1 (ad) rows react to taps; header and footer types
                // fall through the switch.
                Home.JsonDataBean.RecListBean bean = list.get(position);

                switch (bean.getType()) {
                    case 0:
                        Intent intent = new Intent();
                        // showType picks the target screen. 1 opens the benefit card screen, 2 and
                        // 3 both open ConsumeActivity with the whole record, and 4 is split
                        // further by consumptionType; any other value starts nothing.
                        if (bean.getShowType() == 1) {
                            //表示权益
                            intent.setClass(mActivity, JdhyCZKActivity.class);
                            // uniqueNumber must hold a decimal integer here, since
                            // Integer.parseInt throws NumberFormatException otherwise.
                            intent.putExtra("ConfigCode", Integer.parseInt(bean.getUniqueNumber()));
                            startActivity(intent);
                        } else if (bean.getShowType() == 2) {
                            //表示消费记录
                            intent.setClass(mActivity, ConsumeActivity.class);
                            intent.putExtra("bean", bean);
                            startActivity(intent);
                        } else if (bean.getShowType() == 3) {
                            //赠送
                            intent.setClass(mActivity, ConsumeActivity.class);
                            intent.putExtra("bean", bean);
                            startActivity(intent);
                        } else if (bean.getShowType() == 4) {
                            //表示提醒
                            if (bean.getConsumptionType() == 1) {
                                intent.setClass(mActivity, CarReShowActivity.class);
                                intent.putExtra("home", true);
                                intent.putExtra("id", bean.getUniqueNumber());
                                startActivity(intent);
                            } else if (bean.getConsumptionType() == 2) {
                                intent.setClass(mActivity, CarLicShowActivity.class);
                                intent.putExtra("id", bean.getUniqueNumber());
                                intent.putExtra("home", true);
                                startActivity(intent);
                            } else if (bean.getConsumptionType() == 3) {
                                intent.setClass(mActivity, CarYearShowActivity.class);
                                intent.putExtra("id", bean.getUniqueNumber());
                                intent.putExtra("home", true);
                                startActivity(intent);
                            } else if (bean.getConsumptionType() == 4) {
                                //表示保险
                                intent.setClass(mActivity, CarInsShowActivity.class);
                                intent.putExtra("id", bean.getUniqueNumber());
                                intent.putExtra("home", true);
                                startActivity(intent);
                            }
                        }
                        break;
                    case 1:
                        //查看广告
                        Intent intent1 = new Intent(mActivity, WebActivity.class);
                        // Ad rows sit right after the header, so the ad index is position - 1; for
                        // example, position 2 opens advList.get(1).
                        intent1.putExtra("bean", advList.get(position - 1));
                        intent1.putExtra("web", advList.get(position - 1).getUrl());
                        startActivity(intent1);
                        Log.i("item", position + "----");
                        break;
                }
            }
        });
        // Each pull reruns pullNet, which stops the spinner in both its success and error
        // callbacks.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pullNet();
            }
        });

        // initHead seeds the header row, and initFoot then appends a footer. If pullNet's reply
        // arrives after this method returns, the list shows only header and footer until the reply
        // rebuilds it.
        initHead();
        pullNet();
        initFoot();
    }

    /**
     * Set by headListener from the header row and written by updateCar; null until the header has
     * been bound.
     */
    private TextView txCarname;
    private TextView txContent;

    //请求首页
    private void pullNet() {
        // Redraws the current rows before the request is sent; the rows themselves change only
        // when the reply comes back.
        multiHomeAdapter.notifyDataSetChanged();
        // The record bean doubles as the request body, carrying the account id and a fixed area
        // string.
        Home.JsonDataBean.RecListBean record = new Home.JsonDataBean.RecListBean();
        record.setAccount_Id(mUser.getAccount_Id());
        record.setArea("青岛市");

        NetUtils.getInstance().post("https://203.0.113.10/api/User/GetUserRecord", record, new NetUtils.NetDataBack() {
            @Override
            public void onback(String json, Call call, Response response) {
                smartRefreshLayout.finishRefresh();
                // Each reply rebuilds the rows from scratch. Both lists are cleared, and the
                // header is added back first so it stays at position 0.
                advList.clear();
                list.clear();
                initHead();

                Gson gson = new Gson();
                Home home = gson.fromJson(json, Home.class);
                carModel = home.getJsonData().getCarModel();
                list.addAll(home.getJsonData().getRecList());
                advList.addAll(home.getJsonData().getAdverList());
                // Inserts one type 1 placeholder at index 1 per ad, right after the header and
                // ahead of the records added above. The placeholders are identical, so insertion
                // order does not matter; with 2 ads and 3 records the list becomes header, ad, ad,
                // r0, r1, r2.
                for (int i = 0; i < advList.size(); i++) {
                    initVip(1);
                }

                // The footer is added only when something follows the header, so an empty reply
                // leaves just the header row.
                if (list.size() > 1) {
                    initFoot();
                }
                // showAdvDialog is called on every reply but shows the popup only on the first one
                // that qualifies.
                dialogBean = home.getJsonData().getPopup();
                showAdvDialog();
                smartRefreshLayout.finishRefresh();
                multiHomeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                // On failure the previous rows stay and only the refresh spinner is stopped.
                smartRefreshLayout.finishRefresh();
            }
        });

    }

    //加载item
    private void loadItem(WQViewHolder wqViewHolder, int position) {
        // Binds a record card. The icon, title and tip are fixed per showType, while content,
        // price, time and right-hand text come from the record's descriptions.
        Home.JsonDataBean.RecListBean item = this.list.get(position);
        if (item.getShowType() == 1) {
            //表示用户权益
            wqViewHolder.setImageResource(mActivity, R.id.custom_item_img, R.mipmap.quanyi);
            wqViewHolder.setText(R.id.custom_item_title, "用户权益");
            wqViewHolder.setText(R.id.custom_item_tip, "立即领取");
            wqViewHolder.setText(R.id.custom_item_content, item.getBottomDes());
            wqViewHolder.setText(R.id.custom_item_price, item.getMiddleDes());
            wqViewHolder.setText(R.id.custom_item_time, item.getCreateDate());
            wqViewHolder.setText(R.id.custom_item_tip_txt, item.getRightDes());
        } else if (item.getShowType() == 2) {
            //表示消费记录图片
            wqViewHolder.setImageResource(mActivity, R.id.custom_item_img, R.mipmap.xiaofeijilu);
            wqViewHolder.setText(R.id.custom_item_title, "消费记录");
            wqViewHolder.setText(R.id.custom_item_tip, "查看详情");
            // For consumption records, consumptionType frames the bottom and middle descriptions.
            // 1 prefixes the price with a currency sign, 2 shows remaining free washes, and 3 and
            // 4 show the paid amount in yuan; for other values content and price are not set.
            if (item.getConsumptionType() == 1) {
                wqViewHolder.setText(R.id.custom_item_content, item.getBottomDes());
                wqViewHolder.setText(R.id.custom_item_price, "￥" + item.getMiddleDes());
            } else if (item.getConsumptionType() == 2) {
                wqViewHolder.setText(R.id.custom_item_content, "剩余" + item.getBottomDes() + "次免费洗车");
                wqViewHolder.setText(R.id.custom_item_price, item.getMiddleDes());
            } else if (item.getConsumptionType() == 3) {
                wqViewHolder.setText(R.id.custom_item_content, "支付金额 : " + item.getBottomDes() + "元");
                wqViewHolder.setText(R.id.custom_item_price, item.getMiddleDes());
            } else if (item.getConsumptionType() == 4) {
                wqViewHolder.setText(R.id.custom_item_content, "支付金额 : " + item.getBottomDes() + "元");
                wqViewHolder.setText(R.id.custom_item_price, "您购买的" + item.getMiddleDes());
            }
            wqViewHolder.setText(R.id.custom_item_time, item.getCreateDate());
            wqViewHolder.setText(R.id.custom_item_tip_txt, item.getRightDes());
        } else if (item.getShowType() == 3) {
            //表示活动赠送
            wqViewHolder.setImageResource(mActivity, R.id.custom_item_img, R.mipmap.zensong);
            wqViewHolder.setText(R.id.custom_item_title, "活动赠送");
            wqViewHolder.setText(R.id.custom_item_tip, "立即领取");
            wqViewHolder.setText(R.id.custom_item_content, "自动扫码使用");
            wqViewHolder.setText(R.id.custom_item_price, "恭喜您获得" + item.getMiddleDes() + "一张");
            wqViewHolder.setText(R.id.custom_item_time, item.getCreateDate());
            wqViewHolder.setText(R.id.custom_item_tip_txt, item.getRightDes());
        } else if (item.getShowType() == 4) {
            //表示消息提醒
            wqViewHolder.setText(R.id.custom_item_tip, "查看详情");
            wqViewHolder.setText(R.id.custom_item_time, item.getCreateDate());
            wqViewHolder.setText(R.id.custom_item_title, "消息提醒");
            wqViewHolder.setImageResource(mActivity, R.id.custom_item_img, R.mipmap.xiaoxitongzhi);
            wqViewHolder.setText(R.id.custom_item_tip_txt, item.getRightDes());
            wqViewHolder.setText(R.id.custom_item_price, item.getMiddleDes());
            wqViewHolder.setText(R.id.custom_item_content, item.getBottomDes());

        }

    }

    //加载头部图片
    private void headImg(WQViewHolder wqViewHolder, int position) {
        ImageView imageView = wqViewHolder.getView(R.id.home_img);
        // Uses the same position - 1 mapping as the ad click handler, so adapter position 1 binds
        // advList.get(0).
        Home.JsonDataBean.AdverListBean adverListBean = advList.get(position - 1);
        // The image URL is the server host joined with the ad's relative imgUrl. thumbnail(0.1f)
        // shows a tenth-size version first, and dontAnimate skips Glide's fade.
        Glide.with(mActivity)
                .load("https://203.0.113.10" + adverListBean.getImgUrl())
                .dontAnimate()
                .thumbnail(0.1f)
                .into(imageView);
        wqViewHolder.setText(R.id.home_img_title, adverListBean.getTitle());
    }


    //显示新用户图片
    private void newUserImg(WQViewHolder wqViewHolder) {
        wqViewHolder.setImageResource(mActivity, R.id.home_newuser, R.mipmap.go);
    }

    //头部的监听
    public void headListener(WQViewHolder holder) {
        // Keeps the header's car name and content views so updateCar, which onActivityResult also
        // calls, can write into them. updateCar runs here only once carModel has arrived.
        txCarname = holder.getView(R.id.hp_carname);
        txContent = holder.getView(R.id.hp_content);
        if (carModel != null) updateCar();
        holder.getView(R.id.hp_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("敬请期待");
            }
        });

        holder.getView(R.id.hp_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("敬请期待");
            }
        });

        //车辆
        holder.getView(R.id.line_add_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // carModel is only set by a successful reply, so null is reported as no network.
                if (carModel == null) {
                    showToast("当前无网络");
                    return;
                } else {

                    // A car code of 0 means no car, and the add screen opens with request code
                    // 274. Otherwise the header's car data is copied into a Car bean with
                    // modifyType 1 and sent to the edit screen.
                    if (carModel.getCarCode() == 0) {
                        //表示没有车辆
                        Intent intent = new Intent(mActivity, CarAddActivity.class);
                        startActivityForResult(intent, 274);
                    } else {
                        //表示有车辆
                        Car.JsonDataBean bean = new Car.JsonDataBean();
                        bean.setCarBrand(carModel.getCarBrand());
                        bean.setCarType(carModel.getCarType());
                        bean.setCarCode(carModel.getCarCode());
                        bean.setDepartureTime(carModel.getDepartureTime());
                        bean.setManufacture(carModel.getManufacture());
                        bean.setEngineNum(carModel.getEngineNum());
                        bean.setMileage(carModel.getMileage());
                        bean.setPlateNumber(carModel.getPlateNumber());
                        bean.setChassisNum(carModel.getChassisNum());
                        bean.setProvince(carModel.getProvince());
                        bean.setModifyType(1);
                        Log.i("---bean----", bean.toString());
                        Intent intent = new Intent(mActivity, WdacEditActivity.class);
                        intent.putExtra("car", bean);
                        startActivityForResult(intent, WdacEditActivity.EDIT_CAR_CODE);
                    }
                }
            }
        });

        //广告
        holder.getView(R.id.ad).setOnClickListener(new View.OnClickListener() {
            // Requires the host activity to be MisaLorMainActivity, as do the scan and sign-in
            // buttons; any other host throws ClassCastException.
            @Override
            public void onClick(View view) {
                ((MisaLorMainActivity) mActivity).setTabSelection(3);
            }
        });

        //扫码
        holder.getView(R.id.head_zxing_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MisaLorMainActivity mainActivity = (MisaLorMainActivity) getActivity();
                mainActivity.zxing();
            }
        });

        //卡券
        holder.getView(R.id.head_card_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, WdkqActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        //会员
        holder.getView(R.id.head_vip_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, MyHytqActivity.class);
                startActivity(intent);
            }
        });

        //积分
        holder.getView(R.id.head_jifen_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, MyJdhyActivity.class);
                startActivity(intent);
            }
        });

        //签到
        holder.getView(R.id.head_2_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MisaLorMainActivity mainActivity = (MisaLorMainActivity) getActivity();
                mainActivity.showQiandao();
            }
        });

        //我的余额
        holder.getView(R.id.head_10_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, MyRemainActivity.class));
            }
        });

        //我的兑换
        holder.getView(R.id.head_1_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, MyDhActivity.class);
                startActivity(intent);
            }
        });

        //商户广告
        holder.getView(R.id.head_3_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, SellerAdvActivity.class));
            }
        });

        //客服
        holder.getView(R.id.head_4_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, MyKfActivity.class);
                startActivity(intent);
            }
        });

        //我的爱车
        holder.getView(R.id.head_5_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, MyWdacActivity.class);
                startActivity(intent);
            }
        });

        //邀请好友
        holder.getView(R.id.head_6_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, ShareActivity.class);
                startActivity(intent);
            }
        });

        //消息
        holder.getView(R.id.head_7_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, MsgDetailsActivity.class));
            }
        });

        holder.getView(R.id.head_8_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, DiscActivity.class));
            }
        });
    }

    //显示Dialog
    public void showAdvDialog() {
        // Shows only on the first qualifying reply for this fragment instance, when a popup bean
        // arrived and its image string is not empty. firstShow is cleared before the dialog is
        // built, so a later reply cannot show it again.
        if (firstShow && dialogBean != null && !"".equals(dialogBean.getAdvertisImg())) {
            firstShow = false;
            // Copies advertisUrl into the url field before the bean is passed to WebActivity as
            // the "bean" extra, matching the ad beans sent from the list.
            dialogBean.setUrl(dialogBean.getAdvertisUrl());

            NiceDialog.init()
                    .setLayoutId(R.layout.ad_layout)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            // The dialog view is bound when NiceDialog inflates ad_layout. Tapping
                            // the image always dismisses the dialog and opens WebActivity only if
                            // an ad URL exists.
                            ImageView img = holder.getView(R.id.adv_img);
                            GlideUtils.load(mActivity, "https://203.0.113.10" + dialogBean.getAdvertisImg(), img);
                            holder.setOnClickListener(R.id.adv_img, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    if (dialogBean.getAdvertisUrl() != null) {
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("bean", dialogBean);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    })
                    .setWidth(230)
                    .setOutCancel(true)
                    .setAnimStyle(R.style.EnterExitAnimation)
                    .show(getChildFragmentManager());
        }

    }

    //更新车辆的状态
    public void updateCar() {
        // carCode 0 means no car and shows fixed prompt texts. With a car, an empty brand falls
        // back to the prompt, otherwise brand and type are joined without a space. Province and
        // plate are joined when both are non-null and either one is shown alone otherwise; if both
        // are null, txContent keeps its previous text.
        if (carModel.getCarCode() != 0) {
            //表示有车
            if ("".equals(carModel.getCarBrand())) {
                //表示无爱车品牌
                txCarname.setText("添加爱车享更多优惠活动");
            } else {
                //表示有爱车品牌
                txCarname.setText(carModel.getCarBrand() + carModel.getCarType());
            }
            if (carModel.getProvince() != null && carModel.getPlateNumber() != null) {
                txContent.setText(carModel.getProvince() + carModel.getPlateNumber());
            } else if (carModel.getProvince() != null) {
                txContent.setText(carModel.getProvince());
            } else if (carModel.getPlateNumber() != null) {
                txContent.setText(carModel.getPlateNumber());
            }
        } else {
            //表示无车
            txCarname.setText("添加爱车享更多优惠活动");
            txContent.setText("洗车、保养、换轮胎");
        }
    }

    /**
     * Inserts a type 1 ad placeholder at the given index, shifting later rows down. pullNet always
     * passes 1 so that ads sit right after the header.
     */
    void initVip(int position) {
        Home.JsonDataBean.RecListBean vip = new Home.JsonDataBean.RecListBean();
        vip.setType(1);
        list.add(position, vip);
    }

    /**
     * Appends the type -1 header. It lands at position 0 only when list is empty, as in initView
     * and after the clear in pullNet's reply.
     */
    void initHead() {
        Home.JsonDataBean.RecListBean header = new Home.JsonDataBean.RecListBean();
        header.setType(-1);
        list.add(header);
    }

    /**
     * Appends the type 3 footer as the last row.
     */
    void initFoot() {
        Home.JsonDataBean.RecListBean foot = new Home.JsonDataBean.RecListBean();
        foot.setType(3);
        list.add(foot);
    }

    /**
     * Bound by the injector's click listener on hp_upload, which is this switch's only case.
     */
    @OnClick({R.id.hp_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hp_upload:
                startActivity(new Intent(mActivity, UploadActivity.class));
                break;
        }
    }

    /**
     * Any Home posted on EventBus reloads the page on the main thread; the event's contents are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPullEvent(Home home) {
        pullNet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; without it EventBus would keep delivering events to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored. A result code of 274 from any request, or the edit
        // request code, copies car code, brand, type, province and plate from the returned "car"
        // extra into carModel and redraws the header; when both hold, the copy runs twice.
        // carModel must already be non-null here.
        if (data != null) {
            if (resultCode == 274) {
                Car.JsonDataBean bean = (Car.JsonDataBean) data.getSerializableExtra("car");
                carModel.setCarCode(bean.getCarCode());
                carModel.setCarBrand(bean.getCarBrand());
                carModel.setCarType(bean.getCarType());
                carModel.setProvince(bean.getProvince());
                carModel.setPlateNumber(bean.getPlateNumber());
                updateCar();
            }
            if (requestCode == WdacEditActivity.EDIT_CAR_CODE) {
                Car.JsonDataBean bean = (Car.JsonDataBean) data.getSerializableExtra("car");
                carModel.setCarCode(bean.getCarCode());
                carModel.setCarBrand(bean.getCarBrand());
                carModel.setCarType(bean.getCarType());
                carModel.setProvince(bean.getProvince());
                carModel.setPlateNumber(bean.getPlateNumber());
                updateCar();
            }
        }
    }
}
