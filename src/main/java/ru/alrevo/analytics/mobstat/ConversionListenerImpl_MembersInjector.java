/*
 * Sets the prefRepo field of a ConversionListenerImpl that already exists. injectMembers takes a
 * PreferenceRepository from the provider and hands it to the static injectPrefRepo, which callers
 * can also use directly with a repository they hold.
 */
package ru.alrevo.analytics.mobstat;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.common.preference.PreferenceRepository;

public final class ConversionListenerImpl_MembersInjector implements MembersInjector<ConversionListenerImpl> {
  private final Provider<PreferenceRepository> prefRepoProvider;

  public ConversionListenerImpl_MembersInjector(Provider<PreferenceRepository> prefRepoProvider) {
    this.prefRepoProvider = prefRepoProvider;
  }

  public static MembersInjector<ConversionListenerImpl> create(Provider<PreferenceRepository> prefRepoProvider) {
    return new ConversionListenerImpl_MembersInjector(prefRepoProvider);
  }

  @Override
  public void injectMembers(ConversionListenerImpl instance) {
    // get() runs on every injection, so whether instances share one repository depends on how the
    // provider is scoped.
    injectPrefRepo(instance, prefRepoProvider.get());
  }

  public static void injectPrefRepo(ConversionListenerImpl instance, PreferenceRepository prefRepo) {
    instance.prefRepo = prefRepo;
  }
}
