/*
 * Assembles the ITradingAccountPresenter from six dependencies passed to
 * PersonalAccModule.provideTradingAccountPresenter. The inputs are the trading account repo, the
 * AlrevoSdk, the FeatureToggles, an AppsRouteHelper, the TradingEventMediator and the
 * TradingAccountPrefs. The constructor only stores providers. Each get() resolves all six in that
 * order and calls the module once, with no caching in between, so two get() calls mean twelve
 * provider lookups and two presenters from the module.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.commons.AppsRouteHelper;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.ITradingAccountPresenter;
import ru.alrevo.mobile.content.pages.personalAccount.repository.tradingAccount.ITradingAccountRepo;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator;

public final class PersonalAccModule_ProvideTradingAccountPresenterFactory implements Factory<ITradingAccountPresenter> {
  private final PersonalAccModule module;

  private final Provider<ITradingAccountRepo> repositoryProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  /**
   * Despite the name mtHelperProvider, this supplies an AppsRouteHelper, passed as the module
   * method's fourth argument.
   */
  private final Provider<AppsRouteHelper> mtHelperProvider;

  private final Provider<TradingEventMediator> tradingEventMediatorProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  /**
   * Nothing is resolved here, so none of the presenter's dependencies exists until the first
   * get().
   */
  public PersonalAccModule_ProvideTradingAccountPresenterFactory(PersonalAccModule module, Provider<ITradingAccountRepo> repositoryProvider, Provider<AlrevoSdk> sdkProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<AppsRouteHelper> mtHelperProvider, Provider<TradingEventMediator> tradingEventMediatorProvider, Provider<TradingAccountPrefs> tradingAccountPrefsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sdkProvider = sdkProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.mtHelperProvider = mtHelperProvider;
    this.tradingEventMediatorProvider = tradingEventMediatorProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
  }

  @Override
  public ITradingAccountPresenter get() {
    // Arguments are evaluated left to right, so a failure in an earlier provider, such as the
    // repo, stops the later ones, such as the prefs, from being asked.
    return provideTradingAccountPresenter(module, repositoryProvider.get(), sdkProvider.get(), featureTogglesProvider.get(), mtHelperProvider.get(), tradingEventMediatorProvider.get(), tradingAccountPrefsProvider.get());
  }

  /**
   * Providers are passed by position, so this parameter order must stay in step with the
   * constructor and the module method.
   */
  public static PersonalAccModule_ProvideTradingAccountPresenterFactory create(PersonalAccModule module, Provider<ITradingAccountRepo> repositoryProvider, Provider<AlrevoSdk> sdkProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<AppsRouteHelper> mtHelperProvider, Provider<TradingEventMediator> tradingEventMediatorProvider, Provider<TradingAccountPrefs> tradingAccountPrefsProvider) {
    return new PersonalAccModule_ProvideTradingAccountPresenterFactory(module, repositoryProvider, sdkProvider, featureTogglesProvider, mtHelperProvider, tradingEventMediatorProvider, tradingAccountPrefsProvider);
  }

  public static ITradingAccountPresenter provideTradingAccountPresenter(PersonalAccModule instance, ITradingAccountRepo repository, AlrevoSdk sdk, FeatureToggles featureToggles, AppsRouteHelper mtHelper, TradingEventMediator tradingEventMediator, TradingAccountPrefs tradingAccountPrefs) {
    // Dagger's provides check throws NullPointerException if the module returns a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideTradingAccountPresenter(repository, sdk, featureToggles, mtHelper, tradingEventMediator, tradingAccountPrefs));
  }
}
