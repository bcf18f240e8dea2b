/*
 * Supplies a PresenterCbRates by fetching a TodayNetworkService from its provider on each get call
 * and passing it to CbRatesModule's provide method. The returned presenter goes through a null
 * check before reaching the caller.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.content.pages.today.cb_rates.PresenterCbRates;

public final class CbRatesModule_ProvidePresenterCbRates$App_4_35_4_alpariReleaseFactory implements Factory<PresenterCbRates> {
  private final CbRatesModule module;

  /**
   * Resolved only inside get, so constructing the factory does not touch the network service
   * binding.
   */
  private final Provider<TodayNetworkService> serviceProvider;

  public CbRatesModule_ProvidePresenterCbRates$App_4_35_4_alpariReleaseFactory(CbRatesModule module, Provider<TodayNetworkService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PresenterCbRates get() {
    // Each call repeats the lookup and reruns the module method.
    return providePresenterCbRates$App_4_35_4_alpariRelease(module, serviceProvider.get());
  }

  public static CbRatesModule_ProvidePresenterCbRates$App_4_35_4_alpariReleaseFactory create(CbRatesModule module, Provider<TodayNetworkService> serviceProvider) {
    return new CbRatesModule_ProvidePresenterCbRates$App_4_35_4_alpariReleaseFactory(module, serviceProvider);
  }

  /**
   * A null presenter from the module is turned into a NullPointerException.
   */
  public static PresenterCbRates providePresenterCbRates$App_4_35_4_alpariRelease(CbRatesModule instance, TodayNetworkService service) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterCbRates$App_4_35_4_alpariRelease(service));
  }
}
