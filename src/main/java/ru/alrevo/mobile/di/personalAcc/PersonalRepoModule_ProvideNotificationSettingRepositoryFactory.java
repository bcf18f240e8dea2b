/*
 * Builds the NotificationSettingRepository from the NotificationNetworkService and the
 * ErrorHandler through PersonalRepoModule.provideNotificationSettingRepository. Its inputs match
 * those of the notification list repository factory exactly; only the module method and result
 * type differ. The static create and provideNotificationSettingRepository methods let a container
 * build the factory or call the module directly.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.mobile.content.pages.personalAccount.network.NotificationNetworkService;
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.setting.NotificationSettingRepository;

public final class PersonalRepoModule_ProvideNotificationSettingRepositoryFactory implements Factory<NotificationSettingRepository> {
  private final PersonalRepoModule module;

  /**
   * Resolved lazily; no notification service is built until a repository is requested.
   */
  private final Provider<NotificationNetworkService> networkServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public PersonalRepoModule_ProvideNotificationSettingRepositoryFactory(PersonalRepoModule module, Provider<NotificationNetworkService> networkServiceProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public NotificationSettingRepository get() {
    // Fetches the service and then the error handler and asks the module for a new repository on
    // each call.
    return provideNotificationSettingRepository(module, networkServiceProvider.get(), errorHandlerProvider.get());
  }

  public static PersonalRepoModule_ProvideNotificationSettingRepositoryFactory create(PersonalRepoModule module, Provider<NotificationNetworkService> networkServiceProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new PersonalRepoModule_ProvideNotificationSettingRepositoryFactory(module, networkServiceProvider, errorHandlerProvider);
  }

  public static NotificationSettingRepository provideNotificationSettingRepository(PersonalRepoModule instance, NotificationNetworkService networkService, ErrorHandler errorHandler) {
    // Dagger's null check turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationSettingRepository(networkService, errorHandler));
  }
}
