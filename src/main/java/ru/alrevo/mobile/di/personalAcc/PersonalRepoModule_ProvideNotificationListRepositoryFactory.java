/*
 * Builds the NotificationListRepository from the NotificationNetworkService and the ErrorHandler
 * through PersonalRepoModule.provideNotificationListRepository. The welcome presenter factory
 * takes this repository as one of its five inputs, so the chain runs from Retrofit to the
 * notification service, to this repository, to the welcome presenter. Each get() resolves both
 * dependencies and calls the module anew.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.mobile.content.pages.personalAccount.network.NotificationNetworkService;
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.NotificationListRepository;

public final class PersonalRepoModule_ProvideNotificationListRepositoryFactory implements Factory<NotificationListRepository> {
  private final PersonalRepoModule module;

  /**
   * The same NotificationNetworkService type that the notification setting repository factory
   * takes.
   */
  private final Provider<NotificationNetworkService> networkServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public PersonalRepoModule_ProvideNotificationListRepositoryFactory(PersonalRepoModule module, Provider<NotificationNetworkService> networkServiceProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public NotificationListRepository get() {
    // The network service is resolved before the error handler, in argument order; nothing is
    // cached between calls.
    return provideNotificationListRepository(module, networkServiceProvider.get(), errorHandlerProvider.get());
  }

  public static PersonalRepoModule_ProvideNotificationListRepositoryFactory create(PersonalRepoModule module, Provider<NotificationNetworkService> networkServiceProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new PersonalRepoModule_ProvideNotificationListRepositoryFactory(module, networkServiceProvider, errorHandlerProvider);
  }

  public static NotificationListRepository provideNotificationListRepository(PersonalRepoModule instance, NotificationNetworkService networkService, ErrorHandler errorHandler) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationListRepository(networkService, errorHandler));
  }
}
