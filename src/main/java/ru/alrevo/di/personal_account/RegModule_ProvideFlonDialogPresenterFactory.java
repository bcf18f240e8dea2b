/*
 * Builds a FlonDialogPresenter by taking a router, a preference repository and an app config from
 * their providers and passing them to RegModule.provideFlonDialogPresenter. The constructor only
 * stores the providers, so nothing is resolved until get(), and each get() queries every provider
 * afresh.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter;
import ru.alrevo.personal_account.components.registration.flon_dialog.FlonDialogPresenter;

public final class RegModule_ProvideFlonDialogPresenterFactory implements Factory<FlonDialogPresenter> {
  private final RegModule module;

  private final Provider<IPersonalAccountRouter> routerProvider;

  private final Provider<PreferenceRepository> prefRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  public RegModule_ProvideFlonDialogPresenterFactory(RegModule module,
      Provider<IPersonalAccountRouter> routerProvider,
      Provider<PreferenceRepository> prefRepositoryProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.prefRepositoryProvider = prefRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public FlonDialogPresenter get() {
    // Providers are queried left to right: router, then preferences, then config; if one throws,
    // the later ones are not called.
    return provideFlonDialogPresenter(
        module, routerProvider.get(), prefRepositoryProvider.get(), appConfigProvider.get());
  }

  public static RegModule_ProvideFlonDialogPresenterFactory create(
      RegModule module,
      Provider<IPersonalAccountRouter> routerProvider,
      Provider<PreferenceRepository> prefRepositoryProvider,
      Provider<AppConfig> appConfigProvider) {
    return new RegModule_ProvideFlonDialogPresenterFactory(
        module, routerProvider, prefRepositoryProvider, appConfigProvider);
  }

  public static FlonDialogPresenter provideFlonDialogPresenter(
      RegModule module,
      IPersonalAccountRouter router,
      PreferenceRepository repository,
      AppConfig config) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands out a null presenter; callers already holding the three instances can use this
    // static method directly.
    return Preconditions.checkNotNullFromProvides(
        module.provideFlonDialogPresenter(router, repository, config));
  }
}
