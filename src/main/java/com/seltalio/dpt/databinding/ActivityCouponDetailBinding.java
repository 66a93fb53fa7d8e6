/*
 * Binds the coupon-detail layout, whose root is a LinearLayoutCompat, to two Buttons, three
 * ImageViews and six TextViews. inflate creates the tree and hands the root to bind, which
 * resolves each child by ID in declaration order. Any missing child stops the search, and the
 * exception message carries that child's resource name. A binding is created only when every child
 * exists, so all eleven public fields are non-null from construction on.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

/**
 * Typed against LinearLayoutCompat rather than LinearLayout, so getRoot returns that type and the
 * layout's top element must be declared with it.
 */
public final class ActivityCouponDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnGive;

  @NonNull
  public final Button btnUse;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final ImageView ivFirstLast;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, with views it has already found; the six TextView parameters have the
   * same type, so their order has to match the call in bind.
   */
  private ActivityCouponDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnGive,
      @NonNull Button btnUse, @NonNull ImageView ivBack, @NonNull ImageView ivExplain,
      @NonNull ImageView ivFirstLast, @NonNull TextView tvCondition, @NonNull TextView tvDetail,
      @NonNull TextView tvPlatform, @NonNull TextView tvPrice, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnGive = btnGive;
    this.btnUse = btnUse;
    this.ivBack = ivBack;
    this.ivExplain = ivExplain;
    this.ivFirstLast = ivFirstLast;
    this.tvCondition = tvCondition;
    this.tvDetail = tvDetail;
    this.tvPlatform = tvPlatform;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment, so the root gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; the manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Checks start with btn_give and end with tv_type; with btn_use and tv_price both absent,
      // the message names btn_use.
      id = R.id.btn_give;
      Button btnGive = (Button) rootView.findViewById(id);
      if (btnGive == null) {
        break missingId;
      }

      id = R.id.btn_use;
      Button btnUse = (Button) rootView.findViewById(id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      ImageView ivExplain = (ImageView) rootView.findViewById(id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.iv_first_last;
      ImageView ivFirstLast = (ImageView) rootView.findViewById(id);
      if (ivFirstLast == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = (TextView) rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = (TextView) rootView.findViewById(id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat makes this cast throw ClassCastException, even
      // when all children were found.
      return new ActivityCouponDetailBinding((LinearLayoutCompat) rootView, btnGive, btnUse, ivBack,
          ivExplain, ivFirstLast, tvCondition, tvDetail, tvPlatform, tvPrice, tvTime, tvType);
    }
    // id still holds the ID whose lookup failed, because every check assigns id before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
