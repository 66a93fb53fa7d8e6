/*
 * Typed access to the dialog_home_xiuche layout, a FrameLayout root with a Button and an
 * ImageView. inflate creates the tree, and bind resolves btn_updata and then iv_close. bind throws
 * a NullPointerException naming the first view missing, and otherwise returns an immutable holder.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class DialogHomeXiucheBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUpdata;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private; instances come only from bind, after both lookups succeed.
   */
  private DialogHomeXiucheBinding(@NonNull FrameLayout rootView, @NonNull Button btnUpdata,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnUpdata = btnUpdata;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeXiucheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeXiucheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned here. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_home_xiuche, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeXiucheBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_updata;
      Button btnUpdata = rootView.findViewById(id);
      if (btnUpdata == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails this cast with ClassCastException.
      return new DialogHomeXiucheBinding((FrameLayout) rootView, btnUpdata, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
