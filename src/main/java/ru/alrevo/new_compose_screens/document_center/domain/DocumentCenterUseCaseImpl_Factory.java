/*
 * Constructs DocumentCenterUseCaseImpl from three dependencies: the DocumentCenterService that
 * DocumentCenterModule builds from Retrofit, a SessionExpiredHandler, and an Android Context. The
 * providers are stored at construction and resolved only inside get(). get() then delegates to
 * newInstance to call the implementation's constructor, so every get() call produces a new
 * instance.
 */
package ru.alrevo.new_compose_screens.document_center.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.new_compose_screens.document_center.data.DocumentCenterService;

public final class DocumentCenterUseCaseImpl_Factory implements Factory<DocumentCenterUseCaseImpl> {
  private final Provider<DocumentCenterService> documentCenterServiceProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  /**
   * The Context is injected through a Provider like the other dependencies, so which Context
   * arrives (application or otherwise) is decided by its binding elsewhere, not here.
   */
  private final Provider<Context> contextProvider;

  public DocumentCenterUseCaseImpl_Factory(
      Provider<DocumentCenterService> documentCenterServiceProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider,
      Provider<Context> contextProvider) {
    this.documentCenterServiceProvider = documentCenterServiceProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocumentCenterUseCaseImpl get() {
    return newInstance(documentCenterServiceProvider.get(), sessionExpiredHandlerProvider.get(), contextProvider.get());
  }

  public static DocumentCenterUseCaseImpl_Factory create(
      Provider<DocumentCenterService> documentCenterServiceProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider,
      Provider<Context> contextProvider) {
    return new DocumentCenterUseCaseImpl_Factory(documentCenterServiceProvider, sessionExpiredHandlerProvider, contextProvider);
  }

  /**
   * Arguments pass through positionally, so the parameter order must match
   * DocumentCenterUseCaseImpl's constructor: service, session handler, then context.
   */
  public static DocumentCenterUseCaseImpl newInstance(DocumentCenterService documentCenterService,
      SessionExpiredHandler sessionExpiredHandler, Context context) {
    return new DocumentCenterUseCaseImpl(documentCenterService, sessionExpiredHandler, context);
  }
}
