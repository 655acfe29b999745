/*
 * Gives typed access to the views of the myorder_item_layout resource: a CardView root holding a
 * status row, a RecyclerView, seven TextViews and a separator view. Both inflate overloads end in
 * bind, which looks up all ten children by id and passes them to the private constructor, so every
 * public field is set once and is never null afterwards.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class MyorderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linStatus;

  @NonNull
  public final RecyclerView rvState;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderDateStatus;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvReOrder;

  @NonNull
  public final TextView tvTotalPayment;

  @NonNull
  public final View viewDateSeparator;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private MyorderItemLayoutBinding(@NonNull CardView rootView, @NonNull LinearLayout linStatus,
      @NonNull RecyclerView rvState, @NonNull TextView tvAddressName,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderDateStatus,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus, @NonNull TextView tvReOrder,
      @NonNull TextView tvTotalPayment, @NonNull View viewDateSeparator) {
    this.rootView = rootView;
    this.linStatus = linStatus;
    this.rvState = rvState;
    this.tvAddressName = tvAddressName;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDateStatus = tvOrderDateStatus;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvReOrder = tvReOrder;
    this.tvTotalPayment = tvTotalPayment;
    this.viewDateSeparator = viewDateSeparator;
  }

  /**
   * Narrows the ViewBinding return type to CardView so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no LayoutParams are built from the root element's layout
   * attributes and nothing is attached.
   */
  @NonNull
  public static MyorderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyorderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams of the
    // parent's type while leaving the view detached. Attaching by hand below keeps root as the
    // inflated view, whereas an attaching inflate would return the parent.
    View root = inflater.inflate(R.layout.myorder_item_layout, parent, false);
    // A true attachToParent is only valid with a non-null parent, because the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyorderItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so on exit id names the exact view that failed.
    // For example, if lin_status and rv_state are found but tv_address_name is not, the block is
    // left with id equal to R.id.tv_address_name and the later lookups never run.
    missingId: {
      id = R.id.lin_status;
      LinearLayout linStatus = ViewBindings.findChildViewById(rootView, id);
      if (linStatus == null) {
        break missingId;
      }

      id = R.id.rv_state;
      RecyclerView rvState = ViewBindings.findChildViewById(rootView, id);
      if (rvState == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_date_status;
      TextView tvOrderDateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDateStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_re_order;
      TextView tvReOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvReOrder == null) {
        break missingId;
      }

      id = R.id.tv_total_payment;
      TextView tvTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      id = R.id.view_date_separator;
      View viewDateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewDateSeparator == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView; any other view type throws ClassCastException
      // here.
      return new MyorderItemLayoutBinding((CardView) rootView, linStatus, rvState, tvAddressName,
          tvOrderDate, tvOrderDateStatus, tvOrderId, tvOrderStatus, tvReOrder, tvTotalPayment,
          viewDateSeparator);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
