/*
 * Shows brands in a ListView grouped by first letter. A row shows the letter header only when it
 * is the first row whose brand_letter starts with that character, and it shows a check image only
 * when its position is in the selected set. Sections are uppercase character codes, and getView
 * compares getSectionForPosition with getPositionForSection, so an unsorted list shows a header
 * only at the first occurrence of each letter. updateListView swaps the data and ivList toggles
 * selection, and both refresh the list.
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

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.PinPaiListInfo;

import java.util.ArrayList;
import java.util.List;

public class PinPaiListAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;
    private List<PinPaiListInfo.DataBean> list = null;
    private ListView carBrandListView;
    /**
     * Selected row positions are stored as decimal strings, e.g. row 3 is "3". getView matches
     * against position+"", so entries added through ivList must use the same form.
     */
    List<String> ivlist = new ArrayList<>();

    public PinPaiListAdapter(ListView carBrandListView, Context mContext, List<PinPaiListInfo.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
        this.carBrandListView = carBrandListView;
    }

    /**
     * Replaces the reference rather than copying it, so later changes to the passed list appear
     * after the next refresh.
     */
    public void updateListView(ArrayList<PinPaiListInfo.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public PinPaiListInfo.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        // A position at or past the list size returns the given view as is, without binding.
        if (position < list.size()) {
            ViewHolder viewHolder = null;
            final PinPaiListInfo.DataBean mContent = list.get(position);
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.sort_pinpai_item, null);
                viewHolder.tvTitle = (TextView) view.findViewById(R.id.titles_chazhaoyemian);
                viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
                //有布局
                viewHolder.zi = (LinearLayout) view.findViewById(R.id.zi);
                viewHolder.ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
                viewHolder.iv= (ImageView) view.findViewById(R.id.iv_pinpai_xuanze);
                viewHolder.iv_right= (ImageView) view.findViewById(R.id.iv_right);
                // The logo is hidden, and the title gets 20dp side margins and weight 1 copied
                // onto its current params, only when a row is inflated. Recycled rows keep these
                // because binding never changes them.
                viewHolder.ivLogo.setVisibility(View.GONE);//logo
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(viewHolder.tvTitle.getLayoutParams());
                lp.setMargins(dip2px(mContext, 20), 0, dip2px(mContext, 20), 0);
                lp.weight = 1;
                viewHolder.tvTitle.setLayoutParams(lp);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Header decision, e.g. for letters "a","A","b" the sections are 65, 65 and 66.
            // Positions 0 and 2 equal the first position of their section and show the letter,
            // while position 1 hides the header block.
            int section = getSectionForPosition(position);
            viewHolder.iv_right.setVisibility(View.GONE);
            if (position == getPositionForSection(section)) {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(mContent.getBrand_letter());
                viewHolder.zi.setVisibility(View.VISIBLE);
            } else {
                //无布局
                viewHolder.zi.setVisibility(View.GONE);
            }
            viewHolder.tvTitle.setText(this.list.get(position).getBrand_name());
            // Both branches set visibility, since a recycled row may carry the previous row's
            // check state.
            if (ivlist.contains(position+"")){
                viewHolder.iv.setVisibility(View.VISIBLE);
            }else {
                viewHolder.iv.setVisibility(View.INVISIBLE);

            }
        }
        return view;

    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the uppercased first character of brand_letter as an int, e.g. "b" gives 66. A
        // null list gives 0.
        if (list != null) {
            return list.get(position).getBrand_letter().toUpperCase().charAt(0);
        }
        return 0;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        // Scans from the top, so the first matching row wins. Returns -1 when no brand starts with
        // that character.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getBrand_letter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    final static class ViewHolder {
        LinearLayout zi;
        TextView tvLetter;
        TextView tvTitle;
        ImageView ivLogo;
        ImageView iv,iv_right;
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 20dp at density 2.625 is 52.5, plus 0.5 makes 53.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Adds a when b is true and otherwise removes it only when present. In both cases the list
     * redraws so the check images follow the set.
     */
    public void ivList(String a, boolean b) {
        if (b) {
            ivlist.add(a);
        } else if(ivlist.contains(a)){
            ivlist.remove(a);
        }
        notifyDataSetChanged();
    }
}
