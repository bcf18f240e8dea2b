/*
 * Exposes StocksQuestionnaireApi by handing a Retrofit to
 * NetworkModule.provideStocksQuestionnaireApi. The constructor and create() both just store the
 * module and the Retrofit provider. get() reads the provider and goes through the static
 * provideStocksQuestionnaireApi, which other code can call directly with a Retrofit it already
 * has.
 */
package ru.alrevo.mobile.tradingplatform.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.StocksQuestionnaireApi;

public final class NetworkModule_ProvideStocksQuestionnaireApiFactory implements Factory<StocksQuestionnaireApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideStocksQuestionnaireApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StocksQuestionnaireApi get() {
    return provideStocksQuestionnaireApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideStocksQuestionnaireApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideStocksQuestionnaireApiFactory(module, retrofitProvider);
  }

  public static StocksQuestionnaireApi provideStocksQuestionnaireApi(NetworkModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so an injected
    // StocksQuestionnaireApi is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideStocksQuestionnaireApi(retrofit));
  }
}
