/*
 * Gives typed, non-null access to the views of the car_layout resource: a LinearLayout root
 * holding four ImageViews, two nested LinearLayouts and three TextViews. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up each child by id and only then calls the
 * private constructor, so every instance comes from bind. bind can also be called directly on a
 * tree that is already inflated. Callers read the public fields and use getRoot to place the whole
 * tree.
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

public final class CarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBianji;

  @NonNull
  public final ImageView ivDef;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llBianji;

  @NonNull
  public final LinearLayout llShanchu;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName;

  private CarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBianji,
      @NonNull ImageView ivDef, @NonNull ImageView ivDel, @NonNull ImageView ivImg,
      @NonNull LinearLayout llBianji, @NonNull LinearLayout llShanchu, @NonNull TextView tvKm,
      @NonNull TextView tvName, @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.ivBianji = ivBianji;
    this.ivDef = ivDef;
    this.ivDel = ivDel;
    this.ivImg = ivImg;
    this.llBianji = llBianji;
    this.llShanchu = llShanchu;
    this.tvKm = tvKm;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes have no parent type to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is passed only so the root gets
    // layout params suited to it. Attaching is done by the addView below instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.car_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarLayoutBinding bind(@NonNull View rootView) {
    // Always holds the last id tried, so the code after the labelled block knows which lookup
    // failed.
    int id;
    // The first null lookup breaks out and skips the rest. For example, if tv_km is absent, the
    // six lookups before it succeed, id stays at R.id.tv_km, and only that name is reported.
    missingId: {
      id = R.id.iv_bianji;
      ImageView ivBianji = rootView.findViewById(id);
      if (ivBianji == null) {
        break missingId;
      }

      id = R.id.iv_def;
      ImageView ivDef = rootView.findViewById(id);
      if (ivDef == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_bianji;
      LinearLayout llBianji = rootView.findViewById(id);
      if (llBianji == null) {
        break missingId;
      }

      id = R.id.ll_shanchu;
      LinearLayout llShanchu = rootView.findViewById(id);
      if (llShanchu == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = rootView.findViewById(id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = rootView.findViewById(id);
      if (tvSubName == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CarLayoutBinding((LinearLayout) rootView, ivBianji, ivDef, ivDel, ivImg, llBianji,
          llShanchu, tvKm, tvName, tvSubName);
    }
    // Turns the numeric id into its resource name for the message, and fails rather than returning
    // a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
