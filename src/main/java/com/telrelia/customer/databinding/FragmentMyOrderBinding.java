/*
 * Binds the fragment_my_order layout: a LinearLayout root with an orders RecyclerView, a
 * SwipeRefreshLayout, and an empty-list view wrapped in a ViewEmptyOrderBinding. Either inflate
 * overload builds the tree and passes it to bind. bind resolves rv_orders and swipe_refresh, then
 * finds view_empty_list and hands it to ViewEmptyOrderBinding.bind. The first child that is
 * missing stops construction, and its ID appears in the exception message.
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

public final class FragmentMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A nested binding around the view_empty_list subtree, built by ViewEmptyOrderBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final ViewEmptyOrderBinding viewEmptyList;

  /**
   * Takes the already-built nested binding, so construction itself does no view lookups.
   */
  private FragmentMyOrderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvOrders,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ViewEmptyOrderBinding viewEmptyList) {
    this.rootView = rootView;
    this.rvOrders = rvOrders;
    this.swipeRefresh = swipeRefresh;
    this.viewEmptyList = viewEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the call returns the layout root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is rv_orders, swipe_refresh, view_empty_list; if rv_orders is missing, the
   * other two are never looked up.
   */
  @NonNull
  public static FragmentMyOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_empty_list;
      // Any view class is accepted here, because the result is kept as a plain View until it is
      // wrapped.
      View viewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyList == null) {
        break missingId;
      }
      // Runs only after view_empty_list is confirmed non-null; exceptions from
      // ViewEmptyOrderBinding.bind are not caught and leave this method unchanged.
      ViewEmptyOrderBinding binding_viewEmptyList = ViewEmptyOrderBinding.bind(viewEmptyList);

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have already succeeded.
      return new FragmentMyOrderBinding((LinearLayout) rootView, rvOrders, swipeRefresh,
          binding_viewEmptyList);
    }
    // Reached only through a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
