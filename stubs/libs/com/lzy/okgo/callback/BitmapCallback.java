/*
 * Stand-in for OkGo's BitmapCallback (see OkGo.java): the body decoded as a Bitmap.
 */
package com.lzy.okgo.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.ResponseBody;

public abstract class BitmapCallback extends Callback<Bitmap> {

    @Override
    protected Bitmap convert(ResponseBody body) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        return bitmap;
    }
}
