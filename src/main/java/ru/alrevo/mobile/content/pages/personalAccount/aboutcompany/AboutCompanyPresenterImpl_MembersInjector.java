/*
 * Fills the sdk field of an already built AboutCompanyPresenterImpl. Each injectMembers call asks
 * the provider for an AlrevoSdk and writes it directly into the field through the static
 * injectSdk, so that field must be visible from this package.
 */
package ru.alrevo.mobile.content.pages.personalAccount.aboutcompany;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;

public final class AboutCompanyPresenterImpl_MembersInjector implements MembersInjector<AboutCompanyPresenterImpl> {
  private final Provider<AlrevoSdk> sdkProvider;

  public AboutCompanyPresenterImpl_MembersInjector(Provider<AlrevoSdk> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  public static MembersInjector<AboutCompanyPresenterImpl> create(Provider<AlrevoSdk> sdkProvider) {
    return new AboutCompanyPresenterImpl_MembersInjector(sdkProvider);
  }

  @Override
  public void injectMembers(AboutCompanyPresenterImpl instance) {
    injectSdk(instance, sdkProvider.get());
  }

  public static void injectSdk(AboutCompanyPresenterImpl instance, AlrevoSdk sdk) {
    instance.sdk = sdk;
  }
}
