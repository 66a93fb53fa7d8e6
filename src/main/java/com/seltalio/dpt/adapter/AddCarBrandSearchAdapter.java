/*
 * Binds a list of brands into RecyclerView rows inflated from the activity, loading each logo with
 * Glide tied to that activity. The listener may be set at any time: each click reads it when it
 * fires, so a listener set after binding still receives taps.
 */
package com.seltalio.dpt.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.CarBrand;

import java.util.List;

/**
 * Car brands found by the add-car search: logo and name per row. A tap reports the row's index in
 * the list as position and id; the parent passed is null.
 */
public class AddCarBrandSearchAdapter extends RecyclerView.Adapter<AddCarBrandSearchAdapter.BrandHolder> {
    /**
     * Held by reference, not copied, so the caller must notify the adapter after changing it.
     */
    private List<CarBrand> mData;
    private Activity mActivity;
    private AdapterView.OnItemClickListener listener;

    public AddCarBrandSearchAdapter(List<CarBrand> data, Activity activity) {
        this.mData = data;
        this.mActivity = activity;
    }

    public void setListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BrandHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_car_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BrandHolder holder, int position) {
        CarBrand brand = mData.get(position);
        holder.tvBrand.setText(brand.getBrand_name());
        // A failed or missing logo shows the default image instead.
        Glide.with(mActivity).load(brand.getBrand_logo()).error(R.drawable.img_default).into(holder.ivBrand);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind, so a row that moved
                // since binding reports its current index; NO_POSITION, a row being removed, is
                // ignored.
                int current = holder.getAdapterPosition();
                if (listener != null && current != RecyclerView.NO_POSITION) {
                    listener.onItemClick(null, v, current, current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return null == mData ? 0 : mData.size();
    }

    static class BrandHolder extends RecyclerView.ViewHolder {
        ImageView ivBrand;
        TextView tvBrand;

        BrandHolder(View itemView) {
            super(itemView);
            ivBrand = itemView.findViewById(R.id.iv_brand);
            tvBrand = itemView.findViewById(R.id.tv_brand);
        }
    }
}
