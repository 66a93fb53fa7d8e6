/*
 * Binds repair-shop entries (SELECTSTORES) to rows of map_xiabumendian, showing the shop name,
 * shop type, address and first shop image. Rows are reused through the ViewHolder kept as the
 * view's tag, so each inflated row looks up its views once and later binds only refill them. The
 * image is loaded asynchronously by the shared Universal Image Loader, using the app-wide
 * EcmobileApp.options.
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

public class HorizontalListViewAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	/**
	 * Process-wide singleton from ImageLoader.getInstance(); it has to be initialised with a
	 * configuration before displayImage is called.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance(); // 缓存图片
	private List<SELECTSTORES> list;
	public Handler parentHandler;

	private Context context;
	private ImageDownloader imageDownloader;//下载图片地址
	public HorizontalListViewAdapter(Context context,List<SELECTSTORES> mlist) {
		this.context = context;
		// Kept by reference, so the caller's later changes to mlist appear after
		// notifyDataSetChanged.
		list = mlist;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		context.getResources();
		if (convertView == null) {
			holder  = new ViewHolder();
			convertView = inflater.inflate(R.layout.map_xiabumendian, null);
			holder.mendian_name = (TextView) convertView.findViewById(R.id.qixiu_xiabu);
			holder.repairShopType = (TextView) convertView.findViewById(R.id.shangchangs);
			holder.address = (TextView) convertView.findViewById(R.id.dizhi_map);
			
			holder.tupian = (ImageView) convertView.findViewById(R.id.tupian_xibu);
			
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final SELECTSTORES select = list.get(position);
		// Called on every bind, whether the row is new or recycled, so a reused row's ImageView is
		// pointed at this shop's image instead of keeping the previous shop's picture.
		imageLoader.displayImage(select.repairShopImage1, holder.tupian, EcmobileApp.options);
		holder.mendian_name.setText(select.repairShopName);
		holder.repairShopType.setText(select.repairShopType);
		holder.address.setText(select.repairShopAddress);
		
		return convertView;
	}

	protected void startActivity(Intent mintent) {
		
	}
	
	class  ViewHolder{
		private TextView mendian_name;
		private TextView repairShopType;
		private TextView address;
		private ImageView tupian;
}
}
