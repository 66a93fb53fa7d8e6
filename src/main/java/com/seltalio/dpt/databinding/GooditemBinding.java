/*
 * Holds typed references to the views of the gooditem layout, whose root is a CardView. Both
 * inflate overloads build the view tree and hand it to bind, which looks up each required child by
 * ID in a fixed order and stores it in a final field. If any lookup comes back null, bind throws
 * and names the first ID it could not find.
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

public final class GooditemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as CardView instead of
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView deal;

  @NonNull
  public final TextView goodDesc;

  @NonNull
  public final LinearLayout gooditemLlLl1;

  @NonNull
  public final ImageView gooditemPhoto;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView promotePrice;

  @NonNull
  public final TextView tvCangku;

  private GooditemBinding(@NonNull CardView rootView, @NonNull TextView deal,
      @NonNull TextView goodDesc, @NonNull LinearLayout gooditemLlLl1,
      @NonNull ImageView gooditemPhoto, @NonNull TextView price, @NonNull TextView promotePrice,
      @NonNull TextView tvCangku) {
    this.rootView = rootView;
    this.deal = deal;
    this.goodDesc = goodDesc;
    this.gooditemLlLl1 = gooditemLlLl1;
    this.gooditemPhoto = gooditemPhoto;
    this.price = price;
    this.promotePrice = promotePrice;
    this.tvCangku = tvCangku;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GooditemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done by hand
    // below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gooditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooditemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the first missing view.
    // For example, if deal exists but good_desc does not, the message names good_desc.
    missingId: {
      id = R.id.deal;
      TextView deal = rootView.findViewById(id);
      if (deal == null) {
        break missingId;
      }

      id = R.id.good_desc;
      TextView goodDesc = rootView.findViewById(id);
      if (goodDesc == null) {
        break missingId;
      }

      id = R.id.gooditem_ll_ll1;
      LinearLayout gooditemLlLl1 = rootView.findViewById(id);
      if (gooditemLlLl1 == null) {
        break missingId;
      }

      id = R.id.gooditem_photo;
      ImageView gooditemPhoto = rootView.findViewById(id);
      if (gooditemPhoto == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.promote_price;
      TextView promotePrice = rootView.findViewById(id);
      if (promotePrice == null) {
        break missingId;
      }

      id = R.id.tv_cangku;
      TextView tvCangku = rootView.findViewById(id);
      if (tvCangku == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast needs the bound view itself to be a
      // CardView.
      return new GooditemBinding((CardView) rootView, deal, goodDesc, gooditemLlLl1, gooditemPhoto,
          price, promotePrice, tvCangku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
