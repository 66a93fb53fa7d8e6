/*
 * Binds the views of the dia_tx layout to typed fields so callers reach them without their own
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * required child by id, stops at the first missing one and throws, and otherwise wraps them all in
 * one immutable holder. Callers may also call bind directly on a tree they inflated themselves, as
 * long as its root is a RelativeLayout.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class DiaTxBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; held privately, so only the six child views are
   * public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnQd;

  @NonNull
  public final FrameLayout flFl;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvMone;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvZh;

  private DiaTxBinding(@NonNull RelativeLayout rootView, @NonNull Button btnQd,
      @NonNull FrameLayout flFl, @NonNull RelativeLayout rlClose, @NonNull TextView tvMone,
      @NonNull TextView tvNum, @NonNull TextView tvZh) {
    this.rootView = rootView;
    this.btnQd = btnQd;
    this.flFl = flFl;
    this.rlClose = rlClose;
    this.tvMone = tvMone;
    this.tvNum = tvNum;
    this.tvZh = tvZh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaTxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // searches the right tree; the parent, when given, only supplies layout params. If
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dia_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaTxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_qd;
      Button btnQd = rootView.findViewById(id);
      if (btnQd == null) {
        break missingId;
      }

      id = R.id.fl_fl;
      FrameLayout flFl = rootView.findViewById(id);
      if (flFl == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tv_mone;
      TextView tvMone = rootView.findViewById(id);
      if (tvMone == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_zh;
      TextView tvZh = rootView.findViewById(id);
      if (tvZh == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException even
      // after every lookup has succeeded.
      return new DiaTxBinding((RelativeLayout) rootView, btnQd, flFl, rlClose, tvMone, tvNum,
          tvZh);
    }
    // Example: if tv_num is absent, id still holds R.id.tv_num, so the message ends with that
    // entry's full resource name, of the form package:id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
