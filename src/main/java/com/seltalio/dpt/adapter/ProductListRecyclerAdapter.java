/*
 * RecyclerView adapter with two row layouts picked by the current layout manager type. The grid
 * type gives view type 1 and the gooditem layout, and any other type gives view type 0 and the
 * gooditemct1 layout. onBindViewHolder asks getItemViewType again to choose which view ids to
 * fill, so creation and binding agree only while the type stays unchanged between them. Each bind
 * also sets a click listener that opens the detail screen for that row's product.
 */
package com.seltalio.dpt.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.LayoutManagerType;
import com.seltalio.dpt.bean.ProductListInfo;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.newpackage.adapter.RecyclerViewHolder;
import com.seltalio.dpt.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class ProductListRecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    private final List<ProductListInfo.DataBean> list;
    /**
     * Decides the view type of every row at once. setLayoutManagerType does not notify, so the
     * caller must refresh the adapter for existing rows to switch layout.
     */
    private LayoutManagerType layoutManagerType;

    public ProductListRecyclerAdapter(List<ProductListInfo.DataBean> list, LayoutManagerType layoutManagerType) {
        this.list = list;
        this.layoutManagerType = layoutManagerType;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType, so 1 means gooditem and every other value means
        // gooditemct1.
        switch (viewType) {
            case 1:
                RecyclerViewHolder viewHolder1 = RecyclerViewHolder.createViewHolder(parent.getContext(), parent, R.layout.gooditem);
                return viewHolder1;
            default:
                RecyclerViewHolder viewHolder0 = RecyclerViewHolder.createViewHolder(parent.getContext(), parent, R.layout.gooditemct1);
                return viewHolder0;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        final ProductListInfo.DataBean dataBean = list.get(position);
        // Re-read here to pick the matching branch, since the ids used below are those of the
        // layout chosen for that type.
        int viewType = getItemViewType(position);

        DecimalFormat decimalFormat = new DecimalFormat("#0.00");

        switch (viewType) {
            case 1:
                // Shows img_default while loading and on failure, which also clears an old image
                // from a reused holder.
                Glide.with(holder.getConvertView().getContext())
                        .load(dataBean.getImg().getUrl())
                        .error(R.drawable.img_default).placeholder(R.drawable.img_default)
                        .into(holder.getView(R.id.gooditem_photo, ImageView.class));
                // Every price is shown with two decimals, e.g. 3.456 gives "¥  3.46" and 0 gives
                // "¥  0.00".
                holder.getView(R.id.price, TextView.class).setText("¥  " + decimalFormat.format(dataBean.getGpPrice()));
                holder.getView(R.id.tv_cangku, TextView.class).setText(dataBean.getStock());
                holder.getView(R.id.good_desc, TextView.class).setText(dataBean.getName());
                break;
            default:
                Glide.with(holder.getConvertView().getContext())
                        .load(dataBean.getImg().getUrl())
                        .error(R.drawable.img_default).placeholder(R.drawable.img_default)
                        .into(holder.getView(R.id.good_photoct1, ImageView.class));
                //价格大小设置
                Utils.reSizeTextView(holder.getView(R.id.shop_pricect1, TextView.class), "¥  " + decimalFormat.format(dataBean.getGpPrice()), 95f, 20);
                holder.getView(R.id.tv_cangku, TextView.class).setText(dataBean.getStock());
                holder.getView(R.id.good_descct1, TextView.class).setText(dataBean.getName());
                holder.getView(R.id.promote_pricect1, TextView.class).getPaint().setAntiAlias(true);//抗锯齿
                // ORing in the strike-through flag keeps the other paint flags and has no extra
                // effect when the holder is rebound.
                holder.getView(R.id.promote_pricect1, TextView.class).getPaint().setFlags(holder.getView(R.id.promote_pricect1, TextView.class).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
                break;
        }
        // The whole row is clickable. The listener is replaced on each bind and captures this
        // row's bean.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(view.getContext(), NewProductDetailActivity.class);
				intent.putExtra("good_id", dataBean.getGoods_id());
				intent.putExtra("supplierCode", dataBean.getSupplier_code());
				intent.putExtra("name", dataBean.getName());
				intent.putExtra("pnid", dataBean.getPnid());
				intent.putExtra("spid", dataBean.getSpid());
				intent.putExtra("categoryId", dataBean.getCategoryId());
				intent.putExtra("brandId", dataBean.getBrandId());
				intent.putExtra("image", dataBean.getImg().getUrl());
				view.getContext().startActivity(intent);
			}
		});
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public LayoutManagerType getLayoutManagerType() {
        return layoutManagerType;
    }

    public void setLayoutManagerType(LayoutManagerType layoutManagerType) {
        this.layoutManagerType = layoutManagerType;
    }

    @Override
    public int getItemViewType(int position) {
        // The result ignores position, so all rows share one view type.
        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                return 1;

            default:
                return 0;
        }
    }


}
