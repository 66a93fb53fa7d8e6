/*
 * Lists brands grouped by first letter and shows a letter header only above the first brand of
 * each group. A section is the char code of the upper-cased first character of brand_letter.
 * getView calls getSectionForPosition and then getPositionForSection, and a row shows the header
 * only when it is the first index with that letter. Headers land where expected only if the list
 * is sorted by letter, and every brand_letter must be non-empty.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.Brand;

import java.util.ArrayList;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private ArrayList<Brand> list = null;
    private ListView brandListView;
    private Context mContext;

    public SortAdapter(ListView brandListView, Context mContext,
                       ArrayList<Brand> list) {
        this.mContext = mContext;
        this.list = list;
        this.brandListView=brandListView;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @SuppressWarnings("WeakerAccess")
    static final class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        ImageView brandImage;
        RelativeLayout dianjixioaguo;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        // A position at or past the end returns the passed-in view unchanged, which may be null.
        if(position<list.size()){
            // This local list is the single Brand at position and hides the field; this.list still
            // names the whole list.
            final Brand list=this.list.get(position);
            ViewHolder viewHolder = null;
            if (view == null) {
                //填充布局
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.sort_item, null);
                viewHolder.dianjixioaguo = (RelativeLayout) view.findViewById(R.id.dianjixioaguo);
                viewHolder.tvTitle = (TextView) view
                        .findViewById(R.id.titles_chazhaoyemian);
                viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
                viewHolder.brandImage = (ImageView) view.findViewById(R.id.brand_image);
                view.setTag(viewHolder);
            } else {
                //复用
                viewHolder = (ViewHolder) view.getTag();
            }
            //获取首字母对应的Ascill值
            int section = getSectionForPosition(position);
            //根据当前位置判断，分类首字母对应的位置
            if (position == getPositionForSection(section)) {
                // For example, with letters "a", "A", "b", rows 0 and 1 both have section 65 and
                // getPositionForSection(65) is 0, so only row 0 shows a header, with the text "a".
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(list.brand_letter);
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);
            }
            // The brand image loads from its url, and the default drawable is shown if loading
            // fails.
            Glide.with(parent.getContext()).load(list.url)
                    .error(R.drawable.img_default).into(viewHolder.brandImage);

            viewHolder.tvTitle.setText(this.list.get(position).brand_name);

        }


        return view;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascill值
     */
    @Override
    public int getSectionForPosition(int position) {
        if(list!=null){
            // The section is the char code of the upper-cased first character, e.g. "b" gives 66. An empty
            // brand_letter throws StringIndexOutOfBoundsException.
            return  list.get(position).brand_letter.toUpperCase().charAt(0);
        }else{
            return 0;
        }
    }

    /**
     * 根据分类的首字母的Char ascill值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan returns the first index whose upper-cased first letter has this code, or
        // -1 if none does. For example, section 66 on letters "a", "b", "B" returns 1.
        for (int i = 0; i < list.size(); i++) {
            String sortStr =list.get(i).brand_letter;
            char firstChar = sortStr.toUpperCase().charAt(0);

            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    @SuppressWarnings("unused")
    private String getAlpha(String str) {
        // Trims the string, takes its first character and upper-cases it. A to Z are returned as
        // they are and anything else becomes "#", so " 3m" gives "#". An empty or blank string
        // throws StringIndexOutOfBoundsException.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        // Returns null rather than an array of sections; sections here exist only as char codes.
        return null;
    }
}
