/*
 * Creates the PresenterSectionAnalytics used for the analytics section. It takes the same two
 * inputs as the detail presenter's factory, a TodayNetworkService and a RepositoryAnalytics, and
 * forwards them to AnalyticsModule. Inputs are fetched from providers only when get runs, and the
 * presenter returned is checked for null.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.content.pages.today.analytics.commons.RepositoryAnalytics;
import ru.alrevo.mobile.content.pages.today.sections.analytics.PresenterSectionAnalytics;

public final class AnalyticsModule_ProvideAnalyticsSectionPresenter$App_4_35_4_alpariReleaseFactory implements Factory<PresenterSectionAnalytics> {
  private final AnalyticsModule module;

  private final Provider<TodayNetworkService> serviceProvider;

  /**
   * RepositoryAnalytics is the type AnalyticsModule builds in its repository factory.
   */
  private final Provider<RepositoryAnalytics> repositoryProvider;

  public AnalyticsModule_ProvideAnalyticsSectionPresenter$App_4_35_4_alpariReleaseFactory(AnalyticsModule module, Provider<TodayNetworkService> serviceProvider, Provider<RepositoryAnalytics> repositoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PresenterSectionAnalytics get() {
    // Each call asks both providers again and reruns the module method, so repeated calls may
    // yield distinct presenters unless an outer scope caches them.
    return provideAnalyticsSectionPresenter$App_4_35_4_alpariRelease(module, serviceProvider.get(), repositoryProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsSectionPresenter$App_4_35_4_alpariReleaseFactory create(AnalyticsModule module, Provider<TodayNetworkService> serviceProvider, Provider<RepositoryAnalytics> repositoryProvider) {
    return new AnalyticsModule_ProvideAnalyticsSectionPresenter$App_4_35_4_alpariReleaseFactory(module, serviceProvider, repositoryProvider);
  }

  /**
   * Static entry that skips the stored providers. A null from the module method is turned into a
   * NullPointerException.
   */
  public static PresenterSectionAnalytics provideAnalyticsSectionPresenter$App_4_35_4_alpariRelease(AnalyticsModule instance, TodayNetworkService service, RepositoryAnalytics repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsSectionPresenter$App_4_35_4_alpariRelease(service, repository));
  }
}
