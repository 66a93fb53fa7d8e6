/*
 * Inflates or wraps the activity_pay_success layout and exposes six required views under a
 * LinearLayoutCompat root: two Buttons, an ImageView and three TextViews. The inflate path and the
 * direct bind path share the same checks. bind returns only when all six IDs resolve and throws on
 * the first one that does not.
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

public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Both Button fields are plain references. Click handling is attached by whoever holds the
   * binding.
   */
  @NonNull
  public final Button btnGoHome;

  @NonNull
  public final Button btnSeeOrder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Fields are final and public, so callers read them directly. They cannot be reassigned after
   * bind returns.
   */
  private ActivityPaySuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnGoHome, @NonNull Button btnSeeOrder, @NonNull ImageView ivBack,
      @NonNull TextView tvPayType, @NonNull TextView tvPrice, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btnGoHome = btnGoHome;
    this.btnSeeOrder = btnSeeOrder;
    this.ivBack = ivBack;
    this.tvPayType = tvPayType;
    this.tvPrice = tvPrice;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given. The
    // parent still contributes layout params.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // btn_go_home is checked first and tv_success last. When several views are missing, the
      // exception names the earliest one in this sequence.
      id = R.id.btn_go_home;
      Button btnGoHome = rootView.findViewById(id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.btn_see_order;
      Button btnSeeOrder = rootView.findViewById(id);
      if (btnSeeOrder == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // Uses the same ID name as the back image in other layouts. Lookup is scoped to this
      // rootView, so only this tree is searched.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Reached only after six non-null lookups. The root must be a LinearLayoutCompat or the cast
      // throws.
      return new ActivityPaySuccessBinding((LinearLayoutCompat) rootView, btnGoHome, btnSeeOrder,
          ivBack, tvPayType, tvPrice, tvSuccess);
    }
    // The name comes from the last value written to id, which is the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
