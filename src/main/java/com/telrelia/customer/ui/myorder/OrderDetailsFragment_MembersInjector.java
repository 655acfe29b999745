/*
 * Fills the six injected fields of an OrderDetailsFragment. injectMembers first sets the base
 * fragment's progress dialog through BaseFragment_MembersInjector. It then sets, in a fixed order,
 * the order state, order item, delivery time, payment and invoice adapters, each from its own
 * provider. Every provider is asked once per injection, so injecting the same fragment twice
 * replaces all six fields. The static setters can also be called on their own to fill a single
 * field, for example from a test.
 */
package com.telrelia.customer.ui.myorder;

import android.app.Dialog;

import com.telrelia.customer.ui.BaseFragment_MembersInjector;
import com.telrelia.customer.ui.checkout.adapter.CartItemAdapter;
import com.telrelia.customer.ui.checkout.adapter.DeliveryTimeAdapter;
import com.telrelia.customer.ui.checkout.adapter.PaymentMethodAdapter;
import com.telrelia.customer.ui.myorder.adapter.InvoiceOrderAdapter;
import com.telrelia.customer.ui.myorder.adapter.OrderStepsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  private final Provider<Dialog> progressDialogProvider;

  /**
   * Feeds the fragment's orderStateAdapter field, though the type it supplies is
   * OrderStepsAdapter.
   */
  private final Provider<OrderStepsAdapter> orderStateAdapterProvider;

  /**
   * Supplies a CartItemAdapter from the checkout package for the fragment's orderItemAdapter
   * field. DeliveryTimeAdapter and PaymentMethodAdapter also come from that package.
   */
  private final Provider<CartItemAdapter> orderItemAdapterProvider;

  private final Provider<DeliveryTimeAdapter> deliveryTimeAdapterProvider;

  private final Provider<PaymentMethodAdapter> paymentAdapterProvider;

  private final Provider<InvoiceOrderAdapter> invoiceAdapterProvider;

  public OrderDetailsFragment_MembersInjector(Provider<Dialog> progressDialogProvider,
      Provider<OrderStepsAdapter> orderStateAdapterProvider,
      Provider<CartItemAdapter> orderItemAdapterProvider,
      Provider<DeliveryTimeAdapter> deliveryTimeAdapterProvider,
      Provider<PaymentMethodAdapter> paymentAdapterProvider,
      Provider<InvoiceOrderAdapter> invoiceAdapterProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.orderStateAdapterProvider = orderStateAdapterProvider;
    this.orderItemAdapterProvider = orderItemAdapterProvider;
    this.deliveryTimeAdapterProvider = deliveryTimeAdapterProvider;
    this.paymentAdapterProvider = paymentAdapterProvider;
    this.invoiceAdapterProvider = invoiceAdapterProvider;
  }

  /**
   * Takes the providers in the same order as the constructor. All six have distinct types, so
   * passing them in the wrong order fails to compile rather than crossing adapters.
   */
  public static MembersInjector<OrderDetailsFragment> create(
      Provider<Dialog> progressDialogProvider,
      Provider<OrderStepsAdapter> orderStateAdapterProvider,
      Provider<CartItemAdapter> orderItemAdapterProvider,
      Provider<DeliveryTimeAdapter> deliveryTimeAdapterProvider,
      Provider<PaymentMethodAdapter> paymentAdapterProvider,
      Provider<InvoiceOrderAdapter> invoiceAdapterProvider) {
    return new OrderDetailsFragment_MembersInjector(progressDialogProvider, orderStateAdapterProvider, orderItemAdapterProvider, deliveryTimeAdapterProvider, paymentAdapterProvider, invoiceAdapterProvider);
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    // The base-class field is set before the five adapters, matching the order in which the
    // providers are queried.
    BaseFragment_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectOrderStateAdapter(instance, orderStateAdapterProvider.get());
    injectOrderItemAdapter(instance, orderItemAdapterProvider.get());
    injectDeliveryTimeAdapter(instance, deliveryTimeAdapterProvider.get());
    injectPaymentAdapter(instance, paymentAdapterProvider.get());
    injectInvoiceAdapter(instance, invoiceAdapterProvider.get());
  }

  /**
   * Each setter assigns its field directly, so all five adapter fields on OrderDetailsFragment
   * must stay non-private and visible within this package.
   */
  public static void injectOrderStateAdapter(OrderDetailsFragment instance,
      OrderStepsAdapter orderStateAdapter) {
    instance.orderStateAdapter = orderStateAdapter;
  }

  public static void injectOrderItemAdapter(OrderDetailsFragment instance,
      CartItemAdapter orderItemAdapter) {
    instance.orderItemAdapter = orderItemAdapter;
  }

  public static void injectDeliveryTimeAdapter(OrderDetailsFragment instance,
      DeliveryTimeAdapter deliveryTimeAdapter) {
    instance.deliveryTimeAdapter = deliveryTimeAdapter;
  }

  public static void injectPaymentAdapter(OrderDetailsFragment instance,
      PaymentMethodAdapter paymentAdapter) {
    instance.paymentAdapter = paymentAdapter;
  }

  public static void injectInvoiceAdapter(OrderDetailsFragment instance,
      InvoiceOrderAdapter invoiceAdapter) {
    instance.invoiceAdapter = invoiceAdapter;
  }
}
