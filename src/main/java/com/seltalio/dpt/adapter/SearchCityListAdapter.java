/*
 * Adapts a list of CitysBean to a ListView that shows each city's name. A row's single TextView is
 * stored as its tag, so a recycled row is rebound without a fresh lookup, and getItem returns the
 * bean at that index.
 */
package com.seltalio.dpt.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.CitysBean;

import java.util.List;

/**
 * Cities matching the city search, one name per row.
 */
public class SearchCityListAdapter extends BaseAdapter {
    private List<CitysBean> mData;

    public SearchCityListAdapter(List<CitysBean> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return null == mData ? 0 : mData.size();
    }

    @Override
    public CitysBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvCity;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.meituan_item_select_city, null);
            tvCity = (TextView) convertView.findViewById(R.id.tvCity);
            convertView.setTag(tvCity);
        } else {
            tvCity = (TextView) convertView.getTag();
        }
        tvCity.setText(mData.get(position).getName());
        return convertView;
    }
}
