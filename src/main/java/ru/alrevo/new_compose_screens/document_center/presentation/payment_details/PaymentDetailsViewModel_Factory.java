/*
 * Supplies PaymentDetailsViewModel objects to Dagger by resolving a DocumentCenterUseCase from the
 * stored provider in get() and passing it through newInstance() to the constructor; create() only
 * wraps the provider.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.payment_details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.new_compose_screens.document_center.domain.DocumentCenterUseCase;

public final class PaymentDetailsViewModel_Factory implements Factory<PaymentDetailsViewModel> {
  private final Provider<DocumentCenterUseCase> documentCenterUseCaseProvider;

  public PaymentDetailsViewModel_Factory(
      Provider<DocumentCenterUseCase> documentCenterUseCaseProvider) {
    this.documentCenterUseCaseProvider = documentCenterUseCaseProvider;
  }

  @Override
  public PaymentDetailsViewModel get() {
    return newInstance(documentCenterUseCaseProvider.get());
  }

  public static PaymentDetailsViewModel_Factory create(
      Provider<DocumentCenterUseCase> documentCenterUseCaseProvider) {
    return new PaymentDetailsViewModel_Factory(documentCenterUseCaseProvider);
  }

  /**
   * Callers that already hold a use case can build the view model here without any provider; get()
   * routes through this same method and so always yields a new instance.
   */
  public static PaymentDetailsViewModel newInstance(DocumentCenterUseCase dcuc) {
    return new PaymentDetailsViewModel(dcuc);
  }
}
