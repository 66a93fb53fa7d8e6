/*
 * Exposes the views of the item_index_viewpager layout as typed fields: a CardView root holding
 * images, a progress bar and several text rows. Both inflate overloads create the hierarchy and
 * pass it to bind. bind looks up the 13 child views by ID in a fixed order and builds the instance
 * through the private constructor. Callers then fill the fields and place getRoot() in the UI. No
 * field changes after construction.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemIndexViewpagerBinding implements ViewBinding {
  /**
   * Holds the same CardView object as cardView, because bind uses the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar pbProbar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPingjia;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProbar;

  @NonNull
  public final TextView tvShuoming;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already been
   * checked for null there.
   */
  private ItemIndexViewpagerBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivImage, @NonNull ImageView ivShare, @NonNull LinearLayout llNum,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llTitle, @NonNull ProgressBar pbProbar,
      @NonNull TextView tvNum, @NonNull TextView tvPingjia, @NonNull TextView tvPrice,
      @NonNull TextView tvProbar, @NonNull TextView tvShuoming, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivImage = ivImage;
    this.ivShare = ivShare;
    this.llNum = llNum;
    this.llPrice = llPrice;
    this.llTitle = llTitle;
    this.pbProbar = pbProbar;
    this.tvNum = tvNum;
    this.tvPingjia = tvPingjia;
    this.tvPrice = tvPrice;
    this.tvProbar = tvProbar;
    this.tvShuoming = tvShuoming;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no container layout parameters until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ItemIndexViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads go through this method. A true attachToParent needs a non-null parent, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static ItemIndexViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater build layout parameters suited to
    // that parent without adding the view. The inflater then returns the layout's own root, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.item_index_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexViewpagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every successful path returns from inside this block. Leaving it by break means a lookup
    // failed, and id still holds that lookup's ID.
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view exception below.
      CardView cardView = (CardView) rootView;

      // Setting id before each lookup lets the code after the block name the exact view that
      // failed. For example, if iv_image is found but iv_share is not, the message names iv_share.
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pb_probar;
      ProgressBar pbProbar = rootView.findViewById(id);
      if (pbProbar == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pingjia;
      TextView tvPingjia = rootView.findViewById(id);
      if (tvPingjia == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_probar;
      TextView tvProbar = rootView.findViewById(id);
      if (tvProbar == null) {
        break missingId;
      }

      id = R.id.tv_shuoming;
      TextView tvShuoming = rootView.findViewById(id);
      if (tvShuoming == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new ItemIndexViewpagerBinding((CardView) rootView, cardView, ivImage, ivShare, llNum,
          llPrice, llTitle, pbProbar, tvNum, tvPingjia, tvPrice, tvProbar, tvShuoming, tvTitle1,
          tvTitle2);
    }
    // Turns the numeric ID into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
