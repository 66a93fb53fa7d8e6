/*
 * Wraps the activity_image_re_pay layout in an object whose final fields hold its root
 * LinearLayout and eleven child views found by id, so callers reach them without repeated lookups.
 * Both inflate overloads end in bind, which looks up every view once and either returns a fully
 * populated instance or throws, so no instance holds a null view. The instance keeps no other
 * state, and its fields never change after construction.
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

public final class ActivityImageRePayBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot can return that narrower type in place of the View the
   * ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbHuodaofukuan;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final ImageView ivBack;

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

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * arguments are positional and follow the field order.
   */
  private ActivityImageRePayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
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
  public static ActivityImageRePayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageRePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build fitting layout params; attaching
    // is done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_re_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageRePayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed; falling
    // through to the return means all eleven views were found.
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

      // The cast throws ClassCastException if bind is given a view whose class is not
      // LinearLayout, such as the root of a different layout.
      return new ActivityImageRePayBinding((LinearLayout) rootView, btnPay, cbAlipay,
          cbHuodaofukuan, cbWechat, ivBack, llEdu, tvEdu, tvPrice, tvYunfei, tvZhekou, tvZonge);
    }
    // getResourceName yields the full package:type/entry name, so a missing tv_zonge is reported
    // by its id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
