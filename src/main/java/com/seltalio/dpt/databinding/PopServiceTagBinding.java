/*
 * Binds the pop_service_tag layout, under a LinearLayout root, to three required children: bt, gl
 * and tvTitle. Both inflate overloads create the tree detached from any parent, add it to parent
 * only when asked and pass it to bind. bind looks up the ids in that order and throws a
 * NullPointerException naming the first one not found.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

/**
 * ViewBinding
 */
public final class PopServiceTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bt;

  /**
   * Typed as android.widget.GridLayout, not the androidx class, so the element with id gl must be
   * the platform class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final GridLayout gl;

  @NonNull
  public final TextView tvTitle;

  private PopServiceTagBinding(@NonNull LinearLayout rootView, @NonNull Button bt,
      @NonNull GridLayout gl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bt = bt;
    this.gl = gl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopServiceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopServiceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_service_tag, parent, false);
    // A true attachToParent needs a non-null parent. The single-argument overload passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopServiceTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt;
      Button bt = rootView.findViewById(id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.gl;
      GridLayout gl = rootView.findViewById(id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopServiceTagBinding((LinearLayout) rootView, bt, gl, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
