/*
 * Binds the item_service_center_problem layout, a CardView root with an image and two text views.
 * The inflate overloads produce the root and call bind. bind reuses the root as the cv field, then
 * looks up iv, tv_answer and tv_problem in that order. A missing child stops the lookups and
 * raises an error that names it.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemServiceCenterProblemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvProblem;

  private ItemServiceCenterProblemBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull ImageView iv, @NonNull TextView tvAnswer, @NonNull TextView tvProblem) {
    this.rootView = rootView;
    this.cv = cv;
    this.iv = iv;
    this.tvAnswer = tvAnswer;
    this.tvProblem = tvProblem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCenterProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCenterProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_center_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCenterProblemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    CardView cv = (CardView) rootView;

    // Set before each lookup so that it always names the child being searched for when the break
    // happens.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(R.id.tv_answer);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      TextView tvProblem = rootView.findViewById(R.id.tv_problem);
      if (tvProblem == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views. The root is cast to CardView
      // both here and for cv, so a different root type fails at the earlier cast.
      return new ItemServiceCenterProblemBinding((CardView) rootView, cv, iv, tvAnswer, tvProblem);
    }
    // For example, if only tv_problem is missing, iv and tv_answer are found first, and id is
    // R.id.tv_problem at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
