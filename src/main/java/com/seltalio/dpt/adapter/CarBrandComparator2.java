package com.seltalio.dpt.adapter;

import com.seltalio.dpt.bean.CarBrand;

import java.util.Comparator;

/**
 * Orders car brands by their index letter: the "热" (popular) group first, then A to Z, then
 * anything else ("#"). Brands with the same letter compare equal, so a stable sort keeps their
 * server order.
 */
public class CarBrandComparator2 implements Comparator<CarBrand> {

    @Override
    public int compare(CarBrand lhs, CarBrand rhs) {
        String l = lhs.getBrand_letter() == null ? "" : lhs.getBrand_letter();
        String r = rhs.getBrand_letter() == null ? "" : rhs.getBrand_letter();
        int byGroup = Integer.compare(group(l), group(r));
        return byGroup != 0 ? byGroup : l.compareTo(r);
    }

    private static int group(String letter) {
        if ("热".equals(letter)) {
            return 0;
        }
        return letter.matches("[A-Z]") ? 1 : 2;
    }
}
