/*
 * Binds the item_circle_image_view layout, whose root view is itself a CircleRactImagView; no
 * child lookup happens, and the same object serves as both the root and the iv field.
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

public final class ItemCircleImageViewBinding implements ViewBinding {
  @NonNull
  private final CircleRactImagView rootView;

  @NonNull
  public final CircleRactImagView iv;

  private ItemCircleImageViewBinding(@NonNull CircleRactImagView rootView,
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
  public static ItemCircleImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleImageViewBinding bind(@NonNull View rootView) {
    // Required because a cast of null succeeds silently; this check makes a null root fail here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is a different view type, and on
    // success iv and getRoot() are the identical instance.
    CircleRactImagView iv = (CircleRactImagView) rootView;

    return new ItemCircleImageViewBinding((CircleRactImagView) rootView, iv);
  }
}
