/*
 * Gives callers direct, typed references to the ten views of the item_coupon layout: a check box,
 * four images and five text views. Both inflate overloads create the tree from that layout and
 * then delegate to bind. bind resolves each view by id in a fixed order and only then builds the
 * binding, so an instance always has every field set. A missing id raises NullPointerException
 * naming that id. A root that is not a ConstraintLayout raises ClassCastException.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCoupon;

  @NonNull
  public final ImageView ivEnable;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivToNext;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * bind is the only caller, and it calls this only after all ten views have been found, so no
   * field is ever null.
   */
  private ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbCoupon,
      @NonNull ImageView ivEnable, @NonNull ImageView ivStatus, @NonNull ImageView ivTime,
      @NonNull ImageView ivToNext, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull TextView tvPlatform, @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbCoupon = cbCoupon;
    this.ivEnable = ivEnable;
    this.ivStatus = ivStatus;
    this.ivTime = ivTime;
    this.ivToNext = ivToNext;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvPlatform = tvPlatform;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but attachment is
    // left to the explicit addView below. attachToParent set to true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id in id before the lookup, so breaking out of the labeled block leaves
    // the failing id behind. For example, if only tv_platform is missing, seven lookups succeed,
    // id equals R.id.tv_platform at the break, and the later lookups for tv_price and tv_time
    // never run.
    missingId: {
      id = R.id.cb_coupon;
      CheckBox cbCoupon = rootView.findViewById(id);
      if (cbCoupon == null) {
        break missingId;
      }

      id = R.id.iv_enable;
      ImageView ivEnable = rootView.findViewById(id);
      if (ivEnable == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_to_next;
      ImageView ivToNext = rootView.findViewById(id);
      if (ivToNext == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = rootView.findViewById(id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a missing child is reported before a
      // wrong root type would be.
      return new ItemCouponBinding((ConstraintLayout) rootView, cbCoupon, ivEnable, ivStatus, ivTime,
          ivToNext, tvDes, tvName, tvPlatform, tvPrice, tvTime);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view even
    // though only its int id was kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
