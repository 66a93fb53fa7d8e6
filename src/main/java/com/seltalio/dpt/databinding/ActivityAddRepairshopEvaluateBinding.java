/*
 * Binds the rating screen layout R.layout.activity_add_repairshop_evaluate to typed view
 * references. inflate turns the layout into a view tree and passes its root to bind. bind looks up
 * each required child by id and hands them all to the private constructor. A caller can also call
 * bind directly on a tree it inflated itself; both paths go through the same lookups and the same
 * failure rule. Once built, the object holds only final references and never queries the tree
 * again.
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
import com.seltalio.view.flowlayout.TagFlowLayout;

public final class ActivityAddRepairshopEvaluateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the root is returned as LinearLayoutCompat, the
   * type bind casts it to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EmojiStarBar esbEnvironmentComment;

  @NonNull
  public final EmojiStarBar esbServiceComment;

  @NonNull
  public final EmojiStarBar esbTechnicianComment;

  @NonNull
  public final EditText etConten;

  @NonNull
  public final TagFlowLayout flStore;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinesGridView lgvImg;

  @NonNull
  public final LinearLayoutCompat llcStarOther;

  @NonNull
  public final StarBar sbTotalComment;

  @NonNull
  public final TextView tvContentOther;

  @NonNull
  public final TextView tvEnvironmentComment;

  @NonNull
  public final TextView tvServiceComment;

  @NonNull
  public final TextView tvTechnicianComment;

  @NonNull
  public final TextView tvTotalComment;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The constructor only stores the references.
   */
  private ActivityAddRepairshopEvaluateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSubmit, @NonNull EmojiStarBar esbEnvironmentComment,
      @NonNull EmojiStarBar esbServiceComment, @NonNull EmojiStarBar esbTechnicianComment,
      @NonNull EditText etConten, @NonNull TagFlowLayout flStore, @NonNull ImageView ivBack,
      @NonNull LinesGridView lgvImg, @NonNull LinearLayoutCompat llcStarOther,
      @NonNull StarBar sbTotalComment, @NonNull TextView tvContentOther,
      @NonNull TextView tvEnvironmentComment, @NonNull TextView tvServiceComment,
      @NonNull TextView tvTechnicianComment, @NonNull TextView tvTotalComment) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.esbEnvironmentComment = esbEnvironmentComment;
    this.esbServiceComment = esbServiceComment;
    this.esbTechnicianComment = esbTechnicianComment;
    this.etConten = etConten;
    this.flStore = flStore;
    this.ivBack = ivBack;
    this.lgvImg = lgvImg;
    this.llcStarOther = llcStarOther;
    this.sbTotalComment = sbTotalComment;
    this.tvContentOther = tvContentOther;
    this.tvEnvironmentComment = tvEnvironmentComment;
    this.tvServiceComment = tvServiceComment;
    this.tvTechnicianComment = tvTechnicianComment;
    this.tvTotalComment = tvTotalComment;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRepairshopEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached nowhere.
    // The caller must place getRoot() in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRepairshopEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, LayoutInflater.inflate
    // returns the parent instead of the new root, and bind needs the root. Passing parent still
    // lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.activity_add_repairshop_evaluate, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRepairshopEvaluateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the break leaves id set to that
    // lookup's id, so the error path can name the view.
    int id;
    // Each lookup is checked in turn, and the first null breaks out of this block and skips the
    // constructor call. Views checked later are never looked up. Example: if btn_submit is found
    // but esb_environment_comment is not, id equals R.id.esb_environment_comment when the block
    // exits.
    missingId: {
      id = R.id.btn_submit;
      // findViewById searches rootView itself and all its descendants, and the assignment to
      // Button is an unchecked cast. A view with this id but of another type therefore throws
      // ClassCastException instead of taking the missing-view path.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.esb_environment_comment;
      EmojiStarBar esbEnvironmentComment = rootView.findViewById(id);
      if (esbEnvironmentComment == null) {
        break missingId;
      }

      id = R.id.esb_service_comment;
      EmojiStarBar esbServiceComment = rootView.findViewById(id);
      if (esbServiceComment == null) {
        break missingId;
      }

      id = R.id.esb_technician_comment;
      EmojiStarBar esbTechnicianComment = rootView.findViewById(id);
      if (esbTechnicianComment == null) {
        break missingId;
      }

      id = R.id.et_conten;
      EditText etConten = rootView.findViewById(id);
      if (etConten == null) {
        break missingId;
      }

      id = R.id.fl_store;
      TagFlowLayout flStore = rootView.findViewById(id);
      if (flStore == null) {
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

      id = R.id.tv_content_other;
      TextView tvContentOther = rootView.findViewById(id);
      if (tvContentOther == null) {
        break missingId;
      }

      id = R.id.tv_environment_comment;
      TextView tvEnvironmentComment = rootView.findViewById(id);
      if (tvEnvironmentComment == null) {
        break missingId;
      }

      id = R.id.tv_service_comment;
      TextView tvServiceComment = rootView.findViewById(id);
      if (tvServiceComment == null) {
        break missingId;
      }

      id = R.id.tv_technician_comment;
      TextView tvTechnicianComment = rootView.findViewById(id);
      if (tvTechnicianComment == null) {
        break missingId;
      }

      id = R.id.tv_total_comment;
      TextView tvTotalComment = rootView.findViewById(id);
      if (tvTotalComment == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast of rootView to
      // LinearLayoutCompat throws ClassCastException if the layout's root is another type.
      return new ActivityAddRepairshopEvaluateBinding((LinearLayoutCompat) rootView, btnSubmit,
          esbEnvironmentComment, esbServiceComment, esbTechnicianComment, etConten, flStore, ivBack,
          lgvImg, llcStarOther, sbTotalComment, tvContentOther, tvEnvironmentComment,
          tvServiceComment, tvTechnicianComment, tvTotalComment);
    }
    // Reached only through a break. getResourceName turns the saved id into its full resource name
    // for the message, and the failure is raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
