/*
 * Supplies a PresenterVpCompanyNews. On each get call it fetches a TodayNetworkService from its
 * provider and forwards it to CompanyNewsModule. The returned presenter passes a null check before
 * reaching the caller.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.content.pages.today.company_news.vp.PresenterVpCompanyNews;

public final class CompanyNewsModule_ProvidePresenterVpCompanyNews$App_4_35_4_alpariReleaseFactory implements Factory<PresenterVpCompanyNews> {
  private final CompanyNewsModule module;

  /**
   * The single dependency, resolved lazily so constructing the factory has no side effects on the
   * service binding.
   */
  private final Provider<TodayNetworkService> serviceProvider;

  public CompanyNewsModule_ProvidePresenterVpCompanyNews$App_4_35_4_alpariReleaseFactory(CompanyNewsModule module, Provider<TodayNetworkService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PresenterVpCompanyNews get() {
    // The lookup and the module call are repeated for every request.
    return providePresenterVpCompanyNews$App_4_35_4_alpariRelease(module, serviceProvider.get());
  }

  public static CompanyNewsModule_ProvidePresenterVpCompanyNews$App_4_35_4_alpariReleaseFactory create(CompanyNewsModule module, Provider<TodayNetworkService> serviceProvider) {
    return new CompanyNewsModule_ProvidePresenterVpCompanyNews$App_4_35_4_alpariReleaseFactory(module, serviceProvider);
  }

  /**
   * A null result from the module surfaces as a NullPointerException.
   */
  public static PresenterVpCompanyNews providePresenterVpCompanyNews$App_4_35_4_alpariRelease(CompanyNewsModule instance, TodayNetworkService service) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterVpCompanyNews$App_4_35_4_alpariRelease(service));
  }
}
