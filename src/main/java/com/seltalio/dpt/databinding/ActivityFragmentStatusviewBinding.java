/*
 * Binds the activity_fragment_statusview layout: a RelativeLayout root with a FrameLayout under id
 * fragment and a StatusView from com.yanzhenjie.sofia under id status. inflate builds the tree and
 * bind looks up fragment, then status. The first one missing causes a NullPointerException naming
 * its resource.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.yanzhenjie.sofia.StatusView;

public final class ActivityFragmentStatusviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Typed as the sofia StatusView. The element with id status must be of that class, or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final StatusView status;

  private ActivityFragmentStatusviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragment, @NonNull StatusView status) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentStatusviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentStatusviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Attaching happens below only when the flag is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_fragment_statusview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentStatusviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      // Looked up only after fragment was found, so if both are absent the message names fragment,
      // not status.
      id = R.id.status;
      StatusView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      return new ActivityFragmentStatusviewBinding((RelativeLayout) rootView, fragment, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
