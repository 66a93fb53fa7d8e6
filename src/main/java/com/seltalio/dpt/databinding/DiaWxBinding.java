/*
 * Gives typed access to the views of the dia_wx layout, a RelativeLayout holding a Button, two
 * EditTexts, a FrameLayout and a nested RelativeLayout. The inflate overloads build the tree and
 * pass it to bind. bind finds the five children by id in a fixed order and either returns one
 * holder or throws on the first gap. Every field is final, so a holder always points at the views
 * it was created with.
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

public final class DiaWxBinding implements ViewBinding {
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
   * Private, so every instance comes from bind, after each view has been checked for null.
   */
  private DiaWxBinding(@NonNull RelativeLayout rootView, @NonNull Button btnXg,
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
  public static DiaWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. The explicit
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dia_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaWxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both et_name and et_phone are absent, the error names
      // et_name.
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

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new DiaWxBinding((RelativeLayout) rootView, btnXg, etName, etPhone, flFl, rlClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
