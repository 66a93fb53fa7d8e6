/*
 * Binds the activity_give_coupon layout, rooted at a LinearLayoutCompat, to three typed fields: a
 * Button, an EditText and an ImageView. The inflate overloads create the tree and delegate to
 * bind. bind resolves btn, et and iv_back in that order and returns a binding only when all three
 * are present. A missing view stops the lookups at once and surfaces as a NullPointerException
 * naming its resource.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityGiveCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivBack;

  private ActivityGiveCouponBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btn,
      @NonNull EditText et, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btn = btn;
    this.et = et;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.activity_give_coupon, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiveCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayoutCompat; any other root type throws
      // ClassCastException here even when all three children were found.
      return new ActivityGiveCouponBinding((LinearLayoutCompat) rootView, btn, et, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
