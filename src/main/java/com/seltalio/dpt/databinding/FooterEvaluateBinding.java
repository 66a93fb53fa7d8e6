/*
 * Binds the footer_evaluate layout, whose root is a LinearLayoutCompat rather than a plain
 * LinearLayout, to typed references for one ImageView and one TextView. bind checks iv_load before
 * tv_title and throws at the first one that is missing.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class FooterEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final TextView tvTitle;

  private FooterEvaluateBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivLoad,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLoad = ivLoad;
    this.tvTitle = tvTitle;
  }

  /**
   * The return type is narrowed from View to LinearLayoutCompat, so callers get the compat
   * layout's methods without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout parameters are used during inflation. Attachment, when requested,
    // is done by addView so that the same root goes on to bind.
    View root = inflater.inflate(R.layout.footer_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_load;
      ImageView ivLoad = rootView.findViewById(id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast targets the androidx LinearLayoutCompat. If the layout root were a framework
      // LinearLayout, this would throw ClassCastException, since LinearLayoutCompat does not
      // extend it.
      return new FooterEvaluateBinding((LinearLayoutCompat) rootView, ivLoad, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
