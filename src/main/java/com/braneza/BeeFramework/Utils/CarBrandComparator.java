/*
 * Sorts CAR_BRAND items by brand letter, putting "@" before every other letter and "#" after every
 * other letter.
 */
package com.braneza.BeeFramework.Utils;

import com.braneza.ecmobile.protocol.CAR_BRAND;

import java.util.Comparator;

//自动实现Comparator接口  
public class CarBrandComparator implements Comparator<CAR_BRAND> {
	
	@Override
	public int compare(CAR_BRAND o1, CAR_BRAND o2) {
		
		if(o1.getBrand_letter().equals(o2.getBrand_letter()))
		{
			return 0;
		}
		// If o1 is "@" or o2 is "#", o1 sorts first (-1); otherwise "#" as o1 or "@" as o2 sorts
		// it last (1).
		if(!o1.getBrand_letter().equals("@")&&!o2.getBrand_letter().equals("#"))
		{
			if(!o1.getBrand_letter().equals("#")&&!o2.getBrand_letter().equals("@")) 
			{
				return o1.getBrand_letter().compareTo(o2.getBrand_letter());
			}
			else
			{
				return 1;
			}
		}
		else
		{
			return -1;
		}
	}
	
 
}
