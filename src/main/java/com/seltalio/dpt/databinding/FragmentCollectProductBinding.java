/*
 * Binds the fragment_collect_product layout, a FrameLayout root holding a LinearLayout, a
 * RecyclerView, a SpringView and a TextView. inflate builds the tree and passes it to bind. bind
 * finds the four children in order and returns a binding only when all are present. Otherwise it
 * throws, naming the first missing ID.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.liaoinstan.springview.widget.SpringView;

public final class FragmentCollectProductBinding implements ViewBinding {
  /**
   * FrameLayout is the root type here, unlike the LinearLayout and RelativeLayout roots of the
   * neighbouring bindings; bind casts accordingly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final SpringView springview;

  @NonNull
  public final TextView tvNullText;

  private FragmentCollectProductBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llNull, @NonNull RecyclerView rvCollection,
      @NonNull SpringView springview, @NonNull TextView tvNullText) {
    this.rootView = rootView;
    this.llNull = llNull;
    this.rvCollection = rvCollection;
    this.springview = springview;
    this.tvNullText = tvNullText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the FrameLayout root because attaching is deferred to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_collect_product, parent, false);
    // attachToParent is honoured only with a non-null parent; passing true with null throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks ll_null, rv_collection, springview and tv_null_text in that order, stopping at the
    // first null.
    missingId: {
      id = R.id.ll_null;
      LinearLayout llNull = rootView.findViewById(id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.rv_collection;
      RecyclerView rvCollection = rootView.findViewById(id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.springview;
      // SpringView comes from the liaoinstan springview library. The view under this ID must be
      // that class or the assignment throws ClassCastException.
      SpringView springview = rootView.findViewById(id);
      if (springview == null) {
        break missingId;
      }

      id = R.id.tv_null_text;
      TextView tvNullText = rootView.findViewById(id);
      if (tvNullText == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout fails if the layout's root element is of another class,
      // even when all children were found.
      return new FragmentCollectProductBinding((FrameLayout) rootView, llNull, rvCollection,
          springview, tvNullText);
    }
    // Resolves the numeric ID to its name, e.g. com.seltalio.dpt:id/tv_null_text, so the failure
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resolved name; an ID that is not a known resource would
    // instead make getResourceName throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
