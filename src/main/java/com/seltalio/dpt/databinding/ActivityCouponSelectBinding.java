/*
 * Holds the views of the coupon-select layout: a back image, a tab strip and a view pager under a
 * LinearLayoutCompat root. inflate builds the view tree and passes its root to bind, which finds
 * each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCouponSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tlCoupon;

  @NonNull
  public final ViewPager vpCoupon;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityCouponSelectBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivBack,
      @NonNull TabLayout tlCoupon, @NonNull ViewPager vpCoupon) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tlCoupon = tlCoupon;
    this.vpCoupon = vpCoupon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. The add below
    // runs only when requested, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_coupon_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponSelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to that view's id, so when several views are missing the first
    // one in this order is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tl_coupon;
      TabLayout tlCoupon = rootView.findViewById(id);
      if (tlCoupon == null) {
        break missingId;
      }

      id = R.id.vp_coupon;
      ViewPager vpCoupon = rootView.findViewById(id);
      if (vpCoupon == null) {
        break missingId;
      }

      return new ActivityCouponSelectBinding((LinearLayoutCompat) rootView, ivBack, tlCoupon,
          vpCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
