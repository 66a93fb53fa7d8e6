/*
 * Binds the xlistview_header_pro layout, checking five views under a LinearLayout root: arrow,
 * content, hint text, progress bar and time, each with its own _pro ID. Unlike the other header
 * bindings, its content view is a LinearLayout and there is no separate text container. Either
 * inflate overload produces the root and passes it to bind, which returns a holder only if all
 * five lookups succeed.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class XlistviewHeaderProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView xlistviewHeaderProArrow;

  /**
   * A LinearLayout here, so bind rejects an xlistview_header_pro_content view of any other type
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout xlistviewHeaderProContent;

  @NonNull
  public final TextView xlistviewHeaderProHintTextview;

  @NonNull
  public final ProgressBar xlistviewHeaderProProgressbar;

  @NonNull
  public final TextView xlistviewHeaderProTime;

  private XlistviewHeaderProBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView xlistviewHeaderProArrow, @NonNull LinearLayout xlistviewHeaderProContent,
      @NonNull TextView xlistviewHeaderProHintTextview,
      @NonNull ProgressBar xlistviewHeaderProProgressbar,
      @NonNull TextView xlistviewHeaderProTime) {
    this.rootView = rootView;
    this.xlistviewHeaderProArrow = xlistviewHeaderProArrow;
    this.xlistviewHeaderProContent = xlistviewHeaderProContent;
    this.xlistviewHeaderProHintTextview = xlistviewHeaderProHintTextview;
    this.xlistviewHeaderProProgressbar = xlistviewHeaderProProgressbar;
    this.xlistviewHeaderProTime = xlistviewHeaderProTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XlistviewHeaderProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so callers must add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XlistviewHeaderProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.xlistview_header_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XlistviewHeaderProBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // With five lookups, a null at the third (the hint text view) skips the last two and carries
      // xlistview_header_pro_hint_textview to the error message.
      id = R.id.xlistview_header_pro_arrow;
      ImageView xlistviewHeaderProArrow = rootView.findViewById(id);
      if (xlistviewHeaderProArrow == null) {
        break missingId;
      }

      id = R.id.xlistview_header_pro_content;
      LinearLayout xlistviewHeaderProContent = rootView.findViewById(id);
      if (xlistviewHeaderProContent == null) {
        break missingId;
      }

      id = R.id.xlistview_header_pro_hint_textview;
      TextView xlistviewHeaderProHintTextview = rootView.findViewById(id);
      if (xlistviewHeaderProHintTextview == null) {
        break missingId;
      }

      id = R.id.xlistview_header_pro_progressbar;
      ProgressBar xlistviewHeaderProProgressbar = rootView.findViewById(id);
      if (xlistviewHeaderProProgressbar == null) {
        break missingId;
      }

      id = R.id.xlistview_header_pro_time;
      TextView xlistviewHeaderProTime = rootView.findViewById(id);
      if (xlistviewHeaderProTime == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a missing child is reported
      // before a wrong root type would be.
      return new XlistviewHeaderProBinding((LinearLayout) rootView, xlistviewHeaderProArrow,
          xlistviewHeaderProContent, xlistviewHeaderProHintTextview, xlistviewHeaderProProgressbar,
          xlistviewHeaderProTime);
    }
    // The message joins a fixed prefix with the resource name, so it reads as that prefix followed
    // by package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
