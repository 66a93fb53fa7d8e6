/*
 * Wraps the R.layout.fragment_index1 tree: a root LinearLayout holding a ParentRecyclerView and a
 * StoreSwipeRefreshLayout, both found by ID. The inflate overloads build the tree and call bind.
 * bind returns an instance only when both views exist, and otherwise throws naming the first
 * missing one.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.ParentRecyclerView;
import com.seltalio.dpt.ui.view.StoreSwipeRefreshLayout;

public final class FragmentIndex1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ParentRecyclerView javaRecyclerView;

  @NonNull
  public final StoreSwipeRefreshLayout swipeRefreshLayout;

  private FragmentIndex1Binding(@NonNull LinearLayout rootView,
      @NonNull ParentRecyclerView javaRecyclerView,
      @NonNull StoreSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.javaRecyclerView = javaRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndex1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndex1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below rather than by the inflater, so a null parent is
    // allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_index1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndex1Binding bind(@NonNull View rootView) {
    int id;
    // The recycler view is checked first. If both views are missing, the error names
    // javaRecyclerView, because the break happens before swipeRefreshLayout's ID is stored.
    missingId: {
      id = R.id.javaRecyclerView;
      ParentRecyclerView javaRecyclerView = rootView.findViewById(id);
      if (javaRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      StoreSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // of another type.
      return new FragmentIndex1Binding((LinearLayout) rootView, javaRecyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
