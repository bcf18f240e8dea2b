/*
 * Copies the two base fields of a credential widget from their providers. injectMembers asks each
 * provider once per call and writes through the two static setters, appConfig before
 * prefRepository. Subclass injectors call the same setters directly, so every credential widget
 * gets its base fields written the same way.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.preference.PreferenceRepository;

/**
 * Sets appConfig and prefRepository on a credential widget it did not create. The component calls
 * the static setters for each concrete widget, since the class itself is abstract.
 */
public final class AbstractCredentialWidget_MembersInjector implements MembersInjector<AbstractCredentialWidget> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<PreferenceRepository> prefRepositoryProvider;

  public AbstractCredentialWidget_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<PreferenceRepository> prefRepositoryProvider) {
    this.appConfigProvider = appConfigProvider;
    this.prefRepositoryProvider = prefRepositoryProvider;
  }

  public static MembersInjector<AbstractCredentialWidget> create(
      Provider<AppConfig> appConfigProvider,
      Provider<PreferenceRepository> prefRepositoryProvider) {
    return new AbstractCredentialWidget_MembersInjector(appConfigProvider, prefRepositoryProvider);
  }

  @Override
  public void injectMembers(AbstractCredentialWidget instance) {
    // Each call asks the providers again, so whether two widgets share an instance depends on how
    // the providers are bound.
    injectAppConfig(instance, appConfigProvider.get());
    injectPrefRepository(instance, prefRepositoryProvider.get());
  }

  public static void injectAppConfig(AbstractCredentialWidget instance, AppConfig appConfig) {
    // The field is written directly, not through a Kotlin setter.
    instance.appConfig = appConfig;
  }

  public static void injectPrefRepository(AbstractCredentialWidget instance,
      PreferenceRepository prefRepository) {
    instance.prefRepository = prefRepository;
  }
}
