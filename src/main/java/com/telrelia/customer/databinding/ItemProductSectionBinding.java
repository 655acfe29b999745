/*
 * Binds the item_product_section layout, exposing its LinearLayout root, a RecyclerView and three
 * text views through final public fields. inflate creates the tree, optionally attaches it to a
 * parent and delegates to bind. bind resolves the four children by ID and is the sole caller of
 * the private constructor. Nothing here sets an adapter or layout manager on the RecyclerView, so
 * that is left to the caller.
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

public final class ItemProductSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic findChildViewById result is cast to RecyclerView on assignment, so a different
   * widget under rv_content fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCatTitle;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvViewAll;

  private ItemProductSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvCatTitle,
      @NonNull TextView tvSectionTitle, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvCatTitle = tvCatTitle;
    this.tvSectionTitle = tvSectionTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, never the parent, because the inflater was told not to attach.
    return bind(root);
  }

  @NonNull
  public static ItemProductSectionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_cat_title;
      TextView tvCatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatTitle == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // All four lookups succeeded, but the root must also be a LinearLayout or this cast throws.
      return new ItemProductSectionBinding((LinearLayout) rootView, rvContent, tvCatTitle,
          tvSectionTitle, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
