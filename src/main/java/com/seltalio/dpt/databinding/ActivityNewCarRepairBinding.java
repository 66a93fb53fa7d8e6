/*
 * Keeps typed references to the views of the activity_new_car_repair layout. Buttons, text inputs,
 * an image grid, a tab bar and labels are all reached through public final fields. inflate builds
 * the layout, optionally adds it to a parent, and then delegates to bind. bind checks each
 * required ID in a fixed order and either builds the instance or throws a NullPointerException
 * naming the first absent ID. Because of that, every field of a returned instance is non-null and
 * belongs to the tree returned by getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances are created only by bind, because the constructor is private.
 */
public final class ActivityNewCarRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final GridView glImg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llCar;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This refers to the same view as rootView: bind assigns both from the root it was given.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ImageView topViewBack;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Stores the references without checking them. bind has already checked presence and types.
   */
  private ActivityNewCarRepairBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etAddress, @NonNull EditText etContent, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull GridView glImg, @NonNull ImageView ivHead,
      @NonNull LinearLayout llCar, @NonNull LinearLayout llContent, @NonNull LinearLayout llRoot,
      @NonNull TabLayout tl, @NonNull ImageView topViewBack, @NonNull TextView tvArea,
      @NonNull TextView tvCar, @NonNull TextView tvDate, @NonNull TextView tvNumber,
      @NonNull TextView tvPicNum, @NonNull TextView tvTime, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etAddress = etAddress;
    this.etContent = etContent;
    this.etName = etName;
    this.etPhone = etPhone;
    this.glImg = glImg;
    this.ivHead = ivHead;
    this.llCar = llCar;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.tl = tl;
    this.topViewBack = topViewBack;
    this.tvArea = tvArea;
    this.tvCar = tvCar;
    this.tvDate = tvDate;
    this.tvNumber = tvNumber;
    this.tvPicNum = tvPicNum;
    this.tvTime = tvTime;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not turned into layout
   * params.
   */
  @NonNull
  public static ActivityNewCarRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCarRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it, so the returned view is the layout root itself.
    // Attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_new_car_repair, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // An exception from bind leaves an already attached root in the parent.
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout and must contain all nineteen looked-up IDs.
   */
  @NonNull
  public static ActivityNewCarRepairBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID and the block is left.
    int id;
    missingId: {
      // Lookups run in field order, from bt_submit to tv_title_2. If both et_name and tv_time are
      // missing, only et_name is named in the exception.
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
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

      id = R.id.gl_img;
      GridView glImg = rootView.findViewById(id);
      if (glImg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_car;
      LinearLayout llCar = rootView.findViewById(id);
      if (llCar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // llRoot is the root cast, not a lookup. A root of another type fails here with
      // ClassCastException, after ll_content but before tl is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.top_view_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = rootView.findViewById(id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      TextView tvPicNum = rootView.findViewById(id);
      if (tvPicNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast repeats the one already done for
      // llRoot, so it cannot fail at this point.
      return new ActivityNewCarRepairBinding((LinearLayout) rootView, btSubmit, etAddress, etContent,
          etName, etPhone, glImg, ivHead, llCar, llContent, llRoot, tl, topViewBack, tvArea, tvCar,
          tvDate, tvNumber, tvPicNum, tvTime, tvTitle1, tvTitle2);
    }
    // The numeric ID is turned into its full resource name for the message. A missing tv_pic_num,
    // for example, is reported by the name of tv_pic_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
