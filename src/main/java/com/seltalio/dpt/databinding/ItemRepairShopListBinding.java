/*
 * Binds the item_repair_shop_list layout, whose root is a LinearLayout, to eleven public view
 * fields. One of them, llContent, is the root itself. inflate creates the views and calls bind,
 * which looks up each other child by ID, stops at the first one not found, and then builds the
 * binding. A missing view produces a NullPointerException naming its resource.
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

import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.view.RepairShopFlowLayout;
import com.seltalio.dpt.ui.view.CircleRactImagView;

public final class ItemRepairShopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RepairShopFlowLayout flService;

  @NonNull
  public final CircleRactImagView iv;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivGuanfang;

  @NonNull
  public final ImageView ivTime;

  /**
   * The root view itself, the same object as rootView and getRoot's result.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRepairShopLevel;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so any view class found under R.id.view is accepted without a cast
   * failing.
   */
  @NonNull
  public final View view;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ItemRepairShopListBinding(@NonNull LinearLayout rootView,
      @NonNull RepairShopFlowLayout flService, @NonNull CircleRactImagView iv,
      @NonNull ImageView ivAddress, @NonNull ImageView ivGuanfang, @NonNull ImageView ivTime,
      @NonNull LinearLayout llContent, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvRepairShopLevel, @NonNull TextView tvTime, @NonNull View view) {
    this.rootView = rootView;
    this.flService = flService;
    this.iv = iv;
    this.ivAddress = ivAddress;
    this.ivGuanfang = ivGuanfang;
    this.ivTime = ivTime;
    this.llContent = llContent;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvRepairShopLevel = tvRepairShopLevel;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation, and attaching happens by hand below.
    // That step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_repair_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairShopListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path can name the ID that came back null.
    int id;
    missingId: {
      id = R.id.fl_service;
      RepairShopFlowLayout flService = rootView.findViewById(id);
      if (flService == null) {
        break missingId;
      }

      // If the view under this ID is not a CircleRactImagView, the assignment throws
      // ClassCastException rather than the missing-ID error.
      id = R.id.iv;
      CircleRactImagView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_guanfang;
      ImageView ivGuanfang = rootView.findViewById(id);
      if (ivGuanfang == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      // No lookup is made for ll_content; the root is used instead. This cast runs only after the
      // five earlier lookups pass.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_repair_shop_level;
      TextView tvRepairShopLevel = rootView.findViewById(id);
      if (tvRepairShopLevel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ItemRepairShopListBinding((LinearLayout) rootView, flService, iv, ivAddress,
          ivGuanfang, ivTime, llContent, tvAddress, tvName, tvRepairShopLevel, tvTime, view);
    }
    // Reached only by a break. The numeric ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
