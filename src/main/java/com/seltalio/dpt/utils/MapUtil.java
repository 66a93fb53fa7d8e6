package com.seltalio.dpt.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Des: map类型的数据工具类
 */

public class MapUtil {

    /**
     * @param <T> 类型key
     * @param <K> 类型value
     * @return key集合
     */
    public static <T, K> List<T> getKeyList(Map<T, K> map, K key) {
        // Collects every key whose stored value equals the given one, compared with equals on the
        // stored value; the list is empty when none match and follows the map's key iteration
        // order.
        List<T> keyList = new ArrayList<>();
        for (T getKey : map.keySet()) {
            if (map.get(getKey).equals(key)) {
                keyList.add(getKey);
            }
        }
        return keyList;
    }

    /**
     * 删除相同的value
     *
     * @param map   数据集合
     * @param value 被删除的value
     */
    public static void removeAllKey(Map<String, String> map, String value) {
        Iterator<String> it = map.keySet().iterator();
        // Removing through the iterator lets the key set shrink during the loop; TextUtils.equals
        // treats two nulls as equal, so a null value also removes null-valued keys.
        while (it.hasNext()) {
            String getKey = it.next();
            String getValue = map.get(getKey);
            if (TextUtils.equals(getValue, value)) {
                //使用迭代器的remove()方法删除元素
                it.remove();
            }
        }

    }

    /**
     * 获取一个键
     *
     * @param map   数据集合
     * @param value value值
     * @return 键值
     */
    public static String getKey(Map<String, String> map, String value) {
        // When several keys share the value, the last one in iteration order wins; null when none
        // match.
        String finallyKey = null;
        for (String key : map.keySet()) {
            if (map.get(key).equals(value)) {
                finallyKey = key;
            }
        }
        return finallyKey;
    }
}
