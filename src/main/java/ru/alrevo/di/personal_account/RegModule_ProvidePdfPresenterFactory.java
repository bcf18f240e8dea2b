/*
 * Builds an IPdfDocumentPresenter whose only input besides the module is an AppConfig, fetched
 * from its provider on each get() call and passed to RegModule.providePdfPresenter.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.widget.IPdfDocumentPresenter;

public final class RegModule_ProvidePdfPresenterFactory implements Factory<IPdfDocumentPresenter> {
  private final RegModule module;

  private final Provider<AppConfig> appConfigProvider;

  public RegModule_ProvidePdfPresenterFactory(RegModule module, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IPdfDocumentPresenter get() {
    return providePdfPresenter(module, appConfigProvider.get());
  }

  public static RegModule_ProvidePdfPresenterFactory create(
      RegModule module, Provider<AppConfig> appConfigProvider) {
    return new RegModule_ProvidePdfPresenterFactory(module, appConfigProvider);
  }

  public static IPdfDocumentPresenter providePdfPresenter(RegModule module, AppConfig config) {
    // Throws NullPointerException when the module returns null, so neither get() nor direct
    // callers of this method receive a null presenter.
    return Preconditions.checkNotNullFromProvides(module.providePdfPresenter(config));
  }
}
