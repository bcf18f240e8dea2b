/*
 * Supplies the IChPassCodePresenter via AuthModule.provideChPassCodePresenter, feeding it a
 * router, a preference repository and a ChPassInteractor. Construction only keeps the module and
 * three providers. Each get() reads every provider once and returns the module's presenter after
 * rejecting null.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter;
import ru.alrevo.personal_account.components.authorization.change_pass.forced.ChPassInteractor;
import ru.alrevo.personal_account.components.authorization.change_pass.forced.code.IChPassCodePresenter;

public final class AuthModule_ProvideChPassCodePresenterFactory implements Factory<IChPassCodePresenter> {
  private final AuthModule module;

  private final Provider<IPersonalAccountRouter> routerProvider;

  private final Provider<PreferenceRepository> prefProvider;

  /**
   * The same ChPassInteractor type also feeds the IChPassPresenter factory. Whether both
   * presenters share one interactor depends on how this provider is bound, not on this class.
   */
  private final Provider<ChPassInteractor> interactorProvider;

  public AuthModule_ProvideChPassCodePresenterFactory(AuthModule module,
      Provider<IPersonalAccountRouter> routerProvider, Provider<PreferenceRepository> prefProvider,
      Provider<ChPassInteractor> interactorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.prefProvider = prefProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IChPassCodePresenter get() {
    // Providers are read in the order router, preferences, interactor. A throw from one skips the
    // rest and the module call.
    return provideChPassCodePresenter(module, routerProvider.get(), prefProvider.get(), interactorProvider.get());
  }

  public static AuthModule_ProvideChPassCodePresenterFactory create(AuthModule module,
      Provider<IPersonalAccountRouter> routerProvider, Provider<PreferenceRepository> prefProvider,
      Provider<ChPassInteractor> interactorProvider) {
    return new AuthModule_ProvideChPassCodePresenterFactory(module, routerProvider, prefProvider, interactorProvider);
  }

  /**
   * Here too, prefProvider names a PreferenceRepository instance rather than a Provider. A null
   * module result raises NullPointerException.
   */
  public static IChPassCodePresenter provideChPassCodePresenter(AuthModule instance,
      IPersonalAccountRouter router, PreferenceRepository prefProvider,
      ChPassInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideChPassCodePresenter(router, prefProvider, interactor));
  }
}
