/*
 * Binds the phone-replacement layout, rooted in a LinearLayoutCompat, to typed references for its
 * phone and code inputs, two buttons, back icon, four text views and a divider-like view. inflate
 * always routes through bind. bind either finds all ten children and builds the holder, or throws
 * naming the first ID it could not find.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityReplacePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvOne1;

  @NonNull
  public final TextView tvOne2;

  @NonNull
  public final TextView tvTwo1;

  @NonNull
  public final TextView tvTwo2;

  /**
   * Typed only as View, so any widget with the ID v_line satisfies the lookup. The other fields
   * also require their declared widget class.
   */
  @NonNull
  public final View vLine;

  private ActivityReplacePhoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSendCode, @NonNull Button btnSubmit, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull ImageView ivBack, @NonNull TextView tvOne1,
      @NonNull TextView tvOne2, @NonNull TextView tvTwo1, @NonNull TextView tvTwo2,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvOne1 = tvOne1;
    this.tvOne2 = tvOne2;
    this.tvTwo1 = tvTwo1;
    this.tvTwo2 = tvTwo2;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container. The root then gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attachment, when asked for, is done by
    // the explicit addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_replace_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplacePhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one. On a null result the break
    // leaves id holding the failing ID, so the error names btn_send_code before btn_submit, and so
    // on.
    missingId: {
      id = R.id.btn_send_code;
      // findViewById searches the root and its descendants. Its generic return is cast on
      // assignment, so a view of another class under this ID throws ClassCastException rather than
      // being treated as missing.
      Button btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_one1;
      TextView tvOne1 = rootView.findViewById(id);
      if (tvOne1 == null) {
        break missingId;
      }

      id = R.id.tv_one2;
      TextView tvOne2 = rootView.findViewById(id);
      if (tvOne2 == null) {
        break missingId;
      }

      id = R.id.tv_two1;
      TextView tvTwo1 = rootView.findViewById(id);
      if (tvTwo1 == null) {
        break missingId;
      }

      id = R.id.tv_two2;
      TextView tvTwo2 = rootView.findViewById(id);
      if (tvTwo2 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root must actually be a LinearLayoutCompat,
      // or this cast throws.
      return new ActivityReplacePhoneBinding((LinearLayoutCompat) rootView, btnSendCode, btnSubmit,
          etCode, etPhone, ivBack, tvOne1, tvOne2, tvTwo1, tvTwo2, vLine);
    }
    // A missing view is reported as a NullPointerException whose message carries the resource name
    // resolved from the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
