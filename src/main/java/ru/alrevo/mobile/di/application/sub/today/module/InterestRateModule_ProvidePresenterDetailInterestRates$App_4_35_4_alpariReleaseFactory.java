/*
 * Supplies PresenterDetailInterestRates instances by passing a TodayNetworkService to
 * InterestRateModule. The service is obtained from its provider each time get() runs, and the
 * module's result is checked for null before being returned.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.content.pages.today.interest_rates.detail.PresenterDetailInterestRates;

public final class InterestRateModule_ProvidePresenterDetailInterestRates$App_4_35_4_alpariReleaseFactory implements Factory<PresenterDetailInterestRates> {
  private final InterestRateModule module;

  /**
   * A provider rather than a value, so the service is looked up only when a presenter is
   * requested.
   */
  private final Provider<TodayNetworkService> serviceProvider;

  public InterestRateModule_ProvidePresenterDetailInterestRates$App_4_35_4_alpariReleaseFactory(InterestRateModule module, Provider<TodayNetworkService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PresenterDetailInterestRates get() {
    return providePresenterDetailInterestRates$App_4_35_4_alpariRelease(module, serviceProvider.get());
  }

  public static InterestRateModule_ProvidePresenterDetailInterestRates$App_4_35_4_alpariReleaseFactory create(InterestRateModule module, Provider<TodayNetworkService> serviceProvider) {
    return new InterestRateModule_ProvidePresenterDetailInterestRates$App_4_35_4_alpariReleaseFactory(module, serviceProvider);
  }

  public static PresenterDetailInterestRates providePresenterDetailInterestRates$App_4_35_4_alpariRelease(InterestRateModule instance, TodayNetworkService service) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterDetailInterestRates$App_4_35_4_alpariRelease(service));
  }
}
