/*
 * Gives typed access to the search_more_mainlist_item layout, a LinearLayout root containing an
 * ImageView, a nested LinearLayout and a TextView. inflate builds the tree and calls bind, which
 * finds each child by ID and either returns the holder or throws naming the first ID it could not
 * resolve.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class SearchMoreMainlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView SearchMoreMainitemImg;

  /**
   * Typed as LinearLayout like the root, but found by its own ID; the root is reached through
   * getRoot.
   */
  @NonNull
  public final LinearLayout SearchMoreMainitemLayout;

  @NonNull
  public final TextView SearchMoreMainitemTxt;

  private SearchMoreMainlistItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView SearchMoreMainitemImg,
      @NonNull LinearLayout SearchMoreMainitemLayout, @NonNull TextView SearchMoreMainitemTxt) {
    this.rootView = rootView;
    this.SearchMoreMainitemImg = SearchMoreMainitemImg;
    this.SearchMoreMainitemLayout = SearchMoreMainitemLayout;
    this.SearchMoreMainitemTxt = SearchMoreMainitemTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMoreMainlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMoreMainlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies LayoutParams, and a true
    // attachToParent is honored by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_more_mainlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMoreMainlistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.Search_more_mainitem_img;
      // findViewById searches the root and its descendants; a null result breaks out with id still
      // set to this ID.
      ImageView SearchMoreMainitemImg = rootView.findViewById(id);
      if (SearchMoreMainitemImg == null) {
        break missingId;
      }

      id = R.id.Search_more_mainitem_layout;
      LinearLayout SearchMoreMainitemLayout = rootView.findViewById(id);
      if (SearchMoreMainitemLayout == null) {
        break missingId;
      }

      id = R.id.Search_more_mainitem_txt;
      TextView SearchMoreMainitemTxt = rootView.findViewById(id);
      if (SearchMoreMainitemTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SearchMoreMainlistItemBinding((LinearLayout) rootView, SearchMoreMainitemImg,
          SearchMoreMainitemLayout, SearchMoreMainitemTxt);
    }
    // Example: with only Search_more_mainitem_txt absent, the message ends in
    // id/Search_more_mainitem_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
