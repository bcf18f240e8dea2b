/*
 * Produces a PresenterDetailVpItemCbRates. It resolves a TodayNetworkService from its provider at
 * each get call and forwards it to CbRatesModule. Unlike the plain detail presenter factory beside
 * it, this one needs the network service, and its result is null-checked before return.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.PresenterDetailVpItemCbRates;

public final class CbRatesModule_ProvidePresenterDetailVpItemCbRates$App_4_35_4_alpariReleaseFactory implements Factory<PresenterDetailVpItemCbRates> {
  private final CbRatesModule module;

  /**
   * Held as a provider, so the service is looked up afresh whenever a presenter is built.
   */
  private final Provider<TodayNetworkService> serviceProvider;

  public CbRatesModule_ProvidePresenterDetailVpItemCbRates$App_4_35_4_alpariReleaseFactory(CbRatesModule module, Provider<TodayNetworkService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PresenterDetailVpItemCbRates get() {
    // Provider lookup and module call both repeat on every get.
    return providePresenterDetailVpItemCbRates$App_4_35_4_alpariRelease(module, serviceProvider.get());
  }

  public static CbRatesModule_ProvidePresenterDetailVpItemCbRates$App_4_35_4_alpariReleaseFactory create(CbRatesModule module, Provider<TodayNetworkService> serviceProvider) {
    return new CbRatesModule_ProvidePresenterDetailVpItemCbRates$App_4_35_4_alpariReleaseFactory(module, serviceProvider);
  }

  /**
   * Throws NullPointerException if CbRatesModule returns null.
   */
  public static PresenterDetailVpItemCbRates providePresenterDetailVpItemCbRates$App_4_35_4_alpariRelease(CbRatesModule instance, TodayNetworkService service) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterDetailVpItemCbRates$App_4_35_4_alpariRelease(service));
  }
}
