/*
 * Supplies the IResetPassCodePresenter via AuthModule.provideFgPassCodePresenter. It needs four
 * inputs: a router, a preference repository, a ResetPassCodeInteractor and a GeeTestInteractor.
 * The four providers are stored untouched at construction. Each get() reads them once in that
 * order and returns the module's presenter only if it is non-null. The static method gives the
 * same result from ready values.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter;
import ru.alrevo.personal_account.components.authorization.change_pass.reset.code.IResetPassCodePresenter;
import ru.alrevo.personal_account.components.authorization.change_pass.reset.code.ResetPassCodeInteractor;
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor;

public final class AuthModule_ProvideFgPassCodePresenterFactory implements Factory<IResetPassCodePresenter> {
  private final AuthModule module;

  private final Provider<IPersonalAccountRouter> routerProvider;

  private final Provider<PreferenceRepository> prefProvider;

  private final Provider<ResetPassCodeInteractor> interactorProvider;

  /**
   * This fourth input is not used by the other presenter factories shown. If this provider throws,
   * it fails only after the router, preference and interactor providers have already been read.
   */
  private final Provider<GeeTestInteractor> geeTestInteractorProvider;

  public AuthModule_ProvideFgPassCodePresenterFactory(AuthModule module,
      Provider<IPersonalAccountRouter> routerProvider, Provider<PreferenceRepository> prefProvider,
      Provider<ResetPassCodeInteractor> interactorProvider,
      Provider<GeeTestInteractor> geeTestInteractorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.prefProvider = prefProvider;
    this.interactorProvider = interactorProvider;
    this.geeTestInteractorProvider = geeTestInteractorProvider;
  }

  @Override
  public IResetPassCodePresenter get() {
    // The four reads happen on every call because the factory caches nothing. A failure in any
    // provider prevents the module call.
    return provideFgPassCodePresenter(module, routerProvider.get(), prefProvider.get(), interactorProvider.get(), geeTestInteractorProvider.get());
  }

  public static AuthModule_ProvideFgPassCodePresenterFactory create(AuthModule module,
      Provider<IPersonalAccountRouter> routerProvider, Provider<PreferenceRepository> prefProvider,
      Provider<ResetPassCodeInteractor> interactorProvider,
      Provider<GeeTestInteractor> geeTestInteractorProvider) {
    return new AuthModule_ProvideFgPassCodePresenterFactory(module, routerProvider, prefProvider, interactorProvider, geeTestInteractorProvider);
  }

  /**
   * The parameter named prefProvider holds a PreferenceRepository value. The module receives the
   * four values in the order declared, and a null result throws NullPointerException.
   */
  public static IResetPassCodePresenter provideFgPassCodePresenter(AuthModule instance,
      IPersonalAccountRouter router, PreferenceRepository prefProvider,
      ResetPassCodeInteractor interactor, GeeTestInteractor geeTestInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideFgPassCodePresenter(router, prefProvider, interactor, geeTestInteractor));
  }
}
