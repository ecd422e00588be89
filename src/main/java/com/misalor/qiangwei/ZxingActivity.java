/*
 * Runs the QR scanner used to start a wash. onStart opens the camera, getData begins spotting, and
 * each decoded string reaches onScanQRCodeSuccess through the delegate set in setListener. A valid
 * string stops spotting and opens a confirm dialog; it must have three colon-separated parts with
 * an 8-character middle part. Confirming posts the account id and that device code, and a success
 * code moves on to ZxingTipActivity. A rejected scan, a cancelled dialog, a failed result or a
 * network error restarts spotting so the user can scan again.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Zxing;
import com.misalor.utils.NetUtils;
import com.misalor.view.Dialog;

import okhttp3.Call;
import okhttp3.Response;

public class ZxingActivity extends BaseActivity implements QRCodeView.Delegate {

    @InjectView(R.id.zxing_zxing)
    ZXingView zxing;
    @InjectView(R.id.zxing_input)
    LinearLayout input;
    @InjectView(R.id.zxing_light)
    LinearLayout light;
    @InjectView(R.id.zxing_light_img)
    ImageView lightImg;
    /**
     * Flashlight state: false means off. onClick flips it after each toggle and picks the matching
     * icon.
     */
    boolean flag = false;
    Dialog dialog;
    /**
     * Endpoint used by pullNet. It is set just before the confirm dialog opens and stays empty
     * until a valid code is scanned.
     */
    String url = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_zxing;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        // Uses the zxing field, so findByid must already have injected the views.
        zxing.setDelegate(this);
    }

    @Override
    protected void getData() {
        zxing.startSpot();
    }

    @OnClick({R.id.zxing_input, R.id.zxing_light,R.id.zxing_back,R.id.zxing_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zxing_back://返回键
                finish();
                break;
            case R.id.zxing_input://手动输入
                // Finishing here hands the flow to ZxingInputActivity; onStop stops the camera as
                // this screen goes away.
                Intent intent = new Intent(this, ZxingInputActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.zxing_help://帮助中心
                // The help dialog is 260 wide and closes on a touch outside it, and its know
                // button dismisses it.
                NiceDialog.init()
                        .setLayoutId(R.layout.zxinghelp_layout)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setOnClickListener(R.id.know, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setWidth(260)
                        .setOutCancel(true)
                        .setAnimStyle(R.style.EnterExitAnimation)
                        .show(getSupportFragmentManager());
                break;
            case R.id.zxing_light:

                // Example: the first tap, with flag false, turns the light on and shows
                // qw_shoudianton. flag then becomes true, so the next tap turns the light off.
                if (flag) {
                    zxing.closeFlashlight();
                    lightImg.setImageResource(R.mipmap.shoudiantong);
                } else {
                    zxing.openFlashlight();
                    lightImg.setImageResource(R.mipmap.qw_shoudianton);
                }
                flag = !flag;
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxing.startCamera();
        zxing.showScanRect();
    }

    @Override
    protected void onStop() {
        // The camera is released before super.onStop and is reopened by onStart when the screen
        // returns.
        zxing.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        zxing.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms on every decoded code, whether it is valid or not.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // Example: "x:12345678:y" splits into three parts with an 8-character middle, so 12345678
        // becomes the device code. "12345678" alone gives one part and is rejected.
        String arr[] = result.split(":");
        result.split("#");
        if (arr.length == 3 && arr[1].length() == 8) {//过滤其他二维码
            zxing.stopSpot();
            url = "https://203.0.113.10/api/ScanCode/DeviceScanCode";
            dialog("立即洗车", arr[1]);
        } else {
            // A rejected code restarts spotting at once and shows 扫描错误, so scanning goes on.
            zxing.startSpot();
            showToast("扫描错误");
            dissmissProgressDialog();
        }
    }

    /**
     * 确认洗车弹窗
     */
    public void dialog(String title, final String deviceCode) {
        // Each call builds a new Dialog and stores it in the dialog field, which the button
        // listeners below dismiss.
        View view = LayoutInflater.from(this).inflate(R.layout.dialo_zxing_shop, null, false);
        dialog = new Dialog(this);
        dialog.addView(view, 0.7f);
        dialog.show();
        TextView tv_dialog = (TextView) view.findViewById(R.id.tv_dialog);
        tv_dialog.setText(title);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm closes the dialog, shows progress and sends the code. Spotting stays
                // stopped until pullNet's failure path restarts it or the screen moves on.
                dialog.dissmis();
                showProgressDialog();
                pullNet(deviceCode);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dissmis();
                // Cancel resumes spotting, which onScanQRCodeSuccess stopped before it opened the
                // dialog.
                zxing.startSpot();
            }
        });

    }

    public void pullNet(final String codeStr) {
        Zxing.JsonDataBean z = new Zxing.JsonDataBean();
        z.setAccount_Id(mUser.getAccount_Id());
        z.setDeviceCode(codeStr);
        NetUtils.getInstance().post(url, z, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                // This local zxing holds the parsed response and hides the scanner field, which is
                // why the scanner is reached as ZxingActivity.this.zxing below.
                Zxing zxing = g.fromJson(s, Zxing.class);
                // F000000 is treated as success. Any other code shows the server's resultMessage
                // and restarts spotting.
                if (zxing.getResultCode().equals("F000000")) {
                    if (url == "https://203.0.113.10/api/ScanCode/DeviceScanCode") {//洗车
                        // The next screen gets the device code, wash set to false and the parsed
                        // response, and this scanner screen is finished.
                        Intent intent = new Intent(ZxingActivity.this, ZxingTipActivity.class);
                        intent.putExtra("code", codeStr);
                        intent.putExtra("wash", false);
                        intent.putExtra("zxing", zxing);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    ZxingActivity.this.zxing.startSpot();
                    showToast(zxing.getResultMessage());
                }
                // Runs on both branches, so the progress dialog shown on confirm is closed
                // whatever the result.
                dissmissProgressDialog();
            }

            // A network error restarts spotting and closes the progress dialog without a message.
            @Override
            public void onError(String error) {
                ZxingActivity.this.zxing.startSpot();
                dissmissProgressDialog();
            }
        });

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera failure is only logged; the screen stays open.
        Log.e(TAG, "打开相机出错");
    }
}
