package com.rentatec.vpnsky.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON arrays to bean lists; the beans' field names are the JSON keys.
 */
public class JsonUtil {

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
