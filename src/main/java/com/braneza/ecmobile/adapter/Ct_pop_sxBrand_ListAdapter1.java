/*
 * Shows brand names as a plain text list and highlights one row chosen through setCt_position.
 * Each bind first sets the default colour from resources and then repaints only the selected
 * position in a fixed highlight colour. Views are recycled through a Holder stored as the view's
 * tag.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.ImageDownloader;
import com.braneza.ecmobile.protocol.BRAND;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Ct_pop_sxBrand_ListAdapter1 extends BaseAdapter {
	private Context ctx;
	public ArrayList<BRAND> dataList;
	private SharedPreferences shared;
	private SharedPreferences.Editor editor;
	private ImageDownloader imageDownloader;
    /**
     * Index of the highlighted row; it starts at 0, so the first brand is highlighted until the
     * caller sets another.
     */
    private int ct_position = 0;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public Ct_pop_sxBrand_ListAdapter1(Context ctx, ArrayList<BRAND> dataList) {
		this.ctx = ctx;
		this.dataList = dataList;
	}

    /**
     * Stores the new highlight index; getView reads it only while drawing rows, so it shows after
     * the list is redrawn.
     */
    public void setCt_position(int ct_position) {
        this.ct_position = ct_position;
    }

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Holder hold;
		if (convertView == null) {
			hold=new Holder();
			convertView= View.inflate(ctx, R.layout.activity_pop_shuaixuan_item_menu, null);
			hold.ct_popshuaxuan_item_name=(TextView) convertView.findViewById(R.id.ct_popshuaxuan_item_name);
			convertView.setTag(hold);
		}else {
			hold = (Holder)convertView.getTag();
		}
		BRAND brand =dataList.get(position);
		hold.ct_popshuaxuan_item_name.setText(brand.brand_name);
		hold.ct_popshuaxuan_item_name.setVisibility(View.VISIBLE);

		// Resets to the default colour first, because a recycled view may still carry the
		// highlight from the row it showed before.
		hold.ct_popshuaxuan_item_name.setTextColor(ctx.getResources().getColor(R.color.shaixuan));
        // Exactly one row, the one at ct_position, gets the explicit highlight colour; an index
        // outside the list highlights nothing.
        if(position == ct_position) {
            hold.ct_popshuaxuan_item_name.setTextColor(Color.parseColor("#D9551D"));
        }
		return convertView;
	}

	private static class Holder{
		TextView ct_popshuaxuan_item_name;
	}

}
