/*
 * Gives typed access to the question_list_item layout, a LinearLayout root with four TextViews and
 * the ImageView kuaiwenTupian. inflate builds the tree and defers to bind, which resolves the five
 * IDs in order and either builds a holder with fixed public fields or throws naming the first
 * absent ID.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class QuestionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kuaiwenBiaoti;

  @NonNull
  public final TextView kuaiwenPhone;

  @NonNull
  public final ImageView kuaiwenTupian;

  @NonNull
  public final TextView kuaiwenUs;

  @NonNull
  public final TextView kuaiwenZihao;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private QuestionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView kuaiwenBiaoti, @NonNull TextView kuaiwenPhone,
      @NonNull ImageView kuaiwenTupian, @NonNull TextView kuaiwenUs, @NonNull TextView kuaiwenZihao) {
    this.rootView = rootView;
    this.kuaiwenBiaoti = kuaiwenBiaoti;
    this.kuaiwenPhone = kuaiwenPhone;
    this.kuaiwenTupian = kuaiwenTupian;
    this.kuaiwenUs = kuaiwenUs;
    this.kuaiwenZihao = kuaiwenZihao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only supplies LayoutParams, and attaching is left
    // to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.question_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // kuaiwen_biaoti is checked first, so if every child is absent the error names
      // kuaiwen_biaoti.
      id = R.id.kuaiwen_biaoti;
      TextView kuaiwenBiaoti = rootView.findViewById(id);
      if (kuaiwenBiaoti == null) {
        break missingId;
      }

      id = R.id.kuaiwen_phone;
      TextView kuaiwenPhone = rootView.findViewById(id);
      if (kuaiwenPhone == null) {
        break missingId;
      }

      id = R.id.kuaiwen_tupian;
      // If a view with this ID exists but is not an ImageView, the assignment throws
      // ClassCastException instead of taking the missing-ID path.
      ImageView kuaiwenTupian = rootView.findViewById(id);
      if (kuaiwenTupian == null) {
        break missingId;
      }

      id = R.id.kuaiwen_us;
      TextView kuaiwenUs = rootView.findViewById(id);
      if (kuaiwenUs == null) {
        break missingId;
      }

      id = R.id.kuaiwen_zihao;
      TextView kuaiwenZihao = rootView.findViewById(id);
      if (kuaiwenZihao == null) {
        break missingId;
      }

      return new QuestionListItemBinding((LinearLayout) rootView, kuaiwenBiaoti, kuaiwenPhone,
          kuaiwenTupian, kuaiwenUs, kuaiwenZihao);
    }
    // Example: with only kuaiwen_zihao absent, id holds R.id.kuaiwen_zihao here and the message
    // ends in id/kuaiwen_zihao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
