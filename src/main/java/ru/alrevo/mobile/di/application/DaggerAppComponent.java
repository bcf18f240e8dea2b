/*
 * Builds one application-wide object graph out of javax.inject Providers and uses it to fill the
 * fields of activities, services, adapters and presenters. A builder collects four required inputs
 * (AppModule and three parent components) and two optional modules, and then hands them to
 * AppComponentImpl. AppComponentImpl creates every provider once in initialize() and calls the
 * MembersInjector helpers from its inject methods. Three child graphs, for rates, the personal
 * account and the today screens, are built on demand from a builder that holds AppComponentImpl
 * and reads its provider fields directly, so the children share its singletons while keeping their
 * own. Providers wrapped in DoubleCheck give out one instance per owning graph; other providers
 * and the private helper methods build a new object on every call.
 */
package ru.alrevo.mobile.di.application;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.AppConfig;
import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.common.network.proxy.ProxyManager;
import ru.alrevo.data.remote.RegFullApi;
import ru.alrevo.data.repository.RestartAppRepository;
import ru.alrevo.data.repository.regfull.RegFullRepository;
import ru.alrevo.mobile.app.BaseApplication;
import ru.alrevo.mobile.app.BaseApplication_MembersInjector;
import ru.alrevo.mobile.commons.AppsRouteHelper;
import ru.alrevo.mobile.commons.IntermediaryDataProvider;
import ru.alrevo.mobile.commons.LeverageSyncer;
import ru.alrevo.mobile.commons.RateAppHelper;
import ru.alrevo.mobile.commons.SharedPreferencesUtil;
import ru.alrevo.mobile.commons.model.rates.WsRateData;
import ru.alrevo.mobile.commons.network.RatesNetworkService;
import ru.alrevo.mobile.commons.network.TodayNetworkService;
import ru.alrevo.mobile.commons.network.UrlFactory;
import ru.alrevo.mobile.commons.network.statuscheck.NetworkConnectionStateSource;
import ru.alrevo.mobile.commons.network.web_socket.WsClient;
import ru.alrevo.mobile.commons.network.web_socket.WsDataHandler;
import ru.alrevo.mobile.commons.predictable.LaunchFactory;
import ru.alrevo.mobile.commons.storage.AppUpdatePersistence;
import ru.alrevo.mobile.commons.storage.NotificationsPermissionPersistence;
import ru.alrevo.mobile.commons.storage.OnboardingFlagsPersistence;
import ru.alrevo.mobile.commons.ui.onboarding.OnboardingViewModel;
import ru.alrevo.mobile.commons.ui.onboarding.OnboardingViewModel_Factory;
import ru.alrevo.mobile.commons.ui.stories.StoriesViewModel;
import ru.alrevo.mobile.commons.ui.stories.StoriesViewModel_Factory;
import ru.alrevo.mobile.commons.ui.web_view.MWebView;
import ru.alrevo.mobile.content.a_main.MainActivity;
import ru.alrevo.mobile.content.a_main.MainActivityViewModel;
import ru.alrevo.mobile.content.a_main.MainActivityViewModel_Factory;
import ru.alrevo.mobile.content.a_main.MainActivity_MembersInjector;
import ru.alrevo.mobile.content.a_onboarding.OnboardingActivity;
import ru.alrevo.mobile.content.a_onboarding.OnboardingActivity_MembersInjector;
import ru.alrevo.mobile.content.a_onboarding.OnboardingConfigManager;
import ru.alrevo.mobile.content.a_splash.SplashActivity;
import ru.alrevo.mobile.content.a_splash.SplashActivity_MembersInjector;
import ru.alrevo.mobile.content.a_splash.app_update.UpdateViewModel;
import ru.alrevo.mobile.content.a_splash.app_update.UpdateViewModel_Factory;
import ru.alrevo.mobile.content.pages.personalAccount.aboutcompany.AboutCompanyPresenterImpl;
import ru.alrevo.mobile.content.pages.personalAccount.aboutcompany.AboutCompanyPresenterImpl_MembersInjector;
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager;
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentsPresenterImpl;
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentsPresenterImpl_MembersInjector;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.trading.TradingAccountListViewModel;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.trading.TradingAccountListViewModel_Factory;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.transitory.TransitoryAccountsPresenterImpl;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.transitory.TransitoryAccountsPresenterImpl_MembersInjector;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail.OpenAccountDetailFragment;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail.OpenAccountDetailViewModel;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail.OpenAccountDetailViewModel_Factory;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.SelectAccountTypeViewModel;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.invest.InvestFragment;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.invest.InvestViewModel;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.invest.InvestViewModel_Factory;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.main.IPersonalMainPresenter;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.main.PersonalMainFragment;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.main.PersonalMainFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.main.webView.IWebViewPresenter;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.main.webView.WebViewFragment;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.main.webView.WebViewFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.notificationsettings.NotificationSettingsViewModel;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.notificationsettings.NotificationSettingsViewModel_Factory;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.ITradingAccountPresenter;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.NewAccountDialog;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.NewAccountDialog_MembersInjector;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.TradingAccountFragment;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.TradingAccountFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.passChange.IPassChangePresenter;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.passChange.PassChangeFragment;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.passChange.PassChangeFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.welcome.IWelcomePresenter;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.welcome.WelcomeFragment;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.welcome.WelcomeFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.personalAccount.network.IPersonalNetworkService;
import ru.alrevo.mobile.content.pages.personalAccount.network.NotificationNetworkService;
import ru.alrevo.mobile.content.pages.personalAccount.repository.createNewAccount.IOpenAccountRepo;
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo;
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.NotificationListRepository;
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.setting.NotificationSettingRepository;
import ru.alrevo.mobile.content.pages.personalAccount.repository.stories.StoriesRepository;
import ru.alrevo.mobile.content.pages.personalAccount.repository.tradingAccount.ITradingAccountRepo;
import ru.alrevo.mobile.content.pages.personalAccount.storage.stories.StoriesPersistence;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.IPersonalAccViewModelManager;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.IMainVmManager;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.notification.NotificationListViewModel;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.notification.NotificationListViewModel_Factory;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.IOpenAccountVmManager;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.share.TradingAccountsHolder;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.ITradingVmManager;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.ITradingAccountVmManager;
import ru.alrevo.mobile.content.pages.rates.commons.repository.RateCategoryIds;
import ru.alrevo.mobile.content.pages.rates.commons.repository.RatesRepository;
import ru.alrevo.mobile.content.pages.rates.vp.PresenterVpRates;
import ru.alrevo.mobile.content.pages.rates.vp.RatesVpFragment;
import ru.alrevo.mobile.content.pages.rates.vp.RatesVpFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.rates.vp.item.PresenterVpItemRates;
import ru.alrevo.mobile.content.pages.rates.vp.item.RatesVpItemFragment;
import ru.alrevo.mobile.content.pages.rates.vp.item.RatesVpItemFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.rates.vp.item.RatesVpItemPresenter;
import ru.alrevo.mobile.content.pages.rates.vp.item.RatesVpItemPresenter_MembersInjector;
import ru.alrevo.mobile.content.pages.rates.vp.item.dlg_invest.PresenterDlgTradeRates;
import ru.alrevo.mobile.content.pages.rates.vp.item.dlg_invest.TradeRatesDlgView;
import ru.alrevo.mobile.content.pages.rates.vp.item.dlg_invest.TradeRatesDlgView_MembersInjector;
import ru.alrevo.mobile.content.pages.today.TodayFragment;
import ru.alrevo.mobile.content.pages.today.TodayFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.analytics.commons.RepositoryAnalytics;
import ru.alrevo.mobile.content.pages.today.analytics.detail.AnalyticsDetailFragment;
import ru.alrevo.mobile.content.pages.today.analytics.detail.AnalyticsDetailFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.analytics.detail.PresenterDetailAnalytics;
import ru.alrevo.mobile.content.pages.today.analytics.vp.AnalyticsVpFragment;
import ru.alrevo.mobile.content.pages.today.analytics.vp.AnalyticsVpFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.analytics.vp.PresenterVpAnalytics;
import ru.alrevo.mobile.content.pages.today.analytics.vp.item.AnalyticsVpItemFragment;
import ru.alrevo.mobile.content.pages.today.analytics.vp.item.AnalyticsVpItemFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.analytics.vp.item.PresenterVpItemAnalytics;
import ru.alrevo.mobile.content.pages.today.cb_rates.CbRatesFragment;
import ru.alrevo.mobile.content.pages.today.cb_rates.CbRatesFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.cb_rates.PresenterCbRates;
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.CbRatesDetailFragment;
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.CbRatesDetailFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.CbRatesDetailVpItemFragment;
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.CbRatesDetailVpItemFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.PresenterDetailVpItemCbRates;
import ru.alrevo.mobile.content.pages.today.company_news.detail.CompanyNewsDetailFragment;
import ru.alrevo.mobile.content.pages.today.company_news.detail.CompanyNewsDetailFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.company_news.detail.PresenterDetailCompanyNews;
import ru.alrevo.mobile.content.pages.today.company_news.vp.CompanyNewsVpFragment;
import ru.alrevo.mobile.content.pages.today.company_news.vp.CompanyNewsVpFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.company_news.vp.PresenterVpCompanyNews;
import ru.alrevo.mobile.content.pages.today.company_news.vp.item.CompanyNewsVpItemFragment;
import ru.alrevo.mobile.content.pages.today.company_news.vp.item.CompanyNewsVpItemFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.company_news.vp.item.PresenterVpItemCompanyNews;
import ru.alrevo.mobile.content.pages.today.events_calendar.detail.ECDetailFragment;
import ru.alrevo.mobile.content.pages.today.events_calendar.detail.ECDetailFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.events_calendar.detail.PresenterDetailEC;
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.ECVpFragment;
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.ECVpFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.PresenterVpEC;
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.ECFilterActivity;
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.ECFilterActivity_MembersInjector;
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.ECFiltersManager;
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.PresenterFilterEC;
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.ECVpItemFragment;
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.ECVpItemFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.PresenterVpItemEC;
import ru.alrevo.mobile.content.pages.today.fin_news.FinNewsFragment;
import ru.alrevo.mobile.content.pages.today.fin_news.FinNewsFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.fin_news.PresenterFinNews;
import ru.alrevo.mobile.content.pages.today.fin_news.detail.FinNewsDetailFragment;
import ru.alrevo.mobile.content.pages.today.fin_news.detail.FinNewsDetailFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.fin_news.detail.PresenterDetailFinNews;
import ru.alrevo.mobile.content.pages.today.fin_news.filter.FinNewsFilterActivity;
import ru.alrevo.mobile.content.pages.today.fin_news.filter.FinNewsFilterActivity_MembersInjector;
import ru.alrevo.mobile.content.pages.today.fin_news.filter.PresenterFilterFinNews;
import ru.alrevo.mobile.content.pages.today.fin_news.filter.manager.FinNewsFilterManager;
import ru.alrevo.mobile.content.pages.today.interest_rates.detail.InterestRatesDetailFragment;
import ru.alrevo.mobile.content.pages.today.interest_rates.detail.InterestRatesDetailFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.interest_rates.detail.PresenterDetailInterestRates;
import ru.alrevo.mobile.content.pages.today.interest_rates.vp.InterestRatesFragment;
import ru.alrevo.mobile.content.pages.today.interest_rates.vp.InterestRatesFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.interest_rates.vp.PresenterInterestRates;
import ru.alrevo.mobile.content.pages.today.interest_rates.vp.item.InterestRatesVpItemFragment;
import ru.alrevo.mobile.content.pages.today.interest_rates.vp.item.InterestRatesVpItemFragment_MembersInjector;
import ru.alrevo.mobile.content.pages.today.sections.analytics.PresenterSectionAnalytics;
import ru.alrevo.mobile.content.pages.today.sections.analytics.rv.AnalyticsSectionAdapter;
import ru.alrevo.mobile.content.pages.today.sections.analytics.rv.AnalyticsSectionAdapter_MembersInjector;
import ru.alrevo.mobile.content.pages.today.sections.become_client.PresenterSectionBecomeClient;
import ru.alrevo.mobile.content.pages.today.sections.cb_rates.PresenterSectionCbRates;
import ru.alrevo.mobile.content.pages.today.sections.events_calendar.PresenterSectionEC;
import ru.alrevo.mobile.content.pages.today.sections.fin_news.PresenterSectionFinNews;
import ru.alrevo.mobile.content.pages.today.sections.other.PresenterSectionOther;
import ru.alrevo.mobile.content.pages.today.sections.rate_app.PresenterSectionRateApp;
import ru.alrevo.mobile.data.remote.AccountApi;
import ru.alrevo.mobile.data.remote.ScreenParamsApi;
import ru.alrevo.mobile.data.repository.features.ClientVerificationStepsRepository;
import ru.alrevo.mobile.data.repository.tin.TinRepository;
import ru.alrevo.mobile.db.RoomDb;
import ru.alrevo.mobile.di.application.sub.rates.RatesComponent;
import ru.alrevo.mobile.di.application.sub.rates.module.RatesModule;
import ru.alrevo.mobile.di.application.sub.rates.module.RatesModule_ProvidePresenterDlgTradeRates$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.rates.module.RatesModule_ProvidePresenterVpItemRates$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.rates.module.RatesModule_ProvidePresenterVpRates$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.rates.module.RatesNetworkModule;
import ru.alrevo.mobile.di.application.sub.rates.module.RatesNetworkModule_ProvideRatesNetworkService$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.rates.module.RatesNetworkModule_ProvideWsClient$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.rates.module.RatesNetworkModule_ProvideWsDataHandler$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.rates.module.RatesRepositoryModule;
import ru.alrevo.mobile.di.application.sub.rates.module.RatesRepositoryModule_ProvideCategoryIds$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.rates.module.RatesRepositoryModule_ProvideRatesRepository$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.TodayComponent;
import ru.alrevo.mobile.di.application.sub.today.module.AnalyticsModule;
import ru.alrevo.mobile.di.application.sub.today.module.AnalyticsModule_ProvideAnalyticsDetailPresenter$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.AnalyticsModule_ProvideAnalyticsSectionPresenter$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.AnalyticsModule_ProvideRepository$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.AnalyticsModule_ProvideVpAnalyticsPresenter$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.AnalyticsModule_ProvideVpItemAnalyticsPresenter$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.BecomeClientModule;
import ru.alrevo.mobile.di.application.sub.today.module.BecomeClientModule_ProvidePresenterBecomeClient$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.CbRatesModule;
import ru.alrevo.mobile.di.application.sub.today.module.CbRatesModule_ProvidePresenterCbRates$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.CbRatesModule_ProvidePresenterDetailCbRates$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.CbRatesModule_ProvidePresenterDetailVpItemCbRates$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.CbRatesModule_ProvidePresenterSectionCbRates$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.CompanyNewsModule;
import ru.alrevo.mobile.di.application.sub.today.module.CompanyNewsModule_ProvidePresenterDetailCompanyNews$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.CompanyNewsModule_ProvidePresenterVpCompanyNews$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.CompanyNewsModule_ProvidePresenterVpItemCompanyNews$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.ECModule;
import ru.alrevo.mobile.di.application.sub.today.module.ECModule_ProvideFiltersHolder$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.ECModule_ProvidePreseenterFilterEc$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.ECModule_ProvidePresenterDetailEc$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.ECModule_ProvidePresenterSectionItemEc$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.ECModule_ProvidePresenterVpEc$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.ECModule_ProvidePresenterVpItemEc$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.FinNewsModule;
import ru.alrevo.mobile.di.application.sub.today.module.FinNewsModule_ProvideFinNewsFilterManager$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.FinNewsModule_ProvidePresenterDetailFinNews$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.FinNewsModule_ProvidePresenterFilterFinNews$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.FinNewsModule_ProvidePresenterFinNews$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.FinNewsModule_ProviderPresenterSectionFinNews$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.InterestRateModule;
import ru.alrevo.mobile.di.application.sub.today.module.InterestRateModule_ProvidePresenterDetailInterestRates$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.InterestRateModule_ProvidePresenterInteresRates$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.InterestRateModule_ProvidePresenterVpItemInterestRates$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.OtherModule;
import ru.alrevo.mobile.di.application.sub.today.module.OtherModule_ProvidePresenterSectionOther$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.RateAppModule;
import ru.alrevo.mobile.di.application.sub.today.module.RateAppModule_ProvidePresenterRateApp$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.RateAppModule_ProvideRateAppReminder$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.application.sub.today.module.TodayNetworkModule;
import ru.alrevo.mobile.di.application.sub.today.module.TodayNetworkModule_ProvideNetworkService$App_4_35_4_alpariReleaseFactory;
import ru.alrevo.mobile.di.common.CommonComponent;
import ru.alrevo.mobile.di.personalAcc.PersonalAccComponent;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideAccountListHolderFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideAccountRepositoryFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideClientVerificationStepsRepositoryFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideMainPresenterFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideOpenAccountUseCaseFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvidePassChangePresenterFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideProfileInfoUseCaseFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideRegFullApiFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideRegFullRepositoryFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideRetrofitFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideScreenParamsUseCaseFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideSelectAccountTypeViewModelFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideTinUseCaseFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideTintRepositoryFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideTradingAccountPresenterFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideVerificationStepsUseCaseFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideWebViewPresenterFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule_ProvideWelcomeScreenPresenterFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalNetworkModule;
import ru.alrevo.mobile.di.personalAcc.PersonalNetworkModule_ProvideAccountApiFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalNetworkModule_ProvideErrorHandlerFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalNetworkModule_ProvideNetworkServiceFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalNetworkModule_ProvideNotificationNetworkServiceFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalNetworkModule_ProvideScreenParamsApiFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalRepoModule;
import ru.alrevo.mobile.di.personalAcc.PersonalRepoModule_ProvideGetInvestUrlFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalRepoModule_ProvideLeverageSyncerFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalRepoModule_ProvideMainRepositoryFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalRepoModule_ProvideNewAccountRepositoryFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalRepoModule_ProvideNotificationListRepositoryFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalRepoModule_ProvideNotificationSettingRepositoryFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalRepoModule_ProvideShowAuthFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalRepoModule_ProvideStoriesPersistenceFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalRepoModule_ProvideStoriesRepositoryFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalRepoModule_ProvideTradingAccountRepositoryFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalVmManagerModule;
import ru.alrevo.mobile.di.personalAcc.PersonalVmManagerModule_ProvideMainVmManagerFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalVmManagerModule_ProvideModelManagerFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalVmManagerModule_ProvideOpenAccManagerFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalVmManagerModule_ProvideTradingAccManagerFactory;
import ru.alrevo.mobile.di.personalAcc.PersonalVmManagerModule_ProvideTradingVmManagerFactory;
import ru.alrevo.mobile.di.preLaunch.PreLaunchComponent;
import ru.alrevo.mobile.domain.usecase.account.AccountInfoUseCase;
import ru.alrevo.mobile.domain.usecase.account.OpenAccountUseCase;
import ru.alrevo.mobile.domain.usecase.account.TinUseCase;
import ru.alrevo.mobile.domain.usecase.auth.ShowAuthUseCase;
import ru.alrevo.mobile.domain.usecase.features.VerificationStepsUseCase;
import ru.alrevo.mobile.domain.usecase.invest.GetInvestUrl;
import ru.alrevo.mobile.domain.usecase.screenparams.ScreenParamsUseCase;
import ru.alrevo.mobile.presentation.profile.ProfileViewModel;
import ru.alrevo.mobile.presentation.profile.ProfileViewModel_Factory;
import ru.alrevo.mobile.presentation.profile.features.CurrentFeaturesViewModel;
import ru.alrevo.mobile.presentation.profile.features.CurrentFeaturesViewModel_Factory;
import ru.alrevo.mobile.presentation.profile.tin.TinViewModel;
import ru.alrevo.mobile.presentation.profile.tin.TinViewModel_Factory;
import ru.alrevo.mobile.presentation.profile.tin.searchcountry.SearchCountryViewModel;
import ru.alrevo.mobile.presentation.profile.tin.searchcountry.SearchCountryViewModel_Factory;
import ru.alrevo.mobile.push.MessagingService;
import ru.alrevo.mobile.push.MessagingService_MembersInjector;
import ru.alrevo.mobile.push.PushMessagesRelay;
import ru.alrevo.mobile.push.SilentPushReceiver;
import ru.alrevo.mobile.push.SilentPushReceiver_MembersInjector;
import ru.alrevo.mobile.push.handler.SilentPushHandler;
import ru.alrevo.mobile.push.handler.SilentPushHandler_MembersInjector;
import ru.alrevo.mobile.tradingplatform.di.TradingComponent;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.repository.FeatureTogglesRepository;
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig;
import ru.alrevo.mobile.tradingplatform.storage.featureToggles.FeatureTogglesPersistence;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator;
import ru.alrevo.personal_account.common.manager.AccountManager;

/**
 * Holds the public entry point and every graph implementation as private nested classes. Because
 * all of them are nested in one enclosing class, the child graphs can read AppComponentImpl's
 * private provider fields and its private commonComponent without accessors. The suppressed
 * warnings cover the raw and unchecked Provider casts used throughout the wiring.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent {
  // The private constructor means this type is never instantiated. builder() is the only way in.
  private DaggerAppComponent() {
  }

  // Each call returns a new, empty Builder. Two separate build() chains therefore produce two
  // unrelated graphs, each with its own set of DoubleCheck singletons, even when the same modules
  // and parent components are passed to both.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Collects the inputs for AppComponentImpl. Setters may be called in any order and more than
  // once, and the last value set wins. A setter rejects null at once, so a null argument fails at
  // the call that passed it rather than later inside build().
  private static final class Builder implements AppComponent.Builder {
    /**
     * Required input. It is the only source of AppRemoteConfig, which feeds FeatureToggles and
     * MainActivity.
     */
    private PreLaunchComponent preLaunchComponent;

    /**
     * Required input. It supplies the SDK, AppConfig, EnvironmentManager, the error and
     * session-expiry handlers, the account manager, the trading prefs, the event mediator, the
     * notification constructor and the incoming action handler.
     */
    private CommonComponent commonComponent;

    /**
     * Required input. This graph reads only AccountRepository from it, and only the
     * password-change presenter in the personal graph uses that repository.
     */
    private TradingComponent tradingComponent;

    /**
     * Required input. Most of the app-wide factories take this module as their first argument.
     */
    private AppModule appModule;

    /**
     * Optional input. build() creates a default instance when it was not set.
     */
    private RetrofitModule retrofitModule;

    /**
     * Optional input. build() falls back to a no-argument instance when it was not set.
     */
    private RepositoryModule repositoryModule;

    @Override
    public Builder appModule(AppModule app) {
      // checkNotNull throws NullPointerException at once for a null module.
      this.appModule = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public Builder repositoryModule(RepositoryModule repository) {
      this.repositoryModule = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder retrofitModule(RetrofitModule retrofit) {
      this.retrofitModule = Preconditions.checkNotNull(retrofit);
      return this;
    }

    @Override
    public Builder tradingComponent(TradingComponent component) {
      this.tradingComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder commonComponent(CommonComponent component) {
      this.commonComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder preLaunchComponent(PreLaunchComponent component) {
      this.preLaunchComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when a required
      // input was never set. All four required checks run before AppComponentImpl is constructed,
      // so a failed build leaves no half-wired graph behind.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Example:
      // builder().appModule(a).tradingComponent(t).commonComponent(c).preLaunchComponent(p).build()
      // succeeds, and this line and the next supply a new RepositoryModule and a new
      // RetrofitModule.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      Preconditions.checkBuilderRequirement(tradingComponent, TradingComponent.class);
      Preconditions.checkBuilderRequirement(commonComponent, CommonComponent.class);
      Preconditions.checkBuilderRequirement(preLaunchComponent, PreLaunchComponent.class);
      // The module and component objects are passed by reference. Calling build() a second time on
      // the same Builder makes a second graph over those same objects, but with fresh DoubleCheck
      // wrappers, so the two graphs share no singletons.
      return new AppComponentImpl(appModule, repositoryModule, retrofitModule, tradingComponent, commonComponent, preLaunchComponent);
    }
  }

  // Implements the application graph. Provider fields are assigned once, in initialize(), during
  // construction and are then only read, by this class and by the three child graphs. DoubleCheck
  // singletons live as long as this instance does.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept so that inject methods and helpers can call commonComponent directly, alongside the
     * delegating Provider wrappers that initialize() also builds from it.
     */
    private final CommonComponent commonComponent;

    /**
     * Kept for the non-cached helpers launchFactory() and the feature-toggle chain, which call
     * AppModule's static factory methods with it on every use.
     */
    private final AppModule appModule;

    /**
     * Kept for retrofit(), which builds a new Retrofit from this module on each call for the today
     * graph.
     */
    private final RetrofitModule retrofitModule;

    /**
     * Self reference handed to the child builders, so every child built from this graph reads the
     * same provider fields and therefore the same singletons.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Kept for featureToggles() and MainActivity injection, which both read AppRemoteConfig from
     * it directly.
     */
    private final PreLaunchComponent preLaunchComponent;

    /**
     * The Provider fields that follow are filled by initialize() in dependency order and never
     * reassigned. Child graphs read several of them directly, for example Room, Gson, Context,
     * UrlFactory and the Retrofit providers.
     */
    private Provider<Application> provideApplication$App_4_35_4_alpariReleaseProvider;

    private Provider<Context> provideContext$App_4_35_4_alpariReleaseProvider;

    private Provider<RoomDb> provideRoom$App_4_35_4_alpariReleaseProvider;

    private Provider<Gson> provideGson$App_4_35_4_alpariReleaseProvider;

    private Provider<SharedPreferencesUtil> provideSharedPreferencesUtil$App_4_35_4_alpariReleaseProvider;

    private Provider<IntermediaryDataProvider> provideDataProvider$App_4_35_4_alpariReleaseProvider;

    private Provider<NetworkConnectionStateSource> provideNetworkConnectionStateSource$App_4_35_4_alpariReleaseProvider;

    private Provider<PushMessagesRelay> providePushMessageRelay$App_4_35_4_alpariReleaseProvider;

    private Provider<UrlFactory> provideUrlFactory$App_4_35_4_alpariReleaseProvider;

    private Provider<AppUpdatePersistence> provideAppUpdatePersistence$App_4_35_4_alpariReleaseProvider;

    private Provider<SilentPushHandler> provideSilentPushHandler$App_4_35_4_alpariReleaseProvider;

    private Provider<NotificationsPermissionPersistence> provideNotificationsPermissionPersistence$App_4_35_4_alpariReleaseProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() goes back to the module. The rates WsClient and
     * the personal graph's RegFull Retrofit each obtain their client through it.
     */
    private Provider<OkHttpClient> provideOkHttpClient$App_4_35_4_alpariReleaseProvider;

    private Provider<RestartAppRepository> provideRestartAppRepository$App_4_35_4_alpariReleaseProvider;

    /**
     * Not wrapped in DoubleCheck. Each get() builds a new Retrofit from the SDK and the shared
     * UrlFactory.
     */
    private Provider<Retrofit> provideRetrofit$App_4_35_4_alpariReleaseProvider;

    private Provider<ProxyManager> provideProxyManager$App_4_35_4_alpariReleaseProvider;

    private Provider<AppsRouteHelper> provideMtRouteHelper$App_4_35_4_alpariReleaseProvider;

    /**
     * Separate Retrofit provider for the notification service. It is not cached here; the personal
     * graph caches the service built on it instead.
     */
    private Provider<Retrofit> provideNotificationRetrofitProvider;

    /**
     * Retrofit provider for the screen-parameters API. Its factory is given only the SDK, without
     * the UrlFactory that the other two Retrofit providers take.
     */
    private Provider<Retrofit> provideScreenParamsRetrofitProvider;

    private Provider<OnboardingFlagsPersistence> provideOnboardingFlagsPersistence$App_4_35_4_alpariReleaseProvider;

    private Provider<MWebView> provideMyAlrevoWebView$App_4_35_4_alpariReleaseProvider;

    private Provider<OnboardingConfigManager> provideOnboardingConfigManager$App_4_35_4_alpariReleaseProvider;

    /**
     * Not wrapped in DoubleCheck. Each get() builds a new OnboardingViewModel over the singleton
     * flags persistence and config manager.
     */
    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<AppConfig> provideAppConfigProvider;

    private Provider<AlrevoSdk> provideAlrevoSdkProvider;

    /**
     * Delegates to commonComponent. This is the ErrorHandler the rates repository and
     * ScreenParamsUseCase receive, as distinct from the personal graph's own ErrorHandler.
     */
    private Provider<ErrorHandler> provideErrorHandlerProvider;

    private Provider<AppRemoteConfig> provideAppRemoteConfigProvider;

    private Provider<EnvironmentManager> provideEnvironmentManagerProvider;

    private Provider<TradingAccountPrefs> provideTradingAccountPrefsProvider;

    /**
     * Comes from TradingComponent, not CommonComponent. It is the trading-platform
     * AccountRepository type, which is different from the account-data AccountRepository built in
     * the personal graph.
     */
    private Provider<AccountRepository> accountRepositoryProvider;

    /**
     * Provider form of the feature-toggle chain, used by child graphs. It is not cached, so each
     * get() builds a new FeatureToggles over a new repository and persistence.
     */
    private Provider<FeatureToggles> provideFeatureTogglesProvider;

    private Provider<AccountManager> provideAccManagerProvider;

    private Provider<TradingEventMediator> provideTradingEventMediatorProvider;

    private Provider<SessionExpiredHandler> provideSessionExpiredHandlerProvider;

    private Provider<FeatureTogglesPersistence> provideFeatureTogglesPersistenceProvider;

    private Provider<FeatureTogglesRepository> provideFeatureTogglesRepositoryProvider;

    /**
     * Stores the inputs that later helper methods need and then runs initialize() inside the
     * constructor, so no caller can see the graph before every provider field is set. The
     * repository and trading inputs are not stored, because only initialize() uses them.
     */
    private AppComponentImpl(AppModule appModuleParam, RepositoryModule repositoryModuleParam,
        RetrofitModule retrofitModuleParam, TradingComponent tradingComponentParam,
        CommonComponent commonComponentParam, PreLaunchComponent preLaunchComponentParam) {
      this.commonComponent = commonComponentParam;
      this.appModule = appModuleParam;
      this.preLaunchComponent = preLaunchComponentParam;
      this.retrofitModule = retrofitModuleParam;
      initialize(appModuleParam, repositoryModuleParam, retrofitModuleParam, tradingComponentParam, commonComponentParam, preLaunchComponentParam);

    }

    /**
     * Not cached: every SplashActivity injection gets a new LaunchFactory. Both arguments come
     * from DoubleCheck providers, though, so all LaunchFactory instances share one RoomDb and one
     * SharedPreferencesUtil. If this is the first get() on either provider, this call is what
     * creates that object.
     */
    private LaunchFactory launchFactory() {
      return AppModule_ProvideLaunchFactory$App_4_35_4_alpariReleaseFactory.provideLaunchFactory$App_4_35_4_alpariRelease(appModule, provideRoom$App_4_35_4_alpariReleaseProvider.get(), provideSharedPreferencesUtil$App_4_35_4_alpariReleaseProvider.get())
      ;
    }

    /**
     * Builds a new persistence object from the singleton Context on every call. It is the first
     * link of the chain that featureToggles() walks.
     */
    private FeatureTogglesPersistence featureTogglesPersistence() {
      return AppModule_ProvideFeatureTogglesPersistenceFactory.provideFeatureTogglesPersistence(appModule, provideContext$App_4_35_4_alpariReleaseProvider.get());
    }

    /**
     * Each call also calls featureTogglesPersistence(), so no two repositories share a persistence
     * object.
     */
    private FeatureTogglesRepository featureTogglesRepository() {
      return AppModule_ProvideFeatureTogglesRepositoryFactory.provideFeatureTogglesRepository(appModule, featureTogglesPersistence());
    }

    /**
     * Each call builds a whole new chain. Example: injecting OnboardingActivity and then
     * MainActivity yields two distinct FeatureToggles objects, each over its own repository, that
     * both read the AppRemoteConfig held by preLaunchComponent. checkNotNullFromComponent throws
     * NullPointerException when preLaunchComponent returns null.
     */
    private FeatureToggles featureToggles() {
      return AppModule_ProvideFeatureTogglesFactory.provideFeatureToggles(appModule, featureTogglesRepository(), Preconditions.checkNotNullFromComponent(preLaunchComponent.provideAppRemoteConfig()));
    }

    /**
     * Builds a new Retrofit on every call from the SDK in commonComponent and the singleton
     * UrlFactory. Only TodayComponentImpl.todayNetworkService() calls it, so each today presenter
     * built through that helper sits on its own Retrofit.
     */
    private Retrofit retrofit() {
      return RetrofitModule_ProvideRetrofit$App_4_35_4_alpariReleaseFactory.provideRetrofit$App_4_35_4_alpariRelease(retrofitModule, Preconditions.checkNotNullFromComponent(commonComponent.provideAlrevoSdk()), provideUrlFactory$App_4_35_4_alpariReleaseProvider.get());
    }

    /**
     * Order matters here. Factory.create and DoubleCheck.provider take provider objects, not
     * values, so a dependency's field must be assigned before it is passed, or the factory keeps a
     * null and throws on its first get(). No get() runs in this method, so nothing is instantiated
     * yet; each object is created lazily on its first request.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final RepositoryModule repositoryModuleParam, final RetrofitModule retrofitModuleParam,
        final TradingComponent tradingComponentParam, final CommonComponent commonComponentParam,
        final PreLaunchComponent preLaunchComponentParam) {
      // Comes first because it depends only on the module. The one relay instance goes to both
      // BaseApplication and MessagingService.
      this.providePushMessageRelay$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AppModule_ProvidePushMessageRelay$App_4_35_4_alpariReleaseFactory.create(appModuleParam));
      // Has to be assigned before the Room provider on the next line, which takes this provider as
      // its argument.
      this.provideApplication$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AppModule_ProvideApplication$App_4_35_4_alpariReleaseFactory.create(appModuleParam));
      // Room singleton for the whole app. LaunchFactory, the rates repository, the analytics
      // repository and the company-news item presenters all get this one database object.
      this.provideRoom$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(RepositoryModule_ProvideRoom$App_4_35_4_alpariReleaseFactory.create(repositoryModuleParam, provideApplication$App_4_35_4_alpariReleaseProvider));
      // Context is assigned here because the preferences, persistence, proxy, network-state,
      // route-helper and web-view providers below all take it.
      this.provideContext$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AppModule_ProvideContext$App_4_35_4_alpariReleaseFactory.create(appModuleParam));
      this.provideGson$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(RepositoryModule_ProvideGson$App_4_35_4_alpariReleaseFactory.create(repositoryModuleParam));
      // Needs Context and Gson, which are both assigned just above. The same instance serves
      // LaunchFactory and the today graph's event-calendar and news filter managers.
      this.provideSharedPreferencesUtil$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(RepositoryModule_ProvideSharedPreferencesUtil$App_4_35_4_alpariReleaseFactory.create(repositoryModuleParam, provideContext$App_4_35_4_alpariReleaseProvider, provideGson$App_4_35_4_alpariReleaseProvider));
      this.provideOnboardingFlagsPersistence$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AppModule_ProvideOnboardingFlagsPersistence$App_4_35_4_alpariReleaseFactory.create(appModuleParam, provideContext$App_4_35_4_alpariReleaseProvider));
      this.provideAppUpdatePersistence$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AppModule_ProvideAppUpdatePersistence$App_4_35_4_alpariReleaseFactory.create(appModuleParam, provideContext$App_4_35_4_alpariReleaseProvider));
      this.provideRestartAppRepository$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AppModule_ProvideRestartAppRepository$App_4_35_4_alpariReleaseFactory.create(appModuleParam, provideContext$App_4_35_4_alpariReleaseProvider));
      this.provideProxyManager$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AppModule_ProvideProxyManager$App_4_35_4_alpariReleaseFactory.create(appModuleParam, provideContext$App_4_35_4_alpariReleaseProvider));
      // Singleton with no dependencies. MainActivity, PersonalMainFragment and every rates item
      // presenter receive the same IntermediaryDataProvider.
      this.provideDataProvider$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(RepositoryModule_ProvideDataProvider$App_4_35_4_alpariReleaseFactory.create(repositoryModuleParam));
      this.provideNetworkConnectionStateSource$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AppModule_ProvideNetworkConnectionStateSource$App_4_35_4_alpariReleaseFactory.create(appModuleParam, provideContext$App_4_35_4_alpariReleaseProvider));
      this.provideNotificationsPermissionPersistence$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AppModule_ProvideNotificationsPermissionPersistence$App_4_35_4_alpariReleaseFactory.create(appModuleParam, provideContext$App_4_35_4_alpariReleaseProvider));
      // Delegating provider over commonComponent. It must be assigned before the UrlFactory line
      // that follows, which takes it as input.
      this.provideEnvironmentManagerProvider = new ProvideEnvironmentManagerProvider(commonComponentParam);
      // On its first get() the module receives the EnvironmentManager from commonComponent and
      // builds the UrlFactory; later gets return that same object.
      this.provideUrlFactory$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AppModule_ProvideUrlFactory$App_4_35_4_alpariReleaseFactory.create(appModuleParam, provideEnvironmentManagerProvider));
      this.provideSilentPushHandler$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AppModule_ProvideSilentPushHandler$App_4_35_4_alpariReleaseFactory.create(appModuleParam));
      // AppConfig delegate. It is assigned before the onboarding config manager, and the personal
      // graph reuses it for its main repository, RegFull repository, web-view presenter and invest
      // view model.
      this.provideAppConfigProvider = new ProvideAppConfigProvider(commonComponentParam);
      this.provideOnboardingConfigManager$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AppModule_ProvideOnboardingConfigManager$App_4_35_4_alpariReleaseFactory.create(appModuleParam, provideAppConfigProvider));
      // The flags persistence and config manager it depends on are both assigned above. Reordering
      // them below this line would hand the factory null providers.
      this.onboardingViewModelProvider = OnboardingViewModel_Factory.create(provideOnboardingFlagsPersistence$App_4_35_4_alpariReleaseProvider, provideOnboardingConfigManager$App_4_35_4_alpariReleaseProvider);
      // SDK delegate. The Retrofit providers, the OkHttpClient and many child-graph factories take
      // it, so it has to exist before any of them.
      this.provideAlrevoSdkProvider = new ProvideAlrevoSdkProvider(commonComponentParam);
      // Not cached. The rates graph caches the network service built from it, so one rates graph
      // keeps one Retrofit; the personal graph's network service and AccountApi each take their
      // own on first use.
      this.provideRetrofit$App_4_35_4_alpariReleaseProvider = RetrofitModule_ProvideRetrofit$App_4_35_4_alpariReleaseFactory.create(retrofitModuleParam, provideAlrevoSdkProvider, provideUrlFactory$App_4_35_4_alpariReleaseProvider);
      this.provideErrorHandlerProvider = new ProvideErrorHandlerProvider(commonComponentParam);
      this.provideOkHttpClient$App_4_35_4_alpariReleaseProvider = RetrofitModule_ProvideOkHttpClient$App_4_35_4_alpariReleaseFactory.create(retrofitModuleParam, provideAlrevoSdkProvider);
      // Singleton route helper that the trade dialog presenter, the trading account presenter and
      // the trading list view model all share.
      this.provideMtRouteHelper$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AppModule_ProvideMtRouteHelper$App_4_35_4_alpariReleaseFactory.create(appModuleParam, provideContext$App_4_35_4_alpariReleaseProvider));
      // The three lines from here give children the same chain as featureTogglesPersistence(),
      // featureTogglesRepository() and featureToggles(). They are uncached as well, and must stay
      // in this order because each wraps the provider created before it.
      this.provideFeatureTogglesPersistenceProvider = AppModule_ProvideFeatureTogglesPersistenceFactory.create(appModuleParam, provideContext$App_4_35_4_alpariReleaseProvider);
      this.provideFeatureTogglesRepositoryProvider = AppModule_ProvideFeatureTogglesRepositoryFactory.create(appModuleParam, provideFeatureTogglesPersistenceProvider);
      // Delegating provider over preLaunchComponent. It must exist before the FeatureToggles
      // factory on the next line captures it.
      this.provideAppRemoteConfigProvider = new ProvideAppRemoteConfigProvider(preLaunchComponentParam);
      this.provideFeatureTogglesProvider = AppModule_ProvideFeatureTogglesFactory.create(appModuleParam, provideFeatureTogglesRepositoryProvider, provideAppRemoteConfigProvider);
      this.provideNotificationRetrofitProvider = RetrofitModule_ProvideNotificationRetrofitFactory.create(retrofitModuleParam, provideAlrevoSdkProvider, provideUrlFactory$App_4_35_4_alpariReleaseProvider);
      // Delegating provider for the account manager, used only by the personal graph's own
      // ErrorHandler.
      this.provideAccManagerProvider = new ProvideAccManagerProvider(commonComponentParam);
      this.provideTradingEventMediatorProvider = new ProvideTradingEventMediatorProvider(commonComponentParam);
      this.provideScreenParamsRetrofitProvider = RetrofitModule_ProvideScreenParamsRetrofitFactory.create(retrofitModuleParam, provideAlrevoSdkProvider);
      this.provideTradingAccountPrefsProvider = new ProvideTradingAccountPrefsProvider(commonComponentParam);
      // Singleton MWebView. Every WebViewFragment, in every personal graph built from this one,
      // receives the same view object.
      this.provideMyAlrevoWebView$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AppModule_ProvideMyAlrevoWebView$App_4_35_4_alpariReleaseFactory.create(appModuleParam, provideContext$App_4_35_4_alpariReleaseProvider));
      // The only value taken from tradingComponent. The personal graph's password-change presenter
      // consumes it.
      this.accountRepositoryProvider = new AccountRepositoryProvider(tradingComponentParam);
      // Session-expiry delegate used by the personal graph's RegFull, account, TIN and
      // verification-step wiring.
      this.provideSessionExpiredHandlerProvider = new ProvideSessionExpiredHandlerProvider(commonComponentParam);
    }

    /**
     * Each call starts a new child builder. Every TodayComponent built this way gets its own
     * scoped presenters, filter managers and analytics repository, while it shares this graph's
     * Room, preferences and UrlFactory.
     */
    @Override
    public TodayComponent.Builder todayComponentBuilder() {
      return new TodayComponentBuilder(appComponentImpl);
    }

    /**
     * Each built RatesComponent owns its own repository, WsClient and network service. Two rates
     * graphs therefore do not share a socket client.
     */
    @Override
    public RatesComponent.Builder ratesComponentBuilder() {
      return new RatesComponentBuilder(appComponentImpl);
    }

    /**
     * Each built PersonalAccComponent owns its own repositories and its TradingAccountsHolder.
     * Objects held by one personal graph are not seen by another.
     */
    @Override
    public PersonalAccComponent.Builder personalAccComponentBuilder() {
      return new PersonalAccComponentBuilder(appComponentImpl);
    }

    @Override
    public void inject(BaseApplication application) {
      injectBaseApplication(application);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity(onboardingActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(AnalyticsSectionAdapter analyticsSectionAdapter) {
      injectAnalyticsSectionAdapter(analyticsSectionAdapter);
    }

    /**
     * No members are set on a UrlFactory here, so the call leaves the instance unchanged.
     */
    @Override
    public void inject(UrlFactory urlFactory) {

    }

    @Override
    public void inject(MessagingService messagingService) {
      injectMessagingService(messagingService);
    }

    @Override
    public void inject(SilentPushHandler silentPushHandler) {
      injectSilentPushHandler(silentPushHandler);
    }

    @Override
    public void inject(SilentPushReceiver silentPushReceiver) {
      injectSilentPushReceiver(silentPushReceiver);
    }

    /**
     * Returns the same provider object on every call. It is calling get() on it that creates a new
     * OnboardingViewModel.
     */
    @Override
    public Provider<OnboardingViewModel> onboardingOnboardingViewModel() {
      return onboardingViewModelProvider;
    }

    /**
     * A dependency-free factory is created per call, and each get() on it yields a new
     * StoriesViewModel.
     */
    @Override
    public Provider<StoriesViewModel> storiesViewModel() {
      return StoriesViewModel_Factory.create();
    }

    /**
     * Same pattern as storiesViewModel(): there is no shared state, and each get() gives a new
     * UpdateViewModel.
     */
    @Override
    public Provider<UpdateViewModel> updateViewModel() {
      return UpdateViewModel_Factory.create();
    }

    /**
     * Sets eight members in sequence. Each checkNotNullFromComponent throws NullPointerException
     * when commonComponent returns null, and that stops the remaining injections, so members set
     * later stay unset. The push relay is this graph's singleton, the same one MessagingService
     * receives.
     */
    private BaseApplication injectBaseApplication(BaseApplication instance) {
      BaseApplication_MembersInjector.injectNotificationConstructor(instance, Preconditions.checkNotNullFromComponent(commonComponent.provideNotificationConstructor()));
      BaseApplication_MembersInjector.injectAlrevoSdk(instance, Preconditions.checkNotNullFromComponent(commonComponent.provideAlrevoSdk()));
      BaseApplication_MembersInjector.injectTradingEventMediator(instance, Preconditions.checkNotNullFromComponent(commonComponent.provideTradingEventMediator()));
      BaseApplication_MembersInjector.injectAppPerformance(instance, Preconditions.checkNotNullFromComponent(commonComponent.provideAppPerformance()));
      BaseApplication_MembersInjector.injectLocaleProvider(instance, Preconditions.checkNotNullFromComponent(commonComponent.provideLocaleProvider()));
      BaseApplication_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(commonComponent.provideErrorHandler()));
      BaseApplication_MembersInjector.injectSessionExpiredHandler(instance, Preconditions.checkNotNullFromComponent(commonComponent.provideSessionExpiredHandler()));
      BaseApplication_MembersInjector.injectPushMessagesRelay(instance, providePushMessageRelay$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    /**
     * Splash gets a new LaunchFactory from launchFactory(), plus singletons for the onboarding
     * flags, app-update persistence, restart repository and proxy manager. As the earliest screen,
     * its injection may be the first get() that creates Room and the preferences utility.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectActionHandler(instance, Preconditions.checkNotNullFromComponent(commonComponent.provideIncomingActionHandler()));
      SplashActivity_MembersInjector.injectLaunchFactory(instance, launchFactory());
      SplashActivity_MembersInjector.injectSdk(instance, Preconditions.checkNotNullFromComponent(commonComponent.provideAlrevoSdk()));
      SplashActivity_MembersInjector.injectOnboardingFlagsPersistence(instance, provideOnboardingFlagsPersistence$App_4_35_4_alpariReleaseProvider.get());
      SplashActivity_MembersInjector.injectAppUpdatePersistence(instance, provideAppUpdatePersistence$App_4_35_4_alpariReleaseProvider.get());
      SplashActivity_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNullFromComponent(commonComponent.provideEnvironmentManager()));
      SplashActivity_MembersInjector.injectRestartAppRepository(instance, provideRestartAppRepository$App_4_35_4_alpariReleaseProvider.get());
      SplashActivity_MembersInjector.injectProxyManager(instance, provideProxyManager$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    /**
     * The FeatureToggles passed here is built fresh by featureToggles() and is not shared with
     * MainActivity or any other consumer.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectAlrevoSdk(instance, Preconditions.checkNotNullFromComponent(commonComponent.provideAlrevoSdk()));
      OnboardingActivity_MembersInjector.injectFeatureToggles(instance, featureToggles());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectAlrevoSdk(instance, Preconditions.checkNotNullFromComponent(commonComponent.provideAlrevoSdk()));
      MainActivity_MembersInjector.injectDataProvider(instance, provideDataProvider$App_4_35_4_alpariReleaseProvider.get());
      // Reads AppRemoteConfig straight from preLaunchComponent rather than through
      // provideAppRemoteConfigProvider. Both paths make the same call and the same null check.
      MainActivity_MembersInjector.injectRemoteConfig(instance, Preconditions.checkNotNullFromComponent(preLaunchComponent.provideAppRemoteConfig()));
      MainActivity_MembersInjector.injectTradingEventMediator(instance, Preconditions.checkNotNullFromComponent(commonComponent.provideTradingEventMediator()));
      MainActivity_MembersInjector.injectNetworkConnectionStateSource(instance, provideNetworkConnectionStateSource$App_4_35_4_alpariReleaseProvider.get());
      // Another new FeatureToggles chain, separate from the one OnboardingActivity received.
      MainActivity_MembersInjector.injectFeatureToggles(instance, featureToggles());
      MainActivity_MembersInjector.injectNotificationPermissionsPersistence(instance, provideNotificationsPermissionPersistence$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    private AnalyticsSectionAdapter injectAnalyticsSectionAdapter(
        AnalyticsSectionAdapter instance) {
      // The adapter receives the singleton UrlFactory, the same object the today fragments get.
      AnalyticsSectionAdapter_MembersInjector.injectUrlFactory(instance, provideUrlFactory$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    /**
     * The relay matches the one BaseApplication got, and the SilentPushHandler comes from this
     * graph's singleton provider.
     */
    private MessagingService injectMessagingService(MessagingService instance) {
      MessagingService_MembersInjector.injectPushMessagesRelay(instance, providePushMessageRelay$App_4_35_4_alpariReleaseProvider.get());
      MessagingService_MembersInjector.injectSdk(instance, Preconditions.checkNotNullFromComponent(commonComponent.provideAlrevoSdk()));
      MessagingService_MembersInjector.injectSilentPushHandler(instance, provideSilentPushHandler$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    /**
     * Sets only the action handler. The instance passed in is the caller's object, and it is tied
     * to the singleton that MessagingService receives only when the caller passes that same
     * object.
     */
    private SilentPushHandler injectSilentPushHandler(SilentPushHandler instance) {
      SilentPushHandler_MembersInjector.injectActionHandler(instance, Preconditions.checkNotNullFromComponent(commonComponent.provideIncomingActionHandler()));
      return instance;
    }

    /**
     * Like SilentPushHandler, it only receives the incoming action handler from commonComponent.
     */
    private SilentPushReceiver injectSilentPushReceiver(SilentPushReceiver instance) {
      SilentPushReceiver_MembersInjector.injectActionHandler(instance, Preconditions.checkNotNullFromComponent(commonComponent.provideIncomingActionHandler()));
      return instance;
    }

    /**
     * Adapts a commonComponent method into a Provider, so it can be passed to Factory.create,
     * which accepts only Provider arguments. Each get() asks commonComponent again and null-checks
     * the result. Whether the same object comes back each time is up to commonComponent.
     */
    private static final class ProvideAlrevoSdkProvider implements Provider<AlrevoSdk> {
      private final CommonComponent commonComponent;

      ProvideAlrevoSdkProvider(CommonComponent commonComponent) {
        this.commonComponent = commonComponent;
      }

      @Override
      public AlrevoSdk get() {
        return Preconditions.checkNotNullFromComponent(commonComponent.provideAlrevoSdk());
      }
    }

    /**
     * Delegate for AppConfig. Each get() reaches commonComponent afresh; consumers are the
     * onboarding config manager and the personal graph's main repository, RegFull repository,
     * web-view presenter and invest view model.
     */
    private static final class ProvideAppConfigProvider implements Provider<AppConfig> {
      private final CommonComponent commonComponent;

      ProvideAppConfigProvider(CommonComponent commonComponent) {
        this.commonComponent = commonComponent;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNullFromComponent(commonComponent.provideAppConfig());
      }
    }

    /**
     * Delegate for EnvironmentManager. UrlFactory and NotificationListViewModel take it; splash
     * and the environments presenter instead call commonComponent directly.
     */
    private static final class ProvideEnvironmentManagerProvider implements Provider<EnvironmentManager> {
      private final CommonComponent commonComponent;

      ProvideEnvironmentManagerProvider(CommonComponent commonComponent) {
        this.commonComponent = commonComponent;
      }

      @Override
      public EnvironmentManager get() {
        return Preconditions.checkNotNullFromComponent(commonComponent.provideEnvironmentManager());
      }
    }

    /**
     * The only delegate over preLaunchComponent. Through it, each provider-built FeatureToggles
     * reads AppRemoteConfig.
     */
    private static final class ProvideAppRemoteConfigProvider implements Provider<AppRemoteConfig> {
      private final PreLaunchComponent preLaunchComponent;

      ProvideAppRemoteConfigProvider(PreLaunchComponent preLaunchComponent) {
        this.preLaunchComponent = preLaunchComponent;
      }

      @Override
      public AppRemoteConfig get() {
        return Preconditions.checkNotNullFromComponent(preLaunchComponent.provideAppRemoteConfig());
      }
    }

    /**
     * Delegate for AccountManager. The WelcomeFragment, PersonalMainFragment, TodayFragment and
     * become-client injections call commonComponent directly instead.
     */
    private static final class ProvideAccManagerProvider implements Provider<AccountManager> {
      private final CommonComponent commonComponent;

      ProvideAccManagerProvider(CommonComponent commonComponent) {
        this.commonComponent = commonComponent;
      }

      @Override
      public AccountManager get() {
        return Preconditions.checkNotNullFromComponent(commonComponent.provideAccManager());
      }
    }

    /**
     * Delegate for the shared ErrorHandler. The personal graph also builds a different
     * ErrorHandler of its own, and which one a consumer gets depends on the provider field it was
     * wired with.
     */
    private static final class ProvideErrorHandlerProvider implements Provider<ErrorHandler> {
      private final CommonComponent commonComponent;

      ProvideErrorHandlerProvider(CommonComponent commonComponent) {
        this.commonComponent = commonComponent;
      }

      @Override
      public ErrorHandler get() {
        return Preconditions.checkNotNullFromComponent(commonComponent.provideErrorHandler());
      }
    }

    /**
     * Delegate for SessionExpiredHandler. BaseApplication is injected from commonComponent
     * directly, while the personal graph's repositories and use cases receive this provider.
     */
    private static final class ProvideSessionExpiredHandlerProvider implements Provider<SessionExpiredHandler> {
      private final CommonComponent commonComponent;

      ProvideSessionExpiredHandlerProvider(CommonComponent commonComponent) {
        this.commonComponent = commonComponent;
      }

      @Override
      public SessionExpiredHandler get() {
        return Preconditions.checkNotNullFromComponent(commonComponent.provideSessionExpiredHandler());
      }
    }

    /**
     * Delegate for TradingAccountPrefs. The trading account presenter and the trading-list,
     * notification-list and main-activity view models take it.
     */
    private static final class ProvideTradingAccountPrefsProvider implements Provider<TradingAccountPrefs> {
      private final CommonComponent commonComponent;

      ProvideTradingAccountPrefsProvider(CommonComponent commonComponent) {
        this.commonComponent = commonComponent;
      }

      @Override
      public TradingAccountPrefs get() {
        return Preconditions.checkNotNullFromComponent(commonComponent.provideTradingAccountPrefs());
      }
    }

    /**
     * Delegate for TradingEventMediator, shared by several personal-graph factories.
     * BaseApplication and MainActivity call commonComponent directly.
     */
    private static final class ProvideTradingEventMediatorProvider implements Provider<TradingEventMediator> {
      private final CommonComponent commonComponent;

      ProvideTradingEventMediatorProvider(CommonComponent commonComponent) {
        this.commonComponent = commonComponent;
      }

      @Override
      public TradingEventMediator get() {
        return Preconditions.checkNotNullFromComponent(commonComponent.provideTradingEventMediator());
      }
    }

    /**
     * Reads from tradingComponent rather than commonComponent. Its null check throws
     * NullPointerException when tradingComponent.accountRepository() returns null.
     */
    private static final class AccountRepositoryProvider implements Provider<AccountRepository> {
      private final TradingComponent tradingComponent;

      AccountRepositoryProvider(TradingComponent tradingComponent) {
        this.tradingComponent = tradingComponent;
      }

      @Override
      public AccountRepository get() {
        return Preconditions.checkNotNullFromComponent(tradingComponent.accountRepository());
      }
    }
  }

  // Collects the three optional rates modules. A null argument to any setter throws right away.
  private static final class RatesComponentBuilder implements RatesComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private RatesModule ratesModule;

    private RatesRepositoryModule ratesRepositoryModule;

    private RatesNetworkModule ratesNetworkModule;

    private RatesComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public RatesComponentBuilder ratesModule(RatesModule module) {
      this.ratesModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public RatesComponentBuilder ratesRepositoryModule(RatesRepositoryModule repositoryModule) {
      this.ratesRepositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    @Override
    public RatesComponentBuilder ratesNetworkModule(RatesNetworkModule networkModule) {
      this.ratesNetworkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public RatesComponent build() {
      // Each missing module is replaced by a no-argument instance. Example:
      // ratesComponentBuilder().build() with no setters uses three default modules.
      if (ratesModule == null) {
        this.ratesModule = new RatesModule();
      }
      if (ratesRepositoryModule == null) {
        this.ratesRepositoryModule = new RatesRepositoryModule();
      }
      if (ratesNetworkModule == null) {
        this.ratesNetworkModule = new RatesNetworkModule();
      }
      // Passes the parent graph, so the rates graph can read its Retrofit, OkHttpClient, Gson,
      // Room, error handler, data provider and route helper.
      return new RatesComponentImpl(appComponentImpl, ratesModule, ratesRepositoryModule, ratesNetworkModule);
    }
  }

  // Rates graph. Its DoubleCheck providers keep one network service, one WsClient, one data
  // handler, one category-id set, one repository and one VP presenter for as long as this instance
  // lives.
  private static final class RatesComponentImpl implements RatesComponent {
    private final AppComponentImpl appComponentImpl;

    private final RatesComponentImpl ratesComponentImpl = this;

    /**
     * Kept because the two per-injection presenter helpers call the module's static methods on
     * every use.
     */
    private final RatesModule ratesModule;

    private Provider<RatesNetworkService> provideRatesNetworkService$App_4_35_4_alpariReleaseProvider;

    private Provider<WsDataHandler<WsRateData>> provideWsDataHandler$App_4_35_4_alpariReleaseProvider;

    private Provider<RateCategoryIds> provideCategoryIds$App_4_35_4_alpariReleaseProvider;

    private Provider<WsClient> provideWsClient$App_4_35_4_alpariReleaseProvider;

    private Provider<RatesRepository> provideRatesRepository$App_4_35_4_alpariReleaseProvider;

    private Provider<PresenterVpRates> providePresenterVpRates$App_4_35_4_alpariReleaseProvider;

    private RatesComponentImpl(AppComponentImpl appComponentImpl, RatesModule ratesModuleParam,
        RatesRepositoryModule ratesRepositoryModuleParam,
        RatesNetworkModule ratesNetworkModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.ratesModule = ratesModuleParam;
      initialize(ratesModuleParam, ratesRepositoryModuleParam, ratesNetworkModuleParam);

    }

    /**
     * Builds a new presenter for each RatesVpItemFragment injection. All of them share this
     * graph's RatesRepository and RateCategoryIds and the app-wide IntermediaryDataProvider, so
     * item fragments differ only in presenter state.
     */
    private PresenterVpItemRates presenterVpItemRates() {
      return RatesModule_ProvidePresenterVpItemRates$App_4_35_4_alpariReleaseFactory.providePresenterVpItemRates$App_4_35_4_alpariRelease(ratesModule, provideRatesRepository$App_4_35_4_alpariReleaseProvider.get(), provideCategoryIds$App_4_35_4_alpariReleaseProvider.get(), appComponentImpl.provideDataProvider$App_4_35_4_alpariReleaseProvider.get());
    }

    /**
     * Builds a new presenter per trade dialog injection. It shares the rates repository and the
     * route-helper singleton and reads the SDK from commonComponent, which throws when that
     * returns null.
     */
    private PresenterDlgTradeRates presenterDlgTradeRates() {
      return RatesModule_ProvidePresenterDlgTradeRates$App_4_35_4_alpariReleaseFactory.providePresenterDlgTradeRates$App_4_35_4_alpariRelease(ratesModule, provideRatesRepository$App_4_35_4_alpariReleaseProvider.get(), Preconditions.checkNotNullFromComponent(appComponentImpl.commonComponent.provideAlrevoSdk()), appComponentImpl.provideMtRouteHelper$App_4_35_4_alpariReleaseProvider.get());
    }

    /**
     * Order matters: the WsClient is assigned before the data handler that wraps it, and the
     * network service, data handler and category ids all come before the repository that takes all
     * three. The VP presenter comes last because it needs the repository.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RatesModule ratesModuleParam,
        final RatesRepositoryModule ratesRepositoryModuleParam,
        final RatesNetworkModule ratesNetworkModuleParam) {
      // Cached even though the parent's Retrofit is not. The first get() obtains one Retrofit, and
      // the service built on it is reused for the life of this graph.
      this.provideRatesNetworkService$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(RatesNetworkModule_ProvideRatesNetworkService$App_4_35_4_alpariReleaseFactory.create(ratesNetworkModuleParam, appComponentImpl.provideRetrofit$App_4_35_4_alpariReleaseProvider));
      // One WsClient per rates graph, built from a single OkHttpClient obtained on first use. The
      // data handler, and through it the repository, share this client.
      this.provideWsClient$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(RatesNetworkModule_ProvideWsClient$App_4_35_4_alpariReleaseFactory.create(ratesNetworkModuleParam, appComponentImpl.provideOkHttpClient$App_4_35_4_alpariReleaseProvider));
      // Needs the WsClient provider assigned on the line above, plus the app-wide Gson singleton.
      this.provideWsDataHandler$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(RatesNetworkModule_ProvideWsDataHandler$App_4_35_4_alpariReleaseFactory.create(ratesNetworkModuleParam, provideWsClient$App_4_35_4_alpariReleaseProvider, appComponentImpl.provideGson$App_4_35_4_alpariReleaseProvider));
      this.provideCategoryIds$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(RatesRepositoryModule_ProvideCategoryIds$App_4_35_4_alpariReleaseFactory.create(ratesRepositoryModuleParam));
      // Takes the shared ErrorHandler from commonComponent rather than a graph-local one, and the
      // app-wide Room singleton.
      this.provideRatesRepository$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(RatesRepositoryModule_ProvideRatesRepository$App_4_35_4_alpariReleaseFactory.create(ratesRepositoryModuleParam, provideRatesNetworkService$App_4_35_4_alpariReleaseProvider, appComponentImpl.provideErrorHandlerProvider, appComponentImpl.provideRoom$App_4_35_4_alpariReleaseProvider, provideWsDataHandler$App_4_35_4_alpariReleaseProvider, provideCategoryIds$App_4_35_4_alpariReleaseProvider));
      // Cached, so every RatesVpFragment injected from this graph gets the same presenter object.
      this.providePresenterVpRates$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(RatesModule_ProvidePresenterVpRates$App_4_35_4_alpariReleaseFactory.create(ratesModuleParam, provideRatesRepository$App_4_35_4_alpariReleaseProvider));
    }

    @Override
    public void inject(RatesVpFragment toolsFragment) {
      injectRatesVpFragment(toolsFragment);
    }

    @Override
    public void inject(RatesVpItemFragment toolsFragment) {
      injectRatesVpItemFragment(toolsFragment);
    }

    @Override
    public void inject(TradeRatesDlgView ratesTradeDlg) {
      injectTradeRatesDlgView(ratesTradeDlg);
    }

    /**
     * The cached presenter is passed here, so repeated injections of RatesVpFragment within one
     * graph share it.
     */
    private RatesVpFragment injectRatesVpFragment(RatesVpFragment instance) {
      RatesVpFragment_MembersInjector.injectRatesPresenter(instance, providePresenterVpRates$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    /**
     * Each item fragment gets its own presenter from presenterVpItemRates().
     */
    private RatesVpItemFragment injectRatesVpItemFragment(RatesVpItemFragment instance) {
      RatesVpItemFragment_MembersInjector.injectRatesVpItemPresenter(instance, presenterVpItemRates());
      return instance;
    }

    /**
     * Each dialog gets its own presenter from presenterDlgTradeRates().
     */
    private TradeRatesDlgView injectTradeRatesDlgView(TradeRatesDlgView instance) {
      TradeRatesDlgView_MembersInjector.injectInvestDlgPresenter(instance, presenterDlgTradeRates());
      return instance;
    }
  }

  // Collects the four optional personal-account modules. Setters throw on null.
  private static final class PersonalAccComponentBuilder implements PersonalAccComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private PersonalAccModule personalAccModule;

    private PersonalNetworkModule personalNetworkModule;

    private PersonalRepoModule personalRepoModule;

    private PersonalVmManagerModule personalVmManagerModule;

    private PersonalAccComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PersonalAccComponentBuilder personalAccModule(PersonalAccModule personalAccModule) {
      this.personalAccModule = Preconditions.checkNotNull(personalAccModule);
      return this;
    }

    @Override
    public PersonalAccComponentBuilder personalNetworkModule(PersonalNetworkModule personalNetModule) {
      this.personalNetworkModule = Preconditions.checkNotNull(personalNetModule);
      return this;
    }

    @Override
    public PersonalAccComponentBuilder personalRepoModule(PersonalRepoModule personalRepoModule) {
      this.personalRepoModule = Preconditions.checkNotNull(personalRepoModule);
      return this;
    }

    @Override
    public PersonalAccComponentBuilder personalVmManagerModule(PersonalVmManagerModule personalVmModule) {
      this.personalVmManagerModule = Preconditions.checkNotNull(personalVmModule);
      return this;
    }

    @Override
    public PersonalAccComponent build() {
      // Missing modules default to no-argument instances, so personalAccComponentBuilder().build()
      // alone is enough.
      if (personalAccModule == null) {
        this.personalAccModule = new PersonalAccModule();
      }
      if (personalNetworkModule == null) {
        this.personalNetworkModule = new PersonalNetworkModule();
      }
      if (personalRepoModule == null) {
        this.personalRepoModule = new PersonalRepoModule();
      }
      if (personalVmManagerModule == null) {
        this.personalVmManagerModule = new PersonalVmManagerModule();
      }
      return new PersonalAccComponentImpl(appComponentImpl, personalAccModule, personalNetworkModule, personalRepoModule, personalVmManagerModule);
    }
  }

  // Personal-account graph. It owns one TradingAccountsHolder and a set of cached repositories,
  // use cases and presenters, and it builds its view models fresh on each get(). App-wide objects
  // come through appComponentImpl.
  private static final class PersonalAccComponentImpl implements PersonalAccComponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Kept for iPersonalMainPresenter(), which calls the module on every PersonalMainFragment
     * injection.
     */
    private final PersonalAccModule personalAccModule;

    private final PersonalAccComponentImpl personalAccComponentImpl = this;

    private Provider<IOpenAccountVmManager> provideOpenAccManagerProvider;

    /**
     * One holder per graph, shared by the trading VM manager, the trading account VM manager and
     * the open-account VM manager.
     */
    private Provider<TradingAccountsHolder> provideAccountListHolderProvider;

    /**
     * Graph-local ErrorHandler built from the Application and the account manager. It is a
     * different object from appComponentImpl's ErrorHandler delegate. The notification, main,
     * trading-account and new-account repositories and the open-account detail view model get this
     * one; the ScreenParamsUseCase gets the app-wide one.
     */
    private Provider<ErrorHandler> provideErrorHandlerProvider;

    private Provider<IOpenAccountRepo> provideNewAccountRepositoryProvider;

    private Provider<SelectAccountTypeViewModel> provideSelectAccountTypeViewModelProvider;

    private Provider<OpenAccountDetailViewModel> openAccountDetailViewModelProvider;

    private Provider<IPersonalAccViewModelManager> provideModelManagerProvider;

    private Provider<IMainVmManager> provideMainVmManagerProvider;

    private Provider<ITradingVmManager> provideTradingVmManagerProvider;

    private Provider<NotificationNetworkService> provideNotificationNetworkServiceProvider;

    /**
     * Graph-local Retrofit built from OkHttpClient, the SDK and Gson, used only to create
     * RegFullApi.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<RegFullApi> provideRegFullApiProvider;

    private Provider<IPersonalNetworkService> provideNetworkServiceProvider;

    private Provider<IMainRepo> provideMainRepositoryProvider;

    private Provider<NotificationListRepository> provideNotificationListRepositoryProvider;

    private Provider<NotificationSettingRepository> provideNotificationSettingRepositoryProvider;

    private Provider<GetInvestUrl> provideGetInvestUrlProvider;

    private Provider<OpenAccountUseCase> provideOpenAccountUseCaseProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<StoriesPersistence> provideStoriesPersistenceProvider;

    private Provider<StoriesRepository> provideStoriesRepositoryProvider;

    private Provider<ShowAuthUseCase> provideShowAuthProvider;

    private Provider<ClientVerificationStepsRepository> provideClientVerificationStepsRepositoryProvider;

    private Provider<VerificationStepsUseCase> provideVerificationStepsUseCaseProvider;

    private Provider<ScreenParamsApi> provideScreenParamsApiProvider;

    private Provider<ScreenParamsUseCase> provideScreenParamsUseCaseProvider;

    private Provider<IWelcomePresenter> provideWelcomeScreenPresenterProvider;

    private Provider<ITradingAccountRepo> provideTradingAccountRepositoryProvider;

    private Provider<LeverageSyncer> provideLeverageSyncerProvider;

    private Provider<ITradingAccountVmManager> provideTradingAccManagerProvider;

    private Provider<ITradingAccountPresenter> provideTradingAccountPresenterProvider;

    private Provider<TradingAccountListViewModel> tradingAccountListViewModelProvider;

    private Provider<IWebViewPresenter> provideWebViewPresenterProvider;

    private Provider<IPassChangePresenter> providePassChangePresenterProvider;

    private Provider<RegFullRepository> provideRegFullRepositoryProvider;

    private Provider<NotificationListViewModel> notificationListViewModelProvider;

    private Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

    private Provider<InvestViewModel> investViewModelProvider;

    /**
     * The account-data AccountRepository, written with its full name because AccountRepository is
     * already imported as the trading-platform type.
     */
    private Provider<ru.alrevo.mobile.data.repository.account.AccountRepository> provideAccountRepositoryProvider;

    private Provider<AccountInfoUseCase> provideProfileInfoUseCaseProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<AccountApi> provideAccountApiProvider;

    private Provider<TinRepository> provideTintRepositoryProvider;

    private Provider<TinUseCase> provideTinUseCaseProvider;

    private Provider<TinViewModel> tinViewModelProvider;

    private Provider<CurrentFeaturesViewModel> currentFeaturesViewModelProvider;

    private Provider<SearchCountryViewModel> searchCountryViewModelProvider;

    private PersonalAccComponentImpl(AppComponentImpl appComponentImpl,
        PersonalAccModule personalAccModuleParam, PersonalNetworkModule personalNetworkModuleParam,
        PersonalRepoModule personalRepoModuleParam,
        PersonalVmManagerModule personalVmManagerModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.personalAccModule = personalAccModuleParam;
      initialize(personalAccModuleParam, personalNetworkModuleParam, personalRepoModuleParam, personalVmManagerModuleParam);

    }

    /**
     * Builds a new main presenter for each PersonalMainFragment injection. It takes a new
     * FeatureToggles from featureToggles() and the SDK from commonComponent. Its repositories,
     * leverage syncer, stories repository and screen-params use case are the graph's cached
     * instances, and its get() calls may be what creates them.
     */
    private IPersonalMainPresenter iPersonalMainPresenter() {
      return PersonalAccModule_ProvideMainPresenterFactory.provideMainPresenter(personalAccModule, provideMainRepositoryProvider.get(), provideNotificationListRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(appComponentImpl.commonComponent.provideAlrevoSdk()), appComponentImpl.featureToggles(), provideLeverageSyncerProvider.get(), provideStoriesRepositoryProvider.get(), provideScreenParamsUseCaseProvider.get());
    }

    /**
     * Order matters: the account-list holder comes first, and the VM managers, network services,
     * error handler and repositories are assigned before any repository, presenter or view model
     * that captures them. Moving a consumer above its dependency would store a null provider that
     * fails on first use.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PersonalAccModule personalAccModuleParam,
        final PersonalNetworkModule personalNetworkModuleParam,
        final PersonalRepoModule personalRepoModuleParam,
        final PersonalVmManagerModule personalVmManagerModuleParam) {
      // Assigned first, because the trading VM manager, trading account VM manager and
      // open-account VM manager all take it and must share one holder.
      this.provideAccountListHolderProvider = DoubleCheck.provider(PersonalAccModule_ProvideAccountListHolderFactory.create(personalAccModuleParam));
      // The start of the VM-manager chain: holder, then trading VM manager, then main VM manager,
      // then model manager. Each line needs the one before it.
      this.provideTradingVmManagerProvider = DoubleCheck.provider(PersonalVmManagerModule_ProvideTradingVmManagerFactory.create(personalVmManagerModuleParam, provideAccountListHolderProvider));
      this.provideMainVmManagerProvider = DoubleCheck.provider(PersonalVmManagerModule_ProvideMainVmManagerFactory.create(personalVmManagerModuleParam, provideTradingVmManagerProvider));
      // Receives the uncached FeatureToggles provider, so the model manager gets its own
      // FeatureToggles instance when it is first created.
      this.provideModelManagerProvider = DoubleCheck.provider(PersonalVmManagerModule_ProvideModelManagerFactory.create(personalVmManagerModuleParam, provideMainVmManagerProvider, appComponentImpl.provideFeatureTogglesProvider));
      // Built on the app's notification Retrofit. Cached, so the list repository and the settings
      // repository share one service.
      this.provideNotificationNetworkServiceProvider = DoubleCheck.provider(PersonalNetworkModule_ProvideNotificationNetworkServiceFactory.create(personalNetworkModuleParam, appComponentImpl.provideNotificationRetrofitProvider));
      // Needs the app's Application and account-manager providers. It is assigned before the first
      // repository that takes it, on the next line.
      this.provideErrorHandlerProvider = DoubleCheck.provider(PersonalNetworkModule_ProvideErrorHandlerFactory.create(personalNetworkModuleParam, appComponentImpl.provideApplication$App_4_35_4_alpariReleaseProvider, appComponentImpl.provideAccManagerProvider));
      this.provideNotificationListRepositoryProvider = DoubleCheck.provider(PersonalRepoModule_ProvideNotificationListRepositoryFactory.create(personalRepoModuleParam, provideNotificationNetworkServiceProvider, provideErrorHandlerProvider));
      // Built on the app's uncached Retrofit, and cached here. The main, trading-account and
      // new-account repositories share this one service.
      this.provideNetworkServiceProvider = DoubleCheck.provider(PersonalNetworkModule_ProvideNetworkServiceFactory.create(personalNetworkModuleParam, appComponentImpl.provideRetrofit$App_4_35_4_alpariReleaseProvider));
      // Needs the model manager, the network service and the local error handler, which are all
      // assigned above. Many consumers use it: stories, leverage via presenters, the web-view
      // presenter, invest URL, the trading list view model, and the transitory and environments
      // presenters.
      this.provideMainRepositoryProvider = DoubleCheck.provider(PersonalRepoModule_ProvideMainRepositoryFactory.create(personalRepoModuleParam, provideModelManagerProvider, provideNetworkServiceProvider, provideErrorHandlerProvider, appComponentImpl.provideAppConfigProvider));
      this.provideStoriesPersistenceProvider = DoubleCheck.provider(PersonalRepoModule_ProvideStoriesPersistenceFactory.create(personalRepoModuleParam, appComponentImpl.provideContext$App_4_35_4_alpariReleaseProvider));
      // Depends on the main repository, so that must stay assigned before this line.
      this.provideStoriesRepositoryProvider = DoubleCheck.provider(PersonalRepoModule_ProvideStoriesRepositoryFactory.create(personalRepoModuleParam, appComponentImpl.provideAlrevoSdkProvider, provideMainRepositoryProvider, provideStoriesPersistenceProvider));
      this.provideShowAuthProvider = DoubleCheck.provider(PersonalRepoModule_ProvideShowAuthFactory.create(personalRepoModuleParam, appComponentImpl.provideContext$App_4_35_4_alpariReleaseProvider, appComponentImpl.provideAlrevoSdkProvider, appComponentImpl.provideFeatureTogglesProvider));
      // Cached welcome presenter over the model manager, the notification list and stories
      // repositories and the show-auth use case. Repeated WelcomeFragment injections within one
      // graph share it.
      this.provideWelcomeScreenPresenterProvider = DoubleCheck.provider(PersonalAccModule_ProvideWelcomeScreenPresenterFactory.create(personalAccModuleParam, provideModelManagerProvider, appComponentImpl.provideFeatureTogglesProvider, provideNotificationListRepositoryProvider, provideStoriesRepositoryProvider, provideShowAuthProvider));
      // Second consumer of the shared account-list holder, together with the uncached
      // FeatureToggles provider.
      this.provideTradingAccManagerProvider = DoubleCheck.provider(PersonalVmManagerModule_ProvideTradingAccManagerFactory.create(personalVmManagerModuleParam, provideAccountListHolderProvider, appComponentImpl.provideFeatureTogglesProvider));
      this.provideTradingAccountRepositoryProvider = DoubleCheck.provider(PersonalRepoModule_ProvideTradingAccountRepositoryFactory.create(personalRepoModuleParam, provideTradingAccManagerProvider, provideNetworkServiceProvider, provideErrorHandlerProvider));
      // Needs the trading-account repository assigned on the line above and the app's event
      // mediator.
      this.provideLeverageSyncerProvider = DoubleCheck.provider(PersonalRepoModule_ProvideLeverageSyncerFactory.create(personalRepoModuleParam, appComponentImpl.provideTradingEventMediatorProvider, provideTradingAccountRepositoryProvider));
      this.provideScreenParamsApiProvider = DoubleCheck.provider(PersonalNetworkModule_ProvideScreenParamsApiFactory.create(personalNetworkModuleParam, appComponentImpl.provideScreenParamsRetrofitProvider));
      // Uses appComponentImpl's ErrorHandler from commonComponent, not the local one assigned
      // above.
      this.provideScreenParamsUseCaseProvider = DoubleCheck.provider(PersonalAccModule_ProvideScreenParamsUseCaseFactory.create(personalAccModuleParam, provideScreenParamsApiProvider, appComponentImpl.provideErrorHandlerProvider));
      // Cached, so TradingAccountFragment and NewAccountDialog injected from the same graph
      // receive the same presenter instance.
      this.provideTradingAccountPresenterProvider = DoubleCheck.provider(PersonalAccModule_ProvideTradingAccountPresenterFactory.create(personalAccModuleParam, provideTradingAccountRepositoryProvider, appComponentImpl.provideAlrevoSdkProvider, appComponentImpl.provideFeatureTogglesProvider, appComponentImpl.provideMtRouteHelper$App_4_35_4_alpariReleaseProvider, appComponentImpl.provideTradingEventMediatorProvider, appComponentImpl.provideTradingAccountPrefsProvider));
      this.provideWebViewPresenterProvider = DoubleCheck.provider(PersonalAccModule_ProvideWebViewPresenterFactory.create(personalAccModuleParam, provideMainRepositoryProvider, appComponentImpl.provideUrlFactory$App_4_35_4_alpariReleaseProvider, appComponentImpl.provideAppConfigProvider));
      // Third consumer of the account-list holder. It also takes the app Context.
      this.provideOpenAccManagerProvider = DoubleCheck.provider(PersonalVmManagerModule_ProvideOpenAccManagerFactory.create(personalVmManagerModuleParam, appComponentImpl.provideContext$App_4_35_4_alpariReleaseProvider, provideAccountListHolderProvider));
      this.provideNewAccountRepositoryProvider = DoubleCheck.provider(PersonalRepoModule_ProvideNewAccountRepositoryFactory.create(personalRepoModuleParam, provideOpenAccManagerProvider, provideNetworkServiceProvider, provideErrorHandlerProvider));
      // Combines this graph's trading-account repository with the AccountRepository read from
      // tradingComponent.
      this.providePassChangePresenterProvider = DoubleCheck.provider(PersonalAccModule_ProvidePassChangePresenterFactory.create(personalAccModuleParam, provideTradingAccountRepositoryProvider, appComponentImpl.accountRepositoryProvider));
      // Gets its own OkHttpClient, because the app provider is uncached; it then keeps this
      // Retrofit for the life of the graph.
      this.provideRetrofitProvider = DoubleCheck.provider(PersonalAccModule_ProvideRetrofitFactory.create(personalAccModuleParam, appComponentImpl.provideOkHttpClient$App_4_35_4_alpariReleaseProvider, appComponentImpl.provideAlrevoSdkProvider, appComponentImpl.provideGson$App_4_35_4_alpariReleaseProvider));
      this.provideRegFullApiProvider = DoubleCheck.provider(PersonalAccModule_ProvideRegFullApiFactory.create(personalAccModuleParam, provideRetrofitProvider));
      // Built from RegFullApi, AppConfig and the session-expiry handler. Only the
      // select-account-type view model consumes it.
      this.provideRegFullRepositoryProvider = DoubleCheck.provider(PersonalAccModule_ProvideRegFullRepositoryFactory.create(personalAccModuleParam, provideRegFullApiProvider, appComponentImpl.provideAppConfigProvider, appComponentImpl.provideSessionExpiredHandlerProvider));
      // Not cached: each get() gives a new SelectAccountTypeViewModel over the cached new-account
      // and RegFull repositories.
      this.provideSelectAccountTypeViewModelProvider = PersonalAccModule_ProvideSelectAccountTypeViewModelFactory.create(personalAccModuleParam, provideNewAccountRepositoryProvider, provideRegFullRepositoryProvider, appComponentImpl.provideFeatureTogglesProvider);
      // Not cached. Each new OpenAccountDetailViewModel gets the graph-local error handler.
      this.openAccountDetailViewModelProvider = OpenAccountDetailViewModel_Factory.create(provideNewAccountRepositoryProvider, appComponentImpl.provideTradingEventMediatorProvider, provideErrorHandlerProvider);
      // Not cached. Every new instance shares the cached trading-account and main repositories and
      // several app-wide delegates.
      this.tradingAccountListViewModelProvider = TradingAccountListViewModel_Factory.create(provideTradingAccountRepositoryProvider, provideMainRepositoryProvider, appComponentImpl.provideTradingEventMediatorProvider, appComponentImpl.provideMtRouteHelper$App_4_35_4_alpariReleaseProvider, appComponentImpl.provideFeatureTogglesProvider, appComponentImpl.provideAlrevoSdkProvider, appComponentImpl.provideTradingAccountPrefsProvider);
      this.provideNotificationSettingRepositoryProvider = DoubleCheck.provider(PersonalRepoModule_ProvideNotificationSettingRepositoryFactory.create(personalRepoModuleParam, provideNotificationNetworkServiceProvider, provideErrorHandlerProvider));
      // Not cached. It takes eight providers, including Context, EnvironmentManager and the
      // uncached FeatureToggles, so each new instance also gets a new FeatureToggles.
      this.notificationListViewModelProvider = NotificationListViewModel_Factory.create(provideNotificationListRepositoryProvider, provideNotificationSettingRepositoryProvider, appComponentImpl.provideAlrevoSdkProvider, appComponentImpl.provideTradingEventMediatorProvider, appComponentImpl.provideContext$App_4_35_4_alpariReleaseProvider, appComponentImpl.provideEnvironmentManagerProvider, appComponentImpl.provideTradingAccountPrefsProvider, appComponentImpl.provideFeatureTogglesProvider);
      this.notificationSettingsViewModelProvider = NotificationSettingsViewModel_Factory.create(provideNotificationSettingRepositoryProvider);
      // Needs the SDK and the main repository. The invest view model on the next line depends on
      // it.
      this.provideGetInvestUrlProvider = DoubleCheck.provider(PersonalRepoModule_ProvideGetInvestUrlFactory.create(personalRepoModuleParam, appComponentImpl.provideAlrevoSdkProvider, provideMainRepositoryProvider));
      this.investViewModelProvider = InvestViewModel_Factory.create(provideGetInvestUrlProvider, appComponentImpl.provideAppConfigProvider, provideShowAuthProvider);
      // Cached use case over the new-account repository and the event mediator. Every new
      // MainActivityViewModel receives this same instance.
      this.provideOpenAccountUseCaseProvider = DoubleCheck.provider(PersonalAccModule_ProvideOpenAccountUseCaseFactory.create(personalAccModuleParam, provideNewAccountRepositoryProvider, appComponentImpl.provideTradingEventMediatorProvider));
      this.mainActivityViewModelProvider = MainActivityViewModel_Factory.create(provideOpenAccountUseCaseProvider, appComponentImpl.provideTradingAccountPrefsProvider);
      // AccountApi on the app Retrofit, cached. The account repository, TIN repository and
      // verification-steps repository share it.
      this.provideAccountApiProvider = DoubleCheck.provider(PersonalNetworkModule_ProvideAccountApiFactory.create(personalNetworkModuleParam, appComponentImpl.provideRetrofit$App_4_35_4_alpariReleaseProvider));
      // The account-data repository. It feeds both the profile-info use case and the TIN use case,
      // so both see one instance.
      this.provideAccountRepositoryProvider = DoubleCheck.provider(PersonalAccModule_ProvideAccountRepositoryFactory.create(personalAccModuleParam, provideAccountApiProvider, appComponentImpl.provideSessionExpiredHandlerProvider));
      this.provideProfileInfoUseCaseProvider = DoubleCheck.provider(PersonalAccModule_ProvideProfileInfoUseCaseFactory.create(personalAccModuleParam, provideAccountRepositoryProvider));
      this.profileViewModelProvider = ProfileViewModel_Factory.create(provideProfileInfoUseCaseProvider, appComponentImpl.provideFeatureTogglesProvider);
      this.provideTintRepositoryProvider = DoubleCheck.provider(PersonalAccModule_ProvideTintRepositoryFactory.create(personalAccModuleParam, provideAccountApiProvider, appComponentImpl.provideSessionExpiredHandlerProvider));
      // Combines the TIN repository with the account repository. It is cached, so TinViewModel and
      // SearchCountryViewModel instances share it.
      this.provideTinUseCaseProvider = DoubleCheck.provider(PersonalAccModule_ProvideTinUseCaseFactory.create(personalAccModuleParam, provideTintRepositoryProvider, provideAccountRepositoryProvider));
      this.tinViewModelProvider = TinViewModel_Factory.create(provideTinUseCaseProvider);
      // Needs the cached AccountApi assigned above. The verification-steps use case on the next
      // line wraps it.
      this.provideClientVerificationStepsRepositoryProvider = DoubleCheck.provider(PersonalAccModule_ProvideClientVerificationStepsRepositoryFactory.create(personalAccModuleParam, provideAccountApiProvider));
      this.provideVerificationStepsUseCaseProvider = DoubleCheck.provider(PersonalAccModule_ProvideVerificationStepsUseCaseFactory.create(personalAccModuleParam, provideClientVerificationStepsRepositoryProvider, appComponentImpl.provideSessionExpiredHandlerProvider));
      this.currentFeaturesViewModelProvider = CurrentFeaturesViewModel_Factory.create(provideVerificationStepsUseCaseProvider);
      this.searchCountryViewModelProvider = SearchCountryViewModel_Factory.create(provideTinUseCaseProvider);
    }

    /**
     * Each accessor from here returns the provider field itself. Callers obtain new view models by
     * calling get() on it.
     */
    @Override
    public Provider<SelectAccountTypeViewModel> selectAccountTypeViewModel() {
      return provideSelectAccountTypeViewModelProvider;
    }

    @Override
    public Provider<OpenAccountDetailViewModel> openAccountDetailViewModel() {
      return openAccountDetailViewModelProvider;
    }

    @Override
    public Provider<TradingAccountListViewModel> tradingAccountListViewModel() {
      return tradingAccountListViewModelProvider;
    }

    @Override
    public Provider<NotificationListViewModel> notificationListViewModel() {
      return notificationListViewModelProvider;
    }

    @Override
    public Provider<NotificationSettingsViewModel> notificationSettingsViewModel() {
      return notificationSettingsViewModelProvider;
    }

    @Override
    public Provider<InvestViewModel> investViewModel() {
      return investViewModelProvider;
    }

    @Override
    public Provider<MainActivityViewModel> mainActivityViewModel() {
      return mainActivityViewModelProvider;
    }

    @Override
    public Provider<ProfileViewModel> profileViewModel() {
      return profileViewModelProvider;
    }

    @Override
    public Provider<TinViewModel> tinViewModel() {
      return tinViewModelProvider;
    }

    @Override
    public Provider<CurrentFeaturesViewModel> currentFeaturesViewModel() {
      return currentFeaturesViewModelProvider;
    }

    @Override
    public Provider<SearchCountryViewModel> searchCountryViewModel() {
      return searchCountryViewModelProvider;
    }

    @Override
    public void inject(WelcomeFragment contacts) {
      injectWelcomeFragment(contacts);
    }

    @Override
    public void inject(PersonalMainFragment main) {
      injectPersonalMainFragment(main);
    }

    @Override
    public void inject(TransitoryAccountsPresenterImpl fullTransitory) {
      injectTransitoryAccountsPresenterImpl(fullTransitory);
    }

    @Override
    public void inject(TradingAccountFragment trading) {
      injectTradingAccountFragment(trading);
    }

    @Override
    public void inject(WebViewFragment webView) {
      injectWebViewFragment(webView);
    }

    @Override
    public void inject(NewAccountDialog webView) {
      injectNewAccountDialog(webView);
    }

    @Override
    public void inject(RatesVpItemPresenter ratesVpItemPresenter) {
      injectRatesVpItemPresenter(ratesVpItemPresenter);
    }

    @Override
    public void inject(PassChangeFragment ratesVpItemPresenter) {
      injectPassChangeFragment(ratesVpItemPresenter);
    }

    /**
     * No members are injected into OpenAccountDetailFragment, so the call has no effect.
     */
    @Override
    public void inject(OpenAccountDetailFragment detail) {
      // Nothing to inject.
    }

    @Override
    public void inject(AboutCompanyPresenterImpl aboutCompanyPresenter) {
      injectAboutCompanyPresenterImpl(aboutCompanyPresenter);
    }

    @Override
    public void inject(EnvironmentsPresenterImpl environmentPresenter) {
      injectEnvironmentsPresenterImpl(environmentPresenter);
    }

    /**
     * Nothing is set on InvestFragment here.
     */
    @Override
    public void inject(InvestFragment investFragment) {
      // Nothing to inject.
    }

    /**
     * The presenter is the cached welcome presenter. The account manager comes from
     * commonComponent, and a null result throws before the fragment is returned.
     */
    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      WelcomeFragment_MembersInjector.injectPresenterImpl(instance, provideWelcomeScreenPresenterProvider.get());
      WelcomeFragment_MembersInjector.injectAccManager(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.commonComponent.provideAccManager()));
      return instance;
    }

    private PersonalMainFragment injectPersonalMainFragment(PersonalMainFragment instance) {
      // iPersonalMainPresenter() builds a fresh presenter, so each PersonalMainFragment injection
      // gets its own.
      PersonalMainFragment_MembersInjector.injectPresenterImpl(instance, iPersonalMainPresenter());
      PersonalMainFragment_MembersInjector.injectAccManager(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.commonComponent.provideAccManager()));
      PersonalMainFragment_MembersInjector.injectDataProvider(instance, appComponentImpl.provideDataProvider$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    private TransitoryAccountsPresenterImpl injectTransitoryAccountsPresenterImpl(
        TransitoryAccountsPresenterImpl instance) {
      // Reads the cached main repository and a new FeatureToggles from featureToggles().
      TransitoryAccountsPresenterImpl_MembersInjector.injectRepository(instance, provideMainRepositoryProvider.get());
      TransitoryAccountsPresenterImpl_MembersInjector.injectSdk(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.commonComponent.provideAlrevoSdk()));
      TransitoryAccountsPresenterImpl_MembersInjector.injectFeatureToggles(instance, appComponentImpl.featureToggles());
      return instance;
    }

    private TradingAccountFragment injectTradingAccountFragment(TradingAccountFragment instance) {
      TradingAccountFragment_MembersInjector.injectPresenterImpl(instance, provideTradingAccountPresenterProvider.get());
      return instance;
    }

    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      // The MWebView singleton is shared across all personal graphs, so every WebViewFragment
      // receives the same view object.
      WebViewFragment_MembersInjector.injectWebView(instance, appComponentImpl.provideMyAlrevoWebView$App_4_35_4_alpariReleaseProvider.get());
      WebViewFragment_MembersInjector.injectPresenterImpl(instance, provideWebViewPresenterProvider.get());
      return instance;
    }

    private NewAccountDialog injectNewAccountDialog(NewAccountDialog instance) {
      // The same cached presenter that TradingAccountFragment receives from this graph.
      NewAccountDialog_MembersInjector.injectPresenterImpl(instance, provideTradingAccountPresenterProvider.get());
      return instance;
    }

    private RatesVpItemPresenter injectRatesVpItemPresenter(RatesVpItemPresenter instance) {
      // Sets only the open-account repository. Other rates item state comes from the rates graph's
      // wiring.
      RatesVpItemPresenter_MembersInjector.injectOpenAccRepo(instance, provideNewAccountRepositoryProvider.get());
      return instance;
    }

    private PassChangeFragment injectPassChangeFragment(PassChangeFragment instance) {
      PassChangeFragment_MembersInjector.injectPresenterImpl(instance, providePassChangePresenterProvider.get());
      return instance;
    }

    private AboutCompanyPresenterImpl injectAboutCompanyPresenterImpl(
        AboutCompanyPresenterImpl instance) {
      AboutCompanyPresenterImpl_MembersInjector.injectSdk(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.commonComponent.provideAlrevoSdk()));
      return instance;
    }

    private EnvironmentsPresenterImpl injectEnvironmentsPresenterImpl(
        EnvironmentsPresenterImpl instance) {
      // The SDK and EnvironmentManager come from commonComponent directly, and the repository is
      // the cached main repository.
      EnvironmentsPresenterImpl_MembersInjector.injectSdk(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.commonComponent.provideAlrevoSdk()));
      EnvironmentsPresenterImpl_MembersInjector.injectRepository(instance, provideMainRepositoryProvider.get());
      EnvironmentsPresenterImpl_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.commonComponent.provideEnvironmentManager()));
      return instance;
    }
  }

  // Collects ten optional today-screen modules. Each setter throws on null.
  private static final class TodayComponentBuilder implements TodayComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private ECModule eCModule;

    private RateAppModule rateAppModule;

    private AnalyticsModule analyticsModule;

    private BecomeClientModule becomeClientModule;

    private FinNewsModule finNewsModule;

    private CbRatesModule cbRatesModule;

    private InterestRateModule interestRateModule;

    private CompanyNewsModule companyNewsModule;

    private OtherModule otherModule;

    private TodayNetworkModule todayNetworkModule;

    private TodayComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public TodayComponentBuilder eventsCalendarModule(ECModule ecModule) {
      this.eCModule = Preconditions.checkNotNull(ecModule);
      return this;
    }

    @Override
    public TodayComponentBuilder rateAppModule(RateAppModule rateAppModule) {
      this.rateAppModule = Preconditions.checkNotNull(rateAppModule);
      return this;
    }

    @Override
    public TodayComponentBuilder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    @Override
    public TodayComponentBuilder becomeClientModule(BecomeClientModule becomeClientModule) {
      this.becomeClientModule = Preconditions.checkNotNull(becomeClientModule);
      return this;
    }

    @Override
    public TodayComponentBuilder finNewsModule(FinNewsModule finNewsModule) {
      this.finNewsModule = Preconditions.checkNotNull(finNewsModule);
      return this;
    }

    @Override
    public TodayComponentBuilder cbRatesModule(CbRatesModule cbRatesModule) {
      this.cbRatesModule = Preconditions.checkNotNull(cbRatesModule);
      return this;
    }

    @Override
    public TodayComponentBuilder interestRateModule(InterestRateModule interestRate) {
      this.interestRateModule = Preconditions.checkNotNull(interestRate);
      return this;
    }

    @Override
    public TodayComponentBuilder companyNewsModule(CompanyNewsModule companyNewsModule) {
      this.companyNewsModule = Preconditions.checkNotNull(companyNewsModule);
      return this;
    }

    @Override
    public TodayComponentBuilder otherModule(OtherModule interestRate) {
      this.otherModule = Preconditions.checkNotNull(interestRate);
      return this;
    }

    @Override
    public TodayComponentBuilder networkModule(TodayNetworkModule networkModule) {
      this.todayNetworkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public TodayComponent build() {
      // Each missing module gets a default no-argument instance, so
      // todayComponentBuilder().build() alone works.
      if (eCModule == null) {
        this.eCModule = new ECModule();
      }
      if (rateAppModule == null) {
        this.rateAppModule = new RateAppModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (becomeClientModule == null) {
        this.becomeClientModule = new BecomeClientModule();
      }
      if (finNewsModule == null) {
        this.finNewsModule = new FinNewsModule();
      }
      if (cbRatesModule == null) {
        this.cbRatesModule = new CbRatesModule();
      }
      if (interestRateModule == null) {
        this.interestRateModule = new InterestRateModule();
      }
      if (companyNewsModule == null) {
        this.companyNewsModule = new CompanyNewsModule();
      }
      if (otherModule == null) {
        this.otherModule = new OtherModule();
      }
      if (todayNetworkModule == null) {
        this.todayNetworkModule = new TodayNetworkModule();
      }
      // The OtherModule is passed through, but TodayComponentImpl does not keep it, because only
      // initialize() uses it.
      return new TodayComponentImpl(appComponentImpl, eCModule, rateAppModule, analyticsModule, becomeClientModule, finNewsModule, cbRatesModule, interestRateModule, companyNewsModule, otherModule, todayNetworkModule);
    }
  }

  // Today-screens graph. It caches the filter managers, the rate-app reminder, the analytics
  // repository and most list and VP presenters, and builds the section, item and detail presenters
  // fresh on each injection.
  private static final class TodayComponentImpl implements TodayComponent {
    /**
     * Kept because presenterSectionEC() and presenterVpItemEC() call this module's factory methods
     * on each use.
     */
    private final ECModule eCModule;

    /**
     * Kept for todayNetworkService(), which builds a new network service with this module on every
     * call.
     */
    private final TodayNetworkModule todayNetworkModule;

    private final AppComponentImpl appComponentImpl;

    private final TodayComponentImpl todayComponentImpl = this;

    private final RateAppModule rateAppModule;

    private final BecomeClientModule becomeClientModule;

    private final AnalyticsModule analyticsModule;

    private final FinNewsModule finNewsModule;

    private final CbRatesModule cbRatesModule;

    private final InterestRateModule interestRateModule;

    private final CompanyNewsModule companyNewsModule;

    private Provider<ECFiltersManager> provideFiltersHolder$App_4_35_4_alpariReleaseProvider;

    private Provider<RateAppHelper> provideRateAppReminder$App_4_35_4_alpariReleaseProvider;

    private Provider<RepositoryAnalytics> provideRepository$App_4_35_4_alpariReleaseProvider;

    private Provider<PresenterSectionAnalytics> provideAnalyticsSectionPresenter$App_4_35_4_alpariReleaseProvider;

    private Provider<FinNewsFilterManager> provideFinNewsFilterManager$App_4_35_4_alpariReleaseProvider;

    private Provider<PresenterSectionFinNews> providerPresenterSectionFinNews$App_4_35_4_alpariReleaseProvider;

    private Provider<PresenterSectionCbRates> providePresenterSectionCbRates$App_4_35_4_alpariReleaseProvider;

    private Provider<PresenterSectionOther> providePresenterSectionOther$App_4_35_4_alpariReleaseProvider;

    private Provider<PresenterVpAnalytics> provideVpAnalyticsPresenter$App_4_35_4_alpariReleaseProvider;

    private Provider<PresenterDetailAnalytics> provideAnalyticsDetailPresenter$App_4_35_4_alpariReleaseProvider;

    private Provider<PresenterVpEC> providePresenterVpEc$App_4_35_4_alpariReleaseProvider;

    private Provider<PresenterDetailEC> providePresenterDetailEc$App_4_35_4_alpariReleaseProvider;

    private Provider<PresenterFilterEC> providePreseenterFilterEc$App_4_35_4_alpariReleaseProvider;

    private Provider<PresenterFilterFinNews> providePresenterFilterFinNews$App_4_35_4_alpariReleaseProvider;

    private Provider<TodayNetworkService> provideNetworkService$App_4_35_4_alpariReleaseProvider;

    private Provider<PresenterCbRates> providePresenterCbRates$App_4_35_4_alpariReleaseProvider;

    private Provider<PresenterInterestRates> providePresenterInteresRates$App_4_35_4_alpariReleaseProvider;

    private Provider<PresenterVpCompanyNews> providePresenterVpCompanyNews$App_4_35_4_alpariReleaseProvider;

    private TodayComponentImpl(AppComponentImpl appComponentImpl, ECModule eCModuleParam,
        RateAppModule rateAppModuleParam, AnalyticsModule analyticsModuleParam,
        BecomeClientModule becomeClientModuleParam, FinNewsModule finNewsModuleParam,
        CbRatesModule cbRatesModuleParam, InterestRateModule interestRateModuleParam,
        CompanyNewsModule companyNewsModuleParam, OtherModule otherModuleParam,
        TodayNetworkModule todayNetworkModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.eCModule = eCModuleParam;
      this.todayNetworkModule = todayNetworkModuleParam;
      this.rateAppModule = rateAppModuleParam;
      this.becomeClientModule = becomeClientModuleParam;
      this.analyticsModule = analyticsModuleParam;
      this.finNewsModule = finNewsModuleParam;
      this.cbRatesModule = cbRatesModuleParam;
      this.interestRateModule = interestRateModuleParam;
      this.companyNewsModule = companyNewsModuleParam;
      initialize(eCModuleParam, rateAppModuleParam, analyticsModuleParam, becomeClientModuleParam, finNewsModuleParam, cbRatesModuleParam, interestRateModuleParam, companyNewsModuleParam, otherModuleParam, todayNetworkModuleParam);

    }

    /**
     * Builds a new TodayNetworkService over a new Retrofit from appComponentImpl.retrofit() on
     * each call. Every presenter made through the helpers below therefore gets its own service,
     * while the cached presenters set up in initialize() use provideNetworkService instead.
     */
    private TodayNetworkService todayNetworkService() {
      return TodayNetworkModule_ProvideNetworkService$App_4_35_4_alpariReleaseFactory.provideNetworkService$App_4_35_4_alpariRelease(todayNetworkModule, appComponentImpl.retrofit());
    }

    /**
     * A new presenter per TodayFragment injection, with its own network service. The
     * ECFiltersManager it receives is the cached one shared with the VP item and filter presenters
     * of this graph.
     */
    private PresenterSectionEC presenterSectionEC() {
      return ECModule_ProvidePresenterSectionItemEc$App_4_35_4_alpariReleaseFactory.providePresenterSectionItemEc$App_4_35_4_alpariRelease(eCModule, todayNetworkService(), provideFiltersHolder$App_4_35_4_alpariReleaseProvider.get());
    }

    /**
     * A new presenter per injection, over this graph's cached RateAppHelper.
     */
    private PresenterSectionRateApp presenterSectionRateApp() {
      return RateAppModule_ProvidePresenterRateApp$App_4_35_4_alpariReleaseFactory.providePresenterRateApp$App_4_35_4_alpariRelease(rateAppModule, provideRateAppReminder$App_4_35_4_alpariReleaseProvider.get());
    }

    /**
     * Built from the account manager in commonComponent. A null result throws NullPointerException
     * and aborts the TodayFragment injection.
     */
    private PresenterSectionBecomeClient presenterSectionBecomeClient() {
      return BecomeClientModule_ProvidePresenterBecomeClient$App_4_35_4_alpariReleaseFactory.providePresenterBecomeClient$App_4_35_4_alpariRelease(becomeClientModule, Preconditions.checkNotNullFromComponent(appComponentImpl.commonComponent.provideAccManager()));
    }

    /**
     * A new presenter per item fragment. It shares the cached RepositoryAnalytics with the
     * section, VP and detail presenters.
     */
    private PresenterVpItemAnalytics presenterVpItemAnalytics() {
      return AnalyticsModule_ProvideVpItemAnalyticsPresenter$App_4_35_4_alpariReleaseFactory.provideVpItemAnalyticsPresenter$App_4_35_4_alpariRelease(analyticsModule, todayNetworkService(), provideRepository$App_4_35_4_alpariReleaseProvider.get());
    }

    /**
     * A new presenter per item fragment, sharing the cached ECFiltersManager.
     */
    private PresenterVpItemEC presenterVpItemEC() {
      return ECModule_ProvidePresenterVpItemEc$App_4_35_4_alpariReleaseFactory.providePresenterVpItemEc$App_4_35_4_alpariRelease(eCModule, todayNetworkService(), provideFiltersHolder$App_4_35_4_alpariReleaseProvider.get());
    }

    /**
     * A new presenter per FinNewsFragment, sharing the cached FinNewsFilterManager with the
     * section and filter presenters.
     */
    private PresenterFinNews presenterFinNews() {
      return FinNewsModule_ProvidePresenterFinNews$App_4_35_4_alpariReleaseFactory.providePresenterFinNews$App_4_35_4_alpariRelease(finNewsModule, todayNetworkService(), provideFinNewsFilterManager$App_4_35_4_alpariReleaseProvider.get());
    }

    private PresenterDetailFinNews presenterDetailFinNews() {
      return FinNewsModule_ProvidePresenterDetailFinNews$App_4_35_4_alpariReleaseFactory.providePresenterDetailFinNews$App_4_35_4_alpariRelease(finNewsModule, todayNetworkService());
    }

    private PresenterDetailVpItemCbRates presenterDetailVpItemCbRates() {
      return CbRatesModule_ProvidePresenterDetailVpItemCbRates$App_4_35_4_alpariReleaseFactory.providePresenterDetailVpItemCbRates$App_4_35_4_alpariRelease(cbRatesModule, todayNetworkService());
    }

    private PresenterDetailInterestRates presenterDetailInterestRates() {
      return InterestRateModule_ProvidePresenterDetailInterestRates$App_4_35_4_alpariReleaseFactory.providePresenterDetailInterestRates$App_4_35_4_alpariRelease(interestRateModule, todayNetworkService());
    }

    /**
     * A new presenter per item fragment, with its own network service and the app-wide Room
     * singleton.
     */
    private PresenterVpItemCompanyNews presenterVpItemCompanyNews() {
      return CompanyNewsModule_ProvidePresenterVpItemCompanyNews$App_4_35_4_alpariReleaseFactory.providePresenterVpItemCompanyNews$App_4_35_4_alpariRelease(companyNewsModule, todayNetworkService(), appComponentImpl.provideRoom$App_4_35_4_alpariReleaseProvider.get());
    }

    private PresenterDetailCompanyNews presenterDetailCompanyNews() {
      return CompanyNewsModule_ProvidePresenterDetailCompanyNews$App_4_35_4_alpariReleaseFactory.providePresenterDetailCompanyNews$App_4_35_4_alpariRelease(companyNewsModule, todayNetworkService());
    }

    /**
     * Order matters: the filters holder, the rate-app reminder, the network service, the analytics
     * repository and the fin-news filter manager are assigned before the presenters that capture
     * them. A presenter moved above its dependency would hold a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ECModule eCModuleParam, final RateAppModule rateAppModuleParam,
        final AnalyticsModule analyticsModuleParam, final BecomeClientModule becomeClientModuleParam,
        final FinNewsModule finNewsModuleParam, final CbRatesModule cbRatesModuleParam,
        final InterestRateModule interestRateModuleParam,
        final CompanyNewsModule companyNewsModuleParam, final OtherModule otherModuleParam,
        final TodayNetworkModule todayNetworkModuleParam) {
      // Cached ECFiltersManager built on the app-wide SharedPreferencesUtil. It must precede the
      // filter presenter assigned later.
      this.provideFiltersHolder$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(ECModule_ProvideFiltersHolder$App_4_35_4_alpariReleaseFactory.create(eCModuleParam, appComponentImpl.provideSharedPreferencesUtil$App_4_35_4_alpariReleaseProvider));
      this.provideRateAppReminder$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(RateAppModule_ProvideRateAppReminder$App_4_35_4_alpariReleaseFactory.create(rateAppModuleParam, appComponentImpl.provideContext$App_4_35_4_alpariReleaseProvider));
      // Not cached. Each cached presenter below that takes it gets its own TodayNetworkService,
      // and its own Retrofit, when it is first created.
      this.provideNetworkService$App_4_35_4_alpariReleaseProvider = TodayNetworkModule_ProvideNetworkService$App_4_35_4_alpariReleaseFactory.create(todayNetworkModuleParam, appComponentImpl.provideRetrofit$App_4_35_4_alpariReleaseProvider);
      // Cached analytics repository over a network service and Room. The section, VP, detail and
      // VP item analytics presenters all share it.
      this.provideRepository$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AnalyticsModule_ProvideRepository$App_4_35_4_alpariReleaseFactory.create(analyticsModuleParam, provideNetworkService$App_4_35_4_alpariReleaseProvider, appComponentImpl.provideRoom$App_4_35_4_alpariReleaseProvider));
      this.provideAnalyticsSectionPresenter$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsSectionPresenter$App_4_35_4_alpariReleaseFactory.create(analyticsModuleParam, provideNetworkService$App_4_35_4_alpariReleaseProvider, provideRepository$App_4_35_4_alpariReleaseProvider));
      // Cached fin-news filter manager. It takes a network service and the app preferences, and
      // the fin-news, section and filter presenters share it.
      this.provideFinNewsFilterManager$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(FinNewsModule_ProvideFinNewsFilterManager$App_4_35_4_alpariReleaseFactory.create(finNewsModuleParam, provideNetworkService$App_4_35_4_alpariReleaseProvider, appComponentImpl.provideSharedPreferencesUtil$App_4_35_4_alpariReleaseProvider));
      this.providerPresenterSectionFinNews$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(FinNewsModule_ProviderPresenterSectionFinNews$App_4_35_4_alpariReleaseFactory.create(finNewsModuleParam, provideNetworkService$App_4_35_4_alpariReleaseProvider, provideFinNewsFilterManager$App_4_35_4_alpariReleaseProvider));
      this.providePresenterSectionCbRates$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(CbRatesModule_ProvidePresenterSectionCbRates$App_4_35_4_alpariReleaseFactory.create(cbRatesModuleParam, provideNetworkService$App_4_35_4_alpariReleaseProvider));
      // Needs no dependencies besides its module, and it is cached for the graph.
      this.providePresenterSectionOther$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(OtherModule_ProvidePresenterSectionOther$App_4_35_4_alpariReleaseFactory.create(otherModuleParam));
      this.provideVpAnalyticsPresenter$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AnalyticsModule_ProvideVpAnalyticsPresenter$App_4_35_4_alpariReleaseFactory.create(analyticsModuleParam, provideNetworkService$App_4_35_4_alpariReleaseProvider, provideRepository$App_4_35_4_alpariReleaseProvider));
      this.provideAnalyticsDetailPresenter$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsDetailPresenter$App_4_35_4_alpariReleaseFactory.create(analyticsModuleParam, provideNetworkService$App_4_35_4_alpariReleaseProvider, provideRepository$App_4_35_4_alpariReleaseProvider));
      // The VP and detail event-calendar presenters take only the module. Being cached, repeated
      // fragment injections within a graph share each one.
      this.providePresenterVpEc$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(ECModule_ProvidePresenterVpEc$App_4_35_4_alpariReleaseFactory.create(eCModuleParam));
      this.providePresenterDetailEc$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(ECModule_ProvidePresenterDetailEc$App_4_35_4_alpariReleaseFactory.create(eCModuleParam));
      // Needs the filters holder from the first line of this method.
      this.providePreseenterFilterEc$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(ECModule_ProvidePreseenterFilterEc$App_4_35_4_alpariReleaseFactory.create(eCModuleParam, provideFiltersHolder$App_4_35_4_alpariReleaseProvider));
      // Needs the fin-news filter manager assigned above.
      this.providePresenterFilterFinNews$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(FinNewsModule_ProvidePresenterFilterFinNews$App_4_35_4_alpariReleaseFactory.create(finNewsModuleParam, provideFinNewsFilterManager$App_4_35_4_alpariReleaseProvider));
      this.providePresenterCbRates$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(CbRatesModule_ProvidePresenterCbRates$App_4_35_4_alpariReleaseFactory.create(cbRatesModuleParam, provideNetworkService$App_4_35_4_alpariReleaseProvider));
      this.providePresenterInteresRates$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(InterestRateModule_ProvidePresenterInteresRates$App_4_35_4_alpariReleaseFactory.create(interestRateModuleParam, provideNetworkService$App_4_35_4_alpariReleaseProvider));
      this.providePresenterVpCompanyNews$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(CompanyNewsModule_ProvidePresenterVpCompanyNews$App_4_35_4_alpariReleaseFactory.create(companyNewsModuleParam, provideNetworkService$App_4_35_4_alpariReleaseProvider));
    }

    @Override
    public void inject(TodayFragment todayFragment) {
      injectTodayFragment(todayFragment);
    }

    @Override
    public void inject(AnalyticsVpFragment analyticsFragment) {
      injectAnalyticsVpFragment(analyticsFragment);
    }

    @Override
    public void inject(AnalyticsVpItemFragment analyticsVpItemFragment) {
      injectAnalyticsVpItemFragment(analyticsVpItemFragment);
    }

    @Override
    public void inject(AnalyticsDetailFragment analyticsDetailFragment) {
      injectAnalyticsDetailFragment(analyticsDetailFragment);
    }

    @Override
    public void inject(ECVpFragment ecVpFragment) {
      injectECVpFragment(ecVpFragment);
    }

    @Override
    public void inject(ECVpItemFragment ecVpItemFragment) {
      injectECVpItemFragment(ecVpItemFragment);
    }

    @Override
    public void inject(ECDetailFragment ecDetailFragment) {
      injectECDetailFragment(ecDetailFragment);
    }

    @Override
    public void inject(ECFilterActivity ecFilterActivity) {
      injectECFilterActivity(ecFilterActivity);
    }

    @Override
    public void inject(FinNewsFragment finNewsFragment) {
      injectFinNewsFragment(finNewsFragment);
    }

    @Override
    public void inject(FinNewsDetailFragment finNewsDetailFragment) {
      injectFinNewsDetailFragment(finNewsDetailFragment);
    }

    @Override
    public void inject(FinNewsFilterActivity finNewsFilterActivity) {
      injectFinNewsFilterActivity(finNewsFilterActivity);
    }

    @Override
    public void inject(CbRatesFragment cbRatesFragment) {
      injectCbRatesFragment(cbRatesFragment);
    }

    @Override
    public void inject(CbRatesDetailFragment cbRatesDetailFragment) {
      injectCbRatesDetailFragment(cbRatesDetailFragment);
    }

    @Override
    public void inject(CbRatesDetailVpItemFragment cbRatesDetailVpItemFragment) {
      injectCbRatesDetailVpItemFragment(cbRatesDetailVpItemFragment);
    }

    @Override
    public void inject(InterestRatesFragment interestRatesFragment) {
      injectInterestRatesFragment(interestRatesFragment);
    }

    @Override
    public void inject(InterestRatesVpItemFragment interestRatesVpItemFragment) {
      injectInterestRatesVpItemFragment(interestRatesVpItemFragment);
    }

    @Override
    public void inject(InterestRatesDetailFragment interestRatesDetailFragment) {
      injectInterestRatesDetailFragment(interestRatesDetailFragment);
    }

    @Override
    public void inject(CompanyNewsVpFragment companyNewsVpFragment) {
      injectCompanyNewsVpFragment(companyNewsVpFragment);
    }

    @Override
    public void inject(CompanyNewsVpItemFragment companyNewsVpItemFragment) {
      injectCompanyNewsVpItemFragment(companyNewsVpItemFragment);
    }

    @Override
    public void inject(CompanyNewsDetailFragment companyNewsDetailFragment) {
      injectCompanyNewsDetailFragment(companyNewsDetailFragment);
    }

    /**
     * Sets nine members. Three of them (the event-calendar, rate-app and become-client section
     * presenters) are built fresh here; the analytics, fin-news, CB-rates and other section
     * presenters and the UrlFactory are cached instances. A null account manager from
     * commonComponent throws after the first seven are set.
     */
    private TodayFragment injectTodayFragment(TodayFragment instance) {
      TodayFragment_MembersInjector.injectSectionECPresenter(instance, presenterSectionEC());
      TodayFragment_MembersInjector.injectSectionRateApp(instance, presenterSectionRateApp());
      TodayFragment_MembersInjector.injectSectionAnalyticsPresenter(instance, provideAnalyticsSectionPresenter$App_4_35_4_alpariReleaseProvider.get());
      TodayFragment_MembersInjector.injectSectionBecomeClientPresenter(instance, presenterSectionBecomeClient());
      TodayFragment_MembersInjector.injectSectionFinNewsPresenter(instance, providerPresenterSectionFinNews$App_4_35_4_alpariReleaseProvider.get());
      TodayFragment_MembersInjector.injectSectionCbRatesPresenter(instance, providePresenterSectionCbRates$App_4_35_4_alpariReleaseProvider.get());
      TodayFragment_MembersInjector.injectSectionOtherPresenter(instance, providePresenterSectionOther$App_4_35_4_alpariReleaseProvider.get());
      TodayFragment_MembersInjector.injectAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.commonComponent.provideAccManager()));
      TodayFragment_MembersInjector.injectUrlFactory(instance, appComponentImpl.provideUrlFactory$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    private AnalyticsVpFragment injectAnalyticsVpFragment(AnalyticsVpFragment instance) {
      // Cached presenter, so every AnalyticsVpFragment from this graph shares it.
      AnalyticsVpFragment_MembersInjector.injectVpPresenter(instance, provideVpAnalyticsPresenter$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    private AnalyticsVpItemFragment injectAnalyticsVpItemFragment(AnalyticsVpItemFragment instance) {
      // A fresh item presenter plus the app-wide UrlFactory singleton.
      AnalyticsVpItemFragment_MembersInjector.injectVpItemPresenter(instance, presenterVpItemAnalytics());
      AnalyticsVpItemFragment_MembersInjector.injectUrlFactory(instance, appComponentImpl.provideUrlFactory$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    private AnalyticsDetailFragment injectAnalyticsDetailFragment(
        AnalyticsDetailFragment instance) {
      // Cached detail presenter that shares the analytics repository, together with the same
      // UrlFactory.
      AnalyticsDetailFragment_MembersInjector.injectAnalyticsPresenter(instance, provideAnalyticsDetailPresenter$App_4_35_4_alpariReleaseProvider.get());
      AnalyticsDetailFragment_MembersInjector.injectUrlFactory(instance, appComponentImpl.provideUrlFactory$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    private ECVpFragment injectECVpFragment(ECVpFragment instance) {
      ECVpFragment_MembersInjector.injectEcVpPresenter(instance, providePresenterVpEc$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    private ECVpItemFragment injectECVpItemFragment(ECVpItemFragment instance) {
      ECVpItemFragment_MembersInjector.injectEcVpItemPresenter(instance, presenterVpItemEC());
      return instance;
    }

    private ECDetailFragment injectECDetailFragment(ECDetailFragment instance) {
      ECDetailFragment_MembersInjector.injectDetailPresenter(instance, providePresenterDetailEc$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    private ECFilterActivity injectECFilterActivity(ECFilterActivity instance) {
      // Cached filter presenter over the shared ECFiltersManager.
      ECFilterActivity_MembersInjector.injectEcFilterPresenter(instance, providePreseenterFilterEc$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    private FinNewsFragment injectFinNewsFragment(FinNewsFragment instance) {
      FinNewsFragment_MembersInjector.injectFinNewsPresenter(instance, presenterFinNews());
      return instance;
    }

    private FinNewsDetailFragment injectFinNewsDetailFragment(FinNewsDetailFragment instance) {
      FinNewsDetailFragment_MembersInjector.injectFinNewsPresenter(instance, presenterDetailFinNews());
      return instance;
    }

    private FinNewsFilterActivity injectFinNewsFilterActivity(FinNewsFilterActivity instance) {
      // Cached filter presenter over the shared FinNewsFilterManager.
      FinNewsFilterActivity_MembersInjector.injectFilterPresenter(instance, providePresenterFilterFinNews$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    private CbRatesFragment injectCbRatesFragment(CbRatesFragment instance) {
      CbRatesFragment_MembersInjector.injectCbRatesPresenter(instance, providePresenterCbRates$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    private CbRatesDetailFragment injectCbRatesDetailFragment(CbRatesDetailFragment instance) {
      // The presenter comes straight from the module with no dependencies, and a new one is made
      // on each injection.
      CbRatesDetailFragment_MembersInjector.injectCbRateDetailPresenter(instance, CbRatesModule_ProvidePresenterDetailCbRates$App_4_35_4_alpariReleaseFactory.providePresenterDetailCbRates$App_4_35_4_alpariRelease(cbRatesModule));
      return instance;
    }

    private CbRatesDetailVpItemFragment injectCbRatesDetailVpItemFragment(
        CbRatesDetailVpItemFragment instance) {
      CbRatesDetailVpItemFragment_MembersInjector.injectCbRateDetailVpItemPresenter(instance, presenterDetailVpItemCbRates());
      return instance;
    }

    private InterestRatesFragment injectInterestRatesFragment(InterestRatesFragment instance) {
      InterestRatesFragment_MembersInjector.injectPercentRatesPresenter(instance, providePresenterInteresRates$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    private InterestRatesVpItemFragment injectInterestRatesVpItemFragment(
        InterestRatesVpItemFragment instance) {
      // Built directly from the module with no arguments, so each item fragment gets a new
      // presenter.
      InterestRatesVpItemFragment_MembersInjector.injectPercentRatesPresenter(instance, InterestRateModule_ProvidePresenterVpItemInterestRates$App_4_35_4_alpariReleaseFactory.providePresenterVpItemInterestRates$App_4_35_4_alpariRelease(interestRateModule));
      return instance;
    }

    private InterestRatesDetailFragment injectInterestRatesDetailFragment(
        InterestRatesDetailFragment instance) {
      // A fresh detail presenter with its own network service, plus the shared UrlFactory.
      InterestRatesDetailFragment_MembersInjector.injectDetailRatePresenter(instance, presenterDetailInterestRates());
      InterestRatesDetailFragment_MembersInjector.injectUrlFactory(instance, appComponentImpl.provideUrlFactory$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    private CompanyNewsVpFragment injectCompanyNewsVpFragment(CompanyNewsVpFragment instance) {
      CompanyNewsVpFragment_MembersInjector.injectCompanyNewsVpPresenter(instance, providePresenterVpCompanyNews$App_4_35_4_alpariReleaseProvider.get());
      return instance;
    }

    private CompanyNewsVpItemFragment injectCompanyNewsVpItemFragment(
        CompanyNewsVpItemFragment instance) {
      // Each company-news item fragment gets a new presenter over its own network service and the
      // shared Room database.
      CompanyNewsVpItemFragment_MembersInjector.injectCompanyNewsVpItemPresenter(instance, presenterVpItemCompanyNews());
      return instance;
    }

    private CompanyNewsDetailFragment injectCompanyNewsDetailFragment(
        CompanyNewsDetailFragment instance) {
      CompanyNewsDetailFragment_MembersInjector.injectDetailPresenter(instance, presenterDetailCompanyNews());
      return instance;
    }
  }
}
