/*
 * Typed view holder for dialog2_layout, whose root is a LinearLayout with three TextViews:
 * dialog_message, no and yes. bind finds them by id, message first, and builds the holder only
 * when all three are present; otherwise it reports the first missing id in a NullPointerException.
 * Both inflate overloads end in bind, so every instance has passed the same checks.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class Dialog2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  /**
   * Only bind calls this, so the non-null rule on each field is enforced by the lookups rather
   * than here.
   */
  private Dialog2LayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogMessage,
      @NonNull TextView no, @NonNull TextView yes) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that bind receives the layout root; the attach step below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog2LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dialog_message;
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a tree whose root is any other type fails this cast with
      // ClassCastException.
      return new Dialog2LayoutBinding((LinearLayout) rootView, dialogMessage, no, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
