/*
 * Binds the item_image layout, a RelativeLayout root containing a CustomView, three image views
 * and a nested RelativeLayout, to typed fields. inflate produces the root and bind fills the
 * fields. bind checks five IDs in order and throws a NullPointerException naming the first one
 * that is absent, and it calls the private constructor only once all five are found.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.view.CustomView;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomView customView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivTishi;

  /**
   * Not a child view: bind sets it to the root itself, so rlBg and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlRemove;

  private ItemImageBinding(@NonNull RelativeLayout rootView, @NonNull CustomView customView,
      @NonNull ImageView iv1, @NonNull ImageView ivRemove, @NonNull ImageView ivTishi,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlRemove) {
    this.rootView = rootView;
    this.customView = customView;
    this.iv1 = iv1;
    this.ivRemove = ivRemove;
    this.ivTishi = ivTishi;
    this.rlBg = rlBg;
    this.rlRemove = rlRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id holding the ID of the view
    // just found missing, which the code below turns into the error message.
    missingId: {
      id = R.id.customView;
      CustomView customView = rootView.findViewById(id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_tishi;
      ImageView ivTishi = rootView.findViewById(id);
      if (ivTishi == null) {
        break missingId;
      }

      // The root is cast without a lookup or null check, so rl_bg is not searched for among
      // descendants; a root that is not a RelativeLayout throws ClassCastException here, before
      // rl_remove is checked.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.rl_remove;
      RelativeLayout rlRemove = rootView.findViewById(id);
      if (rlRemove == null) {
        break missingId;
      }

      return new ItemImageBinding((RelativeLayout) rootView, customView, iv1, ivRemove, ivTishi,
          rlBg, rlRemove);
    }
    // Gives the full resource name, such as "com.seltalio.dpt:id/iv_remove", rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
