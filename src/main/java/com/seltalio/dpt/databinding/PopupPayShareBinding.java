/*
 * Binds the popup_pay_share layout, rooted at a ConstraintLayout, to three required children:
 * btShare, cv and ivClose. inflate creates the tree without attaching, adds it to parent only when
 * attachToParent is true and passes it to bind. bind looks up the ids in that order and throws a
 * NullPointerException naming the first missing one.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

/**
 * ViewBinding
 */
public final class PopupPayShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btShare;

  /**
   * Typed as the androidx CardView, so the view with id cv must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivClose;

  private PopupPayShareBinding(@NonNull ConstraintLayout rootView, @NonNull Button btShare,
      @NonNull CardView cv, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.cv = cv;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPayShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPayShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind always gets the
    // ConstraintLayout it casts to.
    View root = inflater.inflate(R.layout.popup_pay_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPayShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_share;
      Button btShare = rootView.findViewById(id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new PopupPayShareBinding((ConstraintLayout) rootView, btShare, cv, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
