/*
 * Gives typed access to the dia layout: a RelativeLayout root with a Button, two EditTexts, a
 * FrameLayout and a nested RelativeLayout. Each inflate overload builds the tree and hands it to
 * bind. bind resolves the five children in a fixed order and builds the binding only when all are
 * present.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class DiaBinding implements ViewBinding {
  /**
   * Narrowed to RelativeLayout in bind and returned as-is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnXg;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flFl;

  @NonNull
  public final RelativeLayout rlClose;

  /**
   * Only bind invokes this, so every field it sets has already been null-checked.
   */
  private DiaBinding(@NonNull RelativeLayout rootView, @NonNull Button btnXg,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull FrameLayout flFl,
      @NonNull RelativeLayout rlClose) {
    this.rootView = rootView;
    this.btnXg = btnXg;
    this.etName = etName;
    this.etPhone = etPhone;
    this.flFl = flFl;
    this.rlClose = rlClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done manually below, so the inflater's own attach flag is always false;
    // attachToParent true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.dia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaBinding bind(@NonNull View rootView) {
    int id;
    // Order is btn_xg, et_name, et_phone, fl_fl, rl_close. If only et_phone is missing, two
    // lookups succeed, id is left at R.id.et_phone, and fl_fl and rl_close are never searched.
    missingId: {
      id = R.id.btn_xg;
      Button btnXg = rootView.findViewById(id);
      if (btnXg == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_fl;
      FrameLayout flFl = rootView.findViewById(id);
      if (flFl == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws even though every child was found.
      return new DiaBinding((RelativeLayout) rootView, btnXg, etName, etPhone, flFl, rlClose);
    }
    // Names the first absent resource and throws instead of returning an incomplete binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
