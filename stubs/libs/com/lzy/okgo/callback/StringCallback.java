/*
 * Stand-in for OkGo's StringCallback (see OkGo.java): the body as text.
 */
package com.lzy.okgo.callback;

import java.io.IOException;

import okhttp3.ResponseBody;

public abstract class StringCallback extends Callback<String> {

    @Override
    protected String convert(ResponseBody body) throws IOException {
        return body.string();
    }
}
