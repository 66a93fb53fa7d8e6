/*
 * Binds the oil detail layout, whose root is a LinearLayoutCompat, to twenty typed child fields.
 * inflate loads the layout and delegates to bind. bind looks up every child in a fixed order and
 * throws on the first id it cannot find. Only when all twenty are present does it call the private
 * constructor, so a binding never holds a partial set of views. Nothing here reads or changes the
 * views' state. Wiring the checkboxes, lists and price text together is left to whoever holds the
 * binding.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.view.LinesListView;

public final class ActivityOilDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnGoBuy;

  /**
   * The checkbox, card and list fields form three parallel sets with the suffixes Ai, AiSecond and
   * Factory, plus the llAiSecond and llFactory containers. Each is an independent lookup, and
   * nothing here ties a checkbox to its card or list.
   */
  @NonNull
  public final CheckBox cbAi;

  @NonNull
  public final CheckBox cbAiSecond;

  @NonNull
  public final CheckBox cbFactory;

  @NonNull
  public final CardView cvAi;

  @NonNull
  public final CardView cvAiSecond;

  @NonNull
  public final CardView cvFactory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAiSecond;

  @NonNull
  public final LinearLayout llFactory;

  /**
   * LinesListView is a custom class. If the view under llv_ai is of a different class, the
   * unchecked assignment in bind throws ClassCastException instead of taking the missing-view
   * path.
   */
  @NonNull
  public final LinesListView llvAi;

  @NonNull
  public final LinesListView llvAiSecond;

  @NonNull
  public final LinesListView llvFactory;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvLihceng1;

  @NonNull
  public final TextView tvLihceng2;

  @NonNull
  public final TextView tvLihceng3;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvUser;

  /**
   * Positional order matters here. Three CheckBoxes, three CardViews, three LinesListViews, two
   * LinearLayouts and six TextViews share types, so swapping arguments of the same type in bind's
   * call would compile but bind the wrong views.
   */
  private ActivityOilDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnGoBuy,
      @NonNull CheckBox cbAi, @NonNull CheckBox cbAiSecond, @NonNull CheckBox cbFactory,
      @NonNull CardView cvAi, @NonNull CardView cvAiSecond, @NonNull CardView cvFactory,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAiSecond,
      @NonNull LinearLayout llFactory, @NonNull LinesListView llvAi,
      @NonNull LinesListView llvAiSecond, @NonNull LinesListView llvFactory,
      @NonNull TextView tvAllPrice, @NonNull TextView tvLihceng1, @NonNull TextView tvLihceng2,
      @NonNull TextView tvLihceng3, @NonNull TextView tvNumber, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnGoBuy = btnGoBuy;
    this.cbAi = cbAi;
    this.cbAiSecond = cbAiSecond;
    this.cbFactory = cbFactory;
    this.cvAi = cvAi;
    this.cvAiSecond = cvAiSecond;
    this.cvFactory = cvFactory;
    this.ivBack = ivBack;
    this.llAiSecond = llAiSecond;
    this.llFactory = llFactory;
    this.llvAi = llvAi;
    this.llvAiSecond = llvAiSecond;
    this.llvFactory = llvFactory;
    this.tvAllPrice = tvAllPrice;
    this.tvLihceng1 = tvLihceng1;
    this.tvLihceng2 = tvLihceng2;
    this.tvLihceng3 = tvLihceng3;
    this.tvNumber = tvNumber;
    this.tvUser = tvUser;
  }

  /**
   * Returns the root with its concrete LinearLayoutCompat type, which narrows ViewBinding's View
   * return type.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without parent-resolved layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout parameters. Attaching is done below, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_oil_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run from btn_go_buy through tv_user in the order written below. Only the first
    // absent id is reported, even if later ones are missing too.
    missingId: {
      id = R.id.btn_go_buy;
      Button btnGoBuy = rootView.findViewById(id);
      if (btnGoBuy == null) {
        break missingId;
      }

      id = R.id.cb_ai;
      CheckBox cbAi = rootView.findViewById(id);
      if (cbAi == null) {
        break missingId;
      }

      id = R.id.cb_ai_second;
      CheckBox cbAiSecond = rootView.findViewById(id);
      if (cbAiSecond == null) {
        break missingId;
      }

      id = R.id.cb_factory;
      CheckBox cbFactory = rootView.findViewById(id);
      if (cbFactory == null) {
        break missingId;
      }

      id = R.id.cv_ai;
      CardView cvAi = rootView.findViewById(id);
      if (cvAi == null) {
        break missingId;
      }

      id = R.id.cv_ai_second;
      CardView cvAiSecond = rootView.findViewById(id);
      if (cvAiSecond == null) {
        break missingId;
      }

      id = R.id.cv_factory;
      CardView cvFactory = rootView.findViewById(id);
      if (cvFactory == null) {
        break missingId;
      }

      // The iv_back id also appears in other layouts. findViewById searches only this root and its
      // descendants, so the match always comes from this tree.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_ai_second;
      LinearLayout llAiSecond = rootView.findViewById(id);
      if (llAiSecond == null) {
        break missingId;
      }

      id = R.id.ll_factory;
      LinearLayout llFactory = rootView.findViewById(id);
      if (llFactory == null) {
        break missingId;
      }

      id = R.id.llv_ai;
      LinesListView llvAi = rootView.findViewById(id);
      if (llvAi == null) {
        break missingId;
      }

      id = R.id.llv_ai_second;
      LinesListView llvAiSecond = rootView.findViewById(id);
      if (llvAiSecond == null) {
        break missingId;
      }

      id = R.id.llv_factory;
      LinesListView llvFactory = rootView.findViewById(id);
      if (llvFactory == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = rootView.findViewById(id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_lihceng1;
      TextView tvLihceng1 = rootView.findViewById(id);
      if (tvLihceng1 == null) {
        break missingId;
      }

      id = R.id.tv_lihceng2;
      TextView tvLihceng2 = rootView.findViewById(id);
      if (tvLihceng2 == null) {
        break missingId;
      }

      id = R.id.tv_lihceng3;
      TextView tvLihceng3 = rootView.findViewById(id);
      if (tvLihceng3 == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // The root is not looked up by id. The cast throws ClassCastException if the layout's root
      // is not a LinearLayoutCompat.
      return new ActivityOilDetailBinding((LinearLayoutCompat) rootView, btnGoBuy, cbAi,
          cbAiSecond, cbFactory, cvAi, cvAiSecond, cvFactory, ivBack, llAiSecond, llFactory, llvAi,
          llvAiSecond, llvFactory, tvAllPrice, tvLihceng1, tvLihceng2, tvLihceng3, tvNumber, tvUser);
    }
    // Example: if tv_lihceng2 is absent, lookups stop there and the message ends with
    // ":id/tv_lihceng2", even if tv_number is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
