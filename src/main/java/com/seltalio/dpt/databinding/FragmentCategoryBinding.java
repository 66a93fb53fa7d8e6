/*
 * Binds the fragment_category layout to a ListView, a GridView, an ImageView and a TextView under
 * a LinearLayout root. inflate creates the tree from the layout and passes it to bind. bind finds
 * each child by ID and builds the binding only if all four exist. Otherwise it throws, naming the
 * first absent ID.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name keeps the capital letter of its ID, Search_more_mainlist, so it reads like a
   * type name but is an instance field.
   */
  @NonNull
  public final ListView SearchMoreMainlist;

  @NonNull
  public final GridView SearchMoreMorelist;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView shousuo;

  private FragmentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView SearchMoreMainlist, @NonNull GridView SearchMoreMorelist,
      @NonNull ImageView ivBack, @NonNull TextView shousuo) {
    this.rootView = rootView;
    this.SearchMoreMainlist = SearchMoreMainlist;
    this.SearchMoreMorelist = SearchMoreMorelist;
    this.ivBack = ivBack;
    this.shousuo = shousuo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand, so the value given to bind is always the
    // layout's own root, never parent.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order follows the field order. For example, if both lists are present but iv_back is
    // missing, the break fires with id equal to R.id.iv_back and shousuo is not checked.
    missingId: {
      id = R.id.Search_more_mainlist;
      ListView SearchMoreMainlist = rootView.findViewById(id);
      if (SearchMoreMainlist == null) {
        break missingId;
      }

      id = R.id.Search_more_morelist;
      // Assigning to GridView casts the found view, so an AdapterView of another kind under this
      // ID fails with ClassCastException, not the missing-view error.
      GridView SearchMoreMorelist = rootView.findViewById(id);
      if (SearchMoreMorelist == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.shousuo;
      TextView shousuo = rootView.findViewById(id);
      if (shousuo == null) {
        break missingId;
      }

      // The LinearLayout cast requires the XML root to be a LinearLayout even though rootView
      // arrives typed as plain View.
      return new FragmentCategoryBinding((LinearLayout) rootView, SearchMoreMainlist,
          SearchMoreMorelist, ivBack, shousuo);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // com.seltalio.dpt:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // catching a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
