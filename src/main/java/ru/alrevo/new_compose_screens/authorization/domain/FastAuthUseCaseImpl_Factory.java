/*
 * Builds FastAuthUseCaseImpl from five dependencies: an Android Context, AuthorizationPrefs,
 * AuthorizationService, AppConfig and AlrevoSdk, each held as a Provider. create wraps the five
 * providers in a factory. get asks each provider for a value and hands the values to newInstance,
 * the one place that calls the use case constructor. newInstance can also be called directly with
 * ready objects, without going through the providers.
 */
package ru.alrevo.new_compose_screens.authorization.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.AppConfig;
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationPrefs;
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationService;

/**
 * The five provider fields are final and set once in the constructor. The factory holds no other
 * state, so one instance can serve repeated get calls.
 */
public final class FastAuthUseCaseImpl_Factory implements Factory<FastAuthUseCaseImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthorizationPrefs> authorizationPrefsProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  public FastAuthUseCaseImpl_Factory(Provider<Context> contextProvider,
      Provider<AuthorizationPrefs> authorizationPrefsProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<AppConfig> appConfigProvider, Provider<AlrevoSdk> alrevoSdkProvider) {
    this.contextProvider = contextProvider;
    this.authorizationPrefsProvider = authorizationPrefsProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
  }

  @Override
  public FastAuthUseCaseImpl get() {
    // Providers are resolved in parameter order, from the context first to alrevoSdk last. A fresh
    // use case is built on every call.
    return newInstance(contextProvider.get(), authorizationPrefsProvider.get(), authorizationServiceProvider.get(), appConfigProvider.get(), alrevoSdkProvider.get());
  }

  public static FastAuthUseCaseImpl_Factory create(Provider<Context> contextProvider,
      Provider<AuthorizationPrefs> authorizationPrefsProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<AppConfig> appConfigProvider, Provider<AlrevoSdk> alrevoSdkProvider) {
    return new FastAuthUseCaseImpl_Factory(contextProvider, authorizationPrefsProvider, authorizationServiceProvider, appConfigProvider, alrevoSdkProvider);
  }

  /**
   * The parameter order here must match the FastAuthUseCaseImpl constructor: context, pref,
   * authService, appConfig, alrevoSdk. get passes its values in this same order.
   */
  public static FastAuthUseCaseImpl newInstance(Context context, AuthorizationPrefs pref,
      AuthorizationService authService, AppConfig appConfig, AlrevoSdk alrevoSdk) {
    return new FastAuthUseCaseImpl(context, pref, authService, appConfig, alrevoSdk);
  }
}
