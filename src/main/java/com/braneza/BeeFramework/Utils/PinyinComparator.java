/*
 * Orders BRAND items by brand letter alphabetically, with "@" first, "#" last, and equal letters
 * comparing as 0.
 */
package com.braneza.BeeFramework.Utils;

import com.braneza.ecmobile.protocol.BRAND;

import java.util.Comparator;

//自动实现Comparator接口  
public class PinyinComparator implements Comparator<BRAND> {
	
	@Override
	public int compare(BRAND o1, BRAND o2) {
		
		// Brand letters must be non-null, since equals is called on them; e.g. "#" vs "A" returns
		// 1.
		if(o1.getBrand_letter().equals(o2.getBrand_letter()))
		{
			return 0;
		}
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
