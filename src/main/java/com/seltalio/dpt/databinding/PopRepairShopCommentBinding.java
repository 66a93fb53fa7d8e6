/*
 * Holds typed references to the views of the pop_repair_shop_comment layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads create the view tree and hand
 * it to bind. bind looks up each of the twenty-four required children by id, in a fixed order, and
 * builds the object only when all are present. The first absent view stops the lookup and raises a
 * NullPointerException naming that resource. The root, returned by getRoot, must be a
 * LinearLayout, and every field is final, so a binding points at one view tree for its whole life.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.CircleRactImagView;

/**
 * ViewBinding
 */
public final class PopRepairShopCommentBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot. bind casts it to
   * LinearLayout, so a root of another type fails there with a ClassCastException, before any
   * instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText et;

  @NonNull
  public final GridView glImg;

  /**
   * Typed as CircleRactImagView, so the element with id iv_repair_shop must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleRactImagView ivRepairShop;

  @NonNull
  public final LinearLayout llImage;

  /**
   * The rating bars, relative layouts and rate text views come in parallel sets named environment,
   * service, technician and total. bind looks them up one set at a time rather than name by name,
   * so a layout missing several of them reports whichever comes earliest in that order.
   */
  @NonNull
  public final RatingBar rbEnvironment;

  @NonNull
  public final RatingBar rbService;

  @NonNull
  public final RatingBar rbTechnician;

  @NonNull
  public final RatingBar rbTotal;

  @NonNull
  public final RelativeLayout rlEnvironment;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rlTechnician;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRateEnvironment;

  @NonNull
  public final TextView tvRateService;

  @NonNull
  public final TextView tvRateTechnician;

  @NonNull
  public final TextView tvRateTotal;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTechnician;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind, either directly or through inflate. It stores each
   * argument without checks because bind has already rejected every null.
   */
  private PopRepairShopCommentBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText et, @NonNull GridView glImg, @NonNull CircleRactImagView ivRepairShop,
      @NonNull LinearLayout llImage, @NonNull RatingBar rbEnvironment, @NonNull RatingBar rbService,
      @NonNull RatingBar rbTechnician, @NonNull RatingBar rbTotal,
      @NonNull RelativeLayout rlEnvironment, @NonNull RelativeLayout rlService,
      @NonNull RelativeLayout rlTechnician, @NonNull TextView tvEnvironment,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvRateEnvironment, @NonNull TextView tvRateService,
      @NonNull TextView tvRateTechnician, @NonNull TextView tvRateTotal,
      @NonNull TextView tvService, @NonNull TextView tvTechnician, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.et = et;
    this.glImg = glImg;
    this.ivRepairShop = ivRepairShop;
    this.llImage = llImage;
    this.rbEnvironment = rbEnvironment;
    this.rbService = rbService;
    this.rbTechnician = rbTechnician;
    this.rbTotal = rbTotal;
    this.rlEnvironment = rlEnvironment;
    this.rlService = rlService;
    this.rlTechnician = rlTechnician;
    this.tvEnvironment = tvEnvironment;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRateEnvironment = tvRateEnvironment;
    this.tvRateService = tvRateService;
    this.tvRateTechnician = tvRateTechnician;
    this.tvRateTotal = tvRateTotal;
    this.tvService = tvService;
    this.tvTechnician = tvTechnician;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the same root object on every call, typed as LinearLayout to match the cast done in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * is not added anywhere.
   */
  @NonNull
  public static PopRepairShopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRepairShopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the tree is built detached and
    // parent only supplies layout params. With true, the inflater would return parent; with false,
    // bind receives this layout's own root, and the add happens in the next step.
    View root = inflater.inflate(R.layout.pop_repair_shop_comment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required id throws only after its root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a LinearLayout and all
   * twenty-four ids are found on the root or beneath it.
   */
  @NonNull
  public static PopRepairShopCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labelled block: each failed lookup breaks out to the code after the block with id still
    // holding the missing resource. Success returns from inside, so the throw below is reached
    // only when a view is missing.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.gl_img;
      GridView glImg = rootView.findViewById(id);
      if (glImg == null) {
        break missingId;
      }

      id = R.id.iv_repair_shop;
      CircleRactImagView ivRepairShop = rootView.findViewById(id);
      if (ivRepairShop == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.rb_environment;
      RatingBar rbEnvironment = rootView.findViewById(id);
      if (rbEnvironment == null) {
        break missingId;
      }

      id = R.id.rb_service;
      RatingBar rbService = rootView.findViewById(id);
      if (rbService == null) {
        break missingId;
      }

      id = R.id.rb_technician;
      RatingBar rbTechnician = rootView.findViewById(id);
      if (rbTechnician == null) {
        break missingId;
      }

      id = R.id.rb_total;
      RatingBar rbTotal = rootView.findViewById(id);
      if (rbTotal == null) {
        break missingId;
      }

      id = R.id.rl_environment;
      RelativeLayout rlEnvironment = rootView.findViewById(id);
      if (rlEnvironment == null) {
        break missingId;
      }

      id = R.id.rl_service;
      RelativeLayout rlService = rootView.findViewById(id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.rl_technician;
      RelativeLayout rlTechnician = rootView.findViewById(id);
      if (rlTechnician == null) {
        break missingId;
      }

      id = R.id.tv_environment;
      TextView tvEnvironment = rootView.findViewById(id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_rate_environment;
      TextView tvRateEnvironment = rootView.findViewById(id);
      if (tvRateEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_rate_service;
      TextView tvRateService = rootView.findViewById(id);
      if (tvRateService == null) {
        break missingId;
      }

      id = R.id.tv_rate_technician;
      TextView tvRateTechnician = rootView.findViewById(id);
      if (tvRateTechnician == null) {
        break missingId;
      }

      id = R.id.tv_rate_total;
      TextView tvRateTotal = rootView.findViewById(id);
      if (tvRateTotal == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_technician;
      TextView tvTechnician = rootView.findViewById(id);
      if (tvTechnician == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups have succeeded. The cast is unchecked at compile
      // time and throws ClassCastException if the root is not a LinearLayout.
      return new PopRepairShopCommentBinding((LinearLayout) rootView, btSubmit, et, glImg,
          ivRepairShop, llImage, rbEnvironment, rbService, rbTechnician, rbTotal, rlEnvironment,
          rlService, rlTechnician, tvEnvironment, tvLevel, tvName, tvNum, tvRateEnvironment,
          tvRateService, tvRateTechnician, tvRateTotal, tvService, tvTechnician, tvTitle, tvTotal);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, if
    // tv_level is the first absent view in lookup order, the name ends in id/tv_level.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
