/*
 * Binds the item_banner_circle layout: inflate creates it and passes the root to bind, which
 * requires one CircleRactImagView found by id and returns it together with the root FrameLayout.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.CircleRactImagView;

public final class ItemBannerCircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleRactImagView iv;

  private ItemBannerCircleBinding(@NonNull FrameLayout rootView, @NonNull CircleRactImagView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent;
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_banner_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      CircleRactImagView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      return new ItemBannerCircleBinding((FrameLayout) rootView, iv);
    }
    // Only reached when the lookup failed; id still holds R.id.iv, so the message names that
    // resource. A root that is not a FrameLayout fails at the cast above instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
