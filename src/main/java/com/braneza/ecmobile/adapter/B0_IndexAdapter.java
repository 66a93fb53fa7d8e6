/*
 * Adapts HomeModel's playersList to picture rows: each call reads the list live, so count and
 * pictures follow whatever the model holds when the list view asks. Each row is one ImageView
 * loaded by ImageLoader with the app-wide display options.
 */
package com.braneza.ecmobile.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.model.HomeModel;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Home list: one picture row per entry of the home model's playersList.
 */
public class B0_IndexAdapter extends BaseAdapter {
	private Activity mContext;
	private HomeModel dataModel;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public B0_IndexAdapter(Activity c, HomeModel dataModel) {
		this.mContext = c;
		this.dataModel = dataModel;
	}

	@Override
	public int getCount() {
		return dataModel.playersList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataModel.playersList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are cast back to ImageView, which holds because getView returns nothing
		// else.
		ImageView image = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
		// Keeps the picture's aspect ratio when the view scales it.
		image.setAdjustViewBounds(true);
		imageLoader.displayImage(dataModel.playersList.get(position).photo.url, image, EcmobileApp.options);
		return image;
	}
}
