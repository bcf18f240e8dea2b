/*
 * Builds an IDocNetworkManager from an ErrorHandler, an IDocService and an AppConfig via
 * DocumentsModule.provideNetworkManager. get resolves the three providers each time and passes
 * them to the static method, which rejects null. The ErrorHandler and IDocService types match the
 * outputs of provideHandler and provideDocService, so getting one manager can trigger those builds
 * as well, depending on how the providers are wired.
 */
package ru.alrevo.di.documents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.documents.data.IDocNetworkManager;
import ru.alrevo.documents.data.IDocService;

public final class DocumentsModule_ProvideNetworkManagerFactory implements Factory<IDocNetworkManager> {
  private final DocumentsModule module;

  private final Provider<ErrorHandler> checkerProvider;

  private final Provider<IDocService> docServiceProvider;

  private final Provider<AppConfig> appConfigProvider;

  public DocumentsModule_ProvideNetworkManagerFactory(DocumentsModule module,
      Provider<ErrorHandler> checkerProvider, Provider<IDocService> docServiceProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.checkerProvider = checkerProvider;
    this.docServiceProvider = docServiceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IDocNetworkManager get() {
    // Arguments are resolved left to right: error handler, then document service, then config; an
    // exception in an earlier provider skips the later ones.
    return provideNetworkManager(module, checkerProvider.get(), docServiceProvider.get(), appConfigProvider.get());
  }

  public static DocumentsModule_ProvideNetworkManagerFactory create(DocumentsModule module,
      Provider<ErrorHandler> checkerProvider, Provider<IDocService> docServiceProvider,
      Provider<AppConfig> appConfigProvider) {
    return new DocumentsModule_ProvideNetworkManagerFactory(module, checkerProvider, docServiceProvider, appConfigProvider);
  }

  public static IDocNetworkManager provideNetworkManager(DocumentsModule instance,
      ErrorHandler checker, IDocService docService, AppConfig appConfig) {
    // A null manager from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager(checker, docService, appConfig));
  }
}
