/*
 * Wraps recent_search_item_layout in a typed holder around a LinearLayout root and its one
 * required TextView. inflate builds the tree, optionally attaching it to a parent, and then
 * delegates to bind. bind looks up the text view and throws, naming the id, if it is absent.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class RecentSearchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecentSearch;

  private RecentSearchItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecentSearch) {
    this.rootView = rootView;
    this.tvRecentSearch = tvRecentSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_search_item_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a failure here always reports tv_recent_search.
      id = R.id.tv_recent_search;
      TextView tvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new RecentSearchItemLayoutBinding((LinearLayout) rootView, tvRecentSearch);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
