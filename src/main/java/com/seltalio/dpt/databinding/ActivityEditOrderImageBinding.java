/*
 * Holds the views of the edit-order-image layout under a LinearLayoutCompat root: a button, three
 * edit fields, a grid view, a back image, a linear layout and two text views. inflate builds the
 * tree and hands its root to bind, and callers with an inflated tree call bind directly. bind
 * looks up nine ids in a fixed order. It returns an instance with every field set, or throws a
 * NullPointerException naming the first id it misses.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityEditOrderImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnVin;

  @NonNull
  public final EditText etDecsiption;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final GridView gvUpdataImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llUp;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvZishu;

  /**
   * Private, reached only from bind once all nine lookups succeed.
   */
  private ActivityEditOrderImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnVin, @NonNull EditText etDecsiption, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull GridView gvUpdataImg, @NonNull ImageView ivBack,
      @NonNull LinearLayout llUp, @NonNull TextView textView3, @NonNull TextView tvZishu) {
    this.rootView = rootView;
    this.btnVin = btnVin;
    this.etDecsiption = etDecsiption;
    this.etName = etName;
    this.etPhone = etPhone;
    this.gvUpdataImg = gvUpdataImg;
    this.ivBack = ivBack;
    this.llUp = llUp;
    this.textView3 = textView3;
    this.tvZishu = tvZishu;
  }

  /**
   * Returns the root as LinearLayoutCompat, the type the layout's root must have for bind's cast
   * to pass.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent there is no container to derive the root's layout params from.
   */
  @NonNull
  public static ActivityEditOrderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditOrderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and the optional add below is separate, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_order_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditOrderImageBinding bind(@NonNull View rootView) {
    int id;
    // A lookup also fails the implicit cast with ClassCastException when the view under that id is
    // of another class, for example if gv_updata_img were not a GridView. Only a missing id leads
    // to the break.
    missingId: {
      id = R.id.btn_vin;
      Button btnVin = rootView.findViewById(id);
      if (btnVin == null) {
        break missingId;
      }

      id = R.id.et_decsiption;
      EditText etDecsiption = rootView.findViewById(id);
      if (etDecsiption == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.gv_updata_img;
      GridView gvUpdataImg = rootView.findViewById(id);
      if (gvUpdataImg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_up;
      LinearLayout llUp = rootView.findViewById(id);
      if (llUp == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_zishu;
      TextView tvZishu = rootView.findViewById(id);
      if (tvZishu == null) {
        break missingId;
      }

      // rootView's type is not checked until this cast, so a root that is not a LinearLayoutCompat
      // passes all nine lookups and then throws ClassCastException.
      return new ActivityEditOrderImageBinding((LinearLayoutCompat) rootView, btnVin, etDecsiption,
          etName, etPhone, gvUpdataImg, ivBack, llUp, textView3, tvZishu);
    }
    // Produces a name such as com.seltalio.dpt:id/btn_vin for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
