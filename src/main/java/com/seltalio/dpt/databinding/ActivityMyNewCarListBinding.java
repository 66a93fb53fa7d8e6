/*
 * Keeps typed references to the views of the activity_my_new_car_list layout, so callers don't
 * have to look them up one by one. A caller either passes an inflater to inflate, which builds the
 * layout and hands its root to bind, or passes an existing root straight to bind. bind looks up
 * every required ID in a fixed order and builds the instance only when all of them are found.
 * Otherwise it throws a NullPointerException that names the first ID it could not find. Every
 * field is final and points into one view tree, whose root getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;

/**
 * The constructor is private, so the only way to get an instance is through bind, and so every
 * public field is known to be non-null.
 */
public final class ActivityMyNewCarListBinding implements ViewBinding {
  /**
   * This is the same object as rlRoot, because bind fills both from the one root view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llMyCarBasicAlert;

  @NonNull
  public final LinearLayout llMyCarStatusAlert;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final ImageView topViewBack;

  @NonNull
  public final TextView tvAddCar;

  @NonNull
  public final TextView tvCarBuyDate;

  @NonNull
  public final TextView tvCarDriveDate;

  @NonNull
  public final TextView tvCarEngineNum;

  @NonNull
  public final TextView tvCarInsuranceDate;

  @NonNull
  public final TextView tvCarInsuranceName;

  @NonNull
  public final TextView tvCarMaintainDate;

  @NonNull
  public final TextView tvCarMileage;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final TextView tvCarVin;

  @NonNull
  public final TextView tvCarYearCheckDate;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores the references. bind checks that each view is present and that the root has the
   * right type before this runs.
   */
  private ActivityMyNewCarListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llMyCarBasicAlert, @NonNull LinearLayout llMyCarStatusAlert,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlRoot,
      @NonNull ImageView topViewBack, @NonNull TextView tvAddCar, @NonNull TextView tvCarBuyDate,
      @NonNull TextView tvCarDriveDate, @NonNull TextView tvCarEngineNum,
      @NonNull TextView tvCarInsuranceDate, @NonNull TextView tvCarInsuranceName,
      @NonNull TextView tvCarMaintainDate, @NonNull TextView tvCarMileage,
      @NonNull TextView tvCarNum, @NonNull TextView tvCarVin, @NonNull TextView tvCarYearCheckDate,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.llMyCarBasicAlert = llMyCarBasicAlert;
    this.llMyCarStatusAlert = llMyCarStatusAlert;
    this.recyclerView = recyclerView;
    this.rlRoot = rlRoot;
    this.topViewBack = topViewBack;
    this.tvAddCar = tvAddCar;
    this.tvCarBuyDate = tvCarBuyDate;
    this.tvCarDriveDate = tvCarDriveDate;
    this.tvCarEngineNum = tvCarEngineNum;
    this.tvCarInsuranceDate = tvCarInsuranceDate;
    this.tvCarInsuranceName = tvCarInsuranceName;
    this.tvCarMaintainDate = tvCarMaintainDate;
    this.tvCarMileage = tvCarMileage;
    this.tvCarNum = tvCarNum;
    this.tvCarVin = tvCarVin;
    this.tvCarYearCheckDate = tvCarYearCheckDate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root stays detached and gets no layout params from
   * a parent.
   */
  @NonNull
  public static ActivityMyNewCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNewCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout root rather than the
    // parent. The parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_my_new_car_list, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown while the
    // root stays added to the parent.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds the required IDs, including one inflated elsewhere. The
   * root itself must be a LinearLayout, because it is cast for both rootView and rlRoot.
   */
  @NonNull
  public static ActivityMyNewCarListBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID and the block is left.
    int id;
    missingId: {
      // The checks follow field order. When several IDs are absent, only the first one reached is
      // reported, so a missing ll_head hides a missing viewPager.
      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_my_car_basic_alert;
      LinearLayout llMyCarBasicAlert = rootView.findViewById(id);
      if (llMyCarBasicAlert == null) {
        break missingId;
      }

      id = R.id.ll_my_car_status_alert;
      LinearLayout llMyCarStatusAlert = rootView.findViewById(id);
      if (llMyCarStatusAlert == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rlRoot is not looked up; the root itself is cast. A root of another type therefore throws
      // ClassCastException here, before top_view_back and the later IDs are checked. This step
      // leaves id unchanged.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.top_view_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      id = R.id.tv_add_car;
      TextView tvAddCar = rootView.findViewById(id);
      if (tvAddCar == null) {
        break missingId;
      }

      id = R.id.tv_car_buy_date;
      TextView tvCarBuyDate = rootView.findViewById(id);
      if (tvCarBuyDate == null) {
        break missingId;
      }

      id = R.id.tv_car_drive_date;
      TextView tvCarDriveDate = rootView.findViewById(id);
      if (tvCarDriveDate == null) {
        break missingId;
      }

      id = R.id.tv_car_engine_num;
      TextView tvCarEngineNum = rootView.findViewById(id);
      if (tvCarEngineNum == null) {
        break missingId;
      }

      id = R.id.tv_car_insurance_date;
      TextView tvCarInsuranceDate = rootView.findViewById(id);
      if (tvCarInsuranceDate == null) {
        break missingId;
      }

      id = R.id.tv_car_insurance_name;
      TextView tvCarInsuranceName = rootView.findViewById(id);
      if (tvCarInsuranceName == null) {
        break missingId;
      }

      id = R.id.tv_car_maintain_date;
      TextView tvCarMaintainDate = rootView.findViewById(id);
      if (tvCarMaintainDate == null) {
        break missingId;
      }

      id = R.id.tv_car_mileage;
      TextView tvCarMileage = rootView.findViewById(id);
      if (tvCarMileage == null) {
        break missingId;
      }

      id = R.id.tv_car_num;
      TextView tvCarNum = rootView.findViewById(id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.tv_car_vin;
      TextView tvCarVin = rootView.findViewById(id);
      if (tvCarVin == null) {
        break missingId;
      }

      id = R.id.tv_car_year_check_date;
      TextView tvCarYearCheckDate = rootView.findViewById(id);
      if (tvCarYearCheckDate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. This cast cannot fail here, because the
      // same root already passed it for rlRoot.
      return new ActivityMyNewCarListBinding((LinearLayout) rootView, llHead, llMyCarBasicAlert,
          llMyCarStatusAlert, recyclerView, rlRoot, topViewBack, tvAddCar, tvCarBuyDate,
          tvCarDriveDate, tvCarEngineNum, tvCarInsuranceDate, tvCarInsuranceName,
          tvCarMaintainDate, tvCarMileage, tvCarNum, tvCarVin, tvCarYearCheckDate, viewPager);
    }
    // getResourceName turns the numeric ID into its full resource name. If tv_car_vin is absent,
    // for example, the message ends with the full name of tv_car_vin rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
