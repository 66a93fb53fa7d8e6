/*
 * Feeds a grid of picked images with their upload state, plus one trailing add tile while fewer
 * than maxNum images are present. For each image URL, map gives a status code that decides whether
 * the real image or an error picture is drawn. imageProgressMap gives the progress value that
 * CustomView draws. The optional constructor arguments restyle the tip icon, delete icon,
 * background, and the tip's padding and size on every getView. A tap on a tile's delete area
 * reports its position to RemoveListener; the adapter itself never alters the list.
 */
package com.seltalio.dpt.newpackage.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.utils.GlideRoundTransform;
import com.seltalio.view.CustomView;

import java.util.ArrayList;
import java.util.Map;

public class ImageAdapter extends BaseAdapter {
	private ArrayList<String> list;
    private Map<String,String> map;
    private Map<String,Long> imageProgressMap;
    private final int maxNum;

	private int defaultResourceId;
	/**
	 * -1 means unset; only values of 0 or more are applied as padding to the tip view.
	 */
	private int padding = -1;
	private int deleteResource;
	private boolean hideBg;
	private boolean matchParent;

	public ImageAdapter(ArrayList<String> list, Map<String, String> map,Map<String,Long> imageProgressMap,int maxNum) {
		this.list = list;
		this.map = map;
		this.imageProgressMap = imageProgressMap;
		this.maxNum = maxNum;
	}

	public ImageAdapter(
			ArrayList<String> list, Map<String, String> map,Map<String,Long> imageProgressMap
            ,int maxNum,int defaultResourceId) {
		this.list = list;
		this.map = map;
		this.imageProgressMap = imageProgressMap;
		this.maxNum = maxNum;
		this.defaultResourceId = defaultResourceId;
	}

	/**
	 * 自定义提示图、删除图标、背景、内边距与尺寸
	 */
	public ImageAdapter(
			ArrayList<String> list
			, Map<String, String> map
			, Map<String,Long> imageProgressMap
			, int maxNum, int defaultResourceId
			, int deleteResource, boolean hideBg
			, int padding, boolean matchParent) {
		this.list = list;
		this.map = map;
		this.imageProgressMap = imageProgressMap;
		this.maxNum = maxNum;

		this.defaultResourceId = defaultResourceId;
		this.deleteResource = deleteResource;
		this.hideBg = hideBg;
		this.padding = padding;
		this.matchParent = matchParent;
	}

	@Override
	public int getCount() {
		// Example with maxNum 9: 3 images give 4 cells, the fourth being the add tile, while 9
		// images give 9 cells and no add tile. A null list gives a single add tile.
		return list!=null?list.size()<maxNum?list.size()+1:list.size():1;
	}

	@Override
	public String getItem(int position) {
		// Position size, one past the last image, maps to an empty string, which getView takes as
		// the add tile; an empty string stored in the list is drawn the same way.
		if (list == null || position == list.size()) {
			return "";
		}
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qingdan_img, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String imgUrl = getItem(position);
		// The add tile hides the delete area, stops iv from drawing, shows the tip and sets
		// progress to 100.
		if (TextUtils.isEmpty(imgUrl)) {//最后一条
			holder.rlRemove.setVisibility(View.GONE);
			holder.iv.setWillNotDraw(true);
			holder.ivTishi.setVisibility(View.VISIBLE);
			holder.customView.setProgress(100);
		} else {
			holder.rlRemove.setVisibility(View.VISIBLE);
			holder.iv.setWillNotDraw(false);
			// Codes: "0" loads the URL and keeps the tip visible, "-1" loads the error drawable
			// and hides the tip, and any other non-empty code loads the URL and hides the tip. A
			// missing or empty code starts no Glide load for this cell. map must be non-null once
			// any image is listed.
			String code = map.get(imgUrl);
			if (!TextUtils.isEmpty(code)) {
				if (TextUtils.equals("0",code)) {
					Glide.with(parent.getContext())
							.load(imgUrl)
							.transform(new GlideRoundTransform(parent.getContext()))
							.into(holder.iv);
                    holder.ivTishi.setVisibility(View.VISIBLE);
				} else if (TextUtils.equals("-1",code)) {
					Glide.with(parent.getContext())
							.load(R.drawable.icon_img_error)
							.transform(new GlideRoundTransform(parent.getContext()))
							.into(holder.iv);
					holder.ivTishi.setVisibility(View.INVISIBLE);
				} else {
					Glide.with(parent.getContext())
							.load(imgUrl)
							.transform(new GlideRoundTransform(parent.getContext()))
							.into(holder.iv);
					holder.ivTishi.setVisibility(View.INVISIBLE);
				}
			}
            // A URL missing from imageProgressMap shows progress 0; the map must be non-null once
            // any image is listed.
            Long progress = imageProgressMap.get(imgUrl);
            if (progress != null) {
                holder.customView.setProgress(progress.intValue());
            } else {
                holder.customView.setProgress(0);
            }
		}

		// A resource id of 0 keeps the drawable from the layout; deleteResource below follows the
		// same rule.
		if (defaultResourceId != 0) {
			((ImageView)holder.ivTishi).setImageDrawable(parent.getResources().getDrawable(defaultResourceId));
		}
		if (deleteResource != 0) {
			holder.ivRemove.setImageDrawable(parent.getResources().getDrawable(deleteResource));
		}

		if (hideBg) {
			holder.rlBg.setBackground(null);
		}

		if (padding >= 0) {
			holder.ivTishi.setPadding(padding, padding, padding, padding);
		}

		if (matchParent) {
			ViewGroup.LayoutParams lp = holder.ivTishi.getLayoutParams();
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
			holder.ivTishi.setLayoutParams(lp);
		}

		// The position is captured at bind time, but the listener is read at click time, so it may
		// be set after the views are built.
		holder.rlRemove.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (removeListnter != null) {
					removeListnter.onRemoveListener(position);
				}
			}
		});
		return convertView;
	}

	private class ViewHolder {
		private View ivTishi;
		private ImageView iv, ivRemove;
		private View rlRemove;
		private CustomView customView;
		private View rlBg;

		private ViewHolder(View convertView) {
			iv = (ImageView) convertView.findViewById(R.id.iv1);
			ivTishi = convertView.findViewById(R.id.iv_tishi);
			ivRemove = (ImageView) convertView.findViewById(R.id.iv_remove);
			rlRemove = convertView.findViewById(R.id.rl_remove);
			customView = (CustomView) convertView.findViewById(R.id.customView);
			rlBg = convertView.findViewById(R.id.rl_bg);
		}
	}

	public interface RemoveListener{
		void onRemoveListener(int position);
	}
	private RemoveListener removeListnter;

	public void setOnRemoveListener(RemoveListener listener){
		this.removeListnter = listener;
	}
}
