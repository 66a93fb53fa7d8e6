/*
 * Shows brands in a grid as a logo plus a name, and tapping a name opens the product list filtered
 * by that brand's id. Section lookups use the upper-cased first character of brand_letter:
 * getSectionForPosition maps a position to that character, and getPositionForSection finds the
 * first position that has it. getView and getPositionForSection rebuild and re-sort sourceDateList
 * from the caller's list on every call, and getCount filters that list anew, so changes to the
 * list appear on the next bind. Logos load asynchronously through ImageDownloader, and its
 * callback finds the target cell by the URL stored in its tag.
 */
package com.braneza.ecmobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.utils.CharacterParser;
import com.braneza.BeeFramework.Utils.ImageDownloader;
import com.braneza.BeeFramework.Utils.OnImageDownload;
import com.braneza.BeeFramework.Utils.PinyinComparator;
import com.braneza.ecmobile.activity.B1_ProductListActivity;
import com.braneza.ecmobile.fragment.shangchangFragment;
import com.braneza.ecmobile.protocol.BRAND;
import com.braneza.ecmobile.protocol.FILTER;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;

/**
 * Brand grid. getCount, getItem and the rows all use sourceDateList: a copy without brands that
 * have any empty field, sorted by PinyinComparator.
 */
public class chazhaoremenAdapter extends BaseAdapter implements SectionIndexer{

	/**
	 * The caller's list, held by reference and read again on every rebuild.
	 */
	private ArrayList<BRAND> list = null;
	private Context mContext;
	private CharacterParser characterParser;
	/**
	 * Replaced wholesale by each rebuild, never edited in place, so positions always refer to the
	 * latest filtered and sorted copy.
	 */
	private ArrayList<BRAND> sourceDateList = new ArrayList<BRAND>();
	private PinyinComparator pinyinComparator;
	private GridView brandGridView;

	public chazhaoremenAdapter(GridView brandGridView,Context mContext, ArrayList<BRAND> allArr) {
		this.mContext = mContext;
		list = allArr;
		this.brandGridView  = brandGridView;
		
		characterParser = CharacterParser.getInstance();
		
		pinyinComparator = new PinyinComparator();
		
		sourceDateList = filledData(list);
		
		// 根据a-z进行排序源数据  
		Collections.sort(sourceDateList, pinyinComparator);
	}

	
	
	@Override
	public int getCount() {
		// Filters the list again instead of reading sourceDateList, so the count matches what the
		// next getView rebuild will produce.
		return filledData(list).size();
	}

	@Override
	public Object getItem(int position) {
		return sourceDateList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	
	

	@Override
	public View getView(int position, View view, ViewGroup parent) {
       
		// Rebuilt for every cell, so binding n cells filters and sorts the whole list n times.
		sourceDateList = filledData(list);
      	// 根据a-z进行排序源数据  
       	Collections.sort(sourceDateList, pinyinComparator);
        ViewHolder viewHolder = null;  
		// A position past the filtered size leaves the view untouched and returns it as passed in.
		if(position<sourceDateList.size()){
			final BRAND mContent = sourceDateList.get(position);
			if (view == null) {
				viewHolder = new ViewHolder();
				view = LayoutInflater.from(mContext).inflate(R.layout.remenyangshi, null);			
				viewHolder.tvTitle = (TextView) view.findViewById(R.id.grid_name);
				viewHolder.brandImage = (ImageView) view.findViewById(R.id.grid_img);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}
			
			
			// 获取该位置的section
			getSectionForPosition(position);
			
			final String brand_image_url = "http://www.shop.example/data/brandlogo/"+mContent.getUrl();
			
			System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+brand_image_url);
			
			System.out.println("><<<<<<<<<<<<<<<<<<<<<<<,"+mContent.getUrl());
		      // The URL tag lets the download callback find this cell later. If the cell is
		      // recycled for another brand first, its tag no longer matches, so the old bitmap is
		      // not applied to it.
		      viewHolder.brandImage.setTag(brand_image_url);
		      
		      // Created lazily and then reused for every cell of this adapter.
		      if(imageDownloader == null){
		    	  imageDownloader = new ImageDownloader();
		      }
		      
		      imageDownloader.imageDownload(brand_image_url, viewHolder.brandImage,  "/dpt/shop/brand_image", new shangchangFragment().getActivity(),new OnImageDownload() {

					@Override
					public void onDownloadSucc(Bitmap redBitMap, String c_url,ImageView mimageView) {
		

						// Searches the whole grid for a view whose tag equals this URL. After the
						// bitmap is applied, the tag is set to "", so a later callback for the
						// same URL no longer matches this view.
						ImageView imageView = (ImageView) brandGridView.findViewWithTag(c_url);
			            if (imageView != null) {
			            	imageView.setImageBitmap(redBitMap);
				            imageView.setTag("");
			            }
						
					}
				});
			
			viewHolder.tvTitle.setText(sourceDateList.get(position).brand_name);
			viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							B1_ProductListActivity.class);
					
					FILTER brand = new FILTER();
					// The filter carries only brand_id, converted to a String.
					brand.brand_id = mContent.getBrand_id()+"";
					
					System.out.println("brand_id======dadadadadada"+mContent.getBrand_id());
					try {
						// Passed as a JSON string under "filter". If serialization throws, the
						// activity still starts, just without the extra.
						intent.putExtra("filter", brand.toJson().toString());
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
					mContext.startActivity(intent);
					((Activity) mContext).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				}
			});
		}
		return view;

	}
	
	
	/**
	  * 根据ListView的当前位置获取分类的首字母的Char ascii值
	  */
	 public int getSectionForPosition(int position) {
		 // Returns the first char of brand_letter upper-cased. 0 is returned only when list is
		 // null. position must be within sourceDateList.
		 char ch = 0;
	    if(list!=null){
	    	System.out.println(sourceDateList.get(position).getBrand_letter().charAt(0));
	    	return sourceDateList.get(position).getBrand_letter().toUpperCase().charAt(0);
	    }
	    
	    return ch;
	 }

	 /**
	  * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	  */
	 public int getPositionForSection(int charSection) {
		 
		 // Rebuilt here as well, so the returned position indexes the same ordering that getView
		 // uses.
		 sourceDateList = filledData(list);
	      	// 根据a-z进行排序源数据  
	       	Collections.sort(sourceDateList, pinyinComparator);
		 
            int pos=-1;    //默认为-1，找不到。
            // Linear scan that stops at the first match. For example, with sorted letters "b",
            // "C", "c" and charSection 'C', the upper-cased values are 'B', 'C', 'C', so the
            // result is 1. If nothing matches, -1 is returned.
            for (int i = 0; i < sourceDateList.size(); i++) {
            	BRAND brand=sourceDateList.get(i);
            	String mstr=brand.getBrand_letter();
            	char brand1= mstr.toUpperCase().charAt(0);
                if (brand1==charSection) {
                   pos=i;
                   break;
                }
            }
            return pos;
	 }

	
	
	/**
	 * 提取英文的首字母，非英文字母用#代替。
	 * 
	 * @param str
	 * @return
	 */
	private String getAlpha(String str) {
		String  sortStr = str.trim().substring(0, 1).toUpperCase();
		// 正则表达式，判断首字母是否是英文字母
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	@Override
	public Object[] getSections() {
		return null;
	}
	
	/**
	 * 复制信息完整的品牌，作为显示数据
	 * 
	 * @param ssourceDateList
	 * @return
	 */
	private ArrayList<BRAND> filledData(ArrayList<BRAND> ssourceDateList) {
		// Builds a fresh list of new BRAND copies, so sorting never reorders the caller's list. A
		// brand is dropped if any of brand_id, brand_name, url or brand_letter is "", which also
		// guarantees charAt(0) has a character to read later.
		ArrayList<BRAND> mSortList = new ArrayList<BRAND>();
		for (int i = 0; i < ssourceDateList.size(); i++) {
			
			BRAND brandItem=new BRAND();
			if(!ssourceDateList.get(i).brand_id.equals("")&&!ssourceDateList.get(i).brand_name.equals("")&&!ssourceDateList.get(i).url.equals("")&&!ssourceDateList.get(i).brand_letter.equals("")){
			//填数据  
			brandItem.setBrand_id(ssourceDateList.get(i).brand_id);
			brandItem.setBrand_name(ssourceDateList.get(i).brand_name);
			brandItem.setUrl(ssourceDateList.get(i).url);
			brandItem.setBrand_letter(ssourceDateList.get(i).brand_letter);
			
			mSortList.add(brandItem);
			

			}
		}
		return mSortList;
		
	}
	

	static final class ViewHolder {
		TextView tvTitle;
		ImageView brandImage;

	}
	/**
	 * Created on the first getView that needs it.
	 */
	ImageDownloader imageDownloader;
}
