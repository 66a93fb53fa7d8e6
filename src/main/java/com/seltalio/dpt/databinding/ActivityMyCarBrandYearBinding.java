/*
 * Wraps the activity_my_car_brand_year layout, exposing two TextViews, two ImageViews and a
 * ListView found under its LinearLayout root. Instances come only through bind, which inflate
 * calls after building the tree. bind checks the five ids in declaration order and stops at the
 * first one with no view.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

/**
 * Each public field is final and set once in the private constructor, so after bind returns every
 * view reference is present and does not change.
 */
public final class ActivityMyCarBrandYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fadongjixinghao;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView paizihaoYear;

  @NonNull
  public final ImageView pingpaiYear;

  @NonNull
  public final ListView yearList;

  private ActivityMyCarBrandYearBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fadongjixinghao, @NonNull ImageView ivBack,
      @NonNull TextView paizihaoYear, @NonNull ImageView pingpaiYear,
      @NonNull ListView yearList) {
    this.rootView = rootView;
    this.fadongjixinghao = fadongjixinghao;
    this.ivBack = ivBack;
    this.paizihaoYear = paizihaoYear;
    this.pingpaiYear = pingpaiYear;
    this.yearList = yearList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCarBrandYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarBrandYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_car_brand_year, parent, false);
    if (attachToParent) {
      // Done after inflation rather than by the inflater, so root is the layout's view and not the
      // parent. attachToParent true therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCarBrandYearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fadongjixinghao;
      TextView fadongjixinghao = rootView.findViewById(id);
      if (fadongjixinghao == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.paizihao_year;
      TextView paizihaoYear = rootView.findViewById(id);
      if (paizihaoYear == null) {
        break missingId;
      }

      id = R.id.pingpai_year;
      ImageView pingpaiYear = rootView.findViewById(id);
      if (pingpaiYear == null) {
        break missingId;
      }

      id = R.id.year_list;
      // The last check; any earlier miss has already left the block with its own id in id.
      ListView yearList = rootView.findViewById(id);
      if (yearList == null) {
        break missingId;
      }

      return new ActivityMyCarBrandYearBinding((LinearLayout) rootView, fadongjixinghao, ivBack,
          paizihaoYear, pingpaiYear, yearList);
    }
    // For example, with every view present except year_list, the exception message ends with the
    // resource name of R.id.year_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
