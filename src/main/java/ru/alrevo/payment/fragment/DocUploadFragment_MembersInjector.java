/*
 * Sets both the presenter and the sdk field of a DocUploadFragment that already exists.
 * injectMembers resolves the IDocUploadFragmentPresenter provider first and the AlrevoSdk provider
 * second, passing each value to its static setter. create builds the injector from the two
 * providers, given in that same order.
 */
package ru.alrevo.payment.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.payment.mvp.IDocUploadFragmentPresenter;

public final class DocUploadFragment_MembersInjector implements MembersInjector<DocUploadFragment> {
  private final Provider<IDocUploadFragmentPresenter> presenterProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  public DocUploadFragment_MembersInjector(Provider<IDocUploadFragmentPresenter> presenterProvider,
      Provider<AlrevoSdk> sdkProvider) {
    this.presenterProvider = presenterProvider;
    this.sdkProvider = sdkProvider;
  }

  public static MembersInjector<DocUploadFragment> create(
      Provider<IDocUploadFragmentPresenter> presenterProvider, Provider<AlrevoSdk> sdkProvider) {
    return new DocUploadFragment_MembersInjector(presenterProvider, sdkProvider);
  }

  @Override
  public void injectMembers(DocUploadFragment instance) {
    // The order matters for failures: if the SDK provider throws, the presenter is already set but
    // the sdk field is untouched.
    injectPresenter(instance, presenterProvider.get());
    injectSdk(instance, sdkProvider.get());
  }

  public static void injectPresenter(DocUploadFragment instance,
      IDocUploadFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Assigns directly, replacing any earlier value.
   */
  public static void injectSdk(DocUploadFragment instance, AlrevoSdk sdk) {
    instance.sdk = sdk;
  }
}
