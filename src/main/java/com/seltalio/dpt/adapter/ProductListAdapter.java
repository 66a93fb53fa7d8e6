/*
 * Fills list rows of the gooditemct1 layout from product beans with the image, formatted price,
 * stock and name, and styles the promote price view with strike-through. Only the good_ll_l1 block
 * is shown and the ct_checkoutboy_good_ll_l2 block is hidden. Tapping the shown block opens the
 * product detail screen with the bean's identifiers.
 */
package com.seltalio.dpt.adapter;

import android.content.Intent;
import android.graphics.Paint;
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

public class ProductListAdapter extends BaseAdapter {

	/**
	 * Public and read on every count and bind. After changing its contents, callers must call
	 * notifyDataSetChanged for rows to update.
	 */
	public List<ProductListInfo.DataBean> dataList;

	public ProductListAdapter(List<ProductListInfo.DataBean> dataList) {
		this.dataList = dataList;}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public ProductListInfo.DataBean getItem(int i) {
		return dataList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {

		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(viewGroup.getContext(), R.layout.gooditemct1, null);
			holder.cangku = (TextView) convertView.findViewById(R.id.tv_cangku);
			holder.good_ll_l1 = (LinearLayout) convertView.findViewById(R.id.good_ll_l1);
			// Block visibility is set only when a row is inflated. Binding never changes it, so
			// recycled rows keep the same arrangement.
			holder.good_ll_l1.setVisibility(View.VISIBLE);
			holder.ct_checkoutboy_good_ll_l2 = (LinearLayout) convertView.findViewById(R.id.ct_checkoutboy_good_ll_l2);
			holder.ct_checkoutboy_good_ll_l2.setVisibility(View.GONE);
			holder.good_photoct1 = (ImageView) convertView.findViewById(R.id.good_photoct1);
			holder.good_descct1 = (TextView) convertView.findViewById(R.id.good_descct1);
			holder.shop_pricect1 = (TextView) convertView.findViewById(R.id.shop_pricect1);
			holder.promote_pricect1 = (TextView) convertView.findViewById(R.id.promote_pricect1);
			holder.haopingct1 = (TextView) convertView.findViewById(R.id.haopingct1);
			holder.dealct1 = (TextView) convertView.findViewById(R.id.dealct1);
            
            convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
        final ProductListInfo.DataBean goodOne = dataList.get(i);
        // Glide falls back to img_default on failure and replaces any pending load on the reused
        // view.
        Glide.with(viewGroup.getContext()).load(goodOne.getImg().getUrl())
                .error(R.drawable.img_default).into(holder.good_photoct1);
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Every price is shown with two decimals, e.g. 8 gives "¥  8.00" and 0 gives "¥  0.00".
        holder.shop_pricect1.setText("¥  " + decimalFormat.format(goodOne.getGpPrice()));
        holder.cangku.setText(goodOne.getStock());
        holder.good_descct1.setText(goodOne.getName());
        holder.promote_pricect1.getPaint().setAntiAlias(true);//抗锯齿
        // The strike-through flag is ORed into the existing paint flags, so other flags stay set
        // and repeating it on a recycled row changes nothing.
        holder.promote_pricect1.getPaint().setFlags(holder.promote_pricect1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
        // The listener is replaced on each bind and captures this row's bean, so a reused row
        // opens the product it currently shows.
        holder.good_ll_l1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Extra keys are string literals and must match the names used where the detail
				// screen reads them.
				Intent intent = new Intent(view.getContext(), NewProductDetailActivity.class);
				intent.putExtra("good_id", goodOne.getGoods_id());
				intent.putExtra("supplierCode", goodOne.getSupplier_code());
				intent.putExtra("name", goodOne.getName());
				intent.putExtra("pnid", goodOne.getPnid());
				intent.putExtra("spid", goodOne.getSpid());
				intent.putExtra("categoryId", goodOne.getCategoryId());
				intent.putExtra("brandId", goodOne.getBrandId());
				intent.putExtra("image", goodOne.getImg().getUrl());
				view.getContext().startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Caches the row's child views in the tag so that rebinding avoids repeated findViewById
	 * calls.
	 */
	private static class Holder {
		LinearLayout ct_checkoutboy_good_ll_l2;
		ImageView good_photoct1;
		TextView promote_pricect1;
		TextView good_descct1;
		TextView shop_pricect1;
		LinearLayout good_ll_l1;
		TextView haopingct1;
		TextView dealct1;
		TextView cangku;
	}
}
