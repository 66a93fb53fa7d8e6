/*
 * Gives typed access to the fragment_recommend layout. inflate builds the tree and hands its root
 * to bind, which looks up a CommonTabLayout and a NoScorlViewPager by id and builds the binding
 * only when both are found. A missing view ends bind with a NullPointerException naming its
 * resource, and the root must be a RelativeLayout for the final cast.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.seltalio.dpt.R;
import com.seltalio.dpt.xiu.NoScorlViewPager;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout ctabMatching;

  @NonNull
  public final NoScorlViewPager viewPager;

  private FragmentRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout ctabMatching, @NonNull NoScorlViewPager viewPager) {
    this.rootView = rootView;
    this.ctabMatching = ctabMatching;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // Lookups run tab layout first, then pager. id holds the one being searched when the block is
    // left, so the error names the first view that is missing.
    missingId: {
      id = R.id.ctab_matching;
      CommonTabLayout ctabMatching = rootView.findViewById(id);
      if (ctabMatching == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScorlViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentRecommendBinding((RelativeLayout) rootView, ctabMatching, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
