/*
 * Stand-in for OkGo's callbacks (see OkGo.java): reads the OkHttp answer on OkHttp's thread and
 * delivers onSuccess, or onError on a failed call or a non-2xx answer, on the main thread.
 */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.ResponseBody;

public abstract class Callback<T> implements okhttp3.Callback {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    protected abstract T convert(ResponseBody body) throws IOException;

    public void fail() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onError(new Response<T>(null));
            }
        });
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fail();
    }

    @Override
    public void onResponse(Call call, okhttp3.Response rawResponse) {
        try (ResponseBody body = rawResponse.body()) {
            if (!rawResponse.isSuccessful()) {
                throw new IOException("HTTP " + rawResponse.code());
            }
            final T result = convert(body);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(new Response<T>(result));
                }
            });
        } catch (IOException e) {
            fail();
        }
    }
}
