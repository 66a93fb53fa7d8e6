/*
 * Lists provinces with their shop counts and highlights the row whose index equals moren with blue
 * text and a selected background. A null entry is shown as an all-areas row with no count.
 * setSelectItem moves the highlight but does not refresh, so the caller must call
 * notifyDataSetChanged afterwards.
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

public class ProvinceAdapter extends BaseAdapter {
    private Context ctx;
    public ArrayList<CityAllListInfo.ProvinceListBean> city;
    /**
     * Index of the highlighted row. A value that matches no index leaves every row unhighlighted.
     */
    private int moren;

    public ProvinceAdapter(Context ctx, ArrayList<CityAllListInfo.ProvinceListBean> city, int moren) {
        this.ctx = ctx;
        this.city = city;
        this.moren = moren;
    }

    @Override
    public int getCount() {
        return city.size();
    }

    @Override
    public CityAllListInfo.ProvinceListBean getItem(int i) {
        return city.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        CityAllListInfo.ProvinceListBean filter = getItem(i);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(ctx, R.layout.text_map, null);
            holder.textone = (TextView) convertView.findViewById(R.id.city_map);
            holder.texttwo = (TextView) convertView.findViewById(R.id.nums);
            holder.beijing_linearlayout = (LinearLayout) convertView.findViewById(R.id.beijing_linearlayout);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Both branches set both text colors and the background, because a recycled row may still
        // carry the previous row's highlight.
        if (moren == i) {
            holder.textone.setTextColor(Color.parseColor("#1876FF"));
            holder.texttwo.setTextColor(Color.parseColor("#1876FF"));
            holder.beijing_linearlayout.setBackgroundResource(R.color.result_text);//选中背景
        } else {
            holder.textone.setTextColor(ctx.getResources().getColor(R.color.shaixuan));
            holder.beijing_linearlayout.setBackgroundResource(R.color.beijings);//背景
            holder.texttwo.setTextColor(ctx.getResources().getColor(R.color.shaixuan));
        }

        // A null bean marks the all-areas entry, and its count text is cleared so a reused row
        // shows no leftover number.
        if (filter==null){
            holder.textone.setText("全部地区");
            holder.texttwo.setText("");
        }else {

            holder.textone.setText(filter.getName());
            holder.texttwo.setText(filter.getShopCount() + "");
        }

        return convertView;
    }
    /**
     * Only stores the index. Rows redraw with the new highlight after the adapter is notified.
     */
    public void setSelectItem(int moren){
        this.moren=moren;
    }

    private static class Holder{
        TextView textone;
        TextView texttwo;
        LinearLayout beijing_linearlayout;
    }
}
