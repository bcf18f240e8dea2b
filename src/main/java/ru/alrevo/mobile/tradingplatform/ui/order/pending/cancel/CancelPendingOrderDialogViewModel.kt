/*
 * Drives the cancel-pending-order dialog. It holds the dialog's props, marks them as loading when
 * the user confirms, asks TradingService to cancel the order, and reports the outcome through
 * CancelPendingOrderMediator. Both result subscriptions are opened in init, before onViewCreated
 * supplies the order id, and they read orderId only when events arrive. onViewCreated must run
 * before onCancelOrderConfirmed, which needs orderId to be set.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.entity.ActionResponse
import ru.alrevo.mobile.tradingplatform.ui.components.ConfirmDialogView
import timber.log.Timber

class CancelPendingOrderDialogViewModel @Inject constructor(
    private val tradingService: TradingService,
    private val mediator: CancelPendingOrderMediator
) : ViewModel() {

    /**
     * Starts as null and is set from the string argument in onViewCreated.
     */
    private var orderId: Long? = null
    /**
     * Starts as None, so props stays silent until onViewCreated supplies a Some.
     */
    private val propsRelay = BehaviorRelay.createDefault<Optional<ConfirmDialogView.Props>>(None)
    private val subscriptions = CompositeDisposable()
    val props: Observable<ConfirmDialogView.Props>

    init {
        setupSuccessfulCompletesSubscription()
        setupErrorsSubscription()
        // filterSome drops None, and distinctUntilChanged skips consecutive equal props.
        props = propsRelay.filterSome().distinctUntilChanged()
    }

    private fun setupSuccessfulCompletesSubscription() {
        subscriptions.add(
                tradingService.waitForActionResponse(ActionResponse.PendingOrderCanceled::class.java)
                .filter { it.orderId == orderId!! }
                .subscribe({ mediator.notifyAboutResult(orderId!!, Result.Success(Unit)) }, { Timber.e(it) })
        )
    }

    private fun setupErrorsSubscription() {
        subscriptions.add(
                tradingService.cancelPendingOrderErrors()
                .firstOrError()
                .subscribe({ error: TradingServiceError -> mediator.notifyAboutResult(orderId!!, Result.Failure(error)) }, { Timber.e(it) })
        )
    }

    fun onViewCreated(props: ConfirmDialogView.Props, orderId: String) {
        propsRelay.accept(Some(props))
        // toLong throws NumberFormatException for a non-numeric string. For example, "123" becomes
        // 123L.
        this.orderId = orderId.toLong()
    }

    fun onCancelOrderConfirmed() {
        // Copies the current props with isLoading set to true so the dialog shows progress. None
        // passes through unchanged and is later dropped by filterSome.
        val props = checkNotNull(propsRelay.value?.let { value ->
            when (value) {
                is Some -> Some(value.value.copy(isLoading = true))
                is None -> None
            }
        }) { "props must not be null" }
        propsRelay.accept(props)
        // The outcome does not come from this call. It arrives through the subscriptions opened in
        // init.
        tradingService.cancelPendingOrder(orderId!!)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing ends both subscriptions, so nothing reaches the mediator after the view model
        // is cleared.
        subscriptions.dispose()
    }
}
