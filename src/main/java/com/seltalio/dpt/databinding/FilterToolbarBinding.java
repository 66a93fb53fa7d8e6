/*
 * Exposes typed references to the filter_toolbar layout: its root LinearLayout, four tab layouts
 * (one RelativeLayout and three LinearLayouts), four title TextViews and one ImageView. inflate
 * builds the tree and hands it to bind. bind resolves nine ids in a fixed order and stops at the
 * first one it cannot find, reporting that id's resource name. Only bind calls the private
 * constructor, and only after every lookup returns a view, so each public field is non-null on any
 * instance.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class FilterToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterOrderTabfour;

  @NonNull
  public final TextView filterTitleTabfour;

  @NonNull
  public final TextView filterTitleTabone;

  @NonNull
  public final TextView filterTitleTabthree;

  @NonNull
  public final TextView filterTitleTabtwo;

  /**
   * tabFour is a RelativeLayout while the other three tabs are LinearLayouts, so code that handles
   * the tabs uniformly must use a common supertype such as ViewGroup.
   */
  @NonNull
  public final RelativeLayout tabFour;

  @NonNull
  public final LinearLayout tabOne;

  @NonNull
  public final LinearLayout tabThree;

  @NonNull
  public final LinearLayout tabTwo;

  private FilterToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterOrderTabfour, @NonNull TextView filterTitleTabfour,
      @NonNull TextView filterTitleTabone, @NonNull TextView filterTitleTabthree,
      @NonNull TextView filterTitleTabtwo, @NonNull RelativeLayout tabFour,
      @NonNull LinearLayout tabOne, @NonNull LinearLayout tabThree, @NonNull LinearLayout tabTwo) {
    this.rootView = rootView;
    this.filterOrderTabfour = filterOrderTabfour;
    this.filterTitleTabfour = filterTitleTabfour;
    this.filterTitleTabone = filterTitleTabone;
    this.filterTitleTabthree = filterTitleTabthree;
    this.filterTitleTabtwo = filterTitleTabtwo;
    this.tabFour = tabFour;
    this.tabOne = tabOne;
    this.tabThree = tabThree;
    this.tabTwo = tabTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means parent is used only for layout
    // parameters during inflation. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.filter_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in declaration order, not layout order. If both tabOne and tabTwo were absent,
    // only tabOne would be reported, because the block is left at the first failure.
    missingId: {
      id = R.id.filter_order_tabfour;
      ImageView filterOrderTabfour = rootView.findViewById(id);
      if (filterOrderTabfour == null) {
        break missingId;
      }

      id = R.id.filter_title_tabfour;
      TextView filterTitleTabfour = rootView.findViewById(id);
      if (filterTitleTabfour == null) {
        break missingId;
      }

      id = R.id.filter_title_tabone;
      TextView filterTitleTabone = rootView.findViewById(id);
      if (filterTitleTabone == null) {
        break missingId;
      }

      id = R.id.filter_title_tabthree;
      TextView filterTitleTabthree = rootView.findViewById(id);
      if (filterTitleTabthree == null) {
        break missingId;
      }

      id = R.id.filter_title_tabtwo;
      TextView filterTitleTabtwo = rootView.findViewById(id);
      if (filterTitleTabtwo == null) {
        break missingId;
      }

      id = R.id.tabFour;
      RelativeLayout tabFour = rootView.findViewById(id);
      if (tabFour == null) {
        break missingId;
      }

      id = R.id.tabOne;
      LinearLayout tabOne = rootView.findViewById(id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tabThree;
      LinearLayout tabThree = rootView.findViewById(id);
      if (tabThree == null) {
        break missingId;
      }

      id = R.id.tabTwo;
      LinearLayout tabTwo = rootView.findViewById(id);
      if (tabTwo == null) {
        break missingId;
      }

      // Every one of the nine lookups succeeded to get here; the root cast assumes
      // filter_toolbar's top element is a LinearLayout.
      return new FilterToolbarBinding((LinearLayout) rootView, filterOrderTabfour,
          filterTitleTabfour, filterTitleTabone, filterTitleTabthree, filterTitleTabtwo, tabFour,
          tabOne, tabThree, tabTwo);
    }
    // getResourceName turns the failed numeric id into its full package:type/name string so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
