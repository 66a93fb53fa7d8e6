/*
 * Wraps the activity_my_car layout, exposing its root LinearLayout plus a Button, an ImageView and
 * a RelativeLayout found by id. Both inflate overloads pass the inflated view to bind, which
 * checks each lookup and either throws, naming the first missing id, or builds the binding.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityMyCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTit;

  /**
   * Arguments are positional and follow the field order; bind supplies them only after every null
   * check.
   */
  private ActivityMyCarBinding(@NonNull LinearLayout rootView, @NonNull Button btnLo,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTit) {
    this.rootView = rootView;
    this.btnLo = btnLo;
    this.ivBack = ivBack;
    this.rlTit = rlTit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // R.id.btn_lo is the same constant ActivityLoginBinding looks up; findViewById searches only
      // this root and its descendants, so sharing the id across layouts does not mix their views.
      id = R.id.btn_lo;
      Button btnLo = rootView.findViewById(id);
      if (btnLo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_tit;
      RelativeLayout rlTit = rootView.findViewById(id);
      if (rlTit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ActivityMyCarBinding((LinearLayout) rootView, btnLo, ivBack, rlTit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
