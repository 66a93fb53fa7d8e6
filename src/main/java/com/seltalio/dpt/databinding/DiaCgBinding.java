/*
 * Binds the dia_cg layout: a RelativeLayout root with a Button, a FrameLayout and a nested
 * RelativeLayout. The inflate methods create the tree and call bind. bind looks up all three
 * children before constructing the binding and throws, naming the first one not found.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class DiaCgBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RelativeLayout and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnXg1;

  @NonNull
  public final FrameLayout flFl;

  @NonNull
  public final RelativeLayout rlClose;

  /**
   * Private; reachable only through bind after its checks pass.
   */
  private DiaCgBinding(@NonNull RelativeLayout rootView, @NonNull Button btnXg1,
      @NonNull FrameLayout flFl, @NonNull RelativeLayout rlClose) {
    this.rootView = rootView;
    this.btnXg1 = btnXg1;
    this.flFl = flFl;
    this.rlClose = rlClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaCgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaCgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // addView below performs any attaching; it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dia_cg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaCgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_xg1, fl_fl, rl_close. If fl_fl is missing, btn_xg1 succeeds and rl_close is
    // skipped.
    missingId: {
      id = R.id.btn_xg1;
      Button btnXg1 = rootView.findViewById(id);
      if (btnXg1 == null) {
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

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new DiaCgBinding((RelativeLayout) rootView, btnXg1, flFl, rlClose);
    }
    // id still holds the failed lookup's id, which is converted to a resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
