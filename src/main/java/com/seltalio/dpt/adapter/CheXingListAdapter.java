/*
 * Feeds a ListView of brands grouped by first letter. Each row shows the brand name, a logo loaded
 * with Glide, a letter header on the first row of each letter, and a selection mark. The header
 * choice comes from getSectionForPosition and getPositionForSection, so rows need to be sorted by
 * letter for each letter to head one block. The selection lives in ivlist as row positions stored
 * as strings: ivList adds or removes one entry and redraws, and getView shows the mark when the
 * row's position string is present.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.CheXingListInfo;

import java.util.ArrayList;
import java.util.List;

public class CheXingListAdapter extends BaseAdapter implements SectionIndexer {
    private List<CheXingListInfo.DataBean> list = null;
    private Context mContext;
    private ListView carBrandListView;
    public CheXingListAdapter(ListView carBrandListView, Context mContext, List<CheXingListInfo.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
        this.carBrandListView = carBrandListView;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(ArrayList<CheXingListInfo.DataBean> list) {
        // Only the reference is swapped, so the caller should call notifyDataSetChanged to redraw.
        // Entries in ivlist are positions, so after a swap they still mark the same indexes.
        this.list = list;
    }

    @Override
    public int getCount() {
        // There is no null check here, so a list has to be set before the ListView asks for its
        // count.
        return list.size();
    }

    @Override
    public CheXingListInfo.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Holds the selected positions as decimal strings; for example, "3" marks the fourth row.
     */
    List<String> ivlist=new ArrayList<>();
    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;

        if (position < list.size()) {
            final CheXingListInfo.DataBean mContent = list.get(position);
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.sort_pinpai_item, null);
                viewHolder.tvTitle = (TextView) view.findViewById(R.id.titles_chazhaoyemian);
                viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
                // zi is the block whose visibility controls whether the header area shows on a
                // row.
                viewHolder.zi = view.findViewById(R.id.zi);
                viewHolder.iv = (ImageView) view.findViewById(R.id.iv_pinpai_xuanze);
                viewHolder.ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // 根据position获取分类的首字母的Char ascii值，简单说就是让数据自动分组

            int section = getSectionForPosition(position);

            // 如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现

            if (position == getPositionForSection(section)) {
                // Example: with letters B, B, C, row 0 gives section 66, found first at 0, so the
                // header shows; row 1 also gives 66, found first at 0, so it is hidden; row 2
                // gives 67, found first at 2, so it shows.
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(mContent.getBrand_letter());
                viewHolder.zi.setVisibility(View.VISIBLE);
            } else {
                // On later rows zi is set to GONE on every bind because a recycled view may have
                // shown a header.
                viewHolder.zi.setVisibility(View.GONE);
            }

            viewHolder.tvTitle.setText(this.list.get(position).getBrand_name());

            Glide.with(arg2.getContext())
                    .load(this.list.get(position).getBrand_logo())
                    .error(R.drawable.img_default)
                    .into(viewHolder.ivLogo);
            // The position is turned into a string to match the entries in ivlist, so ivList
            // callers must pass the position in the same form, for example "5".
            if(ivlist.contains(""+position)){
                viewHolder.iv.setVisibility(View.VISIBLE);
            }else {
                // The mark is hidden explicitly so that a recycled row does not keep the mark of
                // an earlier row.
                viewHolder.iv.setVisibility(View.GONE);
            }
        }
        return view;

    }




    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        if (list!=null){
            // The section is the char code of the upper-cased first letter. An empty letter string
            // throws here.
            return list.get(position).getBrand_letter().toUpperCase().charAt(0);

        }
        else return 0;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans from the top and returns the first matching row, or -1 when no row's letter starts
        // with that char code.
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
        // Returning null offers no section labels; only the position and section mapping is used.
        return null;
    }

    final static class ViewHolder {
        ImageView iv;
        TextView tvLetter;
        TextView tvTitle;
        LinearLayout zi;
        ImageView ivLogo;
    }
    /**
     * When select is true, s is added even if it is already present, and a deselect removes only
     * one matching entry. So selecting "2" twice and deselecting it once leaves row 2 marked.
     */
    public void ivList(String s,boolean select){
        if (select){
            ivlist.add(s);
        }else {
            if (ivlist.contains(s)){
                ivlist.remove(s);
            }
        }

        // The redraw is triggered here so that the mark changes at once.
        notifyDataSetChanged();
     }
}
