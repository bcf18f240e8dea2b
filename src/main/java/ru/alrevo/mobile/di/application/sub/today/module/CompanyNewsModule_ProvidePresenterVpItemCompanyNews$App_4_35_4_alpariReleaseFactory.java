/*
 * Produces a PresenterVpItemCompanyNews from two inputs, the TodayNetworkService and the RoomDb.
 * Both are resolved through providers on each get call and passed in that order to
 * CompanyNewsModule's provide method. Of the company news factories shown, only this one also
 * takes the database. The result is null-checked.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.content.pages.today.company_news.vp.item.PresenterVpItemCompanyNews;
import ru.alrevo.mobile.db.RoomDb;

public final class CompanyNewsModule_ProvidePresenterVpItemCompanyNews$App_4_35_4_alpariReleaseFactory implements Factory<PresenterVpItemCompanyNews> {
  private final CompanyNewsModule module;

  private final Provider<TodayNetworkService> serviceProvider;

  /**
   * Held as a provider so the Room database binding is resolved only when a presenter is
   * requested.
   */
  private final Provider<RoomDb> roomDbProvider;

  public CompanyNewsModule_ProvidePresenterVpItemCompanyNews$App_4_35_4_alpariReleaseFactory(CompanyNewsModule module, Provider<TodayNetworkService> serviceProvider, Provider<RoomDb> roomDbProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public PresenterVpItemCompanyNews get() {
    // The service is fetched before the database, and both lookups plus the module method run on
    // every call.
    return providePresenterVpItemCompanyNews$App_4_35_4_alpariRelease(module, serviceProvider.get(), roomDbProvider.get());
  }

  public static CompanyNewsModule_ProvidePresenterVpItemCompanyNews$App_4_35_4_alpariReleaseFactory create(CompanyNewsModule module, Provider<TodayNetworkService> serviceProvider, Provider<RoomDb> roomDbProvider) {
    return new CompanyNewsModule_ProvidePresenterVpItemCompanyNews$App_4_35_4_alpariReleaseFactory(module, serviceProvider, roomDbProvider);
  }

  /**
   * The argument order must match the module method's parameters. A null presenter becomes a
   * NullPointerException.
   */
  public static PresenterVpItemCompanyNews providePresenterVpItemCompanyNews$App_4_35_4_alpariRelease(CompanyNewsModule instance, TodayNetworkService service, RoomDb roomDb) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterVpItemCompanyNews$App_4_35_4_alpariRelease(service, roomDb));
  }
}
