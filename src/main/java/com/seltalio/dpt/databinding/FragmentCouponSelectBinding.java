/*
 * Binds the fragment_coupon_select layout, a FrameLayout root, to eight typed children: two
 * FloatingActionButtons, an ImageView, two RelativeLayouts, a RecyclerView, a SpringView and a
 * TextView. inflate builds the tree and passes the root to bind. bind resolves the children in a
 * fixed order and returns a binding only if every ID is found. Otherwise it throws, naming the
 * first one missing.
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

public final class FragmentCouponSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Material FloatingActionButton; bind requires the view under R.id.fab_kefu to be that class.
   */
  @NonNull
  public final FloatingActionButton fabKefu;

  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final ImageView ivNull;

  /**
   * Declared as RelativeLayout; the ll prefix in the name does not match the class the lookup
   * casts to.
   */
  @NonNull
  public final RelativeLayout llData;

  @NonNull
  public final RelativeLayout rlNull;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SpringView springview;

  @NonNull
  public final TextView tvNull;

  private FragmentCouponSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabKefu, @NonNull FloatingActionButton fabTop,
      @NonNull ImageView ivNull, @NonNull RelativeLayout llData, @NonNull RelativeLayout rlNull,
      @NonNull RecyclerView rv, @NonNull SpringView springview, @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.fabKefu = fabKefu;
    this.fabTop = fabTop;
    this.ivNull = ivNull;
    this.llData = llData;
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
  public static FragmentCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so the root's layout_ attributes stay unapplied
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters; attachToRoot false keeps the returned view as the
    // layout root for bind.
    View root = inflater.inflate(R.layout.fragment_coupon_select, parent, false);
    // Attaching after inflation means a true flag with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups in order: fab_kefu, fab_top, iv_null, ll_data, rl_null, rv, springview,
    // tv_null. The break fires at the first null, leaving that ID in id.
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

      id = R.id.ll_data;
      RelativeLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.rl_null;
      RelativeLayout rlNull = rootView.findViewById(id);
      if (rlNull == null) {
        break missingId;
      }

      id = R.id.rv;
      // Several bindings look up an ID named rv; each call searches only its own rootView, so they
      // do not interfere.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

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

      // Reached only when all eight lookups returned views. The FrameLayout cast then checks the
      // root's class.
      return new FragmentCouponSelectBinding((FrameLayout) rootView, fabKefu, fabTop, ivNull,
          llData, rlNull, rv, springview, tvNull);
    }
    // For example, a missing SpringView yields com.seltalio.dpt:id/springview in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops the caller with one named ID even if several are missing, since later lookups never
    // ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
