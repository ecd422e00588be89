/*
 * Builds POST requests from beans and passes them to send(), which enqueues them on the lazily
 * created shared client. That client's interceptor runs every URL through url(), so the host
 * written in calling code only contributes the path and query. For each request exactly one of
 * onback or onError is posted to the main thread: transport errors, unreadable bodies, non-2xx
 * codes and empty bodies all become onError.
 */
package com.misalor.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：bean 以 Gson 转成 JSON 发出，回调在主线程。
 * 所有请求和网页都发往系统属性 qiangwei.server 指定的服务器，只保留 URL 的路径和参数。
 */
public class NetUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType JPEG = MediaType.parse("image/jpeg");
    private static NetUtils instance;
    private static OkHttpClient client;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Gson gson = new Gson();

    public static synchronized NetUtils getInstance() {
        if (instance == null) {
            instance = new NetUtils();
        }
        return instance;
    }

    /**
     * 全应用共用的 OkHttpClient（Glide、OkGo 也用它），每个请求都改到设置的服务器
     */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // The URL is rebuilt with url() before the call proceeds, so any host the
                    // caller wrote is replaced.
                    return chain.proceed(request.newBuilder().url(url(request.url().toString())).build());
                }
            }).build();
        }
        return client;
    }

    /**
     * 代码里写的地址改到设置的服务器，只保留路径和参数（请求和网页共用）
     */
    public static String url(String url) {
        // Read on every call, so a later change to the property affects later requests. When the
        // property is unset the local default is used, and a malformed value makes HttpUrl.get
        // throw.
        HttpUrl server = HttpUrl.get(System.getProperty("qiangwei.server", "http://127.0.0.1:8080"));
        // Only scheme, host and port are swapped; the path, query and fragment of the given URL
        // stay, so a URL written for any host ends up on the configured server.
        return HttpUrl.get(url).newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }

    public void post(String url, Object bean, NetDataBack back) {
        // A null bean still sends an empty JSON object.
        String json = bean == null ? "{}" : gson.toJson(bean);
        send(new Request.Builder().url(url.trim()).post(RequestBody.create(JSON, json)).build(), back);
    }

    /**
     * 上传图片：bean 的每个属性一个表单字段，图片为名为 file 的部分
     */
    public void post(String url, Object bean, List<File> files, NetDataBack back) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (bean != null) {
            for (Map.Entry<String, JsonElement> e : gson.toJsonTree(bean).getAsJsonObject().entrySet()) {
                // Only primitive values become fields; nested objects and arrays are skipped, and
                // Gson leaves null fields out of the tree.
                if (e.getValue().isJsonPrimitive()) {
                    builder.addFormDataPart(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        for (File f : files) {
            // All images share the part name file and are labelled image/jpeg whatever their real
            // format; an empty list sends only the bean fields.
            builder.addFormDataPart("file", f.getName(), RequestBody.create(JPEG, f));
        }
        send(new Request.Builder().url(url.trim()).post(builder.build()).build(), back);
    }

    private void send(Request request, final NetDataBack back) {
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                error(back, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String body;
                try {
                    // Read here on OkHttp's thread because string() blocks and the body can be
                    // consumed only once.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    error(back, String.valueOf(e.getMessage()));
                    return;
                }
                // A 2xx response with an empty body is reported like an HTTP error, so onback
                // always gets non-empty text.
                if (!response.isSuccessful() || body.isEmpty()) {
                    error(back, "HTTP " + response.code());
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        back.onback(body, call, response);
                    }
                });
            }
        });
    }

    private void error(final NetDataBack back, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                back.onError(message);
            }
        });
    }

    public interface NetDataBack {
        void onback(String body, Call call, Response response);

        void onError(String error);
    }
}
