/*
 * Assembles the MobstatPresenter for Dagger from four dependencies: the interactor, app config,
 * preference repository and Gson. The five fields are set once in the constructor. Each get call
 * reads the four providers in that fixed order and passes the values to
 * MobstatModule.provideStatPresenter through the static helper. Code that already holds the values
 * can call the static helper directly and skip the providers; it turns a null presenter into an
 * exception.
 */
package ru.alrevo.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.analytics.mobstat.MobstatInteractor;
import ru.alrevo.analytics.mobstat.MobstatPresenter;
import ru.alrevo.common.preference.PreferenceRepository;

public final class MobstatModule_ProvideStatPresenterFactory
    implements Factory<MobstatPresenter> {
  private final MobstatModule module;

  private final Provider<MobstatInteractor> interactorProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<PreferenceRepository> prefRepoProvider;

  private final Provider<Gson> gsonProvider;

  public MobstatModule_ProvideStatPresenterFactory(
      MobstatModule module,
      Provider<MobstatInteractor> interactorProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<PreferenceRepository> prefRepoProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.appConfigProvider = appConfigProvider;
    this.prefRepoProvider = prefRepoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MobstatPresenter get() {
    // Each provider is asked anew on every get, so two presenters may or may not share
    // dependencies depending on how the providers are scoped.
    return provideStatPresenter(
        module,
        interactorProvider.get(),
        appConfigProvider.get(),
        prefRepoProvider.get(),
        gsonProvider.get());
  }

  public static MobstatModule_ProvideStatPresenterFactory create(
      MobstatModule module,
      Provider<MobstatInteractor> interactorProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<PreferenceRepository> prefRepoProvider,
      Provider<Gson> gsonProvider) {
    return new MobstatModule_ProvideStatPresenterFactory(
        module, interactorProvider, appConfigProvider, prefRepoProvider, gsonProvider);
  }

  public static MobstatPresenter provideStatPresenter(
      MobstatModule instance,
      MobstatInteractor interactor,
      AppConfig appConfig,
      PreferenceRepository prefRepo,
      Gson gson) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideStatPresenter(interactor, appConfig, prefRepo, gson));
  }
}
