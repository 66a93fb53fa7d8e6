/*
 * Wraps the pop_new_image_scale layout in one holder of final view references. inflate builds the
 * view tree and hands its root to bind, which finds the PhotoView and the ProgressBar by id and
 * stores them with the root. Callers reach the views through the public fields and getRoot. A
 * layout whose root is not a RelativeLayout, or that lacks either child, fails inside bind rather
 * than later.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

import uk.co.senab.photoview.PhotoView;

public final class PopNewImageScaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView imageScaleImage;

  @NonNull
  public final ProgressBar imageScaleProgress;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking it up
   * by id.
   */
  @NonNull
  public final RelativeLayout imageScaleRll;

  private PopNewImageScaleBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView imageScaleImage, @NonNull ProgressBar imageScaleProgress,
      @NonNull RelativeLayout imageScaleRll) {
    this.rootView = rootView;
    this.imageScaleImage = imageScaleImage;
    this.imageScaleProgress = imageScaleProgress;
    this.imageScaleRll = imageScaleRll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNewImageScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and no parent supplies LayoutParams for the layout's
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNewImageScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand keeps root as the
    // layout's own top view; passing true would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.pop_new_image_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNewImageScaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, so only the
    // first missing view is reported. For example, a tree with the image but no progress bar gives
    // a message naming image_scale_progress.
    missingId: {
      id = R.id.image_scale_image;
      PhotoView imageScaleImage = (PhotoView) rootView.findViewById(id);
      if (imageScaleImage == null) {
        break missingId;
      }

      id = R.id.image_scale_progress;
      ProgressBar imageScaleProgress = (ProgressBar) rootView.findViewById(id);
      if (imageScaleProgress == null) {
        break missingId;
      }

      RelativeLayout imageScaleRll = (RelativeLayout) rootView;

      return new PopNewImageScaleBinding((RelativeLayout) rootView, imageScaleImage,
          imageScaleProgress, imageScaleRll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
