/*
 * Binds the activity_xiuc layout's LinearLayout root and four named children: a LinearLayout, a
 * RelativeLayout, a StatusView from the sofia library and a TextView. inflate always ends in bind,
 * which checks each id in order and builds the binding only when all four are present, otherwise
 * reporting the first missing one by resource name.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.yanzhenjie.sofia.StatusView;

public final class ActivityXiucBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RelativeLayout rlLogo;

  /**
   * Typed as the library's StatusView, so the layout must use that class for this id or the
   * lookup's cast fails.
   */
  @NonNull
  public final StatusView status;

  @NonNull
  public final TextView tvAddCar;

  private ActivityXiucBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHead,
      @NonNull RelativeLayout rlLogo, @NonNull StatusView status, @NonNull TextView tvAddCar) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.rlLogo = rlLogo;
    this.status = status;
    this.tvAddCar = tvAddCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind expects,
    // while a supplied parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_xiuc, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiucBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup leaves the block with id on that view; e.g. a missing status view
    // means ll_head and rl_logo were found and id is R.id.status.
    missingId: {
      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = rootView.findViewById(id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.status;
      StatusView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_add_car;
      TextView tvAddCar = rootView.findViewById(id);
      if (tvAddCar == null) {
        break missingId;
      }

      return new ActivityXiucBinding((LinearLayout) rootView, llHead, rlLogo, status, tvAddCar);
    }
    // Resolves the failing id to its package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
