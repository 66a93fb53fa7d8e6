/*
 * Wraps the dia_zz layout, whose RelativeLayout root must contain a Button btn_qdd, a FrameLayout
 * fl_fl and a RelativeLayout rl_close. inflate produces the tree and delegates to bind. bind
 * checks the three ids in that order and either builds the holder or throws with the name of the
 * first id it could not find.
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

public final class DiaZzBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnQdd;

  @NonNull
  public final FrameLayout flFl;

  @NonNull
  public final RelativeLayout rlClose;

  private DiaZzBinding(@NonNull RelativeLayout rootView, @NonNull Button btnQdd,
      @NonNull FrameLayout flFl, @NonNull RelativeLayout rlClose) {
    this.rootView = rootView;
    this.btnQdd = btnQdd;
    this.flFl = flFl;
    this.rlClose = rlClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaZzBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the result is detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaZzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dia_zz, parent, false);
    // Attaching only after inflation means a null parent is allowed only when this flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaZzBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_qdd;
      Button btnQdd = rootView.findViewById(id);
      if (btnQdd == null) {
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

      // An id that is present but belongs to the wrong widget type fails at its assignment above
      // with ClassCastException, not with the missing-view message.
      return new DiaZzBinding((RelativeLayout) rootView, btnQdd, flFl, rlClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
