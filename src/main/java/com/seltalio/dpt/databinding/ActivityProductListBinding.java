/*
 * Binds the activity_product_list layout, whose LinearLayout root doubles as the keyboardLayout1
 * field, plus two ImageViews and a TextView found by id. inflate creates the tree and optionally
 * attaches it. bind then checks the children in order and throws, naming the first absent one.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ctProductBujuShuiping;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout keyboardLayout1;

  @NonNull
  public final TextView shousuods;

  private ActivityProductListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ctProductBujuShuiping, @NonNull ImageView ivBack,
      @NonNull LinearLayout keyboardLayout1, @NonNull TextView shousuods) {
    this.rootView = rootView;
    this.ctProductBujuShuiping = ctProductBujuShuiping;
    this.ivBack = ivBack;
    this.keyboardLayout1 = keyboardLayout1;
    this.shousuods = shousuods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, with parent used only for layout params. With attachToParent true and
    // a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ct_product_buju_shuiping;
      ImageView ctProductBujuShuiping = rootView.findViewById(id);
      if (ctProductBujuShuiping == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup here: keyboardLayout1 is the root itself, so it and getRoot() return the same
      // object and it can never be missing. A root that is not a LinearLayout throws
      // ClassCastException at this point, before shousuods is looked up.
      LinearLayout keyboardLayout1 = (LinearLayout) rootView;

      id = R.id.shousuods;
      TextView shousuods = rootView.findViewById(id);
      if (shousuods == null) {
        break missingId;
      }

      // This second cast is of the same object, so it cannot fail once the cast above has
      // succeeded.
      return new ActivityProductListBinding((LinearLayout) rootView, ctProductBujuShuiping, ivBack,
          keyboardLayout1, shousuods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
