/*
 * Wraps section_item_layout in a typed holder for a LinearLayout root with four required children,
 * one of them a RecyclerView. inflate builds the tree and optionally attaches it, then delegates
 * to bind. bind resolves the children in a fixed order and throws, naming the id, at the first one
 * absent.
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

public final class SectionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linSeeMore;

  /**
   * Typed as RecyclerView by the assignment in bind; a view with this id of another type fails
   * there with ClassCastException.
   */
  @NonNull
  public final RecyclerView rvSectionProduct;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvSeeMore;

  private SectionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linSeeMore, @NonNull RecyclerView rvSectionProduct,
      @NonNull TextView tvSectionName, @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.linSeeMore = linSeeMore;
    this.rvSectionProduct = rvSectionProduct;
    this.tvSectionName = tvSectionName;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by the addView call below,
    // if at all.
    View root = inflater.inflate(R.layout.section_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being resolved so the throw after the block can name the one that failed.
    int id;
    missingId: {
      // Lookup order matters for the error: if lin_see_more is missing, that id is reported even
      // if rv_section_product is also missing.
      id = R.id.lin_see_more;
      LinearLayout linSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (linSeeMore == null) {
        break missingId;
      }

      id = R.id.rv_section_product;
      RecyclerView rvSectionProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionProduct == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new SectionItemLayoutBinding((LinearLayout) rootView, linSeeMore, rvSectionProduct,
          tvSectionName, tvSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
