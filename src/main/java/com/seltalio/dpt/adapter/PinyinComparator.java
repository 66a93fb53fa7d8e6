/*
 * Orders brands by brand_letter, placing "@" before and "#" after every other value and comparing
 * other letters as strings. Two equal markers compare as 0.
 */
package com.seltalio.dpt.adapter;

import com.seltalio.dpt.bean.Brand;

import java.util.Comparator;

public class PinyinComparator implements Comparator<Brand> {

	@Override
	public int compare(Brand o1, Brand o2) {
		if (("@".equals(o1.brand_letter) || "#".equals(o1.brand_letter)) && o1.brand_letter.equals(o2.brand_letter)) {
			return 0;
		} else if ("@".equals(o1.brand_letter) || "#".equals(o2.brand_letter)) {
			return -1; // '@' first, '#' last
		} else if ("#".equals(o1.brand_letter) || "@".equals(o2.brand_letter)) {
			return 1; // '@' first, '#' last
		} else {
			return o1.brand_letter.compareTo(o2.brand_letter);
		}

	}

}
