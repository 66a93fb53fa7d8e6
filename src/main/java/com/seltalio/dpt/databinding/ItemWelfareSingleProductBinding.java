/*
 * Binds the item_welfare_single_product layout, a FrameLayout root holding an image, a background
 * view and three text views. The inflate overloads build the root and call bind. bind reuses the
 * root as clSingleWelfareProduct and then finds the five children by id in a fixed order. It
 * throws with the name of the first child it cannot find, so a binding is never built with a null
 * field.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.CircleRactImagView;

public final class ItemWelfareSingleProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root FrameLayout itself; bind passes the same cast object for this field and for
   * rootView.
   */
  @NonNull
  public final FrameLayout clSingleWelfareProduct;

  @NonNull
  public final CircleRactImagView ivSingleWelfareProduct;

  /**
   * Declared as a plain View, so any view class with the single_background id satisfies the
   * lookup. No type-specific methods are available through this field.
   */
  @NonNull
  public final View singleBackground;

  @NonNull
  public final TextView tvSingleWelfareProductBuy;

  @NonNull
  public final TextView tvSingleWelfareProductName;

  @NonNull
  public final TextView tvSingleWelfareProductNumber;

  private ItemWelfareSingleProductBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clSingleWelfareProduct,
      @NonNull CircleRactImagView ivSingleWelfareProduct, @NonNull View singleBackground,
      @NonNull TextView tvSingleWelfareProductBuy, @NonNull TextView tvSingleWelfareProductName,
      @NonNull TextView tvSingleWelfareProductNumber) {
    this.rootView = rootView;
    this.clSingleWelfareProduct = clSingleWelfareProduct;
    this.ivSingleWelfareProduct = ivSingleWelfareProduct;
    this.singleBackground = singleBackground;
    this.tvSingleWelfareProductBuy = tvSingleWelfareProductBuy;
    this.tvSingleWelfareProductName = tvSingleWelfareProductName;
    this.tvSingleWelfareProductNumber = tvSingleWelfareProductNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareSingleProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareSingleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_welfare_single_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareSingleProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    FrameLayout clSingleWelfareProduct = (FrameLayout) rootView;

    int id;
    // The children are looked up in the order iv_single_welfare_product, single_background, then
    // the buy, name and number text views. The first null result breaks out and is the only one
    // reported.
    missingId: {
      id = R.id.iv_single_welfare_product;
      CircleRactImagView ivSingleWelfareProduct = rootView.findViewById(R.id.iv_single_welfare_product);
      if (ivSingleWelfareProduct == null) {
        break missingId;
      }

      // If the image is found but no view has this id, the break leaves id as
      // R.id.single_background for the message below.
      id = R.id.single_background;
      View singleBackground = rootView.findViewById(R.id.single_background);
      if (singleBackground == null) {
        break missingId;
      }

      id = R.id.tv_single_welfare_product_buy;
      TextView tvSingleWelfareProductBuy = rootView.findViewById(R.id.tv_single_welfare_product_buy);
      if (tvSingleWelfareProductBuy == null) {
        break missingId;
      }

      id = R.id.tv_single_welfare_product_name;
      TextView tvSingleWelfareProductName = rootView.findViewById(R.id.tv_single_welfare_product_name);
      if (tvSingleWelfareProductName == null) {
        break missingId;
      }

      id = R.id.tv_single_welfare_product_number;
      TextView tvSingleWelfareProductNumber = rootView.findViewById(R.id.tv_single_welfare_product_number);
      if (tvSingleWelfareProductNumber == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast here and the earlier cast to
      // FrameLayout both require the root to be a FrameLayout.
      return new ItemWelfareSingleProductBinding((FrameLayout) rootView, clSingleWelfareProduct,
          ivSingleWelfareProduct, singleBackground, tvSingleWelfareProductBuy,
          tvSingleWelfareProductName, tvSingleWelfareProductNumber);
    }
    // id still holds the id of the lookup that returned null. getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
