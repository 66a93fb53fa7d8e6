/*
 * Binds the activity_mipush_test layout, which exposes no child views here, so the binding holds
 * only its root ConstraintLayout; both inflate overloads pass the inflated view to bind.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityMipushTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMipushTestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMipushTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMipushTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mipush_test, parent, false);
    if (attachToParent) {
      // Only reached with a non-null parent; the layout was inflated without attaching, so this is
      // the one place the root joins parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMipushTestBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds; without this check bind would return a binding whose
    // getRoot gives null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ActivityMipushTestBinding((ConstraintLayout) rootView);
  }
}
