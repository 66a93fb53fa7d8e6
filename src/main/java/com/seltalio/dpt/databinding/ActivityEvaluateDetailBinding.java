/*
 * Binds the activity_evaluate_detail layout. inflate creates the tree from that layout and passes
 * its root to bind, which finds twenty child views by id and stores them, with the root, in final
 * fields of one object. The widget types include a LinesListView, a RatingBar from
 * com.hedgehog.ratingbar and a SpringView, so the elements declared in the layout must be of those
 * classes. Lookup stops at the first missing id and throws a NullPointerException carrying that
 * id's resource name, and no partial holder is ever returned.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.view.LinesListView;
import com.hedgehog.ratingbar.RatingBar;
import com.liaoinstan.springview.widget.SpringView;

public final class ActivityEvaluateDetailBinding implements ViewBinding {
  /**
   * Outermost view. bind casts the passed view to LinearLayout, so a different root element would
   * throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPostEvaluate;

  @NonNull
  public final EditText etPostEvaluate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * Typed as LinesListView from com.seltalio.view. The assignment from findViewById throws
   * ClassCastException if the element with this id is of another class.
   */
  @NonNull
  public final LinesListView llvEvaluateEvaluate;

  /**
   * RatingBar here is the com.hedgehog.ratingbar class, not android.widget.RatingBar.
   */
  @NonNull
  public final RatingBar rbar;

  @NonNull
  public final SpringView springview;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvEvaluateCollectNum;

  @NonNull
  public final TextView tvEvaluateNum;

  @NonNull
  public final TextView tvEvaluateReadNum;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName11;

  @NonNull
  public final TextView tvProductName12;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, so each of the twenty views has passed a null check before being
   * stored.
   */
  private ActivityEvaluateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPostEvaluate, @NonNull EditText etPostEvaluate, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeadIcon, @NonNull ImageView ivProductImg, @NonNull LinearLayout llDetail,
      @NonNull LinesListView llvEvaluateEvaluate, @NonNull RatingBar rbar,
      @NonNull SpringView springview, @NonNull TextView tvEvaluate,
      @NonNull TextView tvEvaluateCollectNum, @NonNull TextView tvEvaluateNum,
      @NonNull TextView tvEvaluateReadNum, @NonNull TextView tvFormat, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvProductName11,
      @NonNull TextView tvProductName12, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnPostEvaluate = btnPostEvaluate;
    this.etPostEvaluate = etPostEvaluate;
    this.ivBack = ivBack;
    this.ivHeadIcon = ivHeadIcon;
    this.ivProductImg = ivProductImg;
    this.llDetail = llDetail;
    this.llvEvaluateEvaluate = llvEvaluateEvaluate;
    this.rbar = rbar;
    this.springview = springview;
    this.tvEvaluate = tvEvaluate;
    this.tvEvaluateCollectNum = tvEvaluateCollectNum;
    this.tvEvaluateNum = tvEvaluateNum;
    this.tvEvaluateReadNum = tvEvaluateReadNum;
    this.tvFormat = tvFormat;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvProductName11 = tvProductName11;
    this.tvProductName12 = tvProductName12;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same root object on every call, and the binding holds no other state.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the inflater has no container from which to
   * build the root's layout params.
   */
  @NonNull
  public static ActivityEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToRoot is false so the view is not added
    // twice when attachToParent adds it on the next lines.
    View root = inflater.inflate(R.layout.activity_evaluate_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block runs twenty lookups in order, and each sets id first, so a break leaves id naming
    // the view that was missing. Full success returns from inside the block and skips the throw.
    missingId: {
      id = R.id.btn_post_evaluate;
      Button btnPostEvaluate = rootView.findViewById(id);
      if (btnPostEvaluate == null) {
        break missingId;
      }

      id = R.id.et_post_evaluate;
      EditText etPostEvaluate = rootView.findViewById(id);
      if (etPostEvaluate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_product_img;
      ImageView ivProductImg = rootView.findViewById(id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      // Same pattern for the custom list view: a null result means no view in the tree carries
      // this id.
      id = R.id.llv_evaluate_evaluate;
      LinesListView llvEvaluateEvaluate = rootView.findViewById(id);
      if (llvEvaluateEvaluate == null) {
        break missingId;
      }

      // If both rbar and tv_time were absent, the break here would report rbar, since it is looked
      // up first.
      id = R.id.rbar;
      RatingBar rbar = rootView.findViewById(id);
      if (rbar == null) {
        break missingId;
      }

      id = R.id.springview;
      SpringView springview = rootView.findViewById(id);
      if (springview == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_collect_num;
      TextView tvEvaluateCollectNum = rootView.findViewById(id);
      if (tvEvaluateCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_num;
      TextView tvEvaluateNum = rootView.findViewById(id);
      if (tvEvaluateNum == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_read_num;
      TextView tvEvaluateReadNum = rootView.findViewById(id);
      if (tvEvaluateReadNum == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TextView tvFormat = rootView.findViewById(id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name11;
      TextView tvProductName11 = rootView.findViewById(id);
      if (tvProductName11 == null) {
        break missingId;
      }

      id = R.id.tv_product_name12;
      TextView tvProductName12 = rootView.findViewById(id);
      if (tvProductName12 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Every local is non-null by this point. Argument order must match the constructor's
      // parameter list exactly, because several share the TextView type and a swap would still
      // compile.
      return new ActivityEvaluateDetailBinding((LinearLayout) rootView, btnPostEvaluate,
          etPostEvaluate, ivBack, ivHeadIcon, ivProductImg, llDetail, llvEvaluateEvaluate, rbar,
          springview, tvEvaluate, tvEvaluateCollectNum, tvEvaluateNum, tvEvaluateReadNum, tvFormat,
          tvInfo, tvName, tvPrice, tvProductName11, tvProductName12, tvTime);
    }
    // Runs only after a break. Resources.getResourceName yields the package:type/entry form of id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
