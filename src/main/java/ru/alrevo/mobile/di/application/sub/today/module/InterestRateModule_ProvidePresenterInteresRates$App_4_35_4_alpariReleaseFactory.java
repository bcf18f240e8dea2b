/*
 * Supplies PresenterInterestRates instances from InterestRateModule and a TodayNetworkService. The
 * method is spelled providePresenterInteresRates in both this class and the module, and the two
 * must stay in step. The service is fetched in get() and the module's result must not be null.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.content.pages.today.interest_rates.vp.PresenterInterestRates;

public final class InterestRateModule_ProvidePresenterInteresRates$App_4_35_4_alpariReleaseFactory implements Factory<PresenterInterestRates> {
  private final InterestRateModule module;

  private final Provider<TodayNetworkService> serviceProvider;

  public InterestRateModule_ProvidePresenterInteresRates$App_4_35_4_alpariReleaseFactory(InterestRateModule module, Provider<TodayNetworkService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PresenterInterestRates get() {
    // The service is resolved at call time and forwarded with the module to the static helper.
    return providePresenterInteresRates$App_4_35_4_alpariRelease(module, serviceProvider.get());
  }

  public static InterestRateModule_ProvidePresenterInteresRates$App_4_35_4_alpariReleaseFactory create(InterestRateModule module, Provider<TodayNetworkService> serviceProvider) {
    return new InterestRateModule_ProvidePresenterInteresRates$App_4_35_4_alpariReleaseFactory(module, serviceProvider);
  }

  /**
   * The helper name mirrors the module method exactly, including its spelling.
   */
  public static PresenterInterestRates providePresenterInteresRates$App_4_35_4_alpariRelease(InterestRateModule instance, TodayNetworkService service) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterInteresRates$App_4_35_4_alpariRelease(service));
  }
}
