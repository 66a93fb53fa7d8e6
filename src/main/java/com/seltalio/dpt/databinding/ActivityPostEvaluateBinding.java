/*
 * Binds the activity_post_evaluate layout, a LinearLayoutCompat root with sixteen required child
 * views of platform, library and app-specific types. inflate builds the tree detached, attaches it
 * on request and passes it to bind, the single place where instances are created. bind resolves
 * the children one by one in a fixed order. It either yields a binding whose fields are all
 * non-null or throws, naming the first view it could not find. The fields are final references
 * into that one view tree and are not refreshed if the tree changes later.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.view.EmojiStarBar;
import com.seltalio.view.LinesGridView;
import com.seltalio.view.StarBar;
import com.seltalio.view.SwitchView;

public final class ActivityPostEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EmojiStarBar esbDesScore;

  @NonNull
  public final EmojiStarBar esbLogScore;

  @NonNull
  public final EmojiStarBar esbSerScore;

  @NonNull
  public final EditText etEvaluate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinesGridView lgvImg;

  @NonNull
  public final LinearLayoutCompat llcStarOther;

  @NonNull
  public final StarBar sbTotalComment;

  @NonNull
  public final SwitchView switchAnonymous;

  @NonNull
  public final TextView tvDesScore;

  @NonNull
  public final TextView tvLogScore;

  @NonNull
  public final TextView tvSerScore;

  @NonNull
  public final TextView tvTextLength;

  @NonNull
  public final TextView tvTotalComment;

  @NonNull
  public final View vLine;

  /**
   * Seventeen arguments in the order bind passes them. EmojiStarBar appears three times and
   * TextView five times, so swapping two arguments of the same type would still compile. bind is
   * the only caller and must keep this order.
   */
  private ActivityPostEvaluateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSubmit, @NonNull EmojiStarBar esbDesScore,
      @NonNull EmojiStarBar esbLogScore, @NonNull EmojiStarBar esbSerScore,
      @NonNull EditText etEvaluate, @NonNull ImageView ivBack, @NonNull LinesGridView lgvImg,
      @NonNull LinearLayoutCompat llcStarOther, @NonNull StarBar sbTotalComment,
      @NonNull SwitchView switchAnonymous, @NonNull TextView tvDesScore,
      @NonNull TextView tvLogScore, @NonNull TextView tvSerScore, @NonNull TextView tvTextLength,
      @NonNull TextView tvTotalComment, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.esbDesScore = esbDesScore;
    this.esbLogScore = esbLogScore;
    this.esbSerScore = esbSerScore;
    this.etEvaluate = etEvaluate;
    this.ivBack = ivBack;
    this.lgvImg = lgvImg;
    this.llcStarOther = llcStarOther;
    this.sbTotalComment = sbTotalComment;
    this.switchAnonymous = switchAnonymous;
    this.tvDesScore = tvDesScore;
    this.tvLogScore = tvLogScore;
    this.tvSerScore = tvSerScore;
    this.tvTextLength = tvTextLength;
    this.tvTotalComment = tvTotalComment;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and no attachment, and the caller is free to
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed so that bind receives the layout's own root rather than the parent
    // that an attaching inflate would return. parent, when given, only supplies layout params.
    // addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom and id is reassigned before each one, so a break leaves id on
    // the first missing view. Views after it are never looked up.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.esb_des_score;
      EmojiStarBar esbDesScore = rootView.findViewById(id);
      if (esbDesScore == null) {
        break missingId;
      }

      id = R.id.esb_log_score;
      EmojiStarBar esbLogScore = rootView.findViewById(id);
      if (esbLogScore == null) {
        break missingId;
      }

      id = R.id.esb_ser_score;
      EmojiStarBar esbSerScore = rootView.findViewById(id);
      if (esbSerScore == null) {
        break missingId;
      }

      id = R.id.et_evaluate;
      EditText etEvaluate = rootView.findViewById(id);
      if (etEvaluate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lgv_img;
      LinesGridView lgvImg = rootView.findViewById(id);
      if (lgvImg == null) {
        break missingId;
      }

      id = R.id.llc_star_other;
      LinearLayoutCompat llcStarOther = rootView.findViewById(id);
      if (llcStarOther == null) {
        break missingId;
      }

      id = R.id.sb_total_comment;
      StarBar sbTotalComment = rootView.findViewById(id);
      if (sbTotalComment == null) {
        break missingId;
      }

      id = R.id.switch_anonymous;
      // The assignment casts to SwitchView. A view with this id of another type throws
      // ClassCastException rather than the missing-view error below.
      SwitchView switchAnonymous = rootView.findViewById(id);
      if (switchAnonymous == null) {
        break missingId;
      }

      id = R.id.tv_des_score;
      TextView tvDesScore = rootView.findViewById(id);
      if (tvDesScore == null) {
        break missingId;
      }

      id = R.id.tv_log_score;
      TextView tvLogScore = rootView.findViewById(id);
      if (tvLogScore == null) {
        break missingId;
      }

      id = R.id.tv_ser_score;
      TextView tvSerScore = rootView.findViewById(id);
      if (tvSerScore == null) {
        break missingId;
      }

      id = R.id.tv_text_length;
      TextView tvTextLength = rootView.findViewById(id);
      if (tvTextLength == null) {
        break missingId;
      }

      id = R.id.tv_total_comment;
      TextView tvTotalComment = rootView.findViewById(id);
      if (tvTotalComment == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed as plain View, so a view of any type with this id passes; only a missing id
      // fails.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast needs a LinearLayoutCompat. Another root type throws ClassCastException
      // after all sixteen lookups succeed.
      return new ActivityPostEvaluateBinding((LinearLayoutCompat) rootView, btnSubmit, esbDesScore,
          esbLogScore, esbSerScore, etEvaluate, ivBack, lgvImg, llcStarOther, sbTotalComment,
          switchAnonymous, tvDesScore, tvLogScore, tvSerScore, tvTextLength, tvTotalComment, vLine);
    }
    // getResourceName turns the numeric id into package:type/entry text. If et_evaluate is absent,
    // the message names it and the eleven lookups after it never run, so other missing views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
