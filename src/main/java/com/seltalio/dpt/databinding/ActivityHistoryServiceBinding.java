/*
 * Holds the root of the activity_history_service layout and its single required WebView. inflate
 * builds the tree, optionally adds it to a parent, and hands it to bind. bind looks up
 * webview_webView and throws NullPointerException naming that id if it is absent; otherwise it
 * wraps the root and the WebView in the binding.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityHistoryServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final WebView webviewWebView;

  private ActivityHistoryServiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull WebView webviewWebView) {
    this.rootView = rootView;
    this.webviewWebView = webviewWebView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so a true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_history_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.webview_webView;
      WebView webviewWebView = rootView.findViewById(id);
      if (webviewWebView == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat, so a layout whose top element is another type fails
      // here with ClassCastException even though the WebView was found.
      return new ActivityHistoryServiceBinding((LinearLayoutCompat) rootView, webviewWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
