/*
 * Binds the item_my_car_index layout, whose only exposed view is its FrameLayout root. Because no
 * child lookups are needed, bind checks the root for null and stores it twice.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemMyCarIndexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and flMyCarIndex always refer to one view.
   */
  @NonNull
  public final FrameLayout flMyCarIndex;

  private ItemMyCarIndexBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMyCarIndex) {
    this.rootView = rootView;
    this.flMyCarIndex = flMyCarIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCarIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCarIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when attachToParent is true, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_my_car_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCarIndexBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts below, and a binding with null fields
    // would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting a root of another type throws ClassCastException here.
    FrameLayout flMyCarIndex = (FrameLayout) rootView;

    return new ItemMyCarIndexBinding((FrameLayout) rootView, flMyCarIndex);
  }
}
