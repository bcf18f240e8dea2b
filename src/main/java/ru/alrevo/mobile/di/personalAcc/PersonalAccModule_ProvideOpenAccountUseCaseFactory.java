/*
 * Supplies the OpenAccountUseCase by handing an IOpenAccountRepo and a TradingEventMediator to
 * PersonalAccModule.provideOpenAccountUseCase. get() resolves both providers on every call, and
 * the static provide method accepts already-built instances for callers that hold them.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.content.pages.personalAccount.repository.createNewAccount.IOpenAccountRepo;
import ru.alrevo.mobile.domain.usecase.account.OpenAccountUseCase;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator;

public final class PersonalAccModule_ProvideOpenAccountUseCaseFactory implements Factory<OpenAccountUseCase> {
  private final PersonalAccModule module;

  private final Provider<IOpenAccountRepo> repositoryProvider;

  private final Provider<TradingEventMediator> tradingEventMediatorProvider;

  /**
   * Only the providers are stored here, so neither the repository nor the mediator exists until
   * get() is called.
   */
  public PersonalAccModule_ProvideOpenAccountUseCaseFactory(PersonalAccModule module, Provider<IOpenAccountRepo> repositoryProvider, Provider<TradingEventMediator> tradingEventMediatorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.tradingEventMediatorProvider = tradingEventMediatorProvider;
  }

  @Override
  public OpenAccountUseCase get() {
    // The repository is resolved before the mediator, following the module method's parameter
    // order.
    return provideOpenAccountUseCase(module, repositoryProvider.get(), tradingEventMediatorProvider.get());
  }

  public static PersonalAccModule_ProvideOpenAccountUseCaseFactory create(PersonalAccModule module, Provider<IOpenAccountRepo> repositoryProvider, Provider<TradingEventMediator> tradingEventMediatorProvider) {
    return new PersonalAccModule_ProvideOpenAccountUseCaseFactory(module, repositoryProvider, tradingEventMediatorProvider);
  }

  public static OpenAccountUseCase provideOpenAccountUseCase(PersonalAccModule instance, IOpenAccountRepo repository, TradingEventMediator tradingEventMediator) {
    // Null from the module method makes Dagger's provides check throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOpenAccountUseCase(repository, tradingEventMediator));
  }
}
