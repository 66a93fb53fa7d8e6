/*
 * Turns the repair-shop chooser layout into typed view references. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up the back ImageView and the XListView,
 * and it throws before building the binding if either one is absent. The root stays private behind
 * getRoot, while the two children are public final fields fixed at construction.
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

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.xlistview.XListView;

public final class ActivityChooseRepairShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final XListView lvRepairShop;

  /**
   * Private, so the only way to get an instance is through bind, which passes in views it has
   * already found non-null.
   */
  private ActivityChooseRepairShopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull XListView lvRepairShop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lvRepairShop = lvRepairShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseRepairShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseRepairShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false stops the
    // inflater from attaching the view itself; a non-null parent is needed whenever attachToParent
    // is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.activity_choose_repair_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseRepairShopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Lookups run in field order, so if both views are absent the exception names iv_back, the
      // first one checked.
      id = R.id.lv_repair_shop;
      XListView lvRepairShop = (XListView) rootView.findViewById(id);
      if (lvRepairShop == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityChooseRepairShopBinding((LinearLayout) rootView, ivBack, lvRepairShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
