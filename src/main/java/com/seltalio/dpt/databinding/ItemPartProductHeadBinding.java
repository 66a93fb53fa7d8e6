/*
 * Inflates the item_part_product_head layout, whose root is a LinearLayout, and keeps typed
 * references to its ImageView ivCar and TextView tvCar. Both inflate overloads end in bind, which
 * throws NullPointerException naming the first of the two ids it cannot find.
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

public final class ItemPartProductHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView tvCar;

  private ItemPartProductHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCar,
      @NonNull TextView tvCar) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.tvCar = tvCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartProductHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartProductHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_part_product_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartProductHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup; if iv_car is found but tv_car is not, id still holds tv_car
      // when the block is left and the message names it.
      id = R.id.iv_car;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = rootView.findViewById(id);
      if (tvCar == null) {
        break missingId;
      }

      // Cast only after both lookups succeed; a root of another type throws ClassCastException.
      return new ItemPartProductHeadBinding((LinearLayout) rootView, ivCar, tvCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
