/*
 * Injects an IPassChangePresenter into a PassChangeFragment. injectMembers reads the provider on
 * every call and hands the value to the static injectPresenterImpl, which writes it directly to
 * the fragment's presenterImpl field.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.passChange;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class PassChangeFragment_MembersInjector implements MembersInjector<PassChangeFragment> {
  private final Provider<IPassChangePresenter> presenterImplProvider;

  public PassChangeFragment_MembersInjector(Provider<IPassChangePresenter> presenterImplProvider) {
    this.presenterImplProvider = presenterImplProvider;
  }

  public static MembersInjector<PassChangeFragment> create(Provider<IPassChangePresenter> presenterImplProvider) {
    return new PassChangeFragment_MembersInjector(presenterImplProvider);
  }

  @Override
  public void injectMembers(PassChangeFragment instance) {
    // Calling injectMembers again asks the provider anew and replaces the stored presenter.
    injectPresenterImpl(instance, presenterImplProvider.get());
  }

  public static void injectPresenterImpl(PassChangeFragment instance, IPassChangePresenter presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }
}
