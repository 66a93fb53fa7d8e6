/*
 * Inflates the item_par layout, whose root is a LinearLayout, and keeps a typed reference to its
 * single TextView, chidrenItem. Both inflate overloads end in bind, which throws with the resource
 * name when chidren_item is absent from the given view.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemParBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chidrenItem;

  private ItemParBinding(@NonNull LinearLayout rootView, @NonNull TextView chidrenItem) {
    this.rootView = rootView;
    this.chidrenItem = chidrenItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching happens below,
    // and a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_par, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.chidren_item;
      TextView chidrenItem = rootView.findViewById(id);
      if (chidrenItem == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup succeeds and throws ClassCastException if the
      // root has another type.
      return new ItemParBinding((LinearLayout) rootView, chidrenItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
