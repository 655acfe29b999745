/*
 * Holds typed references to the views of the fragment_order_details layout, so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the view tree from
 * that layout and passes it to bind, or a caller passes an already built tree straight to bind.
 * bind looks up every required child in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. Only when every lookup succeeds does it call the
 * private constructor, so no binding object ever exists with a missing reference. getRoot returns
 * the LinearLayout at the top of the tree.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;
import com.telrelia.customer.util.SvgRatingBar;

/**
 * Every field is final and set once in the constructor, so each reference keeps pointing at the
 * view found at bind time for the life of the object.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts whatever view it is given to LinearLayout, so a layout with
   * a different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields match the layout ids with snake_case turned into camelCase, so card_address
   * becomes cardAddress; bind guarantees that each one is non-null.
   */
  @NonNull
  public final CardView cardAddress;

  @NonNull
  public final CardView cardDeliveryDate;

  @NonNull
  public final CardView cardItemsTotal;

  @NonNull
  public final CardView cardOrderDetails;

  @NonNull
  public final CardView cardOrderNotes;

  @NonNull
  public final CardView cardPaymentMethod;

  @NonNull
  public final CardView cardRate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivOrderMenu;

  @NonNull
  public final ImageView ivPayment;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout linContainer;

  @NonNull
  public final LinearLayout linInstantDelivery;

  @NonNull
  public final LinearLayout linNotes;

  @NonNull
  public final LinearLayout linPayment;

  @NonNull
  public final LinearLayout linShowItems;

  @NonNull
  public final LinearLayout linSperator;

  @NonNull
  public final LinearLayout linSperatorCancel;

  @NonNull
  public final LinearLayout linStatus;

  @NonNull
  public final LinearLayout llActionCancelEdit;

  @NonNull
  public final LinearLayout llActionRateReorder;

  @NonNull
  public final LinearLayout llAddRate;

  @NonNull
  public final LinearLayout llCancelOrder;

  @NonNull
  public final LinearLayout llEditOrder;

  @NonNull
  public final LinearLayout llReOrder;

  @NonNull
  public final SvgRatingBar rateBar;

  /**
   * Both RecyclerViews are only located by this class; nothing here sets their adapters or layout
   * managers, so the code that uses the binding must do that.
   */
  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final RecyclerView rvOrderItem;

  @NonNull
  public final TextView tvAddressFormat;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvChangeNotes;

  @NonNull
  public final TextView tvChangePayment;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderNotes;

  @NonNull
  public final TextView tvOrderRateTitle;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvReschedule;

  @NonNull
  public final TextView tvShowItem;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTotalItems;

  /**
   * Private, so instances come only from bind after all lookups have succeeded; the arguments must
   * keep the same order as the call in bind, because many parameters share a type and a swapped
   * pair would still compile.
   */
  private FragmentOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardAddress,
      @NonNull CardView cardDeliveryDate, @NonNull CardView cardItemsTotal,
      @NonNull CardView cardOrderDetails, @NonNull CardView cardOrderNotes,
      @NonNull CardView cardPaymentMethod, @NonNull CardView cardRate, @NonNull ImageView ivBack,
      @NonNull ImageView ivChat, @NonNull ImageView ivOrderMenu, @NonNull ImageView ivPayment,
      @NonNull ImageView ivStatus, @NonNull LinearLayout linContainer,
      @NonNull LinearLayout linInstantDelivery, @NonNull LinearLayout linNotes,
      @NonNull LinearLayout linPayment, @NonNull LinearLayout linShowItems,
      @NonNull LinearLayout linSperator, @NonNull LinearLayout linSperatorCancel,
      @NonNull LinearLayout linStatus, @NonNull LinearLayout llActionCancelEdit,
      @NonNull LinearLayout llActionRateReorder, @NonNull LinearLayout llAddRate,
      @NonNull LinearLayout llCancelOrder, @NonNull LinearLayout llEditOrder,
      @NonNull LinearLayout llReOrder, @NonNull SvgRatingBar rateBar, @NonNull RecyclerView rvInvoice,
      @NonNull RecyclerView rvOrderItem, @NonNull TextView tvAddressFormat,
      @NonNull TextView tvAddressName, @NonNull TextView tvChangeNotes,
      @NonNull TextView tvChangePayment, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderNotes,
      @NonNull TextView tvOrderRateTitle, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvReschedule,
      @NonNull TextView tvShowItem, @NonNull TextView tvSubTotal, @NonNull TextView tvTotalItems) {
    this.rootView = rootView;
    this.cardAddress = cardAddress;
    this.cardDeliveryDate = cardDeliveryDate;
    this.cardItemsTotal = cardItemsTotal;
    this.cardOrderDetails = cardOrderDetails;
    this.cardOrderNotes = cardOrderNotes;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cardRate = cardRate;
    this.ivBack = ivBack;
    this.ivChat = ivChat;
    this.ivOrderMenu = ivOrderMenu;
    this.ivPayment = ivPayment;
    this.ivStatus = ivStatus;
    this.linContainer = linContainer;
    this.linInstantDelivery = linInstantDelivery;
    this.linNotes = linNotes;
    this.linPayment = linPayment;
    this.linShowItems = linShowItems;
    this.linSperator = linSperator;
    this.linSperatorCancel = linSperatorCancel;
    this.linStatus = linStatus;
    this.llActionCancelEdit = llActionCancelEdit;
    this.llActionRateReorder = llActionRateReorder;
    this.llAddRate = llAddRate;
    this.llCancelOrder = llCancelOrder;
    this.llEditOrder = llEditOrder;
    this.llReOrder = llReOrder;
    this.rateBar = rateBar;
    this.rvInvoice = rvInvoice;
    this.rvOrderItem = rvOrderItem;
    this.tvAddressFormat = tvAddressFormat;
    this.tvAddressName = tvAddressName;
    this.tvChangeNotes = tvChangeNotes;
    this.tvChangePayment = tvChangePayment;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderNotes = tvOrderNotes;
    this.tvOrderRateTitle = tvOrderRateTitle;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvReschedule = tvReschedule;
    this.tvShowItem = tvShowItem;
    this.tvSubTotal = tvSubTotal;
    this.tvTotalItems = tvTotalItems;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so changes made through it affect the
   * live view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so there is no container to build LayoutParams from and the root's
   * layout_ attributes are not applied; the caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from its layout_
    // attributes without attaching it, and makes inflate return the root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    // Attaching after inflation means the view added to parent is the same one that is bound
    // below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose top is a LinearLayout holding every id looked up below; a tree from the
   * inflate methods satisfies this, and so does any other tree with the same ids and view types.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the code after this block and skips construction; the
    // success path returns from inside the block, so falling out of it always means a view was
    // missing.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one is
      // reported, here card_address.
      id = R.id.card_address;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // result's type comes from the variable, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      CardView cardAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardAddress == null) {
        break missingId;
      }

      id = R.id.card_delivery_date;
      CardView cardDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDeliveryDate == null) {
        break missingId;
      }

      id = R.id.card_items_total;
      CardView cardItemsTotal = ViewBindings.findChildViewById(rootView, id);
      if (cardItemsTotal == null) {
        break missingId;
      }

      id = R.id.card_order_details;
      CardView cardOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardOrderDetails == null) {
        break missingId;
      }

      id = R.id.card_order_notes;
      CardView cardOrderNotes = ViewBindings.findChildViewById(rootView, id);
      if (cardOrderNotes == null) {
        break missingId;
      }

      id = R.id.card_payment_method;
      CardView cardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.card_rate;
      CardView cardRate = ViewBindings.findChildViewById(rootView, id);
      if (cardRate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_order_menu;
      ImageView ivOrderMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderMenu == null) {
        break missingId;
      }

      id = R.id.iv_payment;
      ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.lin_container;
      LinearLayout linContainer = ViewBindings.findChildViewById(rootView, id);
      if (linContainer == null) {
        break missingId;
      }

      id = R.id.lin_instant_delivery;
      LinearLayout linInstantDelivery = ViewBindings.findChildViewById(rootView, id);
      if (linInstantDelivery == null) {
        break missingId;
      }

      id = R.id.lin_notes;
      LinearLayout linNotes = ViewBindings.findChildViewById(rootView, id);
      if (linNotes == null) {
        break missingId;
      }

      id = R.id.lin_payment;
      LinearLayout linPayment = ViewBindings.findChildViewById(rootView, id);
      if (linPayment == null) {
        break missingId;
      }

      id = R.id.lin_show_items;
      LinearLayout linShowItems = ViewBindings.findChildViewById(rootView, id);
      if (linShowItems == null) {
        break missingId;
      }

      id = R.id.lin_sperator;
      LinearLayout linSperator = ViewBindings.findChildViewById(rootView, id);
      if (linSperator == null) {
        break missingId;
      }

      id = R.id.lin_sperator_cancel;
      LinearLayout linSperatorCancel = ViewBindings.findChildViewById(rootView, id);
      if (linSperatorCancel == null) {
        break missingId;
      }

      id = R.id.lin_status;
      LinearLayout linStatus = ViewBindings.findChildViewById(rootView, id);
      if (linStatus == null) {
        break missingId;
      }

      id = R.id.ll_action_cancel_edit;
      LinearLayout llActionCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (llActionCancelEdit == null) {
        break missingId;
      }

      id = R.id.ll_action_rate_reorder;
      LinearLayout llActionRateReorder = ViewBindings.findChildViewById(rootView, id);
      if (llActionRateReorder == null) {
        break missingId;
      }

      id = R.id.ll_add_rate;
      LinearLayout llAddRate = ViewBindings.findChildViewById(rootView, id);
      if (llAddRate == null) {
        break missingId;
      }

      id = R.id.ll_cancel_order;
      LinearLayout llCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (llCancelOrder == null) {
        break missingId;
      }

      id = R.id.ll_edit_order;
      LinearLayout llEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (llEditOrder == null) {
        break missingId;
      }

      id = R.id.ll_re_order;
      LinearLayout llReOrder = ViewBindings.findChildViewById(rootView, id);
      if (llReOrder == null) {
        break missingId;
      }

      id = R.id.rate_bar;
      // SvgRatingBar is the app's own view class; a view with id rate_bar that is not of this
      // class fails the implicit cast here instead of being reported as missing.
      SvgRatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.rv_invoice;
      RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoice == null) {
        break missingId;
      }

      id = R.id.rv_order_item;
      RecyclerView rvOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItem == null) {
        break missingId;
      }

      id = R.id.tv_address_format;
      TextView tvAddressFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFormat == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_change_notes;
      TextView tvChangeNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNotes == null) {
        break missingId;
      }

      id = R.id.tv_change_payment;
      TextView tvChangePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePayment == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_notes;
      TextView tvOrderNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNotes == null) {
        break missingId;
      }

      id = R.id.tv_order_rate_title;
      TextView tvOrderRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_reschedule;
      TextView tvReschedule = ViewBindings.findChildViewById(rootView, id);
      if (tvReschedule == null) {
        break missingId;
      }

      id = R.id.tv_show_item;
      TextView tvShowItem = ViewBindings.findChildViewById(rootView, id);
      if (tvShowItem == null) {
        break missingId;
      }

      id = R.id.tv_sub_total;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      // This is the last lookup; adding a view to the layout means adding a field, a constructor
      // parameter, a lookup in this block and an argument in the call below, all in matching
      // order.
      id = R.id.tv_total_items;
      TextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      // Reached only when all 43 lookups have found their views; the cast to LinearLayout assumes
      // that the layout's top element is one.
      return new FragmentOrderDetailsBinding((LinearLayout) rootView, cardAddress, cardDeliveryDate,
          cardItemsTotal, cardOrderDetails, cardOrderNotes, cardPaymentMethod, cardRate, ivBack,
          ivChat, ivOrderMenu, ivPayment, ivStatus, linContainer, linInstantDelivery, linNotes,
          linPayment, linShowItems, linSperator, linSperatorCancel, linStatus, llActionCancelEdit,
          llActionRateReorder, llAddRate, llCancelOrder, llEditOrder, llReOrder, rateBar, rvInvoice,
          rvOrderItem, tvAddressFormat, tvAddressName, tvChangeNotes, tvChangePayment, tvOrderDate,
          tvOrderId, tvOrderNotes, tvOrderRateTitle, tvOrderStatus, tvPaymentMethod, tvReschedule,
          tvShowItem, tvSubTotal, tvTotalItems);
    }
    // id still holds the value assigned just before the break, which is the missing view's id;
    // getResourceName turns it into package:type/entry form, so a failed second lookup gives a
    // name ending in id/card_delivery_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching that type also catches a missing
    // view; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
