/*
 * Binds the fragment_product layout, which has search, list, refresh and tab widgets plus an
 * included empty-list view, all under a LinearLayout root. inflate builds the tree and defers to
 * bind. bind looks up each view in order, stops at the first missing one and throws with its
 * resource name. The included view is wrapped in its own ViewEmptyListBinding before the outer
 * binding is built, so callers reach it through viewEmptyList rather than as a plain View.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.telrelia.customer.R;

public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView editSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayoutCategory;

  /**
   * Typed as a nested binding rather than a View because bind wraps the view found under
   * view_empty_list with ViewEmptyListBinding.bind.
   */
  @NonNull
  public final ViewEmptyListBinding viewEmptyList;

  private FragmentProductBinding(@NonNull LinearLayout rootView, @NonNull SearchView editSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull RecyclerView rvProduct,
      @NonNull RecyclerView rvSubCategory, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tabLayoutCategory, @NonNull ViewEmptyListBinding viewEmptyList) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.rvProduct = rvProduct;
    this.rvSubCategory = rvSubCategory;
    this.swipeRefresh = swipeRefresh;
    this.tabLayoutCategory = tabLayoutCategory;
    this.viewEmptyList = viewEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; inflating with parent but without
   * attaching still gives the root LayoutParams built from its layout_ attributes.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_search;
      SearchView editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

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

      // This id mixes camelCase and snake_case in the layout (tabLayout_category), and the field
      // name follows it as tabLayoutCategory.
      id = R.id.tabLayout_category;
      TabLayout tabLayoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCategory == null) {
        break missingId;
      }

      id = R.id.view_empty_list;
      // Fetched first as a plain View, so that its absence is reported here under view_empty_list
      // before the nested bind runs.
      View viewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyList == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception thrown inside ViewEmptyListBinding.bind
      // for its own views propagates out of this method unchanged.
      ViewEmptyListBinding binding_viewEmptyList = ViewEmptyListBinding.bind(viewEmptyList);

      // Receives the nested binding, not the raw view, to match the viewEmptyList field.
      return new FragmentProductBinding((LinearLayout) rootView, editSearch, ivBack, ivFilter,
          rvProduct, rvSubCategory, swipeRefresh, tabLayoutCategory, binding_viewEmptyList);
    }
    // id holds the id of the lookup that failed; for example, a layout without rv_sub_category
    // yields a message ending in id/rv_sub_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
