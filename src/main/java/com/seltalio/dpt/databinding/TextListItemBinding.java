/*
 * Holds the text_list_item layout's root LinearLayout and its two TextViews, tvPropertyName and
 * tvValueName, resolved once by bind; both inflate overloads funnel into bind.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class TextListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPropertyName;

  @NonNull
  public final TextView tvValueName;

  private TextListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPropertyName,
      @NonNull TextView tvValueName) {
    this.rootView = rootView;
    this.tvPropertyName = tvPropertyName;
    this.tvValueName = tvValueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot create layout parameters for the root, so they are set or
    // supplied when the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root for that
    // container yet return the root itself, which bind needs.
    View root = inflater.inflate(R.layout.text_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextListItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_propertyName exists but tv_valueName does not, the second check breaks out
    // with id equal to R.id.tv_valueName, and that name appears in the message.
    missingId: {
      id = R.id.tv_propertyName;
      TextView tvPropertyName = rootView.findViewById(id);
      if (tvPropertyName == null) {
        break missingId;
      }

      id = R.id.tv_valueName;
      TextView tvValueName = rootView.findViewById(id);
      if (tvValueName == null) {
        break missingId;
      }

      return new TextListItemBinding((LinearLayout) rootView, tvPropertyName, tvValueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
