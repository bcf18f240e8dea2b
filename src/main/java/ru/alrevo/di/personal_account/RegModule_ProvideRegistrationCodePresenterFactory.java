/*
 * Builds an IRegistrationCodePresenter from six dependencies: router, preference repository,
 * registration interactor, account manager, GeeTest interactor and app config. The constructor and
 * create() only store the providers; get() resolves all six each time it runs and passes them to
 * RegModule.provideRegistrationCodePresenter. The static method of the same name makes that final
 * module call and adds a null check, for callers that already hold the instances.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.personal_account.common.manager.AccountManager;
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter;
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor;
import ru.alrevo.personal_account.components.registration.common.RegistrationInteractor;
import ru.alrevo.personal_account.components.registration.reg_code.IRegistrationCodePresenter;

public final class RegModule_ProvideRegistrationCodePresenterFactory
    implements Factory<IRegistrationCodePresenter> {
  private final RegModule module;

  private final Provider<IPersonalAccountRouter> routerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<RegistrationInteractor> interactorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<GeeTestInteractor> geetestInteractorProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Storing the providers rather than their values keeps construction cheap and defers creating
   * the dependencies until a presenter is actually requested.
   */
  public RegModule_ProvideRegistrationCodePresenterFactory(
      RegModule module,
      Provider<IPersonalAccountRouter> routerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<RegistrationInteractor> interactorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<GeeTestInteractor> geetestInteractorProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.interactorProvider = interactorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.geetestInteractorProvider = geetestInteractorProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IRegistrationCodePresenter get() {
    // Providers are resolved left to right, router first and config last, so an exception from an
    // early provider means the later ones, including the GeeTest interactor, are never requested.
    return provideRegistrationCodePresenter(
        module,
        routerProvider.get(),
        preferenceRepositoryProvider.get(),
        interactorProvider.get(),
        accountManagerProvider.get(),
        geetestInteractorProvider.get(),
        appConfigProvider.get());
  }

  public static RegModule_ProvideRegistrationCodePresenterFactory create(
      RegModule module,
      Provider<IPersonalAccountRouter> routerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<RegistrationInteractor> interactorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<GeeTestInteractor> geetestInteractorProvider,
      Provider<AppConfig> appConfigProvider) {
    return new RegModule_ProvideRegistrationCodePresenterFactory(
        module,
        routerProvider,
        preferenceRepositoryProvider,
        interactorProvider,
        accountManagerProvider,
        geetestInteractorProvider,
        appConfigProvider);
  }

  /**
   * Usable without a factory instance when all six dependencies are already at hand.
   */
  public static IRegistrationCodePresenter provideRegistrationCodePresenter(
      RegModule module,
      IPersonalAccountRouter router,
      PreferenceRepository repository,
      RegistrationInteractor interactor,
      AccountManager manager,
      GeeTestInteractor geeTestInteractor,
      AppConfig config) {
    // The module receives the six values in exactly this order; a null result is turned into a
    // NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(
        module.provideRegistrationCodePresenter(
            router, repository, interactor, manager, geeTestInteractor, config));
  }
}
