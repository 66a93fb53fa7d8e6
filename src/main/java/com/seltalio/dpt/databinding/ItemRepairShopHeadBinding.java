/*
 * Binds the item_repair_shop_head layout, rooted in a LinearLayout, to fourteen typed view fields,
 * among them two RepairShopFlowLayout containers, a CircleRactImagView and a RecyclerView. bind
 * resolves the children by ID in field order and then builds the instance, while the inflate
 * methods only create the view tree and delegate to bind. llRoot is not searched for but taken
 * from the root itself, so it and getRoot return the same view. A missing child ends binding with
 * a NullPointerException naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.view.RepairShopFlowLayout;
import com.seltalio.dpt.ui.view.CircleRactImagView;

public final class ItemRepairShopHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RepairShopFlowLayout flCar;

  @NonNull
  public final RepairShopFlowLayout flService;

  @NonNull
  public final ImageView ivChangeRepairShop;

  @NonNull
  public final CircleRactImagView ivRepairShop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMyCar;

  @NonNull
  public final LinearLayout llRank;

  /**
   * Always the root view itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvRepairShopRank;

  @NonNull
  public final TextView tvChangeRepairShop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRepairShopLevel;

  @NonNull
  public final TextView tvWorkAddress;

  @NonNull
  public final TextView tvWorkTime;

  /**
   * Private, so instances come only from bind, with every view already resolved.
   */
  private ItemRepairShopHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RepairShopFlowLayout flCar, @NonNull RepairShopFlowLayout flService,
      @NonNull ImageView ivChangeRepairShop, @NonNull CircleRactImagView ivRepairShop,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMyCar, @NonNull LinearLayout llRank,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvRepairShopRank,
      @NonNull TextView tvChangeRepairShop, @NonNull TextView tvName,
      @NonNull TextView tvRepairShopLevel, @NonNull TextView tvWorkAddress,
      @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.flCar = flCar;
    this.flService = flService;
    this.ivChangeRepairShop = ivChangeRepairShop;
    this.ivRepairShop = ivRepairShop;
    this.llContent = llContent;
    this.llMyCar = llMyCar;
    this.llRank = llRank;
    this.llRoot = llRoot;
    this.rvRepairShopRank = rvRepairShopRank;
    this.tvChangeRepairShop = tvChangeRepairShop;
    this.tvName = tvName;
    this.tvRepairShopLevel = tvRepairShopLevel;
    this.tvWorkAddress = tvWorkAddress;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairShopHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairShopHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only shapes the root's layout params.
    // When attachToParent is true, the addView call below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_repair_shop_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairShopHeadBinding bind(@NonNull View rootView) {
    // Holds the last ID searched, which the error path reads to name the missing view.
    int id;
    missingId: {
      // Checks stop at the first null. With fl_car present and fl_service absent, id is left at
      // R.id.fl_service and that name goes into the message.
      id = R.id.fl_car;
      RepairShopFlowLayout flCar = rootView.findViewById(id);
      if (flCar == null) {
        break missingId;
      }

      id = R.id.fl_service;
      RepairShopFlowLayout flService = rootView.findViewById(id);
      if (flService == null) {
        break missingId;
      }

      id = R.id.iv_change_repair_shop;
      ImageView ivChangeRepairShop = rootView.findViewById(id);
      if (ivChangeRepairShop == null) {
        break missingId;
      }

      id = R.id.iv_repair_shop;
      CircleRactImagView ivRepairShop = rootView.findViewById(id);
      if (ivRepairShop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_my_car;
      LinearLayout llMyCar = rootView.findViewById(id);
      if (llMyCar == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = rootView.findViewById(id);
      if (llRank == null) {
        break missingId;
      }

      // The root itself is used for ll_root, with no lookup. This cast is reached only if the
      // seven earlier children exist, so when ll_rank is missing the missing-ID error is thrown
      // before any ClassCastException could occur.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rv_repair_shop_rank;
      RecyclerView rvRepairShopRank = rootView.findViewById(id);
      if (rvRepairShopRank == null) {
        break missingId;
      }

      id = R.id.tv_change_repair_shop;
      TextView tvChangeRepairShop = rootView.findViewById(id);
      if (tvChangeRepairShop == null) {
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

      id = R.id.tv_work_address;
      TextView tvWorkAddress = rootView.findViewById(id);
      if (tvWorkAddress == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      TextView tvWorkTime = rootView.findViewById(id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // rootView is cast again here for the root field, giving the object already held as llRoot.
      return new ItemRepairShopHeadBinding((LinearLayout) rootView, flCar, flService,
          ivChangeRepairShop, ivRepairShop, llContent, llMyCar, llRank, llRoot, rvRepairShopRank,
          tvChangeRepairShop, tvName, tvRepairShopLevel, tvWorkAddress, tvWorkTime);
    }
    // getResourceName maps the integer ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
