/*
 * Supplies OpenAccountDetailViewModel instances by holding providers for the open-account repo,
 * the trading event mediator and the error handler. get resolves the three providers in that order
 * and passes the values to newInstance, which calls the view model constructor, so every get
 * yields a new view model. create is a static shortcut for the constructor.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.mobile.content.pages.personalAccount.repository.createNewAccount.IOpenAccountRepo;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator;

public final class OpenAccountDetailViewModel_Factory implements Factory<OpenAccountDetailViewModel> {
  private final Provider<IOpenAccountRepo> repositoryProvider;

  private final Provider<TradingEventMediator> tradingEventMediatorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get runs.
   */
  public OpenAccountDetailViewModel_Factory(Provider<IOpenAccountRepo> repositoryProvider,
      Provider<TradingEventMediator> tradingEventMediatorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tradingEventMediatorProvider = tradingEventMediatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public OpenAccountDetailViewModel get() {
    return newInstance(repositoryProvider.get(), tradingEventMediatorProvider.get(), errorHandlerProvider.get());
  }

  public static OpenAccountDetailViewModel_Factory create(
      Provider<IOpenAccountRepo> repositoryProvider,
      Provider<TradingEventMediator> tradingEventMediatorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new OpenAccountDetailViewModel_Factory(repositoryProvider, tradingEventMediatorProvider, errorHandlerProvider);
  }

  /**
   * Builds the view model straight from ready values, bypassing the providers.
   */
  public static OpenAccountDetailViewModel newInstance(IOpenAccountRepo repository,
      TradingEventMediator tradingEventMediator, ErrorHandler errorHandler) {
    return new OpenAccountDetailViewModel(repository, tradingEventMediator, errorHandler);
  }
}
