/*
 * Gives typed access to the views of the fragment_product_list layout, whose root must be a
 * LinearLayout. inflate builds the view tree and hands its root to bind. bind looks up thirteen
 * views by id in a fixed order and passes them, with the root, to the private constructor. The
 * first lookup that returns null stops bind with a NullPointerException naming that resource, so a
 * returned binding never holds a null field.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.HorizontalListView;
import com.liaoinstan.springview.widget.SpringView;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final HorizontalListView horlv;

  @NonNull
  public final ImageView ivReturnTop;

  /**
   * Refers to the root view itself, so this is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout keyboardLayout1;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout nullPagers;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final SpringView springview;

  @NonNull
  public final LinearLayout topLlBiaoqian;

  @NonNull
  public final TextView tvNullText1;

  @NonNull
  public final TextView tvNullText2;

  @NonNull
  public final View view;

  /**
   * Private so that bind, which has already checked each argument for null, is the only way to
   * build an instance.
   */
  private FragmentProductListBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull FrameLayout flContent, @NonNull HorizontalListView horlv,
      @NonNull ImageView ivReturnTop, @NonNull LinearLayout keyboardLayout1, @NonNull View line,
      @NonNull LinearLayout llContent, @NonNull LinearLayout nullPagers,
      @NonNull RecyclerView rvProductList, @NonNull SpringView springview,
      @NonNull LinearLayout topLlBiaoqian, @NonNull TextView tvNullText1,
      @NonNull TextView tvNullText2, @NonNull View view) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.flContent = flContent;
    this.horlv = horlv;
    this.ivReturnTop = ivReturnTop;
    this.keyboardLayout1 = keyboardLayout1;
    this.line = line;
    this.llContent = llContent;
    this.nullPagers = nullPagers;
    this.rvProductList = rvProductList;
    this.springview = springview;
    this.topLlBiaoqian = topLlBiaoqian;
    this.tvNullText1 = tvNullText1;
    this.tvNullText2 = tvNullText2;
    this.view = view;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is always done in the next step, so when attachToParent is true the parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // Each step sets id before it searches. When a lookup returns null and the block is left, id
    // still names that view, and since views after it are never searched, only the first missing
    // one is reported.
    missingId: {
      id = R.id.btn_call;
      // findViewById searches the root and its descendants and casts the result to the declared
      // type, so a view of another class under this id throws ClassCastException instead of
      // reaching the break.
      Button btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.horlv;
      HorizontalListView horlv = rootView.findViewById(id);
      if (horlv == null) {
        break missingId;
      }

      id = R.id.iv_return_top;
      ImageView ivReturnTop = rootView.findViewById(id);
      if (ivReturnTop == null) {
        break missingId;
      }

      // Not a lookup and cannot break out: the root is reused, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout keyboardLayout1 = (LinearLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.null_pagers;
      LinearLayout nullPagers = rootView.findViewById(id);
      if (nullPagers == null) {
        break missingId;
      }

      id = R.id.rv_product_list;
      RecyclerView rvProductList = rootView.findViewById(id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.springview;
      SpringView springview = rootView.findViewById(id);
      if (springview == null) {
        break missingId;
      }

      id = R.id.top_ll_biaoqian;
      LinearLayout topLlBiaoqian = rootView.findViewById(id);
      if (topLlBiaoqian == null) {
        break missingId;
      }

      id = R.id.tv_null_text1;
      TextView tvNullText1 = rootView.findViewById(id);
      if (tvNullText1 == null) {
        break missingId;
      }

      id = R.id.tv_null_text2;
      TextView tvNullText2 = rootView.findViewById(id);
      if (tvNullText2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new FragmentProductListBinding((LinearLayout) rootView, btnCall, flContent, horlv,
          ivReturnTop, keyboardLayout1, line, llContent, nullPagers, rvProductList, springview,
          topLlBiaoqian, tvNullText1, tvNullText2, view);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
