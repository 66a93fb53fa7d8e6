/*
 * Binds the item_tx layout, a LinearLayout with one image and six text views, to public fields.
 * The inflate overloads create the root, attach it to a parent if asked, and defer to bind. bind
 * searches for the seven children in declaration order and gives up at the first one that is
 * absent. It reports that child by resource name, and it builds the binding only after every child
 * has been found.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemTxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVa;

  private ItemTxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvMoney, @NonNull TextView tvRed, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvVa) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvMoney = tvMoney;
    this.tvRed = tvRed;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVa = tvVa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order of the steps sets which id is reported: iv_img, tv_money, tv_red, tv_subtitle,
    // tv_time, tv_title, tv_va. If tv_red and tv_va are both missing, only tv_red is named.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = rootView.findViewById(R.id.tv_red);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup: when only tv_va is absent, all six earlier views are found, and this step
      // breaks with id set to R.id.tv_va.
      id = R.id.tv_va;
      TextView tvVa = rootView.findViewById(R.id.tv_va);
      if (tvVa == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all the children are found. Any other root
      // type throws ClassCastException here, not the missing-view message.
      return new ItemTxBinding((LinearLayout) rootView, ivImg, tvMoney, tvRed, tvSubtitle, tvTime,
          tvTitle, tvVa);
    }
    // Turns the numeric id into its package:type/entry name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
