/*
 * Fills the three injected fields of a CountryCityWidget from providers, asking each provider once
 * per injectMembers call. The two base fields are set through
 * AbstractCredentialWidget_MembersInjector's static setters, so they are written exactly as for
 * any credential widget. The interactor is set last through this class's own setter.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.country_city;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.personal_account.components.registration.common.RegistrationInteractor;
import ru.alrevo.personal_account.components.registration.widget.user_credential.AbstractCredentialWidget_MembersInjector;

/**
 * Sets the members of the country widget: those of every credential widget and the registration
 * interactor it looks cities up with.
 */
public final class CountryCityWidget_MembersInjector implements MembersInjector<CountryCityWidget> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<PreferenceRepository> prefRepositoryProvider;

  private final Provider<RegistrationInteractor> interactorProvider;

  public CountryCityWidget_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<PreferenceRepository> prefRepositoryProvider,
      Provider<RegistrationInteractor> interactorProvider) {
    this.appConfigProvider = appConfigProvider;
    this.prefRepositoryProvider = prefRepositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Only keeps the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<CountryCityWidget> create(Provider<AppConfig> appConfigProvider,
      Provider<PreferenceRepository> prefRepositoryProvider,
      Provider<RegistrationInteractor> interactorProvider) {
    return new CountryCityWidget_MembersInjector(appConfigProvider, prefRepositoryProvider, interactorProvider);
  }

  @Override
  public void injectMembers(CountryCityWidget instance) {
    AbstractCredentialWidget_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    AbstractCredentialWidget_MembersInjector.injectPrefRepository(instance, prefRepositoryProvider.get());
    // This is the lateinit field findCity reads; a widget that picks a residence country before
    // this runs throws there.
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(CountryCityWidget instance,
      RegistrationInteractor interactor) {
    instance.interactor = interactor;
  }
}
