/*
 * Shows checkout goods rows, each with a product image, name, price, quantity and subtotal taken
 * from GOODS_LIST. Every getView reads the image setting from the userInfo shared preferences and
 * chooses the full image or the thumbnail; when the setting is neither high nor low, the stored
 * network type decides. Universal Image Loader loads the chosen URL into the row with the app-wide
 * display options. Views are recycled through a Holder stored as the view's tag.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.ImageDownloader;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.protocol.GOODS_LIST;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Ct_CheckOutAdapterBoy extends BaseAdapter{
	private Context ctx;
	public ArrayList<GOODS_LIST> dataList;
	private SharedPreferences shared;
	private SharedPreferences.Editor editor;
	private ImageDownloader imageDownloader;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	public Ct_CheckOutAdapterBoy(Context ctx, ArrayList<GOODS_LIST> dataList) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// Preferences are read again for every row, so a changed image setting applies on the next
		// redraw; an unset value defaults to mind, which takes the network branch.
		shared = ctx.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		editor = shared.edit();
		String imageType = shared.getString("imageType", "mind");
			
		Holder hold;
		GOODS_LIST goodOne= dataList.get(position);
		if (convertView == null) {
			hold=new Holder();
			convertView = View.inflate(ctx, R.layout.gooditemct1, null);
			hold.good_ll_l1=(LinearLayout) convertView.findViewById(R.id.good_ll_l1);
			// Only the second block of the shared layout is used; the first is hidden once when
			// the view is created, and reused views keep that state.
			hold.good_ll_l1.setVisibility(View.GONE);
			hold.ct_checkoutboy_good_ll_l2=(LinearLayout) convertView.findViewById(R.id.ct_checkoutboy_good_ll_l2);
			hold.ct_checkoutboy_good_ll_l2.setVisibility(View.VISIBLE);
			hold.ct_checkoutboy_good_photoct2=(ImageView) convertView.findViewById(R.id.ct_checkoutboy_good_photoct2);
			hold.ct_checkoutboy_good_name2=(TextView) convertView.findViewById(R.id.ct_checkoutboy_good_name2);
			hold.ct_checkoutboy_promote_pricect2=(TextView) convertView.findViewById(R.id.ct_checkoutboy_promote_pricect2);
			hold.ct_checkoutboy_promote_pricect_num2=(TextView) convertView.findViewById(R.id.ct_checkoutboy_promote_pricect_num2);
			hold.ct_checkoutboy_total2=(TextView) convertView.findViewById(R.id.ct_checkoutboy_total2);
			convertView.setTag(hold);
		}else {
			hold = (Holder)convertView.getTag();
		}
		
		
		String st_url_img,st_url_thumb;
		// Both URLs are built from the item's relative paths; only one of them is loaded, chosen
		// below.
		st_url_img="http://www.shop.example/"+goodOne.goods_img;
	    st_url_thumb="http://www.shop.example/"+goodOne.goods_thumb;
	    if(dataList.size()>0){
	    	// high always loads the full image and low always loads the thumbnail. Any other value
	    	// loads the full image when netType is wifi, which is also the default when netType is
	    	// unset, and the thumbnail otherwise.
	    	if(imageType.equals("high")){
	    		imageLoader.displayImage(st_url_img, hold.ct_checkoutboy_good_photoct2, EcmobileApp.options);
	    	}else if(imageType.equals("low")){
	    		imageLoader.displayImage(st_url_thumb, hold.ct_checkoutboy_good_photoct2, EcmobileApp.options);
	    	}else{
	    		if(shared.getString("netType", "wifi").equals("wifi"))
	    		  imageLoader.displayImage(st_url_img, hold.ct_checkoutboy_good_photoct2, EcmobileApp.options);
	    		else
	    		  imageLoader.displayImage(st_url_thumb, hold.ct_checkoutboy_good_photoct2, EcmobileApp.options);
	    	}
	    	// Text fields are set straight from the item's string fields with no formatting.
	    	hold.ct_checkoutboy_good_name2.setText(goodOne.goods_name);
	    	hold.ct_checkoutboy_promote_pricect2.setText(goodOne.goods_price);
	    	hold.ct_checkoutboy_promote_pricect_num2.setText(goodOne.goods_number);
	    	hold.ct_checkoutboy_total2.setText(goodOne.subtotal);
	    }
		return convertView;
	}
	
	private static class Holder{
		LinearLayout good_ll_l1,ct_checkoutboy_good_ll_l2;
		TextView ct_checkoutboy_good_name2,ct_checkoutboy_promote_pricect2,ct_checkoutboy_promote_pricect_num2,ct_checkoutboy_total2;
		ImageView ct_checkoutboy_good_photoct2;
	}

}
