// Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib), written for this app: only the members it calls.
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.List;

/** Gives each entry its index letter and sorts the list by letter, "#" last. */
public class IndexBarDataHelper {

    public static final String OTHER = "#";

    public void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return;
        }
        for (BaseIndexPinyinBean bean : datas) {
            // Tags come from the raw first letter of getTarget(): this stub does no pinyin
            // conversion, unlike the library's helper, which converts Chinese text first.
            bean.setBaseIndexTag(tagOf(bean.getTarget()));
        }
        Collections.sort(datas, (a, b) -> {
            String tagA = a.getBaseIndexTag();
            String tagB = b.getBaseIndexTag();
            if (!tagA.equals(tagB)) {
                if (OTHER.equals(tagA)) {
                    return 1;
                }
                return OTHER.equals(tagB) ? -1 : tagA.compareTo(tagB);
            }
            return String.valueOf(a.getTarget()).compareToIgnoreCase(String.valueOf(b.getTarget()));
        });
    }

    private static String tagOf(String target) {
        if (target == null || target.isEmpty()) {
            return OTHER;
        }
        char first = Character.toUpperCase(target.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER;
    }
}
