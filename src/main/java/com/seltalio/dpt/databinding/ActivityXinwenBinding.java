/*
 * Wraps the activity_xinwen layout, whose only bound view is its ConstraintLayout root, so bind
 * looks up no child views.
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

public final class ActivityXinwenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityXinwenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXinwenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXinwenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xinwen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXinwenBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so this check is what rejects a null
    // argument before the binding is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other type throws ClassCastException here.
    return new ActivityXinwenBinding((ConstraintLayout) rootView);
  }
}
