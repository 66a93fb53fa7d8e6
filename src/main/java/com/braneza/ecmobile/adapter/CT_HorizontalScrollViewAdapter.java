/*
 * Supplies item views for a horizontal strip of bought goods shown in a CT_MyHorizontalScrollView,
 * through adapter-style methods without an Android adapter base class. Each view inflates a shared
 * list-item layout, hides all but its ll_3 section and fills that with picture, name and promote
 * price. Images download asynchronously: the target URL is set as the ImageView's tag, and the
 * callback looks the view up again by that tag inside the scroll view, so a view since rebound to
 * other goods is not overwritten.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.ImageDownloader;
import com.braneza.BeeFramework.Utils.OnImageDownload;
import com.braneza.ecmobile.fragment.D0_CategoryFragment;
import com.braneza.ecmobile.protocol.BOUGHT_GOODS;
import com.braneza.ecmobile.util.CT_MyHorizontalScrollView;

import java.util.ArrayList;

public class CT_HorizontalScrollViewAdapter  {

	private Context mContext;
	private ArrayList<BOUGHT_GOODS> dataList;
	private int ct_position = 0;
	/**
	 * Created on the first image bind and reused for later rows.
	 */
	private ImageDownloader imageDownloader;
	/**
	 * Container searched by tag when a download finishes.
	 */
	CT_MyHorizontalScrollView ct_headct_gallery_cainixihuan;


	public CT_HorizontalScrollViewAdapter(
			CT_MyHorizontalScrollView ct_headct_gallery_cainixihuan, Context ctx, ArrayList<BOUGHT_GOODS> mDatas)
	{
		this.mContext = ctx;
		this.ct_headct_gallery_cainixihuan = ct_headct_gallery_cainixihuan;
		this.dataList = mDatas;
	}

	public int getCount()
	{
		return dataList.size();
	}

	public Object getItem(int position)
	{
		return dataList.get(position);
	}
	
	public long getItemId(int position)
	{
		return position;
	}

	public void setCt_position(int ct_position) {
	    this.ct_position = ct_position;
	}

	/**
	 * Section visibility is set only when a view is first inflated; recycled views keep it.
	 */
	public View getView(int groupPosition, View convertView, ViewGroup parent) {
		Holder hold;
		if (convertView == null) {
			hold = new Holder();  
            convertView =  View.inflate(mContext, R.layout.ct_list_items, null);
            
            hold.ct_list_items_layout1 = (LinearLayout)convertView.findViewById(R.id.ct_list_items_layout1);
			hold.ct_list_items_layout1.setVisibility(View.GONE);
			
			hold.ct_list_items_rl_1 = (RelativeLayout)convertView.findViewById(R.id.ct_list_items_rl_1);
			hold.ct_list_items_rl_1.setVisibility(View.GONE);
			
			hold.ct_list_items_ll_2 = (LinearLayout)convertView.findViewById(R.id.ct_list_items_ll_2);
			hold.ct_list_items_ll_2.setVisibility(View.GONE);
				
            hold.ct_list_items_ll_3 = (LinearLayout)convertView.findViewById(R.id.ct_list_items_ll_3);
			hold.ct_list_items_ll_3.setVisibility(View.VISIBLE);
			hold.ct_list_cainixihuan_img_picture = (ImageView)convertView.findViewById(R.id.ct_list_cainixihuan_img_picture);
			hold.ct_list_cainixihuan_img_productname = (TextView) convertView.findViewById(R.id.ct_list_cainixihuan_img_productname);
			hold.ct_list_cainixihuan_img_productprice = (TextView) convertView.findViewById(R.id.ct_list_cainixihuan_img_productprice);
            convertView.setTag(hold);
        }else {
            hold = (Holder) convertView.getTag();
        }
		BOUGHT_GOODS goods_CATS = dataList.get(groupPosition);
        // The literal text "null" means no image. In that case no download starts and the picture
        // shows the placeholder.
        if(!"null".equals(goods_CATS.goods_img))
        {
        String url = "http://www.shop.example/"+goods_CATS.goods_img;
		// The tag must be set before the download starts, because the callback finds the view by
		// this URL.
		hold.ct_list_cainixihuan_img_picture.setTag(url);
		// The applogo placeholder stays until the bitmap arrives.
		hold.ct_list_cainixihuan_img_picture.setImageResource(R.drawable.applogo);
		 if (imageDownloader == null) {
        	 imageDownloader = new ImageDownloader();
         }
         if (imageDownloader != null) {
			imageDownloader.imageDownload(url, hold.ct_list_cainixihuan_img_picture, "/dpt/shop/type_image",  new D0_CategoryFragment().getActivity(), new OnImageDownload() {
				@Override
				public void onDownloadSucc(Bitmap bitmap, String c_url, ImageView mimageView) {
					ImageView imageView = (ImageView) ct_headct_gallery_cainixihuan
							.findViewWithTag(c_url);
					if (imageView != null) {
						imageView.setImageBitmap(bitmap);
						// Clearing the tag after drawing stops a later callback with the same URL
						// from matching this view again.
						imageView.setTag("");
					}
				}
			});
         }
         }
        else
        {
		// An empty tag means no pending download's URL can match this view.
		hold.ct_list_cainixihuan_img_picture.setTag("");
		hold.ct_list_cainixihuan_img_picture.setImageResource(R.drawable.applogo);
        }
        // Concatenating "" turns a null field into the text "null" instead of passing null to
        // setText.
        hold.ct_list_cainixihuan_img_productname.setText(goods_CATS.goods_name + "");
        hold.ct_list_cainixihuan_img_productprice.setText(goods_CATS.promote_price + "");
		return convertView;
	}
	private static class Holder{
		 LinearLayout ct_list_items_layout1;
		    RelativeLayout ct_list_items_rl_1;
		    LinearLayout ct_list_items_ll_2;
			LinearLayout ct_list_items_ll_3;	
			ImageView ct_list_cainixihuan_img_picture;
			TextView ct_list_cainixihuan_img_productname;
			TextView ct_list_cainixihuan_img_productprice;
		
	}
}
