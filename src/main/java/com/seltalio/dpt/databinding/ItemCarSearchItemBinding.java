/*
 * Binds the item_car_search_item layout, a LinearLayout root holding an ImageView, a
 * RelativeLayout and a TextView found by id. inflate creates the tree and hands its root to bind.
 * bind checks each id in order and constructs the binding only once all three are found; otherwise
 * it throws with the missing id's resource name.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemCarSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvBrand;

  private ItemCarSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBrand,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvBrand) {
    this.rootView = rootView;
    this.ivBrand = ivBrand;
    this.rlContent = rlContent;
    this.tvBrand = tvBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_search_item, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned root equal to the inflated item; a null parent with
      // true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_brand;
      ImageView ivBrand = rootView.findViewById(id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      return new ItemCarSearchItemBinding((LinearLayout) rootView, ivBrand, rlContent, tvBrand);
    }
    // Example: if rl_content is missing, iv_brand was found first, id equals R.id.rl_content, and
    // tv_brand is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
