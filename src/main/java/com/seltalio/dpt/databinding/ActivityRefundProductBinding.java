/*
 * Binds the refund-product layout, whose LinearLayout root must contain a WebView with id
 * webview_webView. inflate builds the layout, and bind looks the WebView up once and stores it in
 * a final field, or throws if it is absent.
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

public final class ActivityRefundProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webviewWebView;

  private ActivityRefundProductBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRefundProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root. addView attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_refund_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundProductBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Only one child is required here, so this lookup is the only one that can fail.
      id = R.id.webview_webView;
      WebView webviewWebView = rootView.findViewById(id);
      if (webviewWebView == null) {
        break missingId;
      }

      return new ActivityRefundProductBinding((LinearLayout) rootView, webviewWebView);
    }
    // id can only be R.id.webview_webView at this point, and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
