/*
 * Gives a TradeRatesDlgView its PresenterDlgTradeRates. injectMembers asks the provider once per
 * call and stores the result in the view's investDlgPresenter field through the static
 * injectInvestDlgPresenter. That setter can also be called directly to set only that field.
 */
package ru.alrevo.mobile.content.pages.rates.vp.item.dlg_invest;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class TradeRatesDlgView_MembersInjector implements MembersInjector<TradeRatesDlgView> {
  private final Provider<PresenterDlgTradeRates> investDlgPresenterProvider;

  public TradeRatesDlgView_MembersInjector(Provider<PresenterDlgTradeRates> investDlgPresenterProvider) {
    this.investDlgPresenterProvider = investDlgPresenterProvider;
  }

  public static MembersInjector<TradeRatesDlgView> create(Provider<PresenterDlgTradeRates> investDlgPresenterProvider) {
    return new TradeRatesDlgView_MembersInjector(investDlgPresenterProvider);
  }

  @Override
  public void injectMembers(TradeRatesDlgView instance) {
    injectInvestDlgPresenter(instance, investDlgPresenterProvider.get());
  }

  public static void injectInvestDlgPresenter(TradeRatesDlgView instance, PresenterDlgTradeRates investDlgPresenter) {
    // No null check, so a null argument clears the field.
    instance.investDlgPresenter = investDlgPresenter;
  }
}
