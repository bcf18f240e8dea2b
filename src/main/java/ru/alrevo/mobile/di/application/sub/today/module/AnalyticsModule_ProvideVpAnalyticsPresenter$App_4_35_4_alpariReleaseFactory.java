/*
 * Supplies a PresenterVpAnalytics. Each get call resolves a TodayNetworkService and a
 * RepositoryAnalytics from their providers and passes both to AnalyticsModule's provide method.
 * The presenter that method returns is null-checked before it is handed back, and nothing is
 * cached by this factory.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.content.pages.today.analytics.commons.RepositoryAnalytics;
import ru.alrevo.mobile.content.pages.today.analytics.vp.PresenterVpAnalytics;

public final class AnalyticsModule_ProvideVpAnalyticsPresenter$App_4_35_4_alpariReleaseFactory implements Factory<PresenterVpAnalytics> {
  private final AnalyticsModule module;

  private final Provider<TodayNetworkService> serviceProvider;

  /**
   * The repository is drawn from the RepositoryAnalytics binding that AnalyticsModule also
   * provides from the service and the Room database.
   */
  private final Provider<RepositoryAnalytics> repositoryProvider;

  public AnalyticsModule_ProvideVpAnalyticsPresenter$App_4_35_4_alpariReleaseFactory(AnalyticsModule module, Provider<TodayNetworkService> serviceProvider, Provider<RepositoryAnalytics> repositoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PresenterVpAnalytics get() {
    // Providers are queried in argument order, service then repository, every time get is called.
    return provideVpAnalyticsPresenter$App_4_35_4_alpariRelease(module, serviceProvider.get(), repositoryProvider.get());
  }

  public static AnalyticsModule_ProvideVpAnalyticsPresenter$App_4_35_4_alpariReleaseFactory create(AnalyticsModule module, Provider<TodayNetworkService> serviceProvider, Provider<RepositoryAnalytics> repositoryProvider) {
    return new AnalyticsModule_ProvideVpAnalyticsPresenter$App_4_35_4_alpariReleaseFactory(module, serviceProvider, repositoryProvider);
  }

  /**
   * Usable without an instance. Throws NullPointerException if the module returns no presenter.
   */
  public static PresenterVpAnalytics provideVpAnalyticsPresenter$App_4_35_4_alpariRelease(AnalyticsModule instance, TodayNetworkService service, RepositoryAnalytics repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideVpAnalyticsPresenter$App_4_35_4_alpariRelease(service, repository));
  }
}
