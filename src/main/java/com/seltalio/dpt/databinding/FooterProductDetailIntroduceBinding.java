/*
 * Wraps the footer_product_detail_introduce layout and exposes only its root LinearLayout, so bind
 * does no child lookups and only rejects a null root before casting.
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

public final class FooterProductDetailIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FooterProductDetailIntroduceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterProductDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without the layout parameters from its XML;
    // whatever container adds it later supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterProductDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_product_detail_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterProductDetailIntroduceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterProductDetailIntroduceBinding((LinearLayout) rootView);
  }
}
