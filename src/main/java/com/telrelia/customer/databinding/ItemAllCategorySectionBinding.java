/*
 * Wraps the item_all_category_section layout, a ConstraintLayout root holding a RecyclerView with
 * ID rv_all_category_section. Both inflate overloads end in bind, which looks up the RecyclerView
 * by ID once and keeps it in a final field. A view lacking that child fails in bind, before any
 * instance exists.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class ItemAllCategorySectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAllCategorySection;

  private ItemAllCategorySectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAllCategorySection) {
    this.rootView = rootView;
    this.rvAllCategorySection = rvAllCategorySection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCategorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets it use parent only to build layout parameters. Attachment
   * happens separately through addView, so parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static ItemAllCategorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_category_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCategorySectionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.rv_all_category_section;
      RecyclerView rvAllCategorySection = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCategorySection == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type raises
      // ClassCastException here. It runs only after the child lookup has succeeded.
      return new ItemAllCategorySectionBinding((ConstraintLayout) rootView, rvAllCategorySection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
