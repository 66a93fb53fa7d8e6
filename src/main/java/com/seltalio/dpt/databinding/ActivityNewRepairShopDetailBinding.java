/*
 * Gives typed access to the repair shop detail layout. inflate loads the layout resource and
 * passes its root to bind, which finds each required child by id and hands the results to the
 * private constructor. The root and all eight children sit in final fields, so a binding always
 * refers to a single inflated tree. Lookups run in a fixed order, and the first id that cannot be
 * found stops binding with an exception that names it.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityNewRepairShopDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and callers reach it through getRoot, which
   * narrows the interface's return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null when the object is built, because bind calls the
   * constructor only after each lookup has returned a view.
   */
  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvRepairShopDetail;

  @NonNull
  public final ImageView topViewBack;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is the only way to create a binding. The constructor stores the references
   * without checking them and relies on bind's null checks.
   */
  private ActivityNewRepairShopDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabTop, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvRepairShopDetail, @NonNull ImageView topViewBack,
      @NonNull TextView tvCollect, @NonNull TextView tvKefu, @NonNull TextView tvShare,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.fabTop = fabTop;
    this.rlTitle = rlTitle;
    this.rvRepairShopDetail = rvRepairShopDetail;
    this.topViewBack = topViewBack;
    this.tvCollect = tvCollect;
    this.tvKefu = tvKefu;
    this.tvShare = tvShare;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRepairShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRepairShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is kept false here and done by hand below, so the view returned is always the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_new_repair_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRepairShopDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The checks run in the order fab_top, rl_title, rv_repair_shop_detail, top_view_back,
    // tv_collect, tv_kefu, tv_share, tv_submit. If several views are absent, only the first one in
    // this order is reported.
    missingId: {
      id = R.id.fab_top;
      FloatingActionButton fabTop = rootView.findViewById(id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_repair_shop_detail;
      RecyclerView rvRepairShopDetail = rootView.findViewById(id);
      if (rvRepairShopDetail == null) {
        break missingId;
      }

      id = R.id.top_view_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = rootView.findViewById(id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityNewRepairShopDetailBinding((LinearLayout) rootView, fabTop, rlTitle,
          rvRepairShopDetail, topViewBack, tvCollect, tvKefu, tvShare, tvSubmit);
    }
    // getResourceName returns the full package:type/entry form, so the message names exactly the
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
