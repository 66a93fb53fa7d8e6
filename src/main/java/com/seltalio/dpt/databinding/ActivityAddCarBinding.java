/*
 * Binds the fifteen required views of the activity_add_car layout, rooted at a LinearLayout, to
 * typed public fields. inflate creates the layout from an inflater and passes its root to bind;
 * callers with an existing root call bind directly. bind resolves the IDs in the order the fields
 * are declared and throws a NullPointerException naming the first absent ID, so every field of a
 * returned instance refers to a view. The fields are final and set once, so the binding describes
 * one inflated layout for its whole life.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityAddCarBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the cast in bind, which needs the root itself to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the camel-cased IDs, so btSubmit comes from R.id.bt_submit and
   * ivTakeDrivingLicensePhoto from R.id.iv_take_driving_license_photo.
   */
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etCarEngine;

  @NonNull
  public final EditText etCarVin;

  @NonNull
  public final ImageView ivAboutEngine;

  @NonNull
  public final ImageView ivAboutVin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetCarDefault;

  @NonNull
  public final ImageView ivTakeDrivingLicensePhoto;

  /**
   * The three LinearLayout fields come from ll_choose_car, ll_more and ll_set_default_car; a
   * different view class under any of these IDs makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llChooseCar;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llSetDefaultCar;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvStatement;

  @NonNull
  public final TextView tvTakeDrivingLicensePhoto;

  /**
   * Private so that only bind, after all fifteen lookups succeed, can build an instance; it stores
   * the views without checking them.
   */
  private ActivityAddCarBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etCarEngine, @NonNull EditText etCarVin, @NonNull ImageView ivAboutEngine,
      @NonNull ImageView ivAboutVin, @NonNull ImageView ivBack, @NonNull ImageView ivSetCarDefault,
      @NonNull ImageView ivTakeDrivingLicensePhoto, @NonNull LinearLayout llChooseCar,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llSetDefaultCar,
      @NonNull TextView tvCarModel, @NonNull TextView tvCarNumber, @NonNull TextView tvStatement,
      @NonNull TextView tvTakeDrivingLicensePhoto) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etCarEngine = etCarEngine;
    this.etCarVin = etCarVin;
    this.ivAboutEngine = ivAboutEngine;
    this.ivAboutVin = ivAboutVin;
    this.ivBack = ivBack;
    this.ivSetCarDefault = ivSetCarDefault;
    this.ivTakeDrivingLicensePhoto = ivTakeDrivingLicensePhoto;
    this.llChooseCar = llChooseCar;
    this.llMore = llMore;
    this.llSetDefaultCar = llSetDefaultCar;
    this.tvCarModel = tvCarModel;
    this.tvCarNumber = tvCarNumber;
    this.tvStatement = tvStatement;
    this.tvTakeDrivingLicensePhoto = tvTakeDrivingLicensePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built without parent layout params and
   * left unattached.
   */
  @NonNull
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params; attach is passed as false and
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_add_car, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root containing these IDs; findViewById searches the root and all its
   * descendants.
   */
  @NonNull
  public static ActivityAddCarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_car_engine;
      EditText etCarEngine = rootView.findViewById(id);
      if (etCarEngine == null) {
        break missingId;
      }

      id = R.id.et_car_vin;
      EditText etCarVin = rootView.findViewById(id);
      if (etCarVin == null) {
        break missingId;
      }

      id = R.id.iv_about_engine;
      ImageView ivAboutEngine = rootView.findViewById(id);
      if (ivAboutEngine == null) {
        break missingId;
      }

      id = R.id.iv_about_vin;
      ImageView ivAboutVin = rootView.findViewById(id);
      if (ivAboutVin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_set_car_default;
      ImageView ivSetCarDefault = rootView.findViewById(id);
      if (ivSetCarDefault == null) {
        break missingId;
      }

      id = R.id.iv_take_driving_license_photo;
      ImageView ivTakeDrivingLicensePhoto = rootView.findViewById(id);
      if (ivTakeDrivingLicensePhoto == null) {
        break missingId;
      }

      id = R.id.ll_choose_car;
      LinearLayout llChooseCar = rootView.findViewById(id);
      if (llChooseCar == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_set_default_car;
      LinearLayout llSetDefaultCar = rootView.findViewById(id);
      if (llSetDefaultCar == null) {
        break missingId;
      }

      id = R.id.tv_car_model;
      TextView tvCarModel = rootView.findViewById(id);
      if (tvCarModel == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = rootView.findViewById(id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_statement;
      TextView tvStatement = rootView.findViewById(id);
      if (tvStatement == null) {
        break missingId;
      }

      id = R.id.tv_take_driving_license_photo;
      TextView tvTakeDrivingLicensePhoto = rootView.findViewById(id);
      if (tvTakeDrivingLicensePhoto == null) {
        break missingId;
      }

      // Sixteen arguments in constructor order; several share a type, such as the five ImageViews,
      // so a swap here would compile and bind the wrong view.
      return new ActivityAddCarBinding((LinearLayout) rootView, btSubmit, etCarEngine, etCarVin,
          ivAboutEngine, ivAboutVin, ivBack, ivSetCarDefault, ivTakeDrivingLicensePhoto,
          llChooseCar, llMore, llSetDefaultCar, tvCarModel, tvCarNumber, tvStatement,
          tvTakeDrivingLicensePhoto);
    }
    // id still holds the failed ID; for example, if ll_more is missing, the nine lookups before it
    // pass, ll_set_default_car and the rest are never tried, and the message names ll_more in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
