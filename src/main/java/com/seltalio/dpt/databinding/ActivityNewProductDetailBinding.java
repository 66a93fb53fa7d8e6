/*
 * Keeps typed references to the views of the activity_new_product_detail layout, including two
 * buttons, a checkbox, a tab bar and a pager. inflate creates the tree and passes its root to
 * bind. bind checks the required IDs in a fixed order. It returns an instance only when all are
 * present, and otherwise throws a NullPointerException naming the first absent one. Every field of
 * a returned instance is final and non-null.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The constructor is private, so bind is the only way to get an instance.
 */
public final class ActivityNewProductDetailBinding implements ViewBinding {
  /**
   * Unlike some other bindings, no public field holds the root here. getRoot is the only way to
   * reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoBuy;

  @NonNull
  public final Button btnToCar;

  @NonNull
  public final CheckBox cbCollect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlCarNum;

  @NonNull
  public final TabLayout tabLayoutProductDetail;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final ViewPager vpProductDetail;

  /**
   * Plain assignment. All validation has already happened in bind.
   */
  private ActivityNewProductDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoBuy,
      @NonNull Button btnToCar, @NonNull CheckBox cbCollect, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull RelativeLayout rlCarNum,
      @NonNull TabLayout tabLayoutProductDetail, @NonNull TextView tvCall, @NonNull TextView tvCar,
      @NonNull TextView tvCarNum, @NonNull ViewPager vpProductDetail) {
    this.rootView = rootView;
    this.btnGoBuy = btnGoBuy;
    this.btnToCar = btnToCar;
    this.cbCollect = cbCollect;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rlCarNum = rlCarNum;
    this.tabLayoutProductDetail = tabLayoutProductDetail;
    this.tvCall = tvCall;
    this.tvCar = tvCar;
    this.tvCarNum = tvCarNum;
    this.vpProductDetail = vpProductDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root keeps no layout params from one.
   */
  @NonNull
  public static ActivityNewProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. The optional add
    // follows.
    View root = inflater.inflate(R.layout.activity_new_product_detail, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout and must contain all eleven looked-up IDs.
   */
  @NonNull
  public static ActivityNewProductDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID and the block is left.
    int id;
    missingId: {
      // The checks go from btn_go_buy to vp_product_detail. If cb_collect and tv_call are both
      // missing, cb_collect is the one reported.
      id = R.id.btn_go_buy;
      Button btnGoBuy = rootView.findViewById(id);
      if (btnGoBuy == null) {
        break missingId;
      }

      id = R.id.btn_to_car;
      Button btnToCar = rootView.findViewById(id);
      if (btnToCar == null) {
        break missingId;
      }

      id = R.id.cb_collect;
      CheckBox cbCollect = rootView.findViewById(id);
      if (cbCollect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rl_car_num;
      RelativeLayout rlCarNum = rootView.findViewById(id);
      if (rlCarNum == null) {
        break missingId;
      }

      id = R.id.tabLayout_product_detail;
      TabLayout tabLayoutProductDetail = rootView.findViewById(id);
      if (tabLayoutProductDetail == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = rootView.findViewById(id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_car_num;
      TextView tvCarNum = rootView.findViewById(id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.vp_product_detail;
      ViewPager vpProductDetail = rootView.findViewById(id);
      if (vpProductDetail == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. So a missing ID is reported as a
      // NullPointerException before a wrong root type can show up as a ClassCastException.
      return new ActivityNewProductDetailBinding((LinearLayout) rootView, btnGoBuy, btnToCar,
          cbCollect, ivBack, ivShare, rlCarNum, tabLayoutProductDetail, tvCall, tvCar, tvCarNum,
          vpProductDetail);
    }
    // The failing ID becomes its full resource name in the message; a missing
    // tabLayout_product_detail, for example, is named as that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
