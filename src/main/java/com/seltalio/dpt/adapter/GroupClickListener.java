package com.seltalio.dpt.adapter;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Keeps the groups of an expandable list open: a tap on a group header is taken and does not
 * collapse it. The lists using it expand every group when filled.
 */
public class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
