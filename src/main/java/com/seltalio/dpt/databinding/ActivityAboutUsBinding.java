/*
 * Binds the four required views of the activity_about_us layout, whose root must be a
 * LinearLayoutCompat, to typed fields. inflate builds the layout and passes its root to bind; bind
 * looks the views up in order and throws a NullPointerException naming the first missing ID.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayoutCompat, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed TextView although its ID, iv_agreement, has an iv prefix; the layout must declare a
   * TextView there, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivAgreement;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView ivAgreement, @NonNull ImageView ivBack, @NonNull TextView tvCall,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivAgreement = ivAgreement;
    this.ivBack = ivBack;
    this.tvCall = tvCall;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // Attaching is done by hand after inflating with attach false; parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.iv_agreement;
      TextView ivAgreement = rootView.findViewById(id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayoutCompat) rootView, ivAgreement, ivBack, tvCall,
          tvVersion);
    }
    // For example, if tv_call is missing, iv_agreement and iv_back pass, tv_version is never
    // checked, and the message names tv_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
