/*
 * Builds PresenterSectionEC instances from an ECModule, a TodayNetworkService and an
 * ECFiltersManager. Both dependencies are kept as providers and resolved only when get() runs.
 * Their values then go to the static helper, which calls the module and rejects a null result.
 * This factory keeps nothing between calls, so every get() calls the module method again.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.ECFiltersManager;
import ru.alrevo.mobile.content.pages.today.sections.events_calendar.PresenterSectionEC;

public final class ECModule_ProvidePresenterSectionItemEc$App_4_35_4_alpariReleaseFactory implements Factory<PresenterSectionEC> {
  private final ECModule module;

  /**
   * The service and filter-manager providers are held rather than their values, so nothing is
   * fetched until a presenter is actually requested.
   */
  private final Provider<TodayNetworkService> serviceProvider;

  private final Provider<ECFiltersManager> filterManagerProvider;

  public ECModule_ProvidePresenterSectionItemEc$App_4_35_4_alpariReleaseFactory(ECModule module, Provider<TodayNetworkService> serviceProvider, Provider<ECFiltersManager> filterManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.filterManagerProvider = filterManagerProvider;
  }

  @Override
  public PresenterSectionEC get() {
    // Java evaluates arguments left to right, so the service is fetched before the filter manager.
    // Whether repeated calls share those instances depends on how the two providers are scoped,
    // not on this class.
    return providePresenterSectionItemEc$App_4_35_4_alpariRelease(module, serviceProvider.get(), filterManagerProvider.get());
  }

  public static ECModule_ProvidePresenterSectionItemEc$App_4_35_4_alpariReleaseFactory create(ECModule module, Provider<TodayNetworkService> serviceProvider, Provider<ECFiltersManager> filterManagerProvider) {
    return new ECModule_ProvidePresenterSectionItemEc$App_4_35_4_alpariReleaseFactory(module, serviceProvider, filterManagerProvider);
  }

  public static PresenterSectionEC providePresenterSectionItemEc$App_4_35_4_alpariRelease(ECModule instance, TodayNetworkService service, ECFiltersManager filterManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterSectionItemEc$App_4_35_4_alpariRelease(service, filterManager));
  }
}
