/*
 * Binds the item_image_30dp_2dp layout, whose only view is its CircleRactImagView root, so no ID
 * lookup is needed. inflate passes the root to bind, which wraps it in a binding where getRoot and
 * iv return the same object.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.CircleRactImagView;

public final class ItemImage30dp2dpBinding implements ViewBinding {
  @NonNull
  private final CircleRactImagView rootView;

  @NonNull
  public final CircleRactImagView iv;

  private ItemImage30dp2dpBinding(@NonNull CircleRactImagView rootView,
      @NonNull CircleRactImagView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public CircleRactImagView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImage30dp2dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImage30dp2dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_30dp_2dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImage30dp2dpBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, a null root is rejected here explicitly; a root that is not
    // a CircleRactImagView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CircleRactImagView iv = (CircleRactImagView) rootView;

    return new ItemImage30dp2dpBinding((CircleRactImagView) rootView, iv);
  }
}
