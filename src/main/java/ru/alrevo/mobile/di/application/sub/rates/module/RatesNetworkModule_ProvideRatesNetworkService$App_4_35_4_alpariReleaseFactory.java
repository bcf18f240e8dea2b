/*
 * Turns a Retrofit into a RatesNetworkService through RatesNetworkModule. Several factories in
 * this document produce Retrofit, so the one behind retrofitProvider is chosen where the graph
 * calls create. Each get resolves that Retrofit and passes it to the static provide method, which
 * calls the module and rejects null.
 */
package ru.alrevo.mobile.di.application.sub.rates.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.alrevo.mobile.commons.network.RatesNetworkService;

public final class RatesNetworkModule_ProvideRatesNetworkService$App_4_35_4_alpariReleaseFactory implements Factory<RatesNetworkService> {
  private final RatesNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RatesNetworkModule_ProvideRatesNetworkService$App_4_35_4_alpariReleaseFactory(RatesNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Retrofit is fetched on each call, so the service is built from whatever Retrofit the provider
   * returns at that time.
   */
  @Override
  public RatesNetworkService get() {
    return provideRatesNetworkService$App_4_35_4_alpariRelease(module, retrofitProvider.get());
  }

  public static RatesNetworkModule_ProvideRatesNetworkService$App_4_35_4_alpariReleaseFactory create(RatesNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new RatesNetworkModule_ProvideRatesNetworkService$App_4_35_4_alpariReleaseFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException if the module returns a null service.
   */
  public static RatesNetworkService provideRatesNetworkService$App_4_35_4_alpariRelease(RatesNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRatesNetworkService$App_4_35_4_alpariRelease(retrofit));
  }
}
