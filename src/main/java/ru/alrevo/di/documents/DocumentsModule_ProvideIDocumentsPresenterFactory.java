/*
 * Supplies the IDocActivityPresenter by passing a Context, an IDocumentsInteractor and an
 * IDocNetworkManager to DocumentsModule.provideIDocumentsPresenter. get resolves all three
 * providers on each call and forwards them to the static method, which rejects a null result.
 * Because the presenter needs a network manager, obtaining it also pulls in whatever that manager
 * depends on, such as an error handler and a document service.
 */
package ru.alrevo.di.documents;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.documents.activity.IDocActivityPresenter;
import ru.alrevo.documents.data.IDocNetworkManager;
import ru.alrevo.documents.domain.IDocumentsInteractor;

public final class DocumentsModule_ProvideIDocumentsPresenterFactory implements Factory<IDocActivityPresenter> {
  private final DocumentsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IDocumentsInteractor> interactorProvider;

  private final Provider<IDocNetworkManager> docNetworkManagerProvider;

  public DocumentsModule_ProvideIDocumentsPresenterFactory(DocumentsModule module,
      Provider<Context> contextProvider, Provider<IDocumentsInteractor> interactorProvider,
      Provider<IDocNetworkManager> docNetworkManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.docNetworkManagerProvider = docNetworkManagerProvider;
  }

  @Override
  public IDocActivityPresenter get() {
    // The providers are called left to right, context first and network manager last, so a failure
    // while building the network manager happens after the context and interactor were already
    // obtained.
    return provideIDocumentsPresenter(module, contextProvider.get(), interactorProvider.get(), docNetworkManagerProvider.get());
  }

  public static DocumentsModule_ProvideIDocumentsPresenterFactory create(DocumentsModule module,
      Provider<Context> contextProvider, Provider<IDocumentsInteractor> interactorProvider,
      Provider<IDocNetworkManager> docNetworkManagerProvider) {
    return new DocumentsModule_ProvideIDocumentsPresenterFactory(module, contextProvider, interactorProvider, docNetworkManagerProvider);
  }

  public static IDocActivityPresenter provideIDocumentsPresenter(DocumentsModule instance,
      Context context, IDocumentsInteractor interactor, IDocNetworkManager docNetworkManager) {
    // Throws NullPointerException if the module returns no presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideIDocumentsPresenter(context, interactor, docNetworkManager));
  }
}
