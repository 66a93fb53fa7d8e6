/*
 * Persists a list of string maps taken from the application singleton into the "ct_zuji"
 * preferences and reads them back, storing a count plus one flat string entry per map value.
 */
package com.braneza.ecmobile.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.braneza.ecmobile.EcmobileApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrefernceSevice {
	
	
	private Context context=null;
	
	public PrefernceSevice(Context c)
	{
		context=c;
	}
	
	
	/**
	 * Saves only the maps' values, not their keys, and numbers them in the order keySet returns
	 * them.
	 */
	public void save_listzuji()
	{
		
		List<Map<String,String>> listStr=EcmobileApp.getInstance_2().returnListMap();
		
		//存入之前，要先存入他们的数量
		
		SharedPreferences preferences = context.getSharedPreferences("ct_zuji", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        //存入a的数量
        
        editor.putInt("listStr_size", listStr.size());
        
      int groupcount=listStr.size();
      
      for(int ii=0;ii<groupcount;ii++)
      {
    	  
    	  Map<String, String> thisMap=listStr.get(ii);
    	  
          Set<String> set = thisMap.keySet();
             
          List<String> listSet = new ArrayList<String>();
          listSet.addAll(set);
          
          for( int j=0;j<listSet.size();j++)
          {
        	  // Key format is listStr_size<map>_<value>, so the third value of map 1 is stored
        	  // under listStr_size1_2.
        	  editor.putString("listStr_size"+ii+"_"+j, thisMap.get(listSet.get(j)));
        	  	System.out.println(thisMap.get(listSet.get(j))+"/n"+"listStr_size"+ii+"_"+j);
          }
      }
	
      editor.commit();
	
	
	}
	
	public List<Map<String,String>> load_listzuji()
	{
		List<Map<String,String>> StringList=new ArrayList<Map<String,String>>();

		//读取数量
				SharedPreferences p = context.getSharedPreferences("ct_zuji", Context.MODE_PRIVATE);
				// Zero when nothing has been saved, which gives an empty list.
				int size = p.getInt("listStr_size", 0);
				
				for (int i = 0; i < size; i++) 
				{
					Map<String,String> thisMap=new HashMap<String, String>();
					
					// Reads exactly four values per map, so missing entries come back as null, and
					// the rebuilt maps use the stored keys, not the original ones.
					for (int j = 0; j < 4;j++) 
					{
						thisMap.put("listStr_size"+i+"_"+j, p.getString("listStr_size"+i+"_"+j, null));
						System.out.println(p.getString("listStr_size"+i+"_"+j,null));
					}
					
					StringList.add(thisMap);

				}
				
				return StringList;
		
	}

}
