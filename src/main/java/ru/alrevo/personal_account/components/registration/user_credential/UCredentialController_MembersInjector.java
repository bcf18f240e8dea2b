/*
 * Fills a UCredentialController's presenter and pdfPresenter fields through Dagger's
 * MembersInjector. The injector holds one Provider for each field. injectMembers queries both
 * providers once per call and passes each result to a static setter that writes the matching
 * field. The setters stay usable on their own for controllers that already exist.
 */
package ru.alrevo.personal_account.components.registration.user_credential;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.personal_account.components.registration.widget.pdf_documents.widget.IPdfDocumentPresenter;

public final class UCredentialController_MembersInjector implements MembersInjector<UCredentialController> {
  private final Provider<IUCredentialPresenter> presenterProvider;

  /**
   * Supplies the IPdfDocumentPresenter kept in the controller's pdfPresenter field, separate from
   * the credential presenter.
   */
  private final Provider<IPdfDocumentPresenter> pdfPresenterProvider;

  public UCredentialController_MembersInjector(
      Provider<IUCredentialPresenter> presenterProvider,
      Provider<IPdfDocumentPresenter> pdfPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.pdfPresenterProvider = pdfPresenterProvider;
  }

  public static MembersInjector<UCredentialController> create(
      Provider<IUCredentialPresenter> presenterProvider,
      Provider<IPdfDocumentPresenter> pdfPresenterProvider) {
    return new UCredentialController_MembersInjector(presenterProvider, pdfPresenterProvider);
  }

  @Override
  public void injectMembers(UCredentialController instance) {
    injectPresenter(instance, presenterProvider.get());
    // Runs only after presenter is assigned; a failure from pdfPresenterProvider leaves the
    // controller with presenter set and pdfPresenter unassigned.
    injectPdfPresenter(instance, pdfPresenterProvider.get());
  }

  public static void injectPresenter(UCredentialController instance,
      IUCredentialPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPdfPresenter(UCredentialController instance,
      IPdfDocumentPresenter pdfPresenter) {
    instance.pdfPresenter = pdfPresenter;
  }
}
