/*
 * Binds the fragment_my_favourite layout: a LinearLayout root with a product RecyclerView, a
 * SwipeRefreshLayout, and an empty-list view that is exposed through its own ViewEmptyCartBinding.
 * inflate builds the tree and calls bind. bind finds the first two children by ID, then locates
 * view_empty_list as a plain View and wraps it with ViewEmptyCartBinding.bind. A child that cannot
 * be found stops the process with a NullPointerException naming its ID.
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

public final class FragmentMyFavouriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds a binding object rather than a View, so callers reach the empty-list views through this
   * binding's own fields.
   */
  @NonNull
  public final ViewEmptyCartBinding viewEmptyList;

  /**
   * The nested binding is built before this constructor runs, so the constructor receives it ready
   * to use rather than a raw view.
   */
  private FragmentMyFavouriteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProduct, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ViewEmptyCartBinding viewEmptyList) {
    this.rootView = rootView;
    this.rvProduct = rvProduct;
    this.swipeRefresh = swipeRefresh;
    this.viewEmptyList = viewEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment is done by the inflater, so root is the layout root; requesting attachment
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFavouriteBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_empty_list;
      // Looked up as a plain View, so any class is accepted; the null check runs before the nested
      // bind, so a missing view_empty_list is reported by this method.
      View viewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyList == null) {
        break missingId;
      }
      // Called inside the block but outside the break path, so whatever ViewEmptyCartBinding.bind
      // throws passes straight through this method without being caught.
      ViewEmptyCartBinding binding_viewEmptyList = ViewEmptyCartBinding.bind(viewEmptyList);

      // The root must be a LinearLayout, and the cast runs only after the nested binding has been
      // built.
      return new FragmentMyFavouriteBinding((LinearLayout) rootView, rvProduct, swipeRefresh,
          binding_viewEmptyList);
    }
    // Only rv_product, swipe_refresh or view_empty_list can be named here, because the break
    // statements are the only way to reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
