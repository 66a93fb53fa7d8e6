/*
 * Inflates or wraps the item_qingdan_img layout and holds typed references to its root and six
 * child views: a CustomView, three ImageViews and two RelativeLayouts. Both inflate overloads end
 * in bind, which finds the children by id in field order and stops at the first absent one,
 * throwing NullPointerException with that view's resource name.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.view.CustomView;

/**
 * Binds item_qingdan_img. The root must be a com.seltalio.view.SquareLayout, and all six views
 * are required.
 */
public final class ItemQingdanImgBinding implements ViewBinding {
  @NonNull
  private final com.seltalio.view.SquareLayout rootView;

  @NonNull
  public final CustomView customView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivTishi;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlRemove;

  /**
   * Private; the only caller is bind, after every lookup has returned a view.
   */
  private ItemQingdanImgBinding(@NonNull com.seltalio.view.SquareLayout rootView,
      @NonNull CustomView customView, @NonNull ImageView iv1, @NonNull ImageView ivRemove,
      @NonNull ImageView ivTishi, @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlRemove) {
    this.rootView = rootView;
    this.customView = customView;
    this.iv1 = iv1;
    this.ivRemove = ivRemove;
    this.ivTishi = ivTishi;
    this.rlBg = rlBg;
    this.rlRemove = rlRemove;
  }

  @Override
  @NonNull
  public com.seltalio.view.SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQingdanImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQingdanImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below and throws if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_qingdan_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQingdanImgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.customView;
      // findViewById matches the root itself or any descendant carrying this id.
      CustomView customView = rootView.findViewById(id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_tishi;
      ImageView ivTishi = rootView.findViewById(id);
      if (ivTishi == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_remove;
      RelativeLayout rlRemove = rootView.findViewById(id);
      if (rlRemove == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type.
      return new ItemQingdanImgBinding((com.seltalio.view.SquareLayout) rootView, customView, iv1,
          ivRemove, ivTishi, rlBg, rlRemove);
    }
    // With, say, iv_tishi absent, the three earlier lookups pass, id is left at R.id.iv_tishi and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
