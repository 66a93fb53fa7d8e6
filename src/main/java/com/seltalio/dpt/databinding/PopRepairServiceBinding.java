/*
 * Binds pop_repair_service, a LinearLayout root holding two Buttons, to typed fields. inflate
 * makes the tree, optionally adds it to a parent and passes it to bind. bind finds bt_agree and
 * then bt_cancel, and throws with the name of the first missing id.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class PopRepairServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAgree;

  @NonNull
  public final Button btCancel;

  private PopRepairServiceBinding(@NonNull LinearLayout rootView, @NonNull Button btAgree,
      @NonNull Button btCancel) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.btCancel = btCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRepairServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRepairServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root, which is the view bind
    // expects to receive.
    View root = inflater.inflate(R.layout.pop_repair_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRepairServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If bt_agree is found and bt_cancel is not, id holds R.id.bt_cancel when the block is left.
    missingId: {
      id = R.id.bt_agree;
      Button btAgree = (Button) rootView.findViewById(id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = (Button) rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      // Both buttons are known to be non-null here, matching the @NonNull fields.
      return new PopRepairServiceBinding((LinearLayout) rootView, btAgree, btCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
