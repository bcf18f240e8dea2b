/*
 * Builds a reset-password presenter from the router and preferences by passing them to the
 * module's provideFgPassPresenter. get() resolves both providers on each call, and the static
 * method serves callers that already hold the values.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter;
import ru.alrevo.personal_account.components.authorization.change_pass.reset.IResetPassPresenter;

public final class AuthModule_ProvideFgPassPresenterFactory implements Factory<IResetPassPresenter> {
  private final AuthModule module;

  private final Provider<IPersonalAccountRouter> routerProvider;

  private final Provider<PreferenceRepository> prefProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public AuthModule_ProvideFgPassPresenterFactory(
      AuthModule module, Provider<IPersonalAccountRouter> routerProvider, Provider<PreferenceRepository> prefProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public IResetPassPresenter get() {
    // Both providers are queried on every call, router first by Java's left-to-right argument
    // order, so caching is up to the providers or the module.
    return provideFgPassPresenter(module, routerProvider.get(), prefProvider.get());
  }

  public static AuthModule_ProvideFgPassPresenterFactory create(
      AuthModule module, Provider<IPersonalAccountRouter> routerProvider, Provider<PreferenceRepository> prefProvider) {
    return new AuthModule_ProvideFgPassPresenterFactory(module, routerProvider, prefProvider);
  }

  public static IResetPassPresenter provideFgPassPresenter(
      AuthModule module, IPersonalAccountRouter router, PreferenceRepository repository) {
    // Throws NullPointerException if the module returns null, so a null presenter never leaves
    // this factory.
    return Preconditions.checkNotNullFromProvides(module.provideFgPassPresenter(router, repository));
  }
}
