/*
 * Binds the fragment_sub_category layout, whose LinearLayout root must contain a RecyclerView and
 * a SwipeRefreshLayout, to a small holder with final fields. Both inflate overloads lead into
 * bind, which resolves the two children by ID in order, casts the root and throws with the first
 * ID it could not find.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class FragmentSubCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentSubCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSubCategory, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvSubCategory = rvSubCategory;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so parent is consulted only for layout
    // params. The explicit addView below does the attaching when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Example: with rv_sub_category present but swipe_refresh absent, the second check breaks out
    // with id set to R.id.swipe_refresh, and the message then names that ID.
    missingId: {
      id = R.id.rv_sub_category;
      RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentSubCategoryBinding((LinearLayout) rootView, rvSubCategory, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
