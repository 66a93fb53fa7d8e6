/*
 * Binds the settings layout to its back icon, two row LinearLayouts for update and memory, an exit
 * button, and text views for about, memory size and version. inflate always ends in bind. bind
 * resolves the seven IDs in order, so a layout missing any of them yields an exception instead of
 * a partly filled holder.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llClearMemory;

  /**
   * The resource ID is setting_exitLogin. Only the field name is camel-cased, so the lookup in
   * bind uses that exact ID.
   */
  @NonNull
  public final Button settingExitLogin;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvMemorySize;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llClearMemory,
      @NonNull Button settingExitLogin, @NonNull TextView tvAboutUs,
      @NonNull TextView tvMemorySize, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llCheckUpdate = llCheckUpdate;
    this.llClearMemory = llClearMemory;
    this.settingExitLogin = settingExitLogin;
    this.tvAboutUs = tvAboutUs;
    this.tvMemorySize = tvMemorySize;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent layout params on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView below attaches only when asked and fails if
    // parent is null at that point.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup. A null result breaks out with id naming that
    // view, and later lookups are skipped. A missing ll_clear_memory, for example, is reported
    // without tv_version ever being searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = rootView.findViewById(id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_clear_memory;
      LinearLayout llClearMemory = rootView.findViewById(id);
      if (llClearMemory == null) {
        break missingId;
      }

      id = R.id.setting_exitLogin;
      // The cast happens on assignment, so a non-Button view with this ID throws
      // ClassCastException instead of the missing-view error.
      Button settingExitLogin = rootView.findViewById(id);
      if (settingExitLogin == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = rootView.findViewById(id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_memory_size;
      TextView tvMemorySize = rootView.findViewById(id);
      if (tvMemorySize == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivitySettingBinding((LinearLayout) rootView, ivBack, llCheckUpdate,
          llClearMemory, settingExitLogin, tvAboutUs, tvMemorySize, tvVersion);
    }
    // The numeric ID of the first missing view becomes a package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
