package ru.alrevo.mobile.tradingplatform.ui.main

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import ru.alrevo.mobile.tradingplatform.core.pairwise
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountSwitchOption
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.network.ConnectionState
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.InstrumentChartSettingsRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.storage.account.FreeAccountIdsPersistence
import ru.alrevo.mobile.tradingplatform.ui.core.errorqueue.ErrorQueue
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessor
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toDraftDomainModel

class TradingMainViewModel(
    private val tradingService: TradingService,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val editOpenOrderDraftRepository: EditOpenOrderDraftRepository,
    private val editPendingOrderDraftRepository: EditPendingOrderDraftRepository,
    private val chartUpdatesProcessor: InstrumentChartUpdatesProcessor,
    private val chartSettingsRepository: InstrumentChartSettingsRepository,
    private val freeAccountIdsPersistence: FreeAccountIdsPersistence
) : ViewModel(), LifecycleObserver {

    private val subscriptions = CompositeDisposable()
    /**
     * Publishes nothing on its own. It only gates and re-runs the tick subscription.
     */
    private val subscribeToTicksTrigger = PublishRelay.create<Unit>()
    private val dismissErrorDialogRelay = PublishRelay.create<Unit>()
    private val errorQueue = ErrorQueue()

    /*
    Subscription to trading service ticks
     */

    private fun setupTickStateUpdatesSubscription() {
        // Each id is paired with the one before it, with startWith(None) as the starting value.
        // For ids A then B this emits (None, A), then (A, B). The first pair therefore
        // unsubscribes from nothing. Nothing is emitted until subscribeToTicksTrigger has fired at
        // least once. Each later trigger replays the latest pair.
        val subscription = Observable.combineLatest(
            tradingService.activeInstrumentId()
                .startWith(None)
                .pairwise(),
            subscribeToTicksTrigger,
            BiFunction { ids: Pair<Optional<String>, Optional<String>>, trigger: Unit -> ids to trigger }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Previous and current active instrument ids
                val (idPair, _) = it
                val (oldIdOpt, newIdOpt) = idPair

                // The old instrument is unsubscribed before the new one is subscribed, so that
                // after a switch only the current instrument receives ticks.
                if (oldIdOpt is Some) {
                    tradingService.unsubscribeFromQuotationTicks(setOf(oldIdOpt.value))
                }
                if (newIdOpt is Some) {
                    tradingService.subscribeToQuotationTicks(setOf(newIdOpt.value))
                }
            }, { e -> t(e) })
        subscriptions.add(subscription)
    }

    /*
    Modify order subscriptions
     */
    private fun setupModifyOrderSubscriptions() {
        subscriptions.add(
            getActiveInstrumentId()
                .switchMap { editOpenOrderDraftRepository.get(it) }
                .switchMap { optOrderDraft ->
                    if (optOrderDraft is Some)
                        // switchMap drops the previous order stream whenever the draft or active
                        // instrument changes. An empty draft maps to None, which filterSome then
                        // discards.
                        tradingService.orderById(optOrderDraft.value.orderId)
                    else
                        Observable.just(None)
                }
                .filterSome()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This stream only tracks open-order drafts. An open order refreshes the draft
                    // and a closed one removes it. A pending order here is treated as a broken
                    // invariant.
                    when (it) {
                        is Order.Open -> editOpenOrderDraftRepository.save(it.toDraftDomainModel())
                        is Order.Closed.Regular -> editOpenOrderDraftRepository.delete(it.instrumentId)
                        is Order.Pending -> throw IllegalStateException("Unexpected pending order ${it.id} in open order draft subscription")
                    }
                }, { e -> t(e) })
        )

        subscriptions.add(
            getActiveInstrumentId()
                .switchMap { editPendingOrderDraftRepository.get(it) }
                .switchMap { optOrderDraft ->
                    if (optOrderDraft is Some)
                        tradingService.orderById(optOrderDraft.value.orderId)
                    else
                        Observable.just(None)
                }
                .filterSome()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it) {
                        is Order.Pending -> editPendingOrderDraftRepository.save(it.toDraftDomainModel())
                        is Order.Open -> {
                            // A pending order that has become open moves its draft from the
                            // pending repository to the open one.
                            editPendingOrderDraftRepository.delete(it.instrumentId)
                            editOpenOrderDraftRepository.save(it.toDraftDomainModel())
                        }
                        is Order.Closed.Regular -> editPendingOrderDraftRepository.delete(it.instrumentId)
                    }
                }, { e -> t(e) })
        )
    }

    /*
    Error Dialog
     */

    private fun setupErrorDialogDismissSubscriptions() {
        subscriptions.add(
            tradingService.connectionStateChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The dialog is dismissed only for socket authorization or connection errors,
                    // and only on a state other than Closed.
                    if ((errorQueue.getCurrentError() is TradingServiceError.SocketAuthorizationError ||
                                errorQueue.getCurrentError() is TradingServiceError.SocketConnectionError)
                        && it != ConnectionState.Closed
                    ) {
                        dismissErrorDialogRelay.accept(Unit)
                    }
                }, { e -> t(e) })
        )
    }

    //<--------------------->//
    //     MemoryAccounts    //
    //<--------------------->//
    private fun setupAccountBlockedSubscription() {
        val subscription = tradingService.authAccountBlockedError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Every currently available id is marked blocked before the automatic account
                // switch is requested.
                val currentAccounts = freeAccountIdsPersistence.getAvailableIdsSync()
                freeAccountIdsPersistence.switchToBlocked(currentAccounts)
                switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
            }, { e -> t(e) })
        subscriptions.add(subscription)
    }

    //<--------------------->//
    //      ChartSettings    //
    //<--------------------->//
    private fun setupChartSettingSubscriptions() {
        // distinctUntilChanged runs before filterSome, so a repeated value, including a repeated
        // None, is not passed on again.
        val plotVariantSubscription = chartSettingsRepository.plotVariant()
            .distinctUntilChanged()
            .filterSome()
            .subscribe({
                chartUpdatesProcessor.changePlotVariant(it)
            }, { e -> t(e) })
        val timeFrameSubscription = chartSettingsRepository.timeFrame()
            .distinctUntilChanged()
            .filterSome()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                chartUpdatesProcessor.changeTimeFrame(it)
            }, { e -> t(e) })
        subscriptions.addAll(plotVariantSubscription, timeFrameSubscription)
    }
}
