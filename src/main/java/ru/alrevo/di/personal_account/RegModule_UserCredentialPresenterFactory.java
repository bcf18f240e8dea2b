/*
 * Builds an IUCredentialPresenter from a router, a preference repository, an app config and a
 * registration interactor via RegModule.userCredentialPresenter. Providers are stored at
 * construction and queried only inside get(), once per call, and the static
 * userCredentialPresenter performs the module call with a null check.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter;
import ru.alrevo.personal_account.components.registration.common.RegistrationInteractor;
import ru.alrevo.personal_account.components.registration.user_credential.IUCredentialPresenter;

public final class RegModule_UserCredentialPresenterFactory implements Factory<IUCredentialPresenter> {
  private final RegModule module;

  private final Provider<IPersonalAccountRouter> routerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Declared after the config provider, unlike the registration-code factory where config comes
   * last; the order here follows the parameters of RegModule.userCredentialPresenter.
   */
  private final Provider<RegistrationInteractor> interactorProvider;

  public RegModule_UserCredentialPresenterFactory(
      RegModule module,
      Provider<IPersonalAccountRouter> routerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<RegistrationInteractor> interactorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IUCredentialPresenter get() {
    // Evaluated left to right, so the interactor provider is the last one queried; an exception
    // from any earlier provider stops the call before the interactor is requested.
    return userCredentialPresenter(
        module,
        routerProvider.get(),
        preferenceRepositoryProvider.get(),
        appConfigProvider.get(),
        interactorProvider.get());
  }

  public static RegModule_UserCredentialPresenterFactory create(
      RegModule module,
      Provider<IPersonalAccountRouter> routerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<RegistrationInteractor> interactorProvider) {
    return new RegModule_UserCredentialPresenterFactory(
        module,
        routerProvider,
        preferenceRepositoryProvider,
        appConfigProvider,
        interactorProvider);
  }

  public static IUCredentialPresenter userCredentialPresenter(
      RegModule module,
      IPersonalAccountRouter router,
      PreferenceRepository repository,
      AppConfig config,
      RegistrationInteractor interactor) {
    // A null presenter from the module raises NullPointerException here, so get() either returns a
    // non-null presenter or throws.
    return Preconditions.checkNotNullFromProvides(
        module.userCredentialPresenter(router, repository, config, interactor));
  }
}
