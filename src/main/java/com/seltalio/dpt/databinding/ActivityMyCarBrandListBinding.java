/*
 * Binds the activity_my_car_brand_list layout: a LinearLayout root with a ListView, an ImageView
 * and a SideBar beneath it. inflate always ends in bind, which resolves the three children by id.
 * bind either returns a binding whose final fields never change or throws for the first missing
 * id.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.SideBar;

public final class ActivityMyCarBrandListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView carBrandListMyaiche;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SideBar sidrbarMyaiche;

  private ActivityMyCarBrandListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView carBrandListMyaiche, @NonNull ImageView ivBack,
      @NonNull SideBar sidrbarMyaiche) {
    this.rootView = rootView;
    this.carBrandListMyaiche = carBrandListMyaiche;
    this.ivBack = ivBack;
    this.sidrbarMyaiche = sidrbarMyaiche;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCarBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. The view is attached
    // afterwards so that inflate's return value is the layout root itself.
    View root = inflater.inflate(R.layout.activity_my_car_brand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCarBrandListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.car_brand_list_myaiche;
      ListView carBrandListMyaiche = rootView.findViewById(id);
      if (carBrandListMyaiche == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sidrbar_myaiche;
      // findViewById returns null when no view under rootView has this id, which takes the
      // missing-id path. A view of another class with this id fails the assignment with
      // ClassCastException instead.
      SideBar sidrbarMyaiche = rootView.findViewById(id);
      if (sidrbarMyaiche == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityMyCarBrandListBinding((LinearLayout) rootView, carBrandListMyaiche, ivBack,
          sidrbarMyaiche);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
