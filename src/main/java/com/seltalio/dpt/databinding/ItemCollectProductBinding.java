/*
 * Gives callers direct, typed references to the views of the item_collect_product layout, so they
 * need no repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds the button, the image and the three text views by id and passes them, with the
 * root, to the private constructor. bind can also be called on a tree that is already inflated.
 * The root must be a CardView and each of the five ids must be present, or bind throws.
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

public final class ItemCollectProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnLike;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCangku;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemCollectProductBinding(@NonNull CardView rootView, @NonNull Button btnLike,
      @NonNull ImageView ivImage, @NonNull TextView tvCangku, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnLike = btnLike;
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
  public static ItemCollectProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false keeps the
    // view detached so that attaching happens by hand below. When attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_collect_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectProductBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so a break leaves the first missing id in it. For
    // example, if tv_cangku is absent, btn_like and iv_image resolve, id becomes R.id.tv_cangku,
    // and the exception names that id.
    missingId: {
      id = R.id.btn_like;
      Button btnLike = rootView.findViewById(id);
      if (btnLike == null) {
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

      // The cast throws ClassCastException if the layout's root is not a CardView, even when all
      // five children were found.
      return new ItemCollectProductBinding((CardView) rootView, btnLike, ivImage, tvCangku, tvName,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
