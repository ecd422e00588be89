/*
 * Runs the on-screen countdown for a scanned wash order. setListener either resumes a wash already
 * running, from the start time and order stored through SPUtils, or reads the scanned order from
 * the intent. In that case updataUI sends an order in state 1 to ZxingPayActivity and starts state
 * 2 at once. After payment, onActivityResult stores the start time and order and starts the wash.
 * startWash fills the card and score views and calls wash, which counts TIME seconds down once a
 * second, swaps the stage image and caption at fixed elapsed marks, and shows the end panel and a
 * dialog at zero.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Home;
import com.misalor.bean.Zxing;
import com.misalor.fragment.BcFragment;
import com.misalor.utils.SPUtils;
import com.misalor.view.AlertDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ZxingTipActivity extends BaseActivity {


    @InjectView(R.id.zxing_tip_time)
    TextView time;
    @InjectView(R.id.zxing_tip_score)
    TextView score;
    @InjectView(R.id.zxing_tip_model)
    TextView model;
    @InjectView(R.id.zxing_tip_title)
    TextView title;
    @InjectView(R.id.zxing_tip_wash_cardtimes)
    TextView cardTimes;
    @InjectView(R.id.zxing_tip_wash_cardtimes2)
    TextView cardTimes2;
    @InjectView(R.id.zxing_tip_wash_cardname)
    TextView cardName;
    @InjectView(R.id.zxing_tip_wash_cardname2)
    TextView cardName2;

    @InjectView(R.id.zxing_tip_pay_layout)
    LinearLayout payLayout;
    @InjectView(R.id.zxing_tip_wash_layout)
    LinearLayout washLayout;
    @InjectView(R.id.zxing_tip_time_layout)
    LinearLayout timeLayout;
    @InjectView(R.id.zxing_tip_vp_layout)
    LinearLayout vpLayout;
    @InjectView(R.id.zxing_tip_vp_content)
    TextView vpContent;

    @InjectView(R.id.zxing_tip_vp_img)
    ImageView gifImgview;
    @InjectView(R.id.zxing_tip_wash_card)
    TextView myCard;


    @Override
    protected int getLayout() {
        return R.layout.activity_zxing_tip;
    }

    /**
     * Held so onDestroy can cancel the countdown; null until wash subscribes.
     */
    Subscription subscription;
    /**
     * Seconds left, written by the countdown's map step and read in onNext to pick the stage.
     */
    long currentTime;
    Zxing.JsonDataBean jsonData;

    private IWXAPI api;

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void getData() {

    }

    String codestr;

    @Override
    protected void setListener() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        boolean wash = getIntent().getBooleanExtra("wash", false);

        if (wash) {
            // Resume the countdown from the time already elapsed since the wash started
            long beforetime = SPUtils.getInstance(baseApp).popWash();
            long aftertime = System.currentTimeMillis();
            // TIME becomes the seconds still to run, floored at zero. Example: a wash stored 100 s
            // ago gives 240 - 100 = 140; one stored 300 s ago gives 0.
            TIME = Math.max(0, TIME - (aftertime - beforetime) / 1000);
            // Must be loaded before startWash, which reads jsonData straight away.
            jsonData = (Zxing.JsonDataBean) SPUtils.getInstance(baseApp).popObject("key_zxing");
            startWash();
        } else {
            Zxing zxing = (Zxing) getIntent().getSerializableExtra("zxing");
            codestr = getIntent().getStringExtra("code");
            jsonData= zxing.getJsonData();
            updataUI();
        }

    }

    private void updataUI() {

        // State 1 needs payment first, and state 2 starts the wash at once. Any other state leaves
        // the screen as laid out.
        if (jsonData.getScanCodeState() == 1) {
            Intent intent = new Intent(this, ZxingPayActivity.class);
            intent.putExtra("zxing", jsonData);
            intent.putExtra("code", codestr);
            startActivityForResult(intent, ZxingPayActivity.ALL_PAY_REQUEST);

        } else if (jsonData.getScanCodeState() == 2) {
            // Storing the start time and order lets a later launch with the wash extra resume this
            // same countdown.
            SPUtils.getInstance(baseApp).pushWash(System.currentTimeMillis());
            SPUtils.getInstance(baseApp).pushObject(jsonData,"key_zxing");
            startWash();

        }

    }

    public void startWash() {
        vpLayout.setVisibility(View.VISIBLE);
        timeLayout.setVisibility(View.VISIBLE);
        cardName.setText(jsonData.getCardName());
        cardName2.setText(jsonData.getCardName());
        // State 1 is the paid path, so the paid amount is shown in place of a remaining card
        // count.
        if (jsonData.getScanCodeState() == 1) {
            myCard.setText("支付金额");
            cardTimes2.setText(jsonData.getAmt() + "元");
            cardTimes.setText("");
        } else {
            myCard.setText("我的" + jsonData.getCardName());
            cardTimes2.setText("剩余" + jsonData.getRemainCount() + "次");
            cardTimes.setText("剩余" + jsonData.getRemainCount() + "次");
        }
        score.setText("+" + jsonData.getIntegralNum() + "积分");
        title.setText("正在洗车");
        wash();
    }

    @OnClick({R.id.zxing_tip_back, R.id.zxing_tip_banner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zxing_tip_back:
                finish();
                break;
            case R.id.zxing_tip_banner:
                finish();
                EventBus.getDefault().post(new BcFragment());
                break;
        }

    }

    /**
     * TIME is the countdown length in seconds and may be lowered before wash runs. AllTime stays
     * at the full 240 and anchors elapsed = AllTime - currentTime.
     */
    long TIME = 240;
    long AllTime = 240;


    public void wash() {
        // take(TIME + 1) with the map TIME - i emits TIME, TIME-1 … 0, one per second starting at
        // once, and completes after the 0 tick. Example: TIME 140 gives 141 ticks.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(TIME + 1)
                .map(i -> TIME - i)
                .map(i -> {
                    currentTime = i;
                    // Example: 125 seconds reads as 2分5秒; under a minute only the seconds are
                    // shown.
                    long minutes = i / 60;
                    long seconds = i % 60;
                    if (minutes == 0) {
                        return seconds + "秒";
                    } else {
                        return minutes + "分" + seconds + "秒";
                    }

                })
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        ZxingTipActivity.this.subscription = subscription;
                        // Requests all items at once; interval still paces them at one per second.
                        subscription.request(Long.MAX_VALUE);


                    }

                    @Override
                    public void onNext(String s) {
                        time.setText(s);

                        // Stages change only when elapsed seconds hit exactly 6, 69, 110, 172, 235
                        // or 240 (currentTime 0), selecting stages 1 to 6 in turn.
                        if ((AllTime - currentTime) == 6) {
                            switchGif(1);
                        } else if ((AllTime - currentTime) == 69) {

                            switchGif(2);
                        } else if ((AllTime - currentTime) == 110) {

                            switchGif(3);
                        } else if ((AllTime - currentTime) == 172) {
                            switchGif(4);

                        } else if ((AllTime - currentTime) ==235) {

                            switchGif(5);
                        } else if ((AllTime - currentTime) == AllTime) {

                            switchGif(6);
                        }


                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after the 0 tick. It hides the wash panel, shows the pay panel and
                        // opens a dialog whose button adds no action of its own.
                        title.setText("洗车结束");
                        payLayout.setVisibility(View.VISIBLE);
                        washLayout.setVisibility(View.GONE);
                        AlertDialog mDialog=new AlertDialog(ZxingTipActivity.this).builder().setTitle("提示").setMsg("洗车结束,欢迎下次光临").setNegativeButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        mDialog.show();



                    }
                });
        // Sets the starting stage for a resumed countdown. Ticks reach onNext through the
        // main-thread scheduler, so a tick landing on a mark can still replace this stage
        // afterwards.
        initViewPager();
    }

    void initViewPager() {


        // Elapsed = AllTime - TIME picks the stage already reached. Example: TIME 140 gives
        // elapsed 100, which is under 110, so stage 2. When TIME is 0 no branch matches, and the
        // first tick, at elapsed 240, shows stage 6.
        if (AllTime - TIME == 0L) {
            switchGif(0);

        } else if ((AllTime - TIME) < 6L) {
            switchGif(0);

        } else if ((AllTime-TIME) < 69L) {
            switchGif(1);

        } else if ((AllTime-TIME) < 110L) {
            switchGif(2);

        } else if ((AllTime-TIME) < 172L) {
            switchGif(3);
        } else if ((AllTime-TIME) < 235L) {
            switchGif(4);

        } else if ((AllTime-TIME) < AllTime) {
            switchGif(5);

        }
    }

    /**
     * vpImgs and vpText are parallel arrays of seven entries, and index i pairs an image with its
     * caption.
     */
    int[] vpImgs = new int[]{
            R.mipmap.test1,
            R.mipmap.test2,
            R.mipmap.test3,
            R.mipmap.test4,
            R.mipmap.test5,
            R.mipmap.test6,
            R.mipmap.test7,

    };
    String[] vpText = new String[]{"底盘清洗",
            "环绕泡沫",
            "幻彩泡沫",
            "高压冲洗",
            "水蜡锁膜",
            "风干护理",
            "完成洗车",
    };

    /**
     * i must lie in 0..6, or the array access throws ArrayIndexOutOfBoundsException.
     */
    public void switchGif(int i) {
        vpContent.setText(vpText[i]);
        // Loads the image at its original size, without an animation, caching the source on disk.
        Glide.with(this).load(vpImgs[i]).dontAnimate()
                .override(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(gifImgview);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops further ticks from updating the views of a destroyed screen.
        if (subscription != null) {
            subscription.cancel();

        }
        EventBus.getDefault().post(new Home());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ZxingPayActivity sets a result only in backFinish, so null data means it closed without
        // a successful payment, and this screen closes too.
        if (data == null) {
            finish();

        } else {
            // resultCode is not examined; any non-null data for this request starts the wash.
            if (requestCode == ZxingPayActivity.ALL_PAY_REQUEST) {
                SPUtils.getInstance(baseApp).pushWash(System.currentTimeMillis());
                // pay is true from the WeChat path and false from the Alipay path. The label
                // replaces the card name that startWash displays.
                if (data.getBooleanExtra("pay", false)) {
                    jsonData.setCardName("微信支付");
                } else {
                    jsonData.setCardName("支付宝支付");
                }

                SPUtils.getInstance(baseApp).pushObject(jsonData, "key_zxing");

                startWash();
            }
        }
    }
}
