/*
 * Lists regions as a region name next to a shop count, one row per CITY. The row whose index
 * equals yanshe gets the highlight text color.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.ecmobile.protocol.CITY;

import java.util.ArrayList;

public class cityAdaoter extends BaseAdapter {
private Context ctx;
 
public ArrayList<CITY> city;
/**
 * Index of the highlighted row, fixed at construction; this adapter has no setter for it.
 */
private int yanshe;

public cityAdaoter(Context ctx,ArrayList<CITY> city,int yanshe){
	this.ctx = ctx;
	this.city = city;
	this.yanshe=yanshe;
}
	@Override
	public int getCount() {
		
		return city.size();
	}
	@Override
	public Object getItem(int position) {
		
		return city.get(position);
	}
	@Override
	public long getItemId(int position) {
		
		return position;
	}
	@Override
	public View getView(int groupPosition, View view, ViewGroup parent) {
		CITY piovince=city.get(groupPosition);
		Holder hold;
		if (view==null) {
			hold=new Holder();
			view =View.inflate(ctx, R.layout.text_map, null);
			hold.textone =(TextView) view.findViewById(R.id.city_map);
			hold.texttwo=(TextView) view.findViewById(R.id.nums);
			hold.beijing_linearlayout=(LinearLayout) view.findViewById(R.id.beijing_linearlayout);
			view.setTag(hold);
		}else{
			hold=(Holder) view.getTag();	
		}

		// Both branches set the colors, so a recycled row never keeps the highlight from its
		// previous position.
		if (yanshe==groupPosition) {
			hold.textone.setTextColor(ctx.getResources().getColor(R.color.temp_filter_text_color));
			hold.texttwo.setTextColor(ctx.getResources().getColor(R.color.temp_filter_text_color));

		}else{
			hold.textone.setTextColor(ctx.getResources().getColor(R.color.shaixuan));
			hold.texttwo.setTextColor(ctx.getResources().getColor(R.color.shaixuan));		
			}

		hold.textone.setText(piovince.regionName);
		// The "" prefix turns the count into text; passing a bare int to setText would make it a
		// resource id.
		hold.texttwo.setText(""+piovince.shopNumber);
		return view;
	}
	 private static class Holder
	  {
	    LinearLayout beijing_linearlayout;
	    TextView textone;
	    TextView texttwo;
	  }
}
