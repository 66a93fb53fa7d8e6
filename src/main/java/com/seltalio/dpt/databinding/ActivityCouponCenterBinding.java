/*
 * Binds the coupon-center layout: two buttons, three ImageViews, a CircleRactImagView, a
 * FrameLayout, a RecyclerView and a title TextView under a LinearLayout root. The two inflate
 * overloads share one path; the single-argument form passes a null parent and no attachment. bind
 * resolves the nine children in the order the fields are declared and constructs the binding only
 * once all are found. A failed lookup jumps out of the labeled block, and the ID still stored in
 * id is turned into a resource name for the exception. The private constructor ensures any
 * instance holds only views that were found.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.CircleRactImagView;

public final class ActivityCouponCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btContactCustomerService;

  @NonNull
  public final Button btCouponReceive;

  @NonNull
  public final ImageView ivCouponCenterShare;

  @NonNull
  public final ImageView ivCouponCenterTop;

  @NonNull
  public final CircleRactImagView ivSx;

  /**
   * Like every other field here, this FrameLayout is required: bind throws if null_view is absent
   * from the layout, so code using it can rely on it being present.
   */
  @NonNull
  public final FrameLayout nullView;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final ImageView topViewBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the same sequence as the lookups in bind; changing one order without the
   * other would assign views to the wrong fields if their types match, such as the two Buttons or
   * the ImageViews.
   */
  private ActivityCouponCenterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btContactCustomerService, @NonNull Button btCouponReceive,
      @NonNull ImageView ivCouponCenterShare, @NonNull ImageView ivCouponCenterTop,
      @NonNull CircleRactImagView ivSx, @NonNull FrameLayout nullView,
      @NonNull RecyclerView rvCoupon, @NonNull ImageView topViewBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btContactCustomerService = btContactCustomerService;
    this.btCouponReceive = btCouponReceive;
    this.ivCouponCenterShare = ivCouponCenterShare;
    this.ivCouponCenterTop = ivCouponCenterTop;
    this.ivSx = ivSx;
    this.nullView = nullView;
    this.rvCoupon = rvCoupon;
    this.topViewBack = topViewBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only supplies layout params; with attachToParent false the
    // caller decides where the returned root goes.
    View root = inflater.inflate(R.layout.activity_coupon_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookup order is bt_contact_customer_service first and tv_title last; for example, if both
      // iv_sx and rv_coupon are absent, only iv_sx is reported.
      id = R.id.bt_contact_customer_service;
      Button btContactCustomerService = (Button) rootView.findViewById(id);
      if (btContactCustomerService == null) {
        break missingId;
      }

      id = R.id.bt_coupon_receive;
      Button btCouponReceive = (Button) rootView.findViewById(id);
      if (btCouponReceive == null) {
        break missingId;
      }

      id = R.id.iv_coupon_center_share;
      ImageView ivCouponCenterShare = (ImageView) rootView.findViewById(id);
      if (ivCouponCenterShare == null) {
        break missingId;
      }

      id = R.id.iv_coupon_center_top;
      ImageView ivCouponCenterTop = (ImageView) rootView.findViewById(id);
      if (ivCouponCenterTop == null) {
        break missingId;
      }

      id = R.id.iv_sx;
      // Cast to the custom view type; the layout must declare iv_sx with that class or this cast
      // throws ClassCastException.
      CircleRactImagView ivSx = (CircleRactImagView) rootView.findViewById(id);
      if (ivSx == null) {
        break missingId;
      }

      id = R.id.null_view;
      FrameLayout nullView = (FrameLayout) rootView.findViewById(id);
      if (nullView == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = (RecyclerView) rootView.findViewById(id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.top_view_back;
      ImageView topViewBack = (ImageView) rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this point means all nine lookups returned views; the root cast requires a
      // LinearLayout at the top of the layout.
      return new ActivityCouponCenterBinding((LinearLayout) rootView, btContactCustomerService,
          btCouponReceive, ivCouponCenterShare, ivCouponCenterTop, ivSx, nullView, rvCoupon,
          topViewBack, tvTitle);
    }
    // Only runs after a break; id then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
