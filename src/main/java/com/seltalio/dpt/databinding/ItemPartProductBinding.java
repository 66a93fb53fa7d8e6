/*
 * Inflates the item_part_product layout, whose root is a ConstraintLayout, and keeps typed
 * references to it and to five child views. clContent is the root itself, so clContent and getRoot
 * return the same object. bind casts the root first, then looks up each child id in a fixed order,
 * throwing with the resource name of the first one that is missing.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemPartProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTag;

  /**
   * Declared as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View view;

  private ItemPartProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView iv, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvPriceValue, @NonNull TextView tvProductName, @NonNull TextView tvTag,
      @NonNull View view) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.iv = iv;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceValue = tvPriceValue;
    this.tvProductName = tvProductName;
    this.tvTag = tvTag;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; a true attachToParent with a null
    // parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.item_part_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Since clContent is cast before any lookup, a root that is not a ConstraintLayout throws
    // ClassCastException before any id is checked.
    missingId: {
      // The root layout itself is the content container.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // id is set before each lookup so a break leaves the failing id in it; e.g. with iv and
      // tv_price_label found but tv_price_value missing, the message names tv_price_value.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = rootView.findViewById(id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      TextView tvPriceValue = rootView.findViewById(id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as clContent.
      return new ItemPartProductBinding((ConstraintLayout) rootView, clContent, iv, tvPriceLabel,
          tvPriceValue, tvProductName, tvTag, view);
    }
    // Reached only through a break; getResourceName gives the full resource name used in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
