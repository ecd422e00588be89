/*
 * Shows a fixed-width dialog that downloads an APK with OkDownload once the user confirms and
 * storage permissions are granted. It shows progress, then installs the file only if its signing
 * certificates match the running app's. builder() must run before show() or setCancelble, because
 * it creates the dialog and finds the views the other methods use. show() wires the buttons, and
 * the confirm button starts download(). MyDownLoadListner then drives the progress bar and the
 * final verify-then-install or delete step.
 */
package com.misalor.download;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.text.format.Formatter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.misalor.qiangwei.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class DownLoadDialog {
    private Dialog dialog;
    private TextView content;
    private NumberProgressBar progressBar;
    private TextView ok;
    private TextView cancel;
    private Activity context;
    private LinearLayout lLayout_bg;
    private Display display;
    LinearLayout bottomLayout;

    public DownLoadDialog(Activity context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Starts non-cancelable so back presses do not close the dialog mid-download; setCancelble can
     * change this afterwards. The card width is 85% of the display width, e.g. 918 px on a 1080 px
     * wide screen.
     */
    public DownLoadDialog builder() {
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.view_download, null);
        dialog.setCancelable(false);
        dialog.setContentView(view);

        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        ok = (TextView) view.findViewById(R.id.download_ok);
        progressBar = (NumberProgressBar) view.findViewById(R.id.download_progress);
        content = (TextView) view.findViewById(R.id.download_content);
        cancel = (TextView) view.findViewById(R.id.download_cancel);
        bottomLayout = (LinearLayout) view.findViewById(R.id.download_bottomlayout);
        // 定义Dialog布局和参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT);
        lLayout_bg.setLayoutParams(params);
        return this;
    }

    public DownLoadDialog setCancelble(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }


    public void show() {
        setLayout();
        dialog.show();
    }

    private void setLayout() {
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(View v) {
                // RxPermissions reports both permissions as one Boolean, true only when both are
                // granted. On a denial nothing is downloaded and a toast is shown.
                new RxPermissions(context)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    download();//下载文件
                                } else {
                                    Toast.makeText(context, "未打开读写权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Hides the button row so the download cannot be started twice from this dialog. It then
     * configures the shared OkDownload instance: files go to a qw folder under external storage,
     * and its thread pool core size is set to 3.
     */
    public void download() {
        progressBar.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        OkDownload.getInstance().setFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/qw/");
        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
        progressBar.setMax(100);
        GetRequest<File> request = OkGo.get("https://203.0.113.10/qw/app.apk");
        // The task is keyed by the URL, saved, given the listener tagged down, then started.
        OkDownload.request("https://203.0.113.10/qw/app.apk", request)
                .save()
                .register(new MyDownLoadListner("down"))
                .start();
    }

    /**
     * Compares the signing certificates of the downloaded archive with those of the installed app
     * as sets, so order and duplicates do not matter. It returns false when the archive cannot be
     * parsed, when either side has no signatures, or when any exception is thrown. An unreadable
     * file is therefore treated as a mismatch.
     */
    private boolean hasSameSignatures(File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    private class MyDownLoadListner extends DownloadListener {

        public MyDownLoadListner(Object tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Shows the total file size, not the bytes received. A fraction of 0.42 becomes 42 on
            // the 0-100 bar, truncated rather than rounded.
            content.setText(Formatter.formatFileSize(context, progress.totalSize));
            progressBar.setProgress((int) (progress.fraction * 100));
        }

        @Override
        public void onError(Progress progress) {
            // On failure the dialog is closed and a toast is shown.
            dialog.dismiss();
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFinish(File file, Progress progress) {

            // The dialog closes before verification. The APK is read from progress.filePath and
            // either handed to ApkUtils.install or, when its signatures do not match, deleted with
            // a toast.
            dialog.dismiss();
            File apk = new File(progress.filePath);
            if (hasSameSignatures(apk)) {
                ApkUtils.install(context, apk);
            } else {
                apk.delete();
                Toast.makeText(context, "安装包校验失败", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

}
