/*
 * Static wrappers that fetch the application's shared Gson on each call and use it to turn JSON
 * into objects and back.
 */
package com.privatra.collpoll.common;

import com.privatra.collpoll.CollPollApplication;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {
    public static Object fromJson(String json, Type type) {
        Gson gson = CollPollApplication.getInstance().getGson();
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        Gson gson = CollPollApplication.getInstance().getGson();
        return gson.toJson(object);
    }
}
