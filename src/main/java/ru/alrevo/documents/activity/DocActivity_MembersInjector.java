/*
 * Fills the presenter and sdk fields of a DocActivity from two Dagger providers captured at
 * construction. injectMembers fetches a value from each provider at call time, presenter first and
 * then sdk, and stores each one through a static setter that assigns the field directly.
 */
package ru.alrevo.documents.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;

public final class DocActivity_MembersInjector implements MembersInjector<DocActivity> {
  private final Provider<IDocActivityPresenter> presenterProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  public DocActivity_MembersInjector(Provider<IDocActivityPresenter> presenterProvider,
      Provider<AlrevoSdk> sdkProvider) {
    this.presenterProvider = presenterProvider;
    this.sdkProvider = sdkProvider;
  }

  public static MembersInjector<DocActivity> create(
      Provider<IDocActivityPresenter> presenterProvider, Provider<AlrevoSdk> sdkProvider) {
    return new DocActivity_MembersInjector(presenterProvider, sdkProvider);
  }

  @Override
  public void injectMembers(DocActivity instance) {
    // Neither value is checked for null before it is stored.
    injectPresenter(instance, presenterProvider.get());
    injectSdk(instance, sdkProvider.get());
  }

  public static void injectPresenter(DocActivity instance,
      IDocActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSdk(DocActivity instance, AlrevoSdk sdk) {
    instance.sdk = sdk;
  }
}
