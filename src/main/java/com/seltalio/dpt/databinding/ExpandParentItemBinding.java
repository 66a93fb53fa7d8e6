/*
 * Holds typed references to the root RelativeLayout of the expand_parent_item layout and its two
 * child views. inflate builds the tree and delegates to bind. bind checks the image first and then
 * the text view, and throws at the first one it cannot find.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ExpandParentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView parentImage;

  @NonNull
  public final TextView parentTextviewId;

  private ExpandParentItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView parentImage,
      @NonNull TextView parentTextviewId) {
    this.rootView = rootView;
    this.parentImage = parentImage;
    this.parentTextviewId = parentTextviewId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expand_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandParentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.parent_image;
      ImageView parentImage = rootView.findViewById(id);
      if (parentImage == null) {
        break missingId;
      }

      id = R.id.parent_textview_id;
      TextView parentTextviewId = rootView.findViewById(id);
      if (parentTextviewId == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a root of any other type makes
      // bind throw ClassCastException even though both children were found.
      return new ExpandParentItemBinding((RelativeLayout) rootView, parentImage, parentTextviewId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
