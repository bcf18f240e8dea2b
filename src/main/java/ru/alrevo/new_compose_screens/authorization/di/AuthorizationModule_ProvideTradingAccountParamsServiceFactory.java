/*
 * Supplies TradingAccountParamsService by handing a Retrofit, resolved anew on each get, to the
 * stored AuthorizationModule's provideTradingAccountParamsService and returning the result only if
 * it is non-null.
 */
package ru.alrevo.new_compose_screens.authorization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.new_compose_screens.authorization.data.TradingAccountParamsService;

public final class AuthorizationModule_ProvideTradingAccountParamsServiceFactory implements Factory<TradingAccountParamsService> {
  private final AuthorizationModule module;

  /**
   * Whether this service shares its Retrofit with the other authorization services depends on the
   * provider passed in, since the factory asks for a Retrofit on every call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AuthorizationModule_ProvideTradingAccountParamsServiceFactory(
      AuthorizationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TradingAccountParamsService get() {
    return provideTradingAccountParamsService(module, retrofitProvider.get());
  }

  public static AuthorizationModule_ProvideTradingAccountParamsServiceFactory create(
      AuthorizationModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthorizationModule_ProvideTradingAccountParamsServiceFactory(module, retrofitProvider);
  }

  public static TradingAccountParamsService provideTradingAccountParamsService(
      AuthorizationModule instance, Retrofit retrofit) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTradingAccountParamsService(retrofit));
  }
}
