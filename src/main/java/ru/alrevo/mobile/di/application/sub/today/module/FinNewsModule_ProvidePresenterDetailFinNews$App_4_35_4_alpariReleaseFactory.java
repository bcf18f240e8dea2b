/*
 * Creates PresenterDetailFinNews instances by handing a TodayNetworkService, fetched from its
 * provider at call time, to FinNewsModule. A null from the module is turned into a
 * NullPointerException by checkNotNullFromProvides.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.content.pages.today.fin_news.detail.PresenterDetailFinNews;

public final class FinNewsModule_ProvidePresenterDetailFinNews$App_4_35_4_alpariReleaseFactory implements Factory<PresenterDetailFinNews> {
  private final FinNewsModule module;

  private final Provider<TodayNetworkService> serviceProvider;

  public FinNewsModule_ProvidePresenterDetailFinNews$App_4_35_4_alpariReleaseFactory(FinNewsModule module, Provider<TodayNetworkService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PresenterDetailFinNews get() {
    // The service is fetched fresh from the provider on every call, so the provider's scope
    // decides sharing.
    return providePresenterDetailFinNews$App_4_35_4_alpariRelease(module, serviceProvider.get());
  }

  public static FinNewsModule_ProvidePresenterDetailFinNews$App_4_35_4_alpariReleaseFactory create(FinNewsModule module, Provider<TodayNetworkService> serviceProvider) {
    return new FinNewsModule_ProvidePresenterDetailFinNews$App_4_35_4_alpariReleaseFactory(module, serviceProvider);
  }

  /**
   * Static entry point used by get() and usable directly when the module and service are already
   * at hand.
   */
  public static PresenterDetailFinNews providePresenterDetailFinNews$App_4_35_4_alpariRelease(FinNewsModule instance, TodayNetworkService service) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterDetailFinNews$App_4_35_4_alpariRelease(service));
  }
}
