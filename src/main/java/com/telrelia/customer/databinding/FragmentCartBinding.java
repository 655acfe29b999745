/*
 * Holds typed references to the views of the fragment_cart layout: a LinearLayout root with a
 * SwipeRefreshLayout, a RecyclerView, total and cashback text, and an included empty-cart layout
 * wrapped in its own ViewEmptyCartBinding. bind finds each child by ID in a fixed order and throws
 * with the name of the first one absent. It then binds the included layout last and builds the
 * instance through the private constructor.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView tvTotal;

  /**
   * Nested binding; the included view itself is reached through viewEmptyList.getRoot().
   */
  @NonNull
  public final ViewEmptyCartBinding viewEmptyList;

  private FragmentCartBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGo,
      @NonNull LinearLayout llTotal, @NonNull RecyclerView rvCart,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvCashback,
      @NonNull TextView tvTotal, @NonNull ViewEmptyCartBinding viewEmptyList) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.llTotal = llTotal;
    this.rvCart = rvCart;
    this.swipeRefresh = swipeRefresh;
    this.tvCashback = tvCashback;
    this.tvTotal = tvTotal;
    this.viewEmptyList = viewEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the inflated root has no container to resolve its layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand only on request; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block to report its resource name.
    int id;
    // Lookups run from iv_go to view_empty_list, and each sets id first, so a layout missing both
    // rv_cart and tv_total reports rv_cart.
    missingId: {
      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.rv_cart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_cashback;
      TextView tvCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvCashback == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_empty_list;
      // Looked up as a plain View and bound separately; because view_empty_list comes last, any
      // exception from ViewEmptyCartBinding.bind surfaces only after every other view was found.
      View viewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyList == null) {
        break missingId;
      }
      ViewEmptyCartBinding binding_viewEmptyList = ViewEmptyCartBinding.bind(viewEmptyList);

      return new FragmentCartBinding((LinearLayout) rootView, ivGo, llTotal, rvCart, swipeRefresh,
          tvCashback, tvTotal, binding_viewEmptyList);
    }
    // Reached only by a break, so id is the missing one; its package:type/entry name, such as the
    // app package followed by :id/swipe_refresh, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
