/*
 * Binds the activity_pay_type_acitivty layout: a LinearLayout root with two required CheckBoxes.
 * The inflate overloads create the tree and pass its root to bind. bind resolves both IDs in order
 * and throws on the first one missing.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityPayTypeAcitivtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two CheckBoxes are independent views. Any rule that only one of them may be checked has to
   * be enforced by the caller.
   */
  @NonNull
  public final CheckBox paymentItemWeixin;

  @NonNull
  public final CheckBox paymentItemZhifubao;

  private ActivityPayTypeAcitivtyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox paymentItemWeixin, @NonNull CheckBox paymentItemZhifubao) {
    this.rootView = rootView;
    this.paymentItemWeixin = paymentItemWeixin;
    this.paymentItemZhifubao = paymentItemZhifubao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayTypeAcitivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayTypeAcitivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root, so bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_pay_type_acitivty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayTypeAcitivtyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // payment_item_weixin is looked up first. If both boxes are absent, the message names it.
      id = R.id.payment_item_weixin;
      CheckBox paymentItemWeixin = rootView.findViewById(id);
      if (paymentItemWeixin == null) {
        break missingId;
      }

      id = R.id.payment_item_zhifubao;
      CheckBox paymentItemZhifubao = rootView.findViewById(id);
      if (paymentItemZhifubao == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A different root type throws ClassCastException
      // after both lookups have passed.
      return new ActivityPayTypeAcitivtyBinding((LinearLayout) rootView, paymentItemWeixin,
          paymentItemZhifubao);
    }
    // getResourceName expands the failed ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
