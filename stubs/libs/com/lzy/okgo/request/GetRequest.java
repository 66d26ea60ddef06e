/*
 * Stand-in for OkGo's GetRequest (see OkGo.java): an asynchronous GET through OkHttp.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.callback.Callback;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> {

    private final String url;
    private final OkHttpClient client;

    /**
     * OkGo's own GetRequest constructor takes only the URL, not a client.
     */
    public GetRequest(String url, OkHttpClient client) {
        this.url = url;
        this.client = client;
    }

    public void execute(Callback<T> callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.fail();
            return;
        }
        client.newCall(request).enqueue(callback);
    }
}
