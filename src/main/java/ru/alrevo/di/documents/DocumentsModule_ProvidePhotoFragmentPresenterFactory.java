/*
 * Supplies an IPhotoFragmentPresenter by passing an IDocumentsInteractor and the
 * IDocActivityPresenter to DocumentsModule.providePhotoFragmentPresenter. get resolves both
 * providers on each call and hands them to the static method, which throws on a null result.
 * Because the activity presenter is an input, building this presenter also needs everything that
 * presenter depends on.
 */
package ru.alrevo.di.documents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.documents.activity.IDocActivityPresenter;
import ru.alrevo.documents.domain.IDocumentsInteractor;
import ru.alrevo.documents.fragment.base.IPhotoFragmentPresenter;

public final class DocumentsModule_ProvidePhotoFragmentPresenterFactory implements Factory<IPhotoFragmentPresenter> {
  private final DocumentsModule module;

  private final Provider<IDocumentsInteractor> interactorProvider;

  private final Provider<IDocActivityPresenter> presenterProvider;

  public DocumentsModule_ProvidePhotoFragmentPresenterFactory(DocumentsModule module,
      Provider<IDocumentsInteractor> interactorProvider,
      Provider<IDocActivityPresenter> presenterProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IPhotoFragmentPresenter get() {
    // The interactor is obtained before the activity presenter; no value is cached, so sharing one
    // activity presenter between fragments depends on how presenterProvider is scoped.
    return providePhotoFragmentPresenter(module, interactorProvider.get(), presenterProvider.get());
  }

  public static DocumentsModule_ProvidePhotoFragmentPresenterFactory create(
      DocumentsModule module, Provider<IDocumentsInteractor> interactorProvider,
      Provider<IDocActivityPresenter> presenterProvider) {
    return new DocumentsModule_ProvidePhotoFragmentPresenterFactory(module, interactorProvider, presenterProvider);
  }

  public static IPhotoFragmentPresenter providePhotoFragmentPresenter(DocumentsModule instance,
      IDocumentsInteractor interactor, IDocActivityPresenter presenter) {
    // The module's result is checked for null and turned into a NullPointerException if missing.
    return Preconditions.checkNotNullFromProvides(instance.providePhotoFragmentPresenter(interactor, presenter));
  }
}
