/*
 * Fills three fields of an already built EnvironmentsPresenterImpl from the providers given to the
 * constructor or to create(). injectMembers takes one value from each provider on every call, in
 * the order sdk, repository, environment manager, and assigns each through its own static helper.
 * A caller can also set a single field by calling that helper directly. Because the fields are
 * assigned directly, they must be visible from this package.
 */
package ru.alrevo.mobile.content.pages.personalAccount.environments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo;

public final class EnvironmentsPresenterImpl_MembersInjector implements MembersInjector<EnvironmentsPresenterImpl> {
  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<IMainRepo> repositoryProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public EnvironmentsPresenterImpl_MembersInjector(Provider<AlrevoSdk> sdkProvider,
      Provider<IMainRepo> repositoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.sdkProvider = sdkProvider;
    this.repositoryProvider = repositoryProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  public static MembersInjector<EnvironmentsPresenterImpl> create(Provider<AlrevoSdk> sdkProvider,
      Provider<IMainRepo> repositoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new EnvironmentsPresenterImpl_MembersInjector(sdkProvider, repositoryProvider, environmentManagerProvider);
  }

  @Override
  public void injectMembers(EnvironmentsPresenterImpl instance) {
    // Nothing here caches provider results: a second injectMembers call asks all three providers
    // again, and they may return new or shared objects depending on how they are bound.
    injectSdk(instance, sdkProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
  }

  public static void injectSdk(EnvironmentsPresenterImpl instance, AlrevoSdk sdk) {
    instance.sdk = sdk;
  }

  public static void injectRepository(EnvironmentsPresenterImpl instance, IMainRepo repository) {
    instance.repository = repository;
  }

  public static void injectEnvironmentManager(EnvironmentsPresenterImpl instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }
}
