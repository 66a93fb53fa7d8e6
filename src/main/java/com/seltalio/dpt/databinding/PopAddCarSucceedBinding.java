/*
 * Binds a layout whose root is a ConstraintLayout and keeps one required child, llBack, a
 * LinearLayout. inflate inflates the layout detached, optionally adds it to parent, then calls
 * bind, which looks up ll_back and throws if it is absent.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class PopAddCarSucceedBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind needs a root of that class from the androidx constraint
   * layout library or the cast fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  private PopAddCarSucceedBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBack) {
    this.rootView = rootView;
    this.llBack = llBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddCarSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddCarSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_add_car_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddCarSucceedBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_back;
      // llBack is found by ID among the root and its descendants; a view with that ID but of
      // another type throws ClassCastException on assignment.
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      return new PopAddCarSucceedBinding((ConstraintLayout) rootView, llBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
