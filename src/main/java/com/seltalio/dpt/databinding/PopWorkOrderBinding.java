/*
 * Binds the pop_work_order layout, rooted at a LinearLayout, to four required children looked up
 * by id in a fixed order: btPositive, line, rvUploadImage and tvTitle. inflate builds the tree
 * without attaching, optionally adds it to the given parent and always finishes in bind. bind
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

/**
 * ViewBinding
 */
public final class PopWorkOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPositive;

  /**
   * Declared as a plain View, so a view of any class with id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvUploadImage;

  @NonNull
  public final TextView tvTitle;

  private PopWorkOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btPositive,
      @NonNull View line, @NonNull RecyclerView rvUploadImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btPositive = btPositive;
    this.line = line;
    this.rvUploadImage = rvUploadImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the root's layout params here; attachment happens separately
    // below, so bind sees this layout's own root.
    View root = inflater.inflate(R.layout.pop_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWorkOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_positive;
      Button btPositive = rootView.findViewById(id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_upload_image;
      RecyclerView rvUploadImage = rootView.findViewById(id);
      if (rvUploadImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field is final and set once here, so the binding keeps pointing at these views even
      // if they are later removed from the tree.
      return new PopWorkOrderBinding((LinearLayout) rootView, btPositive, line, rvUploadImage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
