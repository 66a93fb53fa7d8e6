/*
 * Adapts a two-level list of LeiBieListInfo.DataBean to an ExpandableListView: the top-level beans
 * are the groups, and the children come from each bean's getChildren list. Group rows and child
 * rows use separate layouts. Each is inflated once and reused with its single TextView stored as
 * the view's tag, and both kinds of row show only a name. Ids are positions and hasStableIds is
 * false, so the list view does not rely on ids to keep state across data changes.
 */
package com.seltalio.dpt.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.LeiBieListInfo;

import java.util.List;

/**
 * Product categories (类别) for the filter: each top category is a group header and its
 * subcategories are the rows under it.
 */
public class LeiBieListAdapter extends BaseExpandableListAdapter {
    private List<LeiBieListInfo.DataBean> list;

    public LeiBieListAdapter(List<LeiBieListInfo.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null shows as a header with no rows under it.
        List<LeiBieListInfo.DataBean.ChildrenBean> children = list.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public LeiBieListInfo.DataBean getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public LeiBieListInfo.DataBean.ChildrenBean getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so the same id appears under different groups; an
        // id is unique only together with its group position.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.list_item_item, null);
            tv = (TextView) convertView.findViewById(R.id.catalog);
            convertView.setTag(tv);
        } else {
            tv = (TextView) convertView.getTag();
        }
        tv.setText(list.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.list_item_item2, null);
            tv = (TextView) convertView.findViewById(R.id.titles_chazhaoyemian);
            convertView.setTag(tv);
        } else {
            tv = (TextView) convertView.getTag();
        }
        tv.setText(getChild(groupPosition, childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets a tap on a subcategory row reach the list's child click listener.
        return true;
    }
}
