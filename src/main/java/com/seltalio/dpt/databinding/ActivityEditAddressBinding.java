/*
 * Holds the views of the edit-address layout under a LinearLayout root: a checkbox, three text
 * fields, a back image, two linear layouts, a text view and a button. inflate turns the layout
 * into a view tree and passes its root to bind, or a caller binds an existing tree directly. bind
 * looks up nine ids in a fixed order. It either returns an instance with every field set or throws
 * a NullPointerException for the first id it misses.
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

public final class ActivityEditAddressBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout llDistictMap;

  @NonNull
  public final LinearLayout rlDef;

  @NonNull
  public final TextView tvDistictMap;

  @NonNull
  public final Button updatemessgers;

  /**
   * Private, and bind is the only caller, so every public field is non-null once an instance
   * exists.
   */
  private ActivityEditAddressBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbIsdef,
      @NonNull EditText etAddress, @NonNull EditText etNumber, @NonNull EditText etUser,
      @NonNull ImageView ivBack, @NonNull LinearLayout llDistictMap, @NonNull LinearLayout rlDef,
      @NonNull TextView tvDistictMap, @NonNull Button updatemessgers) {
    this.rootView = rootView;
    this.cbIsdef = cbIsdef;
    this.etAddress = etAddress;
    this.etNumber = etNumber;
    this.etUser = etUser;
    this.ivBack = ivBack;
    this.llDistictMap = llDistictMap;
    this.rlDef = rlDef;
    this.tvDistictMap = tvDistictMap;
    this.updatemessgers = updatemessgers;
  }

  /**
   * Returns the root that bind cast once, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on: the inflater is always told false, and the add, if
    // requested, happens next. A null parent with true therefore throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and all its descendants. A view found under the id but of
    // another class fails the implicit cast with ClassCastException rather than reaching the null
    // check.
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

      return new ActivityEditAddressBinding((LinearLayout) rootView, cbIsdef, etAddress, etNumber,
          etUser, ivBack, llDistictMap, rlDef, tvDistictMap, updatemessgers);
    }
    // Gives a name such as com.seltalio.dpt:id/cb_isdef for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
