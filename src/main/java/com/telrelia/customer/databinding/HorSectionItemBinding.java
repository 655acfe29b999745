/*
 * Exposes the hor_section_item layout's RecyclerView and section-name TextView through final
 * fields. bind resolves both under a LinearLayout root, and both inflate overloads reach it after
 * inflating. A missing child becomes a NullPointerException naming its ID.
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

public final class HorSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSectionProductHor;

  @NonNull
  public final TextView tvSectionName;

  private HorSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSectionProductHor, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.rvSectionProductHor = rvSectionProductHor;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that bind gets the layout's own root rather than
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hor_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorSectionItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Example: if rv_section_product_hor is present but tv_section_name is not, id holds
    // R.id.tv_section_name at the break and the message names it.
    missingId: {
      id = R.id.rv_section_product_hor;
      RecyclerView rvSectionProductHor = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionProductHor == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      // ClassCastException if the root passed to bind is not a LinearLayout.
      return new HorSectionItemBinding((LinearLayout) rootView, rvSectionProductHor,
          tvSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
