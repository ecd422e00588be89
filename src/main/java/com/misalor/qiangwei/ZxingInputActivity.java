/*
 * Lets the user type an 8-character device code instead of scanning, and switch the flashlight on
 * and off meanwhile. On submit the code's length is checked, then pullNet posts it with the
 * account id. On the success code it opens ZxingTipActivity and closes this screen. lightSwitch
 * drives the torch through CameraManager on API 23 and above, and through the old Camera API below
 * that. The torch is switched off on back, after a successful submit and in onDestroy.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Zxing;
import com.misalor.utils.NetUtils;
import com.misalor.view.PswText;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 手动输入设备编码页面
 */
public class ZxingInputActivity extends BaseActivity {

    @InjectView(R.id.input_pswtext)
    PswText pswText;
    @InjectView(R.id.zxinginput_light_img)
    ImageView lightimg;
    @InjectView(R.id.zxinginput_light)
    LinearLayout lignt;
    /**
     * Set in setListener; lightSwitch needs it to be non-null on API 23 and above.
     */
    private CameraManager manager;

    /**
     * Camera opened as a torch below API 23. It is non-null only between turning the light on and
     * turning it off.
     */
    private Camera m_Camera = null;
    String codeStr = "";
    /**
     * Torch state for the toggle button: false means off.
     */
    boolean flag = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_zxing_input;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void setListener() {
        //获取相机服务，用于控制闪光灯
        manager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            String[] camerList = manager.getCameraIdList();
            for (String cameraId : camerList) {

            }

        } catch (CameraAccessException e) {
            Log.e("error", e.getMessage());
        }
        pswText.setInputCallBack(new PswText.InputCallBack() {

            @Override
            public void onInputFinish(String password) {
            }

        });
    }

    @Override
    protected void getData() {

    }

    @OnClick({R.id.input_back, R.id.zxing_input_wash, R.id.zxinginput_light})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.input_back://返回键
                // onBackPressed leaves the screen, and the torch is then switched off so it does
                // not stay lit afterwards.
                onBackPressed();
                lightSwitch(true);
                break;
            case R.id.zxing_input_wash://提交设备编码
                codeStr = pswText.getPsw();
                // Device codes are 8 characters, the same length the scanner requires for the
                // middle part of a QR code. For example, 1234567 is rejected with a toast and
                // nothing is sent.
                if (codeStr.length() != 8) {
                    showToast("请输入正确的编码");
                } else {
                    setProgressContent("请求中");
                    showProgressDialog();
                    pullNet();
                }
                break;
            case R.id.zxinginput_light:
                // Passing true to lightSwitch turns the torch off, passing false turns it on.
                if (flag) {
                    lightSwitch(true);
                    lightimg.setImageResource(R.mipmap.qw_shoudiantong);
                } else {
                    lightSwitch(false);
                    lightimg.setImageResource(R.mipmap.qw_shoudianton);
                }
                flag = !flag;
                break;
        }
    }

    /**
     * 开关闪光灯，turnOff为true时关闭，false时打开
     */
    private void lightSwitch(boolean turnOff) {
        if (turnOff) {
            // CameraManager.setTorchMode exists from API 23; camera id "0" is passed directly.
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    manager.setTorchMode("0", false);
                } catch (Exception e) {
                    // Torch failures are only printed, so onClick still changes the icon and flag.
                    e.printStackTrace();
                }
            } else {
                // Below API 23, turning off only acts if this activity opened the camera.
                // Releasing it and nulling m_Camera lets the next turn-on open it again.
                if (m_Camera != null) {
                    m_Camera.stopPreview();
                    m_Camera.release();
                    m_Camera = null;
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    manager.setTorchMode("0", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                PackageManager pm = this.getPackageManager();
                FeatureInfo[] features = pm.getSystemAvailableFeatures();
                // The camera is opened only when the system lists the flash feature. An already
                // open m_Camera is reused instead of calling Camera.open a second time.
                for (FeatureInfo f : features) {
                    if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                        if (m_Camera == null) {
                            m_Camera = Camera.open();
                        }
                        Camera.Parameters p = m_Camera.getParameters();
                        // Torch mode with the preview running keeps the flash lit until turnOff
                        // stops and releases the camera.
                        p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        m_Camera.setParameters(p);
                        m_Camera.startPreview();
                    }

                }
            }
        }

    }

    public void pullNet() {
        Zxing.JsonDataBean z = new Zxing.JsonDataBean();
        z.setAccount_Id(mUser.getAccount_Id());
        z.setDeviceCode(codeStr);
        NetUtils.getInstance().post("https://203.0.113.10/api/ScanCode/DeviceScanCode", z, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                Zxing zxing = g.fromJson(s, Zxing.class);
                if (zxing.getResultCode().equals("F000000")) {
                    Intent intent = new Intent(ZxingInputActivity.this, ZxingTipActivity.class);
                    intent.putExtra("code", codeStr);
                    intent.putExtra("wash", false);
                    intent.putExtra("zxing", zxing);
                    startActivity(intent);
                    finish();
                    // The torch is turned off after finish, so the light is not left on once the
                    // user moves to the tip screen.
                    lightSwitch(true);
                } else {
                    // On a failed result the user stays here to correct the code; the progress
                    // dialog is closed below in both cases.
                    showToast(zxing.getResultMessage());
                }
                dissmissProgressDialog();
            }

            // A network error only closes the progress dialog, with no message.
            @Override
            public void onError(String error) {
                dissmissProgressDialog();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the code keyboard each time the activity pauses.
        pswText.hideKeyBord();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns the torch off if the screen is destroyed while the light is on. On API 23 and
        // above this calls setTorchMode whatever flag holds.
        lightSwitch(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
