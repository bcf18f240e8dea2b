/*
 * Builds PresenterVpItemEC instances from an ECModule plus a TodayNetworkService and an
 * ECFiltersManager. It is wired the same way as the section presenter factory for the same module:
 * providers are stored at construction and read lazily in get(). The static helper then calls the
 * module and rejects null.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.ECFiltersManager;
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.PresenterVpItemEC;

public final class ECModule_ProvidePresenterVpItemEc$App_4_35_4_alpariReleaseFactory implements Factory<PresenterVpItemEC> {
  private final ECModule module;

  private final Provider<TodayNetworkService> serviceProvider;

  /**
   * Held as a provider, so each get() reads the filter manager again; whether that yields the same
   * object is up to the provider's scope.
   */
  private final Provider<ECFiltersManager> filterManagerProvider;

  public ECModule_ProvidePresenterVpItemEc$App_4_35_4_alpariReleaseFactory(ECModule module, Provider<TodayNetworkService> serviceProvider, Provider<ECFiltersManager> filterManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.filterManagerProvider = filterManagerProvider;
  }

  @Override
  public PresenterVpItemEC get() {
    // The service is resolved first, then the filter manager, then the module is called with both.
    return providePresenterVpItemEc$App_4_35_4_alpariRelease(module, serviceProvider.get(), filterManagerProvider.get());
  }

  public static ECModule_ProvidePresenterVpItemEc$App_4_35_4_alpariReleaseFactory create(ECModule module, Provider<TodayNetworkService> serviceProvider, Provider<ECFiltersManager> filterManagerProvider) {
    return new ECModule_ProvidePresenterVpItemEc$App_4_35_4_alpariReleaseFactory(module, serviceProvider, filterManagerProvider);
  }

  public static PresenterVpItemEC providePresenterVpItemEc$App_4_35_4_alpariRelease(ECModule instance, TodayNetworkService service, ECFiltersManager filterManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterVpItemEc$App_4_35_4_alpariRelease(service, filterManager));
  }
}
