/*
 * Binds the popup_image_scale layout, whose root is a RelativeLayout, to a
 * SubsamplingScaleImageView and a ProgressBar found by id, and exposes the root a second time as
 * imageScaleRll. inflate creates the tree detached, optionally adds it to parent and hands it to
 * bind. A missing image or progress id ends in a NullPointerException that names it.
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.seltalio.dpt.R;

/**
 * ViewBinding
 */
public final class PopupImageScaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView imageScaleImage;

  @NonNull
  public final ProgressBar imageScaleProgress;

  /**
   * Same object as rootView: bind assigns the root to it without any lookup, so it can never be
   * missing, and any change made through it changes the root.
   */
  @NonNull
  public final RelativeLayout imageScaleRll;

  private PopupImageScaleBinding(@NonNull RelativeLayout rootView,
      @NonNull SubsamplingScaleImageView imageScaleImage,
      @NonNull ProgressBar imageScaleProgress, @NonNull RelativeLayout imageScaleRll) {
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
  public static PopupImageScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImageScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_image_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImageScaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image_scale_image;
      SubsamplingScaleImageView imageScaleImage = rootView.findViewById(id);
      if (imageScaleImage == null) {
        break missingId;
      }

      // Checked after the image view, so when both are absent the message names image_scale_image.
      id = R.id.image_scale_progress;
      ProgressBar imageScaleProgress = rootView.findViewById(id);
      if (imageScaleProgress == null) {
        break missingId;
      }

      // Taken directly from rootView, with no lookup and no update of id, so this step cannot
      // reach the throw; a root of another type fails the cast instead.
      RelativeLayout imageScaleRll = (RelativeLayout) rootView;

      return new PopupImageScaleBinding((RelativeLayout) rootView, imageScaleImage,
          imageScaleProgress, imageScaleRll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
