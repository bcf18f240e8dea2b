/*
 * Relays order-property dialog events from a notifier to subscribers through four PublishRelays.
 * Each notify method pushes into one relay, and the matching accessor exposes that relay as an
 * Observable. A PublishRelay keeps no last value, so a subscriber only sees events sent after it
 * subscribes.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeproperty

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import org.decimal4j.api.Decimal

class ChangeOrderPropertiesMediatorImpl @Inject constructor() : ChangeOrderPropertiesMediator {

    private val valueChangedRelay: PublishRelay<Pair<String, Decimal<*>?>> = PublishRelay.create()
    private val dialogDismissRelay: PublishRelay<Unit> = PublishRelay.create()
    private val propertyHelpClicksRelay: PublishRelay<Unit> = PublishRelay.create()
    private val dropValueRelay = PublishRelay.create<Unit>()


    /**
     * One relay is shared by all instruments, so only pairs whose id equals instrumentId pass the
     * filter. A null value becomes None, so a cleared value is still emitted.
     */
    override fun valueChanged(instrumentId: String): Observable<Optional<Decimal<*>>> =
        valueChangedRelay
            .filter { it.first == instrumentId }
            .map { it.second.toOptional() }

    override fun dialogDismissed(): Observable<Unit> = dialogDismissRelay

    override fun notifyDialogDismissed() {
        dialogDismissRelay.accept(Unit)
    }

    override fun notifyValueChanged(instrumentId: String, value: Decimal<*>?) {
        valueChangedRelay.accept(instrumentId to value)
    }

    override fun propertyHelpClicks(): Observable<Unit> = propertyHelpClicksRelay

    override fun notifyPropertyHelpClicked() {
        propertyHelpClicksRelay.accept(Unit)
    }

    override fun valueDropped(): Observable<Unit> {
        return dropValueRelay
    }

    override fun notifyValueDropped() {
        dropValueRelay.accept(Unit)
    }
}
