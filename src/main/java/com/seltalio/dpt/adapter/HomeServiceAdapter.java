/*
 * Binds a list of Banner entries to RecyclerView tiles through ServiceHolder, which looks up the
 * picture and label views once per inflated tile. Each bind sets the label, starts a Glide load
 * that shows the no_imgae drawable both while loading and on failure, and attaches a click
 * handler. The handler forwards to the one listener given to setListener. Because the field is
 * read only at tap time, the listener may be set before or after the tiles are bound.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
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
import com.seltalio.dpt.bean.Banner;

import java.util.List;

/**
 * The home page's service icons: each service's picture (imagePath) above its name (iconName). A
 * tap reports the service's index as position and id; the parent passed is null.
 */
public class HomeServiceAdapter extends RecyclerView.Adapter<HomeServiceAdapter.ServiceHolder> {
    private List<Banner> mData;
    private Context mContext;
    /**
     * Null until setListener is called; taps are ignored while it is null.
     */
    private AdapterView.OnItemClickListener listener;

    public HomeServiceAdapter(List<Banner> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ServiceHolder holder, int position) {
        Banner service = mData.get(position);
        holder.tv.setText(service.getIconName());
        // Glide loads into the recycled ImageView and replaces any load still pending for the row
        // the holder showed before.
        Glide.with(mContext).load(service.getImagePath())
                .placeholder(R.mipmap.no_imgae).error(R.mipmap.no_imgae).into(holder.iv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays right if rows move.
                int current = holder.getAdapterPosition();
                // NO_POSITION means the row has no adapter position right now, for example just
                // after its removal; such a tap is dropped.
                if (listener != null && current != RecyclerView.NO_POSITION) {
                    listener.onItemClick(null, v, current, current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no tiles are shown.
        return null == mData ? 0 : mData.size();
    }

    public void setListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    static class ServiceHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv;

        ServiceHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tv = itemView.findViewById(R.id.tv);
        }
    }
}
