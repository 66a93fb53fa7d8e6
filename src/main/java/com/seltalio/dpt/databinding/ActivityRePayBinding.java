/*
 * Binds the repay layout: a LinearLayout root holding a pay Button, three CheckBoxes, a back
 * ImageView, a nested LinearLayout and five TextViews. inflate creates the view tree, and bind
 * resolves all eleven children by id in a fixed order, storing each in a public final field. The
 * first id whose lookup returns null stops the lookups and becomes the message of a
 * NullPointerException, so a binding either holds every view or is never created. The fields are
 * assigned once, so the same view objects stay in use for the binding's lifetime.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityRePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  /**
   * The three CheckBox fields are independent views; nothing here groups them or makes their
   * checked states exclusive.
   */
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbHuodaofukuan;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final ImageView ivBack;

  /**
   * A LinearLayout nested inside the root, distinct from rootView and found by its own id.
   */
  @NonNull
  public final LinearLayout llEdu;

  @NonNull
  public final TextView tvEdu;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvYunfei;

  @NonNull
  public final TextView tvZhekou;

  @NonNull
  public final TextView tvZonge;

  private ActivityRePayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull CheckBox cbAlipay, @NonNull CheckBox cbHuodaofukuan, @NonNull CheckBox cbWechat,
      @NonNull ImageView ivBack, @NonNull LinearLayout llEdu, @NonNull TextView tvEdu,
      @NonNull TextView tvPrice, @NonNull TextView tvYunfei, @NonNull TextView tvZhekou,
      @NonNull TextView tvZonge) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cbAlipay = cbAlipay;
    this.cbHuodaofukuan = cbHuodaofukuan;
    this.cbWechat = cbWechat;
    this.ivBack = ivBack;
    this.llEdu = llEdu;
    this.tvEdu = tvEdu;
    this.tvPrice = tvPrice;
    this.tvYunfei = tvYunfei;
    this.tvZhekou = tvZhekou;
    this.tvZonge = tvZonge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached binding: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, so bind
    // always receives the view it expects to cast. A given parent still lets the inflater build
    // layout params.
    View root = inflater.inflate(R.layout.activity_re_pay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRePayBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the first missing view.
    int id;
    // Each check assigns id before the lookup, so on a break id names the missing view. With
    // btn_pay and cb_alipay present but cb_huodaofukuan absent, the sequence stops at the third
    // check and the remaining eight ids are never looked up.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cb_alipay;
      CheckBox cbAlipay = rootView.findViewById(id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cb_huodaofukuan;
      CheckBox cbHuodaofukuan = rootView.findViewById(id);
      if (cbHuodaofukuan == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      CheckBox cbWechat = rootView.findViewById(id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_edu;
      LinearLayout llEdu = rootView.findViewById(id);
      if (llEdu == null) {
        break missingId;
      }

      id = R.id.tv_edu;
      TextView tvEdu = rootView.findViewById(id);
      if (tvEdu == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_yunfei;
      TextView tvYunfei = rootView.findViewById(id);
      if (tvYunfei == null) {
        break missingId;
      }

      id = R.id.tv_zhekou;
      TextView tvZhekou = rootView.findViewById(id);
      if (tvZhekou == null) {
        break missingId;
      }

      id = R.id.tv_zonge;
      TextView tvZonge = rootView.findViewById(id);
      if (tvZonge == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ActivityRePayBinding((LinearLayout) rootView, btnPay, cbAlipay, cbHuodaofukuan,
          cbWechat, ivBack, llEdu, tvEdu, tvPrice, tvYunfei, tvZhekou, tvZonge);
    }
    // Converts the id of the first missing view to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
