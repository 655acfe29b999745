/*
 * Holds typed references to the notification layout's views so callers skip repeated lookups. Both
 * inflate methods build the tree from R.layout.fragment_notification and pass its root to bind.
 * bind resolves each required child by ID and returns a complete binding, or throws naming the ID
 * it could not find. The empty-list child is exposed as a nested ViewEmptyCartBinding, not as a
 * plain view.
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

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ViewEmptyCartBinding viewEmptyList;

  private FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNotification, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ViewEmptyCartBinding viewEmptyList) {
    this.rootView = rootView;
    this.rvNotification = rvNotification;
    this.swipeRefresh = swipeRefresh;
    this.viewEmptyList = viewEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so bind always gets this layout's root, not the
    // parent. Attaching happens in addView, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.rv_notification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_empty_list;
      View viewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyList == null) {
        break missingId;
      }
      // The included view is wrapped by ViewEmptyCartBinding.bind, so callers reach its inner
      // views through viewEmptyList.
      ViewEmptyCartBinding binding_viewEmptyList = ViewEmptyCartBinding.bind(viewEmptyList);

      return new FragmentNotificationBinding((LinearLayout) rootView, rvNotification, swipeRefresh,
          binding_viewEmptyList);
    }
    // id still holds the last ID tried, so the message names the first missing view. For example,
    // if only swipe_refresh is absent, the message ends in id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
