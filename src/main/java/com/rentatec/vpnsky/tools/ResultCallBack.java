package com.rentatec.vpnsky.tools;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Answer of an OkGoHttp request. Every method does nothing here: callers override the ones they need.
 */
public class ResultCallBack<T> {

    public void successFromList(List<T> list) {
    }

    public void successFromString(String json) {
    }

    public void successFromBitMap(Bitmap bitmap) {
    }

    public void error() {
    }
}
