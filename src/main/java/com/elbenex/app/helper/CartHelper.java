/*
 * Keeps a quantity per item id in an insertion-ordered map. Quantities change by one at a time, by
 * direct input or by removal, and getCount adds them up.
 */
package com.elbenex.app.helper;

import android.app.Application;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class CartHelper extends Application {
    /**
     * An empty array passed to toArray only to set the element type; toArray returns a new array
     * of the right size.
     */
    String[] Id = new String[0];
    Map<String, Integer> map = new LinkedHashMap<String, Integer>();
    Map<String, JSONObject> json_map = new LinkedHashMap<String, JSONObject>();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * A new id starts at 1; e.g. three calls with the same id leave it at 3.
     */
    public void add(String id) {
        if (map.containsKey(id)) {
            int current = map.get(id);
            int value = current + 1;
            map.put(id, value);
        } else {
            int value = 1;
            map.put(id, value);
        }
    }

    public String[] getMapKey() {
        return map.keySet().toArray(Id);
    }

    public int getintmapValue(String id) {
        if (map.containsKey(id)) {
            return map.get(id);
        } else {
            return 0;
        }
    }

    public void remove(String id) {
        map.remove(id);
    }

    /**
     * Never lowers a quantity below 1; the id must already be in the map because the stored count
     * is unboxed.
     */
    public void sub(String id) {
        int current = map.get(id);
        if (current > 1) {
            int value = current - 1;
            map.put(id, value);
        }
    }

    // 输入
    public void inputCount(String id, int count) {
        // Zero or negative counts are ignored and the old quantity stays; remove is the way to
        // drop an item.
        if (count > 0) {
            map.put(id, count);
        }
    }

    // 获取数量总数
    public int getCount() {
        // E.g. quantities 2 and 3 give 5; an empty map gives 0.
        int result = 0;
        for (int i : map.values())
            result += i;
        return result;
    }

}
