/*
 * Fills the sdk field of a DocumentsFragment: injectMembers asks the stored Provider for an
 * AlrevoSdk and passes it to the static injectSdk, which does the assignment.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.documents;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;

public final class DocumentsFragment_MembersInjector implements MembersInjector<DocumentsFragment> {
  private final Provider<AlrevoSdk> sdkProvider;

  public DocumentsFragment_MembersInjector(Provider<AlrevoSdk> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  public static MembersInjector<DocumentsFragment> create(Provider<AlrevoSdk> sdkProvider) {
    return new DocumentsFragment_MembersInjector(sdkProvider);
  }

  @Override
  public void injectMembers(DocumentsFragment instance) {
    injectSdk(instance, sdkProvider.get());
  }

  public static void injectSdk(DocumentsFragment instance, AlrevoSdk sdk) {
    // Writes the field directly, so the field must be visible to this package; a null sdk is
    // stored as is.
    instance.sdk = sdk;
  }
}
