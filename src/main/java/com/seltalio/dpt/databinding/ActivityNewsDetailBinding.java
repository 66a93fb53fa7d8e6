/*
 * Binds the news detail layout to typed fields. The root is a LinearLayout, exposed both through
 * getRoot and as llRoot. The remaining fields are an author image, a share icon, a rating bar, a
 * paging view, a back icon and nine text views. inflate loads the layout and delegates to bind.
 * bind looks up each child in a fixed order, stops at the first missing id and reports it.
 * Otherwise it passes every view, in positional order, to the private constructor.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.jude.rollviewpager.RollPagerView;
import com.shehuan.niv.NiceImageView;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView ivAuthor;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Each field holds the view found under the matching snake_case id, for example rb under R.id.rb
   * and rpv under R.id.rpv.
   */
  @NonNull
  public final RatingBar rb;

  @NonNull
  public final RollPagerView rpv;

  @NonNull
  public final ImageView topViewBack;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLastPublishDate;

  @NonNull
  public final TextView tvNewContent;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final TextView tvPublishCount;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The constructor takes fifteen positional arguments, and nine of them are TextViews. Swapping
   * two of those in the call from bind would still compile, but it would silently point fields at
   * the wrong views.
   */
  private ActivityNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView ivAuthor, @NonNull ImageView ivShare, @NonNull LinearLayout llRoot,
      @NonNull RatingBar rb, @NonNull RollPagerView rpv, @NonNull ImageView topViewBack,
      @NonNull TextView tvAuthorName, @NonNull TextView tvCount,
      @NonNull TextView tvLastPublishDate, @NonNull TextView tvNewContent,
      @NonNull TextView tvNewTitle, @NonNull TextView tvPublishCount,
      @NonNull TextView tvPublishTime, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivAuthor = ivAuthor;
    this.ivShare = ivShare;
    this.llRoot = llRoot;
    this.rb = rb;
    this.rpv = rpv;
    this.topViewBack = topViewBack;
    this.tvAuthorName = tvAuthorName;
    this.tvCount = tvCount;
    this.tvLastPublishDate = tvLastPublishDate;
    this.tvNewContent = tvNewContent;
    this.tvNewTitle = tvNewTitle;
    this.tvPublishCount = tvPublishCount;
    this.tvPublishTime = tvPublishTime;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment. The caller receives a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below instead of being passed through, so bind always gets the
    // layout's root and never the parent.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The order runs iv_author, iv_share, rb, rpv, top_view_back, then the text views from
    // tv_author_name to tv_submit. When several views are absent, the one earliest in this order
    // is the one reported.
    missingId: {
      id = R.id.iv_author;
      NiceImageView ivAuthor = rootView.findViewById(id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // The root is used as llRoot directly, without a lookup, so id keeps R.id.iv_share and no
      // missing-view report can come from this step.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rb;
      RatingBar rb = rootView.findViewById(id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.rpv;
      // RollPagerView comes from a library. The unchecked assignment throws ClassCastException if
      // a different view class carries the rpv id.
      RollPagerView rpv = rootView.findViewById(id);
      if (rpv == null) {
        break missingId;
      }

      id = R.id.top_view_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_last_publish_date;
      TextView tvLastPublishDate = rootView.findViewById(id);
      if (tvLastPublishDate == null) {
        break missingId;
      }

      id = R.id.tv_new_content;
      TextView tvNewContent = rootView.findViewById(id);
      if (tvNewContent == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      TextView tvNewTitle = rootView.findViewById(id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish_count;
      TextView tvPublishCount = rootView.findViewById(id);
      if (tvPublishCount == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = rootView.findViewById(id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // llRoot and the cast rootView are the same object, so getRoot() == llRoot holds for every
      // binding built here.
      return new ActivityNewsDetailBinding((LinearLayout) rootView, ivAuthor, ivShare, llRoot, rb,
          rpv, topViewBack, tvAuthorName, tvCount, tvLastPublishDate, tvNewContent, tvNewTitle,
          tvPublishCount, tvPublishTime, tvSubmit);
    }
    // Example: if tv_publish_time is the first id not found, the exception message ends with
    // ":id/tv_publish_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
