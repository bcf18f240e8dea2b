/*
 * Turns a Retrofit taken from its provider into a SignalCenterService through the module's
 * provideSignalCenterService. Each get() asks the provider for Retrofit and calls the module
 * again. The signal-center component wraps this factory in DoubleCheck, so under it the service is
 * built only once.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalCenterService;

public final class SignalCenterModule_ProvideSignalCenterServiceFactory implements Factory<SignalCenterService> {
  private final SignalCenterModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SignalCenterModule_ProvideSignalCenterServiceFactory(SignalCenterModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignalCenterService get() {
    return provideSignalCenterService(module, retrofitProvider.get());
  }

  public static SignalCenterModule_ProvideSignalCenterServiceFactory create(
      SignalCenterModule module, Provider<Retrofit> retrofitProvider) {
    return new SignalCenterModule_ProvideSignalCenterServiceFactory(module, retrofitProvider);
  }

  public static SignalCenterService provideSignalCenterService(SignalCenterModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null service with NullPointerException, which keeps null
    // out of the use case that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideSignalCenterService(retrofit));
  }
}
