/*
 * Shows a list of repair stores from SELECTSTORES records. Each row gets the store image through
 * the shared ImageLoader, plus the name, type, address and distance as text. Rows are inflated
 * once and then recycled through a ViewHolder kept in the view tag, and no row handles clicks.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.ImageDownloader;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.protocol.SELECTSTORES;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class selectStoresAdapter extends BaseAdapter{
	public Handler parentHandler;
	private Context context;
	private List<SELECTSTORES> list;
	public int a=0;
	private LayoutInflater inflater;
	private ImageDownloader imageDownloader;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * The list is kept by reference and must not be null, since getCount reads its size directly.
	 */
	public selectStoresAdapter(Context context,List<SELECTSTORES> allQianDao) {
		this.context=context;
		this.list = allQianDao;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		context.getResources();
		ViewHolder holder = null;
		// Views are looked up only on first inflation. Later calls recover them from the tag, so
		// the tag must be this ViewHolder.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.weixiubaoyangbuju,null);
			holder.mendian_name = (TextView)convertView.findViewById(R.id.qixiu_name);
			holder.repairShopType=(TextView)convertView.findViewById(R.id.qixiu_shangchang);
			holder.address=(TextView)convertView.findViewById(R.id.qixiu_address);
			holder.tupian=(ImageView)convertView.findViewById(R.id.tupian_weixiu);
			holder.julis=(TextView)convertView.findViewById(R.id.julis);
			convertView.setTag(holder);
			
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		final SELECTSTORES selectStores = list.get(position);
		// The image field goes straight to ImageLoader as a URI, together with the app-wide
		// display options.
		imageLoader.displayImage(selectStores.repairShopImage1, holder.tupian, EcmobileApp.options);
		holder.mendian_name.setText(selectStores.repairShopName);
		holder.repairShopType.setText(selectStores.repairShopType);
		holder.address.setText(selectStores.repairShopAddress);
		// The unit is joined directly to the value, so a distance of 3.5 shows as "3.5km".
		holder.julis.setText(selectStores.distance+"km");
		return convertView;
	}
	/**
	 * Holds the five child views of one row, filled once when the row is inflated.
	 */
	class ViewHolder {
		private TextView mendian_name;
		private TextView repairShopType;
		private TextView address;
		private ImageView tupian;
		private TextView julis;
	}

	protected void startActivity(Intent it) {
		
	}


}
