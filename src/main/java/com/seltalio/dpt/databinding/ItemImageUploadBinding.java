/*
 * Binds the item_image_upload layout, a ConstraintLayout root with two image views, a
 * CircleRactImagView and a text view, to typed fields. inflate creates the root and forwards it to
 * bind, which looks up iv_default, iv_delete, iv_upload and tv_image_progress in that order and
 * then builds the binding. The first ID that cannot be found is reported in a
 * NullPointerException, and no binding is returned.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.CircleRactImagView;

public final class ItemImageUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Declared as CircleRactImagView, so bind throws ClassCastException if the view with ID
   * iv_upload is of another class.
   */
  @NonNull
  public final CircleRactImagView ivUpload;

  @NonNull
  public final TextView tvImageProgress;

  private ItemImageUploadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDefault,
      @NonNull ImageView ivDelete, @NonNull CircleRactImagView ivUpload,
      @NonNull TextView tvImageProgress) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.ivDelete = ivDelete;
    this.ivUpload = ivUpload;
    this.tvImageProgress = tvImageProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null jumps out of the block with id still set to that view's ID, which
    // the lines after the block turn into a message.
    missingId: {
      id = R.id.iv_default;
      ImageView ivDefault = rootView.findViewById(id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      CircleRactImagView ivUpload = rootView.findViewById(id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tv_image_progress;
      TextView tvImageProgress = rootView.findViewById(id);
      if (tvImageProgress == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new ItemImageUploadBinding((ConstraintLayout) rootView, ivDefault, ivDelete, ivUpload,
          tvImageProgress);
    }
    // Resolves the integer to a name such as "com.seltalio.dpt:id/iv_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
