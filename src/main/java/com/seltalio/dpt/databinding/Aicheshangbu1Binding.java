/*
 * Binds the aicheshangbu1 layout, a LinearLayout root with eight LinearLayout children, to public
 * final fields. Both inflate overloads inflate the layout and hand its root to bind, and bind can
 * also be called on a view inflated elsewhere. It looks up the same eight ids as
 * AicheshangbuBinding but inflates a different layout resource. bind does not check which layout a
 * view came from: any LinearLayout that holds all eight ids passes.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class Aicheshangbu1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bentian;

  @NonNull
  public final LinearLayout bieke;

  @NonNull
  public final LinearLayout dazhong;

  @NonNull
  public final LinearLayout fengtian001;

  @NonNull
  public final LinearLayout fute;

  @NonNull
  public final LinearLayout richan;

  @NonNull
  public final LinearLayout xuefulan;

  @NonNull
  public final LinearLayout xuetielong;

  private Aicheshangbu1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout bentian,
      @NonNull LinearLayout bieke, @NonNull LinearLayout dazhong,
      @NonNull LinearLayout fengtian001, @NonNull LinearLayout fute, @NonNull LinearLayout richan,
      @NonNull LinearLayout xuefulan, @NonNull LinearLayout xuetielong) {
    this.rootView = rootView;
    this.bentian = bentian;
    this.bieke = bieke;
    this.dazhong = dazhong;
    this.fengtian001 = fengtian001;
    this.fute = fute;
    this.richan = richan;
    this.xuefulan = xuefulan;
    this.xuetielong = xuetielong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Aicheshangbu1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // anywhere, so the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Aicheshangbu1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; when attachToParent
    // is true it is added to parent on the next line, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.aicheshangbu1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Aicheshangbu1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both bieke and fute were
      // missing, only bieke's id would reach the exception.
      id = R.id.bentian;
      LinearLayout bentian = rootView.findViewById(id);
      if (bentian == null) {
        break missingId;
      }

      id = R.id.bieke;
      LinearLayout bieke = rootView.findViewById(id);
      if (bieke == null) {
        break missingId;
      }

      id = R.id.dazhong;
      LinearLayout dazhong = rootView.findViewById(id);
      if (dazhong == null) {
        break missingId;
      }

      id = R.id.fengtian001;
      LinearLayout fengtian001 = rootView.findViewById(id);
      if (fengtian001 == null) {
        break missingId;
      }

      id = R.id.fute;
      LinearLayout fute = rootView.findViewById(id);
      if (fute == null) {
        break missingId;
      }

      id = R.id.richan;
      LinearLayout richan = rootView.findViewById(id);
      if (richan == null) {
        break missingId;
      }

      id = R.id.xuefulan;
      LinearLayout xuefulan = rootView.findViewById(id);
      if (xuefulan == null) {
        break missingId;
      }

      id = R.id.xuetielong;
      LinearLayout xuetielong = rootView.findViewById(id);
      if (xuetielong == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new Aicheshangbu1Binding((LinearLayout) rootView, bentian, bieke, dazhong, fengtian001,
          fute, richan, xuefulan, xuetielong);
    }
    // getResourceName gives the package:type/name form, so the message reads like "Missing
    // required view with ID: com.seltalio.dpt:id/bentian".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
