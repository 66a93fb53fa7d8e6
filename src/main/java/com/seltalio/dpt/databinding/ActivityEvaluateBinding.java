/*
 * Binds the activity_evaluate layout to typed references. inflate builds the view tree and hands
 * its root to bind, which looks up eleven child views by id. bind then wraps those views and the
 * root in one object with final fields. Each lookup must succeed, so a holder is returned only
 * when the layout has every listed id. The first id found absent, in lookup order, aborts with a
 * NullPointerException naming it. Callers reach the widgets through the public fields and use
 * getRoot for the top view.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.liaoinstan.springview.widget.SpringView;

public final class ActivityEvaluateBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the passed view to LinearLayoutCompat, so the layout's
   * outermost element must be that type or a subclass, or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final RadioButton rbEvaluateLeft;

  @NonNull
  public final RadioButton rbEvaluateRight;

  @NonNull
  public final RadioGroup rgEvaluate;

  @NonNull
  public final RecyclerView rvLeftEvaluate;

  @NonNull
  public final RecyclerView rvRightEvaluate;

  @NonNull
  public final SpringView svLeft;

  @NonNull
  public final SpringView svRight;

  @NonNull
  public final TextView tvNullText;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityEvaluateBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivQuestion, @NonNull LinearLayout llNull,
      @NonNull RadioButton rbEvaluateLeft, @NonNull RadioButton rbEvaluateRight,
      @NonNull RadioGroup rgEvaluate, @NonNull RecyclerView rvLeftEvaluate,
      @NonNull RecyclerView rvRightEvaluate, @NonNull SpringView svLeft, @NonNull SpringView svRight,
      @NonNull TextView tvNullText) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQuestion = ivQuestion;
    this.llNull = llNull;
    this.rbEvaluateLeft = rbEvaluateLeft;
    this.rbEvaluateRight = rbEvaluateRight;
    this.rgEvaluate = rgEvaluate;
    this.rvLeftEvaluate = rvLeftEvaluate;
    this.rvRightEvaluate = rvRightEvaluate;
    this.svLeft = svLeft;
    this.svRight = svRight;
    this.tvNullText = tvNullText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since with it true parent.addView is
   * called on it without a check.
   */
  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for that
    // parent without adding the view yet. The add happens below, only if asked.
    View root = inflater.inflate(R.layout.activity_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups, so a layout missing a view fails here, after inflation and after
    // any addView above.
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the
    // resource that was not found. The return at the end of the block is reached only when all
    // eleven lookups succeed.
    missingId: {
      // Lookups run in a fixed order. If both iv_back and tv_null_text were absent, only iv_back
      // would be reported.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_null;
      LinearLayout llNull = rootView.findViewById(id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.rb_evaluate_left;
      RadioButton rbEvaluateLeft = rootView.findViewById(id);
      if (rbEvaluateLeft == null) {
        break missingId;
      }

      id = R.id.rb_evaluate_right;
      RadioButton rbEvaluateRight = rootView.findViewById(id);
      if (rbEvaluateRight == null) {
        break missingId;
      }

      id = R.id.rg_evaluate;
      RadioGroup rgEvaluate = rootView.findViewById(id);
      if (rgEvaluate == null) {
        break missingId;
      }

      id = R.id.rv_left_evaluate;
      RecyclerView rvLeftEvaluate = rootView.findViewById(id);
      if (rvLeftEvaluate == null) {
        break missingId;
      }

      id = R.id.rv_right_evaluate;
      RecyclerView rvRightEvaluate = rootView.findViewById(id);
      if (rvRightEvaluate == null) {
        break missingId;
      }

      id = R.id.sv_left;
      SpringView svLeft = rootView.findViewById(id);
      if (svLeft == null) {
        break missingId;
      }

      id = R.id.sv_right;
      SpringView svRight = rootView.findViewById(id);
      if (svRight == null) {
        break missingId;
      }

      id = R.id.tv_null_text;
      TextView tvNullText = rootView.findViewById(id);
      if (tvNullText == null) {
        break missingId;
      }

      return new ActivityEvaluateBinding((LinearLayoutCompat) rootView, ivBack, ivQuestion, llNull,
          rbEvaluateLeft, rbEvaluateRight, rgEvaluate, rvLeftEvaluate, rvRightEvaluate, svLeft,
          svRight, tvNullText);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
