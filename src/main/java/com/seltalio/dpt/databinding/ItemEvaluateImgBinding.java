/*
 * Binds the item_evaluate_img layout, which holds two images, iv1 and iv_remove1, inside a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind resolves both ids and then
 * constructs the binding, or throws NullPointerException for the first id it cannot find.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemEvaluateImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivRemove1;

  private ItemEvaluateImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView ivRemove1) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivRemove1 = ivRemove1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the view detached while using parent for layout params. It attaches only if asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_evaluate_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateImgBinding bind(@NonNull View rootView) {
    int id;
    // If iv1 is missing, id is R.id.iv1 at the break and iv_remove1 is never looked up. If only
    // iv_remove1 is missing, id is R.id.iv_remove1.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_remove1;
      ImageView ivRemove1 = rootView.findViewById(id);
      if (ivRemove1 == null) {
        break missingId;
      }

      return new ItemEvaluateImgBinding((ConstraintLayout) rootView, iv1, ivRemove1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
