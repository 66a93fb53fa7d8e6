/*
 * Holds typed references for ct_zuji_list_items: a LinearLayout root with one ImageView and two
 * TextViews. Both inflate variants build the tree and pass it to bind. bind finds iv_logo, tv_name
 * and tv_price in that order and constructs the binding only when all three exist.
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
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class CtZujiListItemsBinding implements ViewBinding {
  /**
   * Same view bind received; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Called solely from bind, after all three lookups succeed.
   */
  private CtZujiListItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtZujiListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so no parent-specific layout params are set on the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtZujiListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is a separate addView step, and it throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.ct_zuji_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtZujiListItemsBinding bind(@NonNull View rootView) {
    int id;
    // If tv_name is absent, iv_logo succeeds, the block ends, tv_price is never looked up, and the
    // message names tv_name.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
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

      // A root of any type other than LinearLayout makes this cast throw.
      return new CtZujiListItemsBinding((LinearLayout) rootView, ivLogo, tvName, tvPrice);
    }
    // id holds whichever lookup failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
