/*
 * Binds the item_own_evaluate_left layout, whose root is a CardView from the androidx cardview
 * library, to a Button, an ImageView and three TextViews. The inflate overloads create the tree
 * and defer to bind, which demands all five children and throws for the first missing one; getRoot
 * returns the card so it can be placed in a parent.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemOwnEvaluateLeftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCangku;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null.
   */
  private ItemOwnEvaluateLeftBinding(@NonNull CardView rootView, @NonNull Button btnPost,
      @NonNull ImageView ivImage, @NonNull TextView tvCangku, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.ivImage = ivImage;
    this.tvCangku = tvCangku;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnEvaluateLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnEvaluateLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; it is attached on the next line, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_own_evaluate_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnEvaluateLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as btn_post, iv_image, tv_cangku, tv_name, tv_price; the first null breaks out
    // with id set to that view's id, and later views are not checked.
    missingId: {
      id = R.id.btn_post;
      Button btnPost = rootView.findViewById(id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_cangku;
      TextView tvCangku = rootView.findViewById(id);
      if (tvCangku == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all five views exist; a root that is not a CardView throws
      // ClassCastException here.
      return new ItemOwnEvaluateLeftBinding((CardView) rootView, btnPost, ivImage, tvCangku, tvName,
          tvPrice);
    }
    // Example: a layout lacking btn_post fails on the first lookup, and the message ends in
    // "id/btn_post".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
