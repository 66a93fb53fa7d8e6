/*
 * Wraps the inflated activity_web_view1 layout, rooted at a LinearLayout, and exposes nine
 * required views: a bottom LinearLayout, four ImageViews, a RelativeLayout, a plain View, a
 * TextView and an android.webkit.WebView. The inflate overloads create the tree, attach it to the
 * parent on request and pass its root to bind. Bind looks up each ID in field order, breaks out of
 * the labeled block at the first null, and throws with that ID's resource name; otherwise it
 * builds the binding from the nine views.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityWebView1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView goForward;

  @NonNull
  public final RelativeLayout nav;

  @NonNull
  public final ImageView reload;

  /**
   * Typed as plain View, so any view class declared with the status ID is accepted without a
   * narrowing cast.
   */
  @NonNull
  public final View status;

  @NonNull
  public final ImageView topViewBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView webBack;

  /**
   * The platform WebView from android.webkit, so the layout must declare that class or a subclass
   * under webview_webView.
   */
  @NonNull
  public final WebView webviewWebView;

  private ActivityWebView1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull ImageView goForward, @NonNull RelativeLayout nav, @NonNull ImageView reload,
      @NonNull View status, @NonNull ImageView topViewBack, @NonNull TextView tvTitle,
      @NonNull ImageView webBack, @NonNull WebView webviewWebView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.goForward = goForward;
    this.nav = nav;
    this.reload = reload;
    this.status = status;
    this.topViewBack = topViewBack;
    this.tvTitle = tvTitle;
    this.webBack = webBack;
    this.webviewWebView = webviewWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but attachToRoot stays false so only the branch
    // below can attach it.
    View root = inflater.inflate(R.layout.activity_web_view1, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebView1Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The first lookup; with bottom and tv_title both missing, the message names bottom, because
      // the block exits before tv_title is tried.
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.goForward;
      ImageView goForward = rootView.findViewById(id);
      if (goForward == null) {
        break missingId;
      }

      id = R.id.nav;
      RelativeLayout nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageView reload = rootView.findViewById(id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.status;
      View status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The resource ID keeps its mixed case, topView_back, while the field takes the camel-case
      // form topViewBack.
      id = R.id.topView_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_back;
      ImageView webBack = rootView.findViewById(id);
      if (webBack == null) {
        break missingId;
      }

      id = R.id.webview_webView;
      WebView webviewWebView = rootView.findViewById(id);
      if (webviewWebView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; another type throws
      // ClassCastException here.
      return new ActivityWebView1Binding((LinearLayout) rootView, bottom, goForward, nav, reload,
          status, topViewBack, tvTitle, webBack, webviewWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
