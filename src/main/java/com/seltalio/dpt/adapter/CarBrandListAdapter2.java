/*
 * Feeds a ListView of car brands grouped by first letter. Each row shows the brand name and a logo
 * loaded with Glide, and the first row of each letter group also shows a letter header. Grouping
 * rests on the SectionIndexer pair: getSectionForPosition turns a row into the char code of its
 * upper-cased letter, and getPositionForSection scans from the top for the first row with that
 * code. getView compares the two results to decide whether the header shows, so rows must be
 * sorted by letter for each letter to head a single block.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.CarBrand;

import java.util.ArrayList;

public class CarBrandListAdapter2 extends BaseAdapter implements SectionIndexer {
    private ArrayList<CarBrand> list = null;
    private Context mContext;

    /**
     * The ListView argument is not stored. The list may be null, and getCount then reports zero
     * rows.
     */
    public CarBrandListAdapter2(ListView carBrandListView, Context mContext, ArrayList<CarBrand> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(ArrayList<CarBrand> list) {
        // Only the reference is swapped and nothing here redraws, so the caller has to call
        // notifyDataSetChanged afterwards.
        this.list = list;
         }

    @Override
    public int getCount() {
        return (list == null) ? 0 : list.size();
    }

    @Override
    public CarBrand getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        // A position past the end of the list skips binding and returns the view as it was passed
        // in.
        if (position < list.size()) {
            final CarBrand mContent = list.get(position);
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.sort_item, null);
                viewHolder.tvTitle = (TextView) view.findViewById(R.id.titles_chazhaoyemian);
                viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
                viewHolder.brandImage = (ImageView)view.findViewById(R.id.brand_image);
                // The holder goes into the tag so that recycled rows skip the findViewById
                // lookups.
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // 根据position获取分类的首字母的Char ascii值，简单说就是让数据自动分组

            int section = getSectionForPosition(position);

            // 如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现

            if (position == getPositionForSection(section)) {
                // Example: with letters A, A, B, row 1 gives section 65, whose first position is
                // 0, so its header is hidden; row 2 gives 66, first found at 2, so its header
                // shows.
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(mContent.getBrand_letter());
            } else {
                // The header must be hidden explicitly on every bind because a recycled view may
                // still show the header of an earlier row.
                viewHolder.tvLetter.setVisibility(View.GONE);
            }
            String brand_logo = mContent.getBrand_logo();
            // The logo request targets the holder's ImageView, so a recycled row's image is
            // replaced by this row's logo, or by img_default if loading fails.
            Glide.with(arg2.getContext())
                    .load(brand_logo)
                    .error(R.drawable.img_default)
                    .into(viewHolder.brandImage);

            viewHolder.tvTitle.setText(this.list.get(position).brand_name);
        }
        return view;

    }


    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        if (list != null){
            // The section is the char code of the upper-cased first letter, e.g. "a" gives 65. An
            // empty letter string throws here.
            return list.get(position).getBrand_letter().toUpperCase().charAt(0);
        }else return 0;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // This is a linear scan from the top, so each getView call can cost up to getCount
        // lookups. It returns -1 when no row's letter starts with that code.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getBrand_letter().toUpperCase();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Object[] getSections() {
        // Returning null offers no section labels, so only the position and section mapping above
        // is in use.
        return null;
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        ImageView brandImage;
    }
}
