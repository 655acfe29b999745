/*
 * Fills the injectable fields of a TutorialsActivity. injectMembers resolves the adapter provider
 * first and the dialog provider second. Each result goes to its field through a static helper, and
 * the helpers can also be called on their own. The fields are written directly, so they must be
 * visible within this package.
 */
package com.telrelia.customer.ui.tutorials;

import android.app.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialsActivity_MembersInjector implements MembersInjector<TutorialsActivity> {
  private final Provider<TutorialAdapter> tutorialAdapterProvider;

  private final Provider<Dialog> progressDialogProvider;

  public TutorialsActivity_MembersInjector(Provider<TutorialAdapter> tutorialAdapterProvider,
      Provider<Dialog> progressDialogProvider) {
    this.tutorialAdapterProvider = tutorialAdapterProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<TutorialsActivity> create(
      Provider<TutorialAdapter> tutorialAdapterProvider,
      Provider<Dialog> progressDialogProvider) {
    return new TutorialsActivity_MembersInjector(tutorialAdapterProvider, progressDialogProvider);
  }

  @Override
  public void injectMembers(TutorialsActivity instance) {
    // Each run asks the providers again, so a repeated call may assign new objects unless the
    // providers are scoped.
    injectTutorialAdapter(instance, tutorialAdapterProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  public static void injectTutorialAdapter(TutorialsActivity instance,
      TutorialAdapter tutorialAdapter) {
    // A plain field write with no null check, so whatever the provider returned is stored as is.
    instance.tutorialAdapter = tutorialAdapter;
  }

  public static void injectProgressDialog(TutorialsActivity instance, Dialog progressDialog) {
    instance.progressDialog = progressDialog;
  }
}
