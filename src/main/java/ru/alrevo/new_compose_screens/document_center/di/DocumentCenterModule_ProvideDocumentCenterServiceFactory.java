/*
 * Exposes DocumentCenterModule's DocumentCenterService binding. get() resolves a Retrofit instance
 * from its Provider and passes it, together with the stored module, to the module's
 * provideDocumentCenterService method.
 */
package ru.alrevo.new_compose_screens.document_center.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.new_compose_screens.document_center.data.DocumentCenterService;

public final class DocumentCenterModule_ProvideDocumentCenterServiceFactory implements Factory<DocumentCenterService> {
  /**
   * The module instance is kept because provideDocumentCenterService is called on it as an
   * instance method, not statically.
   */
  private final DocumentCenterModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DocumentCenterModule_ProvideDocumentCenterServiceFactory(DocumentCenterModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DocumentCenterService get() {
    return provideDocumentCenterService(module, retrofitProvider.get());
  }

  public static DocumentCenterModule_ProvideDocumentCenterServiceFactory create(
      DocumentCenterModule module, Provider<Retrofit> retrofitProvider) {
    return new DocumentCenterModule_ProvideDocumentCenterServiceFactory(module, retrofitProvider);
  }

  public static DocumentCenterService provideDocumentCenterService(DocumentCenterModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this method never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentCenterService(retrofit));
  }
}
