/*
 * Binds the ten required views of the activity_add_address layout, rooted at a LinearLayout, to
 * typed final fields. inflate creates the layout and passes its root to bind, or callers hand bind
 * an existing root. bind resolves the IDs in declaration order and throws a NullPointerException
 * naming the first absent one, so a returned instance never holds a null field.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * Exposed through getRoot; stored only after the cast in bind has confirmed the root is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbIsdef;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView ivBack;

  /**
   * llDistictMap and tvDistictMap follow the spelling of their IDs, ll_distictMap and
   * tv_distictMap; renaming either ID in the layout means the R.id references in bind must change
   * with it.
   */
  @NonNull
  public final LinearLayout llDistictMap;

  /**
   * rlDef is a LinearLayout despite its rl prefix, matching how bind reads R.id.rl_def.
   */
  @NonNull
  public final LinearLayout rlDef;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDistictMap;

  @NonNull
  public final Button updatemessgers;

  /**
   * Reached only from bind once all ten lookups succeeded; it assigns and validates nothing.
   */
  private ActivityAddAddressBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbIsdef,
      @NonNull EditText etAddress, @NonNull EditText etNumber, @NonNull EditText etUser,
      @NonNull ImageView ivBack, @NonNull LinearLayout llDistictMap, @NonNull LinearLayout rlDef,
      @NonNull TextView tvDelete, @NonNull TextView tvDistictMap, @NonNull Button updatemessgers) {
    this.rootView = rootView;
    this.cbIsdef = cbIsdef;
    this.etAddress = etAddress;
    this.etNumber = etNumber;
    this.etUser = etUser;
    this.ivBack = ivBack;
    this.llDistictMap = llDistictMap;
    this.rlDef = rlDef;
    this.tvDelete = tvDelete;
    this.tvDistictMap = tvDistictMap;
    this.updatemessgers = updatemessgers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params fit it; attach is false
    // here and handled below.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.cb_isdef;
      CheckBox cbIsdef = rootView.findViewById(id);
      if (cbIsdef == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_user;
      EditText etUser = rootView.findViewById(id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_distictMap;
      LinearLayout llDistictMap = rootView.findViewById(id);
      if (llDistictMap == null) {
        break missingId;
      }

      id = R.id.rl_def;
      LinearLayout rlDef = rootView.findViewById(id);
      if (rlDef == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_distictMap;
      TextView tvDistictMap = rootView.findViewById(id);
      if (tvDistictMap == null) {
        break missingId;
      }

      id = R.id.updatemessgers;
      Button updatemessgers = rootView.findViewById(id);
      if (updatemessgers == null) {
        break missingId;
      }

      // Argument order mirrors the constructor; the three EditText arguments share a type, so
      // swapping two would still compile.
      return new ActivityAddAddressBinding((LinearLayout) rootView, cbIsdef, etAddress, etNumber,
          etUser, ivBack, llDistictMap, rlDef, tvDelete, tvDistictMap, updatemessgers);
    }
    // For example, if rl_def is missing, the six lookups before it pass, tv_delete and the rest
    // are never tried, and the message names rl_def in full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
