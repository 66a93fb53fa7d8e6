/*
 * Gives typed access to the pup_dia layout, a LinearLayout root with the TextViews tvCustmer and
 * tvQx. inflate builds the tree and passes it to bind, which checks both children and either
 * returns a holder whose fields are fixed or throws if one is absent.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class PupDiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustmer;

  @NonNull
  public final TextView tvQx;

  private PupDiaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCustmer,
      @NonNull TextView tvQx) {
    this.rootView = rootView;
    this.tvCustmer = tvCustmer;
    this.tvQx = tvQx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PupDiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PupDiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true, addView does it and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.pup_dia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupDiaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_custmer;
      TextView tvCustmer = rootView.findViewById(id);
      if (tvCustmer == null) {
        break missingId;
      }

      id = R.id.tv_qx;
      TextView tvQx = rootView.findViewById(id);
      if (tvQx == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here.
      return new PupDiaBinding((LinearLayout) rootView, tvCustmer, tvQx);
    }
    // Example: with tv_custmer present and tv_qx absent, id still holds R.id.tv_qx here, so the
    // message ends in id/tv_qx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
