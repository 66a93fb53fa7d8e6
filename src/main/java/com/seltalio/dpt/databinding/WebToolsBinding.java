/*
 * Binds the web_tools layout, whose LinearLayout root must contain ImageViews with the IDs
 * goForward, reload and web_back. A caller either inflates through one of the inflate overloads or
 * hands an existing root to bind. Either way, the result exposes the three views as final fields
 * that never change after construction.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class WebToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goForward;

  @NonNull
  public final ImageView reload;

  @NonNull
  public final ImageView webBack;

  private WebToolsBinding(@NonNull LinearLayout rootView, @NonNull ImageView goForward,
      @NonNull ImageView reload, @NonNull ImageView webBack) {
    this.rootView = rootView;
    this.goForward = goForward;
    this.reload = reload;
    this.webBack = webBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the returned view is the layout root itself
    // rather than the parent. When attachToParent is set, the root is then added to parent, which
    // must not be null in that case.
    View root = inflater.inflate(R.layout.web_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebToolsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.goForward;
      ImageView goForward = rootView.findViewById(id);
      if (goForward == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageView reload = rootView.findViewById(id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.web_back;
      ImageView webBack = rootView.findViewById(id);
      if (webBack == null) {
        break missingId;
      }

      return new WebToolsBinding((LinearLayout) rootView, goForward, reload, webBack);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
