/*
 * Backs a ListView of car brands, each row showing a brand name and a logo loaded by Glide.
 * getFilter narrows that list by a case-insensitive name prefix. The first filtering pass copies
 * the current list into mUnfilteredData, and later passes search that copy, so clearing the prefix
 * brings back the full set. publishResults swaps mList for the filtered list, which getCount,
 * getView and getAllItems then read.
 */
package com.seltalio.dpt.xiu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.CarBrand;
import com.seltalio.dpt.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ItemCarAdapter extends BaseAdapter implements Filterable {
    private List<CarBrand> mList;
    private Context context;

    public ItemCarAdapter(List<CarBrand> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, which is the state the listener-only constructor leaves,
        // since it sets neither mList nor context.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are recycled: a new view is inflated, with its holder stored in the tag, only when
        // the ListView passes none.
        if (view == null) {
            view = View.inflate(context, R.layout.item_list_car, null);
            holder = new ViewHolder();
            holder.tv_name = view.findViewById(R.id.tv_car);
            holder.iv_logo = view.findViewById(R.id.iv_car);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CarBrand bean = mList.get(position);
        holder.tv_name.setText(bean.brand_name);
        Glide.with(context).load(bean.getBrand_logo()).error(R.drawable.img_default).into(holder.iv_logo);
        return view;
    }

    static class ViewHolder {
        public TextView tv_name;
        public ImageView iv_logo;
    }

    /**
     * 实现ListView 动态筛选数据。
     */
    private ItemCarAdapter.ArrayListFilter mFilter;
    SetItemOnCLick setItemOnCLick;

    public ItemCarAdapter(SetItemOnCLick setItemOnCLick) {
        this.setItemOnCLick = setItemOnCLick;
    }

    public SetItemOnCLick getSetItemOnCLick() {
        return setItemOnCLick;
    }

    public void setSetItemOnCLick(SetItemOnCLick setItemOnCLick) {
        this.setItemOnCLick = setItemOnCLick;
    }

    /**
     * Filled once on the first filter call from the list held at that moment, and not refreshed
     * afterwards.
     */
    private List<CarBrand> mUnfilteredData;

    /**
     * {@inheritDoc}
     */
    @Override
    public Filter getFilter() {
        // Created lazily and reused, so every caller shares one filter and the snapshot it builds.
        if (mFilter == null) {
            mFilter = new ItemCarAdapter.ArrayListFilter();
        }
        return mFilter;
    }

    interface SetItemOnCLick {
        void onClick(int position);
    }

    /**
     * <p>An array filter constrains the content of the array adapter with
     * a prefix. Each item that does not start with the supplied prefix
     * is removed from the list.</p>
     */
    private class ArrayListFilter extends Filter {
        /**
         * Runs on a Filter worker thread. A null or empty prefix returns the whole snapshot.
         * Otherwise the prefix and the names are both lowercased, so with Audi, BMW and Aston the
         * prefix "A" keeps Audi and Aston. Null entries and null names are skipped when a prefix
         * is given.
         */
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            Logger.e("performFiltering", prefix + "");
            FilterResults results = new FilterResults();
            if (mUnfilteredData == null) {
                mUnfilteredData = new ArrayList<CarBrand>(mList);
            }
            if (prefix == null || prefix.length() == 0) {
                List<CarBrand> list = mUnfilteredData;
                results.values = list;
                results.count = list.size();
            } else {
                String prefixString = prefix.toString().toLowerCase();

                List<CarBrand> unfilteredValues = mUnfilteredData;

                int count = unfilteredValues.size();

                // Sized to the snapshot, the most matches there can be.
                ArrayList<CarBrand> newValues = new ArrayList<CarBrand>(count);

                for (int i = 0; i < count; i++) {
                    CarBrand taskInfo = unfilteredValues.get(i);
                    if (taskInfo != null && taskInfo.getBrand_name() != null) {

                        if (taskInfo.getBrand_name().toLowerCase().startsWith(prefixString)) {
                            newValues.add(taskInfo);
                        }

                    }
                }

                results.values = newValues;
                results.count = newValues.size();
                Logger.e("values", results.values + "");
            }

            return results;
        }

        /**
         * Runs on the main thread. Zero matches still replace mList with the empty list and then
         * mark the data invalid, while any match refreshes the rows.
         */
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // 此刻是在主线程
            mList = (List<CarBrand>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
                CharSequence temp = constraint;
                if (temp != null) {
                    temp.toString();
                }

            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    /**
     * Returns the current list, which is the filtered one once a filter has run, not the snapshot.
     */
    public List<CarBrand> getAllItems() {
        return mList;
    }
}
