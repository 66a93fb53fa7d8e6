/*
 * Holds the three views of the vin_select_view layout, ivClose, lvChexing and tvName, under a
 * FrameLayout root. Inflation and binding are split so callers can bind a root they already have.
 * inflate always delegates to bind, which either returns a fully populated holder or throws.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class VinSelectViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView lvChexing;

  @NonNull
  public final TextView tvName;

  private VinSelectViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ListView lvChexing, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lvChexing = lvChexing;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VinSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VinSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vin_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VinSelectViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // id keeps the last ID tried, so the message names exactly the view that failed. For example,
    // if iv_close is found but lv_chexing is not, the break leaves id at R.id.lv_chexing and
    // tv_name is never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lv_chexing;
      ListView lvChexing = rootView.findViewById(id);
      if (lvChexing == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new VinSelectViewBinding((FrameLayout) rootView, ivClose, lvChexing, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
