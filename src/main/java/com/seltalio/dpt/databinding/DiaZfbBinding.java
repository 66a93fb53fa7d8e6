/*
 * Holds typed references to the seven child views of the dia_zfb layout, plus its RelativeLayout
 * root. Creation goes one way: inflate builds the tree from R.layout.dia_zfb and calls bind. bind
 * resolves the children by id and returns a holder only when all seven are found. The first
 * missing id ends the search and becomes a NullPointerException naming that id, so a layout edit
 * that drops or renames a view fails here rather than later, when the view is used.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class DiaZfbBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller attaches or displays, not any of the child
   * fields.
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

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvTit;

  private DiaZfbBinding(@NonNull RelativeLayout rootView, @NonNull Button btnXg,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull FrameLayout flFl,
      @NonNull RelativeLayout rlClose, @NonNull TextView tvRed, @NonNull TextView tvTit) {
    this.rootView = rootView;
    this.btnXg = btnXg;
    this.etName = etName;
    this.etPhone = etPhone;
    this.flFl = flFl;
    this.rlClose = rlClose;
    this.tvRed = tvRed;
    this.tvTit = tvTit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaZfbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the root take the parent's layout
    // params while still returning the layout's own root for bind. A null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dia_zfb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaZfbBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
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

      // tv_red and tv_tit are looked up last, so a missing tv_tit is only reported once every
      // earlier view has been found.
      id = R.id.tv_red;
      TextView tvRed = rootView.findViewById(id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_tit;
      TextView tvTit = rootView.findViewById(id);
      if (tvTit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with ClassCastException.
      return new DiaZfbBinding((RelativeLayout) rootView, btnXg, etName, etPhone, flFl, rlClose,
          tvRed, tvTit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
