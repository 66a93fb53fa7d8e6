/*
 * Holds typed references to the views of the question-description layout: a LinearLayout root,
 * four TextViews, a ListView and an ImageView. Both inflate overloads build the layout and hand
 * its root to bind. bind looks up each child by id once and stores it in a final field, so callers
 * reach views through fields rather than by repeated lookups. bind must receive a LinearLayout
 * root that contains every listed id, or it throws before any instance exists.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityQuestionDescriptionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chepai;

  @NonNull
  public final TextView gongli;

  @NonNull
  public final ListView kuaiwenxiangqingList;

  @NonNull
  public final TextView pinglunzi;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView wentiTupian;

  private ActivityQuestionDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chepai, @NonNull TextView gongli, @NonNull ListView kuaiwenxiangqingList,
      @NonNull TextView pinglunzi, @NonNull TextView title, @NonNull ImageView wentiTupian) {
    this.rootView = rootView;
    this.chepai = chepai;
    this.gongli = gongli;
    this.kuaiwenxiangqingList = kuaiwenxiangqingList;
    this.pinglunzi = pinglunzi;
    this.title = title;
    this.wentiTupian = wentiTupian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout params for the root. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the first missing view.
    int id;
    // Example: if chepai is found but gongli is not, id still holds R.id.gongli at the break, so
    // the message below names that id.
    missingId: {
      id = R.id.chepai;
      TextView chepai = rootView.findViewById(id);
      if (chepai == null) {
        break missingId;
      }

      id = R.id.gongli;
      TextView gongli = rootView.findViewById(id);
      if (gongli == null) {
        break missingId;
      }

      id = R.id.kuaiwenxiangqing_list;
      ListView kuaiwenxiangqingList = rootView.findViewById(id);
      if (kuaiwenxiangqingList == null) {
        break missingId;
      }

      id = R.id.pinglunzi;
      TextView pinglunzi = rootView.findViewById(id);
      if (pinglunzi == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wenti_tupian;
      ImageView wentiTupian = rootView.findViewById(id);
      if (wentiTupian == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout; any other type fails with
      // ClassCastException.
      return new ActivityQuestionDescriptionBinding((LinearLayout) rootView, chepai, gongli,
          kuaiwenxiangqingList, pinglunzi, title, wentiTupian);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
