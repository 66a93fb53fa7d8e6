/*
 * Holds the views of the et-my-car layout under a LinearLayout root: a button, three edit fields,
 * three images, a linear layout, a relative layout and three text views. inflate builds the tree
 * and passes its root to bind. bind finds twelve ids in a fixed order and returns an instance only
 * if every one is present. Otherwise it throws a NullPointerException naming the first missing id.
 * Callers read the public final fields directly.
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

public final class ActivityEtMyCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLo;

  @NonNull
  public final EditText etEngineNumber;

  @NonNull
  public final EditText etKm;

  @NonNull
  public final EditText etLevelId;

  /**
   * Declared TextView to match the view under R.id.et_road. An EditText there would also pass the
   * cast, since EditText extends TextView.
   */
  @NonNull
  public final TextView etRoad;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCarBrand;

  @NonNull
  public final ImageView ivCarNumberEdit;

  /**
   * Found by id under rootView. findViewById also checks rootView itself, so this field could be
   * the root if the root carries that id.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final RelativeLayout rlTit;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarNumber;

  /**
   * Private, and bind calls it only after all twelve lookups succeed, so no field is null.
   */
  private ActivityEtMyCarBinding(@NonNull LinearLayout rootView, @NonNull Button btnLo,
      @NonNull EditText etEngineNumber, @NonNull EditText etKm, @NonNull EditText etLevelId,
      @NonNull TextView etRoad, @NonNull ImageView ivBack, @NonNull ImageView ivCarBrand,
      @NonNull ImageView ivCarNumberEdit, @NonNull LinearLayout rl,
      @NonNull RelativeLayout rlTit, @NonNull TextView tvCarName, @NonNull TextView tvCarNumber) {
    this.rootView = rootView;
    this.btnLo = btnLo;
    this.etEngineNumber = etEngineNumber;
    this.etKm = etKm;
    this.etLevelId = etLevelId;
    this.etRoad = etRoad;
    this.ivBack = ivBack;
    this.ivCarBrand = ivCarBrand;
    this.ivCarNumberEdit = ivCarNumberEdit;
    this.rl = rl;
    this.rlTit = rlTit;
    this.tvCarName = tvCarName;
    this.tvCarNumber = tvCarNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEtMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEtMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and the add below runs
    // on request, throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_et_my_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEtMyCarBinding bind(@NonNull View rootView) {
    int id;
    // The ids mix naming styles, but each lookup sets id before calling findViewById, so the break
    // always reports the id that failed. With both btnLo and tv_car_number missing, btnLo is
    // named.
    missingId: {
      id = R.id.btnLo;
      Button btnLo = rootView.findViewById(id);
      if (btnLo == null) {
        break missingId;
      }

      id = R.id.et_engine_number;
      EditText etEngineNumber = rootView.findViewById(id);
      if (etEngineNumber == null) {
        break missingId;
      }

      id = R.id.et_km;
      EditText etKm = rootView.findViewById(id);
      if (etKm == null) {
        break missingId;
      }

      id = R.id.et_levelId;
      EditText etLevelId = rootView.findViewById(id);
      if (etLevelId == null) {
        break missingId;
      }

      id = R.id.et_road;
      TextView etRoad = rootView.findViewById(id);
      if (etRoad == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_car_brand;
      ImageView ivCarBrand = rootView.findViewById(id);
      if (ivCarBrand == null) {
        break missingId;
      }

      id = R.id.iv_car_number_edit;
      ImageView ivCarNumberEdit = rootView.findViewById(id);
      if (ivCarNumberEdit == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_tit;
      RelativeLayout rlTit = rootView.findViewById(id);
      if (rlTit == null) {
        break missingId;
      }

      id = R.id.tvCarName;
      TextView tvCarName = rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = rootView.findViewById(id);
      if (tvCarNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all
      // twelve views were found.
      return new ActivityEtMyCarBinding((LinearLayout) rootView, btnLo, etEngineNumber, etKm,
          etLevelId, etRoad, ivBack, ivCarBrand, ivCarNumberEdit, rl, rlTit, tvCarName,
          tvCarNumber);
    }
    // Gives a name such as com.seltalio.dpt:id/et_km, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
