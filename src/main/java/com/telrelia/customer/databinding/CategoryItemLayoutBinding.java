/*
 * Holds the inflated category_item_layout tree (a LinearLayout root) with a nested RecyclerView
 * and a category-name text view. The inflate overloads create the tree and hand it to bind. bind
 * finds both children in order and either returns the holder or throws naming whichever was
 * missing first.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class CategoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAllSubCategory;

  @NonNull
  public final TextView tvCatName;

  private CategoryItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAllSubCategory, @NonNull TextView tvCatName) {
    this.rootView = rootView;
    this.rvAllSubCategory = rvAllSubCategory;
    this.tvCatName = tvCatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // If rv_all_sub_category is absent, the break happens with id still holding its value, so
      // the message names it and tv_cat_name is never searched.
      id = R.id.rv_all_sub_category;
      RecyclerView rvAllSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvAllSubCategory == null) {
        break missingId;
      }

      id = R.id.tv_cat_name;
      TextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CategoryItemLayoutBinding((LinearLayout) rootView, rvAllSubCategory, tvCatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
