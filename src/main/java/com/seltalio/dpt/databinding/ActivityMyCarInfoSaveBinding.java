/*
 * Binds the activity_my_car_info_save layout, exposing fifteen views under its LinearLayout root:
 * a Button, four EditTexts, three LinearLayouts, four TextViews, two ImageViews and a DatePicker.
 * inflate builds the tree and always passes it to bind. bind checks every id in a fixed order and
 * builds the binding only when all fifteen were found. Otherwise it throws a NullPointerException
 * naming the first gap.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityMyCarInfoSaveBinding implements ViewBinding {
  /**
   * The root that bind received, returned by getRoot; every other field was found at or below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button baocuncheixng;

  @NonNull
  public final EditText carChejia;

  @NonNull
  public final EditText chepaihao;

  @NonNull
  public final EditText engineNumber;

  @NonNull
  public final LinearLayout fadongji;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView kuanshi;

  @NonNull
  public final LinearLayout niancan;

  @NonNull
  public final TextView pailiang;

  @NonNull
  public final TextView paizihao;

  @NonNull
  public final ImageView pingpai;

  @NonNull
  public final DatePicker riqi;

  @NonNull
  public final LinearLayout riqis;

  @NonNull
  public final TextView time;

  @NonNull
  public final EditText xingshilicheng;

  /**
   * Private so that only bind can create instances, after it has confirmed each argument is
   * non-null.
   */
  private ActivityMyCarInfoSaveBinding(@NonNull LinearLayout rootView,
      @NonNull Button baocuncheixng, @NonNull EditText carChejia, @NonNull EditText chepaihao,
      @NonNull EditText engineNumber, @NonNull LinearLayout fadongji, @NonNull ImageView ivBack,
      @NonNull TextView kuanshi, @NonNull LinearLayout niancan, @NonNull TextView pailiang,
      @NonNull TextView paizihao, @NonNull ImageView pingpai, @NonNull DatePicker riqi,
      @NonNull LinearLayout riqis, @NonNull TextView time, @NonNull EditText xingshilicheng) {
    this.rootView = rootView;
    this.baocuncheixng = baocuncheixng;
    this.carChejia = carChejia;
    this.chepaihao = chepaihao;
    this.engineNumber = engineNumber;
    this.fadongji = fadongji;
    this.ivBack = ivBack;
    this.kuanshi = kuanshi;
    this.niancan = niancan;
    this.pailiang = pailiang;
    this.paizihao = paizihao;
    this.pingpai = pingpai;
    this.riqi = riqi;
    this.riqis = riqis;
    this.time = time;
    this.xingshilicheng = xingshilicheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCarInfoSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarInfoSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root instead of parent; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_my_car_info_save, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which is why parent must be non-null in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCarInfoSaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the error names only the
      // first, from baocuncheixng before car_chejia down to xingshilicheng.
      id = R.id.baocuncheixng;
      Button baocuncheixng = rootView.findViewById(id);
      if (baocuncheixng == null) {
        break missingId;
      }

      id = R.id.car_chejia;
      EditText carChejia = rootView.findViewById(id);
      if (carChejia == null) {
        break missingId;
      }

      id = R.id.chepaihao;
      EditText chepaihao = rootView.findViewById(id);
      if (chepaihao == null) {
        break missingId;
      }

      id = R.id.engine_number;
      EditText engineNumber = rootView.findViewById(id);
      if (engineNumber == null) {
        break missingId;
      }

      id = R.id.fadongji;
      LinearLayout fadongji = rootView.findViewById(id);
      if (fadongji == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.kuanshi;
      TextView kuanshi = rootView.findViewById(id);
      if (kuanshi == null) {
        break missingId;
      }

      id = R.id.niancan;
      LinearLayout niancan = rootView.findViewById(id);
      if (niancan == null) {
        break missingId;
      }

      id = R.id.pailiang;
      TextView pailiang = rootView.findViewById(id);
      if (pailiang == null) {
        break missingId;
      }

      id = R.id.paizihao;
      TextView paizihao = rootView.findViewById(id);
      if (paizihao == null) {
        break missingId;
      }

      id = R.id.pingpai;
      ImageView pingpai = rootView.findViewById(id);
      if (pingpai == null) {
        break missingId;
      }

      id = R.id.riqi;
      // The variable's type is the cast target. A view with this id that is not a DatePicker
      // throws ClassCastException here rather than reaching the missing-id path.
      DatePicker riqi = rootView.findViewById(id);
      if (riqi == null) {
        break missingId;
      }

      id = R.id.riqis;
      LinearLayout riqis = rootView.findViewById(id);
      if (riqis == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.xingshilicheng;
      EditText xingshilicheng = rootView.findViewById(id);
      if (xingshilicheng == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the cast to LinearLayout must also hold for rootView or
      // this line throws.
      return new ActivityMyCarInfoSaveBinding((LinearLayout) rootView, baocuncheixng, carChejia,
          chepaihao, engineNumber, fadongji, ivBack, kuanshi, niancan, pailiang, paizihao, pingpai,
          riqi, riqis, time, xingshilicheng);
    }
    // Example: with chepaihao absent, id was last set to R.id.chepaihao before the break. The
    // message therefore ends with that id's resource name, even though later ids were never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
