/*
 * Gives typed access to the order_status_dialog resource, a LinearLayout root holding a close
 * ImageView and a RecyclerView. Both inflate overloads end in bind, which requires both children
 * to be present and otherwise throws with the missing one's resource name.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class OrderStatusDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvOrderSteps;

  private OrderStatusDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvOrderSteps) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvOrderSteps = rvOrderSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no LayoutParams are derived for the root and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not parent. When requested,
    // attaching is done by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.order_status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // iv_close is looked up before rv_order_steps, so if both are absent the reported id is
    // R.id.iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_order_steps;
      RecyclerView rvOrderSteps = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderSteps == null) {
        break missingId;
      }

      return new OrderStatusDialogBinding((LinearLayout) rootView, ivClose, rvOrderSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
