/*
 * Produces the FinNewsFilterManager that the fin-news presenter factories ask for through their
 * Provider<FinNewsFilterManager> fields. It is built by FinNewsModule from a TodayNetworkService
 * and a SharedPreferencesUtil. Both are read from providers only when get() runs and then passed
 * to the static helper, which fails on a null return. This factory caches nothing itself.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.SharedPreferencesUtil;
import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.content.pages.today.fin_news.filter.manager.FinNewsFilterManager;

public final class FinNewsModule_ProvideFinNewsFilterManager$App_4_35_4_alpariReleaseFactory implements Factory<FinNewsFilterManager> {
  private final FinNewsModule module;

  private final Provider<TodayNetworkService> serviceProvider;

  /**
   * The preferences utility is resolved on each get() along with the network service.
   */
  private final Provider<SharedPreferencesUtil> preferencesUtilProvider;

  public FinNewsModule_ProvideFinNewsFilterManager$App_4_35_4_alpariReleaseFactory(FinNewsModule module, Provider<TodayNetworkService> serviceProvider, Provider<SharedPreferencesUtil> preferencesUtilProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  @Override
  public FinNewsFilterManager get() {
    // The service provider is queried before the preferences provider, following Java's
    // left-to-right argument order.
    return provideFinNewsFilterManager$App_4_35_4_alpariRelease(module, serviceProvider.get(), preferencesUtilProvider.get());
  }

  public static FinNewsModule_ProvideFinNewsFilterManager$App_4_35_4_alpariReleaseFactory create(FinNewsModule module, Provider<TodayNetworkService> serviceProvider, Provider<SharedPreferencesUtil> preferencesUtilProvider) {
    return new FinNewsModule_ProvideFinNewsFilterManager$App_4_35_4_alpariReleaseFactory(module, serviceProvider, preferencesUtilProvider);
  }

  public static FinNewsFilterManager provideFinNewsFilterManager$App_4_35_4_alpariRelease(FinNewsModule instance, TodayNetworkService service, SharedPreferencesUtil preferencesUtil) {
    return Preconditions.checkNotNullFromProvides(instance.provideFinNewsFilterManager$App_4_35_4_alpariRelease(service, preferencesUtil));
  }
}
