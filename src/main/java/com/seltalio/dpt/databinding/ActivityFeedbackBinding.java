/*
 * Binds the activity_feedback layout to seven typed widgets under a LinearLayoutCompat root.
 * inflate creates the tree, and bind looks up each id in a fixed order and stores the results in
 * public final fields. The first id not found ends the lookups and raises a NullPointerException
 * with that id's resource name. An instance therefore exists only when all seven views are
 * present, and getRoot hands back the top view.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final GridView gvImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTextLength;

  /**
   * Private, so bind is the only caller and passes views it has null-checked.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnSubmit,
      @NonNull EditText etPhone, @NonNull EditText etQuestion, @NonNull GridView gvImg,
      @NonNull ImageView ivBack, @NonNull TextView tvCategory, @NonNull TextView tvTextLength) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.etQuestion = etQuestion;
    this.gvImg = gvImg;
    this.ivBack = ivBack;
    this.tvCategory = tvCategory;
    this.tvTextLength = tvTextLength;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false for attachToRoot lets the inflater build layout params for
    // that container without adding the view. The optional add follows.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If et_phone is missing, lookups stop after btn_submit with id still equal to R.id.et_phone.
    // The message names et_phone even if later views are also absent.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditText etQuestion = rootView.findViewById(id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.gv_img;
      GridView gvImg = rootView.findViewById(id);
      if (gvImg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_text_length;
      TextView tvTextLength = rootView.findViewById(id);
      if (tvTextLength == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat. Otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityFeedbackBinding((LinearLayoutCompat) rootView, btnSubmit, etPhone,
          etQuestion, gvImg, ivBack, tvCategory, tvTextLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
