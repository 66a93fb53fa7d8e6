/*
 * Opens a brand's product list when its row is tapped. filledData drops brands that are missing
 * any of four fields and copies the rest, and PinyinComparator orders that copy. The copy lives in
 * the shared sourceDateList, which getCount, getView and getPositionForSection each rebuild from
 * list before reading. getSectionForPosition and getItem read sourceDateList as the last rebuild
 * left it, so they depend on one of those calls having run after any change to list. Each row's
 * logo is fetched by ImageDownloader and placed through a URL tag lookup on brandListView.
 */
package com.braneza.ecmobile.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.utils.CharacterParser;
import com.braneza.BeeFramework.Utils.ImageDownloader;
import com.braneza.BeeFramework.Utils.OnImageDownload;
import com.braneza.BeeFramework.Utils.PinyinComparator;
import com.braneza.ecmobile.activity.B1_ProductListActivity;
import com.braneza.ecmobile.fragment.pingpaifenleiFragment;
import com.braneza.ecmobile.protocol.BRAND;
import com.braneza.ecmobile.protocol.FILTER;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;

/**
 * Brand list with a letter header on the first row of each letter. Rows, getCount and getItem
 * all come from a filtered, sorted copy.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer{
	
	/**
	 * Raw brands, held by reference; nothing here changes it, and each rebuild only copies from
	 * it.
	 */
	private ArrayList<BRAND> list = null;
	private Context mContext;
	private CharacterParser characterParser;//汉字转换成拼音的类
	private PinyinComparator pinyinComparator; //根据拼音来排列ListView里面的数据类
	private ListView brandListView;
	/**
	 * Replaced, not updated, by every rebuild; an index into it is valid only against the most
	 * recent rebuild.
	 */
	private ArrayList<BRAND> sourceDateList = new ArrayList<BRAND>();
	
	public SortAdapter(ListView brandListView, Context mContext, ArrayList<BRAND> list) {
		this.mContext = mContext;
		this.list = list;
		this.brandListView = brandListView;
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		// 根据asccii值排序
		sourceDateList = filledData(this.list);
		Collections.sort(sourceDateList, pinyinComparator);	
	}

	@Override
	public int getCount() {
		// Counts the filtered copy, rebuilt from the raw list so it matches the rows getView shows.
		sourceDateList = filledData(this.list);
		Collections.sort(sourceDateList, pinyinComparator);
		return sourceDateList.size();
	}

	@Override
	public Object getItem(int position) {
		return sourceDateList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// 更新sourceDateList、根据ascill值排序
		sourceDateList = filledData(this.list);
		Collections.sort(sourceDateList, pinyinComparator);	
		
		// Positions at or past the filtered size skip binding and return view as passed, which is
		// null when no recycled view was given.
		if (position < sourceDateList.size()) {
			final BRAND mContent = sourceDateList.get(position);	
			
			if (view == null) {
				viewHolder = new ViewHolder();
				view = LayoutInflater.from(mContext).inflate(R.layout.sort_item, null);
				viewHolder.dianjixioaguo = (RelativeLayout) view.findViewById(R.id.dianjixioaguo);
				viewHolder.tvTitle = (TextView) view.findViewById(R.id.titles_chazhaoyemian);
				viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
				viewHolder.brandImage = (ImageView) view.findViewById(R.id.brand_image);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}
			// 根据position获取分类的首字母的char ascii值
			int section = getSectionForPosition(position);
			
			// 如果当前位置等于该分类首字母的char值的位置，则认为是第一次出现
			if (position == getPositionForSection(section)) {
				viewHolder.tvLetter.setVisibility(View.VISIBLE);
				viewHolder.tvLetter.setText(mContent.getBrand_letter());
			} else {
				viewHolder.tvLetter.setVisibility(View.GONE);
			}
			String brand_image_url = "http://www.shop.example/data/brandlogo/" + mContent.getUrl();
			// The URL tag lets the download callback find this ImageView. Once the row is rebound
			// to another brand its tag changes, so a late download for the old URL does not land
			// on the reused row.
			viewHolder.brandImage.setTag(brand_image_url);
			// Created on the first bind and then shared by all rows.
			if(imageDownloader == null)
				imageDownloader = new ImageDownloader();
			imageDownloader.imageDownload(brand_image_url, viewHolder.brandImage, "/dpt/4szhan/brand_image", 
					new pingpaifenleiFragment().getActivity(), new OnImageDownload(){

				@Override
				public void onDownloadSucc(Bitmap bitmap, String c_url,
						ImageView mImageView) {
					ImageView imageView = (ImageView)brandListView.findViewWithTag(c_url);
					if (imageView != null)
					{
						imageView.setImageBitmap(bitmap);	
						// Clearing the tag stops a second callback for the same URL from matching
						// this view until it is bound again.
						imageView.setTag("");
					}
					
				}});
				viewHolder.tvTitle.setText(this.sourceDateList.get(position).brand_name);	
				
				
				
				// 点击跳转到该品牌的产品的列表
				viewHolder.dianjixioaguo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext,B1_ProductListActivity.class);
						FILTER filter = new FILTER();
						// Only brand_id is set on the FILTER, which travels as a JSON string under
						// "filter". On JSONException the extra is left out and the activity still
						// starts.
						filter.brand_id = String.valueOf(mContent.getBrand_id());
						try {
							intent.putExtra("filter", filter.toJson().toString());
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
	@Override
	public int getSectionForPosition(int position) {
		// Does not rebuild, so it reads sourceDateList as the last rebuild left it. brand_letter
		// is non-empty there because filledData drops empty ones. A null list gives section 0.
		if (list != null) {
			System.out.println(sourceDateList.get(position).getBrand_letter().charAt(0));
			return sourceDateList.get(position).getBrand_letter().toUpperCase().charAt(0);
		}
		return 0;
	}
	
	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	@Override
	public int getPositionForSection(int section) {
		// 更新sourceDateList、根据ascill值排序
		sourceDateList = filledData(this.list);
		Collections.sort(sourceDateList, pinyinComparator);	
		// Linear scan for the first brand whose uppercased letter matches; the char is widened to
		// int for the comparison. Returns -1 when no brand has that letter.
		for (int i = 0; i < sourceDateList.size(); i++) {
			String sortStr = sourceDateList.get(i).getBrand_letter();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * 提取English的首字母
	 */
	@SuppressWarnings("unused")
	private String getAlpha(String str) {
		// Takes the first character after trimming, uppercased: " audi" gives "A", and anything
		// outside A–Z gives "#". An empty or all-blank string makes substring throw
		// StringIndexOutOfBoundsException.
		String sortStr = str.trim().substring(0, 1).toUpperCase();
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
	 * 为ListView填充数据
	 */
	private ArrayList<BRAND> filledData(ArrayList<BRAND> brandArrayList) {
		// Keeps a brand only when brand_id, brand_name, url and brand_letter are all non-empty,
		// and copies just those four fields. Each field must be non-null, since equals is called
		// on it. E.g. three brands, one of them with url "", give a list of two.
		ArrayList<BRAND> mSortList = new ArrayList<BRAND>();
		
		for (int i = 0; i < brandArrayList.size(); i ++) {
			BRAND brandItem = new BRAND();
			if (!(brandArrayList.get(i).brand_id.equals("") || brandArrayList.get(i).brand_name.equals("") 
					|| brandArrayList.get(i).url.equals("") || brandArrayList.get(i).brand_letter.equals(""))) {
				brandItem.setBrand_id(brandArrayList.get(i).brand_id);
				brandItem.setBrand_name(brandArrayList.get(i).brand_name);
				brandItem.setUrl(brandArrayList.get(i).url);
				brandItem.setBrand_letter(brandArrayList.get(i).brand_letter);
				mSortList.add(brandItem);
			}
		}
		return mSortList;
	}
	
	/**
	 * ViewHolder静态类
	 */
	static final class ViewHolder {
		RelativeLayout dianjixioaguo;
		ImageView brandImage;
		TextView tvTitle;
		TextView tvLetter;
	}
	
	
	ImageDownloader imageDownloader;
	
}
