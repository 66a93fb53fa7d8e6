/*
 * Gives typed access to the item_repair_shop_detail_top layout, whose root is a LinearLayout,
 * through twelve child views, among them a RollPagerView, a RecyclerView and a
 * HorizontalScrollView. Callers either inflate the layout with one of the two inflate methods or
 * pass an existing root to bind. Both paths end in bind, which resolves every child by ID before
 * constructing the binding. If any child is absent, bind throws a NullPointerException naming the
 * first missing resource instead of returning.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.view.RepairShopFlowLayout;
import com.jude.rollviewpager.RollPagerView;

public final class ItemRepairShopDetailTopBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RepairShopFlowLayout flTag;

  @NonNull
  public final LinearLayout llDaohang;

  @NonNull
  public final LinearLayout llServiceRoot;

  @NonNull
  public final LinearLayout llServiceTag;

  @NonNull
  public final RollPagerView rpvRepairShop;

  @NonNull
  public final RecyclerView rvEnvironment;

  @NonNull
  public final HorizontalScrollView svService;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTime;

  private ItemRepairShopDetailTopBinding(@NonNull LinearLayout rootView,
      @NonNull RepairShopFlowLayout flTag, @NonNull LinearLayout llDaohang,
      @NonNull LinearLayout llServiceRoot, @NonNull LinearLayout llServiceTag,
      @NonNull RollPagerView rpvRepairShop, @NonNull RecyclerView rvEnvironment,
      @NonNull HorizontalScrollView svService, @NonNull TextView tvAddress,
      @NonNull TextView tvDetail, @NonNull TextView tvName, @NonNull TextView tvRate,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.llDaohang = llDaohang;
    this.llServiceRoot = llServiceRoot;
    this.llServiceTag = llServiceTag;
    this.rpvRepairShop = rpvRepairShop;
    this.rvEnvironment = rvEnvironment;
    this.svService = svService;
    this.tvAddress = tvAddress;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairShopDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairShopDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, with the parent argument supplying only layout params. The manual
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_repair_shop_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairShopDetailTopBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so the message after the labeled block names the one that
    // failed.
    int id;
    missingId: {
      // Each lookup is followed by a null check that breaks out at once, so no later ID is
      // searched after the first miss. For example, a missing fl_tag is reported even if tv_time
      // is also absent.
      id = R.id.fl_tag;
      RepairShopFlowLayout flTag = rootView.findViewById(id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.ll_daohang;
      LinearLayout llDaohang = rootView.findViewById(id);
      if (llDaohang == null) {
        break missingId;
      }

      id = R.id.ll_service_root;
      LinearLayout llServiceRoot = rootView.findViewById(id);
      if (llServiceRoot == null) {
        break missingId;
      }

      id = R.id.ll_service_tag;
      LinearLayout llServiceTag = rootView.findViewById(id);
      if (llServiceTag == null) {
        break missingId;
      }

      id = R.id.rpv_repair_shop;
      RollPagerView rpvRepairShop = rootView.findViewById(id);
      if (rpvRepairShop == null) {
        break missingId;
      }

      id = R.id.rv_environment;
      RecyclerView rvEnvironment = rootView.findViewById(id);
      if (rvEnvironment == null) {
        break missingId;
      }

      id = R.id.sv_service;
      HorizontalScrollView svService = rootView.findViewById(id);
      if (svService == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout fails with
      // ClassCastException only after all twelve children are found.
      return new ItemRepairShopDetailTopBinding((LinearLayout) rootView, flTag, llDaohang,
          llServiceRoot, llServiceTag, rpvRepairShop, rvEnvironment, svService, tvAddress, tvDetail,
          tvName, tvRate, tvTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
