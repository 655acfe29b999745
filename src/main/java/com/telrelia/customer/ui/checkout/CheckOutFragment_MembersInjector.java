/*
 * Sets seven fields on a CheckOutFragment: one progress Dialog and six list adapters, each from
 * its own provider. The constructor or the static create method only stores the providers. Later,
 * injectMembers draws one value from each provider in a fixed order and passes it to a static
 * setter. The Dialog goes through BaseFragment_MembersInjector's setter, and the six adapters go
 * through setters declared here. Each setter assigns the field directly, so those fields must be
 * reachable from this package.
 */
package com.telrelia.customer.ui.checkout;

import android.app.Dialog;

import com.telrelia.customer.ui.BaseFragment_MembersInjector;
import com.telrelia.customer.ui.checkout.adapter.CartItemAdapter;
import com.telrelia.customer.ui.checkout.adapter.DeliveryTimeAdapter;
import com.telrelia.customer.ui.checkout.adapter.InvoiceAdapter;
import com.telrelia.customer.ui.checkout.adapter.PaymentMethodAdapter;
import com.telrelia.customer.ui.checkout.adapter.UserPromoAdapter;
import com.telrelia.customer.ui.shop.adapter.SavedAddressAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckOutFragment_MembersInjector implements MembersInjector<CheckOutFragment> {
  private final Provider<Dialog> progressDialogProvider;

  private final Provider<CartItemAdapter> cartItemAdapterProvider;

  private final Provider<UserPromoAdapter> userPromoAdapterProvider;

  private final Provider<PaymentMethodAdapter> paymentMethodAdapterProvider;

  private final Provider<SavedAddressAdapter> savedAddressAdapterProvider;

  private final Provider<InvoiceAdapter> invoiceAdapterProvider;

  private final Provider<DeliveryTimeAdapter> deliveryTimeAdapterProvider;

  /**
   * Only stores the providers and calls none of them, so no Dialog or adapter exists until
   * injectMembers runs.
   */
  public CheckOutFragment_MembersInjector(Provider<Dialog> progressDialogProvider,
      Provider<CartItemAdapter> cartItemAdapterProvider,
      Provider<UserPromoAdapter> userPromoAdapterProvider,
      Provider<PaymentMethodAdapter> paymentMethodAdapterProvider,
      Provider<SavedAddressAdapter> savedAddressAdapterProvider,
      Provider<InvoiceAdapter> invoiceAdapterProvider,
      Provider<DeliveryTimeAdapter> deliveryTimeAdapterProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.cartItemAdapterProvider = cartItemAdapterProvider;
    this.userPromoAdapterProvider = userPromoAdapterProvider;
    this.paymentMethodAdapterProvider = paymentMethodAdapterProvider;
    this.savedAddressAdapterProvider = savedAddressAdapterProvider;
    this.invoiceAdapterProvider = invoiceAdapterProvider;
    this.deliveryTimeAdapterProvider = deliveryTimeAdapterProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface and takes the providers in the same
   * order as the constructor.
   */
  public static MembersInjector<CheckOutFragment> create(Provider<Dialog> progressDialogProvider,
      Provider<CartItemAdapter> cartItemAdapterProvider,
      Provider<UserPromoAdapter> userPromoAdapterProvider,
      Provider<PaymentMethodAdapter> paymentMethodAdapterProvider,
      Provider<SavedAddressAdapter> savedAddressAdapterProvider,
      Provider<InvoiceAdapter> invoiceAdapterProvider,
      Provider<DeliveryTimeAdapter> deliveryTimeAdapterProvider) {
    return new CheckOutFragment_MembersInjector(progressDialogProvider, cartItemAdapterProvider, userPromoAdapterProvider, paymentMethodAdapterProvider, savedAddressAdapterProvider, invoiceAdapterProvider, deliveryTimeAdapterProvider);
  }

  /**
   * Calls get() on each provider exactly once per injection; with unscoped providers, every
   * fragment injected gets its own adapters.
   */
  @Override
  public void injectMembers(CheckOutFragment instance) {
    // The Dialog is set first, through the base fragment's injector, and the adapters follow in
    // declaration order.
    BaseFragment_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectCartItemAdapter(instance, cartItemAdapterProvider.get());
    injectUserPromoAdapter(instance, userPromoAdapterProvider.get());
    injectPaymentMethodAdapter(instance, paymentMethodAdapterProvider.get());
    injectSavedAddressAdapter(instance, savedAddressAdapterProvider.get());
    injectInvoiceAdapter(instance, invoiceAdapterProvider.get());
    injectDeliveryTimeAdapter(instance, deliveryTimeAdapterProvider.get());
  }

  /**
   * Like each adapter setter below, this one is static so a caller can assign the adapter without
   * a provider; it replaces any current value and accepts null.
   */
  public static void injectCartItemAdapter(CheckOutFragment instance,
      CartItemAdapter cartItemAdapter) {
    instance.cartItemAdapter = cartItemAdapter;
  }

  public static void injectUserPromoAdapter(CheckOutFragment instance,
      UserPromoAdapter userPromoAdapter) {
    instance.userPromoAdapter = userPromoAdapter;
  }

  public static void injectPaymentMethodAdapter(CheckOutFragment instance,
      PaymentMethodAdapter paymentMethodAdapter) {
    instance.paymentMethodAdapter = paymentMethodAdapter;
  }

  public static void injectSavedAddressAdapter(CheckOutFragment instance,
      SavedAddressAdapter savedAddressAdapter) {
    instance.savedAddressAdapter = savedAddressAdapter;
  }

  public static void injectInvoiceAdapter(CheckOutFragment instance,
      InvoiceAdapter invoiceAdapter) {
    instance.invoiceAdapter = invoiceAdapter;
  }

  public static void injectDeliveryTimeAdapter(CheckOutFragment instance,
      DeliveryTimeAdapter deliveryTimeAdapter) {
    instance.deliveryTimeAdapter = deliveryTimeAdapter;
  }
}
