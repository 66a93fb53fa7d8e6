/*
 * Wraps the item_repairshop_store layout, whose root is a lone TextView and which exposes no other
 * fields. Inflation feeds into bind, which rejects null and casts the root to TextView.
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

public final class ItemRepairshopStoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRepairshopStoreBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairshopStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairshopStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. The root is added to the parent in a
    // separate step, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_repairshop_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairshopStoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRepairshopStoreBinding((TextView) rootView);
  }
}
