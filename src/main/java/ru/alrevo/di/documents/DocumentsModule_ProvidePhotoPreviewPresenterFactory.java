/*
 * Produces an IPhotoPreviewPresenter from an IDocNetworkManager, an IDocumentsInteractor and the
 * IDocActivityPresenter via DocumentsModule.providePhotoPreviewPresenter. get resolves all three
 * providers on each call and passes them to the static method, which throws on null. The network
 * manager and the activity presenter it takes can each depend on a network manager, so one get may
 * ask networkManagerProvider for a manager twice, once directly and once while building the
 * presenter, unless that provider reuses a single instance.
 */
package ru.alrevo.di.documents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.documents.activity.IDocActivityPresenter;
import ru.alrevo.documents.data.IDocNetworkManager;
import ru.alrevo.documents.domain.IDocumentsInteractor;
import ru.alrevo.documents.fragment.base.IPhotoPreviewPresenter;

public final class DocumentsModule_ProvidePhotoPreviewPresenterFactory implements Factory<IPhotoPreviewPresenter> {
  private final DocumentsModule module;

  private final Provider<IDocNetworkManager> networkManagerProvider;

  private final Provider<IDocumentsInteractor> interactorProvider;

  private final Provider<IDocActivityPresenter> presenterProvider;

  public DocumentsModule_ProvidePhotoPreviewPresenterFactory(DocumentsModule module,
      Provider<IDocNetworkManager> networkManagerProvider,
      Provider<IDocumentsInteractor> interactorProvider,
      Provider<IDocActivityPresenter> presenterProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.interactorProvider = interactorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IPhotoPreviewPresenter get() {
    // Evaluation order is network manager, interactor, then activity presenter, so a failure while
    // building the activity presenter comes after the other two were already created.
    return providePhotoPreviewPresenter(module, networkManagerProvider.get(), interactorProvider.get(), presenterProvider.get());
  }

  public static DocumentsModule_ProvidePhotoPreviewPresenterFactory create(DocumentsModule module,
      Provider<IDocNetworkManager> networkManagerProvider,
      Provider<IDocumentsInteractor> interactorProvider,
      Provider<IDocActivityPresenter> presenterProvider) {
    return new DocumentsModule_ProvidePhotoPreviewPresenterFactory(module, networkManagerProvider, interactorProvider, presenterProvider);
  }

  public static IPhotoPreviewPresenter providePhotoPreviewPresenter(DocumentsModule instance,
      IDocNetworkManager networkManager, IDocumentsInteractor interactor,
      IDocActivityPresenter presenter) {
    // A null from the module is turned into a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePhotoPreviewPresenter(networkManager, interactor, presenter));
  }
}
