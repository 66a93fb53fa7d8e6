/*
 * Orders brand entries by their letter string, putting "@" first, "#" last and all other letters
 * in String.compareTo order. Two "@" entries or two "#" entries compare equal.
 */
package com.seltalio.dpt.adapter;

import com.seltalio.dpt.bean.CheXingListInfo;

import java.util.Comparator;

public class ChexingComparator implements Comparator<CheXingListInfo.DataBean> {
    @Override
    public int compare(CheXingListInfo.DataBean o1, CheXingListInfo.DataBean o2) {
        //所有以@字开头的 排在最前
        if (("@".equals(o1.getBrand_letter()) && "@".equals(o2.getBrand_letter()))
                || ("#".equals(o1.getBrand_letter()) && "#".equals(o2.getBrand_letter()))) {
            return 0;
        } else if ("@".equals(o1.getBrand_letter()) || "#".equals(o2.getBrand_letter())) {
            return -1;
        } else if ("#".equals(o1.getBrand_letter()) || "@".equals(o2.getBrand_letter())) {
            return 1;
        } else {
            return o1.getBrand_letter().compareTo(o2.getBrand_letter());
        }
    }
}
