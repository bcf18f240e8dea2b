/*
 * Supplies an ITradingAccountRepo by combining a PersonalRepoModule with three dependency
 * providers. The factory is built through create or the constructor. Each get() then pulls a value
 * from every provider and hands them to the static provideTradingAccountRepository, which calls
 * the module's method. Nothing is cached here, so two get() calls mean two module calls unless a
 * caller keeps the result.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.mobile.content.pages.personalAccount.network.IPersonalNetworkService;
import ru.alrevo.mobile.content.pages.personalAccount.repository.tradingAccount.ITradingAccountRepo;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.ITradingAccountVmManager;

public final class PersonalRepoModule_ProvideTradingAccountRepositoryFactory implements Factory<ITradingAccountRepo> {
  private final PersonalRepoModule module;

  private final Provider<ITradingAccountVmManager> modelManagerProvider;

  private final Provider<IPersonalNetworkService> serviceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public PersonalRepoModule_ProvideTradingAccountRepositoryFactory(PersonalRepoModule module,
      Provider<ITradingAccountVmManager> modelManagerProvider,
      Provider<IPersonalNetworkService> serviceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.modelManagerProvider = modelManagerProvider;
    this.serviceProvider = serviceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ITradingAccountRepo get() {
    // Providers are resolved in argument order: view-model manager, network service, then error
    // handler. If one of them throws, the later ones and the module method are not reached.
    return provideTradingAccountRepository(module, modelManagerProvider.get(), serviceProvider.get(), errorHandlerProvider.get());
  }

  public static PersonalRepoModule_ProvideTradingAccountRepositoryFactory create(
      PersonalRepoModule module, Provider<ITradingAccountVmManager> modelManagerProvider,
      Provider<IPersonalNetworkService> serviceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new PersonalRepoModule_ProvideTradingAccountRepositoryFactory(module, modelManagerProvider, serviceProvider, errorHandlerProvider);
  }

  public static ITradingAccountRepo provideTradingAccountRepository(PersonalRepoModule instance,
      ITradingAccountVmManager modelManager, IPersonalNetworkService service,
      ErrorHandler errorHandler) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null repository fails here instead of surfacing later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideTradingAccountRepository(modelManager, service, errorHandler));
  }
}
