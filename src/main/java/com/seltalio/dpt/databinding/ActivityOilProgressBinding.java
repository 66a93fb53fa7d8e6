/*
 * Binds a layout that holds one WebView under a LinearLayout root. inflate loads the layout and
 * calls bind. bind fails with an exception naming webview_webView if the WebView is not found, and
 * otherwise builds the binding.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityOilProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webviewWebView;

  private ActivityOilProgressBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webviewWebView) {
    this.rootView = rootView;
    this.webviewWebView = webviewWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_oil_progress, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilProgressBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.webview_webView;
      // The id's mixed case, webview_webView, is kept exactly as declared. Lookups must use it
      // verbatim.
      WebView webviewWebView = rootView.findViewById(id);
      if (webviewWebView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityOilProgressBinding((LinearLayout) rootView, webviewWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without the WebView, the message ends with ":id/webview_webView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
