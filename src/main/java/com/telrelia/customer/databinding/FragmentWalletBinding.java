/*
 * Binds the fragment_wallet layout to typed fields, including a nested binding for an included
 * empty-list view. bind finds a header LinearLayout, a RecyclerView and a SwipeRefreshLayout under
 * the LinearLayout root. It then locates view_empty_list and passes it to
 * ViewEmptyCartBinding.bind, so that sub-layout's views are reachable through viewEmptyList. Any
 * missing child ends in a NullPointerException naming its ID.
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

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linHeader;

  @NonNull
  public final RecyclerView rvWallet;

  @NonNull
  public final SwipeRefreshLayout swipeLayoutRefresh;

  /**
   * Holds a binding built from the view found under view_empty_list, not a raw View.
   */
  @NonNull
  public final ViewEmptyCartBinding viewEmptyList;

  private FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linHeader,
      @NonNull RecyclerView rvWallet, @NonNull SwipeRefreshLayout swipeLayoutRefresh,
      @NonNull ViewEmptyCartBinding viewEmptyList) {
    this.rootView = rootView;
    this.linHeader = linHeader;
    this.rvWallet = rvWallet;
    this.swipeLayoutRefresh = swipeLayoutRefresh;
    this.viewEmptyList = viewEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.lin_header;
      LinearLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.rv_wallet;
      RecyclerView rvWallet = ViewBindings.findChildViewById(rootView, id);
      if (rvWallet == null) {
        break missingId;
      }

      id = R.id.swipe_layout_refresh;
      SwipeRefreshLayout swipeLayoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutRefresh == null) {
        break missingId;
      }

      id = R.id.view_empty_list;
      // Looked up as a plain View because only its presence is checked here. The typed children
      // come from the nested bind call below.
      View viewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyList == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind never receives null. Any exception
      // it throws is not caught and leaves this bind as well.
      ViewEmptyCartBinding binding_viewEmptyList = ViewEmptyCartBinding.bind(viewEmptyList);

      return new FragmentWalletBinding((LinearLayout) rootView, linHeader, rvWallet,
          swipeLayoutRefresh, binding_viewEmptyList);
    }
    // Example: if lin_header is missing, the message names it and none of the later lookups, nor
    // the nested bind, run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
