/*
 * Lists provinces as a region name next to a shop count. The row at index moren gets the highlight
 * text color and background. setSelectItem moves the highlight, and the rows repaint the next time
 * getView runs for them.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.ecmobile.protocol.PIOVINCE;

import java.util.ArrayList;

public class cityMapAdapter extends BaseAdapter {
private Context ctx;

public ArrayList<PIOVINCE> city;
/**
 * Index of the highlighted row. It may match no row at all, for example -1, in which case every
 * row is drawn plain.
 */
private int moren;

public cityMapAdapter(Context ctx,ArrayList<PIOVINCE> city,int moren){
	this.ctx = ctx;
	this.city = city;
	this.moren=moren;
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
		PIOVINCE piovince=city.get(groupPosition);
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

		// Both branches set the text colors and the background, so a recycled row does not carry
		// over the previous highlight.
		if (moren==groupPosition) {
			hold.textone.setTextColor(ctx.getResources().getColor(R.color.temp_filter_text_color));
			hold.texttwo.setTextColor(ctx.getResources().getColor(R.color.temp_filter_text_color));
			hold.beijing_linearlayout.setBackgroundResource(R.color.result_text);

		}else{
	    hold.textone.setTextColor(ctx.getResources().getColor(R.color.shaixuan));
	    hold.beijing_linearlayout.setBackgroundResource(R.color.beijings);
	    hold.texttwo.setTextColor(ctx.getResources().getColor(R.color.shaixuan));	
			}

		hold.textone.setText(piovince.regionName);
		// Concatenated into a String so setText shows the number instead of treating it as a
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
	/**
	 * Only stores the index and triggers no redraw; the owner must cause rows to rebind, for
	 * example with notifyDataSetChanged, before the change is visible.
	 */
	public void setSelectItem(int i)
	  {
		  this.moren=i;
	  }

}
