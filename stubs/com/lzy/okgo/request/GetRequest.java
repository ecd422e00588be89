// A small working replacement of OkGo 3.x (com.lzy.okgo), written from the app's calls.
package com.lzy.okgo.request;

/** A GET of one URL, carried out by whoever takes it (OkDownload). */
public class GetRequest<T> {

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
