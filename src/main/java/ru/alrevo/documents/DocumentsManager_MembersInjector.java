/*
 * Sets the three dependency fields of a DocumentsManager from Dagger providers. The constructor or
 * create captures one Provider per field. injectMembers asks each provider for a value at call
 * time and writes it through a static setter that assigns the field directly, in the order network
 * manager, interactor, config. Each setter can also be called alone to fill one field, and direct
 * assignment requires the fields to be visible within this package.
 */
package ru.alrevo.documents;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.documents.data.IDocNetworkManager;
import ru.alrevo.documents.domain.IDocumentsInteractor;

public final class DocumentsManager_MembersInjector implements MembersInjector<DocumentsManager> {
  private final Provider<IDocNetworkManager> netManagerProvider;

  private final Provider<IDocumentsInteractor> docInteractorProvider;

  private final Provider<AppConfig> configProvider;

  public DocumentsManager_MembersInjector(Provider<IDocNetworkManager> netManagerProvider,
      Provider<IDocumentsInteractor> docInteractorProvider, Provider<AppConfig> configProvider) {
    this.netManagerProvider = netManagerProvider;
    this.docInteractorProvider = docInteractorProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<DocumentsManager> create(
      Provider<IDocNetworkManager> netManagerProvider,
      Provider<IDocumentsInteractor> docInteractorProvider, Provider<AppConfig> configProvider) {
    return new DocumentsManager_MembersInjector(netManagerProvider, docInteractorProvider,
        configProvider);
  }

  @Override
  public void injectMembers(DocumentsManager instance) {
    // Each get() runs during this call, so what an instance receives depends on the provider's
    // scope at that moment.
    injectNetManager(instance, netManagerProvider.get());
    injectDocInteractor(instance, docInteractorProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectNetManager(DocumentsManager instance,
      IDocNetworkManager netManager) {
    instance.netManager = netManager;
  }

  public static void injectDocInteractor(DocumentsManager instance,
      IDocumentsInteractor docInteractor) {
    instance.docInteractor = docInteractor;
  }

  public static void injectConfig(DocumentsManager instance, AppConfig config) {
    instance.config = config;
  }
}
