/*
 * Binds the three views of the fragment_product_detail_related layout, under a FrameLayout root,
 * to typed fields. Both inflate methods end in bind, which looks up ll_null, rv_related and
 * springview in that order. At the first missing one it throws a NullPointerException naming that
 * ID; otherwise it builds the binding through the private constructor.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.liaoinstan.springview.widget.SpringView;

public final class FragmentProductDetailRelatedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final RecyclerView rvRelated;

  @NonNull
  public final SpringView springview;

  /**
   * Private, so only bind creates instances, after all three lookups have returned non-null views.
   */
  private FragmentProductDetailRelatedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llNull, @NonNull RecyclerView rvRelated,
      @NonNull SpringView springview) {
    this.rootView = rootView;
    this.llNull = llNull;
    this.rvRelated = rvRelated;
    this.springview = springview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the FrameLayout root is returned. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_product_detail_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailRelatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the most recent ID tried. A break therefore carries the missing one to the message
    // built after this block.
    missingId: {
      id = R.id.ll_null;
      LinearLayout llNull = rootView.findViewById(id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.rv_related;
      RecyclerView rvRelated = rootView.findViewById(id);
      if (rvRelated == null) {
        break missingId;
      }

      id = R.id.springview;
      SpringView springview = rootView.findViewById(id);
      if (springview == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws a ClassCastException if bind is given a view of
      // another type.
      return new FragmentProductDetailRelatedBinding((FrameLayout) rootView, llNull, rvRelated,
          springview);
    }
    // Turns the missing int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
