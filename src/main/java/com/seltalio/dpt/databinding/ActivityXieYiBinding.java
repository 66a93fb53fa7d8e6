/*
 * Binds the activity_xie_yi layout: inflate produces the root, bind looks up six child views by id
 * in a fixed order, and the private constructor stores them only after all six are found. A
 * missing view ends the lookups at that point and raises a NullPointerException naming its
 * resource. The text views xieyi, xieyi1 and xieyi2 have separate ids, each checked on its own.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityXieYiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final RelativeLayout rlFin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView xieyi;

  @NonNull
  public final TextView xieyi1;

  @NonNull
  public final TextView xieyi2;

  /**
   * Holds the given references without checks; bind guarantees none is null.
   */
  private ActivityXieYiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llXieyi,
      @NonNull RelativeLayout rlFin, @NonNull TextView tvTitle, @NonNull TextView xieyi,
      @NonNull TextView xieyi1, @NonNull TextView xieyi2) {
    this.rootView = rootView;
    this.llXieyi = llXieyi;
    this.rlFin = rlFin;
    this.tvTitle = tvTitle;
    this.xieyi = xieyi;
    this.xieyi1 = xieyi1;
    this.xieyi2 = xieyi2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXieYiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXieYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when present, only supplies LayoutParams here; attaching waits for the check
    // below.
    View root = inflater.inflate(R.layout.activity_xie_yi, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXieYiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup control jumps past the return with id holding that view's id; for
    // example a missing rl_fin leaves llXieyi found and id set to R.id.rl_fin.
    missingId: {
      id = R.id.ll_xieyi;
      LinearLayout llXieyi = rootView.findViewById(id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.rl_fin;
      RelativeLayout rlFin = rootView.findViewById(id);
      if (rlFin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xieyi;
      TextView xieyi = rootView.findViewById(id);
      if (xieyi == null) {
        break missingId;
      }

      id = R.id.xieyi1;
      TextView xieyi1 = rootView.findViewById(id);
      if (xieyi1 == null) {
        break missingId;
      }

      id = R.id.xieyi2;
      TextView xieyi2 = rootView.findViewById(id);
      if (xieyi2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityXieYiBinding((LinearLayout) rootView, llXieyi, rlFin, tvTitle, xieyi,
          xieyi1, xieyi2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
