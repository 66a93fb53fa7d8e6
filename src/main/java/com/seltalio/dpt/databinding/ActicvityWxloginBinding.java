/*
 * Binds the views of the acticvity_wxlogin layout to typed public fields. Callers either pass a
 * LayoutInflater to inflate, which builds the layout and hands its root to bind, or pass an
 * existing root straight to bind. bind looks up twenty required views in a fixed order and stops
 * at the first absent one with a NullPointerException naming that ID, so an instance exists only
 * when every field holds a view.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActicvityWxloginBinding implements ViewBinding {
  /**
   * Kept only for getRoot; bind casts the root to LinearLayout before storing it, so a root of any
   * other type fails with ClassCastException, and only after all twenty lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.Layout_EditText_WithDelete_etContent; the two ImageView fields below come from
   * IDs spelled Layout_EditTextWithDelete_, with one separator fewer, so search the layout by
   * those exact names.
   */
  @NonNull
  public final EditText LayoutEditTextWithDeleteEtContent;

  @NonNull
  public final EditText LayoutEditTextWithDeleteEtContent1;

  @NonNull
  public final ImageView LayoutEditTextWithDeleteIvDelete1;

  @NonNull
  public final ImageView LayoutEditTextWithDeleteIvDelete3;

  @NonNull
  public final Button btnLo;

  @NonNull
  public final Button btnLo1;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final ImageView ivWx1;

  @NonNull
  public final LinearLayout llCon;

  @NonNull
  public final LinearLayout llCon2;

  /**
   * llPass and llPhone are read as RelativeLayout despite their ll prefix; changing their tag in
   * the layout means changing these types too.
   */
  @NonNull
  public final RelativeLayout llPass;

  @NonNull
  public final RelativeLayout llPhone;

  @NonNull
  public final LinearLayout llTit;

  @NonNull
  public final RelativeLayout rlFin;

  @NonNull
  public final TextView tvHelp1;

  @NonNull
  public final TextView tvPhone1;

  @NonNull
  public final TextView tvPhone2;

  @NonNull
  public final TextView tvPhone3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after every lookup returned a view, so it stores the views and checks
   * nothing.
   */
  private ActicvityWxloginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText LayoutEditTextWithDeleteEtContent,
      @NonNull EditText LayoutEditTextWithDeleteEtContent1,
      @NonNull ImageView LayoutEditTextWithDeleteIvDelete1,
      @NonNull ImageView LayoutEditTextWithDeleteIvDelete3, @NonNull Button btnLo,
      @NonNull Button btnLo1, @NonNull EditText etPassword, @NonNull EditText etPassword1,
      @NonNull ImageView ivWx1, @NonNull LinearLayout llCon, @NonNull LinearLayout llCon2,
      @NonNull RelativeLayout llPass, @NonNull RelativeLayout llPhone, @NonNull LinearLayout llTit,
      @NonNull RelativeLayout rlFin, @NonNull TextView tvHelp1, @NonNull TextView tvPhone1,
      @NonNull TextView tvPhone2, @NonNull TextView tvPhone3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.LayoutEditTextWithDeleteEtContent = LayoutEditTextWithDeleteEtContent;
    this.LayoutEditTextWithDeleteEtContent1 = LayoutEditTextWithDeleteEtContent1;
    this.LayoutEditTextWithDeleteIvDelete1 = LayoutEditTextWithDeleteIvDelete1;
    this.LayoutEditTextWithDeleteIvDelete3 = LayoutEditTextWithDeleteIvDelete3;
    this.btnLo = btnLo;
    this.btnLo1 = btnLo1;
    this.etPassword = etPassword;
    this.etPassword1 = etPassword1;
    this.ivWx1 = ivWx1;
    this.llCon = llCon;
    this.llCon2 = llCon2;
    this.llPass = llPass;
    this.llPhone = llPhone;
    this.llTit = llTit;
    this.rlFin = rlFin;
    this.tvHelp1 = tvHelp1;
    this.tvPhone1 = tvPhone1;
    this.tvPhone2 = tvPhone2;
    this.tvPhone3 = tvPhone3;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root passed to bind; for inflate callers that is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root is built without layout
   * params from a parent and is attached nowhere.
   */
  @NonNull
  public static ActicvityWxloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActicvityWxloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false lets it build layout params suited to that parent
    // without adding the view; attaching happens by hand below, so bind sees the same root either
    // way.
    View root = inflater.inflate(R.layout.acticvity_wxlogin, parent, false);
    // With attachToParent true, parent must be non-null, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that already contains these IDs, such as one inflated elsewhere from the same
   * layout; findViewById searches the root and its descendants.
   */
  @NonNull
  public static ActicvityWxloginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.Layout_EditText_WithDelete_etContent;
      EditText LayoutEditTextWithDeleteEtContent = rootView.findViewById(id);
      if (LayoutEditTextWithDeleteEtContent == null) {
        break missingId;
      }

      id = R.id.Layout_EditText_WithDelete_etContent1;
      EditText LayoutEditTextWithDeleteEtContent1 = rootView.findViewById(id);
      if (LayoutEditTextWithDeleteEtContent1 == null) {
        break missingId;
      }

      id = R.id.Layout_EditTextWithDelete_ivDelete1;
      ImageView LayoutEditTextWithDeleteIvDelete1 = rootView.findViewById(id);
      if (LayoutEditTextWithDeleteIvDelete1 == null) {
        break missingId;
      }

      id = R.id.Layout_EditTextWithDelete_ivDelete3;
      ImageView LayoutEditTextWithDeleteIvDelete3 = rootView.findViewById(id);
      if (LayoutEditTextWithDeleteIvDelete3 == null) {
        break missingId;
      }

      id = R.id.btn_lo;
      Button btnLo = rootView.findViewById(id);
      if (btnLo == null) {
        break missingId;
      }

      id = R.id.btn_lo1;
      Button btnLo1 = rootView.findViewById(id);
      if (btnLo1 == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password1;
      EditText etPassword1 = rootView.findViewById(id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.iv_wx1;
      ImageView ivWx1 = rootView.findViewById(id);
      if (ivWx1 == null) {
        break missingId;
      }

      id = R.id.ll_con;
      LinearLayout llCon = rootView.findViewById(id);
      if (llCon == null) {
        break missingId;
      }

      id = R.id.ll_con2;
      LinearLayout llCon2 = rootView.findViewById(id);
      if (llCon2 == null) {
        break missingId;
      }

      id = R.id.ll_pass;
      RelativeLayout llPass = rootView.findViewById(id);
      if (llPass == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      RelativeLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_tit;
      LinearLayout llTit = rootView.findViewById(id);
      if (llTit == null) {
        break missingId;
      }

      id = R.id.rl_fin;
      RelativeLayout rlFin = rootView.findViewById(id);
      if (rlFin == null) {
        break missingId;
      }

      id = R.id.tv_help1;
      TextView tvHelp1 = rootView.findViewById(id);
      if (tvHelp1 == null) {
        break missingId;
      }

      id = R.id.tv_phone1;
      TextView tvPhone1 = rootView.findViewById(id);
      if (tvPhone1 == null) {
        break missingId;
      }

      id = R.id.tv_phone2;
      TextView tvPhone2 = rootView.findViewById(id);
      if (tvPhone2 == null) {
        break missingId;
      }

      id = R.id.tv_phone3;
      TextView tvPhone3 = rootView.findViewById(id);
      if (tvPhone3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, which follow the field order; two
      // swapped views of the same type would still compile and bind wrongly.
      return new ActicvityWxloginBinding((LinearLayout) rootView,
          LayoutEditTextWithDeleteEtContent, LayoutEditTextWithDeleteEtContent1,
          LayoutEditTextWithDeleteIvDelete1, LayoutEditTextWithDeleteIvDelete3, btnLo, btnLo1,
          etPassword, etPassword1, ivWx1, llCon, llCon2, llPass, llPhone, llTit, rlFin, tvHelp1,
          tvPhone1, tvPhone2, tvPhone3, tvTitle);
    }
    // id still holds the ID whose lookup failed; for example, if only tv_phone2 is absent, the
    // seventeen earlier lookups pass, checking stops there, and the message ends with the full
    // resource name of tv_phone2, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
