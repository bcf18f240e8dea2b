package ru.alrevo.mobile.tradingplatform.ui.main

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.decimal4j.api.Decimal
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.mapper.account.toStorageModel
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OrderExecution
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toChangeOrderPropertyDialogArgs
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toConfirmDialogProps
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toExecutionUiModel
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.changedeviation.ChangeOrderDeviationDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.changedeviation.ChangeOrderDeviationMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changeexecution.ChangeOrderExecutionMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.mapper.toChangeOrderDeviationDialogArgs
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderDialogFragmentDirections
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderMediator
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import timber.log.Timber

class TradingMainViewModel(
    private val resourceReader: ResourceReader,
    private val accountRepository: AccountRepository,
    private val changeOrderPropertyMediator: ChangeOrderPropertiesMediator,
    private val editOrderExecutionMediator: ChangeOrderExecutionMediator,
    private val changeOrderDeviationMediator: ChangeOrderDeviationMediator,
    private val cancelPendingOrderMediator: CancelPendingOrderMediator,
    private val orderDraftRepository: OrderDraftRepository,
    private val editPendingOrderDraftRepository: EditPendingOrderDraftRepository,
    private val quotationTickService: QuotationTickService,
    private val analyticsAdapter: TradingMainAnalyticsAdapter,
) : ViewModel(), LifecycleObserver {

    private val subscriptions = CompositeDisposable()

    private val openChangeOrderDeviationDialogRelay =
        PublishRelay.create<ChangeOrderDeviationDialogFragmentArgs>()
    private val openChangeOrderExecutionDialogRelay = PublishRelay.create<OrderExecution>()

    /**
     * Publish relays keep nothing. A navigation emitted while no one is subscribed is lost.
     */
    private val navigateDirectionsRelay = PublishRelay.create<NavDirections>()

    private val cancelPendingOrderResultRelay = PublishRelay.create<Result<Unit, AppError>>()
    /**
     * Behavior relay, so a late subscriber still gets the latest deposit requirement. It holds
     * nothing until the first account emission is processed.
     */
    private val requireFirstDepositRelay = BehaviorRelay.create<Boolean>()

    private val navigateDirections: Observable<NavDirections>
    private val dropOrderPropertyValue: Observable<OrderProperty>

    /**
     * Recomputed on every account emission. A missing account or a non-zero balance always yields
     * false. An error ends the subscription, so the relay stops updating after that.
     */
    private fun setupDepositRequiredSubscription() {
        subscriptions.add(
            getAccountSource()
                .flatMapSingle { accountOpt ->
                    Timber.i("setupDepositRequiredSubscription got acc ${accountOpt.toNullable()} ")

                    when (accountOpt) {
                        is Some -> {
                            // Only an account with zero balance may still need its first deposit
                            if (accountOpt.value.balance.isZero) {
                                Timber.i("setupDepositRequiredSubscription balance is zero, requesting activation state ")

                                accountRepository.checkIsActivated(
                                    accountOpt.value.id,
                                    accountOpt.value.platform.toStorageModel(),
                                )
                            } else {
                                Single.just(None)
                            }
                        }
                        is None -> Single.just(None)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        when (it) {
                            // A deposit is required while the account is not activated
                            is Some -> requireFirstDepositRelay.accept(!it.value)
                            is None -> requireFirstDepositRelay.accept(false)
                        }
                    },
                    { Timber.e(it) }
                )
        )
    }

    fun onCancelPendingOrderClicked(props: EditPendingOrderView.Props) {
        analyticsAdapter.onCancelPendingOrderClicked()

        subscriptions.add(
            Completable.fromAction {
                navigateDirectionsRelay.accept(
                    TradingMainFragmentDirections.actionOpenCancelPendingOrderConfirmation(
                        props.toConfirmDialogProps(resourceReader),
                        props.orderId.toString(),
                    )
                )
            }
                .andThen(cancelPendingOrderMediator.result(props.orderId).firstOrError())
                .subscribe(
                    {
                        // The confirmation dialog is popped on both success and failure, before
                        // the result is published.
                        navigateDirectionsRelay.accept(CancelPendingOrderDialogFragmentDirections.actionPopBackStack())

                        // The pending-order draft for the instrument is deleted only after a
                        // successful cancel. A failed cancel keeps the draft.
                        if (it is Result.Success) {
                            analyticsAdapter.onPendingOrderCanceled()
                            editPendingOrderDraftRepository.delete(props.instrumentId)
                        }
                        cancelPendingOrderResultRelay.accept(it)
                    },
                    { Timber.e(it) }
                )
        )
    }

    fun onChangeOpenOrderPropertyClicked(
        props: OpenOrderView.Props,
        property: OrderProperty,
        newFieldValue: Decimal<*>? = null,
    ) {
        // A new field value is applied only to take-profit or stop-loss. For any other property it
        // is ignored and the original props are used.
        val freshProps = if (newFieldValue != null) {
            when (property) {
                OrderProperty.TakeProfit -> props.copy(takeProfit = newFieldValue)
                OrderProperty.StopLoss -> props.copy(stopLoss = newFieldValue)
                else -> props
            }
        } else {
            props
        }

        // Only the first quotation is used to build the dialog arguments. The flow then follows
        // value changes for that instrument until the dialog is dismissed. Every change is written
        // to the draft.
        subscriptions.add(
            quotationTickService.updates(freshProps.instrumentId)
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .doOnNext { quotation ->
                    navigateDirectionsRelay.accept(
                        TradingMainFragmentDirections.actionOpenChangeOrderProperty(
                            freshProps.toChangeOrderPropertyDialogArgs(quotation, property, resourceReader)
                        )
                    )
                }
                .flatMap { quotation ->
                    changeOrderPropertyMediator
                        .valueChanged(quotation.instrumentId)
                        .takeUntil(changeOrderPropertyMediator.dialogDismissed())
                }
                .subscribe { optValue ->
                    updateOpenOrderDraft(freshProps, optValue, property)
                }
        )

        // This runs only when a new field value was supplied with the click.
        if (newFieldValue != null) {
            setupDropOrderPropertySubscription(property)
        }
    }

    /**
     * Events are sent under the "Trades" category with high priority, and the params are attached
     * as values.
     */
    private fun sendEvent(action: String, params: Map<String, String>) {
        ATrack.track(
            TrackerEvent(
                "Trades",
                action,
                EPriority.HIGH
            ).withValues(params)
        )
    }

    private fun updateOpenOrderDraft(
        props: OpenOrderView.Props,
        valueOpt: Optional<out Decimal<*>>,
        property: OrderProperty,
    ) {
        // An empty Optional becomes null, so the matching draft field is cleared rather than left
        // unchanged.
        val value = valueOpt.toNullable()
        when (property) {
            OrderProperty.TakeProfit -> orderDraftRepository.update(
                props.instrumentId,
                { draft -> draft.copy(takeProfit = value) }
            )
            OrderProperty.StopLoss -> orderDraftRepository.update(
                props.instrumentId,
                { draft -> draft.copy(stopLoss = value) }
            )
            OrderProperty.PendingValue -> orderDraftRepository.update(
                props.instrumentId,
                { draft -> draft.copy(pendingValue = value) }
            )
            else -> {}
        }
    }

    fun onChangeOpenOrderDeviationClicked(props: OpenOrderView.Props) {
        subscriptions.add(
            Completable.fromAction {
                // A draft must already exist for the instrument. Otherwise the Completable fails
                // before the dialog is opened and before any value is listened to.
                val draft = orderDraftRepository.getSync(props.instrumentId)
                    ?: error("no draft for instrument=${props.instrumentId}")
                openChangeOrderDeviationDialogRelay.accept(draft.toChangeOrderDeviationDialogArgs())
            }.andThen(
                changeOrderDeviationMediator
                    .valueChanged(props.instrumentId)
                    .takeUntil(changeOrderDeviationMediator.dialogDismissed())
            ).subscribe { value ->
                orderDraftRepository.update(
                    props.instrumentId,
                    { draft -> draft.copy(deviation = value.toNullable()) }
                )
            }
        )
    }

    fun onChangeOpenOrderExecutionClicked(props: OpenOrderView.Props) {
        subscriptions.add(
            Completable.fromAction {
                // A draft must already exist for the instrument. Otherwise the Completable fails
                // before the dialog is opened and before any value is listened to.
                val draft = orderDraftRepository.getSync(props.instrumentId)
                    ?: error("no draft for instrument=${props.instrumentId}")
                openChangeOrderExecutionDialogRelay.accept(draft.toExecutionUiModel())
            }.andThen(
                editOrderExecutionMediator.valueChanged().takeUntil(editOrderExecutionMediator.dialogDismissed())
            ).subscribe { value ->
                orderDraftRepository.update(
                    props.instrumentId,
                    { draft -> draft.copy(execution = value) }
                )
            }
        )
    }

    fun getNavigateDirections(): Observable<NavDirections> = navigateDirections

    fun getCancelPendingOrderResult(): Observable<String> = cancelPendingOrderResultRelay
        .map {
            // Any non-success result maps to the generic error message. The error details are not
            // shown.
            if (it is Result.Success) {
                resourceReader.getString(R.string.cancel_pending_order_success_message)
            } else {
                resourceReader.getString(R.string.cancel_pending_order_error_message)
            }
        }

    fun getDropOrderPropertyValue(): Observable<OrderProperty> = dropOrderPropertyValue
}
