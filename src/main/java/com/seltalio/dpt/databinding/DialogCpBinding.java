/*
 * Binds the dialog_cp layout: a LicensePlateView, a TextView and the RelativeLayout root. bind
 * looks up activity_lpv and tv_cp by id and throws on the first one missing, while the root needs
 * no lookup. inflate builds the tree and passes it straight to bind.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.pxy.LicensePlateView;

public final class DialogCpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LicensePlateView activityLpv;

  /**
   * Same object as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView tvCp;

  private DialogCpBinding(@NonNull RelativeLayout rootView, @NonNull LicensePlateView activityLpv,
      @NonNull RelativeLayout parentLayout, @NonNull TextView tvCp) {
    this.rootView = rootView;
    this.activityLpv = activityLpv;
    this.parentLayout = parentLayout;
    this.tvCp = tvCp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.activity_lpv;
      LicensePlateView activityLpv = rootView.findViewById(id);
      if (activityLpv == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up, so this field can never trigger the
      // missing-view error; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.tv_cp;
      TextView tvCp = rootView.findViewById(id);
      if (tvCp == null) {
        break missingId;
      }

      // rootView and parentLayout receive the same reference, so getRoot() == parentLayout always
      // holds.
      return new DialogCpBinding((RelativeLayout) rootView, activityLpv, parentLayout, tvCp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
