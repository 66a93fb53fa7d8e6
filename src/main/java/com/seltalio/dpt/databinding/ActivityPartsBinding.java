/*
 * Binds the activity_parts layout: a LinearLayout root holding two RelativeLayouts and a
 * RecyclerView. The inflate overloads create the tree and delegate to bind. bind checks the three
 * IDs in a fixed order and throws a NullPointerException naming the first one absent.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityPartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBlack;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Holds the RecyclerView found under rv. The binding does not configure it.
   */
  @NonNull
  public final RecyclerView rv;

  private ActivityPartsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlBlack,
      @NonNull RelativeLayout rlHead, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rlBlack = rlBlack;
    this.rlHead = rlHead;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, and attaching is done below only when
    // requested.
    View root = inflater.inflate(R.layout.activity_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // For example, if only rl_head is missing, the rl_black lookup succeeds and the second lookup
    // breaks out. The rv lookup is then skipped, and the message names rl_head.
    missingId: {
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

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // All three lookups returned views, and the cast requires the root to be a LinearLayout.
      return new ActivityPartsBinding((LinearLayout) rootView, rlBlack, rlHead, rv);
    }
    // getResourceName turns the failed integer ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
