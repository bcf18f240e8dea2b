/*
 * Creates NotificationSettingsViewModel for Dagger; the view model's only dependency is the
 * notification setting repository. get() reads the repository provider on each call and passes the
 * value to newInstance, which builds a new view model every time; create wraps a provider into a
 * factory.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.notificationsettings;

import dagger.internal.Factory;
import javax.inject.Provider;

import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.setting.NotificationSettingRepository;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<NotificationSettingRepository> repositoryProvider;

  public NotificationSettingsViewModel_Factory(Provider<NotificationSettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(Provider<NotificationSettingRepository> repositoryProvider) {
    return new NotificationSettingsViewModel_Factory(repositoryProvider);
  }

  /**
   * Skips providers entirely, so a caller that already holds a repository can build the view model
   * directly.
   */
  public static NotificationSettingsViewModel newInstance(NotificationSettingRepository repository) {
    return new NotificationSettingsViewModel(repository);
  }
}
