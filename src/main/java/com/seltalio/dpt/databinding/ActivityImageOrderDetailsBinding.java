/*
 * Wraps the activity_image_order_details layout, giving callers typed fields for thirty of its
 * child views. inflate turns the layout into a view tree and passes the root to bind. bind
 * resolves each id in turn and, only when all are found, builds the binding through the private
 * constructor. The same bind also works on a tree created elsewhere, if its root is a LinearLayout
 * holding all thirty ids. The object keeps these references and no other state. A missing id ends
 * in a NullPointerException naming the first one not found.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.view.LinesListView;

/**
 * Final, with a private constructor, so bind is the only way to get an instance, and each field is
 * non-null by the time it can be read.
 */
public final class ActivityImageOrderDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final TextView caigoubianhao;

  @NonNull
  public final LinearLayout dataPager;

  /**
   * errorPager and waitPager are both CardView, so the layout entries with ids error_pager and
   * wait_pager must be that androidx class or a subclass. Otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CardView errorPager;

  @NonNull
  public final TextView fankuiStatus;

  @NonNull
  public final TextView fankuibuchong;

  @NonNull
  public final TextView fankuishijian;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivChexing;

  /**
   * ivMain0 to ivMain4 are five separate fields, not an array. Code filling them from a collection
   * must map each index to its field by hand, and there is no slot for a sixth image.
   */
  @NonNull
  public final ImageView ivMain0;

  @NonNull
  public final ImageView ivMain1;

  @NonNull
  public final ImageView ivMain2;

  @NonNull
  public final ImageView ivMain3;

  @NonNull
  public final ImageView ivMain4;

  @NonNull
  public final LinearLayout llDataPager;

  @NonNull
  public final LinearLayout llFankui;

  /**
   * Typed RelativeLayout, so the view with id rl_order_status must be one for bind to succeed.
   */
  @NonNull
  public final RelativeLayout rlOrderStatus;

  @NonNull
  public final TextView shangchuanshijian;

  @NonNull
  public final LinesListView shangpinlist;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvBottom2;

  @NonNull
  public final TextView tvBuchongshuoming;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoImg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWaitMsg;

  @NonNull
  public final TextView tvYuanyin;

  @NonNull
  public final CardView waitPager;

  /**
   * Argument order must match the order in which bind passes the views. With runs of same-typed
   * parameters, such as the five ImageViews, a swap compiles but assigns the wrong views.
   */
  private ActivityImageOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDetail, @NonNull TextView caigoubianhao, @NonNull LinearLayout dataPager,
      @NonNull CardView errorPager, @NonNull TextView fankuiStatus, @NonNull TextView fankuibuchong,
      @NonNull TextView fankuishijian, @NonNull ImageView ivBack, @NonNull ImageView ivCall,
      @NonNull ImageView ivChexing, @NonNull ImageView ivMain0, @NonNull ImageView ivMain1,
      @NonNull ImageView ivMain2, @NonNull ImageView ivMain3, @NonNull ImageView ivMain4,
      @NonNull LinearLayout llDataPager, @NonNull LinearLayout llFankui,
      @NonNull RelativeLayout rlOrderStatus, @NonNull TextView shangchuanshijian,
      @NonNull LinesListView shangpinlist, @NonNull TextView tvBottom, @NonNull TextView tvBottom2,
      @NonNull TextView tvBuchongshuoming, @NonNull TextView tvCall, @NonNull TextView tvName,
      @NonNull TextView tvNoImg, @NonNull TextView tvTime, @NonNull TextView tvWaitMsg,
      @NonNull TextView tvYuanyin, @NonNull CardView waitPager) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.caigoubianhao = caigoubianhao;
    this.dataPager = dataPager;
    this.errorPager = errorPager;
    this.fankuiStatus = fankuiStatus;
    this.fankuibuchong = fankuibuchong;
    this.fankuishijian = fankuishijian;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivChexing = ivChexing;
    this.ivMain0 = ivMain0;
    this.ivMain1 = ivMain1;
    this.ivMain2 = ivMain2;
    this.ivMain3 = ivMain3;
    this.ivMain4 = ivMain4;
    this.llDataPager = llDataPager;
    this.llFankui = llFankui;
    this.rlOrderStatus = rlOrderStatus;
    this.shangchuanshijian = shangchuanshijian;
    this.shangpinlist = shangpinlist;
    this.tvBottom = tvBottom;
    this.tvBottom2 = tvBottom2;
    this.tvBuchongshuoming = tvBuchongshuoming;
    this.tvCall = tvCall;
    this.tvName = tvName;
    this.tvNoImg = tvNoImg;
    this.tvTime = tvTime;
    this.tvWaitMsg = tvWaitMsg;
    this.tvYuanyin = tvYuanyin;
    this.waitPager = waitPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only a source of layout params here. With attachToRoot false, the inflater returns
    // the layout's own root, which bind needs; asked to attach, it would return parent instead.
    View root = inflater.inflate(R.layout.activity_image_order_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // break leaves this block on the first null lookup and skips every later one. Only when all
    // thirty checks pass does control reach the return, so falling out of the block always means
    // failure.
    missingId: {
      // id holds the id being tried at each step, so the error names the earliest missing view in
      // this order. With iv_main2 and tv_time both absent, the message names iv_main2.
      id = R.id.btn_detail;
      Button btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.caigoubianhao;
      TextView caigoubianhao = rootView.findViewById(id);
      if (caigoubianhao == null) {
        break missingId;
      }

      id = R.id.data_pager;
      LinearLayout dataPager = rootView.findViewById(id);
      if (dataPager == null) {
        break missingId;
      }

      id = R.id.error_pager;
      CardView errorPager = rootView.findViewById(id);
      if (errorPager == null) {
        break missingId;
      }

      id = R.id.fankui_status;
      TextView fankuiStatus = rootView.findViewById(id);
      if (fankuiStatus == null) {
        break missingId;
      }

      id = R.id.fankuibuchong;
      TextView fankuibuchong = rootView.findViewById(id);
      if (fankuibuchong == null) {
        break missingId;
      }

      id = R.id.fankuishijian;
      TextView fankuishijian = rootView.findViewById(id);
      if (fankuishijian == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_chexing;
      ImageView ivChexing = rootView.findViewById(id);
      if (ivChexing == null) {
        break missingId;
      }

      id = R.id.iv_main0;
      ImageView ivMain0 = rootView.findViewById(id);
      if (ivMain0 == null) {
        break missingId;
      }

      id = R.id.iv_main1;
      ImageView ivMain1 = rootView.findViewById(id);
      if (ivMain1 == null) {
        break missingId;
      }

      id = R.id.iv_main2;
      ImageView ivMain2 = rootView.findViewById(id);
      if (ivMain2 == null) {
        break missingId;
      }

      id = R.id.iv_main3;
      ImageView ivMain3 = rootView.findViewById(id);
      if (ivMain3 == null) {
        break missingId;
      }

      id = R.id.iv_main4;
      ImageView ivMain4 = rootView.findViewById(id);
      if (ivMain4 == null) {
        break missingId;
      }

      id = R.id.ll_data_pager;
      LinearLayout llDataPager = rootView.findViewById(id);
      if (llDataPager == null) {
        break missingId;
      }

      id = R.id.ll_fankui;
      LinearLayout llFankui = rootView.findViewById(id);
      if (llFankui == null) {
        break missingId;
      }

      id = R.id.rl_order_status;
      RelativeLayout rlOrderStatus = rootView.findViewById(id);
      if (rlOrderStatus == null) {
        break missingId;
      }

      id = R.id.shangchuanshijian;
      TextView shangchuanshijian = rootView.findViewById(id);
      if (shangchuanshijian == null) {
        break missingId;
      }

      id = R.id.shangpinlist;
      // Assigning to LinesListView casts the result of the generic findViewById. A view of another
      // class under id shangpinlist therefore fails with ClassCastException, not the missing-view
      // error.
      LinesListView shangpinlist = rootView.findViewById(id);
      if (shangpinlist == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_bottom2;
      TextView tvBottom2 = rootView.findViewById(id);
      if (tvBottom2 == null) {
        break missingId;
      }

      id = R.id.tv_buchongshuoming;
      TextView tvBuchongshuoming = rootView.findViewById(id);
      if (tvBuchongshuoming == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_img;
      TextView tvNoImg = rootView.findViewById(id);
      if (tvNoImg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wait_msg;
      TextView tvWaitMsg = rootView.findViewById(id);
      if (tvWaitMsg == null) {
        break missingId;
      }

      id = R.id.tv_yuanyin;
      TextView tvYuanyin = rootView.findViewById(id);
      if (tvYuanyin == null) {
        break missingId;
      }

      id = R.id.wait_pager;
      CardView waitPager = rootView.findViewById(id);
      if (waitPager == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. A layout with another root element throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityImageOrderDetailsBinding((LinearLayout) rootView, btnDetail, caigoubianhao,
          dataPager, errorPager, fankuiStatus, fankuibuchong, fankuishijian, ivBack, ivCall,
          ivChexing, ivMain0, ivMain1, ivMain2, ivMain3, ivMain4, llDataPager, llFankui,
          rlOrderStatus, shangchuanshijian, shangpinlist, tvBottom, tvBottom2, tvBuchongshuoming,
          tvCall, tvName, tvNoImg, tvTime, tvWaitMsg, tvYuanyin, waitPager);
    }
    // getResourceName expands the numeric id into its package:type/entry name, so the message
    // points at the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned when a view is missing, so callers must catch NullPointerException to
    // recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
