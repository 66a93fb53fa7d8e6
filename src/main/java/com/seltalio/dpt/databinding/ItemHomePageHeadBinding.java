/*
 * Inflates the item_home_page_head layout, or wraps a view already inflated from it, and exposes
 * each of its views as a typed final field so callers need no lookups of their own. Both inflate
 * overloads pass the new root to bind, and bind is the only caller of the private constructor, so
 * an instance exists only once every required view has been found. If a view is not found, bind
 * throws a NullPointerException naming the absent ID instead of returning an object with a null
 * field.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.CircleRactImagView;
import com.jude.rollviewpager.RollPagerView;

public final class ItemHomePageHeadBinding implements ViewBinding {
  /**
   * Same object as llRoot, since both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleRactImagView circleBanner;

  @NonNull
  public final CardView cvHome;

  @NonNull
  public final ImageView imageMsg;

  @NonNull
  public final ImageView ivAddCar;

  @NonNull
  public final ImageView ivHeadCar;

  @NonNull
  public final ImageView ivHeadCarLogo;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llHeadBaoxian;

  @NonNull
  public final LinearLayout llHeadBaoyang;

  @NonNull
  public final LinearLayout llHeadLicheng;

  @NonNull
  public final LinearLayout llHeadNianjian;

  /**
   * Not looked up by ID: bind casts the root view itself, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RollPagerView rpvHome;

  @NonNull
  public final RecyclerView rvHomeService;

  @NonNull
  public final TextView tvAddCar;

  @NonNull
  public final TextView tvBaoxian;

  @NonNull
  public final TextView tvBaoyang;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final TextView tvHeadCarNum;

  @NonNull
  public final TextView tvHeadCarSeries;

  @NonNull
  public final TextView tvLicheng;

  @NonNull
  public final TextView tvNianjian;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager vpPinjian;

  /**
   * Private so that instances come only from bind, after each view has passed its null check; the
   * arguments are stored as given with no further checks.
   */
  private ItemHomePageHeadBinding(@NonNull LinearLayout rootView,
      @NonNull CircleRactImagView circleBanner, @NonNull CardView cvHome,
      @NonNull ImageView imageMsg, @NonNull ImageView ivAddCar, @NonNull ImageView ivHeadCar,
      @NonNull ImageView ivHeadCarLogo, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llHeadBaoxian, @NonNull LinearLayout llHeadBaoyang,
      @NonNull LinearLayout llHeadLicheng, @NonNull LinearLayout llHeadNianjian,
      @NonNull LinearLayout llRoot, @NonNull RollPagerView rpvHome,
      @NonNull RecyclerView rvHomeService, @NonNull TextView tvAddCar, @NonNull TextView tvBaoxian,
      @NonNull TextView tvBaoyang, @NonNull AppCompatTextView tvCity,
      @NonNull TextView tvHeadCarNum, @NonNull TextView tvHeadCarSeries, @NonNull TextView tvLicheng,
      @NonNull TextView tvNianjian, @NonNull TextView tvSearch, @NonNull ViewPager vpPinjian) {
    this.rootView = rootView;
    this.circleBanner = circleBanner;
    this.cvHome = cvHome;
    this.imageMsg = imageMsg;
    this.ivAddCar = ivAddCar;
    this.ivHeadCar = ivHeadCar;
    this.ivHeadCarLogo = ivHeadCarLogo;
    this.llHead = llHead;
    this.llHeadBaoxian = llHeadBaoxian;
    this.llHeadBaoyang = llHeadBaoyang;
    this.llHeadLicheng = llHeadLicheng;
    this.llHeadNianjian = llHeadNianjian;
    this.llRoot = llRoot;
    this.rpvHome = rpvHome;
    this.rvHomeService = rvHomeService;
    this.tvAddCar = tvAddCar;
    this.tvBaoxian = tvBaoxian;
    this.tvBaoyang = tvBaoyang;
    this.tvCity = tvCity;
    this.tvHeadCarNum = tvHeadCarNum;
    this.tvHeadCarSeries = tvHeadCarSeries;
    this.tvLicheng = tvLicheng;
    this.tvNianjian = tvNianjian;
    this.tvSearch = tvSearch;
    this.vpPinjian = vpPinjian;
  }

  /**
   * Returns the outermost view of the layout, the object a caller adds to a window or uses as a
   * list item view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_* attributes get no
   * LayoutParams from a parent until the caller attaches the view.
   */
  @NonNull
  public static ItemHomePageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to LayoutInflater only so the root's layout_* attributes
   * become LayoutParams of the parent's type; the attaching is done by addView below. When
   * attachToParent is true the parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemHomePageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_page_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. Views are checked in a fixed order, and the first
   * one findViewById cannot find under rootView is reported; for example, if tv_city and tv_search
   * were both absent, the message would name tv_city.
   */
  @NonNull
  public static ItemHomePageHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the single error path below; id is
    // reassigned before each lookup, so after a break it still holds the ID that failed.
    missingId: {
      id = R.id.circleBanner;
      // findViewById searches rootView and its descendants, and the result is cast to the local's
      // declared type, so a view with the right ID but another class throws ClassCastException
      // rather than reaching the null check.
      CircleRactImagView circleBanner = rootView.findViewById(id);
      if (circleBanner == null) {
        break missingId;
      }

      id = R.id.cv_home;
      CardView cvHome = rootView.findViewById(id);
      if (cvHome == null) {
        break missingId;
      }

      id = R.id.image_msg;
      ImageView imageMsg = rootView.findViewById(id);
      if (imageMsg == null) {
        break missingId;
      }

      id = R.id.iv_add_car;
      ImageView ivAddCar = rootView.findViewById(id);
      if (ivAddCar == null) {
        break missingId;
      }

      id = R.id.iv_head_car;
      ImageView ivHeadCar = rootView.findViewById(id);
      if (ivHeadCar == null) {
        break missingId;
      }

      id = R.id.iv_head_car_logo;
      ImageView ivHeadCarLogo = rootView.findViewById(id);
      if (ivHeadCarLogo == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_head_baoxian;
      LinearLayout llHeadBaoxian = rootView.findViewById(id);
      if (llHeadBaoxian == null) {
        break missingId;
      }

      id = R.id.ll_head_baoyang;
      LinearLayout llHeadBaoyang = rootView.findViewById(id);
      if (llHeadBaoyang == null) {
        break missingId;
      }

      id = R.id.ll_head_licheng;
      LinearLayout llHeadLicheng = rootView.findViewById(id);
      if (llHeadLicheng == null) {
        break missingId;
      }

      id = R.id.ll_head_nianjian;
      LinearLayout llHeadNianjian = rootView.findViewById(id);
      if (llHeadNianjian == null) {
        break missingId;
      }

      // llRoot is the root view itself, so there is no lookup or null check; a root that is not a
      // LinearLayout throws ClassCastException here, before any later ID is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rpv_home;
      RollPagerView rpvHome = rootView.findViewById(id);
      if (rpvHome == null) {
        break missingId;
      }

      id = R.id.rv_home_service;
      RecyclerView rvHomeService = rootView.findViewById(id);
      if (rvHomeService == null) {
        break missingId;
      }

      id = R.id.tv_add_car;
      TextView tvAddCar = rootView.findViewById(id);
      if (tvAddCar == null) {
        break missingId;
      }

      id = R.id.tv_baoxian;
      TextView tvBaoxian = rootView.findViewById(id);
      if (tvBaoxian == null) {
        break missingId;
      }

      id = R.id.tv_baoyang;
      TextView tvBaoyang = rootView.findViewById(id);
      if (tvBaoyang == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_head_car_num;
      TextView tvHeadCarNum = rootView.findViewById(id);
      if (tvHeadCarNum == null) {
        break missingId;
      }

      id = R.id.tv_head_car_series;
      TextView tvHeadCarSeries = rootView.findViewById(id);
      if (tvHeadCarSeries == null) {
        break missingId;
      }

      id = R.id.tv_licheng;
      TextView tvLicheng = rootView.findViewById(id);
      if (tvLicheng == null) {
        break missingId;
      }

      id = R.id.tv_nianjian;
      TextView tvNianjian = rootView.findViewById(id);
      if (tvNianjian == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_pinjian;
      ViewPager vpPinjian = rootView.findViewById(id);
      if (vpPinjian == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; rootView is passed twice, once as the private
      // root and once as llRoot.
      return new ItemHomePageHeadBinding((LinearLayout) rootView, circleBanner, cvHome, imageMsg,
          ivAddCar, ivHeadCar, ivHeadCarLogo, llHead, llHeadBaoxian, llHeadBaoyang, llHeadLicheng,
          llHeadNianjian, llRoot, rpvHome, rvHomeService, tvAddCar, tvBaoxian, tvBaoyang, tvCity,
          tvHeadCarNum, tvHeadCarSeries, tvLicheng, tvNianjian, tvSearch, vpPinjian);
    }
    // Turns the integer ID into its full resource name, such as "com.seltalio.dpt:id/tv_search",
    // so the message shows which layout ID is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view fails at bind time rather than at the
    // first use of its field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
