/*
 * Hosts the app's five-tab bottom bar and swaps lazily created fragments inside R.id.content.
 * findByid registers with EventBus, publishes the activity through the static instance and binds
 * the tab views; setListener fetches the fragment manager; getData then opens tab 0 and checks for
 * a newer app version. setTabSelection touches both the views and fragmentManager, so it only
 * works after the first two steps. Tab taps, back presses, activity results and EventBus posts of
 * BcFragment or CarReminder objects all end in setTabSelection, except the scan tab, which starts
 * a camera flow instead. onDestroy clears instance and unregisters from the bus.
 */
package com.misalor.qiangwei;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.misalor.base.BaseActivity;
import com.misalor.bean.CarReminder;
import com.misalor.bean.Sign;
import com.misalor.bean.User;
import com.misalor.bean.Version;
import com.misalor.download.DownLoadDialog;
import com.misalor.fragment.AcFragment;
import com.misalor.fragment.BcFragment;
import com.misalor.fragment.GuideViewFragment;
import com.misalor.fragment.HpFragment;
import com.misalor.fragment.MyselfFragment;
import com.misalor.fragment.SellerFragment;
import com.misalor.utils.JumpPermissionUtils;
import com.misalor.utils.NetUtils;
import com.misalor.utils.NetWork;
import com.misalor.utils.SPUtils;
import com.misalor.view.AlertDialog;

import io.reactivex.functions.Consumer;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//主页面
public class MisaLorMainActivity extends BaseActivity implements View.OnClickListener {

    //记录退出时间
    private long exitTime = 0;
    //五个布局界面
    private View hpLayout;
    private View acLayout;
    private View bcLayout;
    private View myselfLayout;
    private View sellerLayout;
    //五个布局界面中的ImageView
    private ImageView hpImage;
    private ImageView myselfImage;
    private ImageView sellerImage;
    private ImageView acImage;
    private ImageView bcImage;

    //五个布局界面中的TextView
    private TextView hpText;
    private TextView myselfText;
    private TextView sellerText;
    private TextView acText;
    private TextView bcText;

    //布局界面的片段控制器
    private FragmentManager fragmentManager;
    //五个布局界面的fragmnet
    private HpFragment hpFragment;
    private AcFragment acFragment;
    private SellerFragment sellerFragment;
    private BcFragment bcFragment;
    private MyselfFragment myselfFragment;
    GuideViewFragment guideViewFragment = new GuideViewFragment();

    /**
     * Points at this activity from findByid until onDestroy resets it to null, so readers must
     * handle null.
     */
    public static MisaLorMainActivity instance;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
            // Fragments the manager reattaches, such as ones restored after the activity is
            // recreated, are captured here so setTabSelection shows them instead of adding a
            // second copy; a field that is already set is left alone.
            if (hpFragment == null && fragment instanceof HpFragment)
                hpFragment = (HpFragment) fragment;
            else if (sellerFragment == null && fragment instanceof SellerFragment)
                sellerFragment = (SellerFragment) fragment;
            else if (acFragment == null && fragment instanceof AcFragment)
                acFragment = (AcFragment) fragment;
            else if (bcFragment == null && fragment instanceof BcFragment)
                bcFragment = (BcFragment) fragment;
            else if (myselfFragment == null && fragment instanceof MyselfFragment)
                myselfFragment = (MyselfFragment) fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wash_cars_main;
    }

    @Override
    protected void findByid() {
        // On API 19 and above the status bar is made translucent so the layout can draw behind it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //重置VmPolicy，取消默认的严格模式检查
        if (Build.VERSION.SDK_INT >= 24) {
            // An empty builder yields a VM policy with no checks, so the file URI exposure check
            // that API 24 enables by default no longer applies.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        //注册eventBus事务
        EventBus.getDefault().register(this);
        // instance is published before the views are bound, so another caller could see it before
        // initViews finishes.
        instance = this;
        initViews();
    }

    @Override
    protected void setListener() {
        // setTabSelection dereferences this manager, so it must be assigned before getData selects
        // the first tab.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void getData() {
        // Tab 0 is the home tab; this also creates hpFragment on first start.
        setTabSelection(0);
        judgeVersionCode();
    }


    //判断版本信息
    public void judgeVersionCode() {
        // The request carries versionType 1, and the reply's versionNumber is compared with the
        // installed versionCode.
        Version v = new Version();
        v.setVersionType(1);
        NetUtils.getInstance().post("https://203.0.113.10/api/User/Version", v, new NetUtils.NetDataBack() {
            @Override
            public void onback(String data,Call call,Response response)
            {
                // Any exception from parsing, a null reply or the package lookup is swallowed, so
                // a bad reply just means no update prompt.
                try {
                    Version v = new Gson().fromJson(data, Version.class);
                    if (v.getResultCode().equals("F000000")) {
                        // The download dialog appears only when the result code is F000000, the
                        // installed versionCode is lower and NetWork.isOk passes; installed 5
                        // against server 6 shows it, 6 against 6 does not.
                        if (getPackageManager().getPackageInfo(MisaLorMainActivity.this.getPackageName(), 0).versionCode < v.getJsonData().getVersionNumber())
                            if (NetWork.isOk(MisaLorMainActivity.this))
                                new DownLoadDialog(MisaLorMainActivity.this).builder().show();
                    }
                }
                catch (Exception e){

                }
            }

            // Network failures of the version check are ignored without feedback.
            @Override
            public void onError(String e) {

            }
        });
    }

    /**
     * 在这里获取到每个需要用到的控件的实例，并给它们设置好必要的点击事件。
     */
    private void initViews() {
        hpLayout = findViewById(R.id.hp_bottom_layout);
        sellerLayout = findViewById(R.id.seller_bottom_layout);
        acLayout = findViewById(R.id.ac_bottom_layout);
        bcLayout = findViewById(R.id.bc_bottom_layout);
        myselfLayout = findViewById(R.id.myself_bottom_layout);
        hpImage = (ImageView) findViewById(R.id.hp_bottom_image);
        sellerImage = (ImageView) findViewById(R.id.seller_bottom_image);
        acImage = (ImageView) findViewById(R.id.ac_bottom_image);
        bcImage = (ImageView) findViewById(R.id.bc_bottom_image);
        myselfImage = (ImageView) findViewById(R.id.myself_bottom_image);
        hpText = (TextView) findViewById(R.id.hp_bottom_text);
        sellerText = (TextView) findViewById(R.id.seller_bottom_text);
        acText = (TextView) findViewById(R.id.ac_bottom_text);
        bcText = (TextView) findViewById(R.id.bc_bottom_text);
        myselfText = (TextView) findViewById(R.id.myself_bottom_text);
        hpLayout.setOnClickListener(this);
        sellerLayout.setOnClickListener(this);
        acLayout.setOnClickListener(this);
        bcLayout.setOnClickListener(this);
        myselfLayout.setOnClickListener(this);
    }

    /**
     * 当点击事件触发时，这里做不同的处理。
     *
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        // Every branch except the scan tab calls setTabSelection; the scan tab calls zxing, so the
        // highlighted tab stays unchanged.
        switch (v.getId()) {
            case R.id.hp_bottom_layout:
                setTabSelection(0);
                break;
            case R.id.seller_bottom_layout:
                setTabSelection(1);
                break;
            case R.id.ac_bottom_layout:
                zxing();
                break;
            case R.id.bc_bottom_layout:
                setTabSelection(3);
                break;
            case R.id.myself_bottom_layout:
                setTabSelection(4);
                break;
            default:
                break;
        }
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0表示主页，1表示商家，2表示扫一扫，3表示购卡,其余表示我的。
     */
    public void setTabSelection(int index) {
        // 重置按钮
        clearSelection();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // Each case highlights its own tab, then adds its fragment the first time or shows the
        // cached one; since hideFragments already queued hides for every existing fragment, only
        // the chosen one stays visible.
        switch (index) {
            case 0:
                // 当点击了主页tab时，改变控件的图片和文字颜色
                hpImage.setImageResource(R.mipmap.zhuyec);
                hpText.setTextColor(Color.parseColor("#293754"));          //设置底部控件的背景颜色
                hpLayout.setBackgroundColor(0xffdfe1e6);
                if (hpFragment == null) {
                    hpFragment = new HpFragment();
                    // A fragment is added only once; after that it is hidden and shown, which
                    // keeps its views and state instead of rebuilding it.
                    transaction.add(R.id.content, hpFragment);
                } else {
                    transaction.show(hpFragment);
                }
                break;
            case 1:
                sellerImage.setImageResource(R.mipmap.shangjiac);
                sellerText.setTextColor(Color.parseColor("#293754"));
                sellerLayout.setBackgroundColor(0xffdfe1e6);
                if (sellerFragment == null) {
                    sellerFragment = new SellerFragment();
                    transaction.add(R.id.content, sellerFragment);
                } else {
                    transaction.show(sellerFragment);
                }
                break;
            case 2:
                // 当点击了扫一扫tab时，改变控件的图片和文字颜色
                acImage.setImageResource(R.mipmap.saoyisao);
                acText.setTextColor(Color.RED);
                if (acFragment == null) {
                    acFragment = new AcFragment();
                    transaction.add(R.id.content, acFragment);
                } else {
                    transaction.show(acFragment);
                }
                break;
            case 3:
                // 当点击了购卡tab时，改变控件的图片和文字颜色
                bcImage.setImageResource(R.mipmap.goukac);
                bcText.setTextColor(Color.parseColor("#293754"));
                bcLayout.setBackgroundColor(0xffdfe1e6);
                if (bcFragment == null) {
                    bcFragment = new BcFragment();
                    transaction.add(R.id.content, bcFragment);
                } else {
                    transaction.show(bcFragment);
                }
                break;
            case 4:
            // Any index outside 0 to 3, for example -1 or 9, falls through to the myself tab.
            default:
                myselfLayout.setBackgroundColor(0xffdfe1e6);
                myselfImage.setImageResource(R.mipmap.wodec);
                myselfText.setTextColor(Color.parseColor("#293754"));
                if (myselfFragment == null) {
                    myselfFragment = new MyselfFragment();
                    transaction.add(R.id.content, myselfFragment);
                } else {
                    transaction.show(myselfFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets selections coming from onActivityResult, EventBus or the
        // back key go through even after state has been saved, where commit would throw; this
        // change may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        // Resets the home, seller, card and myself tabs to their unselected icon, grey text and
        // white background; setTabSelection then highlights one of them again.
        hpImage.setImageResource(R.mipmap.zhuye);
        hpText.setTextColor(Color.parseColor("#82858b"));
        hpLayout.setBackgroundColor(0xffffffff);
        sellerImage.setImageResource(R.mipmap.shangjiah);
        sellerText.setTextColor(Color.parseColor("#82858b"));
        sellerLayout.setBackgroundColor(0xffffffff);
        bcImage.setImageResource(R.mipmap.goukah);
        bcText.setTextColor(Color.parseColor("#82858b"));
        bcLayout.setBackgroundColor(0xffffffff);
        myselfImage.setImageResource(R.mipmap.wodeh);
        myselfText.setTextColor(Color.parseColor("#82858b"));
        myselfLayout.setBackgroundColor(0xffffffff);
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments created so far are hidden; a null field means that tab was never opened.
        if (hpFragment != null) {
            transaction.hide(hpFragment);
        }
        if (sellerFragment != null) {
            transaction.hide(sellerFragment);
        }
        if (acFragment != null) {
            transaction.hide(acFragment);
        }
        if (bcFragment != null) {
            transaction.hide(bcFragment);
        }
        if (myselfFragment != null) {
            transaction.hide(myselfFragment);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is always consumed, down and up, so the default back handling never runs;
        // only the first down event (repeat count 0) reaches exitApp, so holding the key doesn't
        // count as several presses.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                exitApp();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void exitApp() {
        // Two presses within 2000 ms finish the activity; with a first press at 10000 ms, exitTime
        // becomes 10000, and a second at 11500 gives 1500, which finishes. Since exitTime starts
        // at 0, the first press only warns.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            // The first press also returns the user to the home tab before showing the hint.
            setTabSelection(0);
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }



    public void showQiandao() {
        User u = new User();
        // mUser comes from BaseActivity and must be non-null here, or this throws before the
        // request is sent.
        u.setAccount_Id(mUser.getAccount_Id());
        NetUtils.getInstance().post("https://203.0.113.10/api/User/AddUserSign", u, new NetUtils.NetDataBack() {
            @Override
            public void onback(String data,Call call,Response response)
            {
                Gson g = new Gson();
                Sign r = g.fromJson(data, Sign.class);
                if (r.getResultCode().equals("F000000")) {
                        // isSign 1 shows the reward dialog with an HTML message; any other value
                        // shows a toast; result codes other than F000000 show nothing.
                        if (r.getJsonData().getIsSign() == 1) {
                            new AlertDialog(MisaLorMainActivity.this).builder().setTitle("恭喜您，签到成功").setMsg("<p><font color='#ff0000'>+10积分</font></p>每日签到都可以获得<font color='#ff0000'>10</font>积分哦").show();
                        } else
                            showToast("今天已经签到了哦");
                }
            }

            @Override
            public void onError(String e) {

            }
        });
    }




    //扫一扫
    public void zxing() {
        long time = System.currentTimeMillis();
        // The scanner opens only when the current millisecond time exceeds the value from SPUtils
        // popWash by at least 240000; otherwise ZxingTipActivity is shown instead.
        if (time-SPUtils.getInstance(baseApp).popWash()>=240000){
            // The camera permission is requested on every tap; granted opens ZxingActivity, denied
            // shows a dialog whose confirm button opens the settings page through
            // JumpPermissionUtils.
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                Intent intent = new Intent(MisaLorMainActivity.this, ZxingActivity.class);
                                startActivity(intent);
                            } else
                                new AlertDialog(MisaLorMainActivity.this).builder().setTitle("提示").setMsg("打开次功能需要打开授予权限，点击确定授予权限").setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        JumpPermissionUtils.GoToSetting(MisaLorMainActivity.this);
                                    }
                                }).show();
                        }
                    });
        }else {
            Intent intent = new Intent(this,ZxingTipActivity.class);
            // The boolean extra wash is set to true for ZxingTipActivity to read.
            intent.putExtra("wash",true);
            startActivity(intent);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no Intent are ignored, even when their result code matches a case
        // below.
        if (data != null) {
            switch (resultCode) {
                case MyDdActivity.RESULT_CODE:
                    // The select extra picks the tab; when it is missing, 1 selects the seller
                    // tab.
                    setTabSelection(data.getIntExtra("select", 1));
                    break;
                // Result code 34 always opens the card tab, index 3.
                case 34:
                    setTabSelection(3);
                    break;
            }
        }
    }



    //在主线程中执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTab(BcFragment bcFragment) {
        // Posting any BcFragment object to the default EventBus opens the card tab; the object
        // itself is not used. MAIN mode runs this on the UI thread even for posts from background
        // threads.
        setTabSelection(3);
    }

    //保养提醒的查看商家
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeeMerchants(CarReminder carReminder) {
        // A posted CarReminder opens the seller tab, and its contents are not read.
        setTabSelection(1);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering tab events to a destroyed activity and
        // pairs with the register call in findByid.
        instance = null;
        EventBus.getDefault().unregister(this);
    }
}
