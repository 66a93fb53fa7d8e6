/*
 * Lists the user's saved cars in a RecyclerView, with the plate number and a brand-model label on
 * each row. When the list is empty, getItemCount reports one row so that onBindViewHolder can show
 * a hint in place of cars. Taps on real rows are passed to an AdapterView.OnItemClickListener.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.xiu.CarBean1;

import java.util.List;

public class SelectCarAdapter extends RecyclerView.Adapter<SelectCarAdapter.ViewHolder> {

    private List<CarBean1.DataBean> list;
    /**
     * Borrowed from AdapterView only for its callback. It may stay null, and taps are then
     * ignored.
     */
    private AdapterView.OnItemClickListener listener;
    private Context context;

    public SelectCarAdapter(List<CarBean1.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }


    public void setListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_repair_select_car, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // This branch only runs for the placeholder row reported by getItemCount. Any recycled click
        // handler and plate text are cleared, so the hint cannot be selected.
        if (position == 0 && list.size() == 0){
            viewHolder.tvName.setText("您还未添加爱车信息，请先添加爱车");
            viewHolder.tvNumber.setText("");
            viewHolder.llRoot.setOnClickListener(null);
        }else {
            CarBean1.DataBean bean = list.get(position);
            viewHolder.tvNumber.setText(bean.getChePai());
            // The label joins brand and model with a hyphen, so brand "A" and model "B" become
            // "A-B".
            viewHolder.tvName.setText(bean.getBrandName() + "-" + bean.getCheXing());
            viewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No AdapterView exists here, so parent is passed as null and the adapter
                    // position is sent as both position and id.
                    if (listener != null) listener.onItemClick(null, v, position, position);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Reports one row for an empty list so that the hint row appears; with three cars the
        // count is three.
        if (list.size() == 0) return 1;
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvNumber;
        LinearLayout llRoot;

        public ViewHolder(@NonNull View view) {
            super(view);
            llRoot = view.findViewById(R.id.ll_root);
            tvName = view.findViewById(R.id.tv_name);
            tvNumber = view.findViewById(R.id.tv_number);
        }
    }
}
