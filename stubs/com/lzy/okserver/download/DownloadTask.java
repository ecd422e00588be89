// A small working replacement of OkServer 2.x (com.lzy.okserver), written from the app's calls.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL into OkDownload's folder over OkGo's OkHttpClient, on the download pool,
 * reporting to the registered listeners on the main thread.
 */
public class DownloadTask implements Runnable {

    private final String tag;
    private final GetRequest<File> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * This stub has no pause or remove, so onRemove is never called. In OkServer, removing a task
     * reports to that callback.
     */
    private boolean running;

    public DownloadTask(String tag, GetRequest<File> request) {
        this.tag = tag;
        this.request = request;
    }

    /** The library stores the task in its database under the tag; the app never reads it back. */
    public DownloadTask save() {
        return this;
    }

    /** One listener per listener tag: a new one replaces the old. */
    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void start() {
        synchronized (this) {
            if (running) {
                return;
            }
            running = true;
        }
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    @Override
    public void run() {
        String url = request.getUrl();
        List<String> segments = HttpUrl.get(url).pathSegments();
        // The name comes only from the URL's last path segment. OkServer first looks for a file
        // name in the response's Content-Disposition header.
        String name = segments.get(segments.size() - 1);
        File folder = new File(OkDownload.getInstance().getFolder());
        File file = new File(folder, name.isEmpty() ? "download" : name);
        long total = 0;
        long current = 0;
        post(0, snapshot(file, 0, 0), null);
        try {
            folder.mkdirs();
            Response response = OkGo.getInstance().getOkHttpClient()
                    .newCall(new Request.Builder().url(url).build()).execute();
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                ResponseBody body = response.body();
                total = body.contentLength();
                InputStream in = body.byteStream();
                // The file is always rewritten from its first byte. OkServer instead resumes a
                // partial file by sending a Range request, which this stub never does.
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    long lastPost = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        long now = System.currentTimeMillis();
                        if (now - lastPost >= 200) {
                            lastPost = now;
                            post(1, snapshot(file, current, total), null);
                        }
                    }
                } finally {
                    out.close();
                }
            } finally {
                response.close();
            }
        } catch (IOException e) {
            synchronized (this) {
                running = false;
            }
            post(2, snapshot(file, current, total), null);
            return;
        }
        synchronized (this) {
            running = false;
        }
        Progress done = snapshot(file, current, current);
        done.fraction = 1f;
        post(1, done, null);
        post(3, done, file);
    }

    private static Progress snapshot(File file, long current, long total) {
        Progress progress = new Progress();
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = total > 0 ? total : current;
        progress.fraction = total > 0 ? Math.min(1f, (float) current / total) : 0f;
        return progress;
    }

    /** what: 0 start, 1 progress, 2 error, 3 finish. */
    private void post(final int what, final Progress progress, final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadListener[] targets;
                synchronized (listeners) {
                    targets = listeners.values().toArray(new DownloadListener[0]);
                }
                for (DownloadListener listener : targets) {
                    if (what == 0) {
                        listener.onStart(progress);
                    } else if (what == 1) {
                        listener.onProgress(progress);
                    } else if (what == 2) {
                        listener.onError(progress);
                    } else {
                        listener.onFinish(file, progress);
                    }
                }
            }
        });
    }
}
