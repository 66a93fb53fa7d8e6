/*
 * Wraps the item_repair_order_img layout, whose root is a single ImageView; iv and the root are
 * the same object, so bind only null-checks and casts the view it is given.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemRepairOrderImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView iv;

  private ItemRepairOrderImgBinding(@NonNull ImageView rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairOrderImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the ImageView detached and without container-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairOrderImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the add below calls it directly.
    View root = inflater.inflate(R.layout.item_repair_order_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairOrderImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    ImageView iv = (ImageView) rootView;

    return new ItemRepairOrderImgBinding((ImageView) rootView, iv);
  }
}
