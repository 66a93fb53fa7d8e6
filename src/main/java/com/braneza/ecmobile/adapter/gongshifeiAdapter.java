/*
 * Lists PROTECT_TYPE entries as fee rows: the name, the installFee after a ¥ sign, and beside it a
 * struck-through amount. That amount is installFee divided by the constructor's ratio bilie,
 * formatted to one decimal. Rows get no listeners and no image is loaded; binding only sets text
 * and the strike-through flag.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.ecmobile.protocol.PROTECT_TYPE;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class gongshifeiAdapter extends BaseAdapter {
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private Context context;
	private List<PROTECT_TYPE> list;
	private boolean querens = true;
	private LayoutInflater inflater;
	/**
	 * Divisor for the struck-through amount. With 0 the double division gives Infinity or NaN
	 * instead of an exception.
	 */
	private double bilie;

	public gongshifeiAdapter(Context context, List<PROTECT_TYPE> data,
			double bilie) {
		this.context = context;
		this.list = data;
		this.bilie = bilie;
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
			convertView = inflater.inflate(R.layout.gongshifei, null);
			holder.names = (TextView) convertView
					.findViewById(R.id.namesbaoyang);
			holder.pinglv = (TextView) convertView
					.findViewById(R.id.gongshifei_price);
			holder.tupian = (ImageView) convertView
					.findViewById(R.id.xiaobaoyang);
			holder.gongshifeishuliang = (TextView) convertView
					.findViewById(R.id.gongshifeishuliang);
			holder.gongshifei_pricedazheqian = (TextView) convertView
					.findViewById(R.id.gongshifei_pricedazheqian);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final PROTECT_TYPE goods_baoyangs = list.get(position);
		holder.names.setText(goods_baoyangs.protectName + "");
		// Keeps one decimal and at least one integer digit. For example, installFee 30 with bilie
		// 0.6 prints as ¥50.0.
		DecimalFormat df = new DecimalFormat("######0.0");
		// Strike-through is added to the paint's existing flags.
		holder.gongshifei_pricedazheqian.setPaintFlags(
				holder.gongshifei_pricedazheqian.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// installFee is concatenated in its own string form, so only the struck-through value is
		// rounded by the pattern above.
		holder.pinglv.setText("¥" + goods_baoyangs.installFee);
		holder.gongshifei_pricedazheqian.setText("¥"
				+ df.format(goods_baoyangs.installFee / bilie));
		return convertView;
	}

	class ViewHolder {
		private LinearLayout baoyang_items;
		private ImageView querenxiaobaoyang;
		private ImageView tupian;
		private TextView names;
		private TextView pinglv;
		private TextView gongshifeishuliang;
		private TextView gongshifei_pricedazheqian;
		private TextView shanchangmendian;

	}

	public Handler parentHandler;
}
