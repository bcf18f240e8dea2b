/*
 * Fills a WelcomeFragment's presenter and account manager fields from two providers. injectMembers
 * reads the presenter provider first and then the account manager provider. Each static setter
 * writes the fragment's field directly, so both fields need package visibility.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.welcome;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.alrevo.personal_account.common.manager.AccountManager;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<IWelcomePresenter> presenterImplProvider;

  private final Provider<AccountManager> accManagerProvider;

  public WelcomeFragment_MembersInjector(Provider<IWelcomePresenter> presenterImplProvider, Provider<AccountManager> accManagerProvider) {
    this.presenterImplProvider = presenterImplProvider;
    this.accManagerProvider = accManagerProvider;
  }

  public static MembersInjector<WelcomeFragment> create(Provider<IWelcomePresenter> presenterImplProvider, Provider<AccountManager> accManagerProvider) {
    return new WelcomeFragment_MembersInjector(presenterImplProvider, accManagerProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // If the account manager provider throws, presenterImpl is already set while accManager keeps
    // its old value.
    injectPresenterImpl(instance, presenterImplProvider.get());
    injectAccManager(instance, accManagerProvider.get());
  }

  public static void injectPresenterImpl(WelcomeFragment instance, IWelcomePresenter presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }

  public static void injectAccManager(WelcomeFragment instance, AccountManager accManager) {
    instance.accManager = accManager;
  }
}
