/*
 * Binds the item_service_center_kefu layout, a LinearLayout holding a call button, an image and
 * two text views. The inflate overloads create the root and pass it to bind. bind finds the four
 * children by id in a fixed order and throws on the first one that is absent. The cast of the root
 * happens only after all the lookups have succeeded.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.CircleRactImagView;

public final class ItemServiceCenterKefuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCall;

  @NonNull
  public final CircleRactImagView ivKefu;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as AppCompatTextView, so the tv_time view in the layout must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTime;

  private ItemServiceCenterKefuBinding(@NonNull LinearLayout rootView, @NonNull Button btCall,
      @NonNull CircleRactImagView ivKefu, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btCall = btCall;
    this.ivKefu = ivKefu;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCenterKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCenterKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_center_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCenterKefuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The children are looked up in the order bt_call, iv_kefu, tv_name, tv_time. If both tv_name
    // and tv_time are missing, the error names only tv_name, because the break happens at the
    // first failure.
    missingId: {
      id = R.id.bt_call;
      Button btCall = rootView.findViewById(R.id.bt_call);
      if (btCall == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      CircleRactImagView ivKefu = rootView.findViewById(R.id.iv_kefu);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A layout with the right children but another
      // root type therefore fails with ClassCastException, not with the missing-view message.
      return new ItemServiceCenterKefuBinding((LinearLayout) rootView, btCall, ivKefu, tvName,
          tvTime);
    }
    // id holds the last id that was tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
