/*
 * Fetches data over HTTP GET with OkGo and passes the results to a ResultCallBack, using three
 * decoding paths plus a bitmap download. get1 pulls an encrypted payload out of an HTML page
 * between marker strings, get2 decrypts the whole body, and get unwraps a JSON list whose first
 * element carries encrypted data. Each method first compares the URL against constants in Constant
 * to pick the bean class stored in mClass, which the asynchronous callback later reads to parse
 * the decrypted JSON into a list. Callbacks receive the string before the list, and any exception
 * during decryption or parsing is reported through error().
 */
package com.rentatec.vpnsky.http;

import android.graphics.Bitmap;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.rentatec.vpnsky.bean.Addtime;
import com.rentatec.vpnsky.bean.AllLines;
import com.rentatec.vpnsky.bean.BaseBean;
import com.rentatec.vpnsky.bean.Comments;
import com.rentatec.vpnsky.bean.CommonBean;
import com.rentatec.vpnsky.bean.CorrespondingLine;
import com.rentatec.vpnsky.bean.Domain_Name;
import com.rentatec.vpnsky.bean.RandomLine;
import com.rentatec.vpnsky.bean.Switch;
import com.rentatec.vpnsky.bean.User;
import com.rentatec.vpnsky.bean.Version;
import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.tools.ResultCallBack;
import com.rentatec.vpnsky.utils.Des;
import com.rentatec.vpnsky.utils.JoDes;
import com.rentatec.vpnsky.utils.JsonUtil;

import java.net.URLDecoder;
import java.util.List;
import java.util.regex.Pattern;

public class OkGoHttp<T extends BaseBean> {

    /**
     * Bean class used to parse the decrypted JSON. Each request method sets it by matching the
     * URL, and the response callback reads it later. If a URL matches no constant, the value left
     * by an earlier call, or null, is used.
     */
    private Class mClass = null;

    public void get1(String url, final ResultCallBack<? extends T> jsonCallBack) {

        GetRequest<String> request = OkGo.get(url);
        Log.e("Tsui", "Constant.UpdateAdd: " + Constant.UpdateAdd);
        // Only this one URL selects a class here, so any other URL keeps whatever mClass already
        // holds.
        if (Constant.UpdateAdd.equals(url)) {
            mClass = Domain_Name.class;

        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String json = response.body();
                    // The raw page body is delivered before extraction begins, so a caller can get
                    // this string and then an error() call for the same request.
                    jsonCallBack.successFromString(json);
                    Log.e("Tsui", "onSuccess: " + json);
                    // Strip whitespace and HTML tags, then cut out the encrypted payload between the markers
                    final String regMatchEnter = "\\s*|\t|\r|\n";
                    final String regMatchTag = "<[^>]*>";
                    String json2 = Pattern.compile(regMatchEnter).matcher(json).replaceAll("");
                    String json3 = Pattern.compile(regMatchTag).matcher(json2).replaceAll("");
                    // Takes the text from the start of the opening marker up to the closing
                    // marker. If either marker is missing, indexOf returns -1 and substring
                    // throws, which ends in error().
                    String result = json3.substring(json3.indexOf("\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7#######"), json3.indexOf("#######......."));
                    Log.e("Tsui", "result : " + result);
                    // The opening marker is 15 characters long (8 dots plus 7 hashes), so dropping
                    // 15 characters leaves only the ciphertext.
                    String json4 = result.substring(15);
                    Log.e("Tsui", "json4 : " + json4);
                    // The payload is decrypted first, and the plaintext is then URL-decoded as
                    // UTF-8.
                    String json5 = URLDecoder.decode(Des.decrypt(json4, "DES_KEY_PLACEHOLDER"), "utf-8");
                    Log.e("Tsui", "json5 : " + json5);

                    List list = JsonUtil.fromJsonList(json5, mClass);
                    jsonCallBack.successFromList(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    jsonCallBack.error();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The base StringCallback handles the failure first, and then the caller is told
                // through error().
                super.onError(response);
                jsonCallBack.error();
            }
        });
    }

    public void get2(String url, final ResultCallBack<? extends T> jsonCallBack) {

        GetRequest<String> request = OkGo.get(url);
        Log.e("Tsui", "Constant.UpdateAdd1: " + Constant.UpdateAdd1);
        if (Constant.UpdateAdd1.equals(url)) {
            mClass = Domain_Name.class;

        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Unlike get1, the whole response body is the ciphertext. It is decrypted,
                    // then URL-decoded as UTF-8, with no marker extraction.
                    String json = URLDecoder.decode(Des.decrypt(response.body(), "DES_KEY_PLACEHOLDER"), "utf-8");
                    jsonCallBack.successFromString(json);
                    Log.e("Tsui", "onSuccess: " + json);

                    List list = JsonUtil.fromJsonList(json, mClass);
                    jsonCallBack.successFromList(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    jsonCallBack.error();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                jsonCallBack.error();
            }
        });
    }

    /**
     * Each URL check is a separate if rather than an else-if chain. An unmatched URL leaves mClass
     * unchanged, and the two CorrespondingLine URLs share one class.
     */
    public void get(String url, final ResultCallBack<? extends T> jsonCallBack) {
        GetRequest<String> request = OkGo.get(url);
        if (Constant.UM.equals(url)) {
            mClass = Switch.class;
        }
        if (Constant.GET_ANDROID_ADD_ONE_IP.equals(url)) {
            mClass = RandomLine.class;
        }
        if (Constant.VPN_ANDROID_ADD_LIST.equals(url)) {
            mClass = AllLines.class;
        }
        if (Constant.GET_ANDROID_ADD_VPN_IP_HIGH.equals(url)) {

            mClass = CorrespondingLine.class;
        }
        if (Constant.GET_ANDROID_ADD_VPN_IP.equals(url)) {

            mClass = CorrespondingLine.class;
        }
        if (Constant.GetAndroidComment.equals(url)) {

            mClass = Comments.class;
        }
        if (Constant.ADD_TIME.equals(url)) {

            mClass = Addtime.class;
        }
        if (Constant.GET_USER.equals(url)) {

            mClass = User.class;
        }
        if (Constant.GetLinkvp.equals(url)) {

            mClass = Domain_Name.class;
        }
        if (Constant.GetVersion.equals(url)) {

            mClass = Version.class;
        }

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String json = response.body();
                    // The body must be a JSON array of CommonBean, and only the first element's
                    // data is used. An empty array makes get(0) throw, which is reported as
                    // error().
                    String data = JsonUtil.fromJsonList(json, CommonBean.class).get(0).getData();
                    // The data field holds JoDes ciphertext. Its plaintext is the JSON array that
                    // is parsed below with mClass.
                    String json2 = JoDes.decrypt(data, "JODES_KEY_PLACEHOLDER");
                    jsonCallBack.successFromString(json2);
                    Log.e("Tsui", "onSuccess: " + json2);
                    List list = JsonUtil.fromJsonList(json2, mClass);
                    jsonCallBack.successFromList(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    jsonCallBack.error();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                jsonCallBack.error();
            }
        });
    }

    /**
     * Downloads an image with no decryption and no mClass lookup. The decoded Bitmap goes straight
     * to successFromBitMap, and failures go to error().
     */
    public void bitMap(String url, final ResultCallBack<T> jsonCallBack) {
        GetRequest<Bitmap> bitmapGetRequest = OkGo.get(url);
        bitmapGetRequest.execute(new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                jsonCallBack.successFromBitMap(response.body());
            }

            @Override
            public void onError(Response<Bitmap> response) {
                super.onError(response);
                jsonCallBack.error();
            }
        });
    }


}
