/*
 * Fills the injected fields of a FaqsFragment. injectMembers first sets the progress dialog
 * through the base fragment's injector and then sets faqAdapter. Each call takes fresh values from
 * both providers, so a fragment never shares the instances another call received.
 */
package com.telrelia.customer.ui.faqs;

import android.app.Dialog;

import com.telrelia.customer.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqsFragment_MembersInjector implements MembersInjector<FaqsFragment> {
  private final Provider<Dialog> progressDialogProvider;

  private final Provider<FaqAdapter> faqAdapterProvider;

  public FaqsFragment_MembersInjector(Provider<Dialog> progressDialogProvider,
      Provider<FaqAdapter> faqAdapterProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.faqAdapterProvider = faqAdapterProvider;
  }

  public static MembersInjector<FaqsFragment> create(Provider<Dialog> progressDialogProvider,
      Provider<FaqAdapter> faqAdapterProvider) {
    return new FaqsFragment_MembersInjector(progressDialogProvider, faqAdapterProvider);
  }

  @Override
  public void injectMembers(FaqsFragment instance) {
    BaseFragment_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectFaqAdapter(instance, faqAdapterProvider.get());
  }

  /**
   * Static, so the adapter can be assigned without an injector object. The direct field write only
   * compiles if faqAdapter is visible within this package.
   */
  public static void injectFaqAdapter(FaqsFragment instance, FaqAdapter faqAdapter) {
    instance.faqAdapter = faqAdapter;
  }
}
