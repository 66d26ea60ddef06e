/*
 * Stores and reads typed values in one private preferences file; put picks the editor method from
 * the value's runtime type and get picks the getter from the default's type, so a key must be read
 * with a default of the type it was written with. Bitmaps are kept as Base64 PNG strings under an
 * ordinary key.
 */
package com.rentatec.vpnsky.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * The app's SharedPreferences. A value is read back typed as the default that is passed.
 */
public class SPUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Every other type is cast to String, so any other non-string object throws
            // ClassCastException; a null value goes to putString as null, which the editor treats
            // as removing the key.
            editor.putString(key, (String) object);
        }
        // apply writes to disk in the background without reporting failure, but get sees the new
        // value at once.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // A null default also lands here and reads the key as a string.
        return sp.getString(key, (String) defaultObject);
    }

    public static void saveBitmap(Context context, String key, Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        put(context, key, Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
    }

    public static Bitmap getBitmap(Context context, String key) {
        // A missing key gives "", which decodes to no bytes, and decodeByteArray then returns
        // null.
        String text = (String) get(context, key, "");
        byte[] bytes = Base64.decode(text, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
