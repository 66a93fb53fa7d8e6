/*
 * Inflates or wraps the activity_order_details layout and gives typed access to thirty of its
 * views plus the root. Callers use one of two paths. The inflate overloads create the view tree
 * and pass its root to bind. Calling bind directly works on a tree that already exists. In both
 * cases bind looks up every required ID and either builds the binding or throws, so a returned
 * object never has a null field. Instances are immutable after construction and share no state.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.xiu.CustomRatingbar;

/**
 * Holds one final reference per looked-up view, so callers reach them without repeated tree
 * searches. Every field is set exactly once, by the private constructor, and only bind calls that
 * constructor.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the supplied root to that class. getRoot hands back
   * this same reference on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById is generic, so the result is cast to CustomRatingbar when bind assigns it. If the
   * view carrying custom_bar is some other class, bind fails with ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final CustomRatingbar customBar;

  @NonNull
  public final TextView dingdan;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rlTit;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvCarpai;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDetailsNumber;

  @NonNull
  public final TextView tvDing;

  @NonNull
  public final TextView tvDizhi;

  @NonNull
  public final TextView tvLeibie;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPingfen;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWen;

  @NonNull
  public final TextView tvXiadan;

  @NonNull
  public final TextView tvXuiHome;

  @NonNull
  public final TextView tvXuili;

  @NonNull
  public final TextView tvZhuangtai;

  @NonNull
  public final TextView user;

  /**
   * Stores each argument as given, with no checks of its own. The non-null guarantee comes from
   * bind, which only reaches this call after all thirty lookups succeed.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRatingbar customBar, @NonNull TextView dingdan, @NonNull ImageView ivBack,
      @NonNull TextView name, @NonNull RelativeLayout rl, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull RelativeLayout rlTit,
      @NonNull TextView tvAddress, @NonNull TextView tvCarNumber, @NonNull TextView tvCarpai,
      @NonNull TextView tvCategory, @NonNull TextView tvDetailsNumber, @NonNull TextView tvDing,
      @NonNull TextView tvDizhi, @NonNull TextView tvLeibie, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvPhone, @NonNull TextView tvPingfen,
      @NonNull TextView tvState, @NonNull TextView tvUser, @NonNull TextView tvUsername,
      @NonNull TextView tvWen, @NonNull TextView tvXiadan, @NonNull TextView tvXuiHome,
      @NonNull TextView tvXuili, @NonNull TextView tvZhuangtai, @NonNull TextView user) {
    this.rootView = rootView;
    this.customBar = customBar;
    this.dingdan = dingdan;
    this.ivBack = ivBack;
    this.name = name;
    this.rl = rl;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rlTit = rlTit;
    this.tvAddress = tvAddress;
    this.tvCarNumber = tvCarNumber;
    this.tvCarpai = tvCarpai;
    this.tvCategory = tvCategory;
    this.tvDetailsNumber = tvDetailsNumber;
    this.tvDing = tvDing;
    this.tvDizhi = tvDizhi;
    this.tvLeibie = tvLeibie;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.tvPingfen = tvPingfen;
    this.tvState = tvState;
    this.tvUser = tvUser;
    this.tvUsername = tvUsername;
    this.tvWen = tvWen;
    this.tvXiadan = tvXiadan;
    this.tvXuiHome = tvXuiHome;
    this.tvXuili = tvXuili;
    this.tvZhuangtai = tvZhuangtai;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root from it. Passing false
    // still makes inflate return the layout's own root. With true it would return the parent, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // Attaching happens here, after inflation, so the returned binding always wraps the inflated
    // root whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routes freshly inflated views through the same checks as a caller-supplied tree.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup leaves the labeled block with id still holding the ID that failed. The
    // only way out without an exception is the return at the end of the block. The label and the
    // later String local share a name but live in separate namespaces.
    missingId: {
      // Lookups run in a fixed order, which decides which ID is reported when several are absent.
      // For example, if tv_phone is missing, the first nineteen lookups succeed and the twentieth
      // breaks out. The message then names tv_phone, and the ten lookups after it never run.
      id = R.id.custom_bar;
      CustomRatingbar customBar = rootView.findViewById(id);
      if (customBar == null) {
        break missingId;
      }

      id = R.id.dingdan;
      TextView dingdan = rootView.findViewById(id);
      if (dingdan == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // findViewById searches rootView and all of its descendants, so these IDs may sit at any
      // depth in the layout, not only as direct children.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = rootView.findViewById(id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl_tit;
      RelativeLayout rlTit = rootView.findViewById(id);
      if (rlTit == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = rootView.findViewById(id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_carpai;
      TextView tvCarpai = rootView.findViewById(id);
      if (tvCarpai == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_details_number;
      TextView tvDetailsNumber = rootView.findViewById(id);
      if (tvDetailsNumber == null) {
        break missingId;
      }

      id = R.id.tv_ding;
      TextView tvDing = rootView.findViewById(id);
      if (tvDing == null) {
        break missingId;
      }

      id = R.id.tv_dizhi;
      TextView tvDizhi = rootView.findViewById(id);
      if (tvDizhi == null) {
        break missingId;
      }

      id = R.id.tv_leibie;
      TextView tvLeibie = rootView.findViewById(id);
      if (tvLeibie == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_pingfen;
      TextView tvPingfen = rootView.findViewById(id);
      if (tvPingfen == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_wen;
      TextView tvWen = rootView.findViewById(id);
      if (tvWen == null) {
        break missingId;
      }

      id = R.id.tv_xiadan;
      TextView tvXiadan = rootView.findViewById(id);
      if (tvXiadan == null) {
        break missingId;
      }

      id = R.id.tv_xui_home;
      TextView tvXuiHome = rootView.findViewById(id);
      if (tvXuiHome == null) {
        break missingId;
      }

      id = R.id.tv_xuili;
      TextView tvXuili = rootView.findViewById(id);
      if (tvXuili == null) {
        break missingId;
      }

      id = R.id.tv_zhuangtai;
      TextView tvZhuangtai = rootView.findViewById(id);
      if (tvZhuangtai == null) {
        break missingId;
      }

      // This is the thirtieth and last lookup. Reaching the constructor call means every field
      // value below is non-null.
      id = R.id.user;
      TextView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a LinearLayout. A tree whose root is another
      // type throws ClassCastException here, even though every child lookup succeeded.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, customBar, dingdan, ivBack,
          name, rl, rl2, rl3, rl4, rlTit, tvAddress, tvCarNumber, tvCarpai, tvCategory,
          tvDetailsNumber, tvDing, tvDizhi, tvLeibie, tvName, tvNum, tvPhone, tvPingfen, tvState,
          tvUser, tvUsername, tvWen, tvXiadan, tvXuiHome, tvXuili, tvZhuangtai, user);
    }
    // Converts the integer ID into its full resource name of the form package:type/entry, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
