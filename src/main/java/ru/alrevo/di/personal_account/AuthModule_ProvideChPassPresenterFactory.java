/*
 * Builds the IChPassPresenter through AuthModule.provideChPassPresenter from a router, a
 * preference repository and a ChPassInteractor. It has the same three inputs as the
 * IChPassCodePresenter factory but calls a different module method. Providers are stored at
 * construction and read once each per get().
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter;
import ru.alrevo.personal_account.components.authorization.change_pass.forced.ChPassInteractor;
import ru.alrevo.personal_account.components.authorization.change_pass.forced.change.IChPassPresenter;

public final class AuthModule_ProvideChPassPresenterFactory implements Factory<IChPassPresenter> {
  private final AuthModule module;

  private final Provider<IPersonalAccountRouter> routerProvider;

  private final Provider<PreferenceRepository> prefProvider;

  private final Provider<ChPassInteractor> interactorProvider;

  public AuthModule_ProvideChPassPresenterFactory(AuthModule module,
      Provider<IPersonalAccountRouter> routerProvider, Provider<PreferenceRepository> prefProvider,
      Provider<ChPassInteractor> interactorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.prefProvider = prefProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IChPassPresenter get() {
    // Arguments are evaluated left to right, so if the router provider throws, the preferences and
    // interactor providers are not read. Nothing is cached between calls.
    return provideChPassPresenter(module, routerProvider.get(), prefProvider.get(), interactorProvider.get());
  }

  public static AuthModule_ProvideChPassPresenterFactory create(AuthModule module,
      Provider<IPersonalAccountRouter> routerProvider, Provider<PreferenceRepository> prefProvider,
      Provider<ChPassInteractor> interactorProvider) {
    return new AuthModule_ProvideChPassPresenterFactory(module, routerProvider, prefProvider, interactorProvider);
  }

  /**
   * Unlike the neighbouring factories, the preference parameter here is named pref. A null from
   * provideChPassPresenter becomes a NullPointerException.
   */
  public static IChPassPresenter provideChPassPresenter(AuthModule instance,
      IPersonalAccountRouter router, PreferenceRepository pref, ChPassInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideChPassPresenter(router, pref, interactor));
  }
}
