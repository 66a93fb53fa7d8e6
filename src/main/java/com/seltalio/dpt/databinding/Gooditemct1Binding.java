/*
 * Binds the gooditemct1 card layout, whose root is a CardView, to nine typed child views. An
 * inflate overload creates the view tree, and bind resolves each required ID in turn and keeps the
 * results in final fields. Code can also call bind directly on a tree that already exists. A
 * missing ID ends the binding with an exception that names it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class Gooditemct1Binding implements ViewBinding {
  /**
   * Private, so callers reach the card only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout ctCheckoutboyGoodLlL2;

  @NonNull
  public final TextView dealct1;

  @NonNull
  public final TextView goodDescct1;

  @NonNull
  public final LinearLayout goodLlL1;

  @NonNull
  public final ImageView goodPhotoct1;

  @NonNull
  public final TextView haopingct1;

  @NonNull
  public final TextView promotePricect1;

  @NonNull
  public final TextView shopPricect1;

  @NonNull
  public final TextView tvCangku;

  private Gooditemct1Binding(@NonNull CardView rootView,
      @NonNull LinearLayout ctCheckoutboyGoodLlL2, @NonNull TextView dealct1,
      @NonNull TextView goodDescct1, @NonNull LinearLayout goodLlL1,
      @NonNull ImageView goodPhotoct1, @NonNull TextView haopingct1,
      @NonNull TextView promotePricect1, @NonNull TextView shopPricect1,
      @NonNull TextView tvCangku) {
    this.rootView = rootView;
    this.ctCheckoutboyGoodLlL2 = ctCheckoutboyGoodLlL2;
    this.dealct1 = dealct1;
    this.goodDescct1 = goodDescct1;
    this.goodLlL1 = goodLlL1;
    this.goodPhotoct1 = goodPhotoct1;
    this.haopingct1 = haopingct1;
    this.promotePricect1 = promotePricect1;
    this.shopPricect1 = shopPricect1;
    this.tvCangku = tvCangku;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Gooditemct1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's own layout_ attributes in XML are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Gooditemct1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. It uses parent only for layout params, and
    // the explicit addView below does the attaching, which requires a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.gooditemct1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Gooditemct1Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so when a null result breaks out of this labelled
    // block, the code after it knows which view was missing. Each assignment to a typed local also
    // casts, so a view of the wrong class under an ID throws ClassCastException.
    missingId: {
      id = R.id.ct_checkoutboy_good_ll_l2;
      LinearLayout ctCheckoutboyGoodLlL2 = rootView.findViewById(id);
      if (ctCheckoutboyGoodLlL2 == null) {
        break missingId;
      }

      id = R.id.dealct1;
      TextView dealct1 = rootView.findViewById(id);
      if (dealct1 == null) {
        break missingId;
      }

      id = R.id.good_descct1;
      TextView goodDescct1 = rootView.findViewById(id);
      if (goodDescct1 == null) {
        break missingId;
      }

      id = R.id.good_ll_l1;
      LinearLayout goodLlL1 = rootView.findViewById(id);
      if (goodLlL1 == null) {
        break missingId;
      }

      id = R.id.good_photoct1;
      ImageView goodPhotoct1 = rootView.findViewById(id);
      if (goodPhotoct1 == null) {
        break missingId;
      }

      id = R.id.haopingct1;
      TextView haopingct1 = rootView.findViewById(id);
      if (haopingct1 == null) {
        break missingId;
      }

      id = R.id.promote_pricect1;
      TextView promotePricect1 = rootView.findViewById(id);
      if (promotePricect1 == null) {
        break missingId;
      }

      id = R.id.shop_pricect1;
      TextView shopPricect1 = rootView.findViewById(id);
      if (shopPricect1 == null) {
        break missingId;
      }

      id = R.id.tv_cangku;
      TextView tvCangku = rootView.findViewById(id);
      if (tvCangku == null) {
        break missingId;
      }

      // Only reachable after all nine views are found; casting rootView requires the bound tree's
      // root to be a CardView.
      return new Gooditemct1Binding((CardView) rootView, ctCheckoutboyGoodLlL2, dealct1, goodDescct1,
          goodLlL1, goodPhotoct1, haopingct1, promotePricect1, shopPricect1, tvCangku);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/dealct1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
