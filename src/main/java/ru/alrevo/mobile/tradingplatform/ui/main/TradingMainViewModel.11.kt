package ru.alrevo.mobile.tradingplatform.ui.main

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.isShowsAsAnnotation
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.entity.ActionResponse
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OpenOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PendingOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import ru.alrevo.mobile.tradingplatform.ui.core.error.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.core.errorqueue.ErrorQueue
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessor
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toStringMessage
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.IndicatorListFragmentArgs
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import ru.alrevo.mobile.tradingplatform.util.resources.isFXTM
import ru.alrevo.personal_account.common.state_observer.AuthState

class TradingMainViewModel @Inject constructor(
    private val tradingService: TradingService,
    private val accountRepository: AccountRepository,
    private val chartUpdatesProcessor: InstrumentChartUpdatesProcessor,
    private val errorQueue: ErrorQueue,
    private val alrevoSdk: AlrevoSdk,
    private val techAnalysisConfigRepository: TechAnalysisIndicatorConfigRepository,
    private val resourceReader: ResourceReader,
    private val featureToggles: FeatureToggles,
) : ViewModel(), LifecycleObserver {

    private val subscriptions = CompositeDisposable()

    /**
     * Publish relays do not replay, so events sent before the screen subscribes are lost.
     */
    private val navigateToOpenAccountRelay = PublishRelay.create<Unit>()

    private val navigateDirectionsRelay = PublishRelay.create<NavDirections>()

    /**
     * Starts hidden, and a new subscriber gets the latest value at once.
     */
    private val showBlockingProgressBarRelay =
        BehaviorRelay.createDefault(false)

    private val navigateToOpenTechAnalysisRelay = PublishRelay.create<IndicatorListFragmentArgs>()

    private val openOrderRequoteEventRelay = PublishRelay.create<String>()

    private val openOrderRejectEventRelay = PublishRelay.create<String>()

    private val dismissErrorDialogRelay = PublishRelay.create<Unit>()

    // Pending orders of the active account for the currently shown instrument
    fun getPendingOrderMarkers(): Observable<List<PendingOrderMarker>> {
        // Emits only after the active account has emitted once; instrument ids arriving before
        // that are dropped. A later account change alone does not re-query; only a new, distinct
        // instrument id does, and switchMap then drops the previous instrument's order stream.
        return tradingService.activeInstrumentId()
            .filterSome()
            .distinctUntilChanged()
            .withLatestFrom(
                accountRepository.activeAccount().filterSome(),
                BiFunction { instrumentId: String, account: Account -> instrumentId to account }
            )
            .switchMap { (instrumentId, account) ->
                tradingService.ordersOfType(Order.Pending::class.java, account.id, instrumentId)
                    .map { orders -> orders.map { PendingOrderMarker(it) } }
            }
    }

    fun getNavigateToOpenAccountRequests(): Observable<Unit> = navigateToOpenAccountRelay

    fun getNavigateToOpenTechAnalysisRequests(): Observable<IndicatorListFragmentArgs> =
        navigateToOpenTechAnalysisRelay

    fun getErrorEvents(): Observable<out UiError> {
        return errorQueue.errors()
            .map { it.toUiModel(resourceReader) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Any queued error hides the blocking progress bar. This runs on the main thread
                // because it comes after observeOn.
                showBlockingProgressBarRelay.accept(false)
            }
    }

    fun getModifyOrderErrorEvents(): Observable<out UiError> {
        return tradingService.modifyOrderErrors()
            .map { it.toUiModel(resourceReader) }
    }

    fun getModifyOrderSuccessEvents(): Observable<String> {
        return tradingService.actionResponses(ActionResponse.OrderModified::class.java)
            .map { it.toStringMessage(resourceReader) }
    }

    fun getAccountStateButtonText(): Observable<String> {
        return alrevoSdk.accountManager.getAuthObserver().map {
            when (it) {
                // Only AUTHORIZED offers opening an account; every other state offers logging in.
                AuthState.AUTHORIZED -> resourceReader.getString(R.string.action_open_account)
                else -> resourceReader.getString(R.string.action_log_in)
            }
        }
    }

    fun getOpenOrderErrorEvents(): Observable<out UiError> {
        return tradingService.openOrderErrors()
            .map { it.toUiModel(resourceReader) }
    }

    fun getOpenOrderRequoteEvent(): Observable<String> {
        return openOrderRequoteEventRelay
    }

    fun getShowSpread(): Boolean {
        // A toggle with no value hides the spread.
        return featureToggles.isFeatureEnabled("ft_trading_chart_spread") ?: false
    }

    fun getOpenOrderRejectEvent(): Observable<String> {
        return openOrderRejectEventRelay
    }

    fun getOpenOrdersMarkers(): Observable<List<OpenOrderMarker>> {
        return chartUpdatesProcessor.openOrdersMarkers()
    }

    fun getDismissErrorDialogRequests(): Observable<Unit> {
        return dismissErrorDialogRelay
    }

    /**
     * Both sources feed the same list: enabled configs for the current instrument and the plot
     * command's analysis commands. Each emission replaces the last, and every one reaches
     * subscribers 500 ms late.
     */
    fun getTechAnalysisAnnotations(): Observable<List<IndicatorConfig>> {
        return tradingService.activeInstrumentId()
            .filterSome()
            .switchMap { techAnalysisConfigRepository.enabledIds(it) }
            .switchMap { techAnalysisConfigRepository.getByIds(it) }
            .map { configs ->
                configs.filter {
                    // A config passes only if it is drawn as an annotation and its feature toggle,
                    // if it has one, is on.
                    it.isShowsAsAnnotation
                            && it.isTechIndicatorFeatureEnabled()
                }
            }
            .mergeWith(chartUpdatesProcessor
                .instrumentPlotBuildCommand()
                .map { it.techAnalysisPlotCommands }
            )
            .delay(500, TimeUnit.MILLISECONDS)
    }

    /**
     * A config without a toggle key is always enabled; an unknown toggle value counts as disabled.
     */
    private fun IndicatorConfig.isTechIndicatorFeatureEnabled(): Boolean {
        return when (featureToggleKey) {
            null -> true
            else ->
                featureToggles.isFeatureEnabled(featureToggleKey!!) ?: false
        }
    }

    private fun checkIfChangePasswordEnabled() {
        // Where isFXTM("alrevo") is false this is always true; otherwise it takes the
        // "ft_change_password_link" toggle, and a null toggle value counts as off.
        alrevoSdk.appConfig.isForgotPasswordEnabled = !isFXTM("alrevo")
                || (isFXTM("alrevo") && featureToggles.isFeatureEnabled("ft_change_password_link") == true)
    }

    fun onActiveAccountClicked() {
        navigateDirectionsRelay.accept(
            TradingMainFragmentDirections.actionOpenActiveAccountDetails()
        )
    }

    private fun trackAccountFundsEvent(event: String) {
        // take(1) sends at most one event per call. If the active account is not trackable, the
        // subscription stays open until a trackable account with funds appears.
        subscriptions.add(
            accountRepository.activeAccount()
                .filterSome()
                .filter { it.isFundsTrackable }
                .flatMap { tradingService.accountFunds(it.id) }
                .filterSome()
                .take(1)
                .subscribe {
                    sendAccountFundsEvent(event, it)
                }
        )
    }
}
