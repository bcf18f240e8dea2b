/*
 * Supplies DocumentDetailsViewModel objects to Dagger: get() resolves a DocumentCenterUseCase from
 * the stored provider and hands it to newInstance(), which calls the constructor, while create()
 * only wraps a provider in a new factory.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.document_details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.new_compose_screens.document_center.domain.DocumentCenterUseCase;

public final class DocumentDetailsViewModel_Factory implements Factory<DocumentDetailsViewModel> {
  private final Provider<DocumentCenterUseCase> documentCenterUseCaseProvider;

  public DocumentDetailsViewModel_Factory(
      Provider<DocumentCenterUseCase> documentCenterUseCaseProvider) {
    this.documentCenterUseCaseProvider = documentCenterUseCaseProvider;
  }

  @Override
  public DocumentDetailsViewModel get() {
    // The provider is queried on every call and a fresh view model is always built, so nothing is
    // cached here.
    return newInstance(documentCenterUseCaseProvider.get());
  }

  public static DocumentDetailsViewModel_Factory create(
      Provider<DocumentCenterUseCase> documentCenterUseCaseProvider) {
    return new DocumentDetailsViewModel_Factory(documentCenterUseCaseProvider);
  }

  public static DocumentDetailsViewModel newInstance(DocumentCenterUseCase dcuc) {
    return new DocumentDetailsViewModel(dcuc);
  }
}
