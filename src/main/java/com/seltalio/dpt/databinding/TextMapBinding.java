/*
 * Binds the text_map layout: bind finds beijing_linearlayout, city_map and nums beneath the root
 * LinearLayout and stores them in final fields, and the inflate overloads create that tree first.
 * One missing child aborts construction with an exception naming it.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class TextMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested LinearLayout that bind requires to exist. A view of a different type under this ID
   * throws ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final LinearLayout beijingLinearlayout;

  @NonNull
  public final TextView cityMap;

  @NonNull
  public final TextView nums;

  private TextMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout beijingLinearlayout, @NonNull TextView cityMap, @NonNull TextView nums) {
    this.rootView = rootView;
    this.beijingLinearlayout = beijingLinearlayout;
    this.cityMap = cityMap;
    this.nums = nums;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_map, parent, false);
    if (attachToParent) {
      // Runs after inflation, so the returned binding still refers to the text_map root; a null
      // parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextMapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order beijing_linearlayout, city_map, nums. A layout missing both
    // city_map and nums reports city_map, because id is overwritten only just before each search.
    missingId: {
      id = R.id.beijing_linearlayout;
      LinearLayout beijingLinearlayout = rootView.findViewById(id);
      if (beijingLinearlayout == null) {
        break missingId;
      }

      id = R.id.city_map;
      TextView cityMap = rootView.findViewById(id);
      if (cityMap == null) {
        break missingId;
      }

      id = R.id.nums;
      TextView nums = rootView.findViewById(id);
      if (nums == null) {
        break missingId;
      }

      return new TextMapBinding((LinearLayout) rootView, beijingLinearlayout, cityMap, nums);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
