/*
 * Binds the item_list_refreshing layout, which has no looked-up children. inflate and bind both
 * produce a binding whose only content is the LinearLayout root.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemListRefreshingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemListRefreshingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRefreshingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRefreshingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when asked, so the returned root is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.item_list_refreshing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRefreshingBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchanged, so it is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemListRefreshingBinding((LinearLayout) rootView);
  }
}
