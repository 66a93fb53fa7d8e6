/*
 * Lists cities with their shop counts. The row whose index equals yanshe is coloured blue and
 * every other row uses the shaixuan colour. setSelectItem moves that highlight but does not
 * redraw, so the caller needs notifyDataSetChanged for the change to show. An index outside the
 * list, such as -1, highlights no row.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.CityAllListInfo;

import java.util.ArrayList;

public class CityAdapter extends BaseAdapter {
    private Context ctx;
    /**
     * This public list is read directly by getCount and getView, so it must not be null.
     */
    public ArrayList<CityAllListInfo.CityListBean> city;
    private int yanshe;
    public CityAdapter(Context ctx, ArrayList<CityAllListInfo.CityListBean> city,int yanshe) {
        this.ctx = ctx;
        this.city= city;
        this.yanshe=yanshe;
    }

    @Override
    public int getCount() {
        return city.size();
    }

    @Override
    public Object getItem(int i) {
        return city.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder;
        final CityAllListInfo.CityListBean bean=city.get(i);
        if (view == null) {
            holder = new Holder();
            view = View.inflate(ctx, R.layout.text_map, null);
            holder.textone=view.findViewById(R.id.city_map);
            holder.texttwo=view.findViewById(R.id.nums);
            holder.beijing_linearlayout=view.findViewById(R.id.beijing_linearlayout);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Both branches set the colour because a recycled row keeps the colour from its previous
        // position.
        if (yanshe==i){
            holder.textone.setTextColor(Color.parseColor("#1876FF"));
            holder.texttwo.setTextColor(Color.parseColor("#1876FF"));
        }else {
            holder.textone.setTextColor(ctx.getResources().getColor(R.color.shaixuan));
            holder.texttwo.setTextColor(ctx.getResources().getColor(R.color.shaixuan));
        }
        holder.textone.setText(bean.getName());
        // Concatenating with "" turns the count into a string, so setText takes the text form
        // rather than the overload that treats an int as a resource id.
        holder.texttwo.setText(bean.getShopCount()+"");
        return view;
    }


    private static class Holder {
        TextView textone;
        TextView texttwo;
        LinearLayout beijing_linearlayout;

    }

    public void setSelectItem(int pos) {
        this.yanshe = pos;

    }
}
