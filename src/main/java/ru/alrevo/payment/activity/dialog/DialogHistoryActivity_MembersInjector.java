/*
 * Fills the sdk field of an existing DialogHistoryActivity with an AlrevoSdk taken from a
 * provider. injectMembers resolves the provider and delegates to injectSdk, which writes the field
 * directly, so that field must be visible to this package.
 */
package ru.alrevo.payment.activity.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;

public final class DialogHistoryActivity_MembersInjector implements MembersInjector<DialogHistoryActivity> {
  private final Provider<AlrevoSdk> sdkProvider;

  public DialogHistoryActivity_MembersInjector(Provider<AlrevoSdk> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  public static MembersInjector<DialogHistoryActivity> create(Provider<AlrevoSdk> sdkProvider) {
    return new DialogHistoryActivity_MembersInjector(sdkProvider);
  }

  @Override
  public void injectMembers(DialogHistoryActivity instance) {
    injectSdk(instance, sdkProvider.get());
  }

  /**
   * Plain assignment with no null check: whatever value is passed replaces the current field.
   */
  public static void injectSdk(DialogHistoryActivity instance, AlrevoSdk sdk) {
    instance.sdk = sdk;
  }
}
