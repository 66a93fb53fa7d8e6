/*
 * Holds the views of the edit-basic-car-info layout under a LinearLayout root, which is also
 * exposed as rlRoot. The views are a submit button, a back image, four text views and three edit
 * fields. inflate builds the tree and passes its root to bind. bind looks up nine ids in a fixed
 * order and returns an instance, or throws a NullPointerException naming the first id it cannot
 * find.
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

public final class ActivityEditBasicCarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * Same object as rootView and getRoot(). It is taken from the root itself rather than looked up
   * by id, so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final ImageView topViewBack;

  @NonNull
  public final TextView tvCarBuyDate;

  @NonNull
  public final TextView tvCarDriveDate;

  @NonNull
  public final EditText tvCarEngineNum;

  @NonNull
  public final EditText tvCarMileage;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final EditText tvCarVin;

  @NonNull
  public final TextView tvKm;

  /**
   * Private, and bind checks all nine looked-up views before calling it, so no field is null.
   */
  private ActivityEditBasicCarInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull LinearLayout rlRoot, @NonNull ImageView topViewBack,
      @NonNull TextView tvCarBuyDate, @NonNull TextView tvCarDriveDate,
      @NonNull EditText tvCarEngineNum, @NonNull EditText tvCarMileage, @NonNull TextView tvCarNum,
      @NonNull EditText tvCarVin, @NonNull TextView tvKm) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.rlRoot = rlRoot;
    this.topViewBack = topViewBack;
    this.tvCarBuyDate = tvCarBuyDate;
    this.tvCarDriveDate = tvCarDriveDate;
    this.tvCarEngineNum = tvCarEngineNum;
    this.tvCarMileage = tvCarMileage;
    this.tvCarNum = tvCarNum;
    this.tvCarVin = tvCarVin;
    this.tvKm = tvKm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBasicCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBasicCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout params. The attach is done by hand below,
    // and with a null parent and attachToParent true it throws.
    View root = inflater.inflate(R.layout.activity_edit_basic_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBasicCarInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      // The root is cast here and again in the return. If rootView is not a LinearLayout this
      // throws ClassCastException, after bt_submit has already been checked.
      LinearLayout rlRoot = (LinearLayout) rootView;

      // From here the order is top_view_back first, then the tv_ ids. If both top_view_back and
      // tv_km are missing, id is R.id.top_view_back at the break.
      id = R.id.top_view_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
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
      EditText tvCarEngineNum = rootView.findViewById(id);
      if (tvCarEngineNum == null) {
        break missingId;
      }

      id = R.id.tv_car_mileage;
      EditText tvCarMileage = rootView.findViewById(id);
      if (tvCarMileage == null) {
        break missingId;
      }

      id = R.id.tv_car_num;
      TextView tvCarNum = rootView.findViewById(id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.tv_car_vin;
      EditText tvCarVin = rootView.findViewById(id);
      if (tvCarVin == null) {
        break missingId;
      }

      // tv_km is the last check; control reaches the constructor only when it is found.
      id = R.id.tv_km;
      TextView tvKm = rootView.findViewById(id);
      if (tvKm == null) {
        break missingId;
      }

      return new ActivityEditBasicCarInfoBinding((LinearLayout) rootView, btSubmit, rlRoot,
          topViewBack, tvCarBuyDate, tvCarDriveDate, tvCarEngineNum, tvCarMileage, tvCarNum,
          tvCarVin, tvKm);
    }
    // Gives a name such as com.seltalio.dpt:id/bt_submit for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
