/*
 * Shows a list of products whose fields all come from flat string maps, one map per row, with the
 * row index built into each key. Each getView call inflates a row or reuses one, reads the image
 * and network preferences, and loads the picture through the shared ImageLoader. It then fills in
 * the name and price and sets a click that opens the product detail screen with the product id.
 * Rows are recycled through a Holder stored in the view's tag.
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
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.activity.B2_ProductDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class liulanzujiadapter  extends BaseAdapter {
	/**
	 * Holds the map of the row most recently bound. Each getView call overwrites it, so it only
	 * has meaning within a single getView call.
	 */
	Map<String, String> map ;
    private Context ctx;
    List<Map<String, String>> dataList;
    private TextView XIANSHI;
    private LinearLayout ct_checkoutboy_good_ll_l2;
    private SharedPreferences shared;
  	private SharedPreferences.Editor editor;
  	  protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Keeps the caller's list by reference. getCount reads its size directly, so the list must not
     * be null.
     */
    public liulanzujiadapter(Context ctx,List<Map<String, String>> dataList){
        this.ctx = ctx;
        this.dataList = dataList;
    }
	public liulanzujiadapter(View.OnClickListener onClickListener,
			List<Map<String, String>> listsize) {
	}
	public int getCount() {
		return dataList.size();
	}
	public Object getItem(int position) {
		Object obj=dataList.get(position);
		return obj;
	}
	public long getItemId(int position) {
		return position;
	}
	public View getView(int groupPosition, View convertView,
		ViewGroup parent) {
		// Preferences are reopened on every row bind. When imageType is unset it falls back to
		// "mind", which lands in the final else branch below.
		shared = ctx.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		editor = shared.edit();
		final int xh=groupPosition;
		String imageType = shared.getString("imageType", "mind");
		Holder hold;
		// Keys inside each map carry the row index. For example, the map at position 2 must hold
		// "listStr_size2_0" for its name. A map placed at a position other than the one it was
		// built for yields null fields.
		map=dataList.get(groupPosition);
		Set<String> set = map.keySet();
		List<String> listSet=new ArrayList<String>();
		listSet.addAll(set);
		// 键后缀: 0名称  1价格 2是图片路径 3 commodity_id
    	if(convertView==null){
	    	hold=new Holder();
		    convertView=View.inflate(ctx, R.layout.gooditemct1,null);
		    ct_checkoutboy_good_ll_l2=(LinearLayout)convertView.findViewById(R.id.ct_checkoutboy_good_ll_l2);
		    // These two views are hidden only when a row is first inflated. Recycled rows keep the
		    // GONE state, and the two fields just point at the last inflated row.
		    ct_checkoutboy_good_ll_l2.setVisibility(View.GONE);
		   XIANSHI=(TextView)convertView.findViewById(R.id.promote_pricect1);
		    XIANSHI.setVisibility(View.GONE);
		    hold.ct_list_zuji_img_picture =(ImageView)convertView.findViewById(R.id.good_photoct1);
		    hold.ct_list_zuji_img_productname=(TextView)convertView.findViewById(R.id.good_descct1);
		    hold.ct_list_zuji_img_productprice=(TextView)convertView.findViewById(R.id.shop_pricect1);
		    hold.tiaozhauns=(LinearLayout)convertView.findViewById(R.id.good_ll_l1);
		    convertView.setTag(hold);
		}else{
			hold=(Holder)convertView.getTag();
		}
    	if(dataList.size()>0){
    		// The picture is requested only when the image, name and id keys are all present.
    		// Otherwise no load starts, and a recycled row keeps the image it showed before.
    		if(null!=map  && null!=map.get("listStr_size"+xh+"_"+2) && null!=map.get("listStr_size"+xh+"_"+0)&& null!=map.get("listStr_size"+xh+"_"+3)){
                  if (imageType.equals("high")) {
                	  imageLoader.displayImage(map.get("listStr_size"+xh+"_"+2), hold.ct_list_zuji_img_picture, EcmobileApp.options);
                  } else if (imageType.equals("low")) {
                	  imageLoader.displayImage(map.get("listStr_size"+xh+"_"+2), hold.ct_list_zuji_img_picture, EcmobileApp.options);
                  } else {
                      String netType = shared.getString("netType", "wifi");
                      if (netType.equals("wifi")) {
                    	  imageLoader.displayImage(map.get("listStr_size"+xh+"_"+2), hold.ct_list_zuji_img_picture, EcmobileApp.options);
                      } else {
                    	  imageLoader.displayImage(map.get("listStr_size"+xh+"_"+2), hold.ct_list_zuji_img_picture, EcmobileApp.options);
                      }
                  }
    			
    		}
    		// A missing key passes null to setText, and the TextView then shows empty text.
    		hold.ct_list_zuji_img_productname.setText(map.get("listStr_size"+xh+"_"+0));
    		hold.ct_list_zuji_img_productprice.setText(map.get("listStr_size"+xh+"_"+1));
    		// Captured as final so the listener opens this row's id. The listener is replaced on
    		// each bind, so a recycled row opens the product it now shows.
    		final String xid=map.get("listStr_size"+xh+"_"+3);
    		hold.tiaozhauns.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {

					Intent it=new Intent(ctx,B2_ProductDetailActivity.class);
					// The id travels as a String extra under good_id. It is null if the key with
					// suffix 3 was missing.
					it.putExtra("good_id", xid);
		    		ctx.startActivity(it);
				}
			});
    	}
    	
        return convertView;
    }
	/**
	 * Caches the four views found at inflation so recycled rows skip findViewById.
	 */
	private static class Holder{

		ImageView ct_list_zuji_img_picture;
		TextView ct_list_zuji_img_productname,ct_list_zuji_img_productprice;
		LinearLayout tiaozhauns;
	}


}
