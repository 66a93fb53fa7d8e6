/*
 * Shows one indicator row per car and draws the row at index fully opaque, with every other row
 * dimmed to 0.2 alpha. setIndex only stores the value, so the caller must notify the adapter to
 * redraw.
 */
package com.seltalio.dpt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.xiu.CarBean1;

import java.util.List;

public class MyCarIndexAdapter extends RecyclerView.Adapter<MyCarIndexAdapter.ViewHolder> {
    /**
     * Position of the highlighted row. It starts at the first car.
     */
    private int index =0;
    List<CarBean1.DataBean> list;
    public MyCarIndexAdapter(List<CarBean1.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_car_index,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        if(i == index){
            viewHolder.view.setAlpha(1.0f);
        }else{
            viewHolder.view.setAlpha(0.2f);
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is never reused for a different
        // position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        View view;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Alpha is applied to this inner frame rather than to the whole row view.
            view = itemView.findViewById(R.id.fl_my_car_index);
        }
    }
}
