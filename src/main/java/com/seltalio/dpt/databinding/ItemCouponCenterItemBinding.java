/*
 * Gives callers typed references to the item_coupon_center_item layout: a FrameLayout root, a
 * BaselineLayout and three text views. The inflate overloads build the tree and pass its root to
 * bind. bind checks the four ids in order and constructs the binding only when all of them
 * resolve. Otherwise it throws NullPointerException naming the first id it could not find.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.google.android.material.internal.BaselineLayout;

public final class ItemCouponCenterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaselineLayout baseline;

  @NonNull
  public final TextView tvCouponCondition;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvFace;

  private ItemCouponCenterItemBinding(@NonNull FrameLayout rootView,
      @NonNull BaselineLayout baseline, @NonNull TextView tvCouponCondition,
      @NonNull TextView tvCouponType, @NonNull TextView tvFace) {
    this.rootView = rootView;
    this.baseline = baseline;
    this.tvCouponCondition = tvCouponCondition;
    this.tvCouponType = tvCouponType;
    this.tvFace = tvFace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, while parent still supplies its layout
    // params. Attaching is done by addView only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponCenterItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup leave through one shared throw. id records which
    // lookup failed. For example, if tv_coupon_type is missing, baseline and tv_coupon_condition
    // resolve, and the break carries R.id.tv_coupon_type into the message.
    missingId: {
      id = R.id.baseline;
      BaselineLayout baseline = rootView.findViewById(id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.tv_coupon_condition;
      TextView tvCouponCondition = rootView.findViewById(id);
      if (tvCouponCondition == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = rootView.findViewById(id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_face;
      TextView tvFace = rootView.findViewById(id);
      if (tvFace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemCouponCenterItemBinding((FrameLayout) rootView, baseline, tvCouponCondition,
          tvCouponType, tvFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
