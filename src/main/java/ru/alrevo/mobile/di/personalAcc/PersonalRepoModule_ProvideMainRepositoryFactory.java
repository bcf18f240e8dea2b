/*
 * Builds the IMainRepo from a view-model manager, the IPersonalNetworkService, the ErrorHandler
 * and the AppConfig through PersonalRepoModule.provideMainRepository. This repository is the input
 * that the web view presenter, GetInvestUrl and stories repository factories in this package all
 * take, while its own service and error handler come from the PersonalNetworkModule factories.
 * Each get() resolves all four dependencies and makes a new module call.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.mobile.content.pages.personalAccount.network.IPersonalNetworkService;
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.IPersonalAccViewModelManager;

public final class PersonalRepoModule_ProvideMainRepositoryFactory implements Factory<IMainRepo> {
  private final PersonalRepoModule module;

  /**
   * The view-model manager here is IPersonalAccViewModelManager, the same type the welcome
   * presenter factory receives.
   */
  private final Provider<IPersonalAccViewModelManager> modelManagerProvider;

  private final Provider<IPersonalNetworkService> serviceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AppConfig> appConfigProvider;

  public PersonalRepoModule_ProvideMainRepositoryFactory(PersonalRepoModule module, Provider<IPersonalAccViewModelManager> modelManagerProvider, Provider<IPersonalNetworkService> serviceProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.modelManagerProvider = modelManagerProvider;
    this.serviceProvider = serviceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IMainRepo get() {
    // All four get() calls finish, left to right, before the module builds the repository, so an
    // exception in any of them stops construction before provideMainRepository runs.
    return provideMainRepository(module, modelManagerProvider.get(), serviceProvider.get(), errorHandlerProvider.get(), appConfigProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get().
   */
  public static PersonalRepoModule_ProvideMainRepositoryFactory create(PersonalRepoModule module, Provider<IPersonalAccViewModelManager> modelManagerProvider, Provider<IPersonalNetworkService> serviceProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<AppConfig> appConfigProvider) {
    return new PersonalRepoModule_ProvideMainRepositoryFactory(module, modelManagerProvider, serviceProvider, errorHandlerProvider, appConfigProvider);
  }

  public static IMainRepo provideMainRepository(PersonalRepoModule instance, IPersonalAccViewModelManager modelManager, IPersonalNetworkService service, ErrorHandler errorHandler, AppConfig appConfig) {
    // A null from the module becomes a NullPointerException instead of a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideMainRepository(modelManager, service, errorHandler, appConfig));
  }
}
