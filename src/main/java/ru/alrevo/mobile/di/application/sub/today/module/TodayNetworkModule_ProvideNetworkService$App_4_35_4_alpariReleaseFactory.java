/*
 * Turns a Retrofit instance into the TodayNetworkService by delegating to TodayNetworkModule. That
 * service is the one the events-calendar, fin-news and interest-rate factories read from their
 * service providers. The Retrofit instance is taken from its provider at each get(), and the
 * module's result must be non-null.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.alrevo.mobile.commons.network.TodayNetworkService;

public final class TodayNetworkModule_ProvideNetworkService$App_4_35_4_alpariReleaseFactory implements Factory<TodayNetworkService> {
  private final TodayNetworkModule module;

  /**
   * Retrofit is resolved lazily through this provider, only when a service is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TodayNetworkModule_ProvideNetworkService$App_4_35_4_alpariReleaseFactory(TodayNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TodayNetworkService get() {
    return provideNetworkService$App_4_35_4_alpariRelease(module, retrofitProvider.get());
  }

  public static TodayNetworkModule_ProvideNetworkService$App_4_35_4_alpariReleaseFactory create(TodayNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new TodayNetworkModule_ProvideNetworkService$App_4_35_4_alpariReleaseFactory(module, retrofitProvider);
  }

  public static TodayNetworkService provideNetworkService$App_4_35_4_alpariRelease(TodayNetworkModule instance, Retrofit retrofit) {
    // A null from the module method stops here with a NullPointerException instead of reaching the
    // presenters.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkService$App_4_35_4_alpariRelease(retrofit));
  }
}
