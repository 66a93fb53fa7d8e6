/*
 * Shows vehicle-fit entries, one text line per GOODS_CATS item. Each line joins brand, series,
 * displacement, year and an optional model name with "--" separators, appending a fixed suffix to
 * the displacement, year and model parts. Every row is drawn in the same fixed colour, and views
 * are recycled through a Holder stored as the view's tag.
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
import com.braneza.ecmobile.protocol.GOODS_CATS;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Ct_shiyongchexing_ListAdapter extends BaseAdapter {
	private Context ctx;
	public ArrayList<GOODS_CATS> dataList;
	private SharedPreferences shared;
	private SharedPreferences.Editor editor;
	private ImageDownloader imageDownloader;
    private int ct_position = 0;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public Ct_shiyongchexing_ListAdapter(Context ctx, ArrayList<GOODS_CATS> dataList) {
		this.ctx = ctx;
		this.dataList = dataList;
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

    public void setCt_position(int ct_position) {
        this.ct_position = ct_position;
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
		GOODS_CATS goods_CATS =dataList.get(position);
		// The model part stays empty when name is null or empty, so the line then ends with a bare
		// separator; otherwise the model suffix is added to the name.
		String ct_name="";
		if(goods_CATS.name!=null&&!goods_CATS.name.equals("")){
			ct_name=goods_CATS.name+"车型";
		}
		// Other fields are joined without null checks, so a null field shows as the text null in
		// the line.
		hold.ct_popshuaxuan_item_name.setText(goods_CATS.brand_name+"--"+goods_CATS.series+"--"+goods_CATS.power
				+"排量"+"--"+goods_CATS.year+"年款"+"--"+ct_name);
		hold.ct_popshuaxuan_item_name.setVisibility(View.VISIBLE);

        // The colour is set on every bind, so a recycled row always ends up in the same fixed
        // colour.
        hold.ct_popshuaxuan_item_name.setTextColor(Color.parseColor("#000000"));
		return convertView;
	}

	private static class Holder{
		TextView ct_popshuaxuan_item_name;
	}

}
