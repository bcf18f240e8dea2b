/*
 * Builds PresenterFinNews instances from FinNewsModule using a TodayNetworkService and a
 * FinNewsFilterManager. Both are taken from providers when get() is called and passed in that
 * order to the static helper. The helper calls the module and rejects a null result.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.content.pages.today.fin_news.PresenterFinNews;
import ru.alrevo.mobile.content.pages.today.fin_news.filter.manager.FinNewsFilterManager;

public final class FinNewsModule_ProvidePresenterFinNews$App_4_35_4_alpariReleaseFactory implements Factory<PresenterFinNews> {
  private final FinNewsModule module;

  private final Provider<TodayNetworkService> serviceProvider;

  /**
   * Read through a provider, like the filter presenter's manager. Any sharing of the filter
   * manager between these presenters comes from that provider's scope.
   */
  private final Provider<FinNewsFilterManager> managerProvider;

  public FinNewsModule_ProvidePresenterFinNews$App_4_35_4_alpariReleaseFactory(FinNewsModule module, Provider<TodayNetworkService> serviceProvider, Provider<FinNewsFilterManager> managerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PresenterFinNews get() {
    // The service is resolved before the manager; both are resolved anew on each call.
    return providePresenterFinNews$App_4_35_4_alpariRelease(module, serviceProvider.get(), managerProvider.get());
  }

  public static FinNewsModule_ProvidePresenterFinNews$App_4_35_4_alpariReleaseFactory create(FinNewsModule module, Provider<TodayNetworkService> serviceProvider, Provider<FinNewsFilterManager> managerProvider) {
    return new FinNewsModule_ProvidePresenterFinNews$App_4_35_4_alpariReleaseFactory(module, serviceProvider, managerProvider);
  }

  public static PresenterFinNews providePresenterFinNews$App_4_35_4_alpariRelease(FinNewsModule instance, TodayNetworkService service, FinNewsFilterManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFinNews$App_4_35_4_alpariRelease(service, manager));
  }
}
