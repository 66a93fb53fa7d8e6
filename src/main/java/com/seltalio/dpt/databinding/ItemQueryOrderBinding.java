/*
 * Inflates or wraps the item_query_order layout, exposing its LinearLayout root, two Buttons and
 * four TextViews as final fields. The inflate overloads delegate to bind, which resolves the six
 * children, buttons first, then timeTitle and the three tv_inquriry views, and throws
 * NullPointerException naming the first one missing, so no field of a returned binding is null.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemQueryOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInquriry;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView tvInquriry1;

  @NonNull
  public final TextView tvInquriry2;

  @NonNull
  public final TextView tvInquriryTime;

  /**
   * Private so that instances come only from bind once all six views are found.
   */
  private ItemQueryOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnInquriry,
      @NonNull Button btnSubmit, @NonNull TextView timeTitle, @NonNull TextView tvInquriry1,
      @NonNull TextView tvInquriry2, @NonNull TextView tvInquriryTime) {
    this.rootView = rootView;
    this.btnInquriry = btnInquriry;
    this.btnSubmit = btnSubmit;
    this.timeTitle = timeTitle;
    this.tvInquriry1 = tvInquriry1;
    this.tvInquriry2 = tvInquriry2;
    this.tvInquriryTime = tvInquriryTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the inflated root detached without
    // container-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it is done separately below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_query_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueryOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, which is what lets the code after the block
      // report the right view.
      id = R.id.btn_inquriry;
      Button btnInquriry = rootView.findViewById(id);
      if (btnInquriry == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = rootView.findViewById(id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.tv_inquriry1;
      TextView tvInquriry1 = rootView.findViewById(id);
      if (tvInquriry1 == null) {
        break missingId;
      }

      id = R.id.tv_inquriry2;
      TextView tvInquriry2 = rootView.findViewById(id);
      if (tvInquriry2 == null) {
        break missingId;
      }

      id = R.id.tv_inquriry_time;
      TextView tvInquriryTime = rootView.findViewById(id);
      if (tvInquriryTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else the cast throws ClassCastException.
      return new ItemQueryOrderBinding((LinearLayout) rootView, btnInquriry, btnSubmit, timeTitle,
          tvInquriry1, tvInquriry2, tvInquriryTime);
    }
    // For example, with tv_inquriry2 absent, id ends as R.id.tv_inquriry2 and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
