package com.braneza.ecmobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The expandable category list that TypeListAdapter fills: groups are the top categories, their
 * children the sub-categories. Icons find their row again by the image url set as tag.
 */
public class TypeListView extends ExpandableListView {

	public TypeListView(Context context) {
		super(context);
	}

	public TypeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
