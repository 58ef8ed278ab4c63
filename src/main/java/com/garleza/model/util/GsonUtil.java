/*
 * Wraps one shared Gson instance for converting between objects and JSON. The Object-taking
 * converters serialize their input and then parse the result into the requested class, list or
 * map. A String input is treated as JSON text and is not serialized again. This lets untyped
 * response data, such as Gson maps, be turned into beans.
 */
package com.garleza.model.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

/**
 * json 转换工具类
 */
public class GsonUtil {

    /**
     * Gson instances are thread-safe, so one static instance serves all callers.
     */
    private static final Gson sGson = new Gson();

    private GsonUtil() {
    }

    public static Gson getGson() {
        return sGson;
    }

    /**
     * 对象转 json
     */
    public static String getJson(Object object) {
        return sGson.toJson(object);
    }

    /**
     * json 转对象
     */
    public static <T> T getJson(String json, Class<T> tClass) {
        return sGson.fromJson(json, tClass);
    }

    /**
     * 任意对象（json 字符串、Map 等）转为指定类型，用于未指定泛型的 data
     */
    public static <T> T getJson(Object object, Class<T> tClass) {
        // For example, a map produced by parsing without a type is written back to JSON and read
        // again as tClass.
        return sGson.fromJson(toJsonString(object), tClass);
    }

    public static <T> T fromJson(String json, Class<T> tClass) {
        return sGson.fromJson(json, tClass);
    }

    /**
     * 任意对象（json 字符串、List 等）转为指定类型的集合
     */
    public static <T> ArrayList<T> getJsonList(Object object, Class<T> tClass) {
        // getParameterized builds the ArrayList of T type at runtime, because the element class is
        // erased from the generic signature.
        return sGson.fromJson(toJsonString(object), TypeToken.getParameterized(ArrayList.class, tClass).getType());
    }

    /**
     * 对象转为 Map，取字段值用
     */
    public static Map<String, Object> object2Map(Object object) {
        // With Gson's default handling of Object values, JSON numbers come back as Double in the
        // map.
        return sGson.fromJson(toJsonString(object), new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    private static String toJsonString(Object object) {
        // A String is assumed to already be JSON. The string abc is parsed as JSON text, not
        // wrapped as a quoted value.
        return object instanceof String ? (String) object : sGson.toJson(object);
    }
}
