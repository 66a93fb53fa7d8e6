/*
 * Binds a list of string maps into product rows showing a picture, a name and a price; tapping the
 * picture opens B2_ProductDetailActivity with the row's id as "good_id". Each map is keyed by its
 * own list position as "listStr_size" + position + "_" + index, where index 0 is the name, 1 the
 * price, 2 the image URL and 3 the id. getView stores the current row's map in the map field and
 * reuses row views through the Holder kept in the view tag.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.ImageDownloader;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.activity.B2_ProductDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class B2_ProductDetailAdapter_ctzuji extends BaseAdapter {
	private Context ctx;
	Map<String, String> map;
	private ImageDownloader imageDownloader;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private SharedPreferences shared;
	private SharedPreferences.Editor editor;
	/**
	 * Each entry's keys embed its index in this list, so an entry binds correctly only at the
	 * position it was built for; moving it changes the keys looked up.
	 */
	List<Map<String, String>> dataList;

	public B2_ProductDetailAdapter_ctzuji(Context ctx,
			List<Map<String, String>> dataList) {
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

	@Override
	public View getView(final int groupPosition, View convertView,
			ViewGroup parent) {

		shared = ctx.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		editor = shared.edit();
		String imageType = shared.getString("imageType", "mind");

		Holder hold;
		// The map field is overwritten on every call, so it always holds the most recently bound
		// row, not necessarily the row a later callback belongs to.
		map = dataList.get(groupPosition);
		Set<String> set = map.keySet();
		List<String> listSet = new ArrayList<String>();
		listSet.addAll(set);

		// Only the LinearLayout2 section of ct_list_items is shown; visibility is set once, when
		// the row is first inflated.
		if (convertView == null) {
			hold = new Holder();
			convertView = View.inflate(ctx, R.layout.ct_list_items, null);

			hold.LinearLayout1 = (LinearLayout) convertView
					.findViewById(R.id.ct_list_items_layout1);
			hold.LinearLayout1.setVisibility(LinearLayout.GONE);

			hold.RelativeLayout1 = (RelativeLayout) convertView
					.findViewById(R.id.ct_list_items_rl_1);
			hold.RelativeLayout1.setVisibility(RelativeLayout.GONE);

			hold.LinearLayout2 = (LinearLayout) convertView
					.findViewById(R.id.ct_list_items_ll_2);
			hold.LinearLayout2.setVisibility(LinearLayout.VISIBLE);

			hold.ct_list_zuji_img_picture = (ImageView) convertView
					.findViewById(R.id.ct_list_zuji_img_picture);

			hold.ct_list_zuji_img_productname = (TextView) convertView
					.findViewById(R.id.ct_list_zuji_img_productname);
			hold.ct_list_zuji_img_productprice = (TextView) convertView
					.findViewById(R.id.ct_list_zuji_img_productprice);

			convertView.setTag(hold);
		} else {
			hold = (Holder) convertView.getTag();
		}

		if (dataList.size() > 0) {
			// For position 3 the lookups are "listStr_size3_0", "listStr_size3_2" and
			// "listStr_size3_3". The image is loaded only when name, image URL and id are all
			// present; otherwise the ImageView is not touched on this bind.
			if (map != null
					&& map.get("listStr_size" + groupPosition + "_" + 2) != null
					&& map.get("listStr_size" + groupPosition + "_" + 0) != null
					&& map.get("listStr_size" + groupPosition + "_" + 3) != null) {
				// Every imageType and netType branch loads the same key-2 URL, so these
				// preferences do not change which image is shown here.
				if (imageType.equals("high")) {
					imageLoader.displayImage(
							map.get("listStr_size" + groupPosition + "_" + 2),
							hold.ct_list_zuji_img_picture,
							EcmobileApp.options);
				} else if (imageType.equals("low")) {
					imageLoader.displayImage(
							map.get("listStr_size" + groupPosition + "_" + 2),
							hold.ct_list_zuji_img_picture,
							EcmobileApp.options);

				} else {
					String netType = shared.getString("netType", "wifi");
					if (netType.equals("wifi")) {
						imageLoader.displayImage(
								map.get("listStr_size" + groupPosition + "_"
										+ 2), hold.ct_list_zuji_img_picture,
								EcmobileApp.options);
					} else {
						imageLoader.displayImage(
								map.get("listStr_size" + groupPosition + "_"
										+ 2), hold.ct_list_zuji_img_picture,
								EcmobileApp.options);
					}
				}
			}

			hold.ct_list_zuji_img_productname.setText(map
					.get("listStr_size" + groupPosition + "_" + 0));
			hold.ct_list_zuji_img_productprice.setText(map
					.get("listStr_size" + groupPosition + "_" + 1));

			// The id is copied into a final local so the listener keeps this row's id after the
			// map field moves on to another row.
			final String xid = map.get("listStr_size" + groupPosition
					+ "_" + 3);

			// Only the picture is clickable, and its listener is replaced on each bind so a
			// recycled row opens its current item.
			hold.ct_list_zuji_img_picture.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 跳转到商品详情页
                    Intent it = new Intent(ctx, B2_ProductDetailActivity.class);
                    it.putExtra("good_id", xid);
                    ctx.startActivity(it);
                }
            });
		}

		return convertView;
	}

	private static class Holder {
		LinearLayout LinearLayout1, LinearLayout2;
		RelativeLayout RelativeLayout1;
		ImageView ct_list_zuji_img_picture;
		TextView ct_list_zuji_img_productname, ct_list_zuji_img_productprice;
	}
}
