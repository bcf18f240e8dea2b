/*
 * Supplies an IDocumentsInteractor from DocumentsModule.provideIDocumentsInteractor, which needs
 * no inputs. get calls the static provider method directly, and that method turns a null module
 * result into a NullPointerException.
 */
package ru.alrevo.di.documents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.documents.domain.IDocumentsInteractor;

public final class DocumentsModule_ProvideIDocumentsInteractorFactory implements Factory<IDocumentsInteractor> {
  private final DocumentsModule module;

  public DocumentsModule_ProvideIDocumentsInteractorFactory(DocumentsModule module) {
    this.module = module;
  }

  @Override
  public IDocumentsInteractor get() {
    // With no providers to resolve, each get is just one module call; whether the same interactor
    // comes back each time depends only on the module.
    return provideIDocumentsInteractor(module);
  }

  public static DocumentsModule_ProvideIDocumentsInteractorFactory create(
      DocumentsModule module) {
    return new DocumentsModule_ProvideIDocumentsInteractorFactory(module);
  }

  public static IDocumentsInteractor provideIDocumentsInteractor(DocumentsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIDocumentsInteractor());
  }
}
