/*
 * Drives the currency selection screen. The view reports the method id through onViewCrated.
 * currencyList switches to the repository lookup for that id, skips empty results and maps the
 * method's currencies to item props. A click records an analytics event, emits on navigateBack and
 * then hands the chosen currency to CurrencyMediator.
 */
package ru.alrevo.money_transaction_form.ui.method.currency

import android.content.Context

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import javax.inject.Inject

import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.money_transaction_form.analytics.MultiformEvent
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository
import ru.alrevo.money_transaction_form.ui.method.currency.mapper.toUiModel
import ru.alrevo.money_transaction_form.ui.method.currency.mediator.CurrencyMediator
import ru.alrevo.money_transaction_form.ui.method.currency.view.CurrencyItemView

class CurrencySelectionViewModel @Inject constructor(
    private val context: Context,
    private val transactionMethodRepository: TransactionMethodRepository,
    private val currencyMediator: CurrencyMediator
) : ViewModel() {

    /**
     * A BehaviorRelay replays the last id, so a subscriber that arrives after onViewCrated still
     * gets it. Before the first call, currencyList emits nothing.
     */
    private val currentMethodIdRelay = BehaviorRelay.create<Long>()

    private val navigateBackRelay = PublishRelay.create<Unit>()
    val navigateBack: Observable<Unit> = navigateBackRelay

    fun onViewCrated(methodId: Long) {
        currentMethodIdRelay.accept(methodId)
    }

    fun onCurrencyClicked(props: CurrencyItemView.Props) {
        ATrack.track(
            event = TrackerEvent(MultiformEvent.CATEGORY, MultiformEvent.DEPOSIT_EXT_SYS_CURRENCY_SELECTED, EPriority.HIGH)
                .withValues(MultiformEvent.CURRENCY, props.currency.alias)
        )
        // Navigation is signalled before the mediator is told about the currency, so navigateBack
        // subscribers react first.
        navigateBackRelay.accept(Unit)
        currencyMediator.notifyCurrencySelected(props.currency)
    }

    /**
     * Each read builds a new single-value Observable that resolves the string at that moment.
     */
    val currencyListTitle: Observable<String>
        get() = Observable.just(context.getString(R.string.transaction_currency_deposit))

    val currencyList: Observable<List<CurrencyItemView.Props>>
        get() {
            // Each read of currencyList builds a new chain. switchMap drops the lookup for an
            // earlier id when a new one arrives. filterSome passes only found methods, so a
            // missing method produces no list at all rather than an empty one.
            return currentMethodIdRelay
                .switchMap { methodId ->
                    transactionMethodRepository.getById(methodId)
                        .filterSome()
                        .map { method -> method.currencies.map { it.toUiModel() } }
                }
        }
}
