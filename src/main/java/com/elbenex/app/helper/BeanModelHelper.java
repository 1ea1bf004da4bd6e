/*
 * Copies an object into an instance of another class by writing it to JSON with Gson and parsing
 * that JSON as the target type, so fields are matched by their JSON names.
 */
package com.elbenex.app.helper;

import com.google.gson.Gson;

/**
 * 通过 Gson 将一个对象转换为另一种 Bean Model
 */
public class BeanModelHelper {
    private static final String TAG = "BeanModelHelper";
    public static BeanModelHelper sBeanModelHelper;

    public static BeanModelHelper getInstance() {
        if (sBeanModelHelper == null)
            sBeanModelHelper = new BeanModelHelper();
        return sBeanModelHelper;
    }

    /**
     * Returns null if either step throws; target fields absent from the JSON keep their defaults.
     */
    public <A, B> B assignmentGson(A beanC, Class<B> beanCBean) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(beanC);
            B bean = gson.fromJson(json, beanCBean);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
