/*
 * Fills the presenter and app config fields of a ConfirmationCodeFragment from Dagger providers.
 * injectMembers asks each provider for a value, presenter first and then config, and writes the
 * values straight into the fragment's fields, so those fields can't be private. The static inject
 * methods set one field from a value the caller already has.
 */
package ru.alrevo.common.toolsFragments.fragments.confirmationCode;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AppConfig;

public final class ConfirmationCodeFragment_MembersInjector implements MembersInjector<ConfirmationCodeFragment> {
  private final Provider<IConfirmationCodePresenter> presenterImplProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ConfirmationCodeFragment_MembersInjector(Provider<IConfirmationCodePresenter> presenterImplProvider, Provider<AppConfig> appConfigProvider) {
    this.presenterImplProvider = presenterImplProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<ConfirmationCodeFragment> create(Provider<IConfirmationCodePresenter> presenterImplProvider, Provider<AppConfig> appConfigProvider) {
    return new ConfirmationCodeFragment_MembersInjector(presenterImplProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(ConfirmationCodeFragment instance) {
    // Each call fetches again from the providers; whether that yields a new presenter depends on
    // how its binding is scoped.
    injectPresenterImpl(instance, presenterImplProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectPresenterImpl(ConfirmationCodeFragment instance, IConfirmationCodePresenter presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }

  public static void injectAppConfig(ConfirmationCodeFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
