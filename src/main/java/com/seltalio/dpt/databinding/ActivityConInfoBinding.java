/*
 * Maps the car-information layout, a RelativeLayout root with a header, a submit button, date
 * TextViews and editable EditText fields, onto twenty public view fields. inflate creates the view
 * tree and bind resolves every child by ID. bind checks each lookup in the fixed sequence below
 * and throws naming the first absent ID. The root itself needs no lookup: it is stored both as the
 * private rootView and as the public rlRoot, so callers reach the same RelativeLayout through
 * either getRoot or rlRoot. All fields are final, so the binding only ever refers to the views
 * found when bind ran.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityConInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llMyCarImprove;

  /**
   * The same object as rootView, not a separate child; bind fills it with a cast of the root
   * instead of a lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ImageView topViewBack;

  @NonNull
  public final TextView tvCarBuyDate;

  @NonNull
  public final TextView tvCarDriveDate;

  /**
   * Declared as EditText despite the tv prefix, so this field and the other EditText fields accept
   * user input, while the TextView fields only show text.
   */
  @NonNull
  public final EditText tvCarEngineNum;

  @NonNull
  public final TextView tvCarInsuranceDate;

  @NonNull
  public final EditText tvCarInsuranceName;

  @NonNull
  public final TextView tvCarMaintainDate;

  @NonNull
  public final EditText tvCarMileage;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final EditText tvCarVin;

  @NonNull
  public final TextView tvCarYearCheckDate;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName1;

  @NonNull
  public final TextView tvSubName2;

  /**
   * Parameter order must match the argument order in bind exactly; two TextViews or two EditTexts
   * swapped there would still compile but point the wrong fields at the wrong views.
   */
  private ActivityConInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btSubmit,
      @NonNull ImageView ivImg, @NonNull LinearLayout llHead, @NonNull LinearLayout llMyCarImprove,
      @NonNull RelativeLayout rlRoot, @NonNull ImageView topViewBack,
      @NonNull TextView tvCarBuyDate, @NonNull TextView tvCarDriveDate,
      @NonNull EditText tvCarEngineNum, @NonNull TextView tvCarInsuranceDate,
      @NonNull EditText tvCarInsuranceName, @NonNull TextView tvCarMaintainDate,
      @NonNull EditText tvCarMileage, @NonNull TextView tvCarNum, @NonNull EditText tvCarVin,
      @NonNull TextView tvCarYearCheckDate, @NonNull TextView tvKm, @NonNull TextView tvName,
      @NonNull TextView tvSubName1, @NonNull TextView tvSubName2) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.ivImg = ivImg;
    this.llHead = llHead;
    this.llMyCarImprove = llMyCarImprove;
    this.rlRoot = rlRoot;
    this.topViewBack = topViewBack;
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
    this.tvKm = tvKm;
    this.tvName = tvName;
    this.tvSubName1 = tvSubName1;
    this.tvSubName2 = tvSubName2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root suitable layout params; attachment is done by
    // hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_con_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each check sets id before the lookup, so when the loop breaks out early, id still holds the
    // ID that was not found and the code after the block reports it.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = (Button) rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = (LinearLayout) rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_my_car_improve;
      LinearLayout llMyCarImprove = (LinearLayout) rootView.findViewById(id);
      if (llMyCarImprove == null) {
        break missingId;
      }

      // No null check is needed because rootView is non-null by contract; if the layout root is
      // not a RelativeLayout, this cast throws ClassCastException before any later lookup runs.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.top_view_back;
      ImageView topViewBack = (ImageView) rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      // From here the checks follow the constructor's parameter order, so with several IDs absent
      // only the earliest, such as tv_car_buy_date before tv_km, appears in the message.
      id = R.id.tv_car_buy_date;
      TextView tvCarBuyDate = (TextView) rootView.findViewById(id);
      if (tvCarBuyDate == null) {
        break missingId;
      }

      id = R.id.tv_car_drive_date;
      TextView tvCarDriveDate = (TextView) rootView.findViewById(id);
      if (tvCarDriveDate == null) {
        break missingId;
      }

      id = R.id.tv_car_engine_num;
      // The cast must match the widget type declared in the layout; if tv_car_engine_num were a
      // plain TextView there, this line would throw ClassCastException.
      EditText tvCarEngineNum = (EditText) rootView.findViewById(id);
      if (tvCarEngineNum == null) {
        break missingId;
      }

      id = R.id.tv_car_insurance_date;
      TextView tvCarInsuranceDate = (TextView) rootView.findViewById(id);
      if (tvCarInsuranceDate == null) {
        break missingId;
      }

      id = R.id.tv_car_insurance_name;
      EditText tvCarInsuranceName = (EditText) rootView.findViewById(id);
      if (tvCarInsuranceName == null) {
        break missingId;
      }

      id = R.id.tv_car_maintain_date;
      TextView tvCarMaintainDate = (TextView) rootView.findViewById(id);
      if (tvCarMaintainDate == null) {
        break missingId;
      }

      id = R.id.tv_car_mileage;
      EditText tvCarMileage = (EditText) rootView.findViewById(id);
      if (tvCarMileage == null) {
        break missingId;
      }

      id = R.id.tv_car_num;
      TextView tvCarNum = (TextView) rootView.findViewById(id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.tv_car_vin;
      EditText tvCarVin = (EditText) rootView.findViewById(id);
      if (tvCarVin == null) {
        break missingId;
      }

      id = R.id.tv_car_year_check_date;
      TextView tvCarYearCheckDate = (TextView) rootView.findViewById(id);
      if (tvCarYearCheckDate == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = (TextView) rootView.findViewById(id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name1;
      TextView tvSubName1 = (TextView) rootView.findViewById(id);
      if (tvSubName1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_name2;
      TextView tvSubName2 = (TextView) rootView.findViewById(id);
      if (tvSubName2 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; rootView is cast again here and passed
      // along with rlRoot, so both constructor arguments are the same view.
      return new ActivityConInfoBinding((RelativeLayout) rootView, btSubmit, ivImg, llHead,
          llMyCarImprove, rlRoot, topViewBack, tvCarBuyDate, tvCarDriveDate, tvCarEngineNum,
          tvCarInsuranceDate, tvCarInsuranceName, tvCarMaintainDate, tvCarMileage, tvCarNum,
          tvCarVin, tvCarYearCheckDate, tvKm, tvName, tvSubName1, tvSubName2);
    }
    // Runs only when a break left the block; the return inside it skips this step on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
