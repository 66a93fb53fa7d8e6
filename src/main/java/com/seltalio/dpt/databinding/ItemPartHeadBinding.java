/*
 * Inflates the item_part_head layout, whose root is a LinearLayout, and keeps typed references to
 * nine child views: a Button, three EditTexts, a GridView, two nested layouts and two TextViews.
 * Both inflate overloads end in bind, which checks each id in a fixed order and builds the object
 * only when every view is present. On the first missing id it stops and throws
 * NullPointerException naming that resource. The fields are final and set once, so a binding
 * always reflects the view tree it was built from.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemPartHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVin;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final GridView gvUpdataImg;

  @NonNull
  public final LinearLayout llEtPhone;

  @NonNull
  public final RelativeLayout rlEtDecsiption;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvZishu;

  /**
   * Private, so instances come only from bind, which passes only views it has checked for null.
   */
  private ItemPartHeadBinding(@NonNull LinearLayout rootView, @NonNull Button btnVin,
      @NonNull EditText etDescription, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull GridView gvUpdataImg, @NonNull LinearLayout llEtPhone,
      @NonNull RelativeLayout rlEtDecsiption, @NonNull TextView textView3,
      @NonNull TextView tvZishu) {
    this.rootView = rootView;
    this.btnVin = btnVin;
    this.etDescription = etDescription;
    this.etName = etName;
    this.etPhone = etPhone;
    this.gvUpdataImg = gvUpdataImg;
    this.llEtPhone = llEtPhone;
    this.rlEtDecsiption = rlEtDecsiption;
    this.textView3 = textView3;
    this.tvZishu = tvZishu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are not converted into layout
    // parameters and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root and bind runs on it; parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_part_head, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on this call.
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
  public static ItemPartHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing id in it; e.g. with btn_vin and
      // et_description found but et_name missing, the message names et_name and the remaining six
      // ids are skipped.
      id = R.id.btn_vin;
      Button btnVin = rootView.findViewById(id);
      if (btnVin == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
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
      // The result of findViewById is assigned to GridView, so a view of another class under this
      // id throws ClassCastException instead of the missing-view message.
      GridView gvUpdataImg = rootView.findViewById(id);
      if (gvUpdataImg == null) {
        break missingId;
      }

      id = R.id.ll_et_phone;
      LinearLayout llEtPhone = rootView.findViewById(id);
      if (llEtPhone == null) {
        break missingId;
      }

      id = R.id.rl_et_decsiption;
      RelativeLayout rlEtDecsiption = rootView.findViewById(id);
      if (rlEtDecsiption == null) {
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

      // Cast only after all nine lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemPartHeadBinding((LinearLayout) rootView, btnVin, etDescription, etName,
          etPhone, gvUpdataImg, llEtPhone, rlEtDecsiption, textView3, tvZishu);
    }
    // Reached only through a break; the numeric id becomes its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
