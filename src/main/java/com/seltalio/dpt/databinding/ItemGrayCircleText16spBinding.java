/*
 * Binds the item_gray_circle_text_16sp layout: a FrameLayout root holding a single TextView with
 * id tv. inflate builds the tree and bind finds the text view, throwing if it is absent.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemGrayCircleText16spBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tv;

  private ItemGrayCircleText16spBinding(@NonNull FrameLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrayCircleText16spBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrayCircleText16spBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_gray_circle_text_16sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrayCircleText16spBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block or id variable, so R.id.tv is used directly
    // in both the lookup and the error message.
    TextView tv = rootView.findViewById(R.id.tv);
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ClassCastException results if the root is not a FrameLayout.
    return new ItemGrayCircleText16spBinding((FrameLayout) rootView, tv);
  }
}
