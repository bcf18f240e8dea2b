/*
 * Supplies the PresenterSectionCbRates for the CB rates section. Each get call fetches a
 * TodayNetworkService from its provider and hands it to CbRatesModule's provide method, returning
 * the result only if it is non-null.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.content.pages.today.sections.cb_rates.PresenterSectionCbRates;

public final class CbRatesModule_ProvidePresenterSectionCbRates$App_4_35_4_alpariReleaseFactory implements Factory<PresenterSectionCbRates> {
  private final CbRatesModule module;

  /**
   * Resolved lazily, so the service binding is touched only when a presenter is requested.
   */
  private final Provider<TodayNetworkService> serviceProvider;

  public CbRatesModule_ProvidePresenterSectionCbRates$App_4_35_4_alpariReleaseFactory(CbRatesModule module, Provider<TodayNetworkService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PresenterSectionCbRates get() {
    // Repeated calls repeat both the provider lookup and the module method.
    return providePresenterSectionCbRates$App_4_35_4_alpariRelease(module, serviceProvider.get());
  }

  public static CbRatesModule_ProvidePresenterSectionCbRates$App_4_35_4_alpariReleaseFactory create(CbRatesModule module, Provider<TodayNetworkService> serviceProvider) {
    return new CbRatesModule_ProvidePresenterSectionCbRates$App_4_35_4_alpariReleaseFactory(module, serviceProvider);
  }

  /**
   * Static path without a factory instance. A null from the module becomes a NullPointerException.
   */
  public static PresenterSectionCbRates providePresenterSectionCbRates$App_4_35_4_alpariRelease(CbRatesModule instance, TodayNetworkService service) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterSectionCbRates$App_4_35_4_alpariRelease(service));
  }
}
