/*
 * Shares one Gson instance to turn objects into JSON and parse JSON into a class or a list of it.
 */
package com.mivolio.lbz.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson 封装
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJsonString(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        // getParameterized builds the List<clazz> type at runtime so elements come back as clazz
        // objects; the cast is unchecked.
        return (List<T>) GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
