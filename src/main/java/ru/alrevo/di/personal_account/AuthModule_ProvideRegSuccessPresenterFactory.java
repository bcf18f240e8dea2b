/*
 * Supplies the registration-complete presenter as the concrete RegSuccessPresenter type rather
 * than an interface, built from the router and preferences by the module's
 * provideRegSuccessPresenter. get() resolves both providers per call, while create only stores
 * them.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter;
import ru.alrevo.personal_account.components.registration.reg_complete.RegSuccessPresenter;

public final class AuthModule_ProvideRegSuccessPresenterFactory implements Factory<RegSuccessPresenter> {
  private final AuthModule module;

  private final Provider<IPersonalAccountRouter> routerProvider;

  private final Provider<PreferenceRepository> prefProvider;

  /**
   * Holds the providers without calling them; no dependency is resolved until get().
   */
  public AuthModule_ProvideRegSuccessPresenterFactory(
      AuthModule module, Provider<IPersonalAccountRouter> routerProvider, Provider<PreferenceRepository> prefProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public RegSuccessPresenter get() {
    // The router is fetched before the preferences, following Java's left-to-right argument
    // evaluation.
    return provideRegSuccessPresenter(module, routerProvider.get(), prefProvider.get());
  }

  public static AuthModule_ProvideRegSuccessPresenterFactory create(
      AuthModule module, Provider<IPersonalAccountRouter> routerProvider, Provider<PreferenceRepository> prefProvider) {
    return new AuthModule_ProvideRegSuccessPresenterFactory(module, routerProvider, prefProvider);
  }

  public static RegSuccessPresenter provideRegSuccessPresenter(
      AuthModule module, IPersonalAccountRouter router, PreferenceRepository repository) {
    // Throws NullPointerException if the module yields null, so callers can rely on a non-null
    // result.
    return Preconditions.checkNotNullFromProvides(module.provideRegSuccessPresenter(router, repository));
  }
}
