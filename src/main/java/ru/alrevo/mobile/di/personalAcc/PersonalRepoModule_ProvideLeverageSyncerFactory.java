/*
 * Builds the LeverageSyncer by handing a TradingEventMediator and an ITradingAccountRepo to
 * PersonalRepoModule.provideLeverageSyncer. The two dependencies come from separate bindings; this
 * factory only joins them when get() is called and keeps neither afterwards. The static create and
 * provideLeverageSyncer methods let a container build the factory or skip it and call the module
 * directly.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.LeverageSyncer;
import ru.alrevo.mobile.content.pages.personalAccount.repository.tradingAccount.ITradingAccountRepo;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator;

public final class PersonalRepoModule_ProvideLeverageSyncerFactory implements Factory<LeverageSyncer> {
  private final PersonalRepoModule module;

  /**
   * A provider, so no mediator is created or looked up until a syncer is requested.
   */
  private final Provider<TradingEventMediator> tradingEventMediatorProvider;

  private final Provider<ITradingAccountRepo> accountRepositoryProvider;

  public PersonalRepoModule_ProvideLeverageSyncerFactory(PersonalRepoModule module, Provider<TradingEventMediator> tradingEventMediatorProvider, Provider<ITradingAccountRepo> accountRepositoryProvider) {
    this.module = module;
    this.tradingEventMediatorProvider = tradingEventMediatorProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public LeverageSyncer get() {
    // Resolves the mediator first and then the account repository, in argument order, and makes a
    // new module call each time.
    return provideLeverageSyncer(module, tradingEventMediatorProvider.get(), accountRepositoryProvider.get());
  }

  public static PersonalRepoModule_ProvideLeverageSyncerFactory create(PersonalRepoModule module, Provider<TradingEventMediator> tradingEventMediatorProvider, Provider<ITradingAccountRepo> accountRepositoryProvider) {
    return new PersonalRepoModule_ProvideLeverageSyncerFactory(module, tradingEventMediatorProvider, accountRepositoryProvider);
  }

  public static LeverageSyncer provideLeverageSyncer(PersonalRepoModule instance, TradingEventMediator tradingEventMediator, ITradingAccountRepo accountRepository) {
    // Dagger's null check turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLeverageSyncer(tradingEventMediator, accountRepository));
  }
}
