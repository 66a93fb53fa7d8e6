/*
 * Binds the registration layout, resolving thirteen child views under a LinearLayout root: three
 * EditTexts, a Button, two ImageViews, a LinearLayout, two RelativeLayouts and four TextViews.
 * inflate creates the view tree and passes its root to bind, which checks the ids in a fixed order
 * and stores each view in a public final field. A missing id ends the lookups and is reported by
 * name in a NullPointerException, so callers never see a binding with null fields. Nothing here
 * reads or changes the views' contents; the class only holds references.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow their resource ids, so this capitalised id yields a field name that starts
   * with an upper-case letter.
   */
  @NonNull
  public final EditText LayoutEditTextWithDeleteEtContent1;

  @NonNull
  public final EditText LayoutEditTextWithDeleteEtContent2;

  @NonNull
  public final Button btnLo1;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPassword1;

  /**
   * The layout containers are bound as their concrete LinearLayout and RelativeLayout classes, so
   * the views under those ids must be of exactly those types or subclasses.
   */
  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RelativeLayout rlFin;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TextView tvPhone2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView wufu;

  @NonNull
  public final TextView yinsi;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText LayoutEditTextWithDeleteEtContent1,
      @NonNull EditText LayoutEditTextWithDeleteEtContent2, @NonNull Button btnLo1,
      @NonNull EditText etPassword1, @NonNull ImageView ivPassword, @NonNull ImageView ivPassword1,
      @NonNull LinearLayout llPhone, @NonNull RelativeLayout rlFin,
      @NonNull RelativeLayout rlPassword, @NonNull TextView tvPhone2, @NonNull TextView tvTitle,
      @NonNull TextView wufu, @NonNull TextView yinsi) {
    this.rootView = rootView;
    this.LayoutEditTextWithDeleteEtContent1 = LayoutEditTextWithDeleteEtContent1;
    this.LayoutEditTextWithDeleteEtContent2 = LayoutEditTextWithDeleteEtContent2;
    this.btnLo1 = btnLo1;
    this.etPassword1 = etPassword1;
    this.ivPassword = ivPassword;
    this.ivPassword1 = ivPassword1;
    this.llPhone = llPhone;
    this.rlFin = rlFin;
    this.rlPassword = rlPassword;
    this.tvPhone2 = tvPhone2;
    this.tvTitle = tvTitle;
    this.wufu = wufu;
    this.yinsi = yinsi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root. Passing true would return the
    // parent instead, which bind could not use as this layout's LinearLayout.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the first missing view.
    int id;
    // Example: if both EditText content ids resolve but btn_lo1 is absent, id holds R.id.btn_lo1
    // at the break, and the ten later lookups are skipped.
    missingId: {
      id = R.id.LayoutEditTextWithDeleteEtContent1;
      EditText LayoutEditTextWithDeleteEtContent1 = rootView.findViewById(id);
      if (LayoutEditTextWithDeleteEtContent1 == null) {
        break missingId;
      }

      id = R.id.LayoutEditTextWithDeleteEtContent2;
      EditText LayoutEditTextWithDeleteEtContent2 = rootView.findViewById(id);
      if (LayoutEditTextWithDeleteEtContent2 == null) {
        break missingId;
      }

      id = R.id.btn_lo1;
      Button btnLo1 = rootView.findViewById(id);
      if (btnLo1 == null) {
        break missingId;
      }

      id = R.id.et_password1;
      EditText etPassword1 = rootView.findViewById(id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = rootView.findViewById(id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.iv_password1;
      ImageView ivPassword1 = rootView.findViewById(id);
      if (ivPassword1 == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.rl_fin;
      // The result is cast to RelativeLayout by the assignment, so a view of another class under
      // rl_fin throws ClassCastException here instead of breaking out.
      RelativeLayout rlFin = rootView.findViewById(id);
      if (rlFin == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = rootView.findViewById(id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone2;
      TextView tvPhone2 = rootView.findViewById(id);
      if (tvPhone2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wufu;
      TextView wufu = rootView.findViewById(id);
      if (wufu == null) {
        break missingId;
      }

      id = R.id.yinsi;
      TextView yinsi = rootView.findViewById(id);
      if (yinsi == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout for this cast to succeed.
      return new ActivityRegisterBinding((LinearLayout) rootView,
          LayoutEditTextWithDeleteEtContent1, LayoutEditTextWithDeleteEtContent2, btnLo1,
          etPassword1, ivPassword, ivPassword1, llPhone, rlFin, rlPassword, tvPhone2, tvTitle, wufu,
          yinsi);
    }
    // Converts the first missing id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
