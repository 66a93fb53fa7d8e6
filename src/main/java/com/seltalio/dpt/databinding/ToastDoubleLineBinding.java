/*
 * Binds the toast_double_line layout, a LinearLayout root holding the fields iv, tv1 and tv2.
 * inflate builds the tree and delegates to bind, which looks up the three IDs and fails on the
 * first absent one.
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

public final class ToastDoubleLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ToastDoubleLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastDoubleLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller decides where the root goes and supplies its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastDoubleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout parameters here. Attachment happens in the branch
    // below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.toast_double_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastDoubleLineBinding bind(@NonNull View rootView) {
    int id;
    // If the layout lacks tv1, id holds R.id.tv1 when the block is left, and the thrown message
    // names that ID; iv is checked first.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      return new ToastDoubleLineBinding((LinearLayout) rootView, iv, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
