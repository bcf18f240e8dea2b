/*
 * Builds the RepositoryAnalytics that the analytics presenter factories in this package consume. A
 * TodayNetworkService and the RoomDb are resolved from providers on each get call and passed to
 * AnalyticsModule's provide method, and the non-null result is returned.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.content.pages.today.analytics.commons.RepositoryAnalytics;
import ru.alrevo.mobile.db.RoomDb;

public final class AnalyticsModule_ProvideRepository$App_4_35_4_alpariReleaseFactory implements Factory<RepositoryAnalytics> {
  private final AnalyticsModule module;

  private final Provider<TodayNetworkService> serviceProvider;

  /**
   * The database handle is held as a provider, so the RoomDb binding is only resolved when a
   * repository is requested.
   */
  private final Provider<RoomDb> roomDbProvider;

  public AnalyticsModule_ProvideRepository$App_4_35_4_alpariReleaseFactory(AnalyticsModule module, Provider<TodayNetworkService> serviceProvider, Provider<RoomDb> roomDbProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public RepositoryAnalytics get() {
    // The service is fetched first, then the database. Both feed the module method on every call.
    return provideRepository$App_4_35_4_alpariRelease(module, serviceProvider.get(), roomDbProvider.get());
  }

  public static AnalyticsModule_ProvideRepository$App_4_35_4_alpariReleaseFactory create(AnalyticsModule module, Provider<TodayNetworkService> serviceProvider, Provider<RoomDb> roomDbProvider) {
    return new AnalyticsModule_ProvideRepository$App_4_35_4_alpariReleaseFactory(module, serviceProvider, roomDbProvider);
  }

  /**
   * The argument order mirrors the module method's parameters. A null repository becomes a
   * NullPointerException.
   */
  public static RepositoryAnalytics provideRepository$App_4_35_4_alpariRelease(AnalyticsModule instance, TodayNetworkService service, RoomDb roomDb) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository$App_4_35_4_alpariRelease(service, roomDb));
  }
}
