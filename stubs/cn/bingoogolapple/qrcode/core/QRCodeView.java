// Plain stand-in for the BGAQRCode camera scanner (cn.bingoogolapple.qrcode.core.QRCodeView) that
// lets the app's code run: there is no camera here, so each startSpot() reads one still picture,
// DCIM/qrcode.png in the device's public storage, in place of a camera frame, decodes it off the
// main thread and reports once, on the main thread: onScanQRCodeSuccess(text) when a code is found,
// onScanQRCodeOpenCameraError() when the picture is missing or unreadable, nothing (it keeps
// waiting) when the picture holds no code. stopSpot/stopCamera/onDestroy drop a pending report.
// There is no torch either: the flashlight calls do nothing.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    /**
     * Bumped by every start or stop, so that only the latest startSpot() may report.
     */
    private int spot;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the text of the code in the picture, or null when it holds none.
     */
    protected abstract String processBitmapData(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
    }

    public void showScanRect() {
    }

    public void stopCamera() {
        stopSpot();
    }

    public void startSpot() {
        final int id = ++spot;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "qrcode.png");
                Bitmap bitmap = null;
                try {
                    InputStream in = new BufferedInputStream(new FileInputStream(file));
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (IOException e) {
                    // missing or unreadable: reported below
                }
                final boolean unreadable = bitmap == null;
                final String text = unreadable ? null : processBitmapData(bitmap);
                if (!unreadable && text == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (id != spot || delegate == null) {
                            return;
                        }
                        spot++;
                        if (unreadable) {
                            delegate.onScanQRCodeOpenCameraError();
                        } else {
                            delegate.onScanQRCodeSuccess(text);
                        }
                    }
                });
            }
        }).start();
    }

    public void stopSpot() {
        spot++;
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
