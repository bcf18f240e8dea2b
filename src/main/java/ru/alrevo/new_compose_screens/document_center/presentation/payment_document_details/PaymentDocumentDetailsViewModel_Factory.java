/*
 * Supplies PaymentDocumentDetailsViewModel objects to Dagger from two providers, one for a
 * DocumentCenterUseCase and one for AppConfig. get() resolves both on each call and passes them to
 * newInstance(), which forwards them to the constructor in that order; create() just wraps the two
 * providers in a new factory.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.new_compose_screens.document_center.domain.DocumentCenterUseCase;

public final class PaymentDocumentDetailsViewModel_Factory implements Factory<PaymentDocumentDetailsViewModel> {
  private final Provider<DocumentCenterUseCase> documentCenterUseCaseProvider;

  private final Provider<AppConfig> appConfigProvider;

  public PaymentDocumentDetailsViewModel_Factory(
      Provider<DocumentCenterUseCase> documentCenterUseCaseProvider,
      Provider<AppConfig> appConfigProvider) {
    this.documentCenterUseCaseProvider = documentCenterUseCaseProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public PaymentDocumentDetailsViewModel get() {
    // The use case provider is resolved before the AppConfig provider, and a new view model is
    // returned on every call.
    return newInstance(documentCenterUseCaseProvider.get(), appConfigProvider.get());
  }

  public static PaymentDocumentDetailsViewModel_Factory create(
      Provider<DocumentCenterUseCase> documentCenterUseCaseProvider,
      Provider<AppConfig> appConfigProvider) {
    return new PaymentDocumentDetailsViewModel_Factory(documentCenterUseCaseProvider, appConfigProvider);
  }

  public static PaymentDocumentDetailsViewModel newInstance(DocumentCenterUseCase dcuc,
      AppConfig appConfig) {
    return new PaymentDocumentDetailsViewModel(dcuc, appConfig);
  }
}
