/*
 * Backs an ExpandableListView with two parallel lists: groups.get(i) is the title of group i and
 * children.get(i) holds its rows, so the two lists are matched by index. Group and row views are
 * reused when offered and refilled on each call, and every row is selectable.
 */
package com.seltalio.dpt.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.dpt.R;

import java.util.List;

/**
 * A two-level list of texts: group titles, each with its row texts (children.get(group)). The
 * group's arrow turns when the group is open.
 */
public class ExpandableListviewAdapter extends BaseExpandableListAdapter {
    private List<String> groups;
    /**
     * A missing or null entry for a group means that group has no rows.
     */
    private List<String[]> children;

    public ExpandableListviewAdapter(List<String> groups, List<String[]> children) {
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: with three groups but only two child arrays, group 2 reports 0 rows instead of
        // throwing; a null array also counts as 0.
        if (children == null || groupPosition >= children.size() || children.get(groupPosition) == null) {
            return 0;
        }
        return children.get(groupPosition).length;
    }

    @Override
    public String getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition)[childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are only positions, and hasStableIds returns false to match, since the ids change
        // when the lists change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.expand_parent_item, null);
        }
        ((TextView) convertView.findViewById(R.id.parent_textview_id)).setText(getGroup(groupPosition));
        ImageView arrow = (ImageView) convertView.findViewById(R.id.parent_image);
        // Rotated on every call because a reused group view may still carry another group's arrow
        // rotation.
        arrow.setRotation(isExpanded ? 90 : 0);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_par, null);
        }
        ((TextView) convertView.findViewById(R.id.chidren_item)).setText(getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
