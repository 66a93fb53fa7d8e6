/*
 * Binds the view tree of R.layout.fragment_find_head and exposes its root LinearLayout, nineteen
 * LinearLayout children and one GridView as final typed fields. The inflate overloads create the
 * tree and hand it to bind. bind resolves the twenty children in the order written there and stops
 * at the first one that is absent. It calls the private constructor only after every lookup
 * succeeds, so a returned instance never holds a null view field.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class FragmentFindHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baoxiangang;

  @NonNull
  public final LinearLayout bentian;

  @NonNull
  public final LinearLayout bieke;

  @NonNull
  public final LinearLayout dazhong;

  @NonNull
  public final LinearLayout fengtian;

  @NonNull
  public final LinearLayout fute;

  @NonNull
  public final LinearLayout geng;

  /**
   * The only child typed as GridView rather than LinearLayout. bind checks it between geng and
   * houshijing, so a missing grid is reported only after those earlier lookups have passed.
   */
  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout houshijing;

  @NonNull
  public final LinearLayout jianzhengqi;

  @NonNull
  public final LinearLayout lvqingqi;

  @NonNull
  public final LinearLayout qiandadeng;

  @NonNull
  public final LinearLayout renmenpincar;

  @NonNull
  public final LinearLayout renmenpinpaigen;

  @NonNull
  public final LinearLayout richan;

  @NonNull
  public final LinearLayout shuliaojian;

  @NonNull
  public final LinearLayout xuefulan;

  @NonNull
  public final LinearLayout xuetielong;

  @NonNull
  public final LinearLayout yuguapian;

  @NonNull
  public final LinearLayout zhidongqi;

  /**
   * The parameters are positional and nineteen of them share the LinearLayout type, so swapping
   * two arguments in bind still compiles but wires the wrong views to the fields; keep the call
   * order matching this list.
   */
  private FragmentFindHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baoxiangang,
      @NonNull LinearLayout bentian, @NonNull LinearLayout bieke, @NonNull LinearLayout dazhong,
      @NonNull LinearLayout fengtian, @NonNull LinearLayout fute, @NonNull LinearLayout geng,
      @NonNull GridView gridView, @NonNull LinearLayout houshijing,
      @NonNull LinearLayout jianzhengqi, @NonNull LinearLayout lvqingqi,
      @NonNull LinearLayout qiandadeng, @NonNull LinearLayout renmenpincar,
      @NonNull LinearLayout renmenpinpaigen, @NonNull LinearLayout richan,
      @NonNull LinearLayout shuliaojian, @NonNull LinearLayout xuefulan,
      @NonNull LinearLayout xuetielong, @NonNull LinearLayout yuguapian,
      @NonNull LinearLayout zhidongqi) {
    this.rootView = rootView;
    this.baoxiangang = baoxiangang;
    this.bentian = bentian;
    this.bieke = bieke;
    this.dazhong = dazhong;
    this.fengtian = fengtian;
    this.fute = fute;
    this.geng = geng;
    this.gridView = gridView;
    this.houshijing = houshijing;
    this.jianzhengqi = jianzhengqi;
    this.lvqingqi = lvqingqi;
    this.qiandadeng = qiandadeng;
    this.renmenpincar = renmenpincar;
    this.renmenpinpaigen = renmenpinpaigen;
    this.richan = richan;
    this.shuliaojian = shuliaojian;
    this.xuefulan = xuefulan;
    this.xuetielong = xuetielong;
    this.yuguapian = yuguapian;
    this.zhidongqi = zhidongqi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so changes made through it affect the live
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentFindHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root in
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below. Passing parent still lets
    // the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_find_head, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then requires a non-null parent; otherwise
      // this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindHeadBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces twenty nested if statements: any failed lookup jumps past the
    // constructor call to the error path, while id still holds the ID that failed.
    missingId: {
      id = R.id.baoxiangang;
      LinearLayout baoxiangang = rootView.findViewById(id);
      if (baoxiangang == null) {
        break missingId;
      }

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

      id = R.id.fengtian;
      LinearLayout fengtian = rootView.findViewById(id);
      if (fengtian == null) {
        break missingId;
      }

      id = R.id.fute;
      LinearLayout fute = rootView.findViewById(id);
      if (fute == null) {
        break missingId;
      }

      id = R.id.geng;
      LinearLayout geng = rootView.findViewById(id);
      if (geng == null) {
        break missingId;
      }

      id = R.id.gridView;
      // findViewById is generic, so a view with this ID that is not a GridView would fail with
      // ClassCastException on assignment rather than being treated as missing.
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.houshijing;
      LinearLayout houshijing = rootView.findViewById(id);
      if (houshijing == null) {
        break missingId;
      }

      id = R.id.jianzhengqi;
      LinearLayout jianzhengqi = rootView.findViewById(id);
      if (jianzhengqi == null) {
        break missingId;
      }

      id = R.id.lvqingqi;
      LinearLayout lvqingqi = rootView.findViewById(id);
      if (lvqingqi == null) {
        break missingId;
      }

      id = R.id.qiandadeng;
      LinearLayout qiandadeng = rootView.findViewById(id);
      if (qiandadeng == null) {
        break missingId;
      }

      id = R.id.renmenpincar;
      LinearLayout renmenpincar = rootView.findViewById(id);
      if (renmenpincar == null) {
        break missingId;
      }

      id = R.id.renmenpinpaigen;
      LinearLayout renmenpinpaigen = rootView.findViewById(id);
      if (renmenpinpaigen == null) {
        break missingId;
      }

      id = R.id.richan;
      LinearLayout richan = rootView.findViewById(id);
      if (richan == null) {
        break missingId;
      }

      id = R.id.shuliaojian;
      LinearLayout shuliaojian = rootView.findViewById(id);
      if (shuliaojian == null) {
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

      id = R.id.yuguapian;
      LinearLayout yuguapian = rootView.findViewById(id);
      if (yuguapian == null) {
        break missingId;
      }

      id = R.id.zhidongqi;
      LinearLayout zhidongqi = rootView.findViewById(id);
      if (zhidongqi == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast assumes the layout's root
      // element is a LinearLayout.
      return new FragmentFindHeadBinding((LinearLayout) rootView, baoxiangang, bentian, bieke,
          dazhong, fengtian, fute, geng, gridView, houshijing, jianzhengqi, lvqingqi, qiandadeng,
          renmenpincar, renmenpinpaigen, richan, shuliaojian, xuefulan, xuetielong, yuguapian,
          zhidongqi);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the
    // exception names the absent view, for instance one ending in id/bieke if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
