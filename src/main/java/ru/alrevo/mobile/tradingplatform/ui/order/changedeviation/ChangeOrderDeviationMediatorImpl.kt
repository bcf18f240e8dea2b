/*
 * Forwards deviation edits and dialog dismissals through two publish relays. Each deviation is
 * sent tagged with its instrument id, so a valueChanged subscriber sees only values for the id it
 * asked for, with a null value arriving as an empty Optional.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changedeviation

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import org.decimal4j.immutable.Decimal0f

class ChangeOrderDeviationMediatorImpl @Inject constructor() : ChangeOrderDeviationMediator {
    /**
     * PublishRelay replays nothing, so a subscriber gets only values sent after it subscribes.
     */
    private val valueChangedRelay: PublishRelay<Pair<String, Decimal0f?>> = PublishRelay.create()
    private val dialogDismissRelay: PublishRelay<Unit> = PublishRelay.create()

    override fun valueChanged(instrumentId: String): Observable<Optional<Decimal0f>> =
        valueChangedRelay.filter { it.first == instrumentId }.map { it.second.toOptional() }

    override fun notifyValueChanged(instrumentId: String, value: Decimal0f?) {
        valueChangedRelay.accept(instrumentId to value)
    }

    override fun dialogDismissed(): Observable<Unit> = dialogDismissRelay

    override fun notifyDialogDismissed() {
        dialogDismissRelay.accept(Unit)
    }
}
