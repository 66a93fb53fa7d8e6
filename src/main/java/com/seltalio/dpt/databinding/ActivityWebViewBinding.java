/*
 * Wraps the inflated activity_web_view layout, rooted at a LinearLayout. It exposes a WebProgress
 * and an android.webkit.WebView, plus two nested bindings built from the views found under the
 * bottom and nav IDs. Bind finds each ID in order and wraps the bottom and nav views in their own
 * bindings as soon as they are found. A later miss therefore comes only after those nested bind
 * calls have run, and it throws with the missing ID's resource name.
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

import me.jingbin.progress.WebProgress;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its own views are reached through its fields, and its
   * root is the view found under R.id.bottom.
   */
  @NonNull
  public final WebToolsBinding bottom;

  @NonNull
  public final TopViewBinding nav;

  @NonNull
  public final WebProgress progress;

  @NonNull
  public final WebView webviewWebView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebToolsBinding bottom,
      @NonNull TopViewBinding nav, @NonNull WebProgress progress,
      @NonNull WebView webviewWebView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.nav = nav;
    this.progress = progress;
    this.webviewWebView = webviewWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bottom;
      // Typed as plain View because its structure is handled by WebToolsBinding.bind, not by this
      // method.
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }
      // Called before nav is checked, so anything this call throws escapes before the later
      // lookups run.
      WebToolsBinding binding_bottom = WebToolsBinding.bind(bottom);

      id = R.id.nav;
      View nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }
      // Built from the view under R.id.nav as soon as it is found, before progress and
      // webview_webView are checked.
      TopViewBinding binding_nav = TopViewBinding.bind(nav);

      id = R.id.progress;
      WebProgress progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webview_webView;
      WebView webviewWebView = rootView.findViewById(id);
      if (webviewWebView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the nested bindings are stored
      // as built, not the raw views.
      return new ActivityWebViewBinding((LinearLayout) rootView, binding_bottom, binding_nav,
          progress, webviewWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
