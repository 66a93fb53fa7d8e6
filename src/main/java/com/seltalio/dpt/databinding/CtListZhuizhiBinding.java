/*
 * Binds the ct_list_zhuizhi layout, whose RelativeLayout root holds a single ListView. The inflate
 * overloads create the tree and call bind. bind requires that ListView to be present.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class CtListZhuizhiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView ctListZuji;

  /**
   * Private; bind is the only path in, so ctListZuji is never null.
   */
  private CtListZhuizhiBinding(@NonNull RelativeLayout rootView, @NonNull ListView ctListZuji) {
    this.rootView = rootView;
    this.ctListZuji = ctListZuji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtListZhuizhiBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtListZhuizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately via addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.ct_list_zhuizhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtListZhuizhiBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either reaches the return or exits with id set to
    // R.id.ct_list_zuji.
    missingId: {
      id = R.id.ct_list_zuji;
      ListView ctListZuji = rootView.findViewById(id);
      if (ctListZuji == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new CtListZhuizhiBinding((RelativeLayout) rootView, ctListZuji);
    }
    // Only reached when ct_list_zuji was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
