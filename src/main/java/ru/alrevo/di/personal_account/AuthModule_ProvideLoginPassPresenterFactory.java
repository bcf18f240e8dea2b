/*
 * Assembles the login-and-password presenter from six dependencies: router, preferences, account
 * manager, app config, the login interactor and the GeeTest interactor. Each get() pulls one value
 * from every provider and forwards them, in that order, to the module's provideLoginPassPresenter.
 * If those providers build their values on demand, one call here can set off further lookups
 * behind them.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.personal_account.common.manager.AccountManager;
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter;
import ru.alrevo.personal_account.components.authorization.login_pass.ILoginPassPresenter;
import ru.alrevo.personal_account.components.authorization.login_pass.LoginPassInteractor;
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor;

public final class AuthModule_ProvideLoginPassPresenterFactory implements Factory<ILoginPassPresenter> {
  private final AuthModule module;

  private final Provider<IPersonalAccountRouter> routerProvider;

  private final Provider<PreferenceRepository> prefProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Source of the LoginPassInteractor; this factory never caches what it returns.
   */
  private final Provider<LoginPassInteractor> interactorProvider;

  /**
   * Separate provider for the GeeTest interactor, which the presenter receives alongside the login
   * interactor.
   */
  private final Provider<GeeTestInteractor> geeTestInteractorProvider;

  public AuthModule_ProvideLoginPassPresenterFactory(
      AuthModule module,
      Provider<IPersonalAccountRouter> routerProvider,
      Provider<PreferenceRepository> prefProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<LoginPassInteractor> interactorProvider,
      Provider<GeeTestInteractor> geeTestInteractorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.prefProvider = prefProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.interactorProvider = interactorProvider;
    this.geeTestInteractorProvider = geeTestInteractorProvider;
  }

  @Override
  public ILoginPassPresenter get() {
    // Arguments are evaluated left to right, so the router provider is asked first and the GeeTest
    // provider last; a provider that throws stops the later ones from being queried.
    return provideLoginPassPresenter(
        module,
        routerProvider.get(),
        prefProvider.get(),
        accountManagerProvider.get(),
        appConfigProvider.get(),
        interactorProvider.get(),
        geeTestInteractorProvider.get());
  }

  public static AuthModule_ProvideLoginPassPresenterFactory create(
      AuthModule module,
      Provider<IPersonalAccountRouter> routerProvider,
      Provider<PreferenceRepository> prefProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<LoginPassInteractor> interactorProvider,
      Provider<GeeTestInteractor> geeTestInteractorProvider) {
    return new AuthModule_ProvideLoginPassPresenterFactory(
        module,
        routerProvider,
        prefProvider,
        accountManagerProvider,
        appConfigProvider,
        interactorProvider,
        geeTestInteractorProvider);
  }

  /**
   * Lets callers that already hold all six values build the presenter without providers; the
   * arguments are forwarded to the module unchecked.
   */
  public static ILoginPassPresenter provideLoginPassPresenter(
      AuthModule module,
      IPersonalAccountRouter router,
      PreferenceRepository repository,
      AccountManager manager,
      AppConfig config,
      LoginPassInteractor interactor,
      GeeTestInteractor geeTestInteractor) {
    // Only the result is null-checked: a null result raises NullPointerException, while null
    // arguments pass straight through to the module.
    return Preconditions.checkNotNullFromProvides(
        module.provideLoginPassPresenter(router, repository, manager, config, interactor, geeTestInteractor));
  }
}
