/*
 * Gives an existing NewAccountDialog its trading account presenter. injectMembers reads the
 * provider once per call and writes the value straight into the dialog's presenterImpl field, so
 * that field must be visible from this package.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class NewAccountDialog_MembersInjector implements MembersInjector<NewAccountDialog> {
  private final Provider<ITradingAccountPresenter> presenterImplProvider;

  public NewAccountDialog_MembersInjector(Provider<ITradingAccountPresenter> presenterImplProvider) {
    this.presenterImplProvider = presenterImplProvider;
  }

  public static MembersInjector<NewAccountDialog> create(Provider<ITradingAccountPresenter> presenterImplProvider) {
    return new NewAccountDialog_MembersInjector(presenterImplProvider);
  }

  @Override
  public void injectMembers(NewAccountDialog instance) {
    injectPresenterImpl(instance, presenterImplProvider.get());
  }

  /**
   * Overwrites the field with whatever is passed, null included.
   */
  public static void injectPresenterImpl(NewAccountDialog instance, ITradingAccountPresenter presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }
}
