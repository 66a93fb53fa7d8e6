package com.seltalio.dpt.adapter;

import com.seltalio.dpt.bean.PinPaiListInfo;

import java.util.Comparator;

public class PinpaiComparator implements Comparator<PinPaiListInfo.DataBean> {

    @Override
    public int compare(PinPaiListInfo.DataBean lhs, PinPaiListInfo.DataBean rhs) {
        // "@" always sorts first and "#" always last. When both sides hold the same marker, the
        // result is 0.
        if (("@".equals(lhs.getBrand_letter()) || "#".equals(lhs.getBrand_letter()))
                && lhs.getBrand_letter().equals(rhs.getBrand_letter())) {
            return 0;
        } else if ("@".equals(lhs.getBrand_letter()) || "#".equals(rhs.getBrand_letter())) {
            return -1; // '@' first, '#' last
        } else if ("#".equals(lhs.getBrand_letter()) || "@".equals(rhs.getBrand_letter())) {
            return 1; // '@' first, '#' last
        } else {
            // A plain case-sensitive String order.
            return lhs.getBrand_letter().compareTo(rhs.getBrand_letter()); // normal case, compare by pingyin
        }

    }

}
