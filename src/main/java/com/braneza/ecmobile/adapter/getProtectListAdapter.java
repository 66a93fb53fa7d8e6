/*
 * Shows PROTECT_TYPE entries as tappable rows. A selected row is drawn with a highlight colour,
 * the morens background and the iconSelect image; an unselected row gets the plain colour, the
 * weimoren background and icon. Row taps toggle a flag per position in selectedRows and report to
 * parentHandler. parentHandler must be set before the list is bound, because each row with
 * isSelect==1 also reports on every bind. Reports are direct handleMessage calls with obj set to
 * protectId and what 1 for select, 2 for deselect and 3 for a preselected row being shown.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.protocol.PROTECT_TYPE;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class getProtectListAdapter extends BaseAdapter{
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private Context context;
	private List<PROTECT_TYPE> list;
	/**
	 * Not used for row selection; each row's tap selection is kept in selectedRows, keyed by
	 * position.
	 */
	private boolean querens=true;
	/**
	 * Keyed by adapter position, not by protectId, so a flag belongs to a slot in the list rather
	 * than to an entry. Keys never stored read as false.
	 */
	private SparseBooleanArray selectedRows = new SparseBooleanArray();
	private LayoutInflater inflater;
	public  getProtectListAdapter(Context context
			, List<PROTECT_TYPE> data) {
		this.context = context;
		this.list = data;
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
	public View getView(final int position, View convertView, ViewGroup arg2) {
		final ViewHolder holder;
		if (convertView == null) { 
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.weixiuxiabuxuanzhe,
					null);
			holder.names = (TextView)convertView.findViewById(R.id.namesbaoyang);
			holder.pinglv = (TextView)convertView.findViewById(R.id.pinglvbaoyangtaocans);
			holder.tupian=(ImageView) convertView.findViewById(R.id.xiaobaoyang);
			holder.baoyang_items=(LinearLayout) convertView.findViewById(R.id.baoyang_items);
			holder.querenxiaobaoyang=(ImageView) convertView.findViewById(R.id.querenxiaobaoyang);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final PROTECT_TYPE goods_baoyangs=list.get(position);
		holder.names.setText(goods_baoyangs.protectName+"");
		holder.pinglv.setText(goods_baoyangs.frequency);
		imageLoader.displayImage("http://www.shop.example/"+goods_baoyangs.icon, holder.tupian, EcmobileApp.options);
		// Replaced on every bind so that the captured position and goods_baoyangs match the row
		// now shown.
		holder.baoyang_items.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// On the first tap at position 2 the flag is absent and reads false, so it is
				// stored as true and a what=1 message goes out. The next tap stores false and
				// sends what=2.
				if(!selectedRows.get(position)){
					selectedRows.put(position, true);
					Message msg=new Message();
					 // arg2 becomes 9 for protectId 4 and 8 for protectId 5; for any other id it
					 // stays at the new Message's default of 0.
					 if(goods_baoyangs.protectId==4){
						msg.arg2=9;
					}
					if(goods_baoyangs.protectId==5){
						msg.arg2=8;
					}
					msg.what=1;
					msg.obj=goods_baoyangs.protectId;
					parentHandler.handleMessage(msg);
					holder.names.setTextColor(context.getResources().getColor(R.color.ff7730));
					holder.querenxiaobaoyang.setBackgroundResource(R.drawable.morens);
					imageLoader.displayImage("http://www.shop.example/"+goods_baoyangs.iconSelect, holder.tupian, EcmobileApp.options);
				}else{
					selectedRows.put(position, false);
					Message msg=new Message();
					msg.what=2;
					msg.obj=goods_baoyangs.protectId;
					parentHandler.handleMessage(msg);
					holder.names.setTextColor(context.getResources().getColor(R.color.spec_text_color));
					holder.querenxiaobaoyang.setBackgroundResource(R.drawable.weimoren);
					imageLoader.displayImage("http://www.shop.example/"+goods_baoyangs.icon, holder.tupian, EcmobileApp.options);
				}
			}
		});
		// Rows preselected by the data are always drawn selected, whatever selectedRows holds.
		// They send what=3 on every bind, so the handler can see the same protectId again as the
		// list scrolls or refreshes.
		if(goods_baoyangs.isSelect==1){
			Message msg=new Message();
			msg.what=3;
			msg.obj=goods_baoyangs.protectId;
			parentHandler.handleMessage(msg);
			holder.names.setTextColor(context.getResources().getColor(R.color.ff7730));
			holder.querenxiaobaoyang.setBackgroundResource(R.drawable.morens);
			imageLoader.displayImage("http://www.shop.example/"+goods_baoyangs.iconSelect, holder.tupian, EcmobileApp.options);
		}else{
			// Colour, background and image are all set for both outcomes because a recycled view
			// may still carry another row's selected look.
			boolean sel=selectedRows.get(position);
			holder.names.setTextColor(context.getResources().getColor(sel ? R.color.ff7730 : R.color.spec_text_color));
			holder.querenxiaobaoyang.setBackgroundResource(sel ? R.drawable.morens : R.drawable.weimoren);
			imageLoader.displayImage("http://www.shop.example/"+(sel ? goods_baoyangs.iconSelect : goods_baoyangs.icon), holder.tupian, EcmobileApp.options);
		}
		return convertView;
	}


	class ViewHolder
	{

		private TextView names;
		private TextView pinglv;
		private ImageView tupian,querenxiaobaoyang;
		private LinearLayout baoyang_items;
	}
	public Handler parentHandler;
}
