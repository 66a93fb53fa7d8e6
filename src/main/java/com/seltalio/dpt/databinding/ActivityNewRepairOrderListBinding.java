/*
 * Keeps typed references to a tab bar, a back image and a pager in the
 * activity_new_repair_order_list layout. inflate creates the tree and calls bind. bind checks the
 * three IDs in order and either builds the instance or throws a NullPointerException naming the
 * first one that is missing.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances are made only by bind, so tl, topViewBack and vp are never null.
 */
public final class ActivityNewRepairOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ImageView topViewBack;

  @NonNull
  public final ViewPager vp;

  private ActivityNewRepairOrderListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tl,
      @NonNull ImageView topViewBack, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.tl = tl;
    this.topViewBack = topViewBack;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRepairOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRepairOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root. The parent is added below
    // only when asked, and it must then be non-null.
    View root = inflater.inflate(R.layout.activity_new_repair_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. It is cast only after all three lookups succeed.
   */
  @NonNull
  public static ActivityNewRepairOrderListBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID and the block is left.
    int id;
    missingId: {
      // The order is tl, top_view_back, vp. If both tl and vp are absent, tl is the one named.
      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.top_view_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityNewRepairOrderListBinding((LinearLayout) rootView, tl, topViewBack, vp);
    }
    // This runs only after a break, with id holding the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
