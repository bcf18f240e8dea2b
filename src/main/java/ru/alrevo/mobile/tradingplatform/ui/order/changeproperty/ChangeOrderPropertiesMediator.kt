/*
 * Connects the dialog to its listeners: each notify method emits an event that subscribers receive
 * through the matching Observable method, with value changes keyed by instrument id.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeproperty

import com.gojuno.koptional.Optional
import io.reactivex.Observable
import org.decimal4j.api.Decimal

interface ChangeOrderPropertiesMediator {
    fun notifyValueDropped()
    fun valueDropped(): Observable<Unit>

    fun notifyValueChanged(instrumentId: String, value: Decimal<*>?)
    fun valueChanged(instrumentId: String): Observable<Optional<Decimal<*>>>

    fun notifyPropertyHelpClicked()
    fun propertyHelpClicks(): Observable<Unit>

    fun notifyDialogDismissed()
    fun dialogDismissed(): Observable<Unit>
}
