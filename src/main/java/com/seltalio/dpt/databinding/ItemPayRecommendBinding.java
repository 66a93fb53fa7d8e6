/*
 * Inflates the item_pay_recommend layout, whose root is a RelativeLayout, and keeps typed
 * references to thirteen child views, among them a CustomRatingbar from the app's own package, a
 * nested RelativeLayout and two plain Views. Both inflate overloads end in bind, which looks up
 * each id in a fixed order. The object is built only when all thirteen lookups return a view; the
 * first one that returns null ends the search and causes a NullPointerException carrying that id's
 * resource name. Fields are final and set once in the private constructor.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.xiu.CustomRatingbar;

public final class ItemPayRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CustomRatingbar, so the view under custom_bar must be of that class or a subclass.
   */
  @NonNull
  public final CustomRatingbar customBar;

  @NonNull
  public final ImageView ivMatch;

  /**
   * Found by id like the other children, independently of rootView.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvDizhi;

  @NonNull
  public final TextView tvFraction;

  @NonNull
  public final TextView tvWen;

  @NonNull
  public final TextView tvXiadan;

  @NonNull
  public final TextView tvXui;

  @NonNull
  public final TextView tvXuiDian;

  @NonNull
  public final TextView tvXuiHome;

  /**
   * view and view1 are plain Views, so any view class under those ids is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  private ItemPayRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRatingbar customBar, @NonNull ImageView ivMatch,
      @NonNull RelativeLayout relative, @NonNull TextView tvCarNumber, @NonNull TextView tvDizhi,
      @NonNull TextView tvFraction, @NonNull TextView tvWen, @NonNull TextView tvXiadan,
      @NonNull TextView tvXui, @NonNull TextView tvXuiDian, @NonNull TextView tvXuiHome,
      @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.customBar = customBar;
    this.ivMatch = ivMatch;
    this.relative = relative;
    this.tvCarNumber = tvCarNumber;
    this.tvDizhi = tvDizhi;
    this.tvFraction = tvFraction;
    this.tvWen = tvWen;
    this.tvXiadan = tvXiadan;
    this.tvXui = tvXui;
    this.tvXuiDian = tvXuiDian;
    this.tvXuiHome = tvXuiHome;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; parent, when given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.item_pay_recommend, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; findViewById searches rootView and all its
   * descendants.
   */
  @NonNull
  public static ItemPayRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // findViewById's result is cast on assignment, so a view of another class under custom_bar
      // throws ClassCastException rather than the missing-view message.
      id = R.id.custom_bar;
      CustomRatingbar customBar = rootView.findViewById(id);
      if (customBar == null) {
        break missingId;
      }

      id = R.id.iv_match;
      ImageView ivMatch = rootView.findViewById(id);
      if (ivMatch == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      // id is set before each lookup so a break leaves the failing id in it; e.g. if the first
      // three views are found but tv_carNumber is not, the message names tv_carNumber and the nine
      // later ids are not looked up.
      id = R.id.tv_carNumber;
      TextView tvCarNumber = rootView.findViewById(id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_dizhi;
      TextView tvDizhi = rootView.findViewById(id);
      if (tvDizhi == null) {
        break missingId;
      }

      id = R.id.tv_fraction;
      TextView tvFraction = rootView.findViewById(id);
      if (tvFraction == null) {
        break missingId;
      }

      id = R.id.tv_wen;
      TextView tvWen = rootView.findViewById(id);
      if (tvWen == null) {
        break missingId;
      }

      id = R.id.tv_xiadan;
      TextView tvXiadan = rootView.findViewById(id);
      if (tvXiadan == null) {
        break missingId;
      }

      id = R.id.tv_xui;
      TextView tvXui = rootView.findViewById(id);
      if (tvXui == null) {
        break missingId;
      }

      id = R.id.tv_xui_dian;
      TextView tvXuiDian = rootView.findViewById(id);
      if (tvXuiDian == null) {
        break missingId;
      }

      id = R.id.tv_xui_home;
      TextView tvXuiHome = rootView.findViewById(id);
      if (tvXuiHome == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Cast only after all thirteen lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemPayRecommendBinding((RelativeLayout) rootView, customBar, ivMatch, relative,
          tvCarNumber, tvDizhi, tvFraction, tvWen, tvXiadan, tvXui, tvXuiDian, tvXuiHome, view,
          view1);
    }
    // Reached only through a break; the numeric id becomes its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
