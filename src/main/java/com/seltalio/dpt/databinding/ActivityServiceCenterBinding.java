/*
 * Binds the service-center layout, rooted in a LinearLayoutCompat, to twelve children. These
 * include a submit button, a text field, an image GridView, a tab strip, a RecyclerView, two
 * LinearLayout sections and several icons and labels. inflate feeds the inflated root to bind.
 * bind looks up all twelve IDs in a fixed order and either returns the holder or throws for the
 * first missing one. References are final and set once, so the holder simply hands out views to
 * whatever screen code uses them.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityServiceCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * The resource ID is also just et. Looking up R.id.et in bind therefore has to find an EditText.
   */
  @NonNull
  public final EditText et;

  @NonNull
  public final GridView gvImg;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivNull and tvNull are ordinary required views. Both must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final ImageView ivNull;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llProblem;

  @NonNull
  public final RecyclerView rv;

  /**
   * A TabLayout from the Material Components library. The view under R.id.tabs must be that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvMoreProblem;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvNum;

  private ActivityServiceCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btSubmit, @NonNull EditText et, @NonNull GridView gvImg,
      @NonNull ImageView ivBack, @NonNull ImageView ivNull, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llProblem, @NonNull RecyclerView rv, @NonNull TabLayout tabs,
      @NonNull TextView tvMoreProblem, @NonNull TextView tvNull, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.et = et;
    this.gvImg = gvImg;
    this.ivBack = ivBack;
    this.ivNull = ivNull;
    this.llMessage = llMessage;
    this.llProblem = llProblem;
    this.rv = rv;
    this.tabs = tabs;
    this.tvMoreProblem = tvMoreProblem;
    this.tvNull = tvNull;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always sent to the inflater. Attaching is done only by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCenterBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in field order, each setting id first. A break therefore leaves id at the
    // earliest missing ID. If both gv_img and tabs were absent, gv_img would be the one reported.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.gv_img;
      GridView gvImg = rootView.findViewById(id);
      if (gvImg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_null;
      ImageView ivNull = rootView.findViewById(id);
      if (ivNull == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_problem;
      LinearLayout llProblem = rootView.findViewById(id);
      if (llProblem == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_more_problem;
      TextView tvMoreProblem = rootView.findViewById(id);
      if (tvMoreProblem == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = rootView.findViewById(id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root must be a LinearLayoutCompat for
      // this cast to work.
      return new ActivityServiceCenterBinding((LinearLayoutCompat) rootView, btSubmit, et, gvImg,
          ivBack, ivNull, llMessage, llProblem, rv, tabs, tvMoreProblem, tvNull, tvNum);
    }
    // Resolves the failing ID to its resource name and reports it as a NullPointerException, the
    // same exception type every bind here uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
