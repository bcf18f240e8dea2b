/*
 * Produces an IDocService by passing a Retrofit from a provider to
 * DocumentsModule.provideDocService. get re-resolves the Retrofit provider on each call; the
 * static provideDocService does the actual call and rejects a null module result.
 */
package ru.alrevo.di.documents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.documents.data.IDocService;

public final class DocumentsModule_ProvideDocServiceFactory implements Factory<IDocService> {
  private final DocumentsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DocumentsModule_ProvideDocServiceFactory(DocumentsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IDocService get() {
    // No instance is cached here, so repeated get calls produce as many services as the module
    // method creates.
    return provideDocService(module, retrofitProvider.get());
  }

  public static DocumentsModule_ProvideDocServiceFactory create(DocumentsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DocumentsModule_ProvideDocServiceFactory(module, retrofitProvider);
  }

  public static IDocService provideDocService(DocumentsModule instance, Retrofit retrofit) {
    // A null return from the module turns into a NullPointerException here instead of a null
    // IDocService.
    return Preconditions.checkNotNullFromProvides(instance.provideDocService(retrofit));
  }
}
