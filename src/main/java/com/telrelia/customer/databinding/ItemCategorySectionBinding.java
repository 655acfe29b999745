/*
 * Binds the item_category_section layout: a ConstraintLayout root with a LinearLayout
 * (lin_section), a RecyclerView (rv_category_section) and two TextViews (tv_cat_title,
 * tv_view_all). Callers inflate it or bind an existing view. bind resolves the four children in a
 * fixed order and only then constructs the binding, whose final fields keep those references
 * fixed.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class ItemCategorySectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linSection;

  @NonNull
  public final RecyclerView rvCategorySection;

  @NonNull
  public final TextView tvCatTitle;

  @NonNull
  public final TextView tvViewAll;

  /**
   * The argument order matches the field order and the lookup order in bind. Swapping the two
   * TextView arguments would still compile but would put the title and view-all views in each
   * other's fields.
   */
  private ItemCategorySectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linSection, @NonNull RecyclerView rvCategorySection,
      @NonNull TextView tvCatTitle, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.linSection = linSection;
    this.rvCategorySection = rvCategorySection;
    this.tvCatTitle = tvCatTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySectionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Lookups run in the order lin_section, rv_category_section, tv_cat_title, tv_view_all. For
    // example, with tv_cat_title and tv_view_all both absent, the first two succeed, the third
    // breaks, and the message names tv_cat_title.
    missingId: {
      id = R.id.lin_section;
      LinearLayout linSection = ViewBindings.findChildViewById(rootView, id);
      if (linSection == null) {
        break missingId;
      }

      id = R.id.rv_category_section;
      RecyclerView rvCategorySection = ViewBindings.findChildViewById(rootView, id);
      if (rvCategorySection == null) {
        break missingId;
      }

      id = R.id.tv_cat_title;
      TextView tvCatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      return new ItemCategorySectionBinding((ConstraintLayout) rootView, linSection,
          rvCategorySection, tvCatTitle, tvViewAll);
    }
    // Reached only by a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
