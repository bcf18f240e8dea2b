/*
 * Fills nine fields of a TodayFragment: the account manager, the URL factory and the presenters of
 * seven page sections. injectMembers reads each provider once, in the order the constructor takes
 * them, and passes each value to a static setter that writes one fragment field directly. The
 * static setters let code set any single field without touching the others, and the fields they
 * write must be visible from this package.
 */
package ru.alrevo.mobile.content.pages.today;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.UrlFactory;
import ru.alrevo.mobile.content.pages.today.sections.analytics.PresenterSectionAnalytics;
import ru.alrevo.mobile.content.pages.today.sections.become_client.PresenterSectionBecomeClient;
import ru.alrevo.mobile.content.pages.today.sections.cb_rates.PresenterSectionCbRates;
import ru.alrevo.mobile.content.pages.today.sections.events_calendar.PresenterSectionEC;
import ru.alrevo.mobile.content.pages.today.sections.fin_news.PresenterSectionFinNews;
import ru.alrevo.mobile.content.pages.today.sections.other.PresenterSectionOther;
import ru.alrevo.mobile.content.pages.today.sections.rate_app.PresenterSectionRateApp;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class TodayFragment_MembersInjector implements MembersInjector<TodayFragment> {
  /**
   * One provider per injected field; the nine providers are stored untouched and are read only by
   * injectMembers.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<UrlFactory> urlFactoryProvider;

  private final Provider<PresenterSectionOther> sectionOtherPresenterProvider;

  private final Provider<PresenterSectionAnalytics> sectionAnalyticsPresenterProvider;

  private final Provider<PresenterSectionFinNews> sectionFinNewsPresenterProvider;

  private final Provider<PresenterSectionEC> sectionECPresenterProvider;

  /**
   * Unlike the other section providers, this name lacks the Presenter suffix, and the setter
   * injectSectionRateApp and the fragment field sectionRateApp follow it, so a rename must change
   * all three together.
   */
  private final Provider<PresenterSectionRateApp> sectionRateAppProvider;

  private final Provider<PresenterSectionBecomeClient> sectionBecomeClientPresenterProvider;

  private final Provider<PresenterSectionCbRates> sectionCbRatesPresenterProvider;

  /**
   * The parameter order is fixed, and create passes the nine providers in the same order; each has
   * a distinct type, so a swap fails to compile.
   */
  public TodayFragment_MembersInjector(Provider<AccountManager> accountManagerProvider, Provider<UrlFactory> urlFactoryProvider, Provider<PresenterSectionOther> sectionOtherPresenterProvider, Provider<PresenterSectionAnalytics> sectionAnalyticsPresenterProvider, Provider<PresenterSectionFinNews> sectionFinNewsPresenterProvider, Provider<PresenterSectionEC> sectionECPresenterProvider, Provider<PresenterSectionRateApp> sectionRateAppProvider, Provider<PresenterSectionBecomeClient> sectionBecomeClientPresenterProvider, Provider<PresenterSectionCbRates> sectionCbRatesPresenterProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.urlFactoryProvider = urlFactoryProvider;
    this.sectionOtherPresenterProvider = sectionOtherPresenterProvider;
    this.sectionAnalyticsPresenterProvider = sectionAnalyticsPresenterProvider;
    this.sectionFinNewsPresenterProvider = sectionFinNewsPresenterProvider;
    this.sectionECPresenterProvider = sectionECPresenterProvider;
    this.sectionRateAppProvider = sectionRateAppProvider;
    this.sectionBecomeClientPresenterProvider = sectionBecomeClientPresenterProvider;
    this.sectionCbRatesPresenterProvider = sectionCbRatesPresenterProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface, so callers see only injectMembers; the
   * static setters stay reachable through this class.
   */
  public static MembersInjector<TodayFragment> create(Provider<AccountManager> accountManagerProvider, Provider<UrlFactory> urlFactoryProvider, Provider<PresenterSectionOther> sectionOtherPresenterProvider, Provider<PresenterSectionAnalytics> sectionAnalyticsPresenterProvider, Provider<PresenterSectionFinNews> sectionFinNewsPresenterProvider, Provider<PresenterSectionEC> sectionECPresenterProvider, Provider<PresenterSectionRateApp> sectionRateAppProvider, Provider<PresenterSectionBecomeClient> sectionBecomeClientPresenterProvider, Provider<PresenterSectionCbRates> sectionCbRatesPresenterProvider) {
    return new TodayFragment_MembersInjector(accountManagerProvider, urlFactoryProvider, sectionOtherPresenterProvider, sectionAnalyticsPresenterProvider, sectionFinNewsPresenterProvider, sectionECPresenterProvider, sectionRateAppProvider, sectionBecomeClientPresenterProvider, sectionCbRatesPresenterProvider);
  }

  @Override
  public void injectMembers(TodayFragment instance) {
    // Providers are read one after another in this order; if one throws, the fields before it are
    // already set and the fields after it keep their previous values, leaving the fragment partly
    // injected.
    injectAccountManager(instance, accountManagerProvider.get());
    injectUrlFactory(instance, urlFactoryProvider.get());
    injectSectionOtherPresenter(instance, sectionOtherPresenterProvider.get());
    injectSectionAnalyticsPresenter(instance, sectionAnalyticsPresenterProvider.get());
    injectSectionFinNewsPresenter(instance, sectionFinNewsPresenterProvider.get());
    injectSectionECPresenter(instance, sectionECPresenterProvider.get());
    injectSectionRateApp(instance, sectionRateAppProvider.get());
    injectSectionBecomeClientPresenter(instance, sectionBecomeClientPresenterProvider.get());
    injectSectionCbRatesPresenter(instance, sectionCbRatesPresenterProvider.get());
  }

  /**
   * Writes straight to the fragment's field with no null check, so passing null clears it.
   */
  public static void injectAccountManager(TodayFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectUrlFactory(TodayFragment instance, UrlFactory urlFactory) {
    instance.urlFactory = urlFactory;
  }

  /**
   * Like every setter here, it takes a value rather than a provider, so the caller decides when
   * and how often a section presenter is created.
   */
  public static void injectSectionOtherPresenter(TodayFragment instance, PresenterSectionOther sectionOtherPresenter) {
    instance.sectionOtherPresenter = sectionOtherPresenter;
  }

  public static void injectSectionAnalyticsPresenter(TodayFragment instance, PresenterSectionAnalytics sectionAnalyticsPresenter) {
    instance.sectionAnalyticsPresenter = sectionAnalyticsPresenter;
  }

  public static void injectSectionFinNewsPresenter(TodayFragment instance, PresenterSectionFinNews sectionFinNewsPresenter) {
    instance.sectionFinNewsPresenter = sectionFinNewsPresenter;
  }

  public static void injectSectionECPresenter(TodayFragment instance, PresenterSectionEC sectionECPresenter) {
    instance.sectionECPresenter = sectionECPresenter;
  }

  public static void injectSectionRateApp(TodayFragment instance, PresenterSectionRateApp sectionRateApp) {
    instance.sectionRateApp = sectionRateApp;
  }

  public static void injectSectionBecomeClientPresenter(TodayFragment instance, PresenterSectionBecomeClient sectionBecomeClientPresenter) {
    instance.sectionBecomeClientPresenter = sectionBecomeClientPresenter;
  }

  /**
   * This field is set last, so it keeps its previous value whenever any of the eight earlier
   * providers throws during injectMembers.
   */
  public static void injectSectionCbRatesPresenter(TodayFragment instance, PresenterSectionCbRates sectionCbRatesPresenter) {
    instance.sectionCbRatesPresenter = sectionCbRatesPresenter;
  }
}
