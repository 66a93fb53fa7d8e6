/*
 * Binds the item_home_bottom layout: a LinearLayout root, a TabLayout, a plain View and a
 * ViewPager. The root is exposed twice, as getRoot and as llRoot. The inflate overloads build the
 * tree and pass it to bind. bind looks up the three child ids in order and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.google.android.material.tabs.TabLayout;

public final class ItemHomeBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  private ItemHomeBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TabLayout tabs, @NonNull View view, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tabs = tabs;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params without attaching. addView attaches on request, and parent must
    // not be null then.
    View root = inflater.inflate(R.layout.item_home_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBottomBinding bind(@NonNull View rootView) {
    int id;
    // llRoot needs no lookup or null check, so id is first set for tabs. A root that is not a
    // LinearLayout fails with ClassCastException before any child is looked up. For example, a
    // missing viewPager leaves id at R.id.viewPager.
    missingId: {
      // The root layout itself serves as llRoot.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ItemHomeBottomBinding((LinearLayout) rootView, llRoot, tabs, view, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
