/*
 * Creates a PresenterDlgTradeRates through RatesModule from three inputs: the rates repository,
 * the SDK object and an AppsRouteHelper. create stores the module and the three providers without
 * resolving anything. Each get resolves all three and passes them to the static provide method,
 * which invokes the module and rejects a null presenter. Because nothing is cached, the lifetime
 * of the presenter is decided by the module method or by whatever wraps this factory.
 */
package ru.alrevo.mobile.di.application.sub.rates.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.commons.AppsRouteHelper;
import ru.alrevo.mobile.content.pages.rates.commons.repository.RatesRepository;
import ru.alrevo.mobile.content.pages.rates.vp.item.dlg_invest.PresenterDlgTradeRates;

public final class RatesModule_ProvidePresenterDlgTradeRates$App_4_35_4_alpariReleaseFactory implements Factory<PresenterDlgTradeRates> {
  private final RatesModule module;

  private final Provider<RatesRepository> ratesRepositoryProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  /**
   * Holds the AppsRouteHelper binding that is passed into the presenter as its third argument.
   */
  private final Provider<AppsRouteHelper> mtRouteHelperProvider;

  public RatesModule_ProvidePresenterDlgTradeRates$App_4_35_4_alpariReleaseFactory(RatesModule module, Provider<RatesRepository> ratesRepositoryProvider, Provider<AlrevoSdk> sdkProvider, Provider<AppsRouteHelper> mtRouteHelperProvider) {
    this.module = module;
    this.ratesRepositoryProvider = ratesRepositoryProvider;
    this.sdkProvider = sdkProvider;
    this.mtRouteHelperProvider = mtRouteHelperProvider;
  }

  /**
   * Arguments are resolved left to right: repository, then SDK, then route helper. An exception
   * from an earlier provider stops the later ones from being queried.
   */
  @Override
  public PresenterDlgTradeRates get() {
    return providePresenterDlgTradeRates$App_4_35_4_alpariRelease(module, ratesRepositoryProvider.get(), sdkProvider.get(), mtRouteHelperProvider.get());
  }

  public static RatesModule_ProvidePresenterDlgTradeRates$App_4_35_4_alpariReleaseFactory create(RatesModule module, Provider<RatesRepository> ratesRepositoryProvider, Provider<AlrevoSdk> sdkProvider, Provider<AppsRouteHelper> mtRouteHelperProvider) {
    return new RatesModule_ProvidePresenterDlgTradeRates$App_4_35_4_alpariReleaseFactory(module, ratesRepositoryProvider, sdkProvider, mtRouteHelperProvider);
  }

  /**
   * Callers holding all three dependencies can build the presenter directly;
   * checkNotNullFromProvides throws NullPointerException on a null result.
   */
  public static PresenterDlgTradeRates providePresenterDlgTradeRates$App_4_35_4_alpariRelease(RatesModule instance, RatesRepository ratesRepository, AlrevoSdk sdk, AppsRouteHelper mtRouteHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterDlgTradeRates$App_4_35_4_alpariRelease(ratesRepository, sdk, mtRouteHelper));
  }
}
