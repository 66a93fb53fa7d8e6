/*
 * Binds pop_repair_order_pay into one holder: a LinearLayout root with a Button, two ImageViews, a
 * plain View, three LinearLayouts and five TextViews. inflate builds the tree and hands its root
 * to bind. bind resolves the twelve children by id in a fixed order and returns the holder only if
 * all of them are present. The first missing id stops the search and becomes the exception
 * message, so fixing one missing view may reveal the next. getRoot returns the same LinearLayout
 * that was passed to bind.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class PopRepairOrderPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPay;

  @NonNull
  public final ImageView ivVxSelect;

  @NonNull
  public final ImageView ivZfbSelect;

  /**
   * Typed as View, since bind looks it up without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llChooseCoupon;

  @NonNull
  public final LinearLayout llVx;

  @NonNull
  public final LinearLayout llZfb;

  /**
   * bind sets no text on this or the other TextViews, so whatever the layout declares shows until
   * a caller changes it.
   */
  @NonNull
  public final TextView tvDetectAmount;

  @NonNull
  public final TextView tvHourlyAmount;

  @NonNull
  public final TextView tvServiceAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private: instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private PopRepairOrderPayBinding(@NonNull LinearLayout rootView, @NonNull Button btPay,
      @NonNull ImageView ivVxSelect, @NonNull ImageView ivZfbSelect, @NonNull View line,
      @NonNull LinearLayout llChooseCoupon, @NonNull LinearLayout llVx,
      @NonNull LinearLayout llZfb, @NonNull TextView tvDetectAmount,
      @NonNull TextView tvHourlyAmount, @NonNull TextView tvServiceAmount,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.ivVxSelect = ivVxSelect;
    this.ivZfbSelect = ivZfbSelect;
    this.line = line;
    this.llChooseCoupon = llChooseCoupon;
    this.llVx = llVx;
    this.llZfb = llZfb;
    this.tvDetectAmount = tvDetectAmount;
    this.tvHourlyAmount = tvHourlyAmount;
    this.tvServiceAmount = tvServiceAmount;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRepairOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes from XML get no LayoutParams until the
    // root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRepairOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent build LayoutParams for root; attaching
    // happens separately, so inflate still returns root.
    View root = inflater.inflate(R.layout.pop_repair_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRepairOrderPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order from bt_pay to tv_total_amount. For example, with only
    // tv_hourly_amount absent, the first eight succeed and the ninth breaks out with id set to
    // R.id.tv_hourly_amount.
    missingId: {
      id = R.id.bt_pay;
      Button btPay = (Button) rootView.findViewById(id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.iv_vx_select;
      ImageView ivVxSelect = (ImageView) rootView.findViewById(id);
      if (ivVxSelect == null) {
        break missingId;
      }

      id = R.id.iv_zfb_select;
      ImageView ivZfbSelect = (ImageView) rootView.findViewById(id);
      if (ivZfbSelect == null) {
        break missingId;
      }

      // line is found as a bare View, so a view of any type with this id satisfies the check.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_choose_coupon;
      LinearLayout llChooseCoupon = (LinearLayout) rootView.findViewById(id);
      if (llChooseCoupon == null) {
        break missingId;
      }

      id = R.id.ll_vx;
      LinearLayout llVx = (LinearLayout) rootView.findViewById(id);
      if (llVx == null) {
        break missingId;
      }

      id = R.id.ll_zfb;
      LinearLayout llZfb = (LinearLayout) rootView.findViewById(id);
      if (llZfb == null) {
        break missingId;
      }

      id = R.id.tv_detect_amount;
      TextView tvDetectAmount = (TextView) rootView.findViewById(id);
      if (tvDetectAmount == null) {
        break missingId;
      }

      id = R.id.tv_hourly_amount;
      TextView tvHourlyAmount = (TextView) rootView.findViewById(id);
      if (tvHourlyAmount == null) {
        break missingId;
      }

      id = R.id.tv_service_amount;
      TextView tvServiceAmount = (TextView) rootView.findViewById(id);
      if (tvServiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = (TextView) rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new PopRepairOrderPayBinding((LinearLayout) rootView, btPay, ivVxSelect, ivZfbSelect,
          line, llChooseCoupon, llVx, llZfb, tvDetectAmount, tvHourlyAmount, tvServiceAmount,
          tvTitle, tvTotalAmount);
    }
    // Reached only through a break, after a findViewById call returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
