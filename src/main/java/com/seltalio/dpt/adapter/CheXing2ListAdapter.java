/*
 * Backs an ExpandableListView whose groups are DataBean entries headed by their factory name and
 * whose children are each entry's cars, each showing its CheXing text. The counts report zero for
 * a null group list or a null car list, so the widget asks for no rows in those cases. Group rows
 * and child rows use separate layouts and separate holder classes, so every recycled view carries
 * the holder type of its own row kind.
 */
package com.seltalio.dpt.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.CheXing2ListInfo;

import java.util.List;

public class CheXing2ListAdapter extends BaseExpandableListAdapter {

    private List<CheXing2ListInfo.DataBean> list;

    public CheXing2ListAdapter(List<CheXing2ListInfo.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose car list is null appears as a header with nothing to expand.
        return list.get(groupPosition).getCars() == null ? 0 : list.get(groupPosition).getCars().size();
    }

    @Override
    public CheXing2ListInfo.DataBean getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public CheXing2ListInfo.DataBean.CarsBean getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getCars().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is the plain sum of the two positions; for example, group 0, child 3 gives 3.
        // hasStableIds below returns false.
        return groupPosition + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
        ViewHolder1 holder1;
        if (convertView == null) {
            holder1 = new ViewHolder1();
            convertView = View.inflate(viewGroup.getContext(), R.layout.list_item_item, null);
            holder1.tv = (TextView) convertView.findViewById(R.id.catalog);
            // The tag keeps the holder so that a recycled group row skips the findViewById lookup.
            convertView.setTag(holder1);
        } else {
            holder1 = (ViewHolder1) convertView.getTag();
        }
        // The header text is rebound on every call because a recycled view still holds the text of
        // its previous group.
        holder1.tv.setText(list.get(groupPosition).getFactory());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup viewGroup) {
        ViewHolder2 holder2;
        if (convertView == null) {
            holder2 = new ViewHolder2();
            convertView = View.inflate(viewGroup.getContext(), R.layout.list_item_item2, null);
            holder2.tv = (TextView) convertView.findViewById(R.id.titles_chazhaoyemian);
            convertView.setTag(holder2);
        } else {
            holder2 = (ViewHolder2) convertView.getTag();
        }
        // The car is looked up by group position and then by child position within that group's
        // cars.
        holder2.tv.setText(list.get(groupPosition).getCars().get(childPosition).getCheXing());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows take part in selection and child click handling.
        return true;
    }

    /**
     * There are two holder classes so that a tag read as ViewHolder1 always comes from a group-row
     * layout.
     */
    private class ViewHolder1 {
        TextView tv;
    }

    private class ViewHolder2 {
        TextView tv;
    }
}
