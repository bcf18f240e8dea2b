/*
 * Assembles a RatesRepository from five dependencies: the rates network service, an error handler,
 * the Room database, the web-socket handler for WsRateData and the category ids. Each get call
 * resolves all five through their providers and passes them in that fixed order to
 * RatesRepositoryModule's provide method. The non-null result is returned. The handler and ids
 * have the same types that the RatesNetworkModule and RatesRepositoryModule factories shown
 * alongside supply.
 */
package ru.alrevo.mobile.di.application.sub.rates.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.mobile.commons.model.rates.WsRateData;
import ru.alrevo.mobile.commons.network.RatesNetworkService;
import ru.alrevo.mobile.commons.network.web_socket.WsDataHandler;
import ru.alrevo.mobile.content.pages.rates.commons.repository.RateCategoryIds;
import ru.alrevo.mobile.content.pages.rates.commons.repository.RatesRepository;
import ru.alrevo.mobile.db.RoomDb;

public final class RatesRepositoryModule_ProvideRatesRepository$App_4_35_4_alpariReleaseFactory implements Factory<RatesRepository> {
  private final RatesRepositoryModule module;

  /**
   * Every dependency is kept as a provider so that none of them is created until the repository
   * itself is requested.
   */
  private final Provider<RatesNetworkService> serviceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<RoomDb> roomDbProvider;

  /**
   * The type parameter is WsRateData, so only a handler for rate data fits this slot.
   */
  private final Provider<WsDataHandler<WsRateData>> wsDataHandlerProvider;

  /**
   * RateCategoryIds is the type the no-argument RatesRepositoryModule factory produces.
   */
  private final Provider<RateCategoryIds> categoryIdsProvider;

  public RatesRepositoryModule_ProvideRatesRepository$App_4_35_4_alpariReleaseFactory(RatesRepositoryModule module, Provider<RatesNetworkService> serviceProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<RoomDb> roomDbProvider, Provider<WsDataHandler<WsRateData>> wsDataHandlerProvider, Provider<RateCategoryIds> categoryIdsProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.roomDbProvider = roomDbProvider;
    this.wsDataHandlerProvider = wsDataHandlerProvider;
    this.categoryIdsProvider = categoryIdsProvider;
  }

  @Override
  public RatesRepository get() {
    // All five provider lookups and the module method run again on every call, in the order
    // written here. Any caching of the repository must come from whatever wraps this factory.
    return provideRatesRepository$App_4_35_4_alpariRelease(module, serviceProvider.get(), errorHandlerProvider.get(), roomDbProvider.get(), wsDataHandlerProvider.get(), categoryIdsProvider.get());
  }

  public static RatesRepositoryModule_ProvideRatesRepository$App_4_35_4_alpariReleaseFactory create(RatesRepositoryModule module, Provider<RatesNetworkService> serviceProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<RoomDb> roomDbProvider, Provider<WsDataHandler<WsRateData>> wsDataHandlerProvider, Provider<RateCategoryIds> categoryIdsProvider) {
    return new RatesRepositoryModule_ProvideRatesRepository$App_4_35_4_alpariReleaseFactory(module, serviceProvider, errorHandlerProvider, roomDbProvider, wsDataHandlerProvider, categoryIdsProvider);
  }

  /**
   * The argument order must match the module method's parameters. A null return turns into a
   * NullPointerException rather than a null repository.
   */
  public static RatesRepository provideRatesRepository$App_4_35_4_alpariRelease(RatesRepositoryModule instance, RatesNetworkService service, ErrorHandler errorHandler, RoomDb roomDb, WsDataHandler<WsRateData> wsDataHandler, RateCategoryIds categoryIds) {
    return Preconditions.checkNotNullFromProvides(instance.provideRatesRepository$App_4_35_4_alpariRelease(service, errorHandler, roomDb, wsDataHandler, categoryIds));
  }
}
