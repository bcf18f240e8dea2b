/*
 * Supplies UploadDocumentsViewModel objects to Dagger: get() takes a DocumentCenterUseCase from
 * the stored provider and passes it to newInstance(), which builds the view model; create() only
 * wraps a provider in a new factory.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.new_compose_screens.document_center.domain.DocumentCenterUseCase;

public final class UploadDocumentsViewModel_Factory implements Factory<UploadDocumentsViewModel> {
  private final Provider<DocumentCenterUseCase> documentCenterUseCaseProvider;

  public UploadDocumentsViewModel_Factory(
      Provider<DocumentCenterUseCase> documentCenterUseCaseProvider) {
    this.documentCenterUseCaseProvider = documentCenterUseCaseProvider;
  }

  @Override
  public UploadDocumentsViewModel get() {
    // Every call does a fresh provider lookup and builds a fresh view model; nothing is kept
    // between calls.
    return newInstance(documentCenterUseCaseProvider.get());
  }

  public static UploadDocumentsViewModel_Factory create(
      Provider<DocumentCenterUseCase> documentCenterUseCaseProvider) {
    return new UploadDocumentsViewModel_Factory(documentCenterUseCaseProvider);
  }

  public static UploadDocumentsViewModel newInstance(DocumentCenterUseCase dcuc) {
    return new UploadDocumentsViewModel(dcuc);
  }
}
