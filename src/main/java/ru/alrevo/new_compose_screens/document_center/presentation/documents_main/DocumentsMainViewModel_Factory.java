/*
 * Supplies DocumentsMainViewModel objects to Dagger: get() resolves a DocumentCenterUseCase from
 * the stored provider and passes it to newInstance(), which calls the constructor; create() just
 * wraps a provider.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.documents_main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.new_compose_screens.document_center.domain.DocumentCenterUseCase;

public final class DocumentsMainViewModel_Factory implements Factory<DocumentsMainViewModel> {
  private final Provider<DocumentCenterUseCase> documentCenterUseCaseProvider;

  public DocumentsMainViewModel_Factory(
      Provider<DocumentCenterUseCase> documentCenterUseCaseProvider) {
    this.documentCenterUseCaseProvider = documentCenterUseCaseProvider;
  }

  @Override
  public DocumentsMainViewModel get() {
    // Nothing is cached: each call queries the provider afresh and returns a new view model, so
    // any sharing of the use case comes from how the provider itself is scoped.
    return newInstance(documentCenterUseCaseProvider.get());
  }

  public static DocumentsMainViewModel_Factory create(
      Provider<DocumentCenterUseCase> documentCenterUseCaseProvider) {
    return new DocumentsMainViewModel_Factory(documentCenterUseCaseProvider);
  }

  public static DocumentsMainViewModel newInstance(DocumentCenterUseCase dcuc) {
    return new DocumentsMainViewModel(dcuc);
  }
}
