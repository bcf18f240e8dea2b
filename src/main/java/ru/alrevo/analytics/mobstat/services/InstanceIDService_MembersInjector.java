/*
 * Sets the sdk field of an InstanceIDService from a Provider of AlrevoSdk, for use with Dagger
 * member injection. injectMembers fetches a value from the provider on each call and hands it to
 * the static injectSdk, which writes the field directly.
 */
package ru.alrevo.analytics.mobstat.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;

public final class InstanceIDService_MembersInjector implements MembersInjector<InstanceIDService> {
  private final Provider<AlrevoSdk> sdkProvider;

  public InstanceIDService_MembersInjector(Provider<AlrevoSdk> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  public static MembersInjector<InstanceIDService> create(Provider<AlrevoSdk> sdkProvider) {
    return new InstanceIDService_MembersInjector(sdkProvider);
  }

  @Override
  public void injectMembers(InstanceIDService instance) {
    // A new provider call happens on each injection, so whether instances share one AlrevoSdk
    // depends on how that provider is scoped.
    injectSdk(instance, sdkProvider.get());
  }

  /**
   * The field is assigned directly, so it must stay visible to this package; until this runs the
   * field keeps its default value.
   */
  public static void injectSdk(InstanceIDService instance, AlrevoSdk sdk) {
    instance.sdk = sdk;
  }
}
