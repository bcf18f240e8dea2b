package ru.alrevo.mobile.tradingplatform.ui.main

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.decimal4j.api.Decimal
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountSwitchOption
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.entity.ActionResponse
import ru.alrevo.mobile.tradingplatform.repository.mapper.error.toDomainErrorModel
import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.editvolume.DialogResult
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeMediator
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderOpenResult
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toDraftDomainModel
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.mapper.toEditOrderVolumeFragmentArgs
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import timber.log.Timber

class TradingMainViewModel(
    private val resourceReader: ResourceReader,
    private val tradingService: TradingService,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val accountRepository: AccountRepository,
    private val editOpenOrderVolumeMediator: EditOpenOrderVolumeMediator,
    private val orderDraftRepository: OrderDraftRepository,
    private val editOpenOrderDraftRepository: EditOpenOrderDraftRepository,
    private val editPendingOrderDraftRepository: EditPendingOrderDraftRepository,
    private val analyticsAdapter: TradingMainAnalyticsAdapter,
    private val createOpenOrderDraftUseCase: CreateOrderDraftUseCase
) : ViewModel(), LifecycleObserver {

    private var lotHelpClicksSubscription: Disposable? = null

    private val subscriptions = CompositeDisposable()

    private val openEditOrderVolumeRelay: PublishRelay<Optional<EditOpenOrderVolumeDialogFragmentArgs>> =
        PublishRelay.create()

    private val openOrderRequoteEventRelay: PublishRelay<String> = PublishRelay.create()

    private val openOrderRejectEventRelay: PublishRelay<String> = PublishRelay.create()

    private val editOrderVolumeResultRelay: PublishRelay<String> = PublishRelay.create()

    private val apiRequestErrorsRelay: PublishRelay<AppError> = PublishRelay.create()

    private var lotsInputValidator: ((Decimal<*>) -> Result<Decimal<*>, String>)? = null

    /**
     * Builds the single outcome of an order-open request. It fails instead of completing empty if
     * no source emits before completion.
     */
    private fun orderOpeningResultSource(): Single<OrderOpenResult> {
        // Whichever of the four sources emits first wins and the others are disposed, so a single
        // attempt resolves to exactly one outcome. A success counts only once the opened order can
        // be looked up by id, because empty lookups are skipped by filterSome.
        return Observable.ambArray(
            tradingService.actionResponses(ActionResponse.OrderOpenedResponse.Success::class.java)
                .flatMap { openOrderSuccessResponse ->
                    tradingService.orderById(openOrderSuccessResponse.orderId)
                        .filterSome()
                }
                .map { order ->
                    OrderOpenResult.Opened(order)
                },
            tradingService.actionResponses(ActionResponse.OrderOpenedResponse.Rejected::class.java)
                .map { rejectedResponse ->
                    OrderOpenResult.Rejected(rejectedResponse.description)
                },
            tradingService.actionResponses(ActionResponse.OrderOpenedResponse.Requoted::class.java)
                .map { requotedResponse ->
                    OrderOpenResult.Requote(requotedResponse.description)
                },
            tradingService.openOrderErrors()
                .map { error ->
                    OrderOpenResult.Error(error)
                }
        )
            .let { tradingService.hackWrapInWaitForTimeout(it) }
            .firstOrError()
    }

    /**
     * Turns a successful open into an edit draft and drops the new-order draft for that
     * instrument, which moves the form from creating an order to editing it. Requotes and rejects
     * are shown through their relays.
     */
    private fun handleOrderOpeningResult(result: OrderOpenResult) {
        when (result) {
            is OrderOpenResult.Opened -> {
                val order = result.order
                when (order) {
                    is Order.Open -> {
                        editOpenOrderDraftRepository.save(order.toDraftDomainModel())
                        orderDraftRepository.delete(order.instrumentId)
                        trackAccountFundsEvent("app_trades_order_confirmed")
                    }
                    is Order.Pending -> {
                        editPendingOrderDraftRepository.save(order.toDraftDomainModel())
                        orderDraftRepository.delete(order.instrumentId)
                    }
                    is Order.Closed -> throw IllegalStateException(
                        "unexpected order type: ${order::class.java.simpleName}"
                    )
                }
            }
            is OrderOpenResult.Requote -> {
                openOrderRequoteEventRelay.accept(
                    resourceReader.getString(R.string.open_order_requote_message)
                )
            }
            is OrderOpenResult.Rejected -> {
                openOrderRejectEventRelay.accept(
                    resourceReader.getString(R.string.open_order_reject_message)
                )
            }
            is OrderOpenResult.Error -> {
                // no message is shown for errors here
            }
        }
    }

    fun onEditOpenOrderPrimaryButtonClicked(props: EditOpenOrderView.Props) {
        ATrack.track(
            TrackerEvent("Trading", "app_trades_order_close_trade_clicked", EPriority.MEDIUM)
        )

        // The dialog arguments are published before waiting for a result, and take(1) ends the
        // wait after the first result. Publishing None afterwards clears the request so the dialog
        // is not opened again.
        subscriptions.add(
            Completable.fromAction { openEditOrderVolumeRelay.accept(props.toEditOrderVolumeFragmentArgs().toOptional()) }
                .andThen(editOpenOrderVolumeMediator.dialogResult().take(1))
                .subscribe(
                    {
                        openEditOrderVolumeRelay.accept(None)
                        when (it) {
                            DialogResult.OrderPartlyClosed -> {
                                analyticsAdapter.orderPartiallyClosed()
                                editOrderVolumeResultRelay.accept(
                                    resourceReader.getString(R.string.open_order_partly_closed_message)
                                )
                            }
                            DialogResult.OrderClosed -> {
                                analyticsAdapter.orderCompletelyClosed()
                                editOrderVolumeResultRelay.accept(
                                    resourceReader.getString(R.string.open_order_closed_message)
                                )
                            }
                            else -> {
                            }
                        }
                    },
                    { Timber.e(it) }
                )
        )
        // Replaces the stored lot-help subscription, which is held outside the shared composite.
        setupLotHelpClicksSubscription()
    }

    /**
     * Tracks clicks on the lot help in the edit volume dialog.
     */
    private fun setupLotHelpClicksSubscription() {
        lotHelpClicksSubscription = editOpenOrderVolumeMediator
            .lotHelpClicks()
            .subscribe(
                { analyticsAdapter.onLotHelpClicked() },
                { Timber.e(it) }
            )
    }

    /**
     * The secondary action on an open order starts a new order in the same direction. The edit
     * draft is removed only after the new draft is created; on failure it stays and the error is
     * published.
     */
    fun onEditOpenOrderSecondaryButtonClicked(props: EditOpenOrderView.Props) {
        val orderDraftMode = when (props.position) {
            Order.Position.Buy -> OrderDraft.Mode.Buy
            Order.Position.Sell -> OrderDraft.Mode.Sell
        }

        subscriptions.add(
            createOpenOrderDraftUseCase.execute(orderDraftMode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { editOpenOrderDraftRepository.delete(props.instrumentId) },
                    { e ->
                        apiRequestErrorsRelay.accept(e.toDomainErrorModel())
                        Timber.e(e, "failed to create order draft")
                    }
                )
        )
    }

    /**
     * Same flow as for open orders, but it drops the pending-order edit draft.
     */
    fun onEditPendingOrderSecondaryButtonClicked(props: EditPendingOrderView.Props) {
        val orderDraftMode = when (props.position) {
            Order.Position.Buy -> OrderDraft.Mode.Buy
            Order.Position.Sell -> OrderDraft.Mode.Sell
        }

        subscriptions.add(
            createOpenOrderDraftUseCase.execute(orderDraftMode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { editPendingOrderDraftRepository.delete(props.instrumentId) },
                    { e ->
                        apiRequestErrorsRelay.accept(e.toDomainErrorModel())
                        Timber.e(e, "failed to create order draft")
                    }
                )
        )
    }

    fun onOpenOrderSecondaryButtonClicked(props: OpenOrderView.Props) {
        analyticsAdapter.onSwitchTradeDirectionClicked()

        // switches the draft to the opposite trade direction
        val mode = when (props.openOrderMode) {
            OpenOrderView.Mode.Buy -> OrderDraft.Mode.Sell
            OpenOrderView.Mode.Sell -> OrderDraft.Mode.Buy
            OpenOrderView.Mode.PendingSell -> OrderDraft.Mode.PendingBuy
            OpenOrderView.Mode.PendingBuy -> OrderDraft.Mode.PendingSell
        }
        // The lots and other draft fields are kept; only the mode changes.
        orderDraftRepository.update(props.instrumentId) { draft -> draft.copy(mode = mode) }
    }

    /**
     * Retries with the last switched account if there is one; otherwise the account is picked
     * automatically.
     */
    fun onRetryLoadContentClicked() {
        val lastSwitchAccountResult = accountRepository.lastSwitchAccountIdSync
        if (lastSwitchAccountResult != null) {
            switchAccountUseCase.switchAccount(
                AccountSwitchOption.SpecificAccount(lastSwitchAccountResult)
            )
        } else {
            switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
        }
    }

    fun onOrderFormSectionClosedByUser() {
        ATrack.track(
            TrackerEvent("Trading", "app_trades_refresh_swipe_down", EPriority.LOW)
        )
        // Uses the instrument that is active at the moment of closing. All three kinds of draft
        // and any lots error are cleared, so the form reopens empty.
        subscriptions.add(
            activeInstrumentId
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        editOpenOrderDraftRepository.delete(it)
                        editPendingOrderDraftRepository.delete(it)
                        orderDraftRepository.delete(it)
                        resetOpenOrderLotsError()
                    },
                    { e -> Timber.e(e) }
                )
        )
    }

    fun onLotValueChanged(props: OpenOrderView.Props, value: Decimal<*>) {
        // The draft takes the value even if it is invalid. Validation affects only the error
        // message.
        orderDraftRepository.update(props.instrumentId) { draft -> draft.copy(lots = value) }
        refreshLotsErrorMessage(value)
    }

    /**
     * Re-validates only while an error is already shown, so a valid value clears it early but
     * typing never raises a new one here. Requires lotsInputValidator to be set whenever a lots
     * error exists, or the call throws.
     */
    private fun refreshLotsErrorMessage(value: Decimal<*>) {
        if (openOrderHasLotsError()) {
            when (val result = lotsInputValidator!!(value)) {
                is Result.Success -> resetOpenOrderLotsError()
                is Result.Failure -> addOpenOrderLotsError(result.value)
            }
        }
    }
}
