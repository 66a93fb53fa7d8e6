/*
 * Holds the views of the detailed layout: a frame container, two relative layouts and two text
 * views under a RelativeLayout root. inflate builds the tree and hands its root to bind. bind
 * finds each child by id in a fixed order and throws a NullPointerException for the first one it
 * cannot find.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityDetailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout rlBlack;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvBtj;

  @NonNull
  public final TextView tvTxj;

  private ActivityDetailedBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RelativeLayout rlBlack,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvBtj, @NonNull TextView tvTxj) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rlBlack = rlBlack;
    this.rlHead = rlHead;
    this.tvBtj = tvBtj;
    this.tvTxj = tvTxj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root's own
   * layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent, if given, only supplies layout params. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break id names the view that failed. If
    // fl_container and tv_txj are both absent, fl_container is reported.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rl_black;
      RelativeLayout rlBlack = rootView.findViewById(id);
      if (rlBlack == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_btj;
      TextView tvBtj = rootView.findViewById(id);
      if (tvBtj == null) {
        break missingId;
      }

      id = R.id.tv_txj;
      TextView tvTxj = rootView.findViewById(id);
      if (tvTxj == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, so bind only suits
      // the root of this layout.
      return new ActivityDetailedBinding((RelativeLayout) rootView, flContainer, rlBlack, rlHead,
          tvBtj, tvTxj);
    }
    // Turns the int id into a readable name such as com.seltalio.dpt:id/fl_container for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
