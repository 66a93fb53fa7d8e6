/*
 * Binds the activity_qing_dan_list layout: a LinearLayout root with an ImageView, a TextView, a
 * TabLayout and a ViewPager, looked up by id in that order. Callers go through inflate or pass an
 * existing root to bind. Either way they get a binding with every field set, or a
 * NullPointerException naming the first missing view.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityQingDanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView orderList;

  @NonNull
  public final TabLayout tabLayoutMain;

  @NonNull
  public final ViewPager vpOrder;

  private ActivityQingDanListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView orderList, @NonNull TabLayout tabLayoutMain, @NonNull ViewPager vpOrder) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.orderList = orderList;
    this.tabLayoutMain = tabLayoutMain;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQingDanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQingDanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached regardless of attachToParent, and parent only supplies layout
    // params. addView attaches on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_qing_dan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQingDanListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_back is also used by the post-evaluate and product-list layouts. This lookup is
      // confined to this root's subtree, so an iv_back elsewhere in the window is not picked up.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.orderList;
      TextView orderList = rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.tabLayout_main;
      // The assignment casts to TabLayout. A view with this id of another type throws
      // ClassCastException before the null check.
      TabLayout tabLayoutMain = rootView.findViewById(id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager vpOrder = rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException after the
      // four lookups pass.
      return new ActivityQingDanListBinding((LinearLayout) rootView, ivBack, orderList,
          tabLayoutMain, vpOrder);
    }
    // For example, if vp_order is absent, the first three lookups succeed and the message ends in
    // id/vp_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
