/*
 * Injects the trading account presenter into a TradingAccountFragment, using the same presenter
 * type as the new account dialog in this package. Each injectMembers call asks the provider for a
 * value and stores it in the fragment's presenterImpl field. Whether the fragment and the dialog
 * receive one shared presenter depends on how the provider is bound.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class TradingAccountFragment_MembersInjector implements MembersInjector<TradingAccountFragment> {
  private final Provider<ITradingAccountPresenter> presenterImplProvider;

  public TradingAccountFragment_MembersInjector(Provider<ITradingAccountPresenter> presenterImplProvider) {
    this.presenterImplProvider = presenterImplProvider;
  }

  public static MembersInjector<TradingAccountFragment> create(Provider<ITradingAccountPresenter> presenterImplProvider) {
    return new TradingAccountFragment_MembersInjector(presenterImplProvider);
  }

  @Override
  public void injectMembers(TradingAccountFragment instance) {
    injectPresenterImpl(instance, presenterImplProvider.get());
  }

  public static void injectPresenterImpl(TradingAccountFragment instance, ITradingAccountPresenter presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }
}
