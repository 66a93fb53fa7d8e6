/*
 * Wraps the fengefu layout, whose root LinearLayout is the only view exposed; with no child
 * lookups, bind only checks the root for null and casts it.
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

public final class FengefuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FengefuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FengefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FengefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fengefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FengefuBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check bind would return a binding whose
    // non-null root is actually null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FengefuBinding((LinearLayout) rootView);
  }
}
