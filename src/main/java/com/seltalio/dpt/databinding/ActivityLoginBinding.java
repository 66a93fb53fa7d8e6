/*
 * Wraps the activity_login layout in an object whose final fields hold its root LinearLayout and
 * thirty-four child views found by id, many of them in numbered pairs such as etPassword and
 * etPassword1. Both inflate overloads inflate the layout and pass it to bind, which looks up every
 * view once, in field order, and then calls the private constructor. A caller therefore gets
 * either a binding with no null view or an exception naming the first id that could not be found.
 * Nothing in the binding changes after construction.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Held as LinearLayout so getRoot can return that type; bind enforces it by casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow their ids with underscores removed and the next letter capitalized; for
   * example, Layout_EditTextWithDelete_ET_content becomes LayoutEditTextWithDeleteEtContent and
   * tv_notPass becomes tvNotPass.
   */
  @NonNull
  public final EditText LayoutEditTextWithDeleteEtContent;

  @NonNull
  public final EditText LayoutEditTextWithDeleteEtContent1;

  @NonNull
  public final ImageView LayoutEditTextWithDeleteIvDelete;

  @NonNull
  public final ImageView LayoutEditTextWithDeleteIvDelete1;

  @NonNull
  public final Button btnLo;

  @NonNull
  public final Button btnLo1;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPassword1;

  @NonNull
  public final ImageView ivWx1;

  @NonNull
  public final ImageView ivWx2;

  @NonNull
  public final LinearLayout llCon;

  @NonNull
  public final LinearLayout llCon2;

  /**
   * Typed RelativeLayout despite the ll prefix; bind assigns the findViewById result to this type,
   * so the view with id ll_pass must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPass;

  @NonNull
  public final RelativeLayout llPhone;

  @NonNull
  public final LinearLayout llQt;

  @NonNull
  public final LinearLayout llTit;

  @NonNull
  public final RelativeLayout rlFin;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHelp1;

  @NonNull
  public final TextView tvNotPass;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhone1;

  @NonNull
  public final TextView tvPhone2;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWxdl;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvXieyi1;

  @NonNull
  public final TextView tvXieyi2;

  @NonNull
  public final TextView tvXieyi3;

  /**
   * Comes from the id tvwx, which has no underscore and so keeps its lowercase form; it is a
   * separate view from tvWxdl, which is bound from tv_wxdl.
   */
  @NonNull
  public final TextView tvwx;

  /**
   * Takes the root plus all thirty-four views positionally in field order; several parameters
   * share a type, so swapping two of them in the call from bind would still compile but would bind
   * the wrong views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText LayoutEditTextWithDeleteEtContent,
      @NonNull EditText LayoutEditTextWithDeleteEtContent1,
      @NonNull ImageView LayoutEditTextWithDeleteIvDelete,
      @NonNull ImageView LayoutEditTextWithDeleteIvDelete1, @NonNull Button btnLo,
      @NonNull Button btnLo1, @NonNull EditText etPassword, @NonNull EditText etPassword1,
      @NonNull ImageView ivPassword, @NonNull ImageView ivPassword1, @NonNull ImageView ivWx1,
      @NonNull ImageView ivWx2, @NonNull LinearLayout llCon, @NonNull LinearLayout llCon2,
      @NonNull RelativeLayout llPass, @NonNull RelativeLayout llPhone, @NonNull LinearLayout llQt,
      @NonNull LinearLayout llTit, @NonNull RelativeLayout rlFin,
      @NonNull RelativeLayout rlPassword, @NonNull TextView tvHelp, @NonNull TextView tvHelp1,
      @NonNull TextView tvNotPass, @NonNull TextView tvPhone, @NonNull TextView tvPhone1,
      @NonNull TextView tvPhone2, @NonNull TextView tvReg, @NonNull TextView tvTitle,
      @NonNull TextView tvWxdl, @NonNull TextView tvXieyi, @NonNull TextView tvXieyi1,
      @NonNull TextView tvXieyi2, @NonNull TextView tvXieyi3, @NonNull TextView tvwx) {
    // The assignments only store references; no view is inspected or changed, so constructing a
    // binding has no effect on the view tree.
    this.rootView = rootView;
    this.LayoutEditTextWithDeleteEtContent = LayoutEditTextWithDeleteEtContent;
    this.LayoutEditTextWithDeleteEtContent1 = LayoutEditTextWithDeleteEtContent1;
    this.LayoutEditTextWithDeleteIvDelete = LayoutEditTextWithDeleteIvDelete;
    this.LayoutEditTextWithDeleteIvDelete1 = LayoutEditTextWithDeleteIvDelete1;
    this.btnLo = btnLo;
    this.btnLo1 = btnLo1;
    this.etPassword = etPassword;
    this.etPassword1 = etPassword1;
    this.ivPassword = ivPassword;
    this.ivPassword1 = ivPassword1;
    this.ivWx1 = ivWx1;
    this.ivWx2 = ivWx2;
    this.llCon = llCon;
    this.llCon2 = llCon2;
    this.llPass = llPass;
    this.llPhone = llPhone;
    this.llQt = llQt;
    this.llTit = llTit;
    this.rlFin = rlFin;
    this.rlPassword = rlPassword;
    this.tvHelp = tvHelp;
    this.tvHelp1 = tvHelp1;
    this.tvNotPass = tvNotPass;
    this.tvPhone = tvPhone;
    this.tvPhone1 = tvPhone1;
    this.tvPhone2 = tvPhone2;
    this.tvReg = tvReg;
    this.tvTitle = tvTitle;
    this.tvWxdl = tvWxdl;
    this.tvXieyi = tvXieyi;
    this.tvXieyi1 = tvXieyi1;
    this.tvXieyi2 = tvXieyi2;
    this.tvXieyi3 = tvXieyi3;
    this.tvwx = tvwx;
  }

  /**
   * Returns the same LinearLayout on every call; the ViewBinding interface declares View, and this
   * override narrows the type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no container layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens separately below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the id just tried,
    // which the code after the block turns into a name.
    missingId: {
      // Lookup order decides which id is reported: if both Layout_EditTextWithDelete_ET_content
      // and tvwx are absent, the error names Layout_EditTextWithDelete_ET_content because its
      // check runs first.
      id = R.id.Layout_EditTextWithDelete_ET_content;
      EditText LayoutEditTextWithDeleteEtContent = rootView.findViewById(id);
      if (LayoutEditTextWithDeleteEtContent == null) {
        break missingId;
      }

      id = R.id.Layout_EditTextWithDelete_ET_content1;
      EditText LayoutEditTextWithDeleteEtContent1 = rootView.findViewById(id);
      if (LayoutEditTextWithDeleteEtContent1 == null) {
        break missingId;
      }

      id = R.id.Layout_EditTextWithDelete_ivDelete;
      ImageView LayoutEditTextWithDeleteIvDelete = rootView.findViewById(id);
      if (LayoutEditTextWithDeleteIvDelete == null) {
        break missingId;
      }

      id = R.id.Layout_EditTextWithDelete_ivDelete1;
      ImageView LayoutEditTextWithDeleteIvDelete1 = rootView.findViewById(id);
      if (LayoutEditTextWithDeleteIvDelete1 == null) {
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

      // etPassword and etPassword1 are distinct views under separate ids; each numbered twin is
      // looked up and checked on its own, so either being absent stops binding.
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

      id = R.id.iv_wx1;
      ImageView ivWx1 = rootView.findViewById(id);
      if (ivWx1 == null) {
        break missingId;
      }

      id = R.id.iv_wx2;
      ImageView ivWx2 = rootView.findViewById(id);
      if (ivWx2 == null) {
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

      // findViewById is generic, so this assignment casts to RelativeLayout, and a view of another
      // class under ll_pass throws ClassCastException here rather than reaching the null check.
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

      id = R.id.ll_qt;
      LinearLayout llQt = rootView.findViewById(id);
      if (llQt == null) {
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

      id = R.id.rl_password;
      RelativeLayout rlPassword = rootView.findViewById(id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_help1;
      TextView tvHelp1 = rootView.findViewById(id);
      if (tvHelp1 == null) {
        break missingId;
      }

      id = R.id.tv_notPass;
      TextView tvNotPass = rootView.findViewById(id);
      if (tvNotPass == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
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

      id = R.id.tv_reg;
      TextView tvReg = rootView.findViewById(id);
      if (tvReg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wxdl;
      TextView tvWxdl = rootView.findViewById(id);
      if (tvWxdl == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_xieyi1;
      TextView tvXieyi1 = rootView.findViewById(id);
      if (tvXieyi1 == null) {
        break missingId;
      }

      id = R.id.tv_xieyi2;
      TextView tvXieyi2 = rootView.findViewById(id);
      if (tvXieyi2 == null) {
        break missingId;
      }

      id = R.id.tv_xieyi3;
      TextView tvXieyi3 = rootView.findViewById(id);
      if (tvXieyi3 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every one of the thirty-four
      // views was found.
      id = R.id.tvwx;
      TextView tvwx = rootView.findViewById(id);
      if (tvwx == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // LinearLayout, for example the root of another layout.
      return new ActivityLoginBinding((LinearLayout) rootView, LayoutEditTextWithDeleteEtContent,
          LayoutEditTextWithDeleteEtContent1, LayoutEditTextWithDeleteIvDelete,
          LayoutEditTextWithDeleteIvDelete1, btnLo, btnLo1, etPassword, etPassword1, ivPassword,
          ivPassword1, ivWx1, ivWx2, llCon, llCon2, llPass, llPhone, llQt, llTit, rlFin, rlPassword,
          tvHelp, tvHelp1, tvNotPass, tvPhone, tvPhone1, tvPhone2, tvReg, tvTitle, tvWxdl, tvXieyi,
          tvXieyi1, tvXieyi2, tvXieyi3, tvwx);
    }
    // getResourceName gives the full package:type/entry name of the id, which is more useful in
    // the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
