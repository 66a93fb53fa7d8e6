/*
 * Binds the coupon screen layout: a root LinearLayout with a back ImageView, a TabLayout and a
 * ViewPager. inflate creates the tree, attaches it to a parent only when asked, and passes the
 * root to bind. bind finds each view by ID and returns a binding whose fields are all non-null, or
 * throws naming the first ID not found.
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
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tlCoupon;

  @NonNull
  public final ViewPager vpCoupon;

  /**
   * Reached only from bind, after all three views have been resolved.
   */
  private ActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TabLayout tlCoupon, @NonNull ViewPager vpCoupon) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tlCoupon = tlCoupon;
    this.vpCoupon = vpCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root, not the parent; the root is added
    // to the parent in the next step only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // tl_coupon is checked before vp_coupon, so if both are absent the message names tl_coupon.
      id = R.id.tl_coupon;
      TabLayout tlCoupon = (TabLayout) rootView.findViewById(id);
      if (tlCoupon == null) {
        break missingId;
      }

      id = R.id.vp_coupon;
      ViewPager vpCoupon = (ViewPager) rootView.findViewById(id);
      if (vpCoupon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityCouponBinding((LinearLayout) rootView, ivBack, tlCoupon, vpCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
