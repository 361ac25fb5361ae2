/*
 * Wraps one Gson instance that turns JSON text into a typed object or a typed list.
 */
package com.pelvivex.zigongapp.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GsonUtil {

    private Gson gson;
    public GsonUtil(){
        gson = new Gson();
    }

    /**
     * json格式转换
     * @throws Exception
     */
    public <T> T fromJson(String json, Class<T> classOfT) throws Exception {
        // Any parse failure is rethrown as a plain Exception with a fixed message, so the original
        // cause and its stack are not carried along.
        try {
            return gson.fromJson(json,classOfT);
        } catch (Exception e) {
            throw new Exception("返回数据格式出错");
        }
    }

    public <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        ArrayList<T> list = null;
        try {
            // Parses the array as generic JsonObjects first, then converts each element to clazz
            // with a new Gson. Any failure, including null or non-array input, makes the whole
            // result null rather than a partly filled list.
            Type type = new TypeToken<ArrayList<JsonObject>>() {
            }.getType();
            ArrayList<JsonObject> jsonObjects = gson.fromJson(json, type);
            list = new ArrayList<>();
            for (JsonObject jsonObject : jsonObjects) {
                T t = new Gson().fromJson(jsonObject, clazz);
                list.add(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }
}
