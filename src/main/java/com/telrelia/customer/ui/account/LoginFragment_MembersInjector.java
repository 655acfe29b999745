/*
 * Injects a LoginFragment in two steps. First it sets the inherited progressDialog field through
 * BaseFragment_MembersInjector's static helper, then it sets the fragment's own countryAdapter
 * field. Each injectMembers call fetches one Dialog and one CountryAdapter from the providers.
 */
package com.telrelia.customer.ui.account;

import android.app.Dialog;

import com.telrelia.customer.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<Dialog> progressDialogProvider;

  private final Provider<CountryAdapter> countryAdapterProvider;

  public LoginFragment_MembersInjector(Provider<Dialog> progressDialogProvider,
      Provider<CountryAdapter> countryAdapterProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.countryAdapterProvider = countryAdapterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<Dialog> progressDialogProvider,
      Provider<CountryAdapter> countryAdapterProvider) {
    return new LoginFragment_MembersInjector(progressDialogProvider, countryAdapterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The superclass field is filled first by reusing the base injector's helper, so that
    // assignment is written in one place only.
    BaseFragment_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectCountryAdapter(instance, countryAdapterProvider.get());
  }

  public static void injectCountryAdapter(LoginFragment instance, CountryAdapter countryAdapter) {
    // This is a direct field write, so countryAdapter must not be private.
    instance.countryAdapter = countryAdapter;
  }
}
