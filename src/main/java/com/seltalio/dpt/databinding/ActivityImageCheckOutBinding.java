/*
 * Binds the activity_image_check_out layout, a LinearLayout root holding seventeen required views:
 * two RadioButtons, a RadioGroup, layouts, an ImageView and several TextViews. inflate builds the
 * tree, optionally attaches it to a parent, and passes it to bind. bind looks up each id in
 * declaration order and constructs the binding only when every lookup returns a view. The first id
 * that yields null is turned into a NullPointerException carrying its resource name. All fields
 * are final and set once, so the binding stays tied to the tree it was built from.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityImageCheckOutBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the root to LinearLayout, so a layout with a
   * different top element throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llShangpin;

  @NonNull
  public final LinearLayout llToHomeAddressNull;

  @NonNull
  public final LinearLayout llToHomeSelectAddress;

  /**
   * rbPayAli, rbPayWeixin and rgPay each come from their own id lookup; bind requires all three
   * views to exist in the tree.
   */
  @NonNull
  public final RadioButton rbPayAli;

  @NonNull
  public final RadioButton rbPayWeixin;

  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final RelativeLayout rlFapiao;

  @NonNull
  public final RelativeLayout rlPayment;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvAmountPrice;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvDongjie;

  @NonNull
  public final TextView tvSubmitOrder;

  @NonNull
  public final TextView tvToHomeAddress;

  @NonNull
  public final TextView tvToHomeConsigneeNameMobile;

  @NonNull
  public final TextView tvZhifufangshi;

  /**
   * Private, so the only way to obtain an instance is through bind, which checks every argument
   * for null before calling it.
   */
  private ActivityImageCheckOutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llShangpin, @NonNull LinearLayout llToHomeAddressNull,
      @NonNull LinearLayout llToHomeSelectAddress, @NonNull RadioButton rbPayAli,
      @NonNull RadioButton rbPayWeixin, @NonNull RadioGroup rgPay, @NonNull RelativeLayout rlFapiao,
      @NonNull RelativeLayout rlPayment, @NonNull TextView tvAllPrice,
      @NonNull TextView tvAmountPrice, @NonNull TextView tvCouponPrice, @NonNull TextView tvDongjie,
      @NonNull TextView tvSubmitOrder, @NonNull TextView tvToHomeAddress,
      @NonNull TextView tvToHomeConsigneeNameMobile, @NonNull TextView tvZhifufangshi) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llShangpin = llShangpin;
    this.llToHomeAddressNull = llToHomeAddressNull;
    this.llToHomeSelectAddress = llToHomeSelectAddress;
    this.rbPayAli = rbPayAli;
    this.rbPayWeixin = rbPayWeixin;
    this.rgPay = rgPay;
    this.rlFapiao = rlFapiao;
    this.rlPayment = rlPayment;
    this.tvAllPrice = tvAllPrice;
    this.tvAmountPrice = tvAmountPrice;
    this.tvCouponPrice = tvCouponPrice;
    this.tvDongjie = tvDongjie;
    this.tvSubmitOrder = tvSubmitOrder;
    this.tvToHomeAddress = tvToHomeAddress;
    this.tvToHomeConsigneeNameMobile = tvToHomeConsigneeNameMobile;
    this.tvZhifufangshi = tvZhifufangshi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's layout_* attributes are not
    // resolved against a container and the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only gives the root its layout parameters; attaching is left to addView
    // below. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_image_check_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so a missing or wrongly typed view surfaces as an
    // exception from this call rather than later.
    return bind(root);
  }

  @NonNull
  public static ActivityImageCheckOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every break below leaves this block with id set to the lookup that just failed, skipping the
    // constructor call.
    missingId: {
      // findViewById also matches the view it is called on, so the root itself could satisfy a
      // lookup if it carried one of these ids.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_shangpin;
      LinearLayout llShangpin = rootView.findViewById(id);
      if (llShangpin == null) {
        break missingId;
      }

      id = R.id.ll_to_home_address_null;
      LinearLayout llToHomeAddressNull = rootView.findViewById(id);
      if (llToHomeAddressNull == null) {
        break missingId;
      }

      id = R.id.ll_to_home_select_address;
      LinearLayout llToHomeSelectAddress = rootView.findViewById(id);
      if (llToHomeSelectAddress == null) {
        break missingId;
      }

      id = R.id.rb_pay_ali;
      // The generic findViewById result is assigned to RadioButton, so a different widget class at
      // R.id.rb_pay_ali throws ClassCastException rather than reaching the missing-view error.
      RadioButton rbPayAli = rootView.findViewById(id);
      if (rbPayAli == null) {
        break missingId;
      }

      id = R.id.rb_pay_weixin;
      RadioButton rbPayWeixin = rootView.findViewById(id);
      if (rbPayWeixin == null) {
        break missingId;
      }

      id = R.id.rg_pay;
      // RadioGroup follows the same rule: the view at R.id.rg_pay must be a RadioGroup or a
      // subclass of it.
      RadioGroup rgPay = rootView.findViewById(id);
      if (rgPay == null) {
        break missingId;
      }

      id = R.id.rl_fapiao;
      RelativeLayout rlFapiao = rootView.findViewById(id);
      if (rlFapiao == null) {
        break missingId;
      }

      id = R.id.rl_payment;
      RelativeLayout rlPayment = rootView.findViewById(id);
      if (rlPayment == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = rootView.findViewById(id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_amount_price;
      TextView tvAmountPrice = rootView.findViewById(id);
      if (tvAmountPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_dongjie;
      TextView tvDongjie = rootView.findViewById(id);
      if (tvDongjie == null) {
        break missingId;
      }

      id = R.id.tv_submit_order;
      TextView tvSubmitOrder = rootView.findViewById(id);
      if (tvSubmitOrder == null) {
        break missingId;
      }

      id = R.id.tv_to_home_address;
      TextView tvToHomeAddress = rootView.findViewById(id);
      if (tvToHomeAddress == null) {
        break missingId;
      }

      id = R.id.tv_to_home_consignee_name_mobile;
      TextView tvToHomeConsigneeNameMobile = rootView.findViewById(id);
      if (tvToHomeConsigneeNameMobile == null) {
        break missingId;
      }

      // This is the last lookup. For example, a layout missing both tv_submit_order and
      // tv_zhifufangshi reports only tv_submit_order, because the search stops at the first null.
      id = R.id.tv_zhifufangshi;
      TextView tvZhifufangshi = rootView.findViewById(id);
      if (tvZhifufangshi == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views, so every constructor argument
      // satisfies its @NonNull annotation.
      return new ActivityImageCheckOutBinding((LinearLayout) rootView, ivBack, llShangpin,
          llToHomeAddressNull, llToHomeSelectAddress, rbPayAli, rbPayWeixin, rgPay, rlFapiao,
          rlPayment, tvAllPrice, tvAmountPrice, tvCouponPrice, tvDongjie, tvSubmitOrder,
          tvToHomeAddress, tvToHomeConsigneeNameMobile, tvZhifufangshi);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "com.seltalio.dpt:id/tv_submit_order", which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix, so the message names exactly one id
    // even when several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
