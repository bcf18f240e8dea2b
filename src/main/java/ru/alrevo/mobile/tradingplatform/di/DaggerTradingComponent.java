package ru.alrevo.mobile.tradingplatform.di;

import android.app.Application;
import android.content.Context;

import com.instacart.library.truetime.TrueTime;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.analytics.app_performance.BaseAppPerformance;
import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider;
import ru.alrevo.mobile.tradingplatform.domain.connectivity.TradingServiceConnectivityWatcher;
import ru.alrevo.mobile.tradingplatform.domain.connectivity.TradingServiceConnectivityWatcherImpl;
import ru.alrevo.mobile.tradingplatform.domain.connectivity.TradingServiceConnectivityWatcherImpl_Factory;
import ru.alrevo.mobile.tradingplatform.domain.interactor.SaveInstrumentSelectionInteractor;
import ru.alrevo.mobile.tradingplatform.domain.interactor.SaveInstrumentSelectionInteractorImpl;
import ru.alrevo.mobile.tradingplatform.domain.interactor.SaveInstrumentSelectionInteractorImpl_Factory;
import ru.alrevo.mobile.tradingplatform.domain.interactor.SwitchActiveAccountInteractor;
import ru.alrevo.mobile.tradingplatform.domain.interactor.SwitchActiveAccountInteractorImpl;
import ru.alrevo.mobile.tradingplatform.domain.interactor.SwitchActiveAccountInteractorImpl_Factory;
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.IndicatorCalculationService;
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.IndicatorCalculationServiceImpl;
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.IndicatorCalculationServiceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.IndicatorCalculator;
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.IndicatorCalculatorImpl_Factory;
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase;
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase;
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesImpl;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesImpl_Factory;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesViewModel;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient;
import ru.alrevo.mobile.tradingplatform.mt5.data.ActiveInstrumentRepository;
import ru.alrevo.mobile.tradingplatform.mt5.data.ActiveInstrumentRepositoryImpl;
import ru.alrevo.mobile.tradingplatform.mt5.data.ActiveInstrumentRepositoryImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.data.FavoriteInstrumentsRepository;
import ru.alrevo.mobile.tradingplatform.mt5.data.FavoriteInstrumentsRepositoryImpl;
import ru.alrevo.mobile.tradingplatform.mt5.data.FavoriteInstrumentsRepositoryImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.data.FeedInstrumentsRepository;
import ru.alrevo.mobile.tradingplatform.mt5.data.FeedInstrumentsRepositoryImpl;
import ru.alrevo.mobile.tradingplatform.mt5.data.FeedInstrumentsRepositoryImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.data.MT5UnauthorizedApi;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefsImpl;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefsImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.AuthorizeTradingAccountUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.AuthorizeTradingAccountUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.AuthorizeTradingAccountUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartDataWithTechAnalysisUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartDataWithTechAnalysisUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartDataWithTechAnalysisUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartManager;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartManager_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FavoriteInstrumentsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FavoriteInstrumentsUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FavoriteInstrumentsUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FeedInstrumentsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FeedInstrumentsUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FeedInstrumentsUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetAccountPropsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetAccountPropsUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetAccountPropsUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetCfdQuestionnareUrlUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetCfdQuestionnareUrlUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetCfdQuestionnareUrlUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetChartDataUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetChartDataUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetChartDataUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClientInfoUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClientInfoUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClientInfoUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedOrdersUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedOrdersUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedOrdersUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedPositionsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedPositionsUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedPositionsUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentNamesUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentNamesUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentNamesUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetOpenedPositionsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetOpenedPositionsUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetOpenedPositionsUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetPendingOrdersUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetPendingOrdersUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetPendingOrdersUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTradingAccountsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTradingAccountsUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTradingAccountsUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTransactionsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTransactionsUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTransactionsUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.HandleErrorsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.HandleErrorsUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.HandleErrorsUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPendingOrderUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPendingOrderUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPendingOrderUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPositionUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPositionUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPositionUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.UpdateCandleUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.UpdateCandleUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.UpdateDemoAccountBalanceUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.UpdateDemoAccountBalanceUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.UpdateDemoAccountBalanceUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.ui.cfdquestionnare.CfdQuestionnareViewModel;
import ru.alrevo.mobile.tradingplatform.mt5.ui.cfdquestionnare.CfdQuestionnareViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.ui.instruments.MT5InstrumentSelectViewModel;
import ru.alrevo.mobile.tradingplatform.mt5.ui.instruments.MT5InstrumentSelectViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.ui.instruments.Mt5InstrumentDetailsViewModel;
import ru.alrevo.mobile.tradingplatform.mt5.ui.instruments.Mt5InstrumentDetailsViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.ui.orders.closed_order_details.Mt5ClosedOrderDetailsViewModel;
import ru.alrevo.mobile.tradingplatform.mt5.ui.orders.closed_order_details.Mt5ClosedOrderDetailsViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details.ClosePositionViewModel;
import ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details.ClosePositionViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details.OpenedPositionDetailsViewModel;
import ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details.OpenedPositionDetailsViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details.PendingOrderDetailsViewModel;
import ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details.PendingOrderDetailsViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderParamsViewModel;
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderParamsViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel;
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.network.AuthorizedApi;
import ru.alrevo.mobile.tradingplatform.network.TradingWebSocketService;
import ru.alrevo.mobile.tradingplatform.network.UnauthorizedApi;
import ru.alrevo.mobile.tradingplatform.network.di.NetworkModule;
import ru.alrevo.mobile.tradingplatform.network.di.NetworkModule_ProvideAuthorizedApiFactory;
import ru.alrevo.mobile.tradingplatform.network.di.NetworkModule_ProvideDealsHistoryServiceFactory;
import ru.alrevo.mobile.tradingplatform.network.di.NetworkModule_ProvideMT4TradingWebSocketFactory;
import ru.alrevo.mobile.tradingplatform.network.di.NetworkModule_ProvideMT5TradingWebSocketFactory;
import ru.alrevo.mobile.tradingplatform.network.di.NetworkModule_ProvideMT5UnauthorizedApiFactory;
import ru.alrevo.mobile.tradingplatform.network.di.NetworkModule_ProvideMoshiFactory;
import ru.alrevo.mobile.tradingplatform.network.di.NetworkModule_ProvideOkHttpClientFactory;
import ru.alrevo.mobile.tradingplatform.network.di.NetworkModule_ProvideRetrofitFactory;
import ru.alrevo.mobile.tradingplatform.network.di.NetworkModule_ProvideStocksQuestionnaireApiFactory;
import ru.alrevo.mobile.tradingplatform.network.di.NetworkModule_ProvideTradingWebSocketFactory;
import ru.alrevo.mobile.tradingplatform.network.di.NetworkModule_ProvideUnauthorizedApiFactory;
import ru.alrevo.mobile.tradingplatform.network.di.NetworkModule_ProvideWSPingMeasureManagerFactory;
import ru.alrevo.mobile.tradingplatform.network.pingmeasure.WSPingMeasureManager;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.DealsHistoryService;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.StocksQuestionnaireApi;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.repository.StocksQuestionnaireRepository;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.repository.StocksQuestionnaireRepositoryImpl;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.repository.StocksQuestionnaireRepositoryImpl_Factory;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.DealsHistoryUseCase;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.DealsHistoryUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.DealsHistoryUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.StockSubscriptionsUseCase;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.StockSubscriptionsUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.StockSubscriptionsUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.StocksQuestionnaireUseCase;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.StocksQuestionnaireUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.StocksQuestionnaireUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.DealsHistoryViewModel;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.DealsHistoryViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.DealDetailsViewModel;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.DealDetailsViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list.InstrumentListViewModel;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list.InstrumentListViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscription_confirmation.StockSubscriptionConfirmationViewModel;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscription_confirmation.StockSubscriptionConfirmationViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions.StockSubscriptionsViewModel;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions.StockSubscriptionsViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire.StocksQuestionnaireViewModel;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire.StocksQuestionnaireViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepositoryImpl;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepositoryImpl_Factory;
import ru.alrevo.mobile.tradingplatform.repository.AuthRepository;
import ru.alrevo.mobile.tradingplatform.repository.AuthRepositoryImpl;
import ru.alrevo.mobile.tradingplatform.repository.AuthRepositoryImpl_Factory;
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepositoryImpl;
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepositoryImpl_Factory;
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepositoryImpl;
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepositoryImpl_Factory;
import ru.alrevo.mobile.tradingplatform.repository.FeatureTogglesRepository;
import ru.alrevo.mobile.tradingplatform.repository.FeatureTogglesRepositoryImpl;
import ru.alrevo.mobile.tradingplatform.repository.FeatureTogglesRepositoryImpl_Factory;
import ru.alrevo.mobile.tradingplatform.repository.IndicatorLineGroupsRepository;
import ru.alrevo.mobile.tradingplatform.repository.IndicatorLineGroupsRepositoryImpl;
import ru.alrevo.mobile.tradingplatform.repository.IndicatorLineGroupsRepositoryImpl_Factory;
import ru.alrevo.mobile.tradingplatform.repository.InstrumentChartSettingsRepository;
import ru.alrevo.mobile.tradingplatform.repository.InstrumentChartSettingsRepositoryImpl;
import ru.alrevo.mobile.tradingplatform.repository.InstrumentChartSettingsRepositoryImpl_Factory;
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepositoryImpl;
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepositoryImpl_Factory;
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository;
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepositoryImpl;
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepositoryImpl_Factory;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.repository.TradingServiceImpl;
import ru.alrevo.mobile.tradingplatform.repository.TradingServiceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig;
import ru.alrevo.mobile.tradingplatform.storage.AuthPersistence;
import ru.alrevo.mobile.tradingplatform.storage.AuthPersistenceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.storage.account.AccountFundsPersistence;
import ru.alrevo.mobile.tradingplatform.storage.account.AccountFundsPersistenceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.storage.account.AccountPersistence;
import ru.alrevo.mobile.tradingplatform.storage.account.AccountPersistenceImpl;
import ru.alrevo.mobile.tradingplatform.storage.account.AccountPersistenceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.storage.account.FreeAccountIdsPersistence;
import ru.alrevo.mobile.tradingplatform.storage.account.FreeAccountIdsPersistenceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.storage.featureToggles.FeatureTogglesPersistence;
import ru.alrevo.mobile.tradingplatform.storage.featureToggles.FeatureTogglesPersistenceImpl;
import ru.alrevo.mobile.tradingplatform.storage.featureToggles.FeatureTogglesPersistenceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentChartPointsPersistence;
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentChartPointsPersistenceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentChartSettingsPersistence;
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentChartSettingsPersistenceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentPersistence;
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentPersistenceImpl;
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentPersistenceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.storage.order.EditOpenOrderDraftPersistence;
import ru.alrevo.mobile.tradingplatform.storage.order.EditOpenOrderDraftPersistenceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.storage.order.EditPendingOrderDraftPersistence;
import ru.alrevo.mobile.tradingplatform.storage.order.EditPendingOrderDraftPersistenceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.storage.order.OrderDraftPersistence;
import ru.alrevo.mobile.tradingplatform.storage.order.OrderDraftPersistenceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.storage.order.OrderPersistence;
import ru.alrevo.mobile.tradingplatform.storage.order.OrderPersistenceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.storage.techanalysis.IndicatorConfigPersistence;
import ru.alrevo.mobile.tradingplatform.storage.techanalysis.IndicatorConfigPersistenceImpl;
import ru.alrevo.mobile.tradingplatform.storage.techanalysis.IndicatorConfigPersistenceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.storage.techanalysis.IndicatorLineGroupsPersistence;
import ru.alrevo.mobile.tradingplatform.storage.techanalysis.IndicatorLineGroupsPersistenceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.account.ActiveAccountDetailsViewModel;
import ru.alrevo.mobile.tradingplatform.ui.account.ActiveAccountDetailsViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.account.analytics.ActiveAccountDetailsAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.account.analytics.ActiveAccountDetailsAnalyticsAdapterImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.account.leverage.LeverageSelectViewModel;
import ru.alrevo.mobile.tradingplatform.ui.account.leverage.LeverageSelectViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.account.selection.AccountSelectionViewModel;
import ru.alrevo.mobile.tradingplatform.ui.account.selection.AccountSelectionViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.account.selection.mediator.AccountSelectionMediator;
import ru.alrevo.mobile.tradingplatform.ui.account.selection.mediator.AccountSelectionMediatorImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.OpenOrderProfitFormatter;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.OpenOrderProfitFormatterImpl;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.OpenOrderProfitFormatterImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickServiceImpl;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickServiceImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.di.TradingFlowComponent;
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeMediator;
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeMediatorImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOrderVolumeDialogViewModel;
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOrderVolumeDialogViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.InstrumentSelectViewModel;
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.InstrumentSelectViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.analytics.InstrumentSelectAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.analytics.InstrumentSelectAnalyticsAdapterImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.InstrumentDetailsViewModel;
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.InstrumentDetailsViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessorImpl;
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessorImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingBlankViewModel;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingBlankViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingMainViewModel;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingMainViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapterImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.OrdersBlankViewModel;
import ru.alrevo.mobile.tradingplatform.ui.order.OrdersBlankViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.active.OpenOrdersViewModel;
import ru.alrevo.mobile.tradingplatform.ui.order.active.OpenOrdersViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.active.analytics.OpenOrderListAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.order.active.analytics.OpenOrderListAnalyticsAdapterImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.analytics.OpenOrderDetailsAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.analytics.OpenOrderDetailsAnalyticsAdapterImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.chart.OpenOrderDetailsChartViewModel;
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.chart.OpenOrderDetailsChartViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.OpenOrderDetailsInformationViewModel;
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.OpenOrderDetailsInformationViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.main.OpenOrderDetailsMainViewModel;
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.main.OpenOrderDetailsMainViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.changedeviation.ChangeOrderDeviationMediator;
import ru.alrevo.mobile.tradingplatform.ui.order.changedeviation.ChangeOrderDeviationMediatorImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.changeexecution.ChangeOrderExecutionMediator;
import ru.alrevo.mobile.tradingplatform.ui.order.changeexecution.ChangeOrderExecutionMediatorImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesDialogViewModel;
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesDialogViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesMediator;
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesMediatorImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangePendingOrderPriceViewModel;
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangePendingOrderPriceViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.closed.ClosedOrdersViewModel;
import ru.alrevo.mobile.tradingplatform.ui.order.closed.ClosedOrdersViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.closed.analytics.ClosedOrderListAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.order.closed.analytics.ClosedOrderListAnalyticsAdapterImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.ClosedOrderDetailsViewModel;
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.ClosedOrderDetailsViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.main.OrdersMainViewModel;
import ru.alrevo.mobile.tradingplatform.ui.order.main.OrdersMainViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.main.analytics.OrderListMainAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.order.main.analytics.OrderListMainAnalyticsAdapterImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.mediator.OrderScreensActionMediator;
import ru.alrevo.mobile.tradingplatform.ui.order.mediator.OrderScreensActionMediatorImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.pending.PendingOrdersViewModel;
import ru.alrevo.mobile.tradingplatform.ui.order.pending.PendingOrdersViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.pending.analytics.PendingOrderListAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.order.pending.analytics.PendingOrderListAnalyticsAdapterImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderDialogViewModel;
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderDialogViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderMediator;
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderMediatorImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.order.pending.details.analytics.PendingOrderDetailsAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.order.pending.details.analytics.PendingOrderDetailsAnalyticsAdapterImpl_Factory;
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.IndicatorListViewModel;
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.IndicatorListViewModel_Factory;
import ru.alrevo.mobile.tradingplatform.util.resources.AndroidResourceReader;
import ru.alrevo.mobile.tradingplatform.util.resources.AndroidResourceReader_Factory;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

/**
 * Builds the trading object graph. Each builder().build() call produces an independent graph.
 * Objects wrapped in DoubleCheck are single only within one graph, not across the process, so two
 * built components hold two OkHttpClients, two trading services and two of every other memoized
 * object.
 */
public final class DaggerTradingComponent {
  /**
   * There are no instances of this class; the graph is reached only through builder().
   */
  private DaggerTradingComponent() {}

  /**
   * Returns a fresh builder each call. All eight of its setters must be called before build(), or
   * build() throws.
   */
  public static TradingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builder for the flow subcomponent. It takes no inputs of its own and only carries the parent,
   * so build() can be called any number of times, each giving a new child bound to the same
   * parent.
   */
  private static final class TradingFlowComponentBuilder
      implements TradingFlowComponent.Builder {
    private final TradingComponentImpl tradingComponentImpl;

    private TradingFlowComponentBuilder(TradingComponentImpl tradingComponentImpl) {
      this.tradingComponentImpl = tradingComponentImpl;
    }

    @Override
    public TradingFlowComponent build() {
      // Each call creates a new child with fresh view-model providers. Every child still reads the
      // parent's fields, so parent-memoized objects are shared by all children.
      return new TradingFlowComponentImpl(tradingComponentImpl);
    }
  }

  /**
   * Exposes view-model providers for the trading flow. None of its providers are wrapped in
   * DoubleCheck, so every get() builds a new object and the child keeps no instance between calls.
   * State shared between screens lives only in the parent's memoized providers.
   */
  private static final class TradingFlowComponentImpl implements TradingFlowComponent {
    private final TradingComponentImpl tradingComponentImpl;

    private final TradingFlowComponentImpl tradingFlowComponentImpl = this;

    private Provider<TradingMainViewModel> tradingMainViewModelProvider;

    /**
     * Unmemoized. TradingMT5ViewModel, OpenedPositionDetailsViewModel and the MT5
     * PendingOrderDetailsViewModel each get their own ChartManager, not a shared one.
     */
    private Provider<ChartManager> chartManagerProvider;

    private Provider<TradingMT5ViewModel> tradingMT5ViewModelProvider;

    private Provider<OpenOrderParamsViewModel> openOrderParamsViewModelProvider;

    private Provider<OpenedPositionDetailsViewModel> openedPositionDetailsViewModelProvider;

    private Provider<ClosePositionViewModel> closePositionViewModelProvider;

    /**
     * This is the PendingOrderDetailsViewModel from the mt5.ui.orders.pending_order_details
     * package.
     */
    private Provider<PendingOrderDetailsViewModel> pendingOrderDetailsViewModelProvider;

    private Provider<TradingBlankViewModel> tradingBlankViewModelProvider;

    private Provider<ChangeOrderPropertiesDialogViewModel> changeOrderPropertiesDialogViewModelProvider;

    private Provider<ChangePendingOrderPriceViewModel> changePendingOrderPriceViewModelProvider;

    private Provider<Mt5ClosedOrderDetailsViewModel> mt5ClosedOrderDetailsViewModelProvider;

    private Provider<Mt5InstrumentDetailsViewModel> mt5InstrumentDetailsViewModelProvider;

    private Provider<MT5InstrumentSelectViewModel> mT5InstrumentSelectViewModelProvider;

    private Provider<InstrumentListViewModel> instrumentListViewModelProvider;

    private Provider<DealsHistoryViewModel> dealsHistoryViewModelProvider;

    private Provider<DealDetailsViewModel> dealDetailsViewModelProvider;

    private Provider<OrdersBlankViewModel> ordersBlankViewModelProvider;

    private Provider<StockSubscriptionsViewModel> stockSubscriptionsViewModelProvider;

    private Provider<CfdQuestionnareViewModel> cfdQuestionnareViewModelProvider;

    private Provider<StocksQuestionnaireViewModel> stocksQuestionnaireViewModelProvider;

    private Provider<CancelPendingOrderDialogViewModel> cancelPendingOrderDialogViewModelProvider;

    private Provider<OrdersMainViewModel> ordersMainViewModelProvider;

    private Provider<OpenOrdersViewModel> openOrdersViewModelProvider;

    private Provider<OpenOrderDetailsChartViewModel> openOrderDetailsChartViewModelProvider;

    private Provider<OpenOrderDetailsInformationViewModel> openOrderDetailsInformationViewModelProvider;

    /**
     * A second class with the same simple name, from ui.order.pending.details. It is fully
     * qualified here and its field carries the suffix 2 to tell it apart from the MT5 one above.
     */
    private Provider<ru.alrevo.mobile.tradingplatform.ui.order.pending.details.PendingOrderDetailsViewModel> pendingOrderDetailsViewModelProvider2;

    private Provider<PendingOrdersViewModel> pendingOrdersViewModelProvider;

    private Provider<ClosedOrdersViewModel> closedOrdersViewModelProvider;

    private Provider<ClosedOrderDetailsViewModel> closedOrderDetailsViewModelProvider;

    private Provider<OpenOrderDetailsMainViewModel> openOrderDetailsMainViewModelProvider;

    private Provider<ActiveAccountDetailsViewModel> activeAccountDetailsViewModelProvider;

    private Provider<AccountSelectionViewModel> accountSelectionViewModelProvider;

    private Provider<LeverageSelectViewModel> leverageSelectViewModelProvider;

    private Provider<EditOrderVolumeDialogViewModel> editOrderVolumeDialogViewModelProvider;

    private Provider<InstrumentSelectViewModel> instrumentSelectViewModelProvider;

    private Provider<IndicatorListViewModel> indicatorListViewModelProvider;

    private Provider<InstrumentDetailsViewModel> instrumentDetailsViewModelProvider;

    private Provider<FeatureTogglesViewModel> featureTogglesViewModelProvider;

    /**
     * The only way in is the parent's tradingFlowComponent(), which runs after the parent
     * constructor has returned. So every parent field read in initialize() is already assigned.
     */
    private TradingFlowComponentImpl(TradingComponentImpl tradingComponentImpl) {
      this.tradingComponentImpl = tradingComponentImpl;

      // The factories keep the provider references they receive. A parent field that was still
      // null at this point would stay null inside the factory and fail only when get() is first
      // called.
      initialize();
    }

    /**
     * Wires each view-model factory to the parent's providers. Nothing is constructed here;
     * objects come into being on get(). Within this method, chartManagerProvider must be assigned
     * before any factory that takes it.
     */
    private void initialize() {
      // TradingMainViewModel receives instrumentChartUpdatesProcessorImplProvider unmemoized, so
      // each main view model gets its own chart-updates processor. It also receives
      // accountMediatorProvider, which always returns the single mediator passed to the parent
      // builder.
      this.tradingMainViewModelProvider = TradingMainViewModel_Factory.create(tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindTradingServiceProvider, tradingComponentImpl.bindSwitchAccountUseCaseProvider, tradingComponentImpl.bindAccountRepositoryProvider, tradingComponentImpl.sdkProvider, tradingComponentImpl.bindChangeOrderPropertiesMediatorProvider, tradingComponentImpl.bindEditOrderVolumeMediatorProvider, tradingComponentImpl.bindChangeOrderExecutionMediatorProvider, tradingComponentImpl.bindChangeOrderDeviationMediatorProvider, tradingComponentImpl.bindCancelPendingOrderResultProvider, tradingComponentImpl.bindOrderDraftRepositoryProvider, tradingComponentImpl.bindEditOpenOrderDraftRepositoryProvider, tradingComponentImpl.bindEditPendingOrderDraftRepositoryProvider, tradingComponentImpl.bindQuotationTickServiceProvider, tradingComponentImpl.bindOrderProfitUpdateProvider, tradingComponentImpl.accountMediatorProvider, tradingComponentImpl.bindTradingMainAnalyticsAdapterProvider, tradingComponentImpl.bindCreateOrderDraftUseCaseProvider, (Provider) tradingComponentImpl.instrumentChartUpdatesProcessorImplProvider, tradingComponentImpl.bindInstrumentChartSettingsRepositoryProvider, tradingComponentImpl.bindFeatureTogglesProvider, tradingComponentImpl.bindFreeAccountIdsPersistenceProvider, tradingComponentImpl.bindTechAnalysisIndicatorConfigRepositoryProvider, tradingComponentImpl.bindSaveInstrumentSelectionInteractorProvider, tradingComponentImpl.appPerformanceProvider, (Provider) tradingComponentImpl.tradingAccountPrefsImplProvider, tradingComponentImpl.bindApplicationContextProvider);
      // This must stay above the TradingMT5ViewModel, OpenedPositionDetailsViewModel and MT5
      // PendingOrderDetailsViewModel factories. If it moves below them, those factories capture a
      // null provider.
      this.chartManagerProvider = ChartManager_Factory.create(tradingComponentImpl.bindGetChartDataUseCaseProvider, tradingComponentImpl.bindChartDataWithTechAnalysisUseCaseProvider, tradingComponentImpl.bindUpdateCandleUseCaseProvider, tradingComponentImpl.bindInstrumentChartSettingsPersistenceProvider, tradingComponentImpl.appPerformanceProvider, tradingComponentImpl.bindGetInstrumentSubscriptionsUseCaseProvider, (Provider) tradingComponentImpl.tradingAccountPrefsImplProvider, tradingComponentImpl.bindTradingMainAnalyticsAdapterProvider);
      // bindGetInstrumentsUseCaseProvider holds a GetInstrumentsMT4UseCase despite its name. Every
      // use case here comes from a parent DoubleCheck, so all MT5 screens share them; only
      // chartManagerProvider is per view model.
      this.tradingMT5ViewModelProvider = TradingMT5ViewModel_Factory.create(tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindAuthorizeTradingAccountUseCaseProvider, tradingComponentImpl.bindGetAccountPropsUseCaseProvider, chartManagerProvider, tradingComponentImpl.bindGetTradingAccountsUseCaseProvider, tradingComponentImpl.bindSwitchAccountUseCaseProvider, tradingComponentImpl.bindQuotationTicksUseCaseProvider, tradingComponentImpl.bindFeedInstrumentsUseCaseProvider, tradingComponentImpl.bindFeatureTogglesProvider, tradingComponentImpl.sdkProvider, tradingComponentImpl.bindActiveInstrumentUseCaseProvider, tradingComponentImpl.bindInstrumentNamesUseCaseProvider, tradingComponentImpl.bindFavoriteInstrumentsUseCaseProvider, tradingComponentImpl.bindGetInstrumentUseCaseProvider, tradingComponentImpl.bindGetInstrumentsInfoProvider, tradingComponentImpl.bindGetOpenedPositionsUseCaseProvider, tradingComponentImpl.bindGetPendingOrdersUseCaseProvider, tradingComponentImpl.bindGetClosedOrdersUseCaseProvider, tradingComponentImpl.bindGetClosedPositionsUseCaseProvider, tradingComponentImpl.bindGetTransactionsUseCaseProvider, tradingComponentImpl.bindDealsHistoryUseCaseProvider, tradingComponentImpl.bindOrderListMainAnalyticsAdapterProvider, tradingComponentImpl.bindTradingMainAnalyticsAdapterProvider, (Provider) tradingComponentImpl.tradingAccountPrefsImplProvider, tradingComponentImpl.bindOpenPositionUseCaseProvider, tradingComponentImpl.bindOpenPendingOrderUseCaseProvider, tradingComponentImpl.bindHandleErrorsUseCaseProvider, tradingComponentImpl.bindUpdateDemoAccountBalanceUseCaseProvider, tradingComponentImpl.appPerformanceProvider, tradingComponentImpl.bindGetInstrumentSubscriptionsUseCaseProvider, tradingComponentImpl.bindGetInstrumentsUseCaseProvider, tradingComponentImpl.bindGetClientInfoUseCaseProvider);
      this.openOrderParamsViewModelProvider = OpenOrderParamsViewModel_Factory.create(tradingComponentImpl.bindQuotationTicksUseCaseProvider, tradingComponentImpl.bindTradingMainAnalyticsAdapterProvider, tradingComponentImpl.bindResourceReaderProvider);
      // Shares the same memoized order, instrument and error use cases as TradingMT5ViewModel, but
      // builds its own ChartManager through chartManagerProvider.
      this.openedPositionDetailsViewModelProvider = OpenedPositionDetailsViewModel_Factory.create(tradingComponentImpl.bindGetOpenedPositionsUseCaseProvider, tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.tradingAccountPrefsImplProvider, tradingComponentImpl.bindQuotationTicksUseCaseProvider, chartManagerProvider, tradingComponentImpl.bindOpenPositionUseCaseProvider, tradingComponentImpl.bindGetInstrumentUseCaseProvider, tradingComponentImpl.bindHandleErrorsUseCaseProvider, tradingComponentImpl.bindActiveInstrumentUseCaseProvider, tradingComponentImpl.bindGetInstrumentsUseCaseProvider, tradingComponentImpl.bindGetInstrumentsInfoProvider, tradingComponentImpl.bindGetInstrumentSubscriptionsUseCaseProvider);
      this.closePositionViewModelProvider = ClosePositionViewModel_Factory.create(tradingComponentImpl.bindGetOpenedPositionsUseCaseProvider, tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindOpenPositionUseCaseProvider, tradingComponentImpl.bindGetInstrumentUseCaseProvider, tradingComponentImpl.bindGetInstrumentsUseCaseProvider, tradingComponentImpl.bindGetInstrumentsInfoProvider, (Provider) tradingComponentImpl.tradingAccountPrefsImplProvider, tradingComponentImpl.bindOrderListMainAnalyticsAdapterProvider, tradingComponentImpl.bindTradingMainAnalyticsAdapterProvider, tradingComponentImpl.bindQuotationTicksUseCaseProvider, tradingComponentImpl.bindHandleErrorsUseCaseProvider);
      this.pendingOrderDetailsViewModelProvider = PendingOrderDetailsViewModel_Factory.create(tradingComponentImpl.bindGetPendingOrdersUseCaseProvider, tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindQuotationTicksUseCaseProvider, chartManagerProvider, tradingComponentImpl.bindOpenPendingOrderUseCaseProvider, tradingComponentImpl.bindGetInstrumentUseCaseProvider, tradingComponentImpl.bindHandleErrorsUseCaseProvider, tradingComponentImpl.bindActiveInstrumentUseCaseProvider, tradingComponentImpl.bindGetInstrumentsUseCaseProvider, tradingComponentImpl.bindGetInstrumentsInfoProvider, tradingComponentImpl.tradingAccountPrefsImplProvider, tradingComponentImpl.bindTradingMainAnalyticsAdapterProvider, tradingComponentImpl.bindGetInstrumentSubscriptionsUseCaseProvider);
      this.tradingBlankViewModelProvider = TradingBlankViewModel_Factory.create((Provider) tradingComponentImpl.tradingAccountPrefsImplProvider, tradingComponentImpl.bindFeatureTogglesProvider, tradingComponentImpl.sdkProvider, tradingComponentImpl.bindAccountRepositoryProvider);
      this.changeOrderPropertiesDialogViewModelProvider = ChangeOrderPropertiesDialogViewModel_Factory.create(tradingComponentImpl.bindQuotationTickServiceProvider, tradingComponentImpl.bindChangeOrderPropertiesMediatorProvider, tradingComponentImpl.bindResourceReaderProvider);
      this.changePendingOrderPriceViewModelProvider = ChangePendingOrderPriceViewModel_Factory.create(tradingComponentImpl.bindQuotationTickServiceProvider, tradingComponentImpl.bindChangeOrderPropertiesMediatorProvider, tradingComponentImpl.bindResourceReaderProvider);
      // The closed-order details screen reads both closed orders and closed positions. Both use
      // cases are parent singletons, so this screen sees the same instances as the trading screen.
      this.mt5ClosedOrderDetailsViewModelProvider = Mt5ClosedOrderDetailsViewModel_Factory.create((Provider) tradingComponentImpl.tradingAccountPrefsImplProvider, tradingComponentImpl.bindGetClosedOrdersUseCaseProvider, tradingComponentImpl.bindGetClosedPositionsUseCaseProvider, tradingComponentImpl.bindGetTradingAccountsUseCaseProvider, tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindGetInstrumentsInfoProvider, tradingComponentImpl.bindGetInstrumentsUseCaseProvider, tradingComponentImpl.bindGetInstrumentUseCaseProvider);
      this.mt5InstrumentDetailsViewModelProvider = Mt5InstrumentDetailsViewModel_Factory.create((Provider) tradingComponentImpl.tradingAccountPrefsImplProvider, tradingComponentImpl.bindGetInstrumentUseCaseProvider, tradingComponentImpl.bindGetInstrumentsUseCaseProvider, tradingComponentImpl.bindGetInstrumentsInfoProvider, tradingComponentImpl.bindResourceReaderProvider);
      this.mT5InstrumentSelectViewModelProvider = MT5InstrumentSelectViewModel_Factory.create(tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindFeatureTogglesProvider, tradingComponentImpl.bindQuotationTicksUseCaseProvider, tradingComponentImpl.bindFeedInstrumentsUseCaseProvider, tradingComponentImpl.bindInstrumentSelectAnalyticsAdapterProvider, tradingComponentImpl.bindFavoriteInstrumentsUseCaseProvider, tradingComponentImpl.bindInstrumentNamesUseCaseProvider, tradingComponentImpl.bindGetInstrumentsInfoProvider, tradingComponentImpl.bindActiveInstrumentUseCaseProvider, (Provider) tradingComponentImpl.tradingAccountPrefsImplProvider, tradingComponentImpl.bindGetInstrumentsUseCaseProvider);
      // Takes the same providers as MT5InstrumentSelectViewModel in the same order, plus the
      // instrument subscriptions use case as its last argument.
      this.instrumentListViewModelProvider = InstrumentListViewModel_Factory.create(tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindFeatureTogglesProvider, tradingComponentImpl.bindQuotationTicksUseCaseProvider, tradingComponentImpl.bindFeedInstrumentsUseCaseProvider, tradingComponentImpl.bindInstrumentSelectAnalyticsAdapterProvider, tradingComponentImpl.bindFavoriteInstrumentsUseCaseProvider, tradingComponentImpl.bindInstrumentNamesUseCaseProvider, tradingComponentImpl.bindGetInstrumentsInfoProvider, tradingComponentImpl.bindActiveInstrumentUseCaseProvider, (Provider) tradingComponentImpl.tradingAccountPrefsImplProvider, tradingComponentImpl.bindGetInstrumentsUseCaseProvider, tradingComponentImpl.bindGetInstrumentSubscriptionsUseCaseProvider);
      this.dealsHistoryViewModelProvider = DealsHistoryViewModel_Factory.create(tradingComponentImpl.bindDealsHistoryUseCaseProvider, tradingComponentImpl.bindGetClosedOrdersUseCaseProvider, (Provider) tradingComponentImpl.tradingAccountPrefsImplProvider, tradingComponentImpl.bindResourceReaderProvider);
      this.dealDetailsViewModelProvider = DealDetailsViewModel_Factory.create((Provider) tradingComponentImpl.tradingAccountPrefsImplProvider, tradingComponentImpl.bindGetClosedOrdersUseCaseProvider, tradingComponentImpl.bindGetClosedPositionsUseCaseProvider, tradingComponentImpl.bindGetTransactionsUseCaseProvider, tradingComponentImpl.bindGetTradingAccountsUseCaseProvider, tradingComponentImpl.bindDealsHistoryUseCaseProvider, tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindFeatureTogglesProvider);
      this.ordersBlankViewModelProvider = OrdersBlankViewModel_Factory.create((Provider) tradingComponentImpl.tradingAccountPrefsImplProvider, tradingComponentImpl.bindFeatureTogglesProvider);
      this.stockSubscriptionsViewModelProvider = StockSubscriptionsViewModel_Factory.create(tradingComponentImpl.bindStockSubscriptionsUseCaseProvider, tradingComponentImpl.bindFeatureTogglesProvider, tradingComponentImpl.sdkProvider, (Provider) tradingComponentImpl.tradingAccountPrefsImplProvider, tradingComponentImpl.bindAuthorizeTradingAccountUseCaseProvider, tradingComponentImpl.bindGetTradingAccountsUseCaseProvider, tradingComponentImpl.bindGetInstrumentSubscriptionsUseCaseProvider, tradingComponentImpl.bindGetClientInfoUseCaseProvider);
      this.cfdQuestionnareViewModelProvider = CfdQuestionnareViewModel_Factory.create(tradingComponentImpl.sdkProvider, tradingComponentImpl.bindGetCfdQuestionnareUrlUseCaseProvider);
      this.stocksQuestionnaireViewModelProvider = StocksQuestionnaireViewModel_Factory.create(tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindStocksQuestionnaireUseCaseProvider);
      this.cancelPendingOrderDialogViewModelProvider = CancelPendingOrderDialogViewModel_Factory.create(tradingComponentImpl.bindTradingServiceProvider, tradingComponentImpl.bindCancelPendingOrderResultProvider);
      this.ordersMainViewModelProvider = OrdersMainViewModel_Factory.create(tradingComponentImpl.bindTradingServiceProvider, tradingComponentImpl.bindAccountRepositoryProvider, tradingComponentImpl.bindOrderScreensMediatorProvider, tradingComponentImpl.sdkProvider, tradingComponentImpl.bindSwitchAccountUseCaseProvider, tradingComponentImpl.bindOrderListMainAnalyticsAdapterProvider, tradingComponentImpl.bindApplicationContextProvider, tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.accountMediatorProvider, tradingComponentImpl.bindOrderDraftRepositoryProvider, tradingComponentImpl.bindEditOpenOrderDraftRepositoryProvider, tradingComponentImpl.bindEditPendingOrderDraftRepositoryProvider, tradingComponentImpl.bindFeatureTogglesProvider, (Provider) tradingComponentImpl.tradingAccountPrefsImplProvider, tradingComponentImpl.bindCreateOrderDraftUseCaseProvider);
      this.openOrdersViewModelProvider = OpenOrdersViewModel_Factory.create(tradingComponentImpl.bindTradingServiceProvider, tradingComponentImpl.bindAccountRepositoryProvider, tradingComponentImpl.bindQuotationTickServiceProvider, tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindOrderScreensMediatorProvider, tradingComponentImpl.bindOrderProfitUpdateProvider, tradingComponentImpl.bindOpenOrderListAnalyticsAdapterProvider, tradingComponentImpl.sdkProvider);
      // instrumentChartUpdatesProcessorImplProvider is unmemoized, so this chart view model and
      // the pending-order details view model below each get a separate processor.
      this.openOrderDetailsChartViewModelProvider = OpenOrderDetailsChartViewModel_Factory.create(tradingComponentImpl.bindTradingServiceProvider, tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindEditOrderVolumeMediatorProvider, tradingComponentImpl.bindQuotationTickServiceProvider, tradingComponentImpl.bindOrderProfitUpdateProvider, tradingComponentImpl.bindChangeOrderPropertiesMediatorProvider, tradingComponentImpl.bindCreateOrderDraftUseCaseProvider, tradingComponentImpl.bindOpenOrderDetailsAnalyticsAdapterProvider, (Provider) tradingComponentImpl.instrumentChartUpdatesProcessorImplProvider, tradingComponentImpl.bindTechAnalysisIndicatorConfigRepositoryProvider, tradingComponentImpl.bindFeatureTogglesProvider);
      this.openOrderDetailsInformationViewModelProvider = OpenOrderDetailsInformationViewModel_Factory.create(tradingComponentImpl.bindTradingServiceProvider, tradingComponentImpl.bindAccountRepositoryProvider, tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindOrderProfitUpdateProvider, tradingComponentImpl.bindCreateOrderDraftUseCaseProvider);
      this.pendingOrderDetailsViewModelProvider2 = ru.alrevo.mobile.tradingplatform.ui.order.pending.details.PendingOrderDetailsViewModel_Factory.create(tradingComponentImpl.bindTradingServiceProvider, tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindQuotationTickServiceProvider, tradingComponentImpl.bindChangeOrderPropertiesMediatorProvider, tradingComponentImpl.bindCancelPendingOrderResultProvider, tradingComponentImpl.bindEditPendingOrderDraftRepositoryProvider, tradingComponentImpl.bindCreateOrderDraftUseCaseProvider, tradingComponentImpl.bindPendingOrderDetailsAnalyticsAdapterProvider, (Provider) tradingComponentImpl.instrumentChartUpdatesProcessorImplProvider, tradingComponentImpl.bindFeatureTogglesProvider, tradingComponentImpl.bindTechAnalysisIndicatorConfigRepositoryProvider);
      this.pendingOrdersViewModelProvider = PendingOrdersViewModel_Factory.create(tradingComponentImpl.bindTradingServiceProvider, tradingComponentImpl.bindQuotationTickServiceProvider, tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindAccountRepositoryProvider, tradingComponentImpl.bindOrderScreensMediatorProvider, tradingComponentImpl.bindPendingOrderListAnalyticsAdapterProvider);
      this.closedOrdersViewModelProvider = ClosedOrdersViewModel_Factory.create(tradingComponentImpl.bindOrderScreensMediatorProvider, tradingComponentImpl.bindClosedOrderListAnalyticsAdapterProvider, tradingComponentImpl.bindSwitchAccountUseCaseProvider, tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindTradingServiceProvider, tradingComponentImpl.bindAccountRepositoryProvider);
      this.closedOrderDetailsViewModelProvider = ClosedOrderDetailsViewModel_Factory.create(tradingComponentImpl.bindTradingServiceProvider, tradingComponentImpl.bindAccountRepositoryProvider, tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindCreateOrderDraftUseCaseProvider, tradingComponentImpl.bindSwitchAccountUseCaseProvider);
      this.openOrderDetailsMainViewModelProvider = OpenOrderDetailsMainViewModel_Factory.create(tradingComponentImpl.bindTradingServiceProvider);
      this.activeAccountDetailsViewModelProvider = ActiveAccountDetailsViewModel_Factory.create(tradingComponentImpl.bindTradingServiceProvider, tradingComponentImpl.bindAccountRepositoryProvider, tradingComponentImpl.bindAccountSelectionMediatorProvider, tradingComponentImpl.bindSwitchAccountUseCaseProvider, tradingComponentImpl.sdkProvider, tradingComponentImpl.bindActiveAccountDetailsAnalyticsAdapterProvider, tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindFeatureTogglesProvider);
      this.accountSelectionViewModelProvider = AccountSelectionViewModel_Factory.create(tradingComponentImpl.bindAccountRepositoryProvider, tradingComponentImpl.bindAccountSelectionMediatorProvider, tradingComponentImpl.bindFeatureTogglesProvider, (Provider) tradingComponentImpl.tradingAccountPrefsImplProvider);
      this.leverageSelectViewModelProvider = LeverageSelectViewModel_Factory.create(tradingComponentImpl.bindAccountRepositoryProvider, tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.accountMediatorProvider, tradingComponentImpl.sdkProvider);
      // Passes a freshly created adapter factory, not the parent's memoized
      // bindOrderListMainAnalyticsAdapterProvider. Each dialog view model therefore gets its own
      // OrderListMainAnalyticsAdapter instance, unlike TradingMT5ViewModel and
      // ClosePositionViewModel, which share the parent's.
      this.editOrderVolumeDialogViewModelProvider = EditOrderVolumeDialogViewModel_Factory.create(tradingComponentImpl.bindTradingServiceProvider, tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindEditOpenOrderDraftRepositoryProvider, tradingComponentImpl.bindEditOrderVolumeMediatorProvider, tradingComponentImpl.bindQuotationTickServiceProvider, OrderListMainAnalyticsAdapterImpl_Factory.create());
      this.instrumentSelectViewModelProvider = InstrumentSelectViewModel_Factory.create(tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindTradingServiceProvider, tradingComponentImpl.bindAccountRepositoryProvider, tradingComponentImpl.bindQuotationTickServiceProvider, tradingComponentImpl.bindSaveInstrumentSelectionInteractorProvider, tradingComponentImpl.bindInstrumentSelectAnalyticsAdapterProvider, tradingComponentImpl.bindSwitchAccountUseCaseProvider, tradingComponentImpl.bindFeatureTogglesProvider, tradingComponentImpl.sdkProvider);
      this.indicatorListViewModelProvider = IndicatorListViewModel_Factory.create(tradingComponentImpl.bindResourceReaderProvider, tradingComponentImpl.bindTechAnalysisIndicatorConfigRepositoryProvider, tradingComponentImpl.bindIndicatorLineGroupsRepositoryProvider, tradingComponentImpl.bindTradingServiceProvider, tradingComponentImpl.bindInstrumentChartSettingsRepositoryProvider, tradingComponentImpl.bindFeatureTogglesProvider);
      this.instrumentDetailsViewModelProvider = InstrumentDetailsViewModel_Factory.create(tradingComponentImpl.bindAccountRepositoryProvider, tradingComponentImpl.bindTradingServiceProvider, tradingComponentImpl.bindResourceReaderProvider);
      this.featureTogglesViewModelProvider = FeatureTogglesViewModel_Factory.create(tradingComponentImpl.bindFeatureTogglesProvider);
    }

    /**
     * Like the other view-model accessors below, this returns the same stored Provider on every
     * call. It is each get() on that provider that builds a new view model.
     */
    @Override
    public Provider<TradingMainViewModel> tradingMainViewModel() {
      return tradingMainViewModelProvider;
    }

    @Override
    public Provider<TradingMT5ViewModel> tradingMT5ViewModel() {
      return tradingMT5ViewModelProvider;
    }

    @Override
    public Provider<OpenOrderParamsViewModel> openOrderParamsViewModel() {
      return openOrderParamsViewModelProvider;
    }

    @Override
    public Provider<OpenedPositionDetailsViewModel> openedPositionViewModel() {
      return openedPositionDetailsViewModelProvider;
    }

    @Override
    public Provider<ClosePositionViewModel> closePositionViewModel() {
      return closePositionViewModelProvider;
    }

    /**
     * Returns the MT5 PendingOrderDetailsViewModel. The ui.order.pending.details variant is
     * exposed under pendingOrderDetailsViewModel().
     */
    @Override
    public Provider<PendingOrderDetailsViewModel> pendingOrderDetailsMT5ViewModel() {
      return pendingOrderDetailsViewModelProvider;
    }

    @Override
    public Provider<TradingBlankViewModel> tradingBlankViewModel() {
      return tradingBlankViewModelProvider;
    }

    @Override
    public Provider<ChangeOrderPropertiesDialogViewModel> changeOrderPropertiesViewModel() {
      return changeOrderPropertiesDialogViewModelProvider;
    }

    @Override
    public Provider<ChangePendingOrderPriceViewModel> changePendingOrderPriceViewModel() {
      return changePendingOrderPriceViewModelProvider;
    }

    @Override
    public Provider<Mt5ClosedOrderDetailsViewModel> closedOrderDetailsMt5ViewModel() {
      return mt5ClosedOrderDetailsViewModelProvider;
    }

    @Override
    public Provider<Mt5InstrumentDetailsViewModel> instrumentDetailsMt5ViewModel() {
      return mt5InstrumentDetailsViewModelProvider;
    }

    @Override
    public Provider<MT5InstrumentSelectViewModel> tradingMT5InstrumentSelectViewModel() {
      return mT5InstrumentSelectViewModelProvider;
    }

    @Override
    public Provider<InstrumentListViewModel> tradingInstrumentListViewModel() {
      return instrumentListViewModelProvider;
    }

    @Override
    public Provider<DealsHistoryViewModel> dealsHistoryViewModel() {
      return dealsHistoryViewModelProvider;
    }

    @Override
    public Provider<DealDetailsViewModel> dealDetailsViewModel() {
      return dealDetailsViewModelProvider;
    }

    @Override
    public Provider<OrdersBlankViewModel> ordersBlankViewModel() {
      return ordersBlankViewModelProvider;
    }

    @Override
    public Provider<StockSubscriptionsViewModel> stockSubscriptionsViewModel() {
      return stockSubscriptionsViewModelProvider;
    }

    /**
     * Has no stored field. Each call returns a new factory, and
     * StockSubscriptionConfirmationViewModel takes no dependencies from either component.
     */
    @Override
    public Provider<StockSubscriptionConfirmationViewModel> stockSubscriptionsConfirmationViewModel(
        ) {
      return StockSubscriptionConfirmationViewModel_Factory.create();
    }

    @Override
    public Provider<CfdQuestionnareViewModel> cfdQuestionnareViewModel() {
      return cfdQuestionnareViewModelProvider;
    }

    @Override
    public Provider<StocksQuestionnaireViewModel> stocksQuestionnaireViewModel() {
      return stocksQuestionnaireViewModelProvider;
    }

    @Override
    public Provider<CancelPendingOrderDialogViewModel> cancelPendingOrderViewModel() {
      return cancelPendingOrderDialogViewModelProvider;
    }

    @Override
    public Provider<OrdersMainViewModel> ordersMainViewModel() {
      return ordersMainViewModelProvider;
    }

    @Override
    public Provider<OpenOrdersViewModel> openOrdersViewModel() {
      return openOrdersViewModelProvider;
    }

    @Override
    public Provider<OpenOrderDetailsChartViewModel> openOrderDetailsChartViewModel() {
      return openOrderDetailsChartViewModelProvider;
    }

    @Override
    public Provider<OpenOrderDetailsInformationViewModel> openOrderDetailsInformationViewModel() {
      return openOrderDetailsInformationViewModelProvider;
    }

    /**
     * Returns the ui.order.pending.details variant, backed by the field with suffix 2.
     */
    @Override
    public Provider<ru.alrevo.mobile.tradingplatform.ui.order.pending.details.PendingOrderDetailsViewModel> pendingOrderDetailsViewModel(
        ) {
      return pendingOrderDetailsViewModelProvider2;
    }

    @Override
    public Provider<PendingOrdersViewModel> pendingOrdersViewModel() {
      return pendingOrdersViewModelProvider;
    }

    @Override
    public Provider<ClosedOrdersViewModel> closedOrdersViewModel() {
      return closedOrdersViewModelProvider;
    }

    @Override
    public Provider<ClosedOrderDetailsViewModel> closedOrderDetailsViewModel() {
      return closedOrderDetailsViewModelProvider;
    }

    @Override
    public Provider<OpenOrderDetailsMainViewModel> openOrderDetailsMainViewModel() {
      return openOrderDetailsMainViewModelProvider;
    }

    @Override
    public Provider<ActiveAccountDetailsViewModel> activeAccountDetailsViewModel() {
      return activeAccountDetailsViewModelProvider;
    }

    @Override
    public Provider<AccountSelectionViewModel> accountSelectionViewModel() {
      return accountSelectionViewModelProvider;
    }

    @Override
    public Provider<LeverageSelectViewModel> leverageSelectViewModel() {
      return leverageSelectViewModelProvider;
    }

    /**
     * Returns the parent's memoized provider rather than a child-local one. Every flow component,
     * and every view model that takes this mediator, therefore gets the same
     * ChangeOrderPropertiesMediator instance.
     */
    @Override
    public Provider<ChangeOrderPropertiesMediator> changeOrderPropertiesMediator() {
      return tradingComponentImpl.bindChangeOrderPropertiesMediatorProvider;
    }

    /**
     * Parent-memoized like the properties mediator, so all flow components share one
     * ChangeOrderDeviationMediator.
     */
    @Override
    public Provider<ChangeOrderDeviationMediator> changeOrderDeviationMediator() {
      return tradingComponentImpl.bindChangeOrderDeviationMediatorProvider;
    }

    /**
     * Parent-memoized, so all flow components share one ChangeOrderExecutionMediator.
     */
    @Override
    public Provider<ChangeOrderExecutionMediator> changeOrderExecutionMediator() {
      return tradingComponentImpl.bindChangeOrderExecutionMediatorProvider;
    }

    @Override
    public Provider<EditOrderVolumeDialogViewModel> editOrderVolumeViewModel() {
      return editOrderVolumeDialogViewModelProvider;
    }

    /**
     * Parent-memoized. CancelPendingOrderDialogViewModel and both the main and pending-order
     * details view models get the same instance through bindCancelPendingOrderResultProvider.
     */
    @Override
    public Provider<CancelPendingOrderMediator> cancelPendingOrderResultMediator() {
      return tradingComponentImpl.bindCancelPendingOrderResultProvider;
    }

    @Override
    public Provider<InstrumentSelectViewModel> instrumentSelectViewModel() {
      return instrumentSelectViewModelProvider;
    }

    @Override
    public Provider<IndicatorListViewModel> techAnalysisIndicatorListViewModel() {
      return indicatorListViewModelProvider;
    }

    @Override
    public Provider<InstrumentDetailsViewModel> instrumentInfoViewModel() {
      return instrumentDetailsViewModelProvider;
    }

    @Override
    public Provider<FeatureTogglesViewModel> featureTogglesViewModel() {
      return featureTogglesViewModelProvider;
    }
  }

  /**
   * Root of the graph. A provider wrapped in DoubleCheck yields one instance per
   * TradingComponentImpl, built lazily on the first get(). A bare *ImplProvider field creates a
   * new object on every get() when it is read directly instead of through its bind* wrapper.
   */
  private static final class TradingComponentImpl implements TradingComponent {
    /**
     * Handed to each TradingFlowComponentBuilder so children can read this component's provider
     * fields.
     */
    private final TradingComponentImpl tradingComponentImpl = this;

    private Provider<Application> applicationProvider;

    /**
     * The Application instance itself serves as the Context. Memoizing a constant provider still
     * returns that same Application on every get().
     */
    private Provider<Context> bindApplicationContextProvider;

    private Provider<AlrevoSdk> sdkProvider;

    /**
     * Holds the caller-supplied TradingEventMediator. Only flow view models read it.
     */
    private Provider<TradingEventMediator> accountMediatorProvider;

    private Provider<AppRemoteConfig> remoteConfigProvider;

    private Provider<BaseAppPerformance> appPerformanceProvider;

    private Provider<LocaleProvider> localeProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<UnauthorizedApi> provideUnauthorizedApiProvider;

    private Provider<AuthorizedApi> provideAuthorizedApiProvider;

    private Provider<AuthPersistence> bindAuthPersistenceProvider;

    private Provider<FreeAccountIdsPersistence> bindFreeAccountIdsPersistenceProvider;

    private Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

    private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

    private Provider<AuthRepository> bindAuthRepositoryProvider;

    private Provider<FeatureToggles> bindFeatureTogglesProvider;

    private Provider<FeatureTogglesPersistence> bindFeatureTogglesPersistenceProvider;

    private Provider<FeatureTogglesPersistenceImpl> featureTogglesPersistenceImplProvider;

    private Provider<FeatureTogglesRepositoryImpl> featureTogglesRepositoryImplProvider;

    private Provider<FeatureTogglesRepository> bindFeatureTogglesRepositoryProvider;

    private Provider<FeatureTogglesImpl> featureTogglesImplProvider;

    private Provider<AccountPersistenceImpl> accountPersistenceImplProvider;

    private Provider<AccountPersistence> bindAccountPersistenceProvider;

    /**
     * Unmemoized. Every consumer, including each view model that takes it, gets its own
     * TradingAccountPrefsImpl built from the application context.
     */
    private Provider<TradingAccountPrefsImpl> tradingAccountPrefsImplProvider;

    private Provider<AccountRepositoryImpl> accountRepositoryImplProvider;

    private Provider<AccountRepository> bindAccountRepositoryProvider;

    private Provider<WSPingMeasureManager> provideWSPingMeasureManagerProvider;

    /**
     * Declared with wildcard type arguments, so consumers cannot rely on the socket's message
     * types through this field.
     */
    private Provider<TradingWebSocketService<?, ?>> provideTradingWebSocketProvider;

    private Provider<InstrumentPersistenceImpl> instrumentPersistenceImplProvider;

    private Provider<InstrumentPersistence> bindInstrumentPersistenceProvider;

    private Provider<InstrumentChartPointsPersistence> bindInstrumentChartPointsPersistenceProvider;

    private Provider<IndicatorLineGroupsPersistence> bindIndicatorLineGroupsPersistenceProvider;

    private Provider<OrderPersistence> bindOrderPersistenceProvider;

    private Provider<AccountFundsPersistence> bindAccountFundsPersistenceProvider;

    private Provider<TrueTime> provideTrueTimeProvider;

    private Provider<TradingServiceImpl> tradingServiceImplProvider;

    private Provider<TradingService> bindTradingServiceProvider;

    private Provider<OrderDraftPersistence> bindOrderDraftPersistenceProvider;

    private Provider<OrderDraftRepositoryImpl> orderDraftRepositoryImplProvider;

    private Provider<OrderDraftRepository> bindOrderDraftRepositoryProvider;

    private Provider<EditOpenOrderDraftPersistence> bindEditOpenOrderDraftPersistenceProvider;

    private Provider<EditOpenOrderDraftRepositoryImpl> editOpenOrderDraftRepositoryImplProvider;

    private Provider<EditOpenOrderDraftRepository> bindEditOpenOrderDraftRepositoryProvider;

    private Provider<EditPendingOrderDraftPersistence> bindEditPendingOrderDraftPersistenceProvider;

    private Provider<EditPendingOrderDraftRepositoryImpl> editPendingOrderDraftRepositoryImplProvider;

    private Provider<EditPendingOrderDraftRepository> bindEditPendingOrderDraftRepositoryProvider;

    private Provider<SwitchActiveAccountInteractorImpl> switchActiveAccountInteractorImplProvider;

    private Provider<SwitchActiveAccountInteractor> bindSwitchActiveAccountInteractorProvider;

    private Provider<SwitchAccountUseCaseImpl> switchAccountUseCaseImplProvider;

    private Provider<SwitchAccountUseCase> bindSwitchAccountUseCaseProvider;

    private Provider<TradingServiceConnectivityWatcherImpl> tradingServiceConnectivityWatcherImplProvider;

    private Provider<TradingServiceConnectivityWatcher> bindTradingServiceConnectivityWatcherProvider;

    /**
     * Unmemoized. IndicatorCalculationServiceImpl is given this provider rather than
     * bindResourceReaderProvider, so it holds its own reader instead of the shared one.
     */
    private Provider<AndroidResourceReader> androidResourceReaderProvider;

    private Provider<ResourceReader> bindResourceReaderProvider;

    private Provider<ChangeOrderPropertiesMediator> bindChangeOrderPropertiesMediatorProvider;

    private Provider<EditOpenOrderVolumeMediator> bindEditOrderVolumeMediatorProvider;

    private Provider<ChangeOrderExecutionMediator> bindChangeOrderExecutionMediatorProvider;

    private Provider<ChangeOrderDeviationMediator> bindChangeOrderDeviationMediatorProvider;

    private Provider<CancelPendingOrderMediator> bindCancelPendingOrderResultProvider;

    private Provider<QuotationTickServiceImpl> quotationTickServiceImplProvider;

    private Provider<QuotationTickService> bindQuotationTickServiceProvider;

    private Provider<OpenOrderProfitFormatterImpl> openOrderProfitFormatterImplProvider;

    private Provider<OpenOrderProfitFormatter> bindOrderProfitUpdateProvider;

    private Provider<TradingMainAnalyticsAdapter> bindTradingMainAnalyticsAdapterProvider;

    private Provider<SaveInstrumentSelectionInteractorImpl> saveInstrumentSelectionInteractorImplProvider;

    private Provider<SaveInstrumentSelectionInteractor> bindSaveInstrumentSelectionInteractorProvider;

    private Provider<CreateOrderDraftUseCaseImpl> createOrderDraftUseCaseImplProvider;

    private Provider<CreateOrderDraftUseCase> bindCreateOrderDraftUseCaseProvider;

    private Provider<TechAnalysisIndicatorConfigRepositoryImpl> techAnalysisIndicatorConfigRepositoryImplProvider;

    private Provider<TechAnalysisIndicatorConfigRepository> bindTechAnalysisIndicatorConfigRepositoryProvider;

    private Provider<IndicatorConfigPersistenceImpl> indicatorConfigPersistenceImplProvider;

    private Provider<IndicatorConfigPersistence> bindIndicatorConfigPersistenceProvider;

    private Provider<IndicatorLineGroupsRepositoryImpl> indicatorLineGroupsRepositoryImplProvider;

    private Provider<IndicatorLineGroupsRepository> bindIndicatorLineGroupsRepositoryProvider;

    private Provider<IndicatorCalculator> bindIndicatorCalculatorProvider;

    private Provider<IndicatorCalculationServiceImpl> indicatorCalculationServiceImplProvider;

    private Provider<IndicatorCalculationService> bindIndicatorCalculationServiceProvider;

    /**
     * Unmemoized and passed straight to view models, so each view model that takes it gets its own
     * processor. The services inside the processor are parent singletons.
     */
    private Provider<InstrumentChartUpdatesProcessorImpl> instrumentChartUpdatesProcessorImplProvider;

    private Provider<InstrumentChartSettingsPersistence> bindInstrumentChartSettingsPersistenceProvider;

    private Provider<InstrumentChartSettingsRepositoryImpl> instrumentChartSettingsRepositoryImplProvider;

    private Provider<InstrumentChartSettingsRepository> bindInstrumentChartSettingsRepositoryProvider;

    private Provider<MT4WebSocketClient> provideMT4TradingWebSocketProvider;

    private Provider<MT5WebSocketClient> provideMT5TradingWebSocketProvider;

    private Provider<AuthorizeTradingAccountUseCaseImpl> authorizeTradingAccountUseCaseImplProvider;

    private Provider<AuthorizeTradingAccountUseCase> bindAuthorizeTradingAccountUseCaseProvider;

    private Provider<GetAccountPropsUseCaseImpl> getAccountPropsUseCaseImplProvider;

    private Provider<GetAccountPropsUseCase> bindGetAccountPropsUseCaseProvider;

    private Provider<GetChartDataUseCaseImpl> getChartDataUseCaseImplProvider;

    private Provider<GetChartDataUseCase> bindGetChartDataUseCaseProvider;

    private Provider<ChartDataWithTechAnalysisUseCaseImpl> chartDataWithTechAnalysisUseCaseImplProvider;

    private Provider<ChartDataWithTechAnalysisUseCase> bindChartDataWithTechAnalysisUseCaseProvider;

    private Provider<UpdateCandleUseCase> bindUpdateCandleUseCaseProvider;

    private Provider<GetInstrumentSubscriptionsUseCaseImpl> getInstrumentSubscriptionsUseCaseImplProvider;

    private Provider<GetInstrumentSubscriptionsUseCase> bindGetInstrumentSubscriptionsUseCaseProvider;

    private Provider<GetTradingAccountsUseCaseImpl> getTradingAccountsUseCaseImplProvider;

    private Provider<GetTradingAccountsUseCase> bindGetTradingAccountsUseCaseProvider;

    private Provider<QuotationTicksUseCaseImpl> quotationTicksUseCaseImplProvider;

    private Provider<QuotationTicksUseCase> bindQuotationTicksUseCaseProvider;

    private Provider<FeedInstrumentsRepositoryImpl> feedInstrumentsRepositoryImplProvider;

    private Provider<FeedInstrumentsRepository> bindFeedInstrumentsRepositoryProvider;

    private Provider<FeedInstrumentsUseCaseImpl> feedInstrumentsUseCaseImplProvider;

    private Provider<FeedInstrumentsUseCase> bindFeedInstrumentsUseCaseProvider;

    private Provider<ActiveInstrumentRepositoryImpl> activeInstrumentRepositoryImplProvider;

    private Provider<ActiveInstrumentRepository> bindActiveInstrumentsRepositoryProvider;

    private Provider<ActiveInstrumentUseCaseImpl> activeInstrumentUseCaseImplProvider;

    private Provider<ActiveInstrumentUseCase> bindActiveInstrumentUseCaseProvider;

    private Provider<MT5UnauthorizedApi> provideMT5UnauthorizedApiProvider;

    private Provider<GetInstrumentNamesUseCaseImpl> getInstrumentNamesUseCaseImplProvider;

    private Provider<GetInstrumentNamesUseCase> bindInstrumentNamesUseCaseProvider;

    private Provider<FavoriteInstrumentsRepositoryImpl> favoriteInstrumentsRepositoryImplProvider;

    private Provider<FavoriteInstrumentsRepository> bindFavoriteInstrumentsRepositoryProvider;

    private Provider<FavoriteInstrumentsUseCaseImpl> favoriteInstrumentsUseCaseImplProvider;

    private Provider<FavoriteInstrumentsUseCase> bindFavoriteInstrumentsUseCaseProvider;

    private Provider<GetInstrumentUseCaseImpl> getInstrumentUseCaseImplProvider;

    private Provider<GetInstrumentUseCase> bindGetInstrumentUseCaseProvider;

    private Provider<GetInstrumentsInfoUseCaseImpl> getInstrumentsInfoUseCaseImplProvider;

    private Provider<GetInstrumentsInfoUseCase> bindGetInstrumentsInfoProvider;

    private Provider<GetOpenedPositionsUseCaseImpl> getOpenedPositionsUseCaseImplProvider;

    private Provider<GetOpenedPositionsUseCase> bindGetOpenedPositionsUseCaseProvider;

    private Provider<GetPendingOrdersUseCaseImpl> getPendingOrdersUseCaseImplProvider;

    private Provider<GetPendingOrdersUseCase> bindGetPendingOrdersUseCaseProvider;

    private Provider<GetClosedOrdersUseCaseImpl> getClosedOrdersUseCaseImplProvider;

    private Provider<GetClosedOrdersUseCase> bindGetClosedOrdersUseCaseProvider;

    private Provider<GetClosedPositionsUseCaseImpl> getClosedPositionsUseCaseImplProvider;

    private Provider<GetClosedPositionsUseCase> bindGetClosedPositionsUseCaseProvider;

    private Provider<GetTransactionsUseCaseImpl> getTransactionsUseCaseImplProvider;

    private Provider<GetTransactionsUseCase> bindGetTransactionsUseCaseProvider;

    private Provider<DealsHistoryService> provideDealsHistoryServiceProvider;

    private Provider<DealsHistoryUseCaseImpl> dealsHistoryUseCaseImplProvider;

    private Provider<DealsHistoryUseCase> bindDealsHistoryUseCaseProvider;

    private Provider<OrderListMainAnalyticsAdapter> bindOrderListMainAnalyticsAdapterProvider;

    private Provider<OpenPositionUseCaseImpl> openPositionUseCaseImplProvider;

    private Provider<OpenPositionUseCase> bindOpenPositionUseCaseProvider;

    private Provider<OpenPendingOrderUseCaseImpl> openPendingOrderUseCaseImplProvider;

    private Provider<OpenPendingOrderUseCase> bindOpenPendingOrderUseCaseProvider;

    private Provider<HandleErrorsUseCaseImpl> handleErrorsUseCaseImplProvider;

    private Provider<HandleErrorsUseCase> bindHandleErrorsUseCaseProvider;

    private Provider<UpdateDemoAccountBalanceUseCaseImpl> updateDemoAccountBalanceUseCaseImplProvider;

    private Provider<UpdateDemoAccountBalanceUseCase> bindUpdateDemoAccountBalanceUseCaseProvider;

    private Provider<GetInstrumentsMT4UseCaseImpl> getInstrumentsMT4UseCaseImplProvider;

    /**
     * Typed GetInstrumentsMT4UseCase even though its name omits MT4.
     */
    private Provider<GetInstrumentsMT4UseCase> bindGetInstrumentsUseCaseProvider;

    private Provider<GetClientInfoUseCaseImpl> getClientInfoUseCaseImplProvider;

    private Provider<GetClientInfoUseCase> bindGetClientInfoUseCaseProvider;

    private Provider<InstrumentSelectAnalyticsAdapter> bindInstrumentSelectAnalyticsAdapterProvider;

    private Provider<StockSubscriptionsUseCaseImpl> stockSubscriptionsUseCaseImplProvider;

    private Provider<StockSubscriptionsUseCase> bindStockSubscriptionsUseCaseProvider;

    private Provider<GetCfdQuestionnareUrlUseCaseImpl> getCfdQuestionnareUrlUseCaseImplProvider;

    private Provider<GetCfdQuestionnareUrlUseCase> bindGetCfdQuestionnareUrlUseCaseProvider;

    private Provider<StocksQuestionnaireApi> provideStocksQuestionnaireApiProvider;

    private Provider<StocksQuestionnaireRepositoryImpl> stocksQuestionnaireRepositoryImplProvider;

    private Provider<StocksQuestionnaireRepository> bindStocksQuestionnaireRepositoryProvider;

    private Provider<StocksQuestionnaireUseCaseImpl> stocksQuestionnaireUseCaseImplProvider;

    private Provider<StocksQuestionnaireUseCase> bindStocksQuestionnaireUseCaseProvider;

    private Provider<OrderScreensActionMediator> bindOrderScreensMediatorProvider;

    private Provider<OpenOrderListAnalyticsAdapter> bindOpenOrderListAnalyticsAdapterProvider;

    private Provider<OpenOrderDetailsAnalyticsAdapter> bindOpenOrderDetailsAnalyticsAdapterProvider;

    private Provider<PendingOrderDetailsAnalyticsAdapter> bindPendingOrderDetailsAnalyticsAdapterProvider;

    private Provider<PendingOrderListAnalyticsAdapter> bindPendingOrderListAnalyticsAdapterProvider;

    private Provider<ClosedOrderListAnalyticsAdapter> bindClosedOrderListAnalyticsAdapterProvider;

    private Provider<AccountSelectionMediator> bindAccountSelectionMediatorProvider;

    private Provider<ActiveAccountDetailsAnalyticsAdapter> bindActiveAccountDetailsAnalyticsAdapterProvider;

    /**
     * All ten arguments are non-null, because the builder rejects nulls and unset values before
     * calling this.
     */
    private TradingComponentImpl(NetworkModule networkModuleParam,
        TrueTimeModule trueTimeModuleParam, Application applicationParam, AlrevoSdk sdkParam,
        TradingEventMediator accountMediatorParam, AppRemoteConfig remoteConfigParam,
        BaseAppPerformance appPerformanceParam, LocaleProvider localeProviderParam,
        ErrorHandler errorHandlerParam, SessionExpiredHandler sessionExpiredHandlerParam) {

      // initialize must run before initialize2. initialize2 reads fields assigned only in
      // initialize, such as bindFeedInstrumentsRepositoryProvider, provideRetrofitProvider and the
      // MT4 and MT5 socket providers. Swapping the two calls would hand null providers to those
      // factories.
      initialize(networkModuleParam, trueTimeModuleParam, applicationParam, sdkParam,
          accountMediatorParam, remoteConfigParam, appPerformanceParam, localeProviderParam,
          errorHandlerParam, sessionExpiredHandlerParam);
      initialize2(networkModuleParam, trueTimeModuleParam, applicationParam, sdkParam,
          accountMediatorParam, remoteConfigParam, appPerformanceParam, localeProviderParam,
          errorHandlerParam, sessionExpiredHandlerParam);
    }

    /**
     * Assigns provider fields in dependency order. A factory receives the current value of each
     * field it is passed, so every field must be assigned above its first use. A field read before
     * its assignment is captured as null and fails only when that object is first requested. No
     * object is built here.
     */
    private void initialize(final NetworkModule networkModuleParam,
        final TrueTimeModule trueTimeModuleParam, final Application applicationParam,
        final AlrevoSdk sdkParam, final TradingEventMediator accountMediatorParam,
        final AppRemoteConfig remoteConfigParam, final BaseAppPerformance appPerformanceParam,
        final LocaleProvider localeProviderParam, final ErrorHandler errorHandlerParam,
        final SessionExpiredHandler sessionExpiredHandlerParam) {
      // InstanceFactory returns this same Application on every get().
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.bindApplicationContextProvider = DoubleCheck.provider((Provider) applicationProvider);
      // Every consumer gets the one AlrevoSdk passed to the builder.
      this.sdkProvider = InstanceFactory.create(sdkParam);
      // A single OkHttpClient per component. It is shared by Retrofit, the ping-measure manager,
      // all three socket clients and AuthorizeTradingAccountUseCaseImpl.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, sdkProvider));
      this.provideMoshiProvider = DoubleCheck.provider(NetworkModule_ProvideMoshiFactory.create(networkModuleParam));
      // Retrofit needs the OkHttpClient, Moshi and sdk providers, so all three must be assigned
      // above this line.
      this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider, provideMoshiProvider, sdkProvider));
      // Both API providers below are built from the one memoized Retrofit, and so share its client
      // and Moshi instance.
      this.provideUnauthorizedApiProvider = DoubleCheck.provider(NetworkModule_ProvideUnauthorizedApiFactory.create(networkModuleParam, provideRetrofitProvider));
      this.provideAuthorizedApiProvider = DoubleCheck.provider(NetworkModule_ProvideAuthorizedApiFactory.create(networkModuleParam, provideRetrofitProvider));
      // A single AuthPersistence per component. The auth repository, the trading socket and
      // TradingServiceImpl all receive this same instance.
      this.bindAuthPersistenceProvider = DoubleCheck.provider((Provider) AuthPersistenceImpl_Factory.create());
      this.localeProvider = InstanceFactory.create(localeProviderParam);
      this.bindFreeAccountIdsPersistenceProvider = DoubleCheck.provider((Provider) FreeAccountIdsPersistenceImpl_Factory.create());
      this.errorHandlerProvider = InstanceFactory.create(errorHandlerParam);
      this.appPerformanceProvider = InstanceFactory.create(appPerformanceParam);
      // authRepositoryImplProvider alone would build a new repository on every get(). The wrapper
      // on the next line is what gets handed out.
      this.authRepositoryImplProvider = AuthRepositoryImpl_Factory.create(provideUnauthorizedApiProvider, provideAuthorizedApiProvider, bindAuthPersistenceProvider, localeProvider, bindFreeAccountIdsPersistenceProvider, errorHandlerProvider, appPerformanceProvider);
      this.bindAuthRepositoryProvider = DoubleCheck.provider((Provider) authRepositoryImplProvider);
      // The inner assignment stores the raw factory in featureTogglesPersistenceImplProvider,
      // while the field being assigned gets the memoized wrapper. Consumers are given the wrapper.
      this.bindFeatureTogglesPersistenceProvider = DoubleCheck.provider((Provider) (featureTogglesPersistenceImplProvider = FeatureTogglesPersistenceImpl_Factory.create(bindApplicationContextProvider)));
      this.featureTogglesRepositoryImplProvider = FeatureTogglesRepositoryImpl_Factory.create(bindFeatureTogglesPersistenceProvider);
      this.bindFeatureTogglesRepositoryProvider = DoubleCheck.provider((Provider) featureTogglesRepositoryImplProvider);
      this.remoteConfigProvider = InstanceFactory.create(remoteConfigParam);
      // FeatureTogglesImpl takes the memoized toggles repository and the caller-supplied remote
      // config, so both must be assigned above this line.
      this.featureTogglesImplProvider = FeatureTogglesImpl_Factory.create(bindFeatureTogglesRepositoryProvider, remoteConfigProvider);
      // This must come before the account persistence, indicator config persistence and
      // chart-updates processor lines, all of which take bindFeatureTogglesProvider.
      this.bindFeatureTogglesProvider = DoubleCheck.provider((Provider) featureTogglesImplProvider);
      // Same inline pattern as the toggles persistence: the raw factory is kept in
      // accountPersistenceImplProvider, and the memoized wrapper is what gets used.
      this.bindAccountPersistenceProvider = DoubleCheck.provider((Provider) (accountPersistenceImplProvider = AccountPersistenceImpl_Factory.create(bindApplicationContextProvider, bindFeatureTogglesProvider)));
      // Unmemoized. Each get() builds a new TradingAccountPrefsImpl from the application context.
      this.tradingAccountPrefsImplProvider = TradingAccountPrefsImpl_Factory.create(bindApplicationContextProvider);
      // Java generics are invariant, so a Provider<TradingAccountPrefsImpl> does not match a
      // differently typed Provider parameter. The raw Provider cast passes it through anyway, and
      // the same cast recurs wherever the prefs provider is passed below.
      this.accountRepositoryImplProvider = AccountRepositoryImpl_Factory.create(provideAuthorizedApiProvider, provideUnauthorizedApiProvider, bindAccountPersistenceProvider, localeProvider, errorHandlerProvider, (Provider) tradingAccountPrefsImplProvider, bindFreeAccountIdsPersistenceProvider);
      this.bindAccountRepositoryProvider = DoubleCheck.provider((Provider) accountRepositoryImplProvider);
      // The ping-measure manager shares the component's OkHttpClient and Moshi instance.
      this.provideWSPingMeasureManagerProvider = DoubleCheck.provider(NetworkModule_ProvideWSPingMeasureManagerFactory.create(networkModuleParam, provideOkHttpClientProvider, provideMoshiProvider));
      // This general trading socket is distinct from the MT4 and MT5 clients assigned further
      // down. All three share the OkHttpClient, and only this one takes AuthPersistence and the
      // app-performance object.
      this.provideTradingWebSocketProvider = DoubleCheck.provider(NetworkModule_ProvideTradingWebSocketFactory.create(networkModuleParam, provideOkHttpClientProvider, bindAuthPersistenceProvider, provideMoshiProvider, appPerformanceProvider));
      this.bindInstrumentPersistenceProvider = DoubleCheck.provider((Provider) (instrumentPersistenceImplProvider = InstrumentPersistenceImpl_Factory.create(bindApplicationContextProvider)));
      this.bindInstrumentChartPointsPersistenceProvider = DoubleCheck.provider((Provider) InstrumentChartPointsPersistenceImpl_Factory.create());
      this.bindIndicatorLineGroupsPersistenceProvider = DoubleCheck.provider((Provider) IndicatorLineGroupsPersistenceImpl_Factory.create());
      this.bindOrderPersistenceProvider = DoubleCheck.provider((Provider) OrderPersistenceImpl_Factory.create());
      this.bindAccountFundsPersistenceProvider = DoubleCheck.provider((Provider) AccountFundsPersistenceImpl_Factory.create());
      // One TrueTime per component, taken from the module instance the builder creates.
      this.provideTrueTimeProvider = DoubleCheck.provider(TrueTimeModule_ProvideTrueTimeFactory.create(trueTimeModuleParam));
      // TradingServiceImpl takes thirteen providers, every one of them assigned above this line.
      // Moving any of their assignments below it would pass null.
      this.tradingServiceImplProvider = TradingServiceImpl_Factory.create(provideWSPingMeasureManagerProvider, provideTradingWebSocketProvider, provideUnauthorizedApiProvider, bindAuthPersistenceProvider, bindInstrumentPersistenceProvider, bindInstrumentChartPointsPersistenceProvider, bindIndicatorLineGroupsPersistenceProvider, bindOrderPersistenceProvider, bindAccountPersistenceProvider, bindAccountFundsPersistenceProvider, localeProvider, appPerformanceProvider, provideTrueTimeProvider);
      // Memoized, so every repository, use case and view model that takes
      // bindTradingServiceProvider shares one TradingServiceImpl.
      this.bindTradingServiceProvider = DoubleCheck.provider((Provider) tradingServiceImplProvider);
      this.bindOrderDraftPersistenceProvider = DoubleCheck.provider((Provider) OrderDraftPersistenceImpl_Factory.create());
      this.orderDraftRepositoryImplProvider = OrderDraftRepositoryImpl_Factory.create(bindOrderDraftPersistenceProvider);
      this.bindOrderDraftRepositoryProvider = DoubleCheck.provider((Provider) orderDraftRepositoryImplProvider);
      this.bindEditOpenOrderDraftPersistenceProvider = DoubleCheck.provider((Provider) EditOpenOrderDraftPersistenceImpl_Factory.create());
      this.editOpenOrderDraftRepositoryImplProvider = EditOpenOrderDraftRepositoryImpl_Factory.create(bindEditOpenOrderDraftPersistenceProvider);
      this.bindEditOpenOrderDraftRepositoryProvider = DoubleCheck.provider((Provider) editOpenOrderDraftRepositoryImplProvider);
      this.bindEditPendingOrderDraftPersistenceProvider = DoubleCheck.provider((Provider) EditPendingOrderDraftPersistenceImpl_Factory.create());
      this.editPendingOrderDraftRepositoryImplProvider = EditPendingOrderDraftRepositoryImpl_Factory.create(bindEditPendingOrderDraftPersistenceProvider);
      this.bindEditPendingOrderDraftRepositoryProvider = DoubleCheck.provider((Provider) editPendingOrderDraftRepositoryImplProvider);
      // Needs the account, auth, all three draft repositories, the trading service, sdk and app
      // performance. All of them must be assigned above this line.
      this.switchActiveAccountInteractorImplProvider = SwitchActiveAccountInteractorImpl_Factory.create(bindAccountRepositoryProvider, bindAuthRepositoryProvider, bindOrderDraftRepositoryProvider, bindEditOpenOrderDraftRepositoryProvider, bindEditPendingOrderDraftRepositoryProvider, bindTradingServiceProvider, sdkProvider, appPerformanceProvider);
      this.bindSwitchActiveAccountInteractorProvider = DoubleCheck.provider((Provider) switchActiveAccountInteractorImplProvider);
      // SwitchAccountUseCaseImpl wraps the memoized interactor, so every account switch goes
      // through one interactor instance.
      this.switchAccountUseCaseImplProvider = SwitchAccountUseCaseImpl_Factory.create(bindSwitchActiveAccountInteractorProvider, bindTradingServiceProvider, bindAccountRepositoryProvider);
      this.bindSwitchAccountUseCaseProvider = DoubleCheck.provider((Provider) switchAccountUseCaseImplProvider);
      // Built only on the first call to tradingServiceConnectivityWatcher(). No other factory in
      // this component takes it.
      this.tradingServiceConnectivityWatcherImplProvider = TradingServiceConnectivityWatcherImpl_Factory.create(bindTradingServiceProvider, bindApplicationContextProvider, bindSwitchAccountUseCaseProvider, sdkProvider);
      this.bindTradingServiceConnectivityWatcherProvider = DoubleCheck.provider((Provider) tradingServiceConnectivityWatcherImplProvider);
      this.androidResourceReaderProvider = AndroidResourceReader_Factory.create(bindApplicationContextProvider);
      this.bindResourceReaderProvider = DoubleCheck.provider((Provider) androidResourceReaderProvider);
      // The five mediators have no dependencies and are memoized. Each is one instance per
      // component, shared by every flow component and by all the view models that take it.
      this.bindChangeOrderPropertiesMediatorProvider = DoubleCheck.provider((Provider) ChangeOrderPropertiesMediatorImpl_Factory.create());
      this.bindEditOrderVolumeMediatorProvider = DoubleCheck.provider((Provider) EditOpenOrderVolumeMediatorImpl_Factory.create());
      this.bindChangeOrderExecutionMediatorProvider = DoubleCheck.provider((Provider) ChangeOrderExecutionMediatorImpl_Factory.create());
      this.bindChangeOrderDeviationMediatorProvider = DoubleCheck.provider((Provider) ChangeOrderDeviationMediatorImpl_Factory.create());
      this.bindCancelPendingOrderResultProvider = DoubleCheck.provider((Provider) CancelPendingOrderMediatorImpl_Factory.create());
      // The tick service needs the trading service and the resource reader, both assigned above.
      this.quotationTickServiceImplProvider = QuotationTickServiceImpl_Factory.create(bindTradingServiceProvider, bindResourceReaderProvider);
      this.bindQuotationTickServiceProvider = DoubleCheck.provider((Provider) quotationTickServiceImplProvider);
      this.openOrderProfitFormatterImplProvider = OpenOrderProfitFormatterImpl_Factory.create(bindTradingServiceProvider, bindAccountRepositoryProvider, bindResourceReaderProvider);
      this.bindOrderProfitUpdateProvider = DoubleCheck.provider((Provider) openOrderProfitFormatterImplProvider);
      // Only flow view models read accountMediatorProvider, and they read it after both initialize
      // methods have run. Its late position here therefore leaves no factory holding null.
      this.accountMediatorProvider = InstanceFactory.create(accountMediatorParam);
      this.bindTradingMainAnalyticsAdapterProvider = DoubleCheck.provider((Provider) TradingMainAnalyticsAdapterImpl_Factory.create());
      this.saveInstrumentSelectionInteractorImplProvider = SaveInstrumentSelectionInteractorImpl_Factory.create(bindTradingServiceProvider);
      this.bindSaveInstrumentSelectionInteractorProvider = DoubleCheck.provider((Provider) saveInstrumentSelectionInteractorImplProvider);
      this.createOrderDraftUseCaseImplProvider = CreateOrderDraftUseCaseImpl_Factory.create(bindSaveInstrumentSelectionInteractorProvider, bindTradingServiceProvider, bindOrderDraftRepositoryProvider, bindEditPendingOrderDraftRepositoryProvider, bindEditOpenOrderDraftRepositoryProvider);
      this.bindCreateOrderDraftUseCaseProvider = DoubleCheck.provider((Provider) createOrderDraftUseCaseImplProvider);
      // The inner assignment keeps the raw factory. The indicator config persistence needs the
      // application context, toggles and Moshi, all assigned above.
      this.bindIndicatorConfigPersistenceProvider = DoubleCheck.provider((Provider) (indicatorConfigPersistenceImplProvider = IndicatorConfigPersistenceImpl_Factory.create(bindApplicationContextProvider, bindFeatureTogglesProvider, provideMoshiProvider)));
      this.techAnalysisIndicatorConfigRepositoryImplProvider = TechAnalysisIndicatorConfigRepositoryImpl_Factory.create(bindIndicatorConfigPersistenceProvider);
      this.bindTechAnalysisIndicatorConfigRepositoryProvider = DoubleCheck.provider((Provider) techAnalysisIndicatorConfigRepositoryImplProvider);
      this.indicatorLineGroupsRepositoryImplProvider = IndicatorLineGroupsRepositoryImpl_Factory.create(bindIndicatorLineGroupsPersistenceProvider);
      this.bindIndicatorLineGroupsRepositoryProvider = DoubleCheck.provider((Provider) indicatorLineGroupsRepositoryImplProvider);
      this.bindIndicatorCalculatorProvider = DoubleCheck.provider((Provider) IndicatorCalculatorImpl_Factory.create());
      // Takes androidResourceReaderProvider rather than the shared bindResourceReaderProvider.
      // Because this service is memoized on the next line, it creates exactly one extra reader.
      this.indicatorCalculationServiceImplProvider = IndicatorCalculationServiceImpl_Factory.create(bindTechAnalysisIndicatorConfigRepositoryProvider, bindIndicatorLineGroupsRepositoryProvider, bindIndicatorCalculatorProvider, bindFeatureTogglesProvider, androidResourceReaderProvider);
      this.bindIndicatorCalculationServiceProvider = DoubleCheck.provider((Provider) indicatorCalculationServiceImplProvider);
      // Left unmemoized. Each view model that receives instrumentChartUpdatesProcessorImplProvider
      // gets its own processor, while the services it wraps are shared.
      this.instrumentChartUpdatesProcessorImplProvider = InstrumentChartUpdatesProcessorImpl_Factory.create(bindTradingServiceProvider, bindIndicatorCalculationServiceProvider, bindTechAnalysisIndicatorConfigRepositoryProvider, bindAccountRepositoryProvider, bindFeatureTogglesProvider);
      this.bindInstrumentChartSettingsPersistenceProvider = DoubleCheck.provider((Provider) InstrumentChartSettingsPersistenceImpl_Factory.create());
      this.instrumentChartSettingsRepositoryImplProvider = InstrumentChartSettingsRepositoryImpl_Factory.create(bindInstrumentChartSettingsPersistenceProvider);
      this.bindInstrumentChartSettingsRepositoryProvider = DoubleCheck.provider((Provider) instrumentChartSettingsRepositoryImplProvider);
      // One MT4 client per component, shared by every use case below that takes it.
      this.provideMT4TradingWebSocketProvider = DoubleCheck.provider(NetworkModule_ProvideMT4TradingWebSocketFactory.create(networkModuleParam, provideOkHttpClientProvider, provideMoshiProvider));
      // The MT5 client takes the main analytics adapter, which must be assigned above this line.
      // It is one instance per component, shared by all MT5 use cases.
      this.provideMT5TradingWebSocketProvider = DoubleCheck.provider(NetworkModule_ProvideMT5TradingWebSocketFactory.create(networkModuleParam, provideOkHttpClientProvider, bindTradingMainAnalyticsAdapterProvider));
      // The first factory to read sessionExpiredHandlerProvider is on the next line, so this
      // assignment cannot move below it.
      this.sessionExpiredHandlerProvider = InstanceFactory.create(sessionExpiredHandlerParam);
      // Receives both socket clients plus the OkHttpClient, so all three must already be assigned.
      this.authorizeTradingAccountUseCaseImplProvider = AuthorizeTradingAccountUseCaseImpl_Factory.create(bindAccountRepositoryProvider, provideMT4TradingWebSocketProvider, provideMT5TradingWebSocketProvider, sdkProvider, sessionExpiredHandlerProvider, provideOkHttpClientProvider, appPerformanceProvider, (Provider) tradingAccountPrefsImplProvider);
      this.bindAuthorizeTradingAccountUseCaseProvider = DoubleCheck.provider((Provider) authorizeTradingAccountUseCaseImplProvider);
      this.getAccountPropsUseCaseImplProvider = GetAccountPropsUseCaseImpl_Factory.create((Provider) tradingAccountPrefsImplProvider, provideMT4TradingWebSocketProvider, provideMT5TradingWebSocketProvider, bindAccountRepositoryProvider, sessionExpiredHandlerProvider);
      this.bindGetAccountPropsUseCaseProvider = DoubleCheck.provider((Provider) getAccountPropsUseCaseImplProvider);
      this.getChartDataUseCaseImplProvider = GetChartDataUseCaseImpl_Factory.create(provideMT4TradingWebSocketProvider, provideMT5TradingWebSocketProvider, (Provider) tradingAccountPrefsImplProvider);
      this.bindGetChartDataUseCaseProvider = DoubleCheck.provider((Provider) getChartDataUseCaseImplProvider);
      this.chartDataWithTechAnalysisUseCaseImplProvider = ChartDataWithTechAnalysisUseCaseImpl_Factory.create(bindTechAnalysisIndicatorConfigRepositoryProvider, bindIndicatorCalculatorProvider, provideMT4TradingWebSocketProvider, provideMT5TradingWebSocketProvider, (Provider) tradingAccountPrefsImplProvider, bindResourceReaderProvider);
      this.bindChartDataWithTechAnalysisUseCaseProvider = DoubleCheck.provider((Provider) chartDataWithTechAnalysisUseCaseImplProvider);
      // Has no dependencies; one instance per component.
      this.bindUpdateCandleUseCaseProvider = DoubleCheck.provider((Provider) UpdateCandleUseCaseImpl_Factory.create());
      // Takes only the MT5 client, unlike the order and quotation use cases, which take both
      // clients.
      this.getInstrumentSubscriptionsUseCaseImplProvider = GetInstrumentSubscriptionsUseCaseImpl_Factory.create(provideMT5TradingWebSocketProvider);
      this.bindGetInstrumentSubscriptionsUseCaseProvider = DoubleCheck.provider((Provider) getInstrumentSubscriptionsUseCaseImplProvider);
      this.getTradingAccountsUseCaseImplProvider = GetTradingAccountsUseCaseImpl_Factory.create(bindAccountRepositoryProvider, sessionExpiredHandlerProvider);
      this.bindGetTradingAccountsUseCaseProvider = DoubleCheck.provider((Provider) getTradingAccountsUseCaseImplProvider);
      // Quotation ticks take the prefs provider and both socket clients. The prefs instance the
      // use case receives is its own, because the prefs provider is not memoized.
      this.quotationTicksUseCaseImplProvider = QuotationTicksUseCaseImpl_Factory.create((Provider) tradingAccountPrefsImplProvider, provideMT4TradingWebSocketProvider, provideMT5TradingWebSocketProvider);
      this.bindQuotationTicksUseCaseProvider = DoubleCheck.provider((Provider) quotationTicksUseCaseImplProvider);
      // Reads the application context and Moshi. It is wrapped on the next line, so one repository
      // per component.
      this.feedInstrumentsRepositoryImplProvider = FeedInstrumentsRepositoryImpl_Factory.create(bindApplicationContextProvider, provideMoshiProvider);
      this.bindFeedInstrumentsRepositoryProvider = DoubleCheck.provider((Provider) feedInstrumentsRepositoryImplProvider);
    }

    /**
     * Continues the wiring started in initialize and relies on fields set there, including the
     * feed repository, the socket clients, Retrofit, sdk and locale. It must run second.
     */
    private void initialize2(final NetworkModule networkModuleParam,
        final TrueTimeModule trueTimeModuleParam, final Application applicationParam,
        final AlrevoSdk sdkParam, final TradingEventMediator accountMediatorParam,
        final AppRemoteConfig remoteConfigParam, final BaseAppPerformance appPerformanceParam,
        final LocaleProvider localeProviderParam, final ErrorHandler errorHandlerParam,
        final SessionExpiredHandler sessionExpiredHandlerParam) {
      // bindFeedInstrumentsRepositoryProvider was assigned at the end of initialize. Running this
      // method first would pass null here.
      this.feedInstrumentsUseCaseImplProvider = FeedInstrumentsUseCaseImpl_Factory.create(bindFeedInstrumentsRepositoryProvider);
      this.bindFeedInstrumentsUseCaseProvider = DoubleCheck.provider((Provider) feedInstrumentsUseCaseImplProvider);
      this.activeInstrumentRepositoryImplProvider = ActiveInstrumentRepositoryImpl_Factory.create(bindApplicationContextProvider);
      this.bindActiveInstrumentsRepositoryProvider = DoubleCheck.provider((Provider) activeInstrumentRepositoryImplProvider);
      this.activeInstrumentUseCaseImplProvider = ActiveInstrumentUseCaseImpl_Factory.create(bindActiveInstrumentsRepositoryProvider);
      this.bindActiveInstrumentUseCaseProvider = DoubleCheck.provider((Provider) activeInstrumentUseCaseImplProvider);
      // Built from the shared Retrofit. It must stay above the instrument-names, instruments-info,
      // MT4 instruments and CFD questionnaire factories, which take it.
      this.provideMT5UnauthorizedApiProvider = DoubleCheck.provider(NetworkModule_ProvideMT5UnauthorizedApiFactory.create(networkModuleParam, provideRetrofitProvider));
      this.getInstrumentNamesUseCaseImplProvider = GetInstrumentNamesUseCaseImpl_Factory.create(provideMT5TradingWebSocketProvider, provideMT5UnauthorizedApiProvider, sdkProvider);
      this.bindInstrumentNamesUseCaseProvider = DoubleCheck.provider((Provider) getInstrumentNamesUseCaseImplProvider);
      this.favoriteInstrumentsRepositoryImplProvider = FavoriteInstrumentsRepositoryImpl_Factory.create(bindApplicationContextProvider);
      this.bindFavoriteInstrumentsRepositoryProvider = DoubleCheck.provider((Provider) favoriteInstrumentsRepositoryImplProvider);
      this.favoriteInstrumentsUseCaseImplProvider = FavoriteInstrumentsUseCaseImpl_Factory.create(bindFavoriteInstrumentsRepositoryProvider);
      this.bindFavoriteInstrumentsUseCaseProvider = DoubleCheck.provider((Provider) favoriteInstrumentsUseCaseImplProvider);
      this.getInstrumentUseCaseImplProvider = GetInstrumentUseCaseImpl_Factory.create(provideMT5TradingWebSocketProvider);
      this.bindGetInstrumentUseCaseProvider = DoubleCheck.provider((Provider) getInstrumentUseCaseImplProvider);
      this.getInstrumentsInfoUseCaseImplProvider = GetInstrumentsInfoUseCaseImpl_Factory.create(provideMT5UnauthorizedApiProvider, localeProvider);
      this.bindGetInstrumentsInfoProvider = DoubleCheck.provider((Provider) getInstrumentsInfoUseCaseImplProvider);
      this.getOpenedPositionsUseCaseImplProvider = GetOpenedPositionsUseCaseImpl_Factory.create((Provider) tradingAccountPrefsImplProvider, provideMT4TradingWebSocketProvider, provideMT5TradingWebSocketProvider);
      this.bindGetOpenedPositionsUseCaseProvider = DoubleCheck.provider((Provider) getOpenedPositionsUseCaseImplProvider);
      this.getPendingOrdersUseCaseImplProvider = GetPendingOrdersUseCaseImpl_Factory.create((Provider) tradingAccountPrefsImplProvider, provideMT4TradingWebSocketProvider, provideMT5TradingWebSocketProvider);
      this.bindGetPendingOrdersUseCaseProvider = DoubleCheck.provider((Provider) getPendingOrdersUseCaseImplProvider);
      this.getClosedOrdersUseCaseImplProvider = GetClosedOrdersUseCaseImpl_Factory.create(provideMT4TradingWebSocketProvider, provideMT5TradingWebSocketProvider);
      this.bindGetClosedOrdersUseCaseProvider = DoubleCheck.provider((Provider) getClosedOrdersUseCaseImplProvider);
      this.getClosedPositionsUseCaseImplProvider = GetClosedPositionsUseCaseImpl_Factory.create(provideMT5TradingWebSocketProvider);
      this.bindGetClosedPositionsUseCaseProvider = DoubleCheck.provider((Provider) getClosedPositionsUseCaseImplProvider);
      this.getTransactionsUseCaseImplProvider = GetTransactionsUseCaseImpl_Factory.create(provideMT5TradingWebSocketProvider);
      this.bindGetTransactionsUseCaseProvider = DoubleCheck.provider((Provider) getTransactionsUseCaseImplProvider);
      // Also built from the shared Retrofit, so it uses the same OkHttpClient and Moshi instance.
      this.provideDealsHistoryServiceProvider = DoubleCheck.provider(NetworkModule_ProvideDealsHistoryServiceFactory.create(networkModuleParam, provideRetrofitProvider));
      // Takes the remote config alongside the MT5 client and the deals-history service. All of
      // them are one instance per component.
      this.dealsHistoryUseCaseImplProvider = DealsHistoryUseCaseImpl_Factory.create(provideDealsHistoryServiceProvider, sessionExpiredHandlerProvider, (Provider) tradingAccountPrefsImplProvider, bindResourceReaderProvider, provideMT5TradingWebSocketProvider, remoteConfigProvider);
      this.bindDealsHistoryUseCaseProvider = DoubleCheck.provider((Provider) dealsHistoryUseCaseImplProvider);
      // The component-wide adapter. EditOrderVolumeDialogViewModel does not use this one and gets
      // its own adapter instead.
      this.bindOrderListMainAnalyticsAdapterProvider = DoubleCheck.provider((Provider) OrderListMainAnalyticsAdapterImpl_Factory.create());
      this.openPositionUseCaseImplProvider = OpenPositionUseCaseImpl_Factory.create((Provider) tradingAccountPrefsImplProvider, provideMT4TradingWebSocketProvider, provideMT5TradingWebSocketProvider, bindResourceReaderProvider);
      this.bindOpenPositionUseCaseProvider = DoubleCheck.provider((Provider) openPositionUseCaseImplProvider);
      this.openPendingOrderUseCaseImplProvider = OpenPendingOrderUseCaseImpl_Factory.create((Provider) tradingAccountPrefsImplProvider, provideMT4TradingWebSocketProvider, provideMT5TradingWebSocketProvider, bindResourceReaderProvider);
      this.bindOpenPendingOrderUseCaseProvider = DoubleCheck.provider((Provider) openPendingOrderUseCaseImplProvider);
      this.handleErrorsUseCaseImplProvider = HandleErrorsUseCaseImpl_Factory.create(provideMT4TradingWebSocketProvider, provideMT5TradingWebSocketProvider, bindResourceReaderProvider);
      this.bindHandleErrorsUseCaseProvider = DoubleCheck.provider((Provider) handleErrorsUseCaseImplProvider);
      this.updateDemoAccountBalanceUseCaseImplProvider = UpdateDemoAccountBalanceUseCaseImpl_Factory.create(bindAccountRepositoryProvider);
      this.bindUpdateDemoAccountBalanceUseCaseProvider = DoubleCheck.provider((Provider) updateDemoAccountBalanceUseCaseImplProvider);
      // Takes the MT4 client together with the MT5 unauthorized API and sdk. Its bind field omits
      // MT4 from the name.
      this.getInstrumentsMT4UseCaseImplProvider = GetInstrumentsMT4UseCaseImpl_Factory.create(provideMT4TradingWebSocketProvider, provideMT5UnauthorizedApiProvider, sdkProvider);
      this.bindGetInstrumentsUseCaseProvider = DoubleCheck.provider((Provider) getInstrumentsMT4UseCaseImplProvider);
      this.getClientInfoUseCaseImplProvider = GetClientInfoUseCaseImpl_Factory.create(bindAccountRepositoryProvider);
      this.bindGetClientInfoUseCaseProvider = DoubleCheck.provider((Provider) getClientInfoUseCaseImplProvider);
      this.bindInstrumentSelectAnalyticsAdapterProvider = DoubleCheck.provider((Provider) InstrumentSelectAnalyticsAdapterImpl_Factory.create());
      this.stockSubscriptionsUseCaseImplProvider = StockSubscriptionsUseCaseImpl_Factory.create(provideMT5TradingWebSocketProvider);
      this.bindStockSubscriptionsUseCaseProvider = DoubleCheck.provider((Provider) stockSubscriptionsUseCaseImplProvider);
      this.getCfdQuestionnareUrlUseCaseImplProvider = GetCfdQuestionnareUrlUseCaseImpl_Factory.create(provideMT5UnauthorizedApiProvider, localeProvider, sdkProvider);
      this.bindGetCfdQuestionnareUrlUseCaseProvider = DoubleCheck.provider((Provider) getCfdQuestionnareUrlUseCaseImplProvider);
      // A third API built from the same Retrofit instance.
      this.provideStocksQuestionnaireApiProvider = DoubleCheck.provider(NetworkModule_ProvideStocksQuestionnaireApiFactory.create(networkModuleParam, provideRetrofitProvider));
      this.stocksQuestionnaireRepositoryImplProvider = StocksQuestionnaireRepositoryImpl_Factory.create(provideStocksQuestionnaireApiProvider, localeProvider);
      this.bindStocksQuestionnaireRepositoryProvider = DoubleCheck.provider((Provider) stocksQuestionnaireRepositoryImplProvider);
      this.stocksQuestionnaireUseCaseImplProvider = StocksQuestionnaireUseCaseImpl_Factory.create(bindStocksQuestionnaireRepositoryProvider, sessionExpiredHandlerProvider, sdkProvider);
      this.bindStocksQuestionnaireUseCaseProvider = DoubleCheck.provider((Provider) stocksQuestionnaireUseCaseImplProvider);
      // These dependency-free mediators and analytics adapters are each memoized, so every view
      // model and flow component that takes one gets the same instance.
      this.bindOrderScreensMediatorProvider = DoubleCheck.provider((Provider) OrderScreensActionMediatorImpl_Factory.create());
      this.bindOpenOrderListAnalyticsAdapterProvider = DoubleCheck.provider((Provider) OpenOrderListAnalyticsAdapterImpl_Factory.create());
      this.bindOpenOrderDetailsAnalyticsAdapterProvider = DoubleCheck.provider((Provider) OpenOrderDetailsAnalyticsAdapterImpl_Factory.create());
      this.bindPendingOrderDetailsAnalyticsAdapterProvider = DoubleCheck.provider((Provider) PendingOrderDetailsAnalyticsAdapterImpl_Factory.create());
      this.bindPendingOrderListAnalyticsAdapterProvider = DoubleCheck.provider((Provider) PendingOrderListAnalyticsAdapterImpl_Factory.create());
      this.bindClosedOrderListAnalyticsAdapterProvider = DoubleCheck.provider((Provider) ClosedOrderListAnalyticsAdapterImpl_Factory.create());
      this.bindAccountSelectionMediatorProvider = DoubleCheck.provider((Provider) AccountSelectionMediatorImpl_Factory.create());
      this.bindActiveAccountDetailsAnalyticsAdapterProvider = DoubleCheck.provider((Provider) ActiveAccountDetailsAnalyticsAdapterImpl_Factory.create());
    }

    /**
     * The first call builds the repository and its whole dependency chain. Later calls return the
     * same instance, and DoubleCheck's locking ensures that concurrent first calls also end with a
     * single instance.
     */
    @Override
    public AuthRepository authRepository() {
      return bindAuthRepositoryProvider.get();
    }

    @Override
    public AccountRepository accountRepository() {
      return bindAccountRepositoryProvider.get();
    }

    /**
     * Returns the same TradingServiceImpl that every view model in this component receives through
     * bindTradingServiceProvider.
     */
    @Override
    public TradingService tradingService() {
      return bindTradingServiceProvider.get();
    }

    /**
     * This accessor is the only path to the watcher, so no watcher exists until it is first
     * called.
     */
    @Override
    public TradingServiceConnectivityWatcher tradingServiceConnectivityWatcher() {
      return bindTradingServiceConnectivityWatcherProvider.get();
    }

    @Override
    public SwitchAccountUseCase switchAccountUseCase() {
      return bindSwitchAccountUseCaseProvider.get();
    }

    /**
     * Returns a new builder each call. Each flow component built from it gets fresh view-model
     * providers but shares this component's memoized objects.
     */
    @Override
    public TradingFlowComponent.Builder tradingFlowComponent() {
      return new TradingFlowComponentBuilder(tradingComponentImpl);
    }
  }

  /**
   * Collects the eight externally supplied objects. Setters reject null at once, calling a setter
   * again replaces the earlier value, and build() may be called more than once, each time
   * producing a separate graph.
   */
  private static final class Builder implements TradingComponent.Builder {
    private Application application;

    private AlrevoSdk sdk;

    private TradingEventMediator accountMediator;

    private AppRemoteConfig remoteConfig;

    private BaseAppPerformance appPerformance;

    private LocaleProvider localeProvider;

    private ErrorHandler errorHandler;

    private SessionExpiredHandler sessionExpiredHandler;

    @Override
    public Builder application(Application application) {
      // Throws NullPointerException on null, so a missing value fails here rather than later
      // inside the graph.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder sdk(AlrevoSdk sdk) {
      this.sdk = Preconditions.checkNotNull(sdk);
      return this;
    }

    @Override
    public Builder accountMediator(TradingEventMediator accountMediator) {
      this.accountMediator = Preconditions.checkNotNull(accountMediator);
      return this;
    }

    @Override
    public Builder remoteConfig(AppRemoteConfig remoteConfig) {
      this.remoteConfig = Preconditions.checkNotNull(remoteConfig);
      return this;
    }

    @Override
    public Builder appPerformance(BaseAppPerformance appPerformance) {
      this.appPerformance = Preconditions.checkNotNull(appPerformance);
      return this;
    }

    @Override
    public Builder localeProvider(LocaleProvider localeProvider) {
      this.localeProvider = Preconditions.checkNotNull(localeProvider);
      return this;
    }

    @Override
    public Builder errorHandler(ErrorHandler errorHandler) {
      this.errorHandler = Preconditions.checkNotNull(errorHandler);
      return this;
    }

    @Override
    public Builder sessionExpiredHandler(SessionExpiredHandler sessionExpiredHandler) {
      this.sessionExpiredHandler = Preconditions.checkNotNull(sessionExpiredHandler);
      return this;
    }

    @Override
    public TradingComponent build() {
      // Each check throws IllegalStateException naming the type whose setter was never called. The
      // checks run in this order, so the first missing one is reported.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(sdk, AlrevoSdk.class);
      Preconditions.checkBuilderRequirement(accountMediator, TradingEventMediator.class);
      Preconditions.checkBuilderRequirement(remoteConfig, AppRemoteConfig.class);
      Preconditions.checkBuilderRequirement(appPerformance, BaseAppPerformance.class);
      Preconditions.checkBuilderRequirement(localeProvider, LocaleProvider.class);
      Preconditions.checkBuilderRequirement(errorHandler, ErrorHandler.class);
      Preconditions.checkBuilderRequirement(sessionExpiredHandler, SessionExpiredHandler.class);
      // New NetworkModule and TrueTimeModule instances are created on every build() and cannot be
      // supplied by the caller. Each component therefore has its own network and time providers.
      return new TradingComponentImpl(new NetworkModule(), new TrueTimeModule(), application, sdk, accountMediator, remoteConfig, appPerformance, localeProvider, errorHandler, sessionExpiredHandler);
    }
  }
}
