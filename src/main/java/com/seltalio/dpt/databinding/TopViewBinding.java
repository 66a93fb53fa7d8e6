/*
 * Binds the top_view layout: a LinearLayout root with three ImageViews and two TextViews, fetched
 * once by bind and kept in final fields. Both inflate overloads create the tree and hand it to
 * bind, and a caller that already has the inflated tree can call bind directly. Construction
 * succeeds only if all five IDs resolve.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class TopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ctHeadctLlShare;

  @NonNull
  public final ImageView topViewBack;

  @NonNull
  public final ImageView topViewCtZuji;

  @NonNull
  public final TextView topViewText;

  @NonNull
  public final TextView tvAddressManager;

  /**
   * Stores references only; the views remain part of the view tree under rootView.
   */
  private TopViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ctHeadctLlShare,
      @NonNull ImageView topViewBack, @NonNull ImageView topViewCtZuji,
      @NonNull TextView topViewText, @NonNull TextView tvAddressManager) {
    this.rootView = rootView;
    this.ctHeadctLlShare = ctHeadctLlShare;
    this.topViewBack = topViewBack;
    this.topViewCtZuji = topViewCtZuji;
    this.topViewText = topViewText;
    this.tvAddressManager = tvAddressManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment, so the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_view, parent, false);
    if (attachToParent) {
      // Adds the inflated root as the parent's last child; parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopViewBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in declaration order. For a layout lacking both top_view_text and
    // tv_address_manager, the fourth check breaks out first, so the message names top_view_text.
    missingId: {
      id = R.id.ct_headct_ll_share;
      ImageView ctHeadctLlShare = rootView.findViewById(id);
      if (ctHeadctLlShare == null) {
        break missingId;
      }

      id = R.id.top_view_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      id = R.id.top_view_ct_zuji;
      ImageView topViewCtZuji = rootView.findViewById(id);
      if (topViewCtZuji == null) {
        break missingId;
      }

      id = R.id.top_view_text;
      TextView topViewText = rootView.findViewById(id);
      if (topViewText == null) {
        break missingId;
      }

      id = R.id.tv_address_manager;
      TextView tvAddressManager = rootView.findViewById(id);
      if (tvAddressManager == null) {
        break missingId;
      }

      return new TopViewBinding((LinearLayout) rootView, ctHeadctLlShare, topViewBack,
          topViewCtZuji, topViewText, tvAddressManager);
    }
    // Only reached by a break, with id holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
