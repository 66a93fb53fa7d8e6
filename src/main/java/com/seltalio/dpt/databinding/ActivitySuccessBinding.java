/*
 * Wraps the inflated activity_success layout, rooted at a LinearLayout, and exposes the views with
 * IDs iv_back and rl_tit as final fields. The two inflate overloads inflate and optionally attach
 * the layout, then hand the root to bind, which looks up both views in a fixed order and fails
 * with the first missing ID.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivitySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTit;

  private ActivitySuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTit = rlTit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attachToRoot stays false so the view
    // is added at most once, by the branch below.
    View root = inflater.inflate(R.layout.activity_success, parent, false);
    // This branch needs a non-null parent; the one-argument overload passes null with false, so it
    // never reaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only when iv_back was found; if both views are missing, the message names iv_back,
      // the first one checked.
      id = R.id.rl_tit;
      RelativeLayout rlTit = rootView.findViewById(id);
      if (rlTit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySuccessBinding((LinearLayout) rootView, ivBack, rlTit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
