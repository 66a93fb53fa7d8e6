/*
 * Wraps the item_recycle_repairshop_store_head layout, a lone TextView root reached only through
 * getRoot; bind performs no id lookups, only a null check and a cast.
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

public final class ItemRecycleRepairshopStoreHeadBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRecycleRepairshopStoreHeadBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleRepairshopStoreHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the TextView is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleRepairshopStoreHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_recycle_repairshop_store_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleRepairshopStoreHeadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given is not a TextView.
    return new ItemRecycleRepairshopStoreHeadBinding((TextView) rootView);
  }
}
