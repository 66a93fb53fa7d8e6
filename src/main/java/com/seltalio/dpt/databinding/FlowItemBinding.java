/*
 * Binds the flow_item layout: a root LinearLayout holding one TextView, reached by id flow_text.
 * inflate creates the tree and bind validates it, so a binding exists only when that text view is
 * present.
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

public final class FlowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flowText;

  private FlowItemBinding(@NonNull LinearLayout rootView, @NonNull TextView flowText) {
    this.rootView = rootView;
    this.flowText = flowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Even with a single lookup, the label fixes the error path: id is set before findViewById, so
    // a null result reports flow_text by name.
    missingId: {
      id = R.id.flow_text;
      TextView flowText = rootView.findViewById(id);
      if (flowText == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; calling bind on a view of another type throws
      // ClassCastException.
      return new FlowItemBinding((LinearLayout) rootView, flowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
