/*
 * Binds the item_welfare_product layout, a ConstraintLayout root with an image and six text views,
 * to typed fields. The inflate overloads create the root and pass it to bind. bind first treats
 * the root itself as the clContent container, then finds each child by id in a fixed order. A
 * missing child cuts the lookups short and raises an exception that names it.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.CircleRactImagView;

public final class ItemWelfareProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind casts the root and stores it here as well as in rootView.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CircleRactImagView ivProduct;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDiscountPriceSign;

  @NonNull
  public final AppCompatTextView tvDiscountPriceValue;

  @NonNull
  public final TextView tvOriginalPriceValue;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvProductName;

  private ItemWelfareProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull CircleRactImagView ivProduct,
      @NonNull TextView tvBuy, @NonNull TextView tvDiscountPriceSign,
      @NonNull AppCompatTextView tvDiscountPriceValue, @NonNull TextView tvOriginalPriceValue,
      @NonNull TextView tvPriceLabel, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivProduct = ivProduct;
    this.tvBuy = tvBuy;
    this.tvDiscountPriceSign = tvDiscountPriceSign;
    this.tvDiscountPriceValue = tvDiscountPriceValue;
    this.tvOriginalPriceValue = tvOriginalPriceValue;
    this.tvPriceLabel = tvPriceLabel;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_welfare_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    ConstraintLayout clContent = (ConstraintLayout) rootView;

    int id;
    // The lookups run in the order iv_product, tv_buy, tv_discount_price_sign,
    // tv_discount_price_value, tv_original_price_value, tv_price_label, tv_product_name. Only the
    // first one that is missing gets reported.
    missingId: {
      id = R.id.iv_product;
      CircleRactImagView ivProduct = rootView.findViewById(R.id.iv_product);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_discount_price_sign;
      TextView tvDiscountPriceSign = rootView.findViewById(R.id.tv_discount_price_sign);
      if (tvDiscountPriceSign == null) {
        break missingId;
      }

      // The declared type forces a cast to AppCompatTextView. A plain TextView with this id makes
      // the assignment throw ClassCastException rather than break to the missing-view error.
      id = R.id.tv_discount_price_value;
      AppCompatTextView tvDiscountPriceValue = rootView.findViewById(R.id.tv_discount_price_value);
      if (tvDiscountPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_original_price_value;
      TextView tvOriginalPriceValue = rootView.findViewById(R.id.tv_original_price_value);
      if (tvOriginalPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = rootView.findViewById(R.id.tv_price_label);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(R.id.tv_product_name);
      if (tvProductName == null) {
        break missingId;
      }

      // Both rootView and clContent receive the same ConstraintLayout. Callers that change either
      // field affect the same view.
      return new ItemWelfareProductBinding((ConstraintLayout) rootView, clContent, ivProduct, tvBuy,
          tvDiscountPriceSign, tvDiscountPriceValue, tvOriginalPriceValue, tvPriceLabel,
          tvProductName);
    }
    // For example, if tv_buy is missing, iv_product is found first, and id is R.id.tv_buy here.
    // The message then ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
