/*
 * Builds the IOpenAccountRepo from an IOpenAccountVmManager, the IPersonalNetworkService and the
 * ErrorHandler through PersonalRepoModule.provideNewAccountRepository. It shares the network
 * service and error handler types with the main repository factory but takes its own view-model
 * manager type. The constructor stores providers only; they are dereferenced each time get() runs.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.mobile.content.pages.personalAccount.network.IPersonalNetworkService;
import ru.alrevo.mobile.content.pages.personalAccount.repository.createNewAccount.IOpenAccountRepo;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.IOpenAccountVmManager;

public final class PersonalRepoModule_ProvideNewAccountRepositoryFactory implements Factory<IOpenAccountRepo> {
  private final PersonalRepoModule module;

  /**
   * Typed as IOpenAccountVmManager, not the IPersonalAccViewModelManager used by the main
   * repository, so the two repositories receive different managers.
   */
  private final Provider<IOpenAccountVmManager> modelManagerProvider;

  private final Provider<IPersonalNetworkService> serviceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public PersonalRepoModule_ProvideNewAccountRepositoryFactory(PersonalRepoModule module, Provider<IOpenAccountVmManager> modelManagerProvider, Provider<IPersonalNetworkService> serviceProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.modelManagerProvider = modelManagerProvider;
    this.serviceProvider = serviceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public IOpenAccountRepo get() {
    // Resolves the manager, the service and the error handler in that order and builds a new
    // repository through the module on every call.
    return provideNewAccountRepository(module, modelManagerProvider.get(), serviceProvider.get(), errorHandlerProvider.get());
  }

  public static PersonalRepoModule_ProvideNewAccountRepositoryFactory create(PersonalRepoModule module, Provider<IOpenAccountVmManager> modelManagerProvider, Provider<IPersonalNetworkService> serviceProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new PersonalRepoModule_ProvideNewAccountRepositoryFactory(module, modelManagerProvider, serviceProvider, errorHandlerProvider);
  }

  public static IOpenAccountRepo provideNewAccountRepository(PersonalRepoModule instance, IOpenAccountVmManager modelManager, IPersonalNetworkService service, ErrorHandler errorHandler) {
    // Dagger's null check throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewAccountRepository(modelManager, service, errorHandler));
  }
}
