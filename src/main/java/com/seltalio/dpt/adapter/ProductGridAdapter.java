/*
 * Fills grid cells of the gooditem layout from product beans. Glide loads the image with a default
 * on failure, then price, stock and name are set, and tapping the cell opens the product detail
 * screen. A ViewHolder is built once per inflated cell and kept in its tag, so later binds skip
 * the view lookups.
 */
package com.seltalio.dpt.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.ProductListInfo;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;

import java.text.DecimalFormat;
import java.util.List;

public class ProductGridAdapter extends BaseAdapter {
	private final List<ProductListInfo.DataBean> list;

	public ProductGridAdapter(List<ProductListInfo.DataBean> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public ProductListInfo.DataBean getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {

		ViewHolder viewHolder = null;
        // Reuses a recycled cell when one is given, so every field set below must be reset on each
        // bind.
        if (convertView == null) {
            convertView = View.inflate(viewGroup.getContext(), R.layout.gooditem, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ProductListInfo.DataBean good = getItem(i);

        // Falls back to img_default if loading fails. Glide replaces a pending load for the same
        // view, so a reused cell does not keep an older product's image.
        Glide.with(viewGroup.getContext()).load(good.getImg().getUrl())
                .error(R.drawable.img_default).into(viewHolder.gooditemPhoto);
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Every price is formatted, e.g. 12.5 gives "¥  12.50" and 0 gives "¥  0.00".
        viewHolder.price.setText("¥  " + decimalFormat.format(good.getGpPrice()));
        viewHolder.tvCangku.setText(good.getStock());
        viewHolder.goodDesc.setText(good.getName());
        // A new listener is set on every bind and captures this position's bean, so a recycled
        // cell opens the product it currently shows.
        viewHolder.gooditemLlLl1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Eight extras go to the detail screen. The keys are plain string literals, so any
				// rename must match wherever they are read.
				Intent intent = new Intent(view.getContext(), NewProductDetailActivity.class);
				intent.putExtra("good_id", good.getGoods_id());
				intent.putExtra("supplierCode", good.getSupplier_code());
				intent.putExtra("name", good.getName());
				intent.putExtra("pnid", good.getPnid());
				intent.putExtra("spid", good.getSpid());
				intent.putExtra("categoryId", good.getCategoryId());
				intent.putExtra("brandId", good.getBrandId());
				intent.putExtra("image", good.getImg().getUrl());
				view.getContext().startActivity(intent);
			}
		});
		return convertView;
	}


	class ViewHolder {
		private TextView goodDesc;
		private LinearLayout gooditemLlLl1;
		private ImageView gooditemPhoto;
		private TextView deal;
		private TextView price;
		private TextView promotePrice;
		private TextView tvCangku;

		/**
		 * Looks up each child view once per inflated cell.
		 */
		public ViewHolder(View view) {
			super();
			gooditemLlLl1 = (LinearLayout) view.findViewById(R.id.gooditem_ll_ll1);
			gooditemPhoto = (ImageView) view.findViewById(R.id.gooditem_photo);
			deal = (TextView) view.findViewById(R.id.deal);
			goodDesc = (TextView) view.findViewById(R.id.good_desc);
			price = (TextView) view.findViewById(R.id.price);
			promotePrice = (TextView) view.findViewById(R.id.promote_price);
			tvCangku = (TextView) view.findViewById(R.id.tv_cangku);
		}
	}
}
