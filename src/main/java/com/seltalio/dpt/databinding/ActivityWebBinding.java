/*
 * Wraps the inflated activity_web layout, rooted at a LinearLayout, and exposes an ImageView, a
 * RelativeLayout and a WebView from the imported SDK package. The inflate overloads create the
 * view tree, attach it on request and pass it to bind. Bind checks iv_fin, ll and web_view in that
 * order and throws with the first ID it cannot find.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFin;

  @NonNull
  public final RelativeLayout ll;

  /**
   * The SDK WebView class, not android.webkit.WebView, so the view declared under web_view must be
   * of that class for the lookup in bind to succeed.
   */
  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFin,
      @NonNull RelativeLayout ll, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivFin = ivFin;
    this.ll = ll;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // Requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_fin;
      ImageView ivFin = rootView.findViewById(id);
      if (ivFin == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The assignment casts the found view to the SDK WebView type, so a view of another class
      // with this ID throws ClassCastException here.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityWebBinding((LinearLayout) rootView, ivFin, ll, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
