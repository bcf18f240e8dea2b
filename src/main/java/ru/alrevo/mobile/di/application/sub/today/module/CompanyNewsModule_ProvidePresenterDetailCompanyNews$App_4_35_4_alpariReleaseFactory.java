/*
 * Builds a PresenterDetailCompanyNews from a TodayNetworkService. The service is drawn from its
 * provider on each get call and passed to CompanyNewsModule's provide method, and the presenter is
 * null-checked before return.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.content.pages.today.company_news.detail.PresenterDetailCompanyNews;

public final class CompanyNewsModule_ProvidePresenterDetailCompanyNews$App_4_35_4_alpariReleaseFactory implements Factory<PresenterDetailCompanyNews> {
  private final CompanyNewsModule module;

  /**
   * Kept as a provider, so the network service is resolved only when get runs.
   */
  private final Provider<TodayNetworkService> serviceProvider;

  public CompanyNewsModule_ProvidePresenterDetailCompanyNews$App_4_35_4_alpariReleaseFactory(CompanyNewsModule module, Provider<TodayNetworkService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PresenterDetailCompanyNews get() {
    // Both the provider lookup and the module method run on every call, with no caching here.
    return providePresenterDetailCompanyNews$App_4_35_4_alpariRelease(module, serviceProvider.get());
  }

  public static CompanyNewsModule_ProvidePresenterDetailCompanyNews$App_4_35_4_alpariReleaseFactory create(CompanyNewsModule module, Provider<TodayNetworkService> serviceProvider) {
    return new CompanyNewsModule_ProvidePresenterDetailCompanyNews$App_4_35_4_alpariReleaseFactory(module, serviceProvider);
  }

  /**
   * checkNotNullFromProvides turns a null presenter into a NullPointerException.
   */
  public static PresenterDetailCompanyNews providePresenterDetailCompanyNews$App_4_35_4_alpariRelease(CompanyNewsModule instance, TodayNetworkService service) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterDetailCompanyNews$App_4_35_4_alpariRelease(service));
  }
}
