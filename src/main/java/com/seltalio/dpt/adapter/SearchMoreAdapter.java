/*
 * Lists the child entries of one category group in a ListView, each with an icon and a name. Every
 * count, item lookup and bind reads groupList.get(selectedGroup).getChildren(), so changing the
 * group through setSelectItem changes what the list shows. The adapter does not notify the list
 * itself, so the view refreshes only when the caller asks for it.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.CategoryInfo;

import java.util.List;

public class SearchMoreAdapter extends BaseAdapter {
    private List<CategoryInfo.DataBean>groupList;
    private Context content;
    /**
     * Index into groupList of the group whose children are shown. It must be a valid index
     * whenever the list queries the adapter, because getCount reads that group directly.
     */
    private int selectedGroup=0;
    public SearchMoreAdapter(Context content,
                             List<CategoryInfo.DataBean> children, int selectedGroup) {
        this.content=content;
        this.groupList=children;
        this.selectedGroup=selectedGroup;
    }

    public void setSelectItem(int selectItem) {
        this.selectedGroup = selectItem;
    }

    @Override
    public int getCount() {
        return groupList.get(selectedGroup).getChildren().size();
    }

    @Override
    public Object getItem(int arg0) {
        return groupList.get(selectedGroup).getChildren().get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;

    }

    @Override
    public View getView(int itemId, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(arg2.getContext(), R.layout.search_more_morelist_item, null);
            holder.img = (ImageView) convertView.findViewById(R.id.Search_more_moreitem_img);
            holder.txt = (TextView) convertView.findViewById(R.id.Search_more_moreitem_txt);
            holder.layout= (LinearLayout) convertView.findViewById(R.id.More_list_lishi);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CategoryInfo.DataBean.ChildrenBean child = groupList.get(selectedGroup).getChildren().get(itemId);
        // Glide loads the icon into the recycled ImageView and falls back to img_default when the
        // load fails. DiskCacheStrategy.ALL caches both the source and the transformed image on
        // disk.
        Glide.with(content).load(child.getIcon()).error(R.drawable.img_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
        holder.txt.setText(child.getName());

        return convertView;
    }

    private class ViewHolder {
        LinearLayout layout;
        TextView txt;
        ImageView img;
    }

}
