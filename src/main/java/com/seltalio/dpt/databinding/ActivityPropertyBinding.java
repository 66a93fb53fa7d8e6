/*
 * Binds the activity_property layout: a RelativeLayout root with seven children — a Button, a
 * CardView, a nested RelativeLayout, a StatusView and three TextViews. inflate hands a detached or
 * newly attached root to bind. bind is the one place that constructs the object, and it does so
 * only after each child has been found. A missing child stops construction with a
 * NullPointerException that names it, so a binding never holds a null field.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.yanzhenjie.sofia.StatusView;

public final class ActivityPropertyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGive;

  @NonNull
  public final CardView cvMoney;

  @NonNull
  public final RelativeLayout rlBlack;

  @NonNull
  public final StatusView status;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvMx;

  @NonNull
  public final TextView tvTix;

  /**
   * Private. bind passes the views in declaration order; rootView and rlBlack share the
   * RelativeLayout type, so their order cannot be checked by the compiler.
   */
  private ActivityPropertyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGive,
      @NonNull CardView cvMoney, @NonNull RelativeLayout rlBlack, @NonNull StatusView status,
      @NonNull TextView tvMon, @NonNull TextView tvMx, @NonNull TextView tvTix) {
    this.rootView = rootView;
    this.btnGive = btnGive;
    this.cvMoney = cvMoney;
    this.rlBlack = rlBlack;
    this.status = status;
    this.tvMon = tvMon;
    this.tvMx = tvMx;
    this.tvTix = tvTix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent layout params; the caller must add it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the inflated root, not the parent,
    // reaches bind. addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. id then names that view, e.g. "Missing required view with
    // ID: com.seltalio.dpt:id/status".
    missingId: {
      id = R.id.btn_give;
      Button btnGive = rootView.findViewById(id);
      if (btnGive == null) {
        break missingId;
      }

      id = R.id.cv_money;
      CardView cvMoney = rootView.findViewById(id);
      if (cvMoney == null) {
        break missingId;
      }

      id = R.id.rl_black;
      RelativeLayout rlBlack = rootView.findViewById(id);
      if (rlBlack == null) {
        break missingId;
      }

      id = R.id.status;
      // The assignment casts to StatusView. A view with this id of another type throws
      // ClassCastException instead of producing the message below.
      StatusView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_mon;
      TextView tvMon = rootView.findViewById(id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.tv_mx;
      TextView tvMx = rootView.findViewById(id);
      if (tvMx == null) {
        break missingId;
      }

      id = R.id.tv_tix;
      TextView tvTix = rootView.findViewById(id);
      if (tvTix == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; another type throws ClassCastException after all seven
      // lookups succeed.
      return new ActivityPropertyBinding((RelativeLayout) rootView, btnGive, cvMoney, rlBlack,
          status, tvMon, tvMx, tvTix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
