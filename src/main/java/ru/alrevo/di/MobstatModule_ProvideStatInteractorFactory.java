/*
 * Builds the MobstatInteractor for Dagger by calling MobstatModule.provideStatInteractor with an
 * IMobstatService and an IDeviceRegisterService. The constructor or create only stores the module
 * and the two providers. Each get pulls a value from both providers in that order and passes them
 * to the static helper, which rejects a null result.
 */
package ru.alrevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.analytics.mobstat.MobstatInteractor;
import ru.alrevo.analytics.mobstat.network.IDeviceRegisterService;
import ru.alrevo.analytics.mobstat.network.IMobstatService;

public final class MobstatModule_ProvideStatInteractorFactory implements Factory<MobstatInteractor> {
  private final MobstatModule module;

  private final Provider<IMobstatService> mobStatServiceProvider;

  private final Provider<IDeviceRegisterService> deviceRegisterServiceProvider;

  public MobstatModule_ProvideStatInteractorFactory(
      MobstatModule module,
      Provider<IMobstatService> mobStatServiceProvider,
      Provider<IDeviceRegisterService> deviceRegisterServiceProvider) {
    this.module = module;
    this.mobStatServiceProvider = mobStatServiceProvider;
    this.deviceRegisterServiceProvider = deviceRegisterServiceProvider;
  }

  @Override
  public MobstatInteractor get() {
    // Both providers are asked again on every get, so whether the services are shared between
    // calls depends on the providers' own scoping.
    return provideStatInteractor(
        module, mobStatServiceProvider.get(), deviceRegisterServiceProvider.get());
  }

  public static MobstatModule_ProvideStatInteractorFactory create(
      MobstatModule module,
      Provider<IMobstatService> mobStatServiceProvider,
      Provider<IDeviceRegisterService> deviceRegisterServiceProvider) {
    return new MobstatModule_ProvideStatInteractorFactory(
        module, mobStatServiceProvider, deviceRegisterServiceProvider);
  }

  public static MobstatInteractor provideStatInteractor(
      MobstatModule instance,
      IMobstatService mobStatService,
      IDeviceRegisterService deviceRegisterApiService) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null interactor.
    return Preconditions.checkNotNullFromProvides(
        instance.provideStatInteractor(mobStatService, deviceRegisterApiService));
  }
}
