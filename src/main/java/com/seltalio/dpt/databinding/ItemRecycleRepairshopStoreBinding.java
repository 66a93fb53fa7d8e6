/*
 * Wraps the item_recycle_repairshop_store layout, whose root is a single TextView; the binding
 * exposes only that root through getRoot, with no child fields or lookups.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemRecycleRepairshopStoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRecycleRepairshopStoreBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleRepairshopStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleRepairshopStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycle_repairshop_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleRepairshopStoreBinding bind(@NonNull View rootView) {
    // Names rootView in the exception; a root that is not a TextView instead fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRecycleRepairshopStoreBinding((TextView) rootView);
  }
}
