/*
 * Gives typed access to the fragment_recyclerview layout, whose root must be a FrameLayout.
 * inflate builds the tree and passes its root to bind. bind looks up seven views by id in a fixed
 * order (two floating action buttons, an image, a relative layout, a RecyclerView, a SpringView
 * and a text view) and hands them to the private constructor. The first lookup that returns null
 * ends bind with a NullPointerException naming that resource.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liaoinstan.springview.widget.SpringView;

public final class FragmentRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabKefu;

  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final ImageView ivNull;

  @NonNull
  public final RelativeLayout rlNull;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SpringView springview;

  @NonNull
  public final TextView tvNull;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private FragmentRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabKefu, @NonNull FloatingActionButton fabTop,
      @NonNull ImageView ivNull, @NonNull RelativeLayout rlNull, @NonNull RecyclerView rv,
      @NonNull SpringView springview, @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.fabKefu = fabKefu;
    this.fabTop = fabTop;
    this.ivNull = ivNull;
    this.rlNull = rlNull;
    this.rv = rv;
    this.springview = springview;
    this.tvNull = tvNull;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root is inflated detached and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // When a lookup fails, id still holds the id just searched, which the code after the block
    // turns into a resource name.
    missingId: {
      id = R.id.fab_kefu;
      FloatingActionButton fabKefu = rootView.findViewById(id);
      if (fabKefu == null) {
        break missingId;
      }

      id = R.id.fab_top;
      FloatingActionButton fabTop = rootView.findViewById(id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.iv_null;
      ImageView ivNull = rootView.findViewById(id);
      if (ivNull == null) {
        break missingId;
      }

      id = R.id.rl_null;
      RelativeLayout rlNull = rootView.findViewById(id);
      if (rlNull == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // FragmentProductListBinding also looks up R.id.springview, but findViewById searches only
      // this root's own tree, so the two bindings never return each other's view.
      id = R.id.springview;
      SpringView springview = rootView.findViewById(id);
      if (springview == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = rootView.findViewById(id);
      if (tvNull == null) {
        break missingId;
      }

      return new FragmentRecyclerviewBinding((FrameLayout) rootView, fabKefu, fabTop, ivNull,
          rlNull, rv, springview, tvNull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
